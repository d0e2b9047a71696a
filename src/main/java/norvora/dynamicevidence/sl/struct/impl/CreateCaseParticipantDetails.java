package norvora.dynamicevidence.sl.struct.impl;

import norvora.util.type.Date;

/**
 * When registering a Case Participant, norvora requires several extra
 * elements to be set. This structure holds these values, which may
 * be specified in the Evidence-Type or norvora entity for pre-filling
 * of Create Dynamic Evidence Participant form.
 * 
 */
public final class CreateCaseParticipantDetails {

  // Case Participant Role related fields
  public long caseParticipantRoleID = 0L;

  public long participantRoleID = 0L;

  // Individual related fields
  public String participantName = "";

  public String participantSecondName = "";

  public String address = "";

  public String phoneAreaCode = "";

  public String phoneNumber = "";

  public String ssn = "";

  /**
   * Dates default to Date.kZeroDate, IDs to 0 and strings to empty, never null, so unset fields
   * can be read without null checks.
   */
  public Date dateOfBirth = Date.kZeroDate;

  public String maritalStatus = "";

  public String nationality = "";

  public String countryOfBirth = "";

  public String gender = "";

  public Date registrationDate = Date.kZeroDate;

  public String participantType = "";

}
