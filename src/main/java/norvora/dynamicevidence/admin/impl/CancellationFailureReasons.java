package norvora.dynamicevidence.admin.impl;

/**
 * Holds failure reasons of the Cancellation process.
 *
 */
public class CancellationFailureReasons {
  /**
   * This is a public mutable field. It stays null until a caller assigns it.
   */
  public String failureReasons;
}
