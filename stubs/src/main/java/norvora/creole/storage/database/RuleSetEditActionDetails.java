/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetEditActionDetails.
 */
package norvora.creole.storage.database;

import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.creole.impl.CREOLE_RULESET_ACTION_TYPEEntry;
import norvora.util.type.Blob;

/**
 * The details of a rule set edit action, to read and change before they are
 * saved. They sort in the order the edit actions were created.
 */
public final class RuleSetEditActionDetails implements
  Comparable<RuleSetEditActionDetails> {

  private final CREOLERuleSetEditActionDtls dtls =
    new CREOLERuleSetEditActionDtls();

  /**
   * Takes the details of a stored edit action.
   *
   * @param ruleSetEditAction the edit action.
   */
  public RuleSetEditActionDetails(final RuleSetEditAction ruleSetEditAction) {
    dtls.assign(ruleSetEditAction.getDtls());
  }

  /**
   * @return the identifier of the edit action.
   */
  public long getRuleSetEditActionID() {
    return dtls.creoleRuleSetEditActionID;
  }

  /**
   * @return the kind of change the edit action makes.
   */
  public CREOLE_RULESET_ACTION_TYPEEntry getActionType() {
    return CREOLE_RULESET_ACTION_TYPEEntry.get(dtls.actionType);
  }

  /**
   * @return the XML definition the edit action gives the rule set.
   */
  public Blob getRuleSetDefinition() {
    return dtls.ruleSetDefinition;
  }

  /**
   * Sets the XML definition the edit action gives the rule set.
   *
   * @param ruleSetDefinition the definition.
   */
  public void setRuleSetDefinition(final Blob ruleSetDefinition) {
    dtls.ruleSetDefinition = ruleSetDefinition;
  }

  /**
   * @return the details as stored.
   */
  CREOLERuleSetEditActionDtls getDtls() {
    return dtls;
  }

  /**
   * Orders edit actions by their identifiers, which are given in the order
   * the edit actions are created.
   *
   * @param other the other details.
   * @return the order.
   */
  @Override
  public int compareTo(final RuleSetEditActionDetails other) {
    return Long.compare(getRuleSetEditActionID(),
      other.getRuleSetEditActionID());
  }
}
