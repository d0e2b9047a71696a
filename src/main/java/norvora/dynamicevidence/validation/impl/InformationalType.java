package norvora.dynamicevidence.validation.impl;

import norvora.creole.execution.session.Session;

/**
 * A delegating type class for InformationalElement class.
 *
 */
public enum InformationalType {

  // Warning type enum.
  WARNING, // derived from InformationalElement.InformationalType.kWarning

  // Error type enum.
  ERROR, // derived from InformationalElement.InformationalType.kError

  // Fatal Error type enum.
  FATAL_ERROR; // derived from
               // InformationalElement.InformationalType.kFatalError

  // Delegating methods to return the delegated enums.

  /**
   * Delegating method to return the WARNING delegated enum instance.
   *
   * @param session the Creole execution session.
   * @return The WARNING informational type.
   */
  public static InformationalType warning(final Session session) {

    // The session is not read, so every call returns the same constant whatever the session.
    return InformationalType.WARNING;
  }

  /**
   * Delegating method to return the ERROR delegated enum instance.
   *
   * @param session the Creole execution session.
   * @return The ERROR informational type.
   */
  public static InformationalType error(final Session session) {

    // The session is not read, so every call returns the same constant whatever the session.
    return InformationalType.ERROR;
  }

  /**
   * Delegating method to return the FATAL ERROR delegated enum instance.
   *
   * @param session the Creole execution session.
   * @return The FATAL ERROR informational type.
   */
  public static InformationalType fatalError(final Session session) {

    // The session is not read, so every call returns the same constant whatever the session.
    return InformationalType.FATAL_ERROR;
  }

}
