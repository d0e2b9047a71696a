package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extion points for Expression related
 * succession set, this point will only generate attributes for the missing tag
 * relatedSuccessionSet
 */
public class Expression_RelatedSuccessionSet
    implements Expression, RuleItemConstant {

  /**
   * The Attribute value
   */
  private final String successionType;

  /**
   * Expression Related Succession Set constructor
   *
   * @param successionType
   *          The succession type
   */
  public Expression_RelatedSuccessionSet(String successionType) {

    this.successionType = successionType;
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

    Element relatedSuccessionSet = doc.createElement(kRelatedSuccessionSet);

    // The attribute name is a literal here rather than a constant.
    relatedSuccessionSet.setAttribute("relationship", successionType);

    return relatedSuccessionSet;
  }

}
