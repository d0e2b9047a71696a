package norvora.dynamicevidence.validation.custom.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A clause of a group of a comparison validation: it compares a source
 * attribute with a target attribute, or with a literal value, by an operator.
 */
@XmlRootElement(name = "Clause")
public class ClauseImpl {

  /**
   * The source attribute.
   */
  private String source;

  /**
   * The target attribute, or the literal value.
   */
  private String target;

  /**
   * The operator.
   */
  private String operator;

  /**
   * Whether the comparison is shallow.
   */
  private boolean shallow;

  /**
   * Whether the target is a literal value.
   */
  private boolean useLiteral;

  /**
   * Gets the source attribute.
   *
   * @return The name of the source attribute.
   */
  @XmlAttribute(name = "source")
  public String getSource() {
    return source;
  }

  /**
   * Sets the source attribute.
   *
   * @param source The name of the source attribute.
   */
  public void setSource(final String source) {
    this.source = source;
  }

  /**
   * Gets the target attribute, or the literal value.
   *
   * @return The name of the target attribute, or the literal value.
   */
  @XmlAttribute(name = "target")
  public String getTarget() {
    return target;
  }

  /**
   * Sets the target attribute, or the literal value.
   *
   * @param target The name of the target attribute, or the literal value.
   */
  public void setTarget(final String target) {
    this.target = target;
  }

  /**
   * Gets the operator.
   *
   * @return The operator.
   */
  @XmlAttribute(name = "operator")
  public String getOperator() {
    return operator;
  }

  /**
   * Sets the operator.
   *
   * @param operator The operator.
   */
  public void setOperator(final String operator) {
    this.operator = operator;
  }

  /**
   * Tells whether the comparison is shallow.
   *
   * @return Whether the comparison is shallow.
   */
  @XmlAttribute(name = "shallow")
  public boolean isShallow() {
    return shallow;
  }

  /**
   * Sets whether the comparison is shallow.
   *
   * @param shallow Whether the comparison is shallow.
   */
  public void setShallow(final boolean shallow) {
    this.shallow = shallow;
  }

  /**
   * Tells whether the target is a literal value.
   *
   * @return Whether the target is a literal value.
   */
  @XmlAttribute(name = "useLiteral")
  public boolean getUseLiteral() {
    return useLiteral;
  }

  /**
   * Sets whether the target is a literal value.
   *
   * @param useLiteral Whether the target is a literal value.
   */
  public void setUseLiteral(final boolean useLiteral) {
    this.useLiteral = useLiteral;
  }

}
