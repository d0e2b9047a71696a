/*
 * Carries search criteria as a plain structure of public fields: a name, an alternate ID type
 * code, case, case participant role and participant role IDs, and a status code. Each field is
 * tagged with a domain and marked not mandatory. Strings default to empty and IDs to zero, so no
 * field starts as null.
 */
package norvora.evidence.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Search criteria for names and alternate IDs
 */
public final class ConcatenateNameAndAlternateIDSSNKey 
  extends norvora.util.type.struct.Struct<ConcatenateNameAndAlternateIDSSNKey> {
  
  public ConcatenateNameAndAlternateIDSSNKey () {
  }
  
  @DomainDefinitionAnnotation(main="FULL_NAME", mandatory=false, base="FULL_NAME")
  public String name = "";
  
  @DomainDefinitionAnnotation(main="CONCERN_ROLE_ALTERNATE_ID_CODE", mandatory=false, base="CODETABLE_CODE")
  public String typeCode = "";
  
  @DomainDefinitionAnnotation(main="CASE_PARTICIPANT_ROLE_ID", mandatory=false, base="INTERNAL_ID")
  public long caseParticipantRoleID = 0;
  
  @DomainDefinitionAnnotation(main="CASE_ID", mandatory=false, base="INTERNAL_ID")
  public long caseID = 0;
  
  @DomainDefinitionAnnotation(main="PARTICIPANT_ROLE_ID", mandatory=false, base="INTERNAL_ID")
  public long participantRoleID = 0;
  
  @DomainDefinitionAnnotation(main="CODETABLE_CODE", mandatory=false, base="CODETABLE_CODE")
  public String status = "";
  
  private static final long serialVersionUID = 383401183L;
}
