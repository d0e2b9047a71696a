/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.PDCEvidenceDashboardKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the PDCEvidenceDashboardKey.
 */
public final class PDCEvidenceDashboardKey extends
  norvora.util.type.struct.Struct<PDCEvidenceDashboardKey> {

  /**
   * The active status.
   */
  public String activeStatus = "";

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
   * The PDC type ID.
   */
  public long pdcTypeID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = 1987151042L;

}
