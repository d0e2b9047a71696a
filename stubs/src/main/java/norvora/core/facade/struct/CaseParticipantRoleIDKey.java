/*
 * Stand-in for the platform's class norvora.core.facade.struct.CaseParticipantRoleIDKey.
 */
package norvora.core.facade.struct;

/**
 * Details of the CaseParticipantRoleIDKey.
 */
public final class CaseParticipantRoleIDKey extends
  norvora.util.type.struct.Struct<CaseParticipantRoleIDKey> {

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  private static final long serialVersionUID = -1091021745L;

}
