/*
 * Stand-in for the platform's class norvora.util.exception.InformationalElement.
 */
package norvora.util.exception;

import java.io.Serializable;

/**
 * One message held by the informational manager: its text, the field it is
 * about and its severity.
 */
public class InformationalElement implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The severity of a message.
   */
  public enum InformationalType {
    /** An error: the operation fails when the manager is asked to. */
    kError,
    /** An error that fails the operation at once. */
    kFatalError,
    /** A warning: the operation goes on. */
    kWarning,
    /** Information only. */
    kInformational
  }

  private final LocalisableString message;

  private final String fieldName;

  private final InformationalType informationalType;

  /**
   * Creates the element.
   *
   * @param message the message.
   * @param fieldName the field it is about, or "".
   * @param informationalType its severity.
   */
  public InformationalElement(final LocalisableString message,
    final String fieldName, final InformationalType informationalType) {

    this.message = message;
    this.fieldName = fieldName;
    this.informationalType = informationalType;
  }

  /**
   * @return the severity.
   */
  public InformationalType getInformationalType() {
    return informationalType;
  }

  /**
   * @return the field the message is about, or "".
   */
  public String getFieldName() {
    return fieldName;
  }

  /**
   * @return the message.
   */
  public LocalisableString getLocalisableString() {
    return message;
  }

  /**
   * @return the message's text.
   */
  public String getMessage() {
    return message.getMessage();
  }

  @Override
  public String toString() {
    return informationalType + ": " + getMessage();
  }
}
