package norvora.dynamicevidence.sl.struct.impl;

import norvora.util.type.Date;

/**
 * Key for obtaining a year value.
 * 
 */
public final class YearValueKey {

  /**
   * A date to be used for obtaining the year.
   */
  public Date date = Date.kZeroDate;

}
