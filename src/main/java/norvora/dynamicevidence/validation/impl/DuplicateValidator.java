package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DataAttributeImpl;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.validation.custom.impl.DateRangeValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.XMLBinding;
import norvora.util.transaction.TransactionInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Duplicate validator type.
 */
@XmlRootElement(name="DuplicateValidator")
public class DuplicateValidator implements DynamicEvidenceValidator {

  /**
   * Start date attribute.
   */
  private DataAttribute startDateMapping;
  private DataAttribute endDateMapping;

  private String startDateMappingXML;

  private String endDateMappingXML;
  
  /**
   * Conjunction mapping.
   */
  private String conjunctionMapping;

  /**
   * Main conjunction mapping.
   */
  private String mainConjunctionMapping = "OR";
  
  /**
   * DuplicateAttributes.
   */
  private DuplicateAttributes duplicateAttributes;
  
  private DateRangeValidationMessageInformationImpl validationMessageInformation;
  
  /**
   * ValidationMessageInformation.
   */
  private ValidationMessageInformationImpl customMessage;

  @XmlAttribute(name="startDate")
  public String getStartDateMappingXML() {
    return startDateMappingXML;
  }

  public void setStartDateMappingXML(String startDateMappingXML) {
    this.startDateMappingXML = startDateMappingXML;
  }

  @XmlAttribute(name="endDate")
  public String getEndDateMappingXML() {
    return endDateMappingXML;
  }

  public void setEndDateMappingXML(String endDateMappingXML) {
    this.endDateMappingXML = endDateMappingXML;
  }

  
  
  /**
   * Gets the duplicate attributes.
   *
   * @return the duplicate attributes
   */
  @XmlElement(name="DuplicateAttributes", type=DuplicateAttributes.class)
  public DuplicateAttributes getDuplicateAttributes() {
	return duplicateAttributes;
  }

/**
 * Sets the duplicate attributes.
 *
 * @param duplicateAttributes the duplicate attributes
 */
public void setDuplicateAttributes(DuplicateAttributes duplicateAttributes) {
	this.duplicateAttributes = duplicateAttributes;
}

  /**
   * Set DataAttribute for start date parameter.
   * 
   * @param dataAttr
   *          The dataAttr for start date parameter to set.
   */
  public void setStartDateMapping(DataAttributeImpl dataAttr) {
    startDateMapping = dataAttr;
  }

  /**
   * Set the DataAttribute for endDate parameter.
   * 
   * @param dataAttr
   *          the dataAttr for endDate parameter to set.
   */
  public void setEndDateMapping(DataAttributeImpl dataAttr) {
    endDateMapping = dataAttr;
  }

  /**
   * Gets Conjunction mapping.
   * 
   * @return The conjunction mapping.
   */
  public String getConjunctionMapping() {
    
    if (getDuplicateAttributes() == null) {

      return null;
    }
    return getDuplicateAttributes().getConjunction();
  }

  /**
   * Get start date DataAttribute.
   */
  public DataAttribute getStartDateMapping() {
    return startDateMapping;
  }

  /**
   * Get endDate DataAttribute.
   */
  public DataAttribute getEndDateMapping() {
    return endDateMapping;
  }

  /**
   * Get list of duplicate check attributes.
   * 
   * @return The list of duplicate check parameters.
   */
  public List<String> getDuplicateCheckAttributes() {
    
    List<String> attributes = new ArrayList<>(3);
    
    if (duplicateAttributes == null) {
      
      return attributes;
    }
    
    for (DuplicateAttribute attribute : duplicateAttributes
      .getDuplicateAttributes()) {
      
      if (attribute.getName() != null && !attribute.getName().isEmpty()) {
        
        attributes.add(attribute.getName());
      }
    }
    
    return attributes;
  }

  /**
   * Add duplicate check parameter.
   *
   * @param parameter the parameter.
   */
  public void addDuplicateCheckAttributes(String parameter) {
    
    if (duplicateAttributes == null) {
      
      duplicateAttributes = new DuplicateAttributes();
    }
    
    DuplicateAttribute attribute = new DuplicateAttribute();
    
    attribute.setName(parameter);
    
    duplicateAttributes.getDuplicateAttributes().add(attribute);
  }
  
  /**
   * Sets the date range custom message.
   *
   * @param validationMessageInformation The custom messages.
   */
  public void setDateRangeCustomMessage(
    DateRangeValidationMessageInformationImpl validationMessageInformation) {
    
    this.validationMessageInformation = validationMessageInformation;
  }
  
  /**
   * Gets the date range custom msg.
   *
   * @return the date range custom msg
   */
  @XmlElement(name = "DateRangeValidationMessageInformation", type = DateRangeValidationMessageInformationImpl.class)
  public DateRangeValidationMessageInformationImpl getDateRangeCustomMessage() {
    
    return validationMessageInformation;
  }   
  
  /**
   * Sets the custom message.
   *
   * @param customMessage the custom message
   */
  public void setCustomMessage(
    ValidationMessageInformationImpl customMessage) {
    
    this.customMessage = customMessage;
  }
  
  /**
   * Gets the custom message.
   *
   * @return the custom message
   */
  public ValidationMessageInformationImpl getCustomMessage() {
    
    if (duplicateAttributes != null
      && duplicateAttributes.getMessage() != null) {
      
      customMessage = duplicateAttributes.getMessage();
    }
    return customMessage;
  }   
  

  /**
   * Sets the main conjunction mapping.
   *
   * @param mainConjunctionMapping the main conjunction mapping
   */
  public void setMainConjunctionMapping(String mainConjunctionMapping) {
    
    this.mainConjunctionMapping = mainConjunctionMapping;
  }
  
  /**
   * Gets the main conjunction mapping.
   *
   * @return the main conjunction mapping
   */
  @XmlAttribute(name="conjunction")
  public String getMainConjunctionMapping() {
    
    return mainConjunctionMapping;
  } 
  
  /**
   * Contains custom message.
   *
   * @return true, if it contains a custom message
   */
  public boolean containsCustomMessage() {
	  
	  if (getCustomMessage() != null) {
		  
		  return true;
	  }
	  
	  return false;
  }
  
  /**
   * Checks if it contains custom message for date range.
   *
   * @return true, if it contains custom message for date range
   */
  public boolean containsCustomMessageForDateRange() {
    
    if (getDateRangeCustomMessage() != null) {
      
      return true;
    }
    
    return false;
  }

  @Override
  public void postCreate(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails) throws AppException,
    InformationalException {

    // no implementation of post create required for duplicate validation.

  }

  @Override
  public void postModify(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails) throws AppException,
    InformationalException {

    // no implementation of post modify required for duplicate validation.
  }

  @Override
  public void preCreate(GenericSLDataDetails details) throws AppException,
    InformationalException {

    if (isEnabled()) {

      validateDetails(details.getData());
    }
  }

  @Override
  public void preModify(GenericSLDataDetails details) throws AppException,
    InformationalException {

    if (isEnabled()) {

      validateDetails(details.getData());
    }
  }

  @Override
  public void validateDetails(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {

  }

  @Override
  public void validate(ValidateMode mode, ValidationDetails evidenceDetails)
    throws AppException, InformationalException {

    if (isEnabled()) {
      
      List<MandatoryParent> mandatoryParents = evidenceDetails.getDtls()
        .getEvidenceTypeVersionDefinition().listMandatoryParents();
      
      List<OptionalParent> optionalParents = evidenceDetails.getDtls()
        .getEvidenceTypeVersionDefinition().listOptionalParents();

      DuplicateEvidenceAttributeValidator validator;

      validator = new DuplicateEvidenceAttributeValidator();

      if (optionalParents.size() > 0) {
        
        validator.validateEvidenceWithOptionalParent(mode, evidenceDetails,
          optionalParents, this);
      }
      if (mandatoryParents.size() > 0) {
        
        validator.validateEvidenceWithMandatoryParents(mode, evidenceDetails,
          mandatoryParents, this);
      }
      if (optionalParents.size() == 0 && mandatoryParents.size() == 0) {
        
        validator.validateEvidence(mode, evidenceDetails, this);
      }
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isEnabled() {
    
    Object validationObject = TransactionInfo
      .getFacadeScopeObject("suppressValidations");
    boolean allValidationsEnabled = true;
    boolean duplicateValidationsEnabled = false;
    
    if (validationObject != null) {

      EvidenceValidationMode evidenceValidationModeObj = (EvidenceValidationMode) validationObject;
      Indicator validationDisabledInd = evidenceValidationModeObj
        .areValidationsDisabled();
      // If all validations have been disabled, or no indicator is given,
      // allValidationsEnabled is false
      allValidationsEnabled = validationDisabledInd != null
        && !validationDisabledInd.indicator;

      // set duplicate validation flag.
      duplicateValidationsEnabled = evidenceValidationModeObj
        .duplicateValidationsEnabled();
    }
    return (allValidationsEnabled || duplicateValidationsEnabled);
  }
  
  /**
   * Given an XML string this method unmarshalls it into an DuplicateValidator
   * object
   * 
   * @param xml
   *          the XML to be unmarshalled into a
   *          {@link norvora.dynamicevidence.validation.impl.DuplicateValidator}
   * @return {@link norvora.dynamicevidence.validation.impl.DuplicateValidator}
   *         object that has been unmarshalled
   * @throws AppException
   *           if error processing XML
   */
  public static DuplicateValidator unmarshal(String xml) throws AppException {

    return (DuplicateValidator) XMLBinding.unmarshal(new StringReader(xml),
      new Class[] {DuplicateValidator.class});
  }
  
 
}
