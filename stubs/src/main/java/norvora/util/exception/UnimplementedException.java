/*
 * Stand-in for the platform's class norvora.util.exception.UnimplementedException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Raised when the operation is not implemented.
 */
public class UnimplementedException extends AppRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the error with the platform's message for it.
   */
  public UnimplementedException() {
    super(INFRASTRUCTURE.ID_UNIMPLEMENTED);
  }

  /**
   * Creates the error with a message of its own.
   *
   * @param catEntry the message.
   */
  public UnimplementedException(final CatEntry catEntry) {
    super(catEntry);
  }
}
