/*
 * Stand-in for the platform's class norvora.util.exception.MultipleRecordException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when more than one record was found.
 */
public class MultipleRecordException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the error with the platform's message for it.
   */
  public MultipleRecordException() {
    super(INFRASTRUCTURE.ID_MULTIPLE_RECORD);
  }

  /**
   * Creates the error with a message of its own.
   *
   * @param catEntry the message.
   */
  public MultipleRecordException(final CatEntry catEntry) {
    super(catEntry);
  }
}
