package norvora.dynamicevidence.sl.struct.impl;

/**
 * Holds a month description.
 * 
 */
public final class MonthDescriptionDetails {

  /**
   * A month description.
   */
  public String monthDescription = "";

}
