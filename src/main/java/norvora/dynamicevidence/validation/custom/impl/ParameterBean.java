package norvora.dynamicevidence.validation.custom.impl;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A parameter of a custom validation message: the name of the attribute whose
 * value (or label) is put in the message.
 */
public class ParameterBean {

  /**
   * The name of the attribute.
   */
  private String name;

  /**
   * Gets the name of the attribute.
   *
   * @return The attribute name.
   */
  @XmlAttribute(name = "name")
  public String getName() {
    return name;
  }

  /**
   * Sets the name of the attribute.
   *
   * @param name The attribute name.
   */
  public void setName(final String name) {
    this.name = name;
  }

}
