package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Model implementation for <tt>codetableentry</tt> pattern.
 *
 */
public class CodetableEntryType implements Type, RuleItemConstant {

  private final String tableName;

  /**
   * Construct an instance of this rule item.
   *
   * @param tableName
   *          name of the code table
   */
  public CodetableEntryType(String tableName) {
    this.tableName = tableName;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.cerruleset.generator.ruleitem.impl.RuleItem#xmlElement(org.w3c.dom
   * .Document)
   */
  @Override
  public Element xmlElement(Document doc) {
    Element definition = doc.createElement(RuleItemConstant.kCodeTableTypeElement);
    // The table attribute is set on every call, with no check of tableName.
    definition.setAttribute(RuleItemConstant.kTableAttribute, tableName);
    return definition;
  }

}
