package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types by security group name and status.
 */
public final class SearchBySecurityGroupNameAndStatus extends
  norvora.util.type.struct.Struct<SearchBySecurityGroupNameAndStatus> {

  /**
   * The security group name of the evidence type.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_SECURITYNAME", mandatory = false, base = "DYNAMIC_EVIDENCE_SECURITYNAME")
  public String securityGroupName = "";

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -130141922L;

}
