package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for the WMEvidenceTypeVersion entity.
 */
public final class WMEvidenceTypeVersionKey extends
  norvora.util.type.struct.Struct<WMEvidenceTypeVersionKey> {

  /**
   * The ID that uniquely identifies the evidence type version workflow record.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long wmEvidenceTypeVersionID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = -2030748178L;

}
