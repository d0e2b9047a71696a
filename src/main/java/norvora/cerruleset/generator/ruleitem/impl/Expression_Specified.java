package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions points for Expression Specified, this
 * point will only generate Specified element
 */
public class Expression_Specified implements Expression, RuleItemConstant {

  /**
   * Construct the XML element
   *
   * @param doc
   *          Document
   * @return Element
   */
  @Override
  public Element xmlElement(Document doc) {

    Element specifiedElement = doc.createElement(kSpecified);

    return specifiedElement;
  }
}
