package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for type.
 */
public class TypeRuleItem extends AbstractContainerRuleItem
    implements Type, RuleItemConstant {

  /**
   * Construct an instance of this rule item.
   *
   * @param type
   *          Type
   */
  public TypeRuleItem(Type type) {

    super.add(type);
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

    Element typeElement = doc.createElement(KType);

    return typeElement;
  }

}
