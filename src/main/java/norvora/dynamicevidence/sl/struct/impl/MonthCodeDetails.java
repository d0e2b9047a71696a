package norvora.dynamicevidence.sl.struct.impl;

/**
 * Holds a month code.
 * 
 */
public class MonthCodeDetails {

  /**
   * A code table code representing the month.
   */
  public String monthCode;

}
