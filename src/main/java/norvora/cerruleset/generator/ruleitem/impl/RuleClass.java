package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for rule class.
 */
public class RuleClass extends AbstractContainerRuleItem
    implements RuleItemConstant {

  /**
   * this name attribute of the rule class
   */
  private final String name;

  /**
   * the super class of this rule class
   */
  private final norvora.creole.ruleitem.RuleClass   superClass;

  /**
   * Construct an instance of this rule item.
   *
   * @param name
   *          name of the rule class
   * @param superClass
   *          super class of the rule class
   */
  public RuleClass(String name, norvora.creole.ruleitem.RuleClass superClass) {

    this.name = name;
    this.superClass = superClass;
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

    Element ruleClass = doc.createElement(kRuleClassElement);

    ruleClass.setAttribute(kRuleClassNameAttribute, name);

    // The extends and extendsRuleSet attributes are written together or not at all.
    if (this.superClass != null) {

      ruleClass.setAttribute(kExtendsAttribute, this.superClass.name());
      ruleClass.setAttribute(kExtendsRuleSetAttribute,
          this.superClass.owningRuleSet().name());

    }

    return ruleClass;
  }

  /**
   * Add an attribute to this rule class.
   *
   * @param attribute
   *          the attribute.
   */
  public void addAttribute(RuleItem attribute) {

    super.add(attribute);
  }
}
