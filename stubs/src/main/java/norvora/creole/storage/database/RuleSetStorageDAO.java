/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetStorageDAO.
 */
package norvora.creole.storage.database;

import norvora.creole.database.impl.CREOLERuleSetAdapter;
import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.util.exception.RecordNotFoundException;

/**
 * Reads the published rule sets.
 */
public final class RuleSetStorageDAO {

  private final CREOLERuleSetAdapter ruleSetAdapter =
    new CREOLERuleSetAdapter();

  /**
   * Reads a published rule set by its name.
   *
   * @param name the name of the rule set.
   * @return the rule set.
   * @throws RecordNotFoundException where no rule set of that name is
   * published.
   */
  public RuleSetStorage readBy(final String name) {

    final CREOLERuleSetDtls dtls = ruleSetAdapter.readByName(name);

    if (dtls == null) {
      throw new RecordNotFoundException();
    }
    return new RuleSetStorage(dtls);
  }
}
