package norvora.dynamicevidence.sl.struct.impl;

/**
 * Holds a month number.
 * 
 */
public final class MonthNumberDetails {

  /**
   * The number of a month.
   */
  public int monthNumber = 0;

}
