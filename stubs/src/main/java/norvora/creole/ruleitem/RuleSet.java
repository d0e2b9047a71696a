/*
 * Stand-in for the platform's class norvora.creole.ruleitem.RuleSet.
 */
package norvora.creole.ruleitem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import norvora.creole.message.CREOLERULESET;
import norvora.creole.storage.database.RuleSetManager;
import norvora.util.exception.AppRuntimeException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A rule set, read from its XML definition: a named set of rule classes.
 */
public final class RuleSet {

  /** The element of a rule set definition. */
  public static final String kRuleSetElement = "RuleSet";

  private final String name;

  private final Map<String, RuleClass> ruleClasses = new LinkedHashMap<>();

  private final RuleSetManager ruleSetManager;

  /**
   * Reads a rule set from its definition.
   *
   * @param ruleSetElement the RuleSet element of the definition.
   * @param ruleSetManager the manager that gives the other rule sets this
   * one refers to.
   */
  public RuleSet(final Element ruleSetElement,
    final RuleSetManager ruleSetManager) {

    if (!kRuleSetElement.equals(ruleSetElement.getTagName())) {
      throw new AppRuntimeException(
        CREOLERULESET.ERR_RULESET_DEFINITION_INVALID)
          .arg("its root element is " + ruleSetElement.getTagName()
            + ", not " + kRuleSetElement);
    }
    this.name = ruleSetElement.getAttribute("name");
    this.ruleSetManager = ruleSetManager;
    for (final Element classElement : childElements(ruleSetElement,
      RuleClass.kClassElement)) {
      final RuleClass ruleClass = new RuleClass(this, classElement);

      ruleClasses.put(ruleClass.name(), ruleClass);
    }
  }

  /**
   * @return the name of the rule set.
   */
  public String name() {
    return name;
  }

  /**
   * @return the rule classes of the rule set, in the order of its definition.
   */
  public Set<RuleClass> classes() {
    return Collections.unmodifiableSet(
      new LinkedHashSet<>(ruleClasses.values()));
  }

  /**
   * Returns a rule class of the rule set.
   *
   * @param className the name of the rule class.
   * @return the rule class, or null where the rule set has none of that name.
   */
  public RuleClass findClass(final String className) {
    return ruleClasses.get(className);
  }

  /**
   * Returns a rule class of the rule set.
   *
   * @param className the name of the rule class.
   * @return the rule class, or null where the rule set has none of that name.
   */
  public RuleClass getClass(final String className) {
    return findClass(className);
  }

  /**
   * Returns a rule class this rule set refers to, in this rule set or in
   * another.
   *
   * @param ruleSetName the name of the rule class's rule set.
   * @param className the name of the rule class.
   * @return the rule class.
   */
  RuleClass resolveClass(final String ruleSetName, final String className) {

    final RuleSet ruleSet = name.equals(ruleSetName) ? this
      : ruleSetManager.readRuleSet(ruleSetName);
    final RuleClass ruleClass = ruleSet == null ? null
      : ruleSet.findClass(className);

    if (ruleClass == null) {
      throw new AppRuntimeException(CREOLERULESET.ERR_RULECLASS_NOT_FOUND)
        .arg(className).arg(ruleSetName);
    }
    return ruleClass;
  }

  /**
   * Returns the child elements of an element that have a tag name.
   *
   * @param parent the element.
   * @param tagName the tag name, or null for all child elements.
   * @return the child elements, in document order.
   */
  static List<Element> childElements(final Element parent,
    final String tagName) {

    final List<Element> children = new ArrayList<>();
    final NodeList nodes = parent.getChildNodes();

    for (int i = 0; i < nodes.getLength(); i++) {
      final Node node = nodes.item(i);

      if (node.getNodeType() == Node.ELEMENT_NODE
        && (tagName == null || tagName.equals(node.getNodeName()))) {
        children.add((Element) node);
      }
    }
    return children;
  }
}
