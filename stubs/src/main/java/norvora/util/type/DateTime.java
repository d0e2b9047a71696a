/*
 * Stand-in for the platform's class norvora.util.type.DateTime.
 */
package norvora.util.type;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import norvora.util.exception.DateConversionException;
import norvora.util.resources.ProgramLocale;

/**
 * A date and time of day, to the second. The zero date-time stands for "no
 * date". Its long value is read and written on the calendar of
 * java.util.Calendar and java.text.SimpleDateFormat (the Julian calendar
 * before 15 October 1582), as the module's callers read and write it.
 */
public final class DateTime implements Comparable<DateTime>, Serializable {

  private static final long serialVersionUID = 1L;

  private static final long kZero = millisOf(LocalDateTime.of(1, 1, 1, 0,
    0));

  private static final DateTimeFormatter kISO8601 = DateTimeFormatter
    .ofPattern("yyyyMMdd'T'HHmmss");

  /**
   * The zero date-time: no date.
   */
  public static final DateTime kZeroDateTime = new DateTime(kZero);

  private final long millis;

  /**
   * Creates the zero date-time.
   */
  public DateTime() {
    this(kZero);
  }

  /**
   * Creates the date-time of an instant.
   *
   * @param millis milliseconds since 1970 began.
   */
  public DateTime(final long millis) {
    this.millis = millis / 1000 * 1000;
  }

  /**
   * Creates the date-time of a calendar.
   *
   * @param calendar the calendar.
   */
  public DateTime(final Calendar calendar) {
    this(calendar.getTimeInMillis());
  }

  /**
   * @return the date-time now.
   */
  public static DateTime getCurrentDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  /**
   * Reads a date-time written yyyyMMdd'T'HHmmss, yyyy-MM-dd'T'HH:mm:ss or as
   * a date alone.
   *
   * @param text the text.
   * @return the date-time; the zero date-time for an empty text.
   * @throws DateConversionException where the text is not a date-time.
   */
  public static DateTime getDateTime(final String text) {

    if (text == null || text.trim().isEmpty()) {
      return kZeroDateTime;
    }
    final String trimmed = text.trim();

    try {
      final LocalDateTime value;

      if (trimmed.length() <= 10) {
        return Date.getDate(trimmed).getDateTime();
      } else if (trimmed.indexOf('-') > 0) {
        value = LocalDateTime.parse(trimmed.replace(' ', 'T'));
      } else {
        value = LocalDateTime.parse(trimmed, kISO8601);
      }
      return new DateTime(millisOf(value));
    } catch (final DateTimeParseException e) {
      throw new DateConversionException(text);
    }
  }

  /**
   * @return milliseconds since 1970 began.
   */
  public long asLong() {
    return millis;
  }

  /**
   * @return whether this is the zero date-time.
   */
  public boolean isZero() {
    return millis == kZero;
  }

  /**
   * @param other another date-time.
   * @return whether this one comes before the other.
   */
  public boolean before(final DateTime other) {
    return millis < other.millis;
  }

  /**
   * @param other another date-time.
   * @return whether this one comes after the other.
   */
  public boolean after(final DateTime other) {
    return millis > other.millis;
  }

  /**
   * Adds a time to this date-time.
   *
   * @param hours hours.
   * @param minutes minutes.
   * @param seconds seconds.
   * @return the later date-time.
   */
  public DateTime addTime(final int hours, final int minutes,
    final int seconds) {
    return new DateTime(millis + ((hours * 60L + minutes) * 60L + seconds)
      * 1000L);
  }

  /**
   * @return a calendar set to this date-time.
   */
  public Calendar getCalendar() {

    final Calendar calendar = new GregorianCalendar();

    calendar.setTimeInMillis(millis);
    return calendar;
  }

  @Override
  public int compareTo(final DateTime other) {
    return Long.compare(millis, other.millis);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof DateTime && ((DateTime) other).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  /**
   * Writes the date-time as the server shows it: the date in the pattern of
   * the setting norvora.date.format, then the time as HH:mm.
   *
   * @param locale the locale code.
   * @return the date-time; "" for the zero date-time.
   */
  public String toString(final String locale) {

    final java.util.Locale javaLocale = ProgramLocale.parseLocale(locale);

    return isZero() ? "" : toLocalDateTime().format(DateTimeFormatter
      .ofPattern(Date.kDateFormatFromProps + " HH:mm", javaLocale == null
        ? java.util.Locale.ROOT : javaLocale));
  }

  /**
   * @return the date-time written yyyyMMdd'T'HHmmss; "" for the zero
   * date-time.
   */
  @Override
  public String toString() {
    return isZero() ? "" : toLocalDateTime().format(kISO8601);
  }

  /**
   * Gives the instant of a date and time in the server's time zone.
   */
  private static long millisOf(final LocalDateTime value) {

    final Calendar calendar = new GregorianCalendar();

    calendar.clear();
    calendar.set(value.getYear(), value.getMonthValue() - 1,
      value.getDayOfMonth(), value.getHour(), value.getMinute(),
      value.getSecond());
    return calendar.getTimeInMillis();
  }

  /**
   * Gives the date and time of this instant in the server's time zone.
   */
  private LocalDateTime toLocalDateTime() {

    final Calendar calendar = getCalendar();

    return LocalDateTime.of(calendar.get(Calendar.YEAR), calendar.get(
      Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(
        Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(
          Calendar.SECOND));
  }
}
