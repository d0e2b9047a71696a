/*
 * Carries the stored attributes of one evidence type back to a caller as a plain mutable struct:
 * its ID and version number, names and descriptive text, a security group, an auto end date flag
 * and a maintenance pattern code-table code. Every field is public with a non-null default of an
 * empty string, zero or false, and each is annotated as not mandatory, so a partly filled instance
 * still holds no nulls.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade struct to define the read evident type details.
 * 
 * 
 */
public final class ReadEvidenceTypeDetails
  extends norvora.util.type.struct.Struct<ReadEvidenceTypeDetails> {

  /**
   * Fixed serialization identity; changing it makes Java deserialization reject instances
   * serialized under the old value.
   */
  private static final long serialVersionUID = 1826807300L;


  /**
   * Security group name
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_SECURITYNAME", mandatory = false, base = "DYNAMIC_EVIDENCE_SECURITYNAME")
  public String securityGroupName = "";

  /**
   * Description
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DESCRIPTION", mandatory = false, base = "DYNAMIC_EVIDENCE_DESCRIPTION")
  public String description = "";

  /**
   * Definition
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_DEFINITION", mandatory = false, base = "DYNAMIC_EVIDENCE_DEFINITION")
  public String definition = "";

  /**
   * Evidence type id
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeId = 0L;

  /**
   * Version no
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  /**
   * Evidence type name
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_TYPE_NAME")
  public String evidenceTypeName = "";

  /**
   * Logical name
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_LOGICAL_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_LOGICAL_NAME")
  public String logicalName = "";

  /**
   * Auto end date indicator
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean autoEndDateIndOpt = false;

  /**
   * Maintenance Pattern
   */
  @DomainDefinitionAnnotation(main = "EVIDENCE_MAINTENANCE_PATTERN", mandatory = false, base = "CODETABLE_CODE")
  public String maintenancePattern = "";

  /**
   * Constructs a new empty instance of
   * {@linkplain ReadEvidenceTypeDetails} class.
   */
  public ReadEvidenceTypeDetails() {
    // This constructor only delegates to the superclass; the field initializers above run after
    // this call returns, so a new instance holds the defaults.
    super();
  }
}
