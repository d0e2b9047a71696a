package norvora.dynamicevidence.logging.impl;

import norvora.core.impl.EnvVars;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;

import java.util.Locale;

import org.apache.logging.log4j.Logger;

/**
 * A Simple logger implementation using log4j
 */

public class DynamicEvidenceLogger {

  /**
   * The logger category this logger will use
   */
  private static final String kLoggerCategory = "Trace.DynamicEvidence";

  /*
   * Last log message for validation in tests
   */
  protected static String lastMessage;

  /*
   * Locale for string conversion of the last log message, always "en".
   */
  private static Locale testLocale = ProgramLocale.parseLocale("en");

  /**
   * Static logger to be used throughout the class.
   */
  public static final Logger kDynEvdLogger =
    Trace.getLogger(kLoggerCategory);

  /*
   * -------------------------------------------------------------------------
   * Private methods
   * -------------------------------------------------------------------------
   */

  private static boolean loggerDefault;

  static {
    // Boolean.parseBoolean gives false for "NO", so tracing is off unless the environment option
    // turns it on.
    final String defaultLog = "NO";
    loggerDefault = Boolean.parseBoolean(defaultLog);
  }

  /**
   * Check if logging should happen
   *
   * The dynamic evidence trace environment option controls whether logging
   * should happen.
   *
   * @return If true, logging should be enabled
   */
  private static boolean loggerOn() {
    // Determine whether messages should be logged
    final boolean loggerOn = Configuration
      .getBooleanProperty(EnvVars.ENV_DYNAMIC_EVIDENCE_TRACE, loggerDefault);

    // The property is read on every call, so each message checks the current setting.
    return loggerOn;
  }

  /*
   * -------------------------------------------------------------------------
   * Public methods
   * -------------------------------------------------------------------------
   */

  /**
   * Log a debug message.
   *
   * @param message The message to be logged.
   */
  public static void debug(LocalisableString message) {
    if (loggerOn()) {
      kDynEvdLogger.debug(message);
    }
    // The last message is recorded even when tracing is off, so tests can check it whatever the
    // trace option says. It is always rendered in English.
    lastMessage = message.toString(testLocale);
  }

  /**
   * Log a debug message
   *
   * @param text the message string to be logged
   */
  public static void debug(String text) {
    // This plain-text overload does not update lastMessage.
    if (loggerOn()) {
      kDynEvdLogger.debug(text);
    }
  }

  /**
   * Log a warning message.
   *
   * @param message warning message to be logged
   */
  public static void warn(LocalisableString message) {
    if (loggerOn()) {
      kDynEvdLogger.warn(message);
    }
    lastMessage = message.toString(testLocale);
  }

  /**
   * Log an error message.
   *
   * @param message The message to be logged.
   * @param t The exception to log with the message.
   */
  public static void error(LocalisableString message, Throwable t) {
    // Error messages do not check loggerOn, so they are always passed to log4j whatever the trace
    // option says.
    kDynEvdLogger.error(message, t);
    lastMessage = message.toString(testLocale);
  }

  /**
   * Log an error message.
   *
   * @param message The message to be logged.
   */
  public static void error(LocalisableString message) {
    kDynEvdLogger.error(message);
    lastMessage = message.toString(testLocale);
  }
}
