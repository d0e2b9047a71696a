/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseDetails.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the ReadByParticipantRoleTypeAndCaseDetails.
 */
public final class ReadByParticipantRoleTypeAndCaseDetails extends
  norvora.util.type.struct.Struct<ReadByParticipantRoleTypeAndCaseDetails> {

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  private static final long serialVersionUID = 273975051L;

}
