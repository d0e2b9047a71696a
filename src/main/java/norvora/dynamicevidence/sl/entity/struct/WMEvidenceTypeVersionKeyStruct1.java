package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the WMEvidenceTypeVersion records of an evidence type version.
 */
public final class WMEvidenceTypeVersionKeyStruct1 extends
  norvora.util.type.struct.Struct<WMEvidenceTypeVersionKeyStruct1> {

  /**
   * The evidence type version definition.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = -645373650L;

}
