package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A calculated attribute of an evidence type: a value that is not entered nor
 * stored, but calculated by the calculated attributes rule set or hook of the
 * evidence type version.
 */
@XmlRootElement(name = "CalculatedAttribute")
public class CalculatedAttributeImpl implements CalculatedAttribute {

  /**
   * Logical name of this attribute.
   */
  private String name = "";

  /**
   * Description of this attribute.
   */
  private String description;

  /**
   * Indicates whether field level security applies to this attribute.
   */
  private boolean fieldLevelSecurityEnabled;

  /**
   * The domain type of the calculated value.
   */
  private DomainType domainType = new DomainTypeImpl();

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
  @XmlElement(name = "DomainType", type = DomainTypeImpl.class)
  public DomainType getDomainType() {

    return domainType;
  }

  /**
   * Sets the domain type of the calculated value.
   *
   * @param domainType The domain type.
   */
  public void setDomainType(final DomainType domainType) {

    this.domainType = domainType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AttributeCategory getAttributeCategory() {

    return AttributeCategory.CALCULATED_ATTRIBUTE;
  }

  /**
   * A calculated attribute is never entered, so it is never mandatory.
   *
   * @return false.
   */
  @Override
  public boolean isMandatory() {

    return false;
  }

  /**
   * A calculated attribute is calculated when it is read, so it is not stored.
   *
   * @return false.
   */
  @Override
  public boolean isPersistable() {

    return false;
  }

  /**
   * A calculated attribute follows the values it is calculated from, so it is
   * volatile.
   *
   * @return true.
   */
  @Override
  public boolean isVolatile() {

    return true;
  }

}
