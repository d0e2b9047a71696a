/*
 * Checks a piece of evidence being saved against one existing evidence record for duplicate
 * attribute values, and collects localisable error messages when they match. validate resets the
 * result state, then walks the validator's configured attribute names and compares each
 * attribute's current and existing values. Related case participant attributes are compared by the
 * role records they point to, and all others by string equality. Under OR the first match fails
 * the check, while under AND every configured attribute must match. A failure adds either one
 * custom message or system messages, with or without a date range according to the indicator set
 * beforehand, and callers then read hasValidationFailed and getOtherAttributesErrors.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.struct.ReadCaseParticipantDetails;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.dynamicevidence.definition.impl.AttributeValue;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedEmploymentDetails;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.dynamicevidence.validation.util.impl.CompareString;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DuplicateAttributeValidator {

  /**
   * Result of the most recent validate call; reset to false at the start of each call.
   */
  private boolean validationFailed = false;

  /**
   * Messages from the most recent validate call. Each call replaces this with a fresh list instead
   * of clearing it, so a list returned earlier by getOtherAttributesErrors keeps its old contents.
   */
  private ArrayList<LocalisableString> listErrors = new ArrayList<LocalisableString>();

  /**
   * Chooses between the message that includes the start and end dates and the one without them;
   * false until setDateRangeMessageIndicator is called, and it stays set across validate calls.
   */
  private boolean dateRangeMsgInd;



/**
 * Entry point that only delegates, so setDateRangeMessageIndicator must be called before this if
 * the date-range message is wanted.
 */
public void validate(ValidationDetails currentEvidenceDetails, ReadEvidenceDetails readEvidenceDetails,
    DuplicateValidator validator) throws AppException, InformationalException {

  validateOtherAttributes(currentEvidenceDetails, readEvidenceDetails, validator);

}

  /**
   * Runs the duplicate comparison and records the outcome in the instance fields; the state is
   * reset first so one validator object can be reused for several existing records.
   */
  private void validateOtherAttributes(ValidationDetails currentEvidenceDetails,

          ReadEvidenceDetails readEvidenceDetails, DuplicateValidator validator)
          throws AppException, InformationalException {

    validationFailed = false;
    listErrors = new ArrayList<LocalisableString>();

    DynamicEvidenceDataDetails existingEvidenceDetails = readEvidenceDetails.dtls;

    // A missing conjunction is treated as OR. Any value other than AND or OR (case ignored)
    // matches neither branch below, so the check never fails.
    String conjunction = validator.getConjunctionMapping();
    if(conjunction == null){
      conjunction = "OR";
    }
    // A comparison result of 0 means a match under the fixed EqualTo operator; any other value,
    // including this initial -1, counts as no match.
    int comparisonVal = -1;
    String operator = "EqualTo";
    int otherAttributesLength = validator.getDuplicateCheckAttributes().size();
    ArrayList<String> lstTempAttributes = new ArrayList<String>();
    // Counts distinct attribute names that matched under AND; lstTempAttributes keeps those names,
    // in match order, for the system messages.
    int duplicateAttributeCount = 0;

    for(String attribute:validator.getDuplicateCheckAttributes()){
      String configuredAttributeName = currentEvidenceDetails.getDtls().getAttribute(attribute).getName();
      String configuredAttributeValue = currentEvidenceDetails.getDtls().getAttribute(attribute).getValue();

      String existingAttributeName = existingEvidenceDetails.getAttribute(attribute).getName();
      String existingAttributeValue = existingEvidenceDetails.getAttribute(attribute).getValue();

      // Reset for each attribute so that a match on an earlier attribute cannot carry over when
      // the names below differ.
      comparisonVal = -1;
      // Only attributes whose names agree, ignoring case, are compared; otherwise the attribute is
      // skipped and is neither counted nor failed.
      if(existingAttributeName.equalsIgnoreCase(configuredAttributeName)){

        Attribute currentAttribute = currentEvidenceDetails.getDtls().getAttribute(configuredAttributeName).getMetadata();
        Attribute existingAttribute = existingEvidenceDetails.getAttribute(configuredAttributeName).getMetadata();
       /*
         * check for DE_RELATEDCP datatype exist in currentEvidenceDetails &
         * existingEvidenceDetails, then compare only the DE_RELATEDCPTYPE and
         * DE_RELATEDCPPARTICIPANTROLE.
         */

        if(currentAttribute.getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_RELATEDCP) && existingAttribute.getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_RELATEDCP)){
          // Both sides hold case participant role IDs, so the raw IDs are not compared; the
          // referenced role records are compared instead.
          comparisonVal = compareRelatedCPAttribute(attribute,existingEvidenceDetails,
          currentEvidenceDetails);
        } else{
          comparisonVal = CompareString.compare(configuredAttributeValue, existingAttributeValue,
          operator);
        }
       
       
        // A repeated attribute name in the configured list is counted once, because the name is
        // recorded only the first time it matches.
        if(comparisonVal == 0 && conjunction.equalsIgnoreCase("AND")){
          if(!lstTempAttributes.contains(configuredAttributeName)){
            lstTempAttributes.add(configuredAttributeName);
            duplicateAttributeCount = duplicateAttributeCount + 1;
          }
        }
        // OR short-circuits: the first matching attribute fails the check, adds exactly one error
        // and returns without looking at the remaining attributes.
        if(comparisonVal == 0 && conjunction.equalsIgnoreCase("OR")){
          validationFailed = true;
          /* A configured custom message takes precedence over the system message */
          if(validator.containsCustomMessage()){
            addCustomValidationError(currentEvidenceDetails, readEvidenceDetails, validator);
            return;
          }else{
            addSystemInformationalError(currentEvidenceDetails, readEvidenceDetails, attribute, validator);
            return;
          }
        }
      }
    }
    // AND fails only when every configured attribute matched. For example, with three configured
    // attributes of which two match, the count is 2 against a length of 3 and nothing is reported.
    // With an empty list the count 0 equals the length 0, so the check is marked failed.
    if(conjunction.equalsIgnoreCase("AND") && duplicateAttributeCount == otherAttributesLength){
      validationFailed = true;
      // A custom message yields one error for the whole set; without one, a system error is added
      // for each matched attribute in the order matched.
      if(validator.containsCustomMessage()){
        addCustomValidationError(currentEvidenceDetails, readEvidenceDetails, validator);
      }else{
        for(String attribute: lstTempAttributes){
          addSystemInformationalError(currentEvidenceDetails, readEvidenceDetails, attribute, validator);
        }
      }
  }
  }

  /**
   * Evaluates the configured message expression against the current and existing evidence, and
   * adds its text as a single error wrapped in ERR_CUSTOM_VALIDATION_MESSAGE.
   */
  private void addCustomValidationError(ValidationDetails currentEvidenceDetails,
    ReadEvidenceDetails readEvidenceDetails, DuplicateValidator validator)
    throws AppException, InformationalException {

    ValidationMessageInformationImpl customValidationMessage = validator.getCustomMessage();
    ValidationMessageExpression expression =
        customValidationMessage.getValidationMessageExpression();
    ValidationMessageResult result = expression.evaluate(
      currentEvidenceDetails, readEvidenceDetails);

    String customMessage = result.getValidationMessage();

    // An empty evaluated message is not added; it aborts validation with an AppException instead.
    if (customMessage.length() == 0) {
      AppException appException = new AppException(
        DYNAMICEVIDENCEVALIDATION.ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND);
     
      throw appException;
    }
    LocalisableString errMessage = new

    LocalisableString(
    DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE);
    errMessage.arg(customMessage);
    listErrors.add(errMessage);
  }
  /**
   * Returns 0 when both attribute values point to case participant roles with the same type code
   * (ignoring case) and the same non-zero participant role ID, otherwise -1. For example, role IDs
   * 101 and 205 count as a duplicate if both role records carry the same type code and participant
   * role ID, even though the IDs themselves differ.
   */
  private int compareRelatedCPAttribute(String attribute, DynamicEvidenceDataDetails existingEvidenceDetails,ValidationDetails currentEvidenceDetails)  throws AppException, InformationalException{
    
    int comparisonVal = -1;
    String currentAttributeName = currentEvidenceDetails.getDtls().getAttribute(attribute).getName();
    String currentAttributeValue = currentEvidenceDetails.getDtls().getAttribute(attribute).getValue();
    String existingAttributeName = existingEvidenceDetails.getAttribute(attribute).getName();
    String existingAttributeValue = existingEvidenceDetails.getAttribute(attribute).getValue();
    
    List<RelatedCaseParticipantAttribute> existingRelCPList = existingEvidenceDetails.getEvidenceTypeVersionDefinition().listRelatedCaseParticipantAttributes();
    List<RelatedCaseParticipantAttribute> currentRelCPList = currentEvidenceDetails.getDtls().getEvidenceTypeVersionDefinition().listRelatedCaseParticipantAttributes();
    // Empty strings and 0 mean that no role was read; the final check treats either as no match.
    String existingTypeCode = "";
    long existingParRoleID = 0;
    String currentTypeCode = "";
    long currentParRoleID = 0;
    
    
    // A role is read only when the attribute is declared as a related case participant attribute
    // in the evidence type definition and its value is non-empty; an empty value leaves the
    // defaults, which never match.
    for (RelatedCaseParticipantAttribute existingRelCP : existingRelCPList) {
      String relCPName = existingRelCP.getName();
      if (existingAttributeName.equalsIgnoreCase(relCPName)
          && existingAttributeValue.length()>0) {
        CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
        // The stored value must parse as a long; otherwise Long.parseLong throws
        // NumberFormatException out of validate.
        caseParticipantRoleKey.caseParticipantRoleID = Long.parseLong(existingAttributeValue);
        
        CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory.newInstance();
        CaseParticipantRoleDtls caseParticipantRoleDtls = caseParticipantRoleObj.read(caseParticipantRoleKey);
        // Only a non-null read fills the values, and the loop stops at the first definition entry
        // that yields one.
        if(caseParticipantRoleDtls != null){
          currentTypeCode = caseParticipantRoleDtls.typeCode;
          currentParRoleID = caseParticipantRoleDtls.participantRoleID;
          break;
        }
      }

    }
    
    // Same lookup for the current evidence's value, using the current evidence's own type
    // definition.
    for (RelatedCaseParticipantAttribute currentRelCP : currentRelCPList) {
      String relCPName = currentRelCP.getName();
      if (currentAttributeName.equalsIgnoreCase(relCPName)
          && currentAttributeValue.length()>0) {
        CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
        caseParticipantRoleKey.caseParticipantRoleID = Long.parseLong(currentAttributeValue);
        
        CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory.newInstance();
        CaseParticipantRoleDtls caseParticipantRoleDtls = caseParticipantRoleObj.read(caseParticipantRoleKey);
        if(caseParticipantRoleDtls != null){
          existingTypeCode = caseParticipantRoleDtls.typeCode;
          existingParRoleID = caseParticipantRoleDtls.participantRoleID;
          break;
        }
      }

    }

    
    // All six conditions must hold: both type codes present and equal ignoring case, and both
    // participant role IDs non-zero and equal.
    if((existingTypeCode.length()>0) && (currentTypeCode.length()>0) && existingTypeCode.equalsIgnoreCase(currentTypeCode) && (existingParRoleID!=0) && (currentParRoleID!=0) && existingParRoleID == currentParRoleID){
      comparisonVal = 0; 
    }
    
    
    return comparisonVal;
  }

  /**
   * Builds the system message for one attribute from the current evidence's values and the field
   * label in its type definition; when the current details are null nothing is added, although the
   * caller has already set validationFailed.
   */
  private void addSystemInformationalError(
    ValidationDetails validationDetails,
    ReadEvidenceDetails readEvidenceDetails, String attributeName, DuplicateValidator validator) throws AppException, InformationalException {

    DynamicEvidenceDataDetails evidenceDetails = validationDetails.getDtls();
    
    if(evidenceDetails != null){
      Attribute attribute = evidenceDetails.getAttribute(attributeName).getMetadata();
      AttributeDataType dataType = new AttributeDataType();

      String attributeDisplayName = GeneralUtility.getFieldLabel(
          evidenceDetails.getEvidenceTypeVersionDefinition(), evidenceDetails
              .getAttribute(attributeName).getMetadata());

      // The indicator set through setDateRangeMessageIndicator decides whether the message also
      // carries the start and end dates.
      if (dateRangeMsgInd){
        addSystemInformationalErrorWithPeriod(
          readEvidenceDetails, attributeName, evidenceDetails, attribute,
          dataType, attributeDisplayName, validator);
      }else{
        addSystemInformationalErrorWithoutPeriod(
          readEvidenceDetails, attributeName, evidenceDetails, attribute,
          dataType, attributeDisplayName);
      }
   
    }
  }

  /**
   * Adds one ERR_DUPLICATE_ATTRIBUTE_EXISTS message with two arguments, the field label and a
   * display form of the value; the data-type checks are tried in order and the first that applies
   * chooses the form.
   */
  private void addSystemInformationalErrorWithoutPeriod(
    ReadEvidenceDetails readEvidenceDetails, String attributeName,
    DynamicEvidenceDataDetails evidenceDetails, Attribute attribute,
    AttributeDataType dataType, String attributeDisplayName) {

    String value = null;

    // Related case participant values are shown by participant name, taken from the existing
    // record's details keyed by attribute name rather than from the stored ID.
    if (dataType.isRelatedCPAttribute(attribute)) {
      ReadCaseParticipantDetails readCaseParticipantDetails = readEvidenceDetails.caseParticipantDetails
          .get(attributeName);
      value = readCaseParticipantDetails.caseParticipantName;
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
      errMessage.arg(attributeDisplayName);
      errMessage.arg(value);
      listErrors.add(errMessage);

    } else if (dataType.isRelatedEmpAttribute(attribute)) {
      RelatedEmploymentDetails readEmploymentDetails = readEvidenceDetails.relatedEmploymentDetails;
      String employerName = readEmploymentDetails.getEmployerName();
      String participantName = readEmploymentDetails.getParticipantName();
      // Shown as participant then employer joined by a hyphen, so participant "P" and employer "E"
      // give "P-E".
      value = participantName + "-" + employerName;
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);

      errMessage.arg(attributeDisplayName);
      errMessage.arg(value);
      listErrors.add(errMessage);
    } else if (dataType.isDateType(attribute)) {
      AttributeValue attributeValue = new AttributeValue();
      // Date and date-time values are passed as typed objects so the message formats them instead
      // of printing the stored string.
      Date date = (Date) attributeValue.getValue(evidenceDetails
          .getAttribute(attributeName));
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
      errMessage.arg(attributeDisplayName);
      errMessage.arg(date);
      listErrors.add(errMessage);

    } else if (dataType.isDateTimeType(attribute)) {
      AttributeValue attributeValue = new AttributeValue();
      DateTime dateTime = (DateTime) attributeValue.getValue(evidenceDetails
          .getAttribute(attributeName));
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
      errMessage.arg(attributeDisplayName);
      errMessage.arg(dateTime);
      listErrors.add(errMessage);

    } else if (dataType.isCodetableType(attribute)) {
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
      errMessage.arg(attributeDisplayName);
      AttributeValue attributeValue = new AttributeValue();

      // Codetable values are shown by their description when one is found; a null description
      // falls back to the raw stored code.
      String codetableItem = attributeValue.getCodetableItem(attribute,
          evidenceDetails.getAttribute(attributeName).getValue());
      if (codetableItem != null) {
        errMessage.arg(codetableItem);
      } else {
        errMessage.arg(evidenceDetails.getAttribute(attributeName).getValue());
      }
      listErrors.add(errMessage);

    } else if (dataType.isBooleanType(attribute)) {
      value = evidenceDetails.getAttribute(attributeName).getValue();
      LocalisableString localizedBooleanString = new LocalisableString(
          DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_TRUE);
      // Only "false", in any case, selects the FALSE literal; every other value, including an
      // empty one, is shown as the TRUE literal.
      if (value.equalsIgnoreCase("false"))
        localizedBooleanString = new LocalisableString(
            DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_FALSE);

      Locale locale = null;
      // The literal is resolved to text in the transaction's program locale before being passed as
      // an argument.
      locale = ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());
      value = localizedBooleanString.getMessage(locale);
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);
      errMessage.arg(attributeDisplayName);
      errMessage.arg(value);
      listErrors.add(errMessage);
    } else {
      // Any other data type is shown as its raw stored string.
      value = evidenceDetails.getAttribute(attributeName).getValue();
      LocalisableString errMessage = new

      LocalisableString(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_EXISTS);

      errMessage.arg(attributeDisplayName);
      errMessage.arg(value);
      listErrors.add(errMessage);
    }

  }
  /**
   * Same value forms as the version without a period, but uses
   * ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS and adds the start and end dates as the third and
   * fourth arguments.
   */
  private void addSystemInformationalErrorWithPeriod(
      ReadEvidenceDetails readEvidenceDetails, String attributeName,
      DynamicEvidenceDataDetails evidenceDetails, Attribute attribute,
      AttributeDataType dataType, String attributeDisplayName, DuplicateValidator validator) {

      String value = null;
      
      // The period comes from the current evidence, using the attribute names given by the
      // validator's start-date and end-date mappings; both mappings must be present when this path
      // is used.
      DateWrapper startDateWrapper = new DateWrapper(evidenceDetails.getAttribute(validator.getStartDateMapping().getName()));
      DateWrapper endDateWrapper = new DateWrapper(evidenceDetails.getAttribute(validator.getEndDateMapping().getName()));
      
      Date startDate = startDateWrapper.get();
      Date endDate = endDateWrapper.get();

      if (dataType.isRelatedCPAttribute(attribute)) {
        ReadCaseParticipantDetails readCaseParticipantDetails = readEvidenceDetails.caseParticipantDetails
            .get(attributeName);
        value = readCaseParticipantDetails.caseParticipantName;
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);
        errMessage.arg(attributeDisplayName);
        errMessage.arg(value);
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);

      } else if (dataType.isRelatedEmpAttribute(attribute)) {
        RelatedEmploymentDetails readEmploymentDetails = readEvidenceDetails.relatedEmploymentDetails;
        String employerName = readEmploymentDetails.getEmployerName();
        String participantName = readEmploymentDetails.getParticipantName();
        value = participantName + "-" + employerName;
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);

        errMessage.arg(attributeDisplayName);
        errMessage.arg(value);
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);
      } else if (dataType.isDateType(attribute)) {
        AttributeValue attributeValue = new AttributeValue();
        Date date = (Date) attributeValue.getValue(evidenceDetails
            .getAttribute(attributeName));
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);
        errMessage.arg(attributeDisplayName);
        errMessage.arg(date);
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);

      } else if (dataType.isDateTimeType(attribute)) {
        AttributeValue attributeValue = new AttributeValue();
        DateTime dateTime = (DateTime) attributeValue.getValue(evidenceDetails
            .getAttribute(attributeName));
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);
        errMessage.arg(attributeDisplayName);
        errMessage.arg(dateTime);
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);

      } else if (dataType.isCodetableType(attribute)) {
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);
        errMessage.arg(attributeDisplayName);
        AttributeValue attributeValue = new AttributeValue();

        String codetableItem = attributeValue.getCodetableItem(attribute,
            evidenceDetails.getAttribute(attributeName).getValue());
        if (codetableItem != null) {
          errMessage.arg(codetableItem);
        } else {
          errMessage.arg(evidenceDetails.getAttribute(attributeName).getValue());
        }
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);

      } else if (dataType.isBooleanType(attribute)) {
        value = evidenceDetails.getAttribute(attributeName).getValue();
        LocalisableString localizedBooleanString = new LocalisableString(
            DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_TRUE);
        if (value.equalsIgnoreCase("false"))
          localizedBooleanString = new LocalisableString(
              DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_FALSE);

        Locale locale = null;
        locale = ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());
        value = localizedBooleanString.getMessage(locale);
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);
        errMessage.arg(attributeDisplayName);
        errMessage.arg(value);
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);
      } else {
        value = evidenceDetails.getAttribute(attributeName).getValue();
        LocalisableString errMessage = new

        LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS);

        errMessage.arg(attributeDisplayName);
        errMessage.arg(value);
        errMessage.arg(startDate);
        errMessage.arg(endDate);
        listErrors.add(errMessage);
      }

    }

  /**
   * Reports the outcome of the last validate call only; false before any call.
   */
  public boolean hasValidationFailed(){
    return validationFailed;
  }

  /**
   * Returns the live list from the last call, not a copy; callers that change it change the
   * validator's result.
   */
  public ArrayList<LocalisableString> getOtherAttributesErrors(){
    return listErrors;
  }

  /**
   * The value persists across validate calls until it is set again.
   */
  public void setDateRangeMessageIndicator(boolean dateRangeMsgInd){
    this.dateRangeMsgInd=dateRangeMsgInd;
  }
}
