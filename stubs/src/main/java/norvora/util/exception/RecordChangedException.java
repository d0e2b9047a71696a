/*
 * Stand-in for the platform's class norvora.util.exception.RecordChangedException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when the record was changed by another user.
 */
public class RecordChangedException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the error with the platform's message for it.
   */
  public RecordChangedException() {
    super(INFRASTRUCTURE.ID_RECORD_CHANGED);
  }

  /**
   * Creates the error with a message of its own.
   *
   * @param catEntry the message.
   */
  public RecordChangedException(final CatEntry catEntry) {
    super(catEntry);
  }
}
