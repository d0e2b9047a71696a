package norvora.dynamicevidence.definition.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper for attribute type classes.
 *
 *
 */
@XmlRootElement(name = "Attributes")
public class Attributes {

  /**
   * Each <Attribute> element binds to one AttributeImpl. The typed getters keep only the entries
   * whose matching sub-attribute is non-null.
   */
  private List<AttributeImpl> attributes = new ArrayList<>();

  /**
   * Calculated attributes added in code, kept apart from the bound XML list.
   */
  private List<CalculatedAttribute> addedCalculatedAttributes = new ArrayList<>();

  private Attribute commentsAttribute;

  private RelatedEmploymentAttribute relatedEmploymentAttribute;

  /**
   * Gets the attributes of the specified type contained in the structure.
   * @return The list of Address Attributes
   */
  public List<Attribute> getAddressAttributes() {

    // A new list is built on each call. Every non-null address attribute must be an
    // AddressAttributeImpl or the cast fails.
    List<Attribute> addressAttribues = new ArrayList<>();
    for (AttributeImpl attrib : attributes) {

      AddressAttributeImpl dataAttrib = (AddressAttributeImpl) attrib
        .getAddressAttribue();
      if (dataAttrib != null) {
        addressAttribues.add(dataAttrib);
      }
    }
    return addressAttribues;
  }

  /**
   * Get all the calculated attributes.
   * @return The list of calculated attributes.
   */
  public List<CalculatedAttribute> getCalculatedAttributes() {

    List<CalculatedAttribute> calculatedAttributes = new ArrayList<>();
    for (AttributeImpl attrib : attributes) {

      CalculatedAttribute dataAttrib = attrib
        .getCalculatedAttributes();
      if (dataAttrib != null) {
        calculatedAttributes.add(dataAttrib);
      }
    }
    // Calculated attributes from the XML come first, followed by the added ones in the order they
    // were added.
    calculatedAttributes.addAll(addedCalculatedAttributes);
    return calculatedAttributes;

  }

  /**
   * Helper method to set calculated attribute.
   * @param calculatedAttribute the calculated attribute
   */
  public void addCalculatedAttribute(
    final CalculatedAttributeImpl calculatedAttribute) {

    addedCalculatedAttributes.add(calculatedAttribute);
  }

  /**
   * The list of data type attributes.
   * @return The list of data type attributes
   */
  public List<DataAttribute> getDataAttributes() {

    List<DataAttribute> dataAttributes = new ArrayList<>();
    // Fetched through getCalculatedAttributes so that added calculators can also be resolved by
    // name.
    List<CalculatedAttribute> calculatedAttributes = this
      .getCalculatedAttributes();
    for (AttributeImpl attrib : attributes) {

      DataAttributeImpl dataAttrib = (DataAttributeImpl) attrib
        .getDataAttribute();

      // Resolve calculators from onCreate and default .
      if (dataAttrib != null) {
        for (int i = 0; i < calculatedAttributes.size(); i++) {

          // Every calculated attribute must be a CalculatedAttributeImpl. If several share a name,
          // the last match in the list wins.
          CalculatedAttributeImpl calcAttrib = (CalculatedAttributeImpl) calculatedAttributes
            .get(i);
          if (dataAttrib.getOnCreateCalculatorXML() != null
            && dataAttrib.getOnCreateCalculatorXML()
              .equals(calcAttrib.getName())) {
            // This sets the calculator on the shared DataAttributeImpl itself, so every call
            // repeats the resolution on the same objects.
            dataAttrib.setOnCreateCalculator(calcAttrib);
          }

          if (dataAttrib.getDefaultValueCalculatorXML() != null
            && dataAttrib.getDefaultValueCalculatorXML()
              .equals(calcAttrib.getName())) {
            dataAttrib.setDefaultValueCalculator(calcAttrib);
          }
        }

        dataAttributes.add(dataAttrib);
      }
    }
    return dataAttributes;
  }

  /**
   * Gets the list of {@link RelatedCaseParticipantAttribute}.
   * @return The list of {@link RelatedCaseParticipantAttribute}
   */
  public List<RelatedCaseParticipantAttribute> getRelatedCaseParticipantAttributes() {

    List<RelatedCaseParticipantAttribute> relatedCaseParticipantAttributes = new ArrayList<>();
    for (AttributeImpl attrib : attributes) {
      RelatedCaseParticipantAttribute rpAttrib = attrib
        .getRelatedCaseParticipantAttributes();
      if (rpAttrib != null) {
        relatedCaseParticipantAttributes.add(rpAttrib);
      }
    }
    return relatedCaseParticipantAttributes;
  }

  /**
   * Gets the comments attribute.
   * @return The comments attribute
   */
  public Attribute getCommentsAttribute() {

    // The result is cached once found. If no entry has one, the list is scanned again on every
    // call. If several do, the last one wins.
    if (commentsAttribute == null) {
      for (AttributeImpl attrib : attributes) {
        CommentsAttributeImpl commentsAttr = (CommentsAttributeImpl) attrib
          .getCommentsAttribute();
        if (commentsAttr != null) {
          this.commentsAttribute = commentsAttr;
        }
      }
    }
    return commentsAttribute;
  }

  /**
   * Sets the comments attribute.
   * @param commentsAttribute the comment attribute to set
   */
  public void setCommentsAttribute(
    final CommentsAttributeImpl commentsAttribute) {

    this.commentsAttribute = commentsAttribute;
  }

  /**
   * @return The Attribute
   */
  public RelatedEmploymentAttribute getRelatedEmpAttribute() {

    // Cached the same way as the comments attribute: the last match wins and an empty result is
    // not cached.
    if (relatedEmploymentAttribute == null) {
      for (AttributeImpl attrib : attributes) {
        RelatedEmploymentAttributeImpl relEmAttr = (RelatedEmploymentAttributeImpl) attrib
          .getRelatedEmploymentAttribute();
        if (relEmAttr != null) {
          this.relatedEmploymentAttribute = relEmAttr;
        }
      }
    }
    return relatedEmploymentAttribute;
  }

  /**
   * @param relatedEmploymentAttribute
   * The employment attribute to set
   */
  public void setRelatedEmpAttribute(
    final RelatedEmploymentAttributeImpl relatedEmploymentAttribute) {

    this.relatedEmploymentAttribute = relatedEmploymentAttribute;
  }

  /**
   * All attribute impl types.
   *
   * @return List of attributes
   */
  @XmlElement(name = "Attribute", type = AttributeImpl.class)
  public List<AttributeImpl> getAttributes() {

    return attributes;
  }

  /**
   * Sets the list of attributes
   * @param list the list of {@link AttributeImpl}
   */
  public void setAttributes(
    final List<AttributeImpl> list) {

    this.attributes = list;
  }

  /**
   * Unmarshals the attribute entities from XML.
   * @param xml the XML
   * @return {@link Attributes}
   * @throws AppException
   */
  public static Attributes unmarshal(
    final String xml)
    throws AppException {

    // Only the Attributes class is given to the binding, so the XML root element must be
    // "Attributes".
    return (Attributes) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] {Attributes.class});
  }

}
