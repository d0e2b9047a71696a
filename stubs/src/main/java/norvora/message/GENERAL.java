/*
 * Stand-in for the platform's class norvora.message.GENERAL.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Message catalogue GENERAL: general messages.
 */
public final class GENERAL {

  /**
   * The message "%1s - %2s".
   */
  public static final CatEntry INF_GENERAL_SEPARATOR = new CatEntry("GENERAL",
    "INF_GENERAL_SEPARATOR", "%1s - %2s");

  private GENERAL() {
  }
}
