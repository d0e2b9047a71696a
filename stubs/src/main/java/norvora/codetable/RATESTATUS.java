/*
 * Stand-in for the platform's class norvora.codetable.RATESTATUS.
 */
package norvora.codetable;

/**
 * Code table RateStatus: the statuses of a rate.
 */
public final class RATESTATUS {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "RateStatus";

  /**
   * Active.
   */
  public static final String ACTIVE = "RS1";

  private RATESTATUS() {
  }
}
