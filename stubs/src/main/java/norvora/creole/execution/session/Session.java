/*
 * Stand-in for the platform's class norvora.creole.execution.session.Session.
 */
package norvora.creole.execution.session;

import java.util.List;

import norvora.creole.execution.RuleObject;
import norvora.creole.message.CREOLERULESET;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;
import norvora.util.exception.AppRuntimeException;

/**
 * A session of the rules engine: it creates rule objects, through its data
 * storage, and holds them for as long as it is used.
 */
public final class Session {

  private final RecalculationsProhibited recalculationStrategy;

  private final DataStorage dataStorage;

  /**
   * Creates a session.
   *
   * @param recalculationStrategy what may happen to values already used.
   * @param dataStorage where the session's rule objects are kept.
   */
  Session(final RecalculationsProhibited recalculationStrategy,
    final DataStorage dataStorage) {

    this.recalculationStrategy = recalculationStrategy;
    this.dataStorage = dataStorage;
  }

  /**
   * @return the recalculation strategy of the session.
   */
  public RecalculationsProhibited getRecalculationStrategy() {
    return recalculationStrategy;
  }

  /**
   * Creates a rule object of a rule class that takes no initialization
   * arguments.
   *
   * @param ruleClass the rule class.
   * @return the new rule object.
   */
  public RuleObject createRuleObject(final RuleClass ruleClass) {
    return createRuleObject(ruleClass, new Object[0]);
  }

  /**
   * Creates a rule object and specifies the values of its initialization
   * attributes.
   *
   * @param ruleClass the rule class.
   * @param initializationArguments the values of the rule class's
   * initialization attributes, in order.
   * @return the new rule object.
   */
  public RuleObject createRuleObject(final RuleClass ruleClass,
    final Object[] initializationArguments) {

    final List<RuleAttribute> initializationAttributes =
      ruleClass.initializationAttributes();

    if (initializationAttributes.size() != initializationArguments.length) {
      throw new AppRuntimeException(
        CREOLERULESET.ERR_INITIALIZATION_ARGUMENTS).arg(ruleClass.name())
          .arg(initializationAttributes.size())
          .arg(initializationArguments.length);
    }
    final RuleObject ruleObject = dataStorage.createRuleObject(this,
      ruleClass);

    for (int i = 0; i < initializationArguments.length; i++) {
      ruleObject.getAttributeValue(initializationAttributes.get(i).name())
        .specifyValue(initializationArguments[i]);
    }
    return ruleObject;
  }
}
