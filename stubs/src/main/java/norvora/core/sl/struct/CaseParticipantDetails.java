/*
 * Stand-in for the platform's class norvora.core.sl.struct.CaseParticipantDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the CaseParticipantDetails.
 */
public final class CaseParticipantDetails extends
  norvora.util.type.struct.Struct<CaseParticipantDetails> {

  /**
   * The address.
   */
  public String address = "";

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  /**
   * The participant name.
   */
  public String participantName = "";

  /**
   * The participant role ID.
   */
  public long participantRoleID = 0;

  /**
   * The participant second name.
   */
  public String participantSecondName = "";

  /**
   * The phone area code.
   */
  public String phoneAreaCode = "";

  /**
   * The phone number.
   */
  public String phoneNumber = "";

  /**
   * The ssn.
   */
  public String ssn = "";

  private static final long serialVersionUID = 900436082L;

}
