package norvora.dynamicevidence.facade.impl;

import norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance;

import org.junit.jupiter.api.BeforeAll;

/**
 * The base of the tests that run on the maintained case: the case is set up
 * once, and each test runs in a transaction of its own that is undone.
 */
public abstract class OnMaintainedCase extends InTransaction {

  /** The maintained case. */
  protected static MaintainedCase fixture;

  /** The evidence maintenance facade. */
  protected final DynamicEvidenceMaintenance maintenance =
    MaintainedCase.maintenance();

  /**
   * Runs once before the tests of the class, so every test shares one case; JUnit needs a static
   * method here, hence the static fixture.
   */
  @BeforeAll
  static void createCase() throws Exception {
    fixture = MaintainedCase.get();
  }
}
