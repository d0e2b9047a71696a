package norvora.dynamicevidence.sl.struct.impl;

import norvora.util.type.Date;

/**
 * Key for obtaining a month code.
 * 
 */
public final class MonthCodeKey {

  /**
   * A date to be used for obtaining month code.
   */
  public Date date = Date.kZeroDate;
}
