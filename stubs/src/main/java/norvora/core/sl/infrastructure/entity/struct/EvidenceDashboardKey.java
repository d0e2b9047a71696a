/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the EvidenceDashboardKey.
 */
public final class EvidenceDashboardKey extends
  norvora.util.type.struct.Struct<EvidenceDashboardKey> {

  /**
   * The active status.
   */
  public String activeStatus = "";

  /**
   * The case configuration ID.
   */
  public long caseConfigurationID = 0;

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The evidence nature.
   */
  public String evidenceNature = "";

  /**
   * The evidence type record status.
   */
  public String evidenceTypeRecordStatus = "";

  /**
   * The in edit status.
   */
  public String inEditStatus = "";

  /**
   * The link record status.
   */
  public String linkRecordStatus = "";

  /**
   * The participant ID.
   */
  public long participantID = 0;

  private static final long serialVersionUID = -1252282792L;

}
