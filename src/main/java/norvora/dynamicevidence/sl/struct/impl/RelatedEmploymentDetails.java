package norvora.dynamicevidence.sl.struct.impl;

/**
 * Gives Employer Details from Datastore
 * 
 * 
 */
public class RelatedEmploymentDetails {

  /**
   * Employer ID
   */
  private Long employerID;

  /**
   * Base Attribute Name
   */
  private String nodeName;

  /**
   * Name of the Employer
   */
  private String employerName;

  /**
   * Participant name from the Related CP search Detail object
   */
  private String participantName;

  /**
   * Employer Concern Role ID
   */
  private Long employerConcernroleID;

  /**
   * Participant Concern Role ID
   */
  private Long participantConcernRoleID;

  /**
   * ID fields are boxed Long and start null. Unboxing an unset value into a long throws
   * NullPointerException.
   */
  public Long getEmployerID() {
    return employerID;
  }

  public void setEmployerID(Long employerID) {
    this.employerID = employerID;
  }

  public String getNodeName() {
    return nodeName;
  }

  public void setNodeName(String nodeName) {
    this.nodeName = nodeName;
  }

  public String getEmployerName() {
    return employerName;
  }

  public void setEmployerName(String employerName) {
    this.employerName = employerName;
  }

  public String getParticipantName() {
    return participantName;
  }

  public void setParticipantName(String participantName) {
    this.participantName = participantName;
  }

  /**
   * Also a boxed Long that is null until set, so check for null before unboxing.
   */
  public Long getEmployerConcernroleID() {
    return employerConcernroleID;
  }

  public void setEmployerConcernroleID(Long employerConcernroleID) {
    this.employerConcernroleID = employerConcernroleID;
  }

  /**
   * Also a boxed Long that is null until set, so check for null before unboxing.
   */
  public Long getParticipantConcernRoleID() {
    return participantConcernRoleID;
  }

  public void setParticipantConcernRoleID(Long participantConcernRoleID) {
    this.participantConcernRoleID = participantConcernRoleID;
  }

}
