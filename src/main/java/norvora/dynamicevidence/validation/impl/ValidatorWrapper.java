/*
 * Holds one DynamicEvidenceValidator so JAXB can read a Validator element whose child element name
 * selects the concrete validator class; addValidator and setValidator both replace that single
 * value.
 */
package norvora.dynamicevidence.validation.impl;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper for {@link DynamicEvidenceValidator} validators needed to parse multiple
 * {@link DynamicEvidenceValidator} object types.
 *
 */
@XmlRootElement(name = "Validator")
public class ValidatorWrapper {

  private DynamicEvidenceValidator validator;

  /**
   * Keeps only the last validator passed, exactly like setValidator.
   */
  public void addValidator(final DynamicEvidenceValidator validator) {
    this.validator = validator;
  }

  /**
   * A validator class needs its own entry here, or JAXB cannot read its element.
   */
  @XmlElements({
    @XmlElement(name = "ComparisonValidator",
      type = ComparisonValidator.class),
    @XmlElement(name = "DuplicateValidator",
      type = DuplicateValidator.class),
    @XmlElement(name = "ParticipantDatesValidator",
      type = ParticipantDatesValidator.class),
    @XmlElement(name = "DependentAttributeValidator",
      type = DependentAttributeValidator.class)
  })
  public DynamicEvidenceValidator getValidator() {
    return validator;
  }

  public void setValidator(final DynamicEvidenceValidator validators) {
    this.validator = validators;
  }
}
