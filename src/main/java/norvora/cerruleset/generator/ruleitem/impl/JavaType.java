package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Java type.
 */
public class JavaType extends AbstractContainerRuleItem
    implements Type, RuleItemConstant {

  /**
   * javaClass attribute
   */
  private final Class<?> javaClass;

  /**
   * Construct an instance of this rule item.
   *
   * @param javaClass
   *          Class for this type
   */
  public JavaType(Class<?> javaClass) {

    this.javaClass = javaClass;
  }

  /**
   * Construct an instance of this rule item.
   *
   * @param javaClass
   *          Class for this type
   * @param nestedType
   *          Nested type
   */
  public JavaType(Class<?> javaClass, Type nestedType) {

    this.javaClass = javaClass;
    if (nestedType != null) {
      super.add(nestedType);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.cerruleset.generator.ruleitem.impl.AbstractContainerRuleItem
   * #generateContainerElement(org.w3c.dom.Document)
   */
  @Override
  protected Element generateContainerElement(Document doc) {

    Element javaClassElement = doc.createElement(kJavaClassElement);

    // getName gives the binary name, for example "int" for a primitive or "[Ljava.lang.String;"
    // for a String array.
    javaClassElement.setAttribute(kNameAttribute, this.javaClass.getName());

    return javaClassElement;
  }

}
