/*
 * Stand-in for the platform's class norvora.creole.execution.session.InterpretedRuleObjectFactory.
 */
package norvora.creole.execution.session;

import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;

/**
 * Makes rule objects whose attributes are those of the rule class read from
 * its rule set definition.
 */
public final class InterpretedRuleObjectFactory implements RuleObjectFactory {

  /**
   * {@inheritDoc}
   */
  @Override
  public RuleObject createRuleObject(final Session session,
    final RuleClass ruleClass) {

    return new RuleObject(session, ruleClass);
  }
}
