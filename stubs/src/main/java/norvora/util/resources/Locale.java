/*
 * Stand-in for the platform's class norvora.util.resources.Locale.
 */
package norvora.util.resources;

import java.time.format.DateTimeFormatter;

import norvora.util.type.Date;

/**
 * Formats values the way the server shows them.
 */
public final class Locale {

  private Locale() {
  }

  /**
   * Writes a date in a pattern of java.time's DateTimeFormatter, such as
   * yyyyMMdd.
   *
   * @param date the date; the zero date is written as 1 January of year 1.
   * @param pattern the pattern.
   * @return the date written.
   */
  public static String getFormattedDate(final Date date,
    final String pattern) {
    return date.toLocalDate().format(DateTimeFormatter.ofPattern(pattern));
  }
}
