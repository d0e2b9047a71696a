package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the EvidenceTypeDefinition.
 */
public final class EvidenceTypeDefDtls extends
  norvora.util.type.struct.Struct<EvidenceTypeDefDtls> {

  /**
   * The unique identifier for the evidence type
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * The evidence type code.
   */
  @DomainDefinitionAnnotation(main = "CODETABLE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String evidenceTypeCode = "";

  /**
   * The description
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DESCRIPTION", mandatory = false, base = "DYNAMIC_EVIDENCE_DESCRIPTION")
  public String description = "";

  /**
   * The logical name of the evidence.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_LOGICAL_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_LOGICAL_NAME")
  public String logicalName = "";

  /**
   * The name of the security group
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_SECURITYNAME", mandatory = false, base = "DYNAMIC_EVIDENCE_SECURITYNAME")
  public String securityGroupName = "";

  /**
   * The definition of the evidence type.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DEFINITION", mandatory = false, base = "DYNAMIC_EVIDENCE_DEFINITION")
  public String evidenceTypeDefinition = "";

  /**
   * The record status code
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The auto end date option of the type.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean autoEndDateIndOpt = false;

  /**
   * The maintenance pattern for the evidence
   */
  @DomainDefinitionAnnotation(main = "EVIDENCE_MAINTENANCE_PATTERN", mandatory = false, base = "CODETABLE_CODE")
  public String maintenancePattern = "";

  /**
   * The version number
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = -411523125L;

}
