/*
 * Summarises one employment: its ID, the employer and participant names, an occupation type code,
 * and start and end dates. Unset dates default to Date.kZeroDate and strings to empty.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * employerName and participantName share the CONCERN_ROLE_NAME domain on a NAME base, and
 * occupationType is a code table code. employmentID uses EMPLOYMENT_ID on an INTERNAL_ID base, and
 * the end date is held in toDate.
 */
public final class EmploymentDetails extends Struct<EmploymentDetails> {

  /** Employment Id */
  
@DomainDefinitionAnnotation(main="EMPLOYMENT_ID" ,mandatory=false,base="INTERNAL_ID")


  public long employmentID = 0;

  /** Employer name */
@DomainDefinitionAnnotation(main="CONCERN_ROLE_NAME" ,mandatory=false,base="NAME")
  public String employerName = "";

  /** Participant name */

@DomainDefinitionAnnotation(main="CONCERN_ROLE_NAME" ,mandatory=false,base="NAME")



  public String participantName = "";

  /** Occupation type */
  
@DomainDefinitionAnnotation(main="OCCUPATION_TYPE_CODE" ,mandatory=false,base="CODETABLE_CODE")


  public String occupationType = "";

  /** Start date */
 
@DomainDefinitionAnnotation(main="NORVORA_DATE" ,mandatory=false,base="NORVORA_DATE")
public Date startDate = Date.kZeroDate;

  /** End date */
  
@DomainDefinitionAnnotation(main="NORVORA_DATE" ,mandatory=false,base="NORVORA_DATE")


  public Date toDate = Date.kZeroDate;

  /** For serialization */
  private static final long serialVersionUID = -116813303L;
}
