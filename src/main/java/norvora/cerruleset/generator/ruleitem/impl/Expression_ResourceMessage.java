package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression resource
 * message.
 */
public class Expression_ResourceMessage extends AbstractContainerRuleItem
    implements Expression, RuleItemConstant {

  /** Resource message text */
  private final String keyValue;
  /** Resource bundle */
  private final String resourceBundle;

  /**
   * Construct an instance of this rule item.
   *
   * @param key
   *          Resource message text
   * @param resourceBundle
   *          Resource bundle
   * @param expression
   *          Expression
   */
  public Expression_ResourceMessage(String key, final String resourceBundle,
      Expression expression) {

    this.keyValue = key;
    this.resourceBundle = resourceBundle;
    super.add(expression);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.cerruleset.generator.ruleitem.impl.AbstractContainerRuleItem
   * #generateContainerElement(org.w3c.dom.Document)
   */
  @Override
  protected Element generateContainerElement(Document doc) {

    Element resourceElement = doc.createElement(kResourceMessage);

    // Both attributes are set on every call. Neither value is checked before use.
    resourceElement.setAttribute(kKey, keyValue);
    resourceElement.setAttribute(kResourceBundle, resourceBundle);

    return resourceElement;
  }

}
