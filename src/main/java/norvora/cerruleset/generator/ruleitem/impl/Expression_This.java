package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression This
 */
public class Expression_This implements Expression, RuleItemConstant {

  /**
   * Expression this constructor
   */
  public Expression_This() {

  }

  /**
   * Construct the XML element
   *
   * @param doc
   *          Document
   * @return Element
   */
  @Override
  public Element xmlElement(Document doc) {

    Element element = doc.createElement(KThisElement);

    return element;
  }

}
