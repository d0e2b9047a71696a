package norvora.dynamicevidence.sl.struct.impl;

import java.io.Serializable;

/**
 * The start and end dates of an evidence record entered as a month and a
 * year, for the start date and end date attributes of its evidence type.
 */
public class StartDateEndDateDetails implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The month of the start date.
   */
  private String startMonth = "";

  /**
   * The year of the start date.
   */
  private String startYear = "";

  /**
   * The month of the end date.
   */
  private String endMonth = "";

  /**
   * The year of the end date.
   */
  private String endYear = "";

  /**
   * Gets the month of the start date.
   *
   * @return The month, empty if none was entered.
   */
  public String getStartMonth() {
    return startMonth;
  }

  /**
   * Gets the year of the start date.
   *
   * @return The year, empty if none was entered.
   */
  public String getStartYear() {
    return startYear;
  }

  /**
   * Gets the month of the end date.
   *
   * @return The month, empty if none was entered.
   */
  public String getEndMonth() {
    return endMonth;
  }

  /**
   * Gets the year of the end date.
   *
   * @return The year, empty if none was entered.
   */
  public String getEndYear() {
    return endYear;
  }

}
