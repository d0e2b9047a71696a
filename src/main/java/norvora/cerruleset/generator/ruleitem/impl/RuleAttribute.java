package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extension point for rule attribute.
 */
public class RuleAttribute extends AbstractContainerRuleItem
    implements RuleItemConstant {

  /**
   * name attribute of the rule attribute
   */
  private final String name;

  /**
   * A attribute without annotation.
   *
   * @param name
   *          name of the attribute
   * @param type
   *          type of the attribute
   * @param derivation
   *          the derivation for this attribute
   */
  public RuleAttribute(String name, Type type, Derivation derivation) {

    this.name = name;
    super.add(type);
    super.add(derivation);
  }

  /**
   * A attribute with annotation.
   *
   * @param name
   *          name of the attribute
   * @param annotation
   *          annotation of the attribute
   * @param type
   *          type of the attribute
   * @param derivation
   *          the derivation for this attribute
   */
  public RuleAttribute(String name, Annotation annotation, Type type,
      Derivation derivation) {

    this.name = name;
    super.add(annotation);
    super.add(type);
    super.add(derivation);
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

    Element attribute = doc.createElement(kAttributeElementName);

    attribute.setAttribute(kNameAttribute, name);

    return attribute;
  }

}
