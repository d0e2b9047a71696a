/*
 * Stand-in for the platform's interface norvora.creole.execution.session.RuleObjectFactory.
 */
package norvora.creole.execution.session;

import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;

/**
 * Makes the rule objects of a session.
 */
public interface RuleObjectFactory {

  /**
   * Creates a rule object.
   *
   * @param session the session it belongs to.
   * @param ruleClass its rule class.
   * @return the new rule object.
   */
  RuleObject createRuleObject(Session session, RuleClass ruleClass);
}
