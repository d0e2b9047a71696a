/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseParticipantRoleKey.
 */
package norvora.core.sl.entity.struct;

/**
 * Details of the CaseParticipantRoleKey.
 */
public final class CaseParticipantRoleKey extends
  norvora.util.type.struct.Struct<CaseParticipantRoleKey> {

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  private static final long serialVersionUID = 2079662670L;

}
