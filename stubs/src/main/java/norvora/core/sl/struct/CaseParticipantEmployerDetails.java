/*
 * Stand-in for the platform's class norvora.core.sl.struct.CaseParticipantEmployerDetails.
 */
package norvora.core.sl.struct;

/**
 * Details of the CaseParticipantEmployerDetails.
 */
public final class CaseParticipantEmployerDetails extends
  norvora.util.type.struct.Struct<CaseParticipantEmployerDetails> {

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
   * The phone area code.
   */
  public String phoneAreaCode = "";

  /**
   * The phone number.
   */
  public String phoneNumber = "";

  private static final long serialVersionUID = -1839495340L;

}
