package norvora.dynamicevidence.sl.entity.struct;

/**
 * Count criteria pairing a record status with an evidence type logical name. Both start as empty
 * strings, and a field left unset is passed on as an empty string.
 */
public final class CountByLogicalNameAndStatusKey extends
  norvora.util.type.struct.Struct<CountByLogicalNameAndStatusKey> {

  /**
   * The record status.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "RECORD_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The logical name of the evidence type.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_LOGICAL_NAME",
    mandatory = false,
    base = "DYNAMIC_EVIDENCE_LOGICAL_NAME")
  public String logicalName = "";

  private static final long serialVersionUID = -552084634L;

}
