/*
 * Holds a duplicate-check configuration bound from XML through JAXB: a conjunction XML attribute,
 * a list of DuplicateAttribute elements and an optional ValidationMessageInformation element
 * carrying a custom message.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class DuplicateAttributes {
 
  /**
   * Stays null when the XML omits the conjunction attribute.
   */
  private String conjunction;
  private ValidationMessageInformationImpl message;
  /**
   * Starts as an empty list, so the getter returns an empty list rather than null until the setter
   * replaces it.
   */
  private List<DuplicateAttribute> duplicateAttributes = new ArrayList<DuplicateAttribute> ();
  
  /**
   * @return the duplicateAttributes
   */
  @XmlElement(name = "DuplicateAttribute", type = DuplicateAttribute.class)
  public List<DuplicateAttribute> getDuplicateAttributes() {
    return duplicateAttributes;
  }
  /**
   * @param duplicateAttributes the duplicateAttributes to set
   */
  public void setDuplicateAttributes(
    List<DuplicateAttribute> duplicateAttributes) {
    this.duplicateAttributes = duplicateAttributes;
  }
  /**
   * @return the conjunction
   */
  @XmlAttribute(name = "conjunction")
  public String getConjunction() {
    return conjunction;
  }
  /**
   * @param conjunction the conjunction to set
   */
  public void setConjunction(String conjunction) {
    this.conjunction = conjunction;
  }
  @XmlElement(name = "ValidationMessageInformation", type =
  ValidationMessageInformationImpl.class)
  public ValidationMessageInformationImpl getMessage() {
    return message;
  }
  public void setMessage(ValidationMessageInformationImpl message) {
    this.message = message;
  }

}
