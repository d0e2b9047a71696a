/*
 * Stand-in for the platform's class norvora.creole.database.fact.CREOLERuleSetEditActionFactory.
 */
package norvora.creole.database.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Makes instances of the entity of rule set edit actions.
 */
public final class CREOLERuleSetEditActionFactory extends
  norvora.creole.database.impl.CREOLERuleSetEditAction {

  private CREOLERuleSetEditActionFactory() {
  }

  /**
   * Creates an instance of the entity.
   *
   * @return the instance.
   */
  public static norvora.creole.database.intf.CREOLERuleSetEditAction
    newInstance() {

    norvora.creole.database.intf.CREOLERuleSetEditAction result =
      (norvora.creole.database.intf.CREOLERuleSetEditAction) ProcessFactory
        .getInstance(
          norvora.creole.database.intf.CREOLERuleSetEditAction.class);

    if (result == null) {
      result = (norvora.creole.database.intf.CREOLERuleSetEditAction)
        ProcessFactory.useInstance(new CREOLERuleSetEditActionFactory());
    }
    return result;
  }
}
