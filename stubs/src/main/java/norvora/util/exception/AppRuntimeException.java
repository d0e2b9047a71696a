/*
 * Stand-in for the platform's class norvora.util.exception.AppRuntimeException.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;

/**
 * An unchecked application error: an application error (AppException) made
 * unchecked, or another exception that caused it.
 */
public class AppRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final AppException appException;

  /**
   * Wraps an exception; an application error wrapped is the error's own.
   *
   * @param cause the cause.
   */
  public AppRuntimeException(final Throwable cause) {

    super(cause);
    appException = cause instanceof AppException ? (AppException) cause
      : null;
  }

  /**
   * Creates the error for a message.
   *
   * @param catEntry the message.
   */
  public AppRuntimeException(final CatEntry catEntry) {
    this(new AppException(catEntry));
  }

  /**
   * Creates the error for a message and its cause.
   *
   * @param catEntry the message.
   * @param cause the cause.
   */
  public AppRuntimeException(final CatEntry catEntry, final Throwable cause) {
    this(new AppException(catEntry, cause));
  }

  /**
   * Adds the next argument of the message.
   *
   * @param arg the argument.
   * @return this error.
   */
  public AppRuntimeException arg(final Object arg) {

    if (appException != null) {
      appException.arg(arg);
    }
    return this;
  }

  /**
   * @return the application error this error makes unchecked, or null where
   * it wraps another exception.
   */
  public AppException getAppException() {
    return appException;
  }

  /**
   * @return the catalogue entry, or null where another exception is wrapped.
   */
  public CatEntry getCatEntry() {
    return appException == null ? null : appException.getCatEntry();
  }

  @Override
  public String getMessage() {

    if (appException != null) {
      return appException.getMessage();
    }
    return getCause() == null ? super.getMessage() : getCause().getMessage();
  }

  /**
   * Returns the error's text in a locale; the catalogues hold English text
   * only.
   *
   * @param locale the locale.
   * @return the text.
   */
  public String getMessage(final String locale) {
    return getMessage();
  }
}
