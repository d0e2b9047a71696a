/*
 * Exposes the validators that a pattern defines, as a list of DynamicEvidenceValidator objects.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;

import java.util.List;

/**
 * Interface defining validation methods.
 *
 */
public interface PatternValidation {
  
  public List<DynamicEvidenceValidator> getValidators();
  
}
