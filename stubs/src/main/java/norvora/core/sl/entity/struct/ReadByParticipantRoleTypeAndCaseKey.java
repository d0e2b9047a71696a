/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseKey.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the ReadByParticipantRoleTypeAndCaseKey.
 */
public final class ReadByParticipantRoleTypeAndCaseKey extends
  norvora.util.type.struct.Struct<ReadByParticipantRoleTypeAndCaseKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The participant role ID.
   */
  public long participantRoleID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  /**
   * The type code.
   */
  public String typeCode = "";

  private static final long serialVersionUID = -327295331L;

}
