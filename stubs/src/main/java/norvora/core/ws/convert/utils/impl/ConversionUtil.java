/*
 * Stand-in for the platform's class norvora.core.ws.convert.utils.impl.ConversionUtil.
 */
package norvora.core.ws.convert.utils.impl;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

/**
 * Converts the values of web service messages into the platform's types.
 */
public class ConversionUtil {

  private static final int kDateLength = 8;

  /**
   * Reads a date-time written as XML Schema writes it (yyyy-MM-ddTHH:mm:ss),
   * as yyyyMMddTHHmmss, or as milliseconds since 1970 began.
   *
   * @param value the text.
   * @return the date-time; the zero date-time for an empty text.
   */
  public DateTime toDateTime(final String value) {

    final String text = value.trim();

    if (text.length() > kDateLength && text.chars().allMatch(
      Character::isDigit)) {
      return new DateTime(Long.parseLong(text));
    }
    return DateTime.getDateTime(text);
  }

  /**
   * Reads a date written yyyy-MM-dd or yyyyMMdd.
   *
   * @param value the text.
   * @return the date; the zero date for an empty text.
   */
  public Date toNorvoraDate(final String value) {
    return Date.getDate(value);
  }

  /**
   * Reads an amount written as a decimal number.
   *
   * @param value the text, such as 12.50.
   * @return the amount; zero for an empty text.
   */
  public Money toMoney(final String value) {
    return value.trim().isEmpty() ? Money.kZeroMoney : new Money(value);
  }
}
