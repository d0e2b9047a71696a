/*
 * Stand-in for the platform's class norvora.util.exception.DatabaseException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when a database operation failed.
 */
public class DatabaseException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the error with the platform's message for it.
   */
  public DatabaseException() {
    super(INFRASTRUCTURE.ID_DATABASE);
  }

  /**
   * Creates the error with a message of its own.
   *
   * @param catEntry the message.
   */
  public DatabaseException(final CatEntry catEntry) {
    super(catEntry);
  }
}
