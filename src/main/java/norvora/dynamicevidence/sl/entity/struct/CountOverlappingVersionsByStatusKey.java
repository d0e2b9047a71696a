package norvora.dynamicevidence.sl.entity.struct;

/**
 * Count criteria for versions of one evidence type definition checked against effectiveFrom under
 * a given status. recordStatus takes a DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS code, not
 * RECORD_STATUS_CODE as in the other count keys.
 */
public final class CountOverlappingVersionsByStatusKey extends
  norvora.util.type.struct.Struct<CountOverlappingVersionsByStatusKey> {

  /**
   * The record status.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The effectiveFrom date to check.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public norvora.util.type.Date effectiveFrom = norvora.util.type.Date.kZeroDate;

  /**
   * The evidence type for which overlaps are to be checked.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0L;

  private static final long serialVersionUID = -2082559350L;

}
