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
   * The participant ID.
   */
  public long participantID = 0;

  private static final long serialVersionUID = 1987151042L;

}
