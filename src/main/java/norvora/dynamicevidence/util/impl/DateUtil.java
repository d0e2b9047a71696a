package norvora.dynamicevidence.util.impl;

import norvora.codetable.MONTH;
import norvora.dynamicevidence.sl.struct.impl.MonthCodeDetails;
import norvora.dynamicevidence.sl.struct.impl.MonthCodeKey;
import norvora.dynamicevidence.sl.struct.impl.MonthDescriptionDetails;
import norvora.dynamicevidence.sl.struct.impl.MonthNumberDetails;
import norvora.dynamicevidence.sl.struct.impl.YearAsInt;
import norvora.dynamicevidence.sl.struct.impl.YearValueKey;
import norvora.evidence.sl.struct.DateDetails;
import norvora.evidence.sl.struct.MonthYearDetails;
import norvora.evidence.sl.struct.YearValueDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.DateConversionException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Locale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Util class used by Dynamic Evidence integration. This class contains utility
 * methods to handle date details.
 */
public class DateUtil {

  /**
   * Method to retrieve the year from the given date
   *
   * @param key Key containing the date details
   * @return YearValueDetails containing the year
   *
   * @throws AppException General Application Exception.
   * @throws InformationalException Informational Exceptions.
   */
  public static YearValueDetails getYearCode(final YearValueKey key)
    throws AppException, InformationalException {

    final YearValueDetails yearValueDetails = new YearValueDetails();

    // Extract the year from the passed date.
    final int year = key.date.getCalendar().get(Calendar.YEAR);

    // Populate it to the structure.
    yearValueDetails.yearValue = Integer.toString(year);

    return yearValueDetails;
  }

  /**
   * Method to retrieve the month from the given date
   *
   * @param key Key containing the date details
   *
   * @return MonthCodeDetails containing the month code
   *
   * @throws AppException General Application exception.
   * @throws InformationalException informational exceptions.
   */
  public static MonthCodeDetails getMonthCode(final MonthCodeKey key)
    throws AppException, InformationalException {

    final MonthCodeDetails monthCodeDetails = new MonthCodeDetails();

    // Creating mapping
    final Map<Integer, String> calendarMonthToCodeMonth = new HashMap<>();
    // Keys are Calendar's zero-based month constants, so JANUARY is 0 and DECEMBER is 11. All
    // twelve months are mapped.
    calendarMonthToCodeMonth.put(Calendar.JANUARY, MONTH.JANUARY);
    calendarMonthToCodeMonth.put(Calendar.FEBRUARY, MONTH.FEBRUARY);
    calendarMonthToCodeMonth.put(Calendar.MARCH, MONTH.MARCH);
    calendarMonthToCodeMonth.put(Calendar.APRIL, MONTH.APRIL);
    calendarMonthToCodeMonth.put(Calendar.MAY, MONTH.MAY);
    calendarMonthToCodeMonth.put(Calendar.JUNE, MONTH.JUNE);
    calendarMonthToCodeMonth.put(Calendar.JULY, MONTH.JULY);
    calendarMonthToCodeMonth.put(Calendar.AUGUST, MONTH.AUGUST);
    calendarMonthToCodeMonth.put(Calendar.SEPTEMBER, MONTH.SEPTEMBER);
    calendarMonthToCodeMonth.put(Calendar.OCTOBER, MONTH.OCTOBER);
    calendarMonthToCodeMonth.put(Calendar.NOVEMBER, MONTH.NOVEMBER);
    calendarMonthToCodeMonth.put(Calendar.DECEMBER, MONTH.DECEMBER);
    calendarMonthToCodeMonth.put(Calendar.SEPTEMBER, MONTH.SEPTEMBER);
    calendarMonthToCodeMonth.put(Calendar.OCTOBER, MONTH.OCTOBER);
    calendarMonthToCodeMonth.put(Calendar.NOVEMBER, MONTH.NOVEMBER);
    calendarMonthToCodeMonth.put(Calendar.DECEMBER, MONTH.DECEMBER);

    // Extract the month from the passed date.
    final int month = key.date.getCalendar().get(Calendar.MONTH);

    // Populate it to the structure.
    monthCodeDetails.monthCode = calendarMonthToCodeMonth.get(month);

    return monthCodeDetails;

  }

  /**
   * Method to get the year as an integer
   *
   * @param key YearValueDetails containing the year to be converted to int
   *
   * @return YearAsInt containing the converted integer value of the
   * <code>year</code>.
   *
   * @throws AppException General Application exception.
   * @throws InformationalException informational exceptions.
   */
  public static YearAsInt getYearInInt(final YearValueDetails key)
    throws AppException, InformationalException {

    // An empty year value leaves year at its default. A non-numeric value throws
    // NumberFormatException, and a null value throws NullPointerException.
    final YearAsInt yearAsInt = new YearAsInt();

    // Check if the entered year value is not an empty string.
    if (key.yearValue.length() != 0) {
      // Convert it to integer value.
      yearAsInt.year = Integer.parseInt(key.yearValue);
    }

    return yearAsInt;
  }

  /**
   * Method to get the start date of the month
   *
   * @param monthYearDtls object containing month and year details
   *
   * @return DateDetails start date for the given <code>monthCode</code> and
   * <code>year</code>
   *
   * @throws AppException General Application exception.
   * @throws InformationalException informational exceptions.
   */
  public static DateDetails getStartDateOfMonth(
    final MonthYearDetails monthYearDtls) throws AppException,
    InformationalException {

    // An empty month code or a zero year returns the structure with date unset, and a null month
    // code throws NullPointerException. The calendar starts from now, so the day is set to the
    // first before the month and year are applied. Otherwise a current day of 31 would carry a
    // February into March.
    final DateDetails dateDetails = new DateDetails();

    // Check if month code is not an empty string and year is set.
    if (monthYearDtls.monthCode.length() != 0 && monthYearDtls.year != 0) {

      // Month details object to store a month description
      final MonthDescriptionDetails monthDescriptionDetails =
        new MonthDescriptionDetails();

      // Month details to get the corresponding numerical form of the month
      MonthNumberDetails monthNumberDetails =
        new MonthNumberDetails();

      // Set month description to the month in the above details object
      monthDescriptionDetails.monthDescription = monthYearDtls.monthCode;

      // Get the numerical form of the month.
      monthNumberDetails = getMonthInInt(monthDescriptionDetails);

      // Create a calendar object
      final Calendar calendar = Calendar.getInstance();

      // Get the first day of the month.
      calendar.set(Calendar.DAY_OF_MONTH,
        calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
      // Set month to the passed month
      calendar.set(Calendar.MONTH, monthNumberDetails.monthNumber);
      // Set the year
      calendar.set(Calendar.YEAR, monthYearDtls.year);

      // Set the date in DateDetails structure
      dateDetails.date = new Date(calendar);
    }
    return dateDetails;
  }

  /**
   * Method to get the end date of the month
   *
   * @param monthYearDtls object containing month and year details
   *
   * @return DateDetails end date for the given <code>monthCode</code> and
   * <code>year</code>.
   *
   * @throws AppException General Application exception.
   * @throws InformationalException informational exceptions.
   */
  public static DateDetails getEndDateOfMonth(
    final MonthYearDetails monthYearDtls) throws AppException,
    InformationalException {

    // The last day is read with getActualMaximum only after month and year are set, so February
    // 2024 gives the 29th and February 2023 the 28th. The day is set to 1 beforehand so that
    // today's day, such as the 31st, cannot move the month on.
    final DateDetails dateDetails = new DateDetails();

    // Check if month code is not an empty string and year is set.
    if (monthYearDtls.monthCode.length() != 0 && monthYearDtls.year != 0) {

      // Month details object to store a month description
      final MonthDescriptionDetails monthDescriptionDetails =
        new MonthDescriptionDetails();

      // Month details to get the corresponding numerical form of the month
      MonthNumberDetails monthNumberDetails =
        new MonthNumberDetails();

      // Set month description to the month in the above details object
      monthDescriptionDetails.monthDescription = monthYearDtls.monthCode;

      // Get the numerical form of the month.
      monthNumberDetails = getMonthInInt(monthDescriptionDetails);

      // Create a calendar object
      final Calendar calendar = Calendar.getInstance();

      // Start from the first day so that the current day cannot roll the
      // month over.
      calendar.set(Calendar.DAY_OF_MONTH, 1);

      // Set month to the passed month
      calendar.set(Calendar.MONTH, monthNumberDetails.monthNumber);

      // Set the year
      calendar.set(Calendar.YEAR, monthYearDtls.year);

      // Get the end of the month.
      calendar.set(Calendar.DAY_OF_MONTH,
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

      // Set the end date in DateDetails structure
      dateDetails.date = new Date(calendar);
    }
    return dateDetails;
  }

  /**
   * Method to get month in int
   *
   * @param monthDescDtls structure containing the month description
   *
   * @return MonthNumberDetails structure containing the equivalent integer
   * form of the month description
   *
   * @throws AppException General Application exception.
   * @throws InformationalException informational exceptions.
   */
  public static MonthNumberDetails getMonthInInt(
    final MonthDescriptionDetails monthDescDtls) throws AppException,
    InformationalException {

    // This is the inverse of getMonthCode, so MONTH.MARCH maps to Calendar.MARCH, which is 2. An
    // unknown or null code finds no entry, and get returns null.
    final MonthNumberDetails monthNumberDetails = new MonthNumberDetails();

    // Creating mapping
    final Map<String, Integer> monthCodeToCalendarMonth =
      new HashMap<>();
    monthCodeToCalendarMonth.put(MONTH.JANUARY, Calendar.JANUARY);
    monthCodeToCalendarMonth.put(MONTH.FEBRUARY, Calendar.FEBRUARY);
    monthCodeToCalendarMonth.put(MONTH.MARCH, Calendar.MARCH);
    monthCodeToCalendarMonth.put(MONTH.APRIL, Calendar.APRIL);
    monthCodeToCalendarMonth.put(MONTH.MAY, Calendar.MAY);
    monthCodeToCalendarMonth.put(MONTH.JUNE, Calendar.JUNE);
    monthCodeToCalendarMonth.put(MONTH.JULY, Calendar.JULY);
    monthCodeToCalendarMonth.put(MONTH.AUGUST, Calendar.AUGUST);
    monthCodeToCalendarMonth.put(MONTH.SEPTEMBER, Calendar.SEPTEMBER);
    monthCodeToCalendarMonth.put(MONTH.OCTOBER, Calendar.OCTOBER);
    monthCodeToCalendarMonth.put(MONTH.NOVEMBER, Calendar.NOVEMBER);
    monthCodeToCalendarMonth.put(MONTH.DECEMBER, Calendar.DECEMBER);

    // Extract the month from the passed month code.
    monthNumberDetails.monthNumber =
      monthCodeToCalendarMonth.get(monthDescDtls.monthDescription);

    return monthNumberDetails;
  }

  /**
   * Returns given date string as <code>norvora.util.type.Date</code>.
   *
   * @param date The date to be converted. It's format is assumed to be
   * "yyyyMMdd".
   *
   * @return The <code>Date</code> built from the given <code>date</code>
   * string when it was parsed. The <code>null</code> value is returned wen the
   * given <code>date</code> was not defined.
   *
   * @throws DateConversionException If a problem parsing the given
   * <code>date</code> occurred when it was converting.
   */
  public static Date getISODate(final String date) {
    // Null, empty or blank input gives null rather than an exception.
    if (date == null || date.trim().length() == 0) {
      return null;
    } else {
      // A new formatter is built per call because SimpleDateFormat keeps parse state and is not
      // thread-safe. Parsing is lenient and uses the JVM default time zone, so "20230230" becomes
      // 2 March 2023 at midnight. Trailing non-digit text after the date is ignored.
      final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
      Date formattedDate = null;
      try {
        formattedDate = new Date(dateFormat.parse(date).getTime());
      } catch (final ParseException e) {
        // Unchecked, since the method declares no exceptions, and built from the input string
        // only.
        throw new DateConversionException(date);
      }
      return formattedDate;
    }
  }

  /**
   * Transforms an instance of the standard Norvora <code>Date</code> in the
   * string value in the form "yyyyMMdd". If the specified date is undefined,
   * an empty string is returned.
   *
   * @param date The <code>Date</code> instance
   *
   * @return The date in string format
   */
  public static String date2String(final Date date) {
    String result = "";
    // A zero date is treated like null and gives "".
    if (date != null && !date.isZero()) {
      result = Locale.getFormattedDate(date, "yyyyMMdd");
    }
    return result;
  }

  /**
   * Returns date format from the property file for the norvora standard
   * <code>Date</code>.
   *
   * @return date formate
   */
  public static DateFormat getDateFormat() {
    // An empty or missing date format property falls back to "M/dd/yyyy", so 5 March 2024 shows as
    // "3/05/2024".
    String format = Date.kDateFormatFromProps;
    // The program locale string is passed as the language argument of java.util.Locale.
    final java.util.Locale locale =
      new java.util.Locale(TransactionInfo.getProgramLocale());
    if (format == null || "".equals(format)) {
      format = "M/dd/yyyy";
    }
    // A new formatter is returned per call, so a caller may keep or configure it without affecting
    // others.
    final SimpleDateFormat dateFormat =
      new SimpleDateFormat(format, locale);
    return dateFormat;
  }

  /**
   * Date to a string of specific format.
   *
   * @return date in ISO format.
   */
  public static String getISOString(final Date date) {
    // Unlike date2String, there is no null or zero check here, and the result for those is
    // whatever Locale.getFormattedDate gives.
    return Locale.getFormattedDate(date, "yyyyMMdd");
  }

  /**
   * Date to a string of specific format.
   *
   * @return date in "M/d/yyyy" format.
   */
  public static String formatDate(final Date date) {
    // Month and day are not padded, so 5 March 2024 gives "3/5/2024", unlike the "3/05/2024" of
    // the getDateFormat fallback.
    return Locale.getFormattedDate(date, "M/d/yyyy");
  }

}
