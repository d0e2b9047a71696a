package norvora.cerruleset.generator.ruleitem.impl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes a type of Rule Item that allows for nested elements.
 */
public abstract class AbstractContainerRuleItem implements RuleItem {

  /**
   * Child order is insertion order, and xmlElement emits children in that same order.
   */
  List<RuleItem> children   = new ArrayList<RuleItem>();

  /**
   * Describes the missing XML element to be created by each sub class
   * Sub Classes can override this method with their XML element name
   *
   * @param doc
   *          Document
   * @return Element
   */
  protected abstract Element generateContainerElement(Document doc);

  /**
   * Add a Rule item as a child element
   *
   * @param child
   *          RuleItem
   */
  protected void add(RuleItem child) {

    // No null check here. A null child makes xmlElement throw NullPointerException when it reaches
    // that child.
    children.add(child);
  }

  /**
   * Generate the XML element for the missing Node
   */
  public final Element xmlElement(Document doc) {

    Element container = generateContainerElement(doc);

    for (RuleItem ruleItem : children) {
      // The same document is passed down, so every child element is owned by the document that
      // appends it.
      Element childXML = ruleItem.xmlElement(doc);
      container.appendChild(childXML);
    }

    return container;
  }

  /**
   * gets the list of nested child elements
   *
   */
  public List<RuleItem> getChildItems() {
    // Returns the backing list itself, so changes made through it alter what xmlElement emits.
    return children;
  }

}
