/*
 * Stand-in for the platform's class norvora.creole.ruleitem.RuleItemAnnotation.
 */
package norvora.creole.ruleitem;

import org.w3c.dom.Element;

/**
 * An annotation of a rule item, such as a label or the relationship of a
 * succession set.
 */
public final class RuleItemAnnotation {

  private final String definitionName;

  /**
   * Reads an annotation from its element.
   *
   * @param annotationElement the element, inside an Annotations element.
   */
  RuleItemAnnotation(final Element annotationElement) {
    this.definitionName = annotationElement.getTagName();
  }

  /**
   * @return the name of the kind of annotation.
   */
  public String definitionName() {
    return definitionName;
  }
}
