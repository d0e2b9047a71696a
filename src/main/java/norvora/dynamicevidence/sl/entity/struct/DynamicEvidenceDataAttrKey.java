package norvora.dynamicevidence.sl.entity.struct;

/**
 * Key to an evidence data attribute
 */
public final class DynamicEvidenceDataAttrKey extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataAttrKey> {

  /**
   * The attribute identifier
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long attributeID = 0L;

  /**
   * The key is attributeID alone, so evidenceID plays no part in identifying a record.
   */
  private static final long serialVersionUID = 999795048L;

}
