package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression strings.
 */
public class Expression_String implements Expression, RuleItemConstant {

  /**
   * The name of this expression
   */
  private final String logicalName;

  /**
   * Expression string constructor.
   *
   * @param name
   *          The name of the expression
   */
  public Expression_String(String name) {

    this.logicalName = name;
  }

  /**
   * Construct the XML element
   *
   * @param doc
   *          Document
   * @return Element
   *
   */
  @Override
  public Element xmlElement(Document doc) {

    Element element = doc.createElement(kStringElement);
    element.setAttribute(kValueAttribute, logicalName);

    return element;
  }
}
