package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The base of the attributes a caseworker enters on the evidence: their name,
 * description, and whether they are mandatory, volatile and under field level
 * security, as the metadata gives them.
 */
@XmlTransient
public abstract class EnteredAttributeImpl implements Attribute,
  IFieldLevelSecurity {

  /**
   * Logical name of this attribute.
   */
  private String name = "";

  /**
   * Description of this attribute.
   */
  private String description;

  /**
   * Indicates whether this attribute is mandatory.
   */
  private boolean isMandatory;

  /**
   * Indicates whether this attribute is volatile.
   */
  private boolean isVolatile;

  /**
   * Indicates whether field level security applies to this attribute.
   */
  private boolean fieldLevelSecurityEnabled;

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "name")
  public String getName() {

    return name;
  }

  /**
   * Sets the name of this attribute.
   *
   * @param name The name.
   */
  public void setName(final String name) {

    this.name = name;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "description")
  public String getDescription() {

    return description;
  }

  /**
   * Sets the description of this attribute.
   *
   * @param description The description.
   */
  public void setDescription(final String description) {

    this.description = description;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "mandatory")
  public boolean isMandatory() {

    return isMandatory;
  }

  /**
   * Sets whether this attribute is mandatory.
   *
   * @param isMandatory true if the attribute is mandatory.
   */
  public void setMandatory(final boolean isMandatory) {

    this.isMandatory = isMandatory;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "volatile")
  public boolean isVolatile() {

    return isVolatile;
  }

  /**
   * Sets whether this attribute is volatile.
   *
   * @param volatileFlag true if the attribute is volatile.
   */
  public void setVolatile(final boolean volatileFlag) {

    this.isVolatile = volatileFlag;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "fieldLevelSecurity")
  public boolean isFieldLevelSecurityEnabled() {

    return fieldLevelSecurityEnabled;
  }

  /**
   * Sets whether field level security applies to this attribute.
   *
   * @param fieldLevelSecurityEnabled true if it applies.
   */
  public void setFieldLevelSecurityEnabled(
    final boolean fieldLevelSecurityEnabled) {

    this.fieldLevelSecurityEnabled = fieldLevelSecurityEnabled;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isPersistable() {

    return true;
  }
}
