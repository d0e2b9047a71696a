package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the DynamicEvidenceDataAttributes
 */
public final class DynamicEvidenceDataAttributeDtls extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataAttributeDtls> {

  /**
   * DynamicEvidenceAttribute ID (primary key)
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long attributeID = 0;

  /**
   * The name of the attribute
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ATTRIBUTE_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_ATTRIBUTE_NAME")
  public String name = "";

  /**
   * The value of the attribute
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DATA", mandatory = false, base = "DYNAMIC_EVIDENCE_DATA")
  public String value = "";

  /**
   * The ID of the evidence
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 758608117L;

}
