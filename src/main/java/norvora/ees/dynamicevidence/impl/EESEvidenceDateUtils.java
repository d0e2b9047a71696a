package norvora.ees.dynamicevidence.impl;

import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang3.StringUtils;

@AccessLevel(AccessLevelType.INTERNAL)
public class EESEvidenceDateUtils {

  /**
   * Pattern used to check if the date-time value "is time zone qualified".
   */
  private static final Pattern kTimeZoneChecker =
    Pattern.compile(".+(Z|[+-][01][0-9]([\\:]?[0-5][0-9])?)");

  /**
   * The date format used in the parsing / formatting of date strings.
   */
  private static final String kNorvoraSchemaDateFormat = "yyyy-MM-dd"; //$NON-NLS-1$

  /**
   * The date-time format used in the parsing / formatting of date-time
   * strings.
   */
  @SuppressWarnings("serial")
  private static final ThreadLocal<DateFormat> kSchemaDateTimeFormatter =
    new ThreadLocal<DateFormat>() {

      // SimpleDateFormat keeps mutable parse state, so each thread gets its own formatter instead
      // of sharing one.
      @Override
      protected DateFormat initialValue() {

        final SimpleDateFormat format =
          new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); //$NON-NLS-1$
        // The trailing 'Z' is a literal, so output is correct only because this calendar is in
        // UTC.
        format.setCalendar(newSchemaCalendar());

        return format;
      }
    };

  /**
   * Creates a calendar for the UTC timezone and english locale
   *
   * @return the calendar
   */
  public static Calendar newSchemaCalendar() {

    // A new calendar per call, so callers may change it freely.
    final Calendar calendar = new GregorianCalendar(
      EESEvidenceSchemaConstants.kUTCTimeZone, Locale.ENGLISH);

    return calendar;
  }

  /**
   * Creates a date format with a given pattern
   *
   * @return a new SimpleDateFormat with a given pattern
   */
  public static DateFormat newNorvoraSchemaDateFormat() {

    // A new format per call. It uses the JVM default time zone, unlike the UTC date-time
    // formatter.
    final SimpleDateFormat format =
      new SimpleDateFormat(kNorvoraSchemaDateFormat);
    return format;
  }

  /**
   * Parses the given date and returns the date in Norvora Date format.
   *
   * @param date The date to be parsed, in the {@link #kNorvoraSchemaDateFormat}
   * format. May be <code>null</code>
   *
   * @return The parsed date, never <code>null</code>.
   */
  public static Date parseSchemaDate(final String date) {

    final String dateTrimmed = StringUtils.trim(date);

    // Blank or null input yields the zero date, never null.
    if (StringUtils.isBlank(dateTrimmed)) {

      return Date.kZeroDate;
    }

    try {

      // SimpleDateFormat parses only a matching prefix. The XML Schema fallback is tried only on
      // ParseException, and if it also fails its IllegalArgumentException propagates.
      return Date.getFromJavaUtilDate(
        newNorvoraSchemaDateFormat().parse(dateTrimmed));
    } catch (final ParseException pe) {

      // If the date could not be parsed, attempt to parse it using a
      // lenient parsing method.
      return Date.getFromJavaUtilDate(
        DatatypeConverter.parseDate(dateTrimmed).getTime());
    }
  }

  /**
   * Parses the given date-time string into a Java date-time.
   *
   * @param dateTime
   *          The date-time string in the
   *          {@link #kSchemaDateTimeFormatter} format. May be
   *          <code>null</code>.
   *
   * @return The parsed date time or <code>null</code> if the date-time is
   * blank.
   */
  public static java.util.Date parseSchemaDateTime(final String dateTime) {

    final String dateTimeTrimmed = StringUtils.trim(dateTime);
    if (StringUtils.isBlank(dateTimeTrimmed)) {

      return null;
    }

    // Values without an offset are read in the JVM default time zone.
    return DatatypeConverter.parseDateTime(dateTimeTrimmed).getTime();
  }

  /**
   * Parses the given date-time string into a Java date-time.
   *
   * @param dateTime
   *          The date-time string in the
   *          {@link #kSchemaDateTimeFormatter} format. May be
   *          <code>null</code>.
   * @param timeZone
   *          The time zone in which the date-time string may be specified if
   *          it is not implicitly specified with offset.
   *
   * @return The parsed date time or <code>null</code> if the date-time is
   * blank.
   */
  public static java.util.Date parseSchemaDateTime(final String dateTime,
    final TimeZone timeZone) {

    final String dateTimeTrimmed = StringUtils.trim(dateTime);
    if (StringUtils.isBlank(dateTimeTrimmed)) {

      return null;
    }

    // Values with no offset come back in the JVM default zone and are shifted below. Only raw
    // offsets are used, so daylight saving is not considered.
    final java.util.Date date = parseSchemaDateTime(dateTimeTrimmed);

    // Example: with a JVM offset of +1h and timeZone -5h, "T10:00:00" parses to 09:00 UTC, and
    // adding 1h+5h gives 15:00 UTC, which is 10:00 in timeZone.
    if (!isValueTimeZoneQualified(dateTimeTrimmed)) {

      // date value is converted from user time zone to the timezone of the
      // Java process using timezone offsets.
      return new java.util.Date(
        date.getTime() + TimeZone.getDefault().getRawOffset()
          - timeZone.getRawOffset());
    }

    return date;
  }

  /**
   * Checks if a date-time value is "time zone qualified".
   *
   * @param dateTime
   *          The date-time value. Shall not be <code>null</code>.
   *
   * @return <code>true</code> if the date-time value is time zone qualified.
   */
  public static boolean isValueTimeZoneQualified(final String dateTime) {

    // "...T10:00:00Z", "...+05", "...+0530" and "...+05:30" match. "...T10:00:00" does not.
    return kTimeZoneChecker.matcher(dateTime).matches();
  }

  /**
   * Formats the given date and returns the date as string in the ISO 8601
   * date format.
   *
   * @param norvoraDate
   *          A Norvora date to be formatted. Shall not be <code>null</code>.
   *
   * @return The formatted date, never <code>null</code>.
   */
  public static String formatSchemaDate(final Date norvoraDate) {

    // Using the date's own calendar keeps the formatted day from shifting with the JVM time zone.
    final Calendar norvoraDateCalendar = norvoraDate.getCalendar();
    final DateFormat format = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
    format.setCalendar(norvoraDateCalendar);

    return format.format(norvoraDateCalendar.getTime());
  }

  /**
   * Formats the given Java date-time into a string in
   * {@link #kSchemaDateTimeFormatter} format.
   *
   * @param dateTime
   *          The Java date-time to be formatted. Shall not be
   *          <code>null</code>.
   *
   * @return The formatted date-time string.
   */
  public static String formatSchemaDateTime(final java.util.Date dateTime) {

    // Output is always in UTC with a literal Z suffix.
    return kSchemaDateTimeFormatter.get().format(dateTime);
  }
}
