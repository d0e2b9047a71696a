package norvora.dynamicevidence.sl.entity.struct;

/**
 * Stores dynamic data that is present for an evidence instance
 */
public final class DynamicEvidenceDataAttrDtls extends
  norvora.util.type.struct.Struct<DynamicEvidenceDataAttrDtls> {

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
   * The evidence identifier
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceID = 0L;

  /**
   * The name of the dynamic evidence attribute.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_ATTRIBUTE_NAME",
    mandatory = false,
    base = "DYNAMIC_EVIDENCE_ATTRIBUTE_NAME")
  public String name = "";

  /**
   * The value of the dynamic evidence attribute.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_DATA",
    mandatory = false,
    base = "DYNAMIC_EVIDENCE_DATA")
  public String value = "";

  /**
   * Each record stores one named attribute of an evidence instance. evidenceID points to the
   * instance, and attributeID alone identifies the record, as DynamicEvidenceDataAttrKey shows.
   * value is a String in the DYNAMIC_EVIDENCE_DATA domain, so callers convert other types to and
   * from text. name and value start as empty strings.
   */
  private static final long serialVersionUID = 1857316994L;

}
