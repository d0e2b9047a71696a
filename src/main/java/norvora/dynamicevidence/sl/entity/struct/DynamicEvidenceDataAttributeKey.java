package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Key of the DynamicEvidenceDataAttribute
 */
public final class DynamicEvidenceDataAttributeKey extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataAttributeKey> {

  /**
   * DynamicEvidenceAttribute ID (primary key)
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long attributeID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}
