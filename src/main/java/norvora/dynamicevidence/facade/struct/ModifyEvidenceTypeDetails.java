package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Editable attributes of an evidence type, identified by evidenceTypeID with versionNo alongside.
 * Every string defaults to empty, numbers default to zero and autoEndDateIndOpt defaults to false,
 * so an untouched field never reads as null. maintenancePattern holds a codetable code as a
 * string. None of the nine fields is mandatory at this level.
 */
public final class ModifyEvidenceTypeDetails extends Struct<ModifyEvidenceTypeDetails>{
 private final static long serialVersionUID =-707174713L ;/**
  * Name of evidence type.
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_TYPE_NAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_TYPE_NAME")
public String evidenceTypeName = "";/**
  * Name of security group.
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_SECURITYNAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_SECURITYNAME")
public String securityGroupName = "";/**
  * Description of evidence type.
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_DESCRIPTION"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_DESCRIPTION")
public String description = "";/**
  * Definition of the evidence type.
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_DEFINITION"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_DEFINITION")
public String definition = "";/**
  * Id of the evidence type.
  */
@DomainDefinitionAnnotation(
      main = "INTERNAL_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceTypeID = 0L;/**
  * Version number.
  */
@DomainDefinitionAnnotation(
      main = "VERSION_NO"
      , mandatory = false
      , base = "VERSION_NO")
public int versionNo = 0;/**
  * Logical name of the evidence type.
  */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_LOGICAL_NAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_LOGICAL_NAME")
public String logicalName = "";/**
  *Auto end date indicator for the evidence type*/
@DomainDefinitionAnnotation(
      main = "NORVORA_INDICATOR"
      , mandatory = false
      , base = "NORVORA_INDICATOR")
public boolean autoEndDateIndOpt = false;/**
  *Maintenance pattern for the evidence type*/
@DomainDefinitionAnnotation(
      main = "EVIDENCE_MAINTENANCE_PATTERN"
      , mandatory = false
      , base = "CODETABLE_CODE")
public String maintenancePattern = "";
 
 
}
