/*
 * Stand-in for the platform's class norvora.codetable.RATETABLETYPE.
 */
package norvora.codetable;

/**
 * Code table RateTableType: the types of rate table.
 */
public final class RATETABLETYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "RateTableType";

  /**
   * Frequency Conversion.
   */
  public static final String FREQUENCYCONVERSION = "RTT1";

  private RATETABLETYPE() {
  }
}
