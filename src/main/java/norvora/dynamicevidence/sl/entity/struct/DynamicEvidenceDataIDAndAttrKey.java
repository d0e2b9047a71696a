package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for the DynamicEvidenceData entity.
 */
public final class DynamicEvidenceDataIDAndAttrKey extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataIDAndAttrKey> {

  /**
   * The unique identifier for the evidence
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceID = 0;

  /**
   * The name of the attribute
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ATTRIBUTE_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_ATTRIBUTE_NAME")
  public String name = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = 137040931L;

}
