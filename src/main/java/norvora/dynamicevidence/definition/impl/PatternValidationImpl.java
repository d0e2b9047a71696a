/*
 * Maps pattern validators to and from XML under a PatternValidations root element. Each validator
 * sits inside its own ValidatorWrapper, which is written as a Validator element. Callers work with
 * plain validators: addValidators and setValidators wrap them, and getValidators unwraps them. The
 * wrapper list is the only state.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.dynamicevidence.validation.impl.ValidatorWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Implementation class for validation methods.
 *
 */
@XmlRootElement(name = "PatternValidations")
public class PatternValidationImpl implements PatternValidation {
  
  private List<ValidatorWrapper> wrappers = new ArrayList<ValidatorWrapper>();
  
  /**
   * Keeps a reference to the caller's list, so later adds and clears made by this class also
   * change that list.
   */
  public void setWrappers(List<ValidatorWrapper> wrappers) {
    
    this.wrappers = wrappers;
  }
  
  @XmlElements(@XmlElement(name = "Validator", type = ValidatorWrapper.class))
  public List<ValidatorWrapper> getWrappers() {
    
    return wrappers;
  }
  
  public void addValidators(List<DynamicEvidenceValidator> validators) {
    
    for (DynamicEvidenceValidator validator : validators) {
      
      ValidatorWrapper wrapper = new ValidatorWrapper();
      
      wrapper.addValidator(validator);
      
      getWrappers().add(wrapper);
    }
  }
  
  /**
   * Marked transient so this unwrapped view is not written next to the Validator elements. Each
   * call builds a new list, so edits to it do not reach the wrappers.
   */
  @Override
  @XmlTransient
  public List<DynamicEvidenceValidator> getValidators() {
    
    List<DynamicEvidenceValidator> validators =
        new ArrayList<DynamicEvidenceValidator>();
    
    for (ValidatorWrapper wrapper : getWrappers()) {
      
      validators.add(wrapper.getValidator());
    }
    
    return validators;
  }
  
  /**
   * Replaces the wrappers, whereas addValidators appends to them. Passing in a list returned by
   * getValidators works, because that list is a separate copy and survives the clear.
   */
  public void setValidators(List<DynamicEvidenceValidator> validators) {
    
    // clear list of any existing wrappers
    getWrappers().clear();
    
    for (DynamicEvidenceValidator validator : validators) {
      
      ValidatorWrapper wrapper = new ValidatorWrapper();
      
      wrapper.addValidator(validator);
      getWrappers().add(wrapper);
    }
  }
}
