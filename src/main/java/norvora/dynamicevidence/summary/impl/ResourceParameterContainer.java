package norvora.dynamicevidence.summary.impl;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A parameter of the summary text of an evidence type: the name of the
 * attribute whose value is put in the text.
 */
public class ResourceParameterContainer {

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
