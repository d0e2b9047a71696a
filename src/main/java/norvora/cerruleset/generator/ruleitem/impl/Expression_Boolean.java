package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Boolean, this point will
 * only generate generate attributes for the missing tag Boolean
 */
public class Expression_Boolean
    implements Expression, RuleItemConstant {

  /**
   * Construct the XML element
   *
   * @param doc
   *          Document
   * @return Element
   */
  @Override
  public Element xmlElement(Document doc) {

    Element booleanElement = doc.createElement(kBoolean);

    return booleanElement;
  }

}
