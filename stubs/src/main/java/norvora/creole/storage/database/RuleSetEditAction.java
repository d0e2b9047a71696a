/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetEditAction.
 */
package norvora.creole.storage.database;

import norvora.creole.database.impl.CREOLERuleSetSnapshotAdapter;
import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.util.type.Blob;

/**
 * A stored rule set edit action: a change to a rule set, being edited until
 * it is published.
 */
public final class RuleSetEditAction {

  private final CREOLERuleSetEditActionDtls dtls;

  /**
   * Wraps a stored edit action.
   *
   * @param dtls the edit action.
   */
  RuleSetEditAction(final CREOLERuleSetEditActionDtls dtls) {
    this.dtls = dtls;
  }

  /**
   * @return the identifier of the edit action.
   */
  public long getID() {
    return dtls.creoleRuleSetEditActionID;
  }

  /**
   * @return the XML definition the edit action gives the rule set.
   */
  public Blob getRuleSetDefinition() {
    return dtls.ruleSetDefinition;
  }

  /**
   * @return the snapshot of the published rule set the edit action was
   * started from, or null where it was started from none.
   */
  public RuleSetSnapshotStorage getRuleSetSnapshot() {

    if (dtls.creoleRuleSetSnapshotID == 0) {
      return null;
    }
    return new RuleSetSnapshotStorage(new CREOLERuleSetSnapshotAdapter().read(
      dtls.creoleRuleSetSnapshotID));
  }

  /**
   * @return the edit action as stored.
   */
  CREOLERuleSetEditActionDtls getDtls() {
    return dtls;
  }
}
