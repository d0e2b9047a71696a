package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the facilities of a node in the rule set XML model.
 */
public interface RuleItem {

  /**
   * Generate the XML element for the missing Node
   *
   * @param doc
   *          Document
   *
   * @return Element
   */
  public Element xmlElement(Document doc);
}
