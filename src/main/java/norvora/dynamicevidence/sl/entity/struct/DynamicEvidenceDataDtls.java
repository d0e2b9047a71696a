package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the DynamicEvidenceData.
 */
public final class DynamicEvidenceDataDtls extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataDtls> {

  /**
   * The unique identifier for the evidence
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceID = 0;

  /**
   * Key refers to the evidence type version definition.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /**
   * The version number
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = -2122479791L;

}
