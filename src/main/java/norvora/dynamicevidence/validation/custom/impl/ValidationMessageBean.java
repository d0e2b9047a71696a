package norvora.dynamicevidence.validation.custom.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ValidationMessage")
public class ValidationMessageBean {

  private LocalizableText validationMessageResource;

  /**
   * Starts as an empty list so addParameter works without an earlier setParameters call. Passing
   * null to setParameters makes a later addParameter throw NullPointerException.
   */
  private List<ParameterBean> parameters = new ArrayList<ParameterBean>();

  /**
   * Returns the parameters of the validation message
   *
   * @return list of parameters
   */
  @XmlElement(name = "parameter", type = ParameterBean.class)
  public List<ParameterBean> getParameters() {
    // Returns the live list, not a copy, so changes made by a caller alter this bean.
    return parameters;
  }

  /**
   * Sets the parameters of the validation message
   */
  public void setParameters(List<ParameterBean> parameters) {
    this.parameters = parameters;
  }

  /**
   * Adds a parameter to the parameter list
   */
  public void addParameter(ParameterBean parameter) {
    parameters.add(parameter);
  }

  /**
   * Returns the validation message resource
   * 
   */
  @XmlElement(name = "ValidationMessageResource", type = ValidationMessageResourceImpl.class)
  public LocalizableText getValidationMessageResource() {
    // Unmarshalled as a ValidationMessageResourceImpl, as the annotation on this getter sets.
    return validationMessageResource;
  }

  /**
   * Sets the validation message resource
   */

  public void setValidationMessageResource(
    LocalizableText validationMessageResource) {
    this.validationMessageResource = validationMessageResource;
  }

}
