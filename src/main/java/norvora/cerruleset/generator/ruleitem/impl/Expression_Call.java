package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extions point for Expression calls.
 */
public class Expression_Call extends AbstractContainerRuleItem
    implements Expression, RuleItemConstant {

  /**
   * Class name attribute
   */
  private final Class<?>   clazz;

  /**
   * Method name attribute
   */
  private final String operationName;

  /**
   * Construct an instance of this rule item.
   *
   * @param type
   *          the Type
   *
   * @param clazz
   *          the Class name
   * @param operationName
   *          the name of the Java method being called
   * @param expArgument
   *          the list of expression that form the argument of this method call
   */
  public Expression_Call(Type type, Class<?> clazz, String operationName,
      Expression_Arguments expArgument) {

    this.clazz = clazz;
    this.operationName = operationName;
    super.add(type);
    super.add(expArgument);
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

    Element call = doc.createElement(KJavaCall);

    // getName gives the binary name, for example "java.util.Map$Entry" for a nested class, not the
    // canonical form.
    call.setAttribute(KJavaClassAttribute, clazz.getName());
    call.setAttribute(KJavaMethodAttribute, operationName);

    return call;
  }

}
