package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * details of an Evidence Type in its initial version.
 */
public final class CreateEvidenceTypeDetails extends Struct<CreateEvidenceTypeDetails> {

  /** The name of the evidence type */
  
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_TYPE_NAME" ,mandatory=false,base="DYNAMIC_EVIDENCE_TYPE_NAME")
public String evidenceTypeName = "";

  /** The effective from date */

@DomainDefinitionAnnotation(main="NORVORA_DATE" ,mandatory=false,base="NORVORA_DATE")
public Date effectiveFromDate = Date.kZeroDate;

  /** The security group name */

@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_SECURITYNAME" ,mandatory=false,base="DYNAMIC_EVIDENCE_SECURITYNAME")
public String securityGroupName = "";

  /** The description */
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_DESCRIPTION" ,mandatory=false,base="DYNAMIC_EVIDENCE_DESCRIPTION")

  public String description = "";

  /** The definition */
@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_DEFINITION" ,mandatory=false,base="DYNAMIC_EVIDENCE_DEFINITION")

  public String definition = "";

  /** The logical name */

@DomainDefinitionAnnotation(main="DYNAMIC_EVIDENCE_LOGICAL_NAME" ,mandatory=false,base="DYNAMIC_EVIDENCE_LOGICAL_NAME")
public String logicalName = "";

  /** The auto end date indicator. */
  
@DomainDefinitionAnnotation(main="NORVORA_INDICATOR" ,mandatory=false,base="NORVORA_INDICATOR")


  public boolean autoEndDateIndOpt = false;

  /** The maintenance pattern for an Evidence Type */

@DomainDefinitionAnnotation(main="EVIDENCE_MAINTENANCE_PATTERN" ,mandatory=false,base="CODETABLE_CODE")
public String maintenancePattern = "";

  /** For serialization */
  private static final long serialVersionUID = -1843989832L;
}
