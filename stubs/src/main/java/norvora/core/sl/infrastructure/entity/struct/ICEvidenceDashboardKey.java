/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ICEvidenceDashboardKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ICEvidenceDashboardKey.
 */
public final class ICEvidenceDashboardKey extends
  norvora.util.type.struct.Struct<ICEvidenceDashboardKey> {

  /**
   * The active status.
   */
  public String activeStatus = "";

  /**
   * The admin integrated case ID.
   */
  public long adminIntegratedCaseID = 0;

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The in edit status.
   */
  public String inEditStatus = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = -1104171645L;

}
