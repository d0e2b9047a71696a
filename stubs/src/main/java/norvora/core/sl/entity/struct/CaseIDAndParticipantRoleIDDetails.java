/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the CaseIDAndParticipantRoleIDDetails.
 */
public final class CaseIDAndParticipantRoleIDDetails extends
  norvora.util.type.struct.Struct<CaseIDAndParticipantRoleIDDetails> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The participant role ID.
   */
  public long participantRoleID = 0;

  private static final long serialVersionUID = -854118338L;

}
