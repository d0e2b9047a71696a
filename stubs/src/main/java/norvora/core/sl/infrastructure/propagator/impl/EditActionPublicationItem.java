/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.EditActionPublicationItem.
 */
package norvora.core.sl.infrastructure.propagator.impl;

/**
 * An edit action to publish, at the version it was read at.
 */
public class EditActionPublicationItem {

  private final RuleObjectPropagatorConfigurationEditAction editAction;

  private final int versionNo;

  /**
   * Creates the item.
   *
   * @param editAction the edit action.
   * @param versionNo the version it was read at.
   */
  public EditActionPublicationItem(
    final RuleObjectPropagatorConfigurationEditAction editAction,
    final int versionNo) {

    this.editAction = editAction;
    this.versionNo = versionNo;
  }

  /**
   * Gives the edit action.
   *
   * @return the edit action.
   */
  RuleObjectPropagatorConfigurationEditAction getEditAction() {
    return editAction;
  }

  /**
   * Gives the version the edit action was read at.
   *
   * @return the version.
   */
  int getVersionNo() {
    return versionNo;
  }
}
