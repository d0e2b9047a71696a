/*
 * Stand-in for the platform's class norvora.core.sl.struct.MultiParticipantDtls.
 */
package norvora.core.sl.struct;

import norvora.util.type.Date;

/**
 * Details of the MultiParticipantDtls.
 */
public final class MultiParticipantDtls extends
  norvora.util.type.struct.Struct<MultiParticipantDtls> {

  /**
   * The case participant role ID.
   */
  public long caseParticipantRoleID = 0;

  /**
   * The end date.
   */
  public Date endDate = Date.kZeroDate;

  /**
   * The name.
   */
  public String name = "";

  /**
   * The name and age.
   */
  public String nameAndAge = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  /**
   * The start date.
   */
  public Date startDate = Date.kZeroDate;

  /**
   * The type code.
   */
  public String typeCode = "";

  private static final long serialVersionUID = 1715942912L;

}
