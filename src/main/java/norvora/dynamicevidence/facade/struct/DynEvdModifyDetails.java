package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Dynamic evidence modification details accumulator
 */
public final class DynEvdModifyDetails extends Struct<DynEvdModifyDetails> {

  /** Dynamic evidence UI token */
  @DomainDefinitionAnnotation(main="DYN_EVD_UI_TOKEN" ,mandatory=false,base="DYN_EVD_UI_TOKEN")
  public String token = "";

  /** Effective Date */
  @DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_DATA_DATE" ,mandatory=false,base="DYNAMIC_EVIDENCE_DATA_DATE")
  public String effectiveDateUsed = "";

  /** For serialization */
  private static final long serialVersionUID = -552084634L;
}
