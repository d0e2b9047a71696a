/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetEditActionDAO.
 */
package norvora.creole.storage.database;

import java.util.LinkedHashSet;
import java.util.Set;

import norvora.creole.database.fact.CREOLERuleSetEditActionFactory;
import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.creole.database.struct.CREOLERuleSetEditActionKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Reads the stored rule set edit actions.
 */
public final class RuleSetEditActionDAO {

  /**
   * Reads an edit action.
   *
   * @param ruleSetEditActionID the identifier of the edit action.
   * @return the edit action.
   * @throws norvora.util.exception.RecordNotFoundException where there is
   * none.
   */
  public RuleSetEditAction get(final long ruleSetEditActionID) {

    final CREOLERuleSetEditActionKey key = new CREOLERuleSetEditActionKey();

    key.creoleRuleSetEditActionID = ruleSetEditActionID;
    try {
      return new RuleSetEditAction(CREOLERuleSetEditActionFactory.newInstance()
        .read(key));
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads all edit actions.
   *
   * @return the edit actions, in the order they were created.
   */
  public Set<RuleSetEditAction> readAll() {

    final Set<RuleSetEditAction> editActions = new LinkedHashSet<>();

    try {
      for (final CREOLERuleSetEditActionDtls dtls
        : CREOLERuleSetEditActionFactory.newInstance().readAll().dtls) {
        editActions.add(new RuleSetEditAction(dtls));
      }
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
    return editActions;
  }
}
