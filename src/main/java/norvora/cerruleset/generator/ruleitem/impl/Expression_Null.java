package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extion points for Expression null, this point
 * will only generate attributes for the missing tag null
 */
public class Expression_Null implements Expression, RuleItemConstant {

  /**
   * Construct the XML element
   *
   * @param doc
   *          Document
   * @return Element
   */
  @Override
  public Element xmlElement(Document doc) {

    Element nullElement = doc.createElement(kNullElement);

    return nullElement;
  }

}
