/*
 * Stand-in for the platform's class norvora.creole.execution.AttributeValue.
 */
package norvora.creole.execution;

import norvora.creole.calculator.CalculationException;
import norvora.creole.message.CREOLERULESET;
import norvora.creole.ruleitem.RuleAttribute;

/**
 * The value of one attribute of a rule object. The engine does not work out
 * derivations: an attribute has the value specified for it.
 */
public final class AttributeValue {

  private final RuleObject ruleObject;

  private final RuleAttribute definition;

  private Object value;

  private boolean specified;

  private boolean used;

  /**
   * Creates the value of an attribute, with no value specified yet.
   *
   * @param ruleObject the rule object.
   * @param definition the attribute.
   */
  AttributeValue(final RuleObject ruleObject, final RuleAttribute definition) {

    this.ruleObject = ruleObject;
    this.definition = definition;
  }

  /**
   * @return the attribute this is the value of.
   */
  public RuleAttribute definition() {
    return definition;
  }

  /**
   * Returns the value.
   *
   * @return the value specified for the attribute.
   * @throws CalculationException where no value has been specified.
   */
  public Object getValue() {

    if (!specified) {
      final CalculationException exception = new CalculationException(
        CREOLERULESET.ERR_ATTRIBUTE_VALUE_NOT_SPECIFIED);

      exception.arg(definition.name()).arg(ruleObject.getRuleClass().name());
      throw exception;
    }
    used = true;
    return value;
  }

  /**
   * Specifies the value, as the session's recalculation strategy allows.
   *
   * @param newValue the value; null for no value.
   */
  public void specifyValue(final Object newValue) {

    ruleObject.getSession().getRecalculationStrategy().checkValueChange(this);
    value = newValue;
    specified = true;
  }

  /**
   * @return whether the value has been read.
   */
  public boolean isUsed() {
    return used;
  }
}
