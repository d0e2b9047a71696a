package norvora.dynamicevidence.admin.impl;

/**
 * Holds failure reasons of the Activation process.
 *
 */
public class ActivationFailureReasons {
  /**
   * This is a public mutable field. It stays null until a caller assigns it.
   */
  public String failureReasons;
}
