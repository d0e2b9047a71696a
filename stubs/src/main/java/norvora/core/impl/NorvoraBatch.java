/*
 * Stand-in for the platform's class norvora.core.impl.NorvoraBatch.
 */
package norvora.core.impl;

import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.type.DateTime;

/**
 * The report a batch process sends the system administrator at its end. The
 * platform delivers it by writing it to the standard output.
 */
public class NorvoraBatch {

  /** The report's text. */
  public String emailMessage = "";

  /** The identifier of the report. */
  public String outputFileID = "";

  private String emailSubject = "";

  private DateTime startTime = DateTime.kZeroDateTime;

  private DateTime endTime = DateTime.kZeroDateTime;

  /**
   * Sets the report's subject.
   *
   * @param subject the message giving the subject.
   */
  public void setEmailSubject(final CatEntry subject) {
    emailSubject = new LocalisableString(subject).getMessage();
  }

  /**
   * Sets the time the batch process started.
   *
   * @param startTime the start time.
   */
  public void setStartTime(final DateTime startTime) {
    this.startTime = startTime;
  }

  /**
   * Records now as the time the batch process ended.
   */
  public void setEndTime() {
    endTime = DateTime.getCurrentDateTime();
  }

  /**
   * Sends the report: its identifier, subject, start and end times and text.
   */
  public void sendEmail() {

    final StringBuilder report = new StringBuilder();

    report.append(outputFileID).append(": ").append(emailSubject)
      .append('\n').append("Start: ").append(startTime).append('\n')
      .append("End: ").append(endTime).append('\n').append(emailMessage);
    System.out.println(report);
  }
}
