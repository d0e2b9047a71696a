/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetStorage.
 */
package norvora.creole.storage.database;

import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.util.persistence.GuiceWrapper;

/**
 * A published rule set, as stored.
 */
public final class RuleSetStorage {

  private final CREOLERuleSetDtls dtls;

  /**
   * Listens to rule sets being published.
   */
  public interface RuleSetStorageEvents {

    /**
     * Called when a new rule set has been published.
     *
     * @param ruleSetStorage the rule set.
     */
    void postInsert(RuleSetStorage ruleSetStorage);

    /**
     * Called when a changed rule set has been published.
     *
     * @param ruleSetStorage the rule set.
     */
    void postModify(RuleSetStorage ruleSetStorage);

    /**
     * The base of the listeners to rule set storage events: a listener gets
     * its injected members however it is created.
     */
    abstract class DefaultListener implements RuleSetStorageEvents {

      /**
       * Creates the listener and injects its members.
       */
      protected DefaultListener() {
        GuiceWrapper.getInjector().injectMembers(this);
      }
    }
  }

  /**
   * Wraps a stored rule set.
   *
   * @param dtls the rule set.
   */
  RuleSetStorage(final CREOLERuleSetDtls dtls) {
    this.dtls = dtls;
  }

  /**
   * @return the rule set as stored.
   */
  public CREOLERuleSetDtls getDtls() {
    return dtls;
  }
}
