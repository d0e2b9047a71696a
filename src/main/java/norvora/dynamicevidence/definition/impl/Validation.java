package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;

/**
 * Defines the validation for the evidence type.
 * 
 *
 */

public interface Validation {

  /**
   * Type of custom validation definition for an evidence.
   * 
   * @return
   */
  DynamicEvidenceValidator getValidator();
  
  /**
   * Adaptive pattern validations definitions. There is one or more definitions of
   * patterns in a list; each pattern may be triggered by a condition; if the
   * condition is evaluated to TRUE, then the validation will use the defined
   * pattern instead of the default pattern which is defined in the
   * EvidenceAttribute.
   * 
   * @return
   */
  PatternValidationImpl getPatternValidators();
}
