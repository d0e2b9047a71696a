package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root DateOptions. currentDate maps to an XML attribute and the custom message maps to a
 * nested ValidationMessageInformation element.
 */
@XmlRootElement(name = "DateOptions")
public class DateOptionsImpl implements DateOptions {

  /**
   * Both fields stay null when the matching attribute or element is absent from the XML.
   */
  private String currentDate;
  private ValidationMessageInformationImpl customMessage;

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "currentDate")
  public String getCurrentDateOption() {
    return currentDate;
  }

  /**
   * Sets the current date option.
   * 
   * @param currentDate The current date option
   */
  public void setCurrentDateOption(String currentDate) {
    this.currentDate = currentDate;
  }

  /**
   * Sets the custom validation message.
   * 
   * @param customMessage The custom validation message information
   */
  public void setCustomMessage(
      ValidationMessageInformationImpl customMessage) {
    this.customMessage = customMessage;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlElement(name = "ValidationMessageInformation",
      type = ValidationMessageInformationImpl.class)
  public ValidationMessageInformationImpl getCustomMessage() {
    return customMessage;
  }
  
  /**
   * Transform XML to a DateOptionsImpl.
   * 
   * @param xml the XML
   * @return DateOptionsImpl
   * @throws AppException If error occurs in Unmarshaller.
   */
  public static DateOptionsImpl unmarshal(final String xml) 
      throws AppException {

    // A null xml fails in StringReader with a NullPointerException.
    return (DateOptionsImpl) XMLBinding.unmarshal(new StringReader(xml), 
        new Class[] { DateOptionsImpl.class });
  }

}
