/*
 * Stand-in for the platform's class norvora.codetable.DET_VERSIONSTATUS.
 */
package norvora.codetable;

/**
 * Code table DET_VersionStatus: the statuses of an evidence type version.
 */
public final class DET_VERSIONSTATUS {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "DET_VersionStatus";

  /**
   * In Edit.
   */
  public static final String INEDIT = "DVS1";

  /**
   * Pending Activation.
   */
  public static final String PENDING_ACTIVATION = "DVS2";

  /**
   * Active.
   */
  public static final String ACTIVE = "DVS3";

  /**
   * Pending Cancellation.
   */
  public static final String PENDING_CANCELLATION = "DVS4";

  /**
   * Canceled.
   */
  public static final String CANCELLED = "DVS5";

  private DET_VERSIONSTATUS() {
  }
}
