/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationEditActionDAO.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO;

/**
 * Creates the edit actions of rule object propagator configurations.
 */
@Singleton
public class RuleObjectPropagatorConfigurationEditActionDAO {

  @Inject
  private LocalizableTextHandlerDAO localizableTextHandlerDAO;

  /**
   * Creates an action that creates a new configuration.
   *
   * @return the edit action, to be given a name and a document.
   */
  public RuleObjectPropagatorConfigurationEditAction newCreateAction() {
    return new RuleObjectPropagatorConfigurationEditAction(
      localizableTextHandlerDAO.newInstance(), null);
  }

  /**
   * Creates an action that removes a configuration.
   *
   * @param configuration the configuration removed.
   * @return the edit action.
   */
  public RuleObjectPropagatorConfigurationEditAction newRemoveAction(
    final RuleObjectPropagatorConfigurationAccessor configuration) {
    return new RuleObjectPropagatorConfigurationEditAction(
      localizableTextHandlerDAO.newInstance(), configuration);
  }
}
