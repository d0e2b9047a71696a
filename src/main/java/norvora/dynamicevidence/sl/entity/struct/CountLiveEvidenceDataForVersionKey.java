package norvora.dynamicevidence.sl.entity.struct;

/**
 * struct to represent information about the evidence data for the version
 */
public final class CountLiveEvidenceDataForVersionKey extends
  norvora.util.type.struct.Struct<CountLiveEvidenceDataForVersionKey> {

  /**
   * The version for which evidence data is to be returned.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0L;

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
   * This struct has the same four caller-supplied EVIDENCE_DESCRIPTOR_STATUS fields as the
   * evidence type and date key, but it is scoped by evidenceTypeVersionDefID instead of a type
   * code and date. The id starts at 0L and the status fields start as empty strings. The
   * serialization id must stay fixed.
   */
  private static final long serialVersionUID = -1552593124L;

}
