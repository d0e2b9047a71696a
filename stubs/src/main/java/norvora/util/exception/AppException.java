/*
 * Stand-in for the platform's class norvora.util.exception.AppException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;

/**
 * An application error: a catalogue message with its arguments.
 */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  private final LocalisableString message;

  private boolean loggable;

  /**
   * Creates the error.
   *
   * @param catEntry the message.
   */
  public AppException(final CatEntry catEntry) {

    super(catEntry == null ? null : catEntry.toString());
    message = new LocalisableString(catEntry);
  }

  /**
   * Creates the error from its cause.
   *
   * @param catEntry the message.
   * @param cause the cause.
   */
  public AppException(final CatEntry catEntry, final Throwable cause) {

    super(catEntry == null ? null : catEntry.toString(), cause);
    message = new LocalisableString(catEntry);
  }

  /**
   * Adds the next argument of the message.
   *
   * @param arg the argument.
   * @return this error.
   */
  public AppException arg(final Object arg) {

    message.arg(arg);
    return this;
  }

  /**
   * Sets whether the server logs the error when it ends an operation.
   *
   * @param isLoggable whether it is logged.
   */
  public void setLoggable(final boolean isLoggable) {
    loggable = isLoggable;
  }

  /**
   * @return the catalogue entry.
   */
  public CatEntry getCatEntry() {
    return message.getCatEntry();
  }

  /**
   * @return the message with its arguments.
   */
  public LocalisableString getLocalisableString() {
    return message;
  }

  @Override
  public String getMessage() {
    return message.getCatEntry() == null ? String.valueOf(super.getMessage())
      : message.getMessage();
  }

  /**
   * Returns the message's text in the locale given.
   *
   * @param locale the locale.
   * @return the text.
   */
  public String getMessage(final String locale) {
    return getMessage();
  }

  @Override
  public String getLocalizedMessage() {
    return getMessage();
  }

  /**
   * Tells whether the error is of a catalogue entry; other than a catalogue
   * entry, only the error itself is equal to it.
   *
   * @param other a catalogue entry, or any object.
   * @return whether the error is of that entry, or is that object.
   */
  @Override
  public boolean equals(final Object other) {
    return other instanceof CatEntry ? other.equals(getCatEntry())
      : super.equals(other);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
