package norvora.dynamicevidence.sl.entity.struct;

/**
 * Count criteria pairing a record status with an evidence type code. Both are code-table strings
 * that start empty, and a field left unset is passed on as an empty string.
 */
public final class CountByEvidenceTypeCodeAndStatusKey extends
  norvora.util.type.struct.Struct<CountByEvidenceTypeCodeAndStatusKey> {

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
   * The evidence type code.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "CODETABLE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String evidenceTypeCode = "";

  private static final long serialVersionUID = -552084634L;

}
