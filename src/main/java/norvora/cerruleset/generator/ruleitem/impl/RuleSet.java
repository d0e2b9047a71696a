package norvora.cerruleset.generator.ruleitem.impl;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for ruleset elements.
 */
public class RuleSet extends AbstractContainerRuleItem implements RuleItem {

  /**
   * Attribute element
   */
  private final String ruleSetName;

  /**
   * Construct an instance of this ruleset rule item.
   *
   * @param ruleClass
   *          RuleClass
   * @param ruleSetName
   *          name of the ruleset
   */
  public RuleSet(RuleClass ruleClass, String ruleSetName) {

    this.ruleSetName = ruleSetName;
    super.add(ruleClass);
  }

  /**
   * Construct an instance of this ruleset rule item.
   *
   * @param ruleClasses
   *          List of RuleClass
   * @param ruleSetName
   *          name of the ruleset
   */
  public RuleSet(List<RuleClass> ruleClasses, String ruleSetName) {

    this.ruleSetName = ruleSetName;
    // An empty list yields a RuleSet element with only its name attribute.
    for (RuleClass ruleClass : ruleClasses) {
      super.add(ruleClass);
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

    // The element tag comes from kRuleSetAttribute, and the set's name goes in
    // kRuleSetNameAttribute.
    Element ruleSetElement = doc.createElement(RuleItemConstant.kRuleSetAttribute);

    ruleSetElement.setAttribute(RuleItemConstant.kRuleSetNameAttribute, this.ruleSetName);

    return ruleSetElement;
  }

}
