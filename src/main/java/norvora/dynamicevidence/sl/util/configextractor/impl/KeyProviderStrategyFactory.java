package norvora.dynamicevidence.sl.util.configextractor.impl;

/**
 * <p>
 * Abstract factory interface specifying the functionality for
 * instantiating a class implementing the {@link KeyProviderStrategy}.
 * </p>
 *
 */
interface KeyProviderStrategyFactory {

  /**
   * <p>
   * Returns an implementation of the KeyProviderStrategy interface
   * for generating replacement keys.
   * </p>
   *
   * @return a Key Provider Strategy implementation
   */
  public KeyProviderStrategy getKeyProviderStrategy();

  /**
   * <p>
   * Logs information for the key replacement strategy associated with
   * this factory.
   * </p>
   */
  public void logInfoMessage();

}
