/*
 * Stand-in for the platform's class norvora.util.exception.DateConversionException.
 */
package norvora.util.exception;

import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when a text cannot be read as a date.
 */
public class DateConversionException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the error for the text that could not be read.
   *
   * @param text the text.
   */
  public DateConversionException(final String text) {

    super(INFRASTRUCTURE.ID_DATE_CONVERSION);
    arg(text);
  }
}
