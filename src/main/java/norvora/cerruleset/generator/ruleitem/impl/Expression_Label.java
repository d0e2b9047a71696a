package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Label Exps, this point will
 * only generate generate attributes for the missing tag Label
 */
public class Expression_Label implements Expression, RuleItemConstant {

  /** The name of the label */
  private final String labelName;

  /** The ID of the label */
  private final String labelID;

  /**
   * Expression label constructor
   *
   * @param name
   *          The name of the label
   * @param label_id
   *          The ID of the label
   */
  public Expression_Label(String name, String label_id) {

    this.labelName = name;
    this.labelID = label_id;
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

    Element label = doc.createElement(kLabel);

    label.setAttribute(kNameAttribute, labelName);
    // This attribute name is a literal here rather than a constant from RuleItemConstant.
    label.setAttribute("label-id", labelID);

    return label;
  }
}
