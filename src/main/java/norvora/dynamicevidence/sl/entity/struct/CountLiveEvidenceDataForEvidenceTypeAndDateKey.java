package norvora.dynamicevidence.sl.entity.struct;

/**
 * Struct containing information about evidence instances
 */
public final class CountLiveEvidenceDataForEvidenceTypeAndDateKey extends
  norvora.util.type.struct.Struct<CountLiveEvidenceDataForEvidenceTypeAndDateKey> {

  /**
   * The status which indicates edit.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_DESCRIPTOR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String statusCodeInEdit = "";

  /**
   * The status which indicates active.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_DESCRIPTOR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String statusCodeInActive = "";

  /**
   * The status which indicates identical in edit.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_DESCRIPTOR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String statusCodeIdenticalInEdit = "";

  /**
   * The status which indicates non-identical in edit.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_DESCRIPTOR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String statusCodeNonIdenticalInEdit = "";

  /**
   * The relevant date.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public norvora.util.type.Date date = norvora.util.type.Date.kZeroDate;

  /**
   * The evidence type code.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "EVIDENCE_TYPE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String evidenceTypeCode = "";

  /**
   * The four status fields all take EVIDENCE_DESCRIPTOR_STATUS codes that the caller supplies.
   * Nothing in this struct fills them, so each one starts as an empty string. date starts at
   * Date.kZeroDate and evidenceTypeCode starts as an empty string. The serialization id must stay
   * fixed so that instances serialized earlier can still be read back.
   */
  private static final long serialVersionUID = -61858057L;

}
