/*
 * Stand-in for the platform's interface norvora.creole.storage.DataStorage.
 */
package norvora.creole.storage;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;

/**
 * Where the rule objects of a session are kept.
 */
public interface DataStorage {

  /**
   * Creates a rule object kept in this storage.
   *
   * @param session the session it belongs to.
   * @param ruleClass its rule class.
   * @return the new rule object.
   */
  RuleObject createRuleObject(Session session, RuleClass ruleClass);
}
