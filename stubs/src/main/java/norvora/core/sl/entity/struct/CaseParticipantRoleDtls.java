/*
 * Stand-in for the platform's class norvora.core.sl.entity.struct.CaseParticipantRoleDtls.
 */
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

/**
 * Details of the CaseParticipantRoleDtls.
 */
public final class CaseParticipantRoleDtls extends
  norvora.util.type.struct.Struct<CaseParticipantRoleDtls> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  /**
   * The from date.
   */
  public Date fromDate = Date.kZeroDate;

  /**
   * The participant role ID.
   */
  public long participantRoleID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  /**
   * The to date.
   */
  public Date toDate = Date.kZeroDate;

  /**
   * The type code.
   */
  public String typeCode = "";

  private static final long serialVersionUID = -131896901L;

}
