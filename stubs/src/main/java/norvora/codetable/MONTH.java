/*
 * Stand-in for the platform's class norvora.codetable.MONTH.
 */
package norvora.codetable;

/**
 * Code table Month: the months of the year.
 */
public final class MONTH {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "Month";

  /**
   * January.
   */
  public static final String JANUARY = "MON1";

  /**
   * February.
   */
  public static final String FEBRUARY = "MON2";

  /**
   * March.
   */
  public static final String MARCH = "MON3";

  /**
   * April.
   */
  public static final String APRIL = "MON4";

  /**
   * May.
   */
  public static final String MAY = "MON5";

  /**
   * June.
   */
  public static final String JUNE = "MON6";

  /**
   * July.
   */
  public static final String JULY = "MON7";

  /**
   * August.
   */
  public static final String AUGUST = "MON8";

  /**
   * September.
   */
  public static final String SEPTEMBER = "MON9";

  /**
   * October.
   */
  public static final String OCTOBER = "MON10";

  /**
   * November.
   */
  public static final String NOVEMBER = "MON11";

  /**
   * December.
   */
  public static final String DECEMBER = "MON12";

  private MONTH() {
  }
}
