package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for derivation.
 */
public class Derivation extends AbstractContainerRuleItem
    implements RuleItemConstant {

  /**
   * Construct an instance of this rule item.
   *
   * @param expression
   *          Expression
   */
  public Derivation(Expression expression) {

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

    Element derivation = doc.createElement(kDerivationElement);

    return derivation;
  }

}
