package norvora.dynamicevidence.reporting.serializer.impl;

import norvora.util.type.Date;

/**
 * The criteria of the evidence a report includes: the period in which the
 * evidence changed.
 */
public class DEReportIncludeCriteria {

  /**
   * The start of the period.
   */
  private final Date startDate;

  /**
   * The end of the period.
   */
  private final Date endDate;

  /**
   * Creates the criteria of a period.
   *
   * @param startDate The start of the period; the zero date, with either
   * date, for a report of all evidence.
   * @param endDate The end of the period; the zero date, with either date,
   * for a report of all evidence.
   */
  public DEReportIncludeCriteria(final Date startDate, final Date endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
  }

  /**
   * Gets the start of the period.
   *
   * @return The start date.
   */
  public Date getStartDate() {
    return startDate;
  }

  /**
   * Gets the end of the period.
   *
   * @return The end date.
   */
  public Date getEndDate() {
    return endDate;
  }

}
