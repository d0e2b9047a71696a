package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression create model.
 */
public class Expression_Create extends AbstractContainerRuleItem
    implements Expression, RuleItemConstant {

  /** Unique name of the rule class */
  private final String ruleClassName;
  /** Unique name of the rule set */
  private final String ruleSetName;

  /**
   * Construct an instance of this rule item.
   *
   * @param expression
   *          Expression
   * @param ruleClass
   *          the unique name of the rule class
   * @param ruleSet
   *          the unique name of the rule set
   */
  public Expression_Create(Expression expression, String ruleClass,
      String ruleSet) {

    ruleClassName = ruleClass;
    this.ruleSetName = ruleSet;
    super.add(expression);
  }

  /**
   * Construct an instance of this rule item.
   *
   * @param ruleClass
   *          the unique name of the rule class
   * @param ruleSet
   *          the unique name of the rule set
   */
  public Expression_Create(String ruleClass, String ruleSet) {

    ruleClassName = ruleClass;
    this.ruleSetName = ruleSet;
  }

  /**
   * Construct an instance of this rule item.
   *
   * @param ruleClass
   *          the rule class to be used in this instance.
   */
  public Expression_Create(norvora.creole.ruleitem.RuleClass ruleClass) {
    ruleClassName = ruleClass.name();
    ruleSetName = ruleClass.owningRuleSet().name();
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

    Element create = doc.createElement(kCreate);

    // The rule class name is written under kRuleClassNameAttribute and the rule set under
    // kRuleSetName.
    create.setAttribute(kRuleClassNameAttribute, ruleClassName);
    create.setAttribute(kRuleSetName, this.ruleSetName);

    return create;
  }

}
