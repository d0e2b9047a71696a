package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A data attribute of an evidence type: a value entered on the evidence and
 * stored with it, of the data type given by its domain type.
 */
@XmlRootElement(name = "DataAttribute")
public class DataAttributeImpl extends EnteredAttributeImpl implements
  DataAttribute {

  /**
   * The default value of this attribute.
   */
  private String defaultValue;

  /**
   * The name of the domain this attribute belongs to.
   */
  private String domainName;

  /**
   * The domain type of this attribute.
   */
  private DomainType domainType = new DomainTypeImpl();

  /**
   * The name of the calculated attribute that decides whether this attribute
   * is saved on create.
   */
  private String onCreateCalculatorXml;

  /**
   * The name of the calculated attribute that gives the default value of this
   * attribute.
   */
  private String defaultValueCalculatorXml;

  /**
   * The calculated attribute named by {@link #onCreateCalculatorXml}.
   */
  private CalculatedAttribute onCreateCalculator;

  /**
   * The calculated attribute named by {@link #defaultValueCalculatorXml}.
   */
  private CalculatedAttribute defaultValueCalculator;

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "defaultValue")
  public String getDefaultValue() {

    return defaultValue;
  }

  /**
   * Sets the default value of this attribute.
   *
   * @param defaultValue The default value.
   */
  public void setDefaultValue(final String defaultValue) {

    this.defaultValue = defaultValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "domainName")
  public String getDomainName() {

    return domainName;
  }

  /**
   * Sets the name of the domain this attribute belongs to.
   *
   * @param domainName The domain name.
   */
  public void setDomainName(final String domainName) {

    this.domainName = domainName;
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
   * Sets the domain type of this attribute.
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

    return AttributeCategory.DATA_ATTRIBUTE;
  }

  /**
   * Gets the name of the calculated attribute that decides whether this
   * attribute is saved on create.
   *
   * @return The calculated attribute name, or null.
   */
  @XmlAttribute(name = "onCreateCalculator")
  public String getOnCreateCalculatorXML() {

    return onCreateCalculatorXml;
  }

  /**
   * Sets the name of the calculated attribute that decides whether this
   * attribute is saved on create.
   *
   * @param onCreateCalculator The calculated attribute name.
   */
  public void setOnCreateCalculatorXML(final String onCreateCalculator) {

    this.onCreateCalculatorXml = onCreateCalculator;
  }

  /**
   * Gets the name of the calculated attribute that gives the default value of
   * this attribute.
   *
   * @return The calculated attribute name, or null.
   */
  @XmlAttribute(name = "defaultValueCalculator")
  public String getDefaultValueCalculatorXML() {

    return defaultValueCalculatorXml;
  }

  /**
   * Sets the name of the calculated attribute that gives the default value of
   * this attribute.
   *
   * @param defaultValueCalculator The calculated attribute name.
   */
  public void setDefaultValueCalculatorXML(
    final String defaultValueCalculator) {

    this.defaultValueCalculatorXml = defaultValueCalculator;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlTransient
  public CalculatedAttribute getOnCreateCalculator() {

    return onCreateCalculator;
  }

  /**
   * Sets the calculated attribute that decides whether this attribute is saved
   * on create.
   *
   * @param onCreateCalculator The calculated attribute.
   */
  public void setOnCreateCalculator(
    final CalculatedAttribute onCreateCalculator) {

    this.onCreateCalculator = onCreateCalculator;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlTransient
  public CalculatedAttribute getDefaultValueCalculator() {

    return defaultValueCalculator;
  }

  /**
   * Sets the calculated attribute that gives the default value of this
   * attribute.
   *
   * @param defaultValueCalculator The calculated attribute.
   */
  public void setDefaultValueCalculator(
    final CalculatedAttribute defaultValueCalculator) {

    this.defaultValueCalculator = defaultValueCalculator;
  }

}
