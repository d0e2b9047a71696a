package norvora.dynamicevidence.sl.struct.impl;

/**
 * Holds a year as an integer.
 * 
 */
public final class YearAsInt {

  /**
   * A year, like 2010.
   */
  public int year = 0;

}
