/*
 * Stand-in for the platform's class norvora.codetable.EVIDENCEDESCRIPTORSTATUS.
 */
package norvora.codetable;

/**
 * Code table EvidenceDescriptorStatus: the statuses of an evidence record.
 */
public final class EVIDENCEDESCRIPTORSTATUS {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "EvidenceDescriptorStatus";

  /**
   * Active.
   */
  public static final String ACTIVE = "EDS1";

  /**
   * In Edit.
   */
  public static final String INEDIT = "EDS2";

  /**
   * Canceled.
   */
  public static final String CANCELED = "EDS3";

  /**
   * Identical In Edit.
   */
  public static final String IDENTICALINEDIT = "EDS4";

  /**
   * Non-Identical In Edit.
   */
  public static final String NONIDENTICALINEDIT = "EDS5";

  /**
   * Superseded.
   */
  public static final String SUPERSEDED = "EDS6";

  private EVIDENCEDESCRIPTORSTATUS() {
  }
}
