package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for the DynamicEvidenceData entity.
 */
public final class DynamicEvidenceDataKey extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataKey> {

  /**
   * The unique identifier for the evidence
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}
