/*
 * Stand-in for the platform's class norvora.creole.execution.RuleObject.
 */
package norvora.creole.execution;

import java.util.HashMap;
import java.util.Map;

import norvora.creole.execution.session.Session;
import norvora.creole.message.CREOLERULESET;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.ruleitem.RuleClass;
import norvora.util.exception.AppRuntimeException;

/**
 * An instance of a rule class in a session, which holds a value for each
 * attribute of its rule class.
 */
public final class RuleObject {

  private final Session session;

  private final RuleClass ruleClass;

  private final Map<String, AttributeValue> attributeValues = new HashMap<>();

  /**
   * Creates a rule object.
   *
   * @param session the session it belongs to.
   * @param ruleClass its rule class.
   */
  public RuleObject(final Session session, final RuleClass ruleClass) {

    this.session = session;
    this.ruleClass = ruleClass;
  }

  /**
   * @return the rule class of the rule object.
   */
  public RuleClass getRuleClass() {
    return ruleClass;
  }

  /**
   * @return the session the rule object belongs to.
   */
  public Session getSession() {
    return session;
  }

  /**
   * Returns the value of an attribute of the rule object.
   *
   * @param attributeName the name of the attribute, which the rule class
   * declares or inherits.
   * @return the attribute's value.
   */
  public AttributeValue getAttributeValue(final String attributeName) {

    AttributeValue attributeValue = attributeValues.get(attributeName);

    if (attributeValue == null) {
      final RuleAttribute definition = ruleClass.getAttribute(attributeName);

      if (definition == null) {
        throw new AppRuntimeException(CREOLERULESET.ERR_ATTRIBUTE_NOT_FOUND)
          .arg(ruleClass.name()).arg(attributeName);
      }
      attributeValue = new AttributeValue(this, definition);
      attributeValues.put(attributeName, attributeValue);
    }
    return attributeValue;
  }
}
