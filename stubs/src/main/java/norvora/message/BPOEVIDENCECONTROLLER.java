/*
 * Stand-in for the platform's class norvora.message.BPOEVIDENCECONTROLLER.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Message catalogue BPOEVIDENCECONTROLLER: messages of the evidence controller.
 */
public final class BPOEVIDENCECONTROLLER {

  /**
   * The message "%1s - %2s".
   */
  public static final CatEntry INF_PERIOD = new CatEntry("BPOEVIDENCECONTROLLER",
    "INF_PERIOD", "%1s - %2s");

  /**
   * The message "%1s -".
   */
  public static final CatEntry INF_PERIOD_NO_END_DATE = new CatEntry("BPOEVIDENCECONTROLLER",
    "INF_PERIOD_NO_END_DATE", "%1s -");

  /**
   * The message "%1s".
   */
  public static final CatEntry INF_PERIOD_POINT_IN_TIME = new CatEntry("BPOEVIDENCECONTROLLER",
    "INF_PERIOD_POINT_IN_TIME", "%1s");

  private BPOEVIDENCECONTROLLER() {
  }
}
