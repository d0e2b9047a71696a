/*
 * Stand-in for the platform's class norvora.creole.execution.AttributeValue.
 */
package norvora.creole.execution;

import java.util.Collections;
import java.util.List;

import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.type.JavaType;
import norvora.creole.type.Type;

/**
 * The value of one attribute of a rule object. The engine does not work out
 * derivations: an attribute has the value specified for it, or else the
 * empty value of its type.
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
   * @return the value specified for the attribute; where none has been, the
   * empty value of its type: an empty list, an empty text, false, or null (no
   * date, no message, no rule object).
   */
  public Object getValue() {

    used = true;
    return specified ? value : emptyValue(definition.returnType());
  }

  /**
   * Gives the empty value of a type.
   */
  private static Object emptyValue(final Type type) {

    final Class<?> javaClass = type instanceof JavaType
      ? ((JavaType) type).getJavaClass() : Object.class;

    if (javaClass == List.class) {
      return Collections.emptyList();
    } else if (javaClass == String.class) {
      return "";
    } else if (javaClass == Boolean.class) {
      return Boolean.FALSE;
    }
    return null;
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
