package norvora.dynamicevidence.facade.impl;

import norvora.util.transaction.TransactionInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * The base of the tests that each run in a transaction of their own that is
 * undone.
 */
public abstract class InTransaction {

  /**
   * Begins the test's transaction.
   */
  @BeforeEach
  protected void beginTransaction() {
    // Each test runs in its own transaction.
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  /**
   * Undoes the test's transaction.
   */
  @AfterEach
  protected void endTransaction() {
    // Ending with false undoes the test's changes, so tests never see each other's records.
    TransactionInfo.end(false);
  }
}
