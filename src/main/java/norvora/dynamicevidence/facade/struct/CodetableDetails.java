package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Items of one code table plus the default item's code. defaultCode stays empty until set, and
 * dtls is final, so it is filled in place.
 */
public final class CodetableDetails extends Struct<CodetableDetails> {

  /** The code of the default item */
  @DomainDefinitionAnnotation(main="CODETABLE_CODE" ,mandatory=false,base="CODETABLE_CODE")
  public String defaultCode = "";

  /** The list of the items in this code table */
  public final ValueList<CodetableItemDetails> dtls = new ValueList<CodetableItemDetails>(
CodetableItemDetails.class	
	
  );

  /** For serialization */
  private static final long serialVersionUID = -1463592114L;
}
