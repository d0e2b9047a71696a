/*
 * Holds the child attribute definitions of one <Attribute> element read from or written to XML
 * through JAXB. There are six slots, one each for data, related case participant, address,
 * calculated, comments and related employment attributes; each is bound to its own child element
 * name. The class also implements Attribute, but those interface methods do not read any of the
 * slots: they return null or false.
 */
package norvora.dynamicevidence.definition.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marshals as <Attribute>. A slot left null is omitted from the output, so an element usually
 * carries only the child kinds that were set.
 */
@XmlRootElement(name = "Attribute")
public class AttributeImpl implements Attribute {

  /**
   * The property type is an interface, which JAXB cannot instantiate. The type attribute on each
   * getter tells unmarshalling which concrete class to create, for example DataAttributeImpl for
   * <DataAttribute>.
   */
  private DataAttribute dataAttribute;

  private RelatedCaseParticipantAttribute relatedCaseParticipantAttributes;

  private Attribute addressAttribue;

  /**
   * JAXB binds the property through the getCalculatedAttributes/setCalculatedAttributes pair, not
   * through this field's name. Renaming only one of the two accessors would break the pairing.
   */
  private CalculatedAttribute calculatedAttribute;

  private Attribute commentsAttribute;

  private RelatedEmploymentAttribute relatedEmploymentAttribute;

  /**
   * @return the dataAttribute
   */
  @XmlElement(name = "DataAttribute", type = DataAttributeImpl.class)
  public DataAttribute getDataAttribute() {
    return dataAttribute;
  }

  /**
   * @param dataAttribute
   *          the dataAttribute to set
   */
  public void setDataAttribute(DataAttribute dataAttribute) {
    this.dataAttribute = dataAttribute;
  }

  /**
   * @return the relatedCaseParticipantAttributes
   */
  @XmlElement(name = "RelatedCPAttribute",
    type = RelatedCaseParticipantAttributeImpl.class)
  public RelatedCaseParticipantAttribute getRelatedCaseParticipantAttributes() {
    return relatedCaseParticipantAttributes;
  }

  /**
   * @param relatedCaseParticipantAttributes
   *          the relatedCaseParticipantAttributes to set
   */
  public void setRelatedCaseParticipantAttributes(
    RelatedCaseParticipantAttribute relatedCaseParticipantAttributes) {
    this.relatedCaseParticipantAttributes = relatedCaseParticipantAttributes;
  }

  /**
   * @return the addressAttribue
   */
  @XmlElement(name = "AddressAttribute",
    type = AddressAttributeImpl.class)
  public Attribute getAddressAttribue() {
    return addressAttribue;
  }

  /**
   * @param addressAttribues
   *          the addressAttribue to set
   */
  public void setAddressAttribue(Attribute addressAttribues) {
    this.addressAttribue = addressAttribues;
  }

  /**
   * @return the calculatedAttributes
   */
  @XmlElement(name = "CalculatedAttribute",
    type = CalculatedAttributeImpl.class)
  public CalculatedAttribute getCalculatedAttributes() {
    return calculatedAttribute;
  }

  /**
   * @param calculatedAttributes
   *          the calculatedAttributes to set
   */
  public void setCalculatedAttributes(CalculatedAttribute calculatedAttributes) {
    this.calculatedAttribute = calculatedAttributes;
  }

  /**
   * @return the commentsAttribute
   */
  @XmlElement(name = "CommentsAttribute",
    type = CommentsAttributeImpl.class)
  public Attribute getCommentsAttribute() {
    return commentsAttribute;
  }

  /**
   * @param commentsAttribute
   *          the commentsAttribute to set
   */
  public void setCommentsAttribute(Attribute commentsAttribute) {
    this.commentsAttribute = commentsAttribute;
  }

  /**
   * @return the relatedEmploymentAttribute
   */
  @XmlElement(name = "RelatedEmpAttribute",
    type = RelatedEmploymentAttributeImpl.class)
  public RelatedEmploymentAttribute getRelatedEmploymentAttribute() {
    return relatedEmploymentAttribute;
  }

  /**
   * @param relatedEmploymentAttribute
   *          the relatedEmploymentAttribute to set
   */
  public void setRelatedEmploymentAttribute(
    RelatedEmploymentAttribute relatedEmploymentAttribute) {
    this.relatedEmploymentAttribute = relatedEmploymentAttribute;
  }

  /* getter methods
   * 
   * @see norvora.dynamicevidence.definition.impl.Attribute#getName()
   */

  @Override
  public String getName() {
    // Returns null whatever the child slots hold; the name must be read from the child attribute
    // itself.
    return null;
  }

  @Override
  public boolean isMandatory() {
    return false;
  }

  @Override
  public boolean isPersistable() {
    return false;
  }

  @Override
  public DomainType getDomainType() {
    // Always null here. AttributeDataType's Attribute-taking checks call
    // getDomainType().getDataType(), so passing this object straight to them throws
    // NullPointerException.
    return null;
  }

  @Override
  public AttributeCategory getAttributeCategory() {
    return null;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public boolean isVolatile() {

    return false;
  }

}
