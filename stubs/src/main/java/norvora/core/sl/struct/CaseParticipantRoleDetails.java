/*
 * Stand-in for the platform's class norvora.core.sl.struct.CaseParticipantRoleDetails.
 */
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;

/**
 * Details of the CaseParticipantRoleDetails.
 */
public final class CaseParticipantRoleDetails extends
  norvora.util.type.struct.Struct<CaseParticipantRoleDetails> {

  /**
   * The details.
   */
  public final CaseParticipantRoleDtls dtls = new CaseParticipantRoleDtls();

  private static final long serialVersionUID = 999255880L;

}
