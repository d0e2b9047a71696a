/*
 * Stand-in for the platform's class norvora.creole.execution.session.Session_Factory.
 */
package norvora.creole.execution.session;

import norvora.creole.storage.DataStorage;

/**
 * Creates sessions of the rules engine.
 */
public final class Session_Factory {

  private static final Session_Factory kFactory = new Session_Factory();

  private Session_Factory() {
  }

  /**
   * @return the factory.
   */
  public static Session_Factory getFactory() {
    return kFactory;
  }

  /**
   * Creates a session.
   *
   * @param recalculationStrategy what may happen to values already used.
   * @param dataStorage where the session's rule objects are kept.
   * @return the new session.
   */
  public Session newInstance(
    final RecalculationsProhibited recalculationStrategy,
    final DataStorage dataStorage) {

    return new Session(recalculationStrategy, dataStorage);
  }
}
