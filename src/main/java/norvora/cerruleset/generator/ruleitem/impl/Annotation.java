package norvora.cerruleset.generator.ruleitem.impl;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for annotation.
 */
public class Annotation extends AbstractContainerRuleItem
    implements RuleItemConstant {

  /**
   * Construct an instance of this rule item.
   */
  public Annotation() {

  }

  /**
   * Construct an instance of this rule item.
   *
   * @param expression
   *          Expression
   */
  public Annotation(Expression expression) {

    super.add(expression);
  }

  /**
   * Construct an instance of this rule item.
   *
   * @param expressions
   *          List<Expression>
   */
  public Annotation(List<Expression> expressions) {

    // Expressions keep their list order as child elements.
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

    Element annotation = doc.createElement(kAnnotations);

    return annotation;
  }

}
