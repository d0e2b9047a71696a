/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.impl.CREOLERuleSetPublication.
 */
package norvora.core.sl.infrastructure.creole.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.creole.storage.database.RuleSetEditAction;
import norvora.creole.storage.database.RuleSetEditingManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A publication of CER rule set edit actions: publishing it brings the rule
 * sets they define into force together.
 */
public class CREOLERuleSetPublication {

  private final RuleSetEditingManager editingManager;

  private final List<RuleSetEditAction> editActions;

  /**
   * Creates a publication.
   *
   * @param editingManager the rule set editing manager.
   * @param editActions the edit actions published.
   */
  CREOLERuleSetPublication(final RuleSetEditingManager editingManager,
    final List<RuleSetEditAction> editActions) {

    this.editingManager = editingManager;
    this.editActions = new ArrayList<>(editActions);
  }

  /**
   * Publishes the edit actions, once they are all valid.
   *
   * @throws AppException where an edit action cannot be published.
   * @throws InformationalException where the edit actions are not valid.
   */
  public void publish() throws AppException, InformationalException {
    editingManager.publishRuleSetEditActions(editActions);
  }
}
