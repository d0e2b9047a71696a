/*
 * Stand-in for the platform's class norvora.util.type.Date.
 */
package norvora.util.type;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import norvora.util.exception.DateConversionException;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;

/**
 * A calendar date with no time of day. The zero date stands for "no date".
 * Its long value is read and written on the calendar of DateTime.
 */
public final class Date implements Comparable<Date>, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The format of a date as the server shows it, from the settings.
   */
  public static final String kDateFormatFromProps = Configuration
    .getProperty("norvora.date.format", "yyyy-MM-dd");

  private static final LocalDate kZero = LocalDate.of(1, 1, 1);

  private static final DateTimeFormatter kISO8601 = DateTimeFormatter
    .ofPattern("yyyyMMdd");

  /**
   * The zero date: no date.
   */
  public static final Date kZeroDate = new Date(kZero);

  private final LocalDate value;

  private Date(final LocalDate value) {
    this.value = value;
  }

  /**
   * Creates the zero date.
   */
  public Date() {
    this(kZero);
  }

  /**
   * Creates the date of a calendar.
   *
   * @param calendar the calendar.
   */
  public Date(final Calendar calendar) {
    this(LocalDate.of(calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
  }

  /**
   * Creates the date, in the server's time zone, of an instant.
   *
   * @param millis milliseconds since 1970 began.
   */
  public Date(final long millis) {
    this(new DateTime(millis).getCalendar());
  }

  /**
   * Creates the date of a date and time.
   *
   * @param dateTime the date and time.
   */
  public Date(final DateTime dateTime) {
    this(dateTime.isZero() ? kZero : new Date(dateTime.asLong()).value);
  }

  /**
   * @return today's date.
   */
  public static Date getCurrentDate() {
    return new Date(LocalDate.now());
  }

  /**
   * Returns the date of a java.util.Date.
   *
   * @param date the date.
   * @return the date.
   */
  public static Date getFromJavaUtilDate(final java.util.Date date) {
    return date == null ? kZeroDate : new Date(date.getTime());
  }

  /**
   * Reads a date written yyyyMMdd.
   *
   * @param text the text.
   * @return the date; the zero date for an empty text.
   */
  public static Date fromISO8601(final String text) {
    return getDate(text);
  }

  /**
   * Reads a date written yyyyMMdd or yyyy-MM-dd.
   *
   * @param text the text.
   * @return the date; the zero date for an empty text.
   * @throws DateConversionException where the text is not a date.
   */
  public static Date getDate(final String text) {

    if (text == null || text.trim().isEmpty()) {
      return kZeroDate;
    }
    final String trimmed = text.trim();

    try {
      return new Date(trimmed.length() == 8
        ? LocalDate.parse(trimmed, kISO8601) : LocalDate.parse(trimmed));
    } catch (final DateTimeParseException e) {
      throw new DateConversionException(text);
    }
  }

  /**
   * Reads a date from a text as the server writes it.
   *
   * @param text the text.
   * @return the date.
   */
  public static Date getDate(final CharSequence text) {
    return getDate(text.toString());
  }

  /**
   * @return whether this is the zero date.
   */
  public boolean isZero() {
    return value.equals(kZero);
  }

  /**
   * @param other another date.
   * @return whether this date comes before the other.
   */
  public boolean before(final Date other) {
    return value.isBefore(other.value);
  }

  /**
   * @param other another date.
   * @return whether this date comes after the other.
   */
  public boolean after(final Date other) {
    return value.isAfter(other.value);
  }

  /**
   * @param days the number of days, negative to go back.
   * @return the date so many days later.
   */
  public Date addDays(final int days) {
    return new Date(value.plusDays(days));
  }

  /**
   * @return the start of this date, in the server's time zone.
   */
  public DateTime getDateTime() {
    return isZero() ? DateTime.kZeroDateTime : new DateTime(asLong());
  }

  /**
   * @return milliseconds since 1970 began, at the start of this date.
   */
  public long asLong() {
    return getCalendar().getTimeInMillis();
  }

  /**
   * @return a calendar set to the start of this date.
   */
  public Calendar getCalendar() {

    final Calendar calendar = new GregorianCalendar();

    calendar.clear();
    calendar.set(value.getYear(), value.getMonthValue() - 1,
      value.getDayOfMonth());
    return calendar;
  }

  /**
   * @return the date as java.time gives it.
   */
  public LocalDate toLocalDate() {
    return value;
  }

  /**
   * Creates the date of a java.time date.
   *
   * @param date the date.
   * @return the date.
   */
  public static Date fromLocalDate(final LocalDate date) {
    return new Date(date);
  }

  @Override
  public int compareTo(final Date other) {
    return value.compareTo(other.value);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Date && ((Date) other).value.equals(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  /**
   * Writes the date as the server shows it: in the pattern of the setting
   * norvora.date.format, with the month names of the locale.
   *
   * @param locale the locale code.
   * @return the date; "" for the zero date.
   */
  public String toString(final String locale) {

    final java.util.Locale javaLocale = ProgramLocale.parseLocale(locale);

    return isZero() ? "" : value.format(DateTimeFormatter.ofPattern(
      kDateFormatFromProps, javaLocale == null ? java.util.Locale.ROOT
        : javaLocale));
  }

  /**
   * @return the date written yyyyMMdd; "" for the zero date.
   */
  @Override
  public String toString() {
    return isZero() ? "" : value.format(kISO8601);
  }
}
