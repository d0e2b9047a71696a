package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.validation.impl.CerValidator;
import norvora.dynamicevidence.validation.impl.CustomValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is used to store the Validation data for an evidence type.
 * 
 * 
 */
@XmlRootElement(name = "Validations")
public class ValidationImpl implements Validation {

  /**
   * Custom validations definitions for an evidence.
   */
  private DynamicEvidenceValidator validator;

  /**
   * Starts as an empty instance so that getPatternValidators is not null when the XML has no
   * PatternValidations element. Passing null to the setter removes that default.
   */
  private PatternValidationImpl patternValidator = new PatternValidationImpl();

  public void setValidator(final DynamicEvidenceValidator validator) {

    this.validator = validator;

  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.Validation#getValidator()
   */
  @Override
  @XmlElements({
    // The element name picks the validator class: CustomRulesValidation gives CerValidator and
    // CustomJavaValidation gives CustomValidator. The value is null when neither is present.
    @XmlElement(name = "CustomRulesValidation",
      type = CerValidator.class),
    @XmlElement(name = "CustomJavaValidation",
      type = CustomValidator.class) })
  public DynamicEvidenceValidator getValidator() {

    return validator;
  }
  
  public void setPatternValidators(final PatternValidationImpl patternValidator) {
    
    this.patternValidator = patternValidator;
  }
  
  /*
   * @see norvora.dynamicevidence.definition.impl.Validation#getPatternValidators()
   */
  @XmlElement(name = "PatternValidations", type = PatternValidationImpl.class)
  @Override
  public PatternValidationImpl getPatternValidators() {

    return patternValidator;
  }

  /**
   * Provide object model from XML given the
   * {@link ValidationImpl} schema.
   * 
   * @param xml the XML model
   * 
   * @return {@link ValidationImpl} representation of the XML
   * 
   * @throws AppException if unable to convert
   */
  public static Validation unmarshal(String xml)
    throws AppException {

    // Declared to return the interface, so callers cast back to ValidationImpl to reach the
    // setters.
    return (ValidationImpl) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] { ValidationImpl.class });
  }
}
