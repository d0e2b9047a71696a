/*
 * Stand-in for the platform's class norvora.creole.ruleitem.RuleClass.
 */
package norvora.creole.ruleitem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import norvora.creole.type.Type;

import org.w3c.dom.Element;

/**
 * A rule class of a rule set: its attributes, and the rule class it extends.
 * A rule class is also the type of the attributes whose values are its rule
 * objects.
 */
public final class RuleClass implements Type {

  /** The element of a rule class in a rule set definition. */
  static final String kClassElement = "Class";

  private static final String kInitializationElement = "Initialization";

  private final RuleSet owningRuleSet;

  private final String name;

  private final String extendsClassName;

  private final String extendsRuleSetName;

  private final boolean isAbstract;

  private final Map<String, RuleAttribute> declaredAttributes =
    new LinkedHashMap<>();

  private final List<RuleAttribute> declaredInitializationAttributes =
    new ArrayList<>();

  /**
   * Reads a rule class from its element.
   *
   * @param owningRuleSet the rule set the class is in.
   * @param classElement the Class element.
   */
  RuleClass(final RuleSet owningRuleSet, final Element classElement) {

    this.owningRuleSet = owningRuleSet;
    this.name = classElement.getAttribute("name");
    this.isAbstract = Boolean.parseBoolean(classElement.getAttribute(
      "abstract"));
    this.extendsClassName = classElement.getAttribute("extends");
    final String extendsRuleSet = classElement.getAttribute("extendsRuleSet");

    this.extendsRuleSetName = extendsRuleSet.isEmpty() ? owningRuleSet.name()
      : extendsRuleSet;
    for (final Element initialization : RuleSet.childElements(classElement,
      kInitializationElement)) {
      for (final Element attributeElement : RuleSet.childElements(
        initialization, RuleAttribute.kAttributeElement)) {
        final RuleAttribute attribute = new RuleAttribute(this,
          attributeElement);

        declaredInitializationAttributes.add(attribute);
        declaredAttributes.put(attribute.name(), attribute);
      }
    }
    for (final Element attributeElement : RuleSet.childElements(classElement,
      RuleAttribute.kAttributeElement)) {
      final RuleAttribute attribute = new RuleAttribute(this,
        attributeElement);

      declaredAttributes.put(attribute.name(), attribute);
    }
  }

  /**
   * @return the name of the rule class.
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return whether the rule class is abstract: one that other rule classes
   * extend, with no rule objects of its own.
   */
  public boolean isAbstract() {
    return isAbstract;
  }

  /**
   * @return the rule set the rule class is in.
   */
  public RuleSet owningRuleSet() {
    return owningRuleSet;
  }

  /**
   * @return the attributes the rule class itself declares, in the order of
   * its definition.
   */
  public List<RuleAttribute> declaredAttributes() {
    return Collections.unmodifiableList(
      new ArrayList<>(declaredAttributes.values()));
  }

  /**
   * Returns an attribute of the rule class, declared by it or by a rule class
   * it extends.
   *
   * @param attributeName the name of the attribute.
   * @return the attribute, or null where the rule class has none of that name.
   */
  public RuleAttribute getAttribute(final String attributeName) {

    final RuleAttribute declared = declaredAttributes.get(attributeName);

    if (declared != null) {
      return declared;
    }
    final RuleClass superClass = superClass();

    return superClass == null ? null : superClass.getAttribute(attributeName);
  }

  /**
   * Returns the attributes that a new rule object of the rule class is
   * given values for when it is created: those of the class it extends, then
   * its own.
   *
   * @return the initialization attributes, in order.
   */
  public List<RuleAttribute> initializationAttributes() {

    final RuleClass superClass = superClass();
    final List<RuleAttribute> attributes = superClass == null
      ? new ArrayList<>() : superClass.initializationAttributes();

    attributes.addAll(declaredInitializationAttributes);
    return attributes;
  }

  /**
   * Returns whether the rule objects of another rule class are rule objects
   * of this one: whether it is this rule class or extends it.
   *
   * @param other the other rule class.
   * @return whether this rule class is the other or one it extends.
   */
  public boolean isAssignableFrom(final RuleClass other) {

    for (RuleClass ruleClass = other; ruleClass != null;
      ruleClass = ruleClass.superClass()) {
      if (equals(ruleClass)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the rule class this one extends, or null where it extends none.
   */
  private RuleClass superClass() {

    if (extendsClassName.isEmpty()) {
      return null;
    }
    return owningRuleSet.resolveClass(extendsRuleSetName, extendsClassName);
  }

  /**
   * Two rule classes are the same when they have the same name in rule sets
   * of the same name.
   *
   * @param other the other object.
   * @return whether it is the same rule class.
   */
  @Override
  public boolean equals(final Object other) {

    if (!(other instanceof RuleClass)) {
      return false;
    }
    final RuleClass otherClass = (RuleClass) other;

    return name.equals(otherClass.name)
      && owningRuleSet.name().equals(otherClass.owningRuleSet.name());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    return Objects.hash(owningRuleSet.name(), name);
  }
}
