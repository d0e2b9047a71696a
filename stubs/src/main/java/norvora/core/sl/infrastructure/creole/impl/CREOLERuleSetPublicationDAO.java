/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.creole.impl.CREOLERuleSetPublicationDAO.
 */
package norvora.core.sl.infrastructure.creole.impl;

import java.util.List;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.creole.storage.database.RuleSetEditAction;
import norvora.creole.storage.database.RuleSetEditingManager;

/**
 * Creates the publications of CER rule set edit actions.
 */
@Singleton
public class CREOLERuleSetPublicationDAO {

  @Inject
  private Provider<RuleSetEditingManager> editingManager;

  /**
   * Creates a publication of some edit actions.
   *
   * @param editActions the edit actions.
   * @return the publication, ready to publish.
   */
  public CREOLERuleSetPublication newStoredInstance(
    final List<RuleSetEditAction> editActions) {
    return new CREOLERuleSetPublication(editingManager.get(), editActions);
  }
}
