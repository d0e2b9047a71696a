/*
 * Stand-in for the platform's class norvora.util.exception.InformationalException.
 */
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Fails an operation with the error messages gathered by the informational
 * manager.
 */
public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;

  private final List<InformationalElement> elements;

  /**
   * Creates the exception with no messages.
   */
  public InformationalException() {
    this(new ArrayList<>());
  }

  /**
   * Creates the exception for the messages given.
   *
   * @param elements the messages.
   */
  public InformationalException(final List<InformationalElement> elements) {

    super();
    this.elements = new ArrayList<>(elements);
  }

  /**
   * @return the messages that failed the operation.
   */
  public List<InformationalElement> getElements() {
    return elements;
  }

  @Override
  public String getMessage() {

    final StringBuilder text = new StringBuilder();

    for (final InformationalElement element : elements) {
      if (text.length() > 0) {
        text.append(System.lineSeparator());
      }
      text.append(element.getMessage());
    }
    return text.toString();
  }

  @Override
  public String getLocalizedMessage() {
    return getMessage();
  }
}
