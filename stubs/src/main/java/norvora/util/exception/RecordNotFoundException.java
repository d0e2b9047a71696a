/*
 * Stand-in for the platform's class norvora.util.exception.RecordNotFoundException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when no record was found.
 */
public class RecordNotFoundException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the error with the platform's message for it.
   */
  public RecordNotFoundException() {
    super(INFRASTRUCTURE.ID_RECORD_NOT_FOUND);
  }

  /**
   * Creates the error with a message of its own.
   *
   * @param catEntry the message.
   */
  public RecordNotFoundException(final CatEntry catEntry) {
    super(catEntry);
  }
}
