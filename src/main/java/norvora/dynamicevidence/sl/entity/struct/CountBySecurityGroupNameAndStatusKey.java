package norvora.dynamicevidence.sl.entity.struct;

/**
 * Count criteria pairing a record status with a security group name. Both start as empty strings,
 * and a field left unset is passed on as an empty string.
 */
public final class CountBySecurityGroupNameAndStatusKey extends
  norvora.util.type.struct.Struct<CountBySecurityGroupNameAndStatusKey> {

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
   * The security group for the evidence type.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "DYNAMIC_EVIDENCE_SECURITYNAME",
    mandatory = false,
    base = "DYNAMIC_EVIDENCE_SECURITYNAME")
  public String securityGroupName = "";

  private static final long serialVersionUID = -552084634L;

}
