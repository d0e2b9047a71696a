package norvora.dynamicevidence.validation.impl;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * An attribute whose value a duplicate validation compares between records.
 */
public class DuplicateAttribute {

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
