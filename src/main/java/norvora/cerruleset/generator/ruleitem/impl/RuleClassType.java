package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extension point for rule class type.
 */
public class RuleClassType implements Type, RuleItemConstant {

  /** Name of the rule class */
  private String ruleClassName;
  /** Unique name for rule set */
  private String ruleSetName;

  /** Rule class */
  private norvora.creole.ruleitem.RuleClass ruleClass;

  /**
   * @param ruleClassName
   *          name of the rule class
   * @param ruleSetName
   *          name of the rule set
   */
  public RuleClassType(String ruleClassName,
      final String ruleSetName) {

    this.ruleClassName = ruleClassName;
    this.ruleSetName = ruleSetName;
  }

  /**
   * @param ruleClass
   *          the rule class
   */
  public RuleClassType(norvora.creole.ruleitem.RuleClass ruleClass) {

    this.ruleClass = ruleClass;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.cerruleset.generator.ruleitem.impl.RuleItem#xmlElement(org.w3c.dom
   * .Document)
   */
  @Override
  public Element xmlElement(Document doc) {

    Element ruleClassElement = doc.createElement(kRuleClassTypeElement);

    // check that rule class has been passed in
    if (this.ruleClass != null) {
      ruleClassElement.setAttribute(kName, ruleClass.name());
      ruleClassElement.setAttribute(kRuleSetName,
          this.ruleClass.owningRuleSet().name());
    } else {
      ruleClassElement.setAttribute(kName, ruleClassName);
      ruleClassElement.setAttribute(kRuleSetName, this.ruleSetName);
    }
    return ruleClassElement;
  }

}
