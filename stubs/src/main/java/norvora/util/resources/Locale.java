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
   * @param date the date.
   * @param pattern the pattern.
   * @return the date written; "" for the zero date.
   */
  public static String getFormattedDate(final Date date,
    final String pattern) {
    return date.isZero() ? "" : date.toLocalDate().format(DateTimeFormatter
      .ofPattern(pattern));
  }
}
