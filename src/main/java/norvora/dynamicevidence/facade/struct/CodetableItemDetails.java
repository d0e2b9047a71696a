package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * One code and its description in a code table; both fields start as empty strings.
 */
public final class CodetableItemDetails extends Struct<CodetableItemDetails> {

  /** The code of the codetable item */
  
@DomainDefinitionAnnotation(main="CODETABLE_CODE" ,mandatory=false,base="CODETABLE_CODE")


  public String code = "";

  /** The description of the codetable item */
 @DomainDefinitionAnnotation(main="CODETABLE_DESC" ,mandatory=false,base="CODETABLE_DESC")


  public String description = "";

  /** For serialization */
  private static final long serialVersionUID = -552084634L;
}
