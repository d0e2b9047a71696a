package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The data model of an evidence type version: its attributes, its
 * relationships to other evidence types, the attributes that hold its business
 * start and end dates, and how its calculated attributes are calculated.
 */
@XmlRootElement(name = "Model")
public class Model {

  /**
   * The attributes of the evidence type version.
   */
  private Attributes attributes = new Attributes();

  /**
   * The relationships of the evidence type version.
   */
  private Relationships relationships = new Relationships();

  /**
   * The name of the attribute that holds the business start date.
   */
  private String businessStartDate;

  /**
   * The name of the attribute that holds the business end date.
   */
  private String businessEndDate;

  /**
   * The name of the rule set that calculates the calculated attributes.
   */
  private String calculatedAttributesRuleSet;

  /**
   * The name of the Java hook class that calculates the calculated
   * attributes.
   */
  private String calculatedAttributesHook;

  /**
   * Indicates whether the calculated attributes are calculated by the hook.
   */
  private boolean useCalculatedAttributesHook;

  /**
   * Gets the attributes of the evidence type version.
   *
   * @return The attributes.
   */
  @XmlElement(name = "Attributes")
  public Attributes getAttributes() {

    return attributes;
  }

  /**
   * Sets the attributes of the evidence type version.
   *
   * @param attributes The attributes.
   */
  public void setAttributes(final Attributes attributes) {

    this.attributes = attributes;
  }

  /**
   * Gets the relationships of the evidence type version.
   *
   * @return The relationships.
   */
  @XmlElement(name = "Relationships")
  public Relationships getRelationships() {

    return relationships;
  }

  /**
   * Sets the relationships of the evidence type version.
   *
   * @param relationships The relationships.
   */
  public void setRelationships(final Relationships relationships) {

    this.relationships = relationships;
  }

  /**
   * Gets the name of the attribute that holds the business start date.
   *
   * @return The attribute name, or null if there is none.
   */
  @XmlAttribute(name = "businessStartDate")
  public String getBusinessStartDate() {

    return businessStartDate;
  }

  /**
   * Sets the name of the attribute that holds the business start date.
   *
   * @param businessStartDate The attribute name.
   */
  public void setBusinessStartDate(final String businessStartDate) {

    this.businessStartDate = businessStartDate;
  }

  /**
   * Gets the name of the attribute that holds the business end date.
   *
   * @return The attribute name, or null if there is none.
   */
  @XmlAttribute(name = "businessEndDate")
  public String getBusinessEndDate() {

    return businessEndDate;
  }

  /**
   * Sets the name of the attribute that holds the business end date.
   *
   * @param businessEndDate The attribute name.
   */
  public void setBusinessEndDate(final String businessEndDate) {

    this.businessEndDate = businessEndDate;
  }

  /**
   * Gets the name of the rule set that calculates the calculated attributes.
   *
   * @return The rule set name, or null if there is none.
   */
  @XmlAttribute(name = "calculatedAttributesRuleSet")
  public String getCalculatedAttributesRuleSet() {

    return calculatedAttributesRuleSet;
  }

  /**
   * Sets the name of the rule set that calculates the calculated attributes.
   *
   * @param calculatedAttributesRuleSet The rule set name.
   */
  public void setCalculatedAttributesRuleSet(
    final String calculatedAttributesRuleSet) {

    this.calculatedAttributesRuleSet = calculatedAttributesRuleSet;
  }

  /**
   * Gets the name of the Java hook class that calculates the calculated
   * attributes.
   *
   * @return The class name, or null if there is none.
   */
  @XmlAttribute(name = "calculatedAttributesHook")
  public String getCalculatedAttributesHook() {

    return calculatedAttributesHook;
  }

  /**
   * Sets the name of the Java hook class that calculates the calculated
   * attributes.
   *
   * @param calculatedAttributesHook The class name.
   */
  public void setCalculatedAttributesHook(
    final String calculatedAttributesHook) {

    this.calculatedAttributesHook = calculatedAttributesHook;
  }

  /**
   * Indicates whether the calculated attributes are calculated by the hook
   * rather than by the rule set.
   *
   * @return true if the hook is used.
   */
  @XmlAttribute(name = "useCalculatedAttributesHook")
  public boolean isUseCalculatedAttributesHook() {

    return useCalculatedAttributesHook;
  }

  /**
   * Sets whether the calculated attributes are calculated by the hook rather
   * than by the rule set.
   *
   * @param useCalculatedAttributesHook true if the hook is used.
   */
  public void setUseCalculatedAttributesHook(
    final boolean useCalculatedAttributesHook) {

    this.useCalculatedAttributesHook = useCalculatedAttributesHook;
  }
}
