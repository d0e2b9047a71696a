/*
 * Stand-in for the platform's class norvora.creole.ruleitem.RuleAttribute.
 */
package norvora.creole.ruleitem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvora.creole.message.CREOLERULESET;
import norvora.creole.type.JavaType;
import norvora.creole.type.Type;
import norvora.creole.value.CodeTableItem;
import norvora.util.exception.AppRuntimeException;

import org.w3c.dom.Element;

/**
 * An attribute of a rule class: its name, the type of its values and its
 * annotations.
 */
public final class RuleAttribute {

  /** The element of an attribute in a rule class. */
  static final String kAttributeElement = "Attribute";

  private final RuleClass ruleClass;

  private final String name;

  private final Element typeElement;

  private final List<RuleItemAnnotation> annotations = new ArrayList<>();

  /**
   * Reads an attribute from its element.
   *
   * @param ruleClass the rule class that declares the attribute.
   * @param attributeElement the Attribute element.
   */
  RuleAttribute(final RuleClass ruleClass, final Element attributeElement) {

    this.ruleClass = ruleClass;
    this.name = attributeElement.getAttribute("name");
    for (final Element annotationsElement : RuleSet.childElements(
      attributeElement, "Annotations")) {
      for (final Element annotation : RuleSet.childElements(
        annotationsElement, null)) {
        annotations.add(new RuleItemAnnotation(annotation));
      }
    }
    final List<Element> typeElements = RuleSet.childElements(attributeElement,
      "type");
    final List<Element> types = typeElements.isEmpty()
      ? Collections.emptyList()
      : RuleSet.childElements(typeElements.get(0), null);

    this.typeElement = types.isEmpty() ? null : types.get(0);
  }

  /**
   * @return the name of the attribute.
   */
  public String name() {
    return name;
  }

  /**
   * @return the annotations of the attribute.
   */
  public List<RuleItemAnnotation> annotations() {
    return Collections.unmodifiableList(annotations);
  }

  /**
   * Returns the type of the attribute's values: a Java type, or the rule
   * class whose rule objects they are. A code table item type is the Java
   * type of code table items.
   *
   * @return the type.
   */
  public Type returnType() {

    final String typeName = typeElement == null ? "" : typeElement
      .getTagName();
    final String ruleSetName = ruleClass.owningRuleSet().name();

    if ("javaclass".equals(typeName)) {
      final String className = typeElement.getAttribute("name");

      try {
        return new JavaType(Class.forName(className));
      } catch (final ClassNotFoundException e) {
        throw new AppRuntimeException(CREOLERULESET.ERR_JAVA_CLASS_NOT_FOUND,
          e).arg(className).arg(ruleSetName);
      }
    } else if ("ruleclass".equals(typeName)) {
      final String classRuleSet = typeElement.getAttribute("ruleset");

      return ruleClass.owningRuleSet().resolveClass(
        classRuleSet.isEmpty() ? ruleSetName : classRuleSet,
        typeElement.getAttribute("name"));
    } else if ("codetableentry".equals(typeName)) {
      return new JavaType(CodeTableItem.class);
    }
    throw new AppRuntimeException(CREOLERULESET.ERR_TYPE_NOT_KNOWN).arg(
      typeName).arg(name).arg(ruleSetName);
  }
}
