package norvora.cerruleset.generator.ruleitem.impl;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression arguments
 */
public class Expression_Arguments extends AbstractContainerRuleItem
    implements Expression, RuleItemConstant {

  /**
   * Construct an instance of this rule item.
   *
   * @param expressions
   *          List<Expression>
   */
  public Expression_Arguments(List<Expression> expressions) {

    // Argument order follows list order, so the emitted arguments match the call's parameter
    // order.
    for (Expression expression : expressions) {
      super.add(expression);
    }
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

    Element arguments = doc.createElement(KArgumentsElement);

    return arguments;
  }

}
