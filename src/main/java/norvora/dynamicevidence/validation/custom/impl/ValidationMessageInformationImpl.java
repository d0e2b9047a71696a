/*
 * Holds one validation message expression under the ValidationMessageInformation XML root, bound
 * by JAXB through the setter and annotated getter; it matches the date range variant except for
 * the root element name.
 */
package norvora.dynamicevidence.validation.custom.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Default implementation of the {@link ValidationMessageInformation} interface.
 */

@XmlRootElement(name = "ValidationMessageInformation")
public class ValidationMessageInformationImpl implements
  ValidationMessageInformation {

  private ValidationMessageExpression validationMessageExpression;

  /**
   * @param validationMessageExpression
   * The validationMessageExpression to set.
   */
  public void setValidationMessageExpression(
    ValidationMessageExpression validationMessageExpression) {
    this.validationMessageExpression = validationMessageExpression;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlElement(name = "ValidationMessageMapping", type = ValidationMessageMappingExpression.class)
  public ValidationMessageExpression getValidationMessageExpression() {
    // Null until the setter runs or unmarshalling fills it from a ValidationMessageMapping
    // element, which JAXB builds as a ValidationMessageMappingExpression.
    return validationMessageExpression;
  }

}
