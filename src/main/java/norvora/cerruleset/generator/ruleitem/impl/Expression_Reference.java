package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression reference.
 */
public class Expression_Reference extends AbstractContainerRuleItem
    implements Expression, RuleItemConstant {

  /**
   * Attribute element
   */
  private final String attributeValue;

  /**
   * Construct an instance of this rule item.
   *
   * @param attributeValue
   *          String
   */
  public Expression_Reference(String attributeValue) {

    this.attributeValue = attributeValue;
  }

  /**
   *
   * Construct an instance of this rule item.
   *
   * @param attributeValue
   *          String
   * @param expression
   *          The expression
   */
  public Expression_Reference(String attributeValue, Expression expression) {

    this.attributeValue = attributeValue;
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
  public Element generateContainerElement(Document doc) {

    Element referenceElement = doc.createElement(kReference);

    referenceElement.setAttribute(kAttribute, attributeValue);

    return referenceElement;
  }

}
