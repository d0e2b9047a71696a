package norvora.dynamicevidence.summary.impl;

import norvora.util.type.Date;

/**
 * The summary information of an evidence record shown in evidence lists: its
 * start and end dates, its participant and a summary text.
 */
public class SummaryResult {

  /**
   * The start date of the evidence.
   */
  private Date startDate = Date.kZeroDate;

  /**
   * The end date of the evidence.
   */
  private Date endDate = Date.kZeroDate;

  /**
   * Whether the evidence has a start date.
   */
  private boolean startDateAvailable;

  /**
   * Whether the evidence has an end date.
   */
  private boolean endDateAvailable;

  /**
   * The name of the participant of the evidence.
   */
  private String participantName = "";

  /**
   * The summary text.
   */
  private String summary = "";

  /**
   * Gets the start date of the evidence.
   *
   * @return The start date.
   */
  public Date getStartDate() {
    return startDate;
  }

  /**
   * Sets the start date of the evidence.
   *
   * @param startDate The start date.
   */
  public void setStartDate(final Date startDate) {
    this.startDate = startDate;
  }

  /**
   * Gets the end date of the evidence.
   *
   * @return The end date.
   */
  public Date getEndDate() {
    return endDate;
  }

  /**
   * Sets the end date of the evidence.
   *
   * @param endDate The end date.
   */
  public void setEndDate(final Date endDate) {
    this.endDate = endDate;
  }

  /**
   * Tells whether the evidence has a start date.
   *
   * @return Whether the start date is available.
   */
  public boolean isStartDateAvailable() {
    return startDateAvailable;
  }

  /**
   * Sets whether the evidence has a start date.
   *
   * @param startDateAvailable Whether the start date is available.
   */
  public void setStartDateAvailable(final boolean startDateAvailable) {
    this.startDateAvailable = startDateAvailable;
  }

  /**
   * Tells whether the evidence has an end date.
   *
   * @return Whether the end date is available.
   */
  public boolean isEndDateAvailable() {
    return endDateAvailable;
  }

  /**
   * Sets whether the evidence has an end date.
   *
   * @param endDateAvailable Whether the end date is available.
   */
  public void setEndDateAvailable(final boolean endDateAvailable) {
    this.endDateAvailable = endDateAvailable;
  }

  /**
   * Gets the name of the participant of the evidence.
   *
   * @return The participant's name, empty if there is none.
   */
  public String getParticipantName() {
    return participantName;
  }

  /**
   * Sets the name of the participant of the evidence.
   *
   * @param participantName The participant's name.
   */
  public void setParticipantName(final String participantName) {
    this.participantName = participantName;
  }

  /**
   * Gets the summary text.
   *
   * @return The summary text, empty if there is none.
   */
  public String getSummary() {
    return summary;
  }

  /**
   * Sets the summary text.
   *
   * @param summary The summary text.
   */
  public void setSummary(final String summary) {
    this.summary = summary;
  }

}
