/*
 * Checks that a chosen date is not earlier than the date of birth of the case participant named by
 * a related case participant attribute, and records an error in the transaction's informational
 * manager when it is. JAXB builds the instance through unmarshal, reading the inputDate and
 * relatedCP attributes and an optional ValidationMessageInformation element. relatedCPMapping is
 * set only through its setter, and it must be set before validate runs; if it is missing,
 * isValidParameters returns false and no check happens. Only validate does any work. It checks
 * isEnabled, resolves the input date, and passes the date comparison to EvidenceUtility.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttributeImpl;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.util.fact.EvidenceUtilityFactory;
import norvora.dynamicevidence.sl.util.intf.EvidenceUtility;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesIn;
import norvora.dynamicevidence.sl.util.struct.ValidateParticipantDatesOut;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.resources.XMLBinding;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Checks that some relevant date is not before the date of birth of a
 * participant that is referenced by a participant. There are three different
 * ways of using this:
 * 
 * <pre>
 *    &lt;trans:ParticipantDatesValidator inputDate="dateFreeForm1" relatedCP="participant1"/&gt;
 *    &lt;trans:ParticipantDatesValidator inputDate="evidenceReceivedDate" relatedCP="participant1"/&gt;
 *    &lt;trans:ParticipantDatesValidator inputDate="evidenceEffectiveDateOfChange" relatedCP="participant1"/&gt;
 * 
 * </pre>
 */
@XmlRootElement(name = "ParticipantDatesValidator")
public class ParticipantDatesValidator implements DynamicEvidenceValidator {

  /**
   * Either one of the special names evidenceReceivedDate and evidenceEffectiveDateOfChange, which
   * select a descriptor date, or the name of an evidence attribute that holds the date.
   */
  private String inputDateMapping;

  /**
   * Bound from the relatedCP XML attribute; the validation path takes the attribute name from
   * relatedCPMapping, not from this string.
   */
  private String relatedCPMappingXML;

  /**
   * Its name identifies the evidence attribute whose value is parsed as the case participant role
   * ID whose date of birth is checked.
   */
  private RelatedCaseParticipantAttributeImpl relatedCPMapping;

  /**
   * Optional; when present, its evaluated expression replaces the standard ERR_START_DATE_DOB
   * message.
   */
  private ValidationMessageInformationImpl customMessage;

  /**
   * The related case participant the input date is to be validated against.
   * 
   * @return the related case participant
   */
  @XmlAttribute(name = "relatedCP")
  public String getRelatedCPMappingXML() {
    return relatedCPMappingXML;
  }

  /**
   * Sets the related case participant mapping XML.
   * 
   * @param relatedCPMappingXML related case participant as XML.
   */
  public void setRelatedCPMappingXML(String relatedCPMappingXML) {
    this.relatedCPMappingXML = relatedCPMappingXML;
  }

  /**
   * Sets input date mapping.
   * 
   * @param inputDateMapping the mapping
   */
  public void setInputDateMapping(String inputDateMapping) {
    this.inputDateMapping = inputDateMapping;
  }

  /**
   * The input date to be validated against the date of birth of the related
   * case participant.
   * 
   * @return the input date
   */
  @XmlAttribute(name = "inputDate")
  public String getInputDateMapping() {
    return inputDateMapping;
  }

  /**
   * Sets the related case participant mapping.
   * 
   * @param relatedCPMapping the mapping
   */
  public void setRelatedCPMapping(
    RelatedCaseParticipantAttributeImpl relatedCPMapping) {
    this.relatedCPMapping = relatedCPMapping;
  }

  /**
   * Gets the related case participant mapping.
   * 
   * @return the related case participant mapping
   */
  public RelatedCaseParticipantAttributeImpl getRelatedCPMapping() {
    return relatedCPMapping;
  }

  /**
   * Set the custom message.
   * 
   * @param customMessage the custom message
   */
  public void setCustomMessage(ValidationMessageInformationImpl customMessage) {
    this.customMessage = customMessage;
  }

  /**
   * Get the custom message.
   * 
   * @return custom message.
   */
  @XmlElement(name = "ValidationMessageInformation",
              type = ValidationMessageInformationImpl.class)
  public ValidationMessageInformationImpl getCustomMessage() {
    return customMessage;
  }

  /**
   * Presence of the ValidationMessageInformation element is the only thing that selects the custom
   * message path in validateParticipantDOB.
   */
  private boolean isCustomMessageDefined() {
    if (getCustomMessage() != null) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postCreate(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails) throws AppException, InformationalException {
    // Post-Validation is not supported.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postModify(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails) throws AppException, InformationalException {
    // Post-Validation is not supported.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void preCreate(GenericSLDataDetails details) throws AppException,
    InformationalException {
    // Pre-Validation is not supported.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void preModify(GenericSLDataDetails details) throws AppException,
    InformationalException {
    // Pre-Validation is not supported.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validateDetails(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {
    // details validation is not supported.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(ValidateMode mode, ValidationDetails evidenceDetails)
    throws AppException, InformationalException {
    // The mode argument is ignored; the only gate is the suppressValidations setting read by
    // isEnabled.
    if (isEnabled()) {
      validateParticipantDates(evidenceDetails);
    }
  }

  private void validateParticipantDates(ValidationDetails evidenceDetails)
    throws AppException, InformationalException {
    // A blank input date name, a missing relatedCPMapping or name, or an empty participant
    // attribute value makes the whole check silently pass.
    if (isValidParameters(evidenceDetails.getDtls())) {

      // isValidParameters has already ruled out an empty string, but the value must still be
      // numeric, because Long.parseLong throws NumberFormatException on anything else.
      long caseParticipantRoleID = Long
        .parseLong(evidenceDetails.getDtls()
          .getAttribute(getRelatedCPMapping().getName()).getValue());

      ValidateParticipantDatesIn validateParticipantDatesIn = new ValidateParticipantDatesIn();
      validateParticipantDatesIn.caseParticipantRoleID = caseParticipantRoleID;
      String label = "";
      // isValidParameters guarantees this is non-null, so equals is safe to call here. The two
      // special names are tested first, so an evidence attribute with either name would never be
      // read.
      String attributeName = getInputDateMapping();
      if (attributeName.equals("evidenceReceivedDate")) {
        Date receivedDate = evidenceDetails.getDescriptor().receivedDate;
        // A zero date counts as not entered, so no comparison is made and no error is raised.
        if (!isEmptyDate(receivedDate)) {

          validateParticipantDatesIn.inputDate = evidenceDetails.getDescriptor().receivedDate;
          // The label becomes the first argument of the standard error, naming which date was too
          // early.
          label = DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_RECEIEVED_DATE
            .getMessageText();
          validateParticipantDOB(evidenceDetails, validateParticipantDatesIn,
            label);
        }

      } else if (attributeName.equals("evidenceEffectiveDateOfChange")) {
        Date effectiveFrom = evidenceDetails.getDescriptor().effectiveFrom;
        if (!isEmptyDate(effectiveFrom)) {
          validateParticipantDatesIn.inputDate = evidenceDetails.getDescriptor().effectiveFrom;
          label = DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE
            .getMessageText();
          validateParticipantDOB(evidenceDetails, validateParticipantDatesIn,
            label);
        }

      } else if (isInputDateTypeIsDate(evidenceDetails.getDtls())) {

        // DateWrapper converts the attribute's stored value into a Date so that it can be tested
        // with isEmptyDate.
        DateWrapper dateWrapper = new DateWrapper(evidenceDetails.getDtls()
          .getAttribute(getInputDateMapping()));
        if (!isEmptyDate(dateWrapper.get())) {
          validateParticipantDatesIn.inputDate = dateWrapper.get();
          // Ordinary attributes are labelled from the evidence type version's metadata, not from a
          // fixed message.
          label = getFieldLabel(evidenceDetails.getDtls());
          validateParticipantDOB(evidenceDetails, validateParticipantDatesIn,
            label);
        }

      }

    }

  }

  /**
   * EvidenceUtility compares the input date with the participant's date of birth and reports both
   * the before-birth indicator and the birth date it used. Errors are added to the informational
   * manager instead of being thrown, so execution returns normally to the caller.
   */
  private void validateParticipantDOB(ValidationDetails evidenceDetails,
    ValidateParticipantDatesIn validateParticipantDatesIn, String label)
    throws AppException, InformationalException {
    EvidenceUtility evidenceUtilityObj = EvidenceUtilityFactory.newInstance();
    ValidateParticipantDatesOut validateParticipantDatesOut = evidenceUtilityObj
      .validateParticipantDates(validateParticipantDatesIn);
    if (validateParticipantDatesOut.inputDateBeforeDOBInd) {
      if (isCustomMessageDefined()) {
        ValidationMessageInformationImpl validationMessageInformation = getCustomMessage();
        ValidationMessageExpression expression = validationMessageInformation
          .getValidationMessageExpression();

        // The custom expression is evaluated against the full validation details and the evidence
        // data, so its text can draw on both.
        ValidationMessageResult result = expression.evaluate(evidenceDetails,
          evidenceDetails.getDtls());
        ValidationUtil.addInformationalError(
          DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE,
          result.getValidationMessage());
      } else {
        InformationalManager informationalManager = TransactionInfo
          .getInformationalManager();
        AppException appException = new AppException(
          DYNAMICEVIDENCEVALIDATION.ERR_START_DATE_DOB);
        // Argument order matters: the label fills the first placeholder of ERR_START_DATE_DOB and
        // the date of birth fills the second.
        appException.arg(label);
        appException.arg(validateParticipantDatesOut.dateOfBirth);
        informationalManager.addInformationalMsg(appException, "",
          InformationalElement.InformationalType.kError);
      }
    }
  }

  private boolean isValidParameters(DynamicEvidenceDataDetails details) {
    // The && chain stops at the first false test, so the attribute lookup on the last condition
    // only runs once the mapping and its name are known to be non-null.
    if (getInputDateMapping() != null && getInputDateMapping().length() != 0
      && getRelatedCPMapping() != null
      && getRelatedCPMapping().getName() != null
      && !details.getAttribute(getRelatedCPMapping().getName()).getValue()
        .equals("")) {
      return true;
    }
    return false;
  }

  private boolean isInputDateTypeIsDate(DynamicEvidenceDataDetails details) {
    // The declared data type in the attribute's metadata decides the result, whatever the stored
    // value looks like.
    DomainType domainType = details.getAttribute(getInputDateMapping())
      .getMetadata().getDomainType();
    if (domainType.getDataType().equals(DE_DATATYPEEntry.DE_DATE)) {
      return true;
    }
    return false;
  }

  private boolean isEmptyDate(Date date) {
    // A date is empty if isZero reports it or if it equals Date.kZeroDate.
    return date.isZero() || date.equals(Date.kZeroDate) == true ? true : false;
  }

  private String getFieldLabel(DynamicEvidenceDataDetails details) {
    String label = GeneralUtility.getFieldLabel(details
      .getEvidenceTypeVersionDefinition(), details
      .getAttribute(getInputDateMapping()).getMetadata());
    return label;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isEnabled() {
    // With no suppressValidations object, allValidationsEnabled stays true, so the check runs.
    Object validationObject = TransactionInfo
      .getFacadeScopeObject("suppressValidations");

    boolean allValidationsEnabled = true;
    boolean participantValidationsEnabled = false;

    if (validationObject != null) {
      EvidenceValidationMode evidenceValidationModeObj = (EvidenceValidationMode) validationObject;

      Indicator validationDisabledInd = evidenceValidationModeObj
        .areValidationsDisabled();

      // Once the object exists, validations count as enabled only if areValidationsDisabled
      // returns a non-null indicator set to false. A null indicator counts as disabled.
      allValidationsEnabled = (validationDisabledInd != null)
        && (validationDisabledInd.indicator == false) ? true : false;

      participantValidationsEnabled = evidenceValidationModeObj
        .participantValidationsEnabled();
    }

    // Participant validations can override a global disable. For example, an indicator of true
    // with participantValidationsEnabled true gives true || ... so the check runs; the same
    // indicator with participant validations off gives false.
    return allValidationsEnabled || participantValidationsEnabled;
  }

  /**
   * Unmarshals participant dates validator from XML.
   * 
   * @param xml serialised representation
   * 
   * @return participant dates validator
   * 
   * @throws AppException if something goes wrong during deserialisation
   */
  public static ParticipantDatesValidator unmarshal(String xml)
    throws AppException {
    // The JAXB context is limited to this class, so the XML root must be
    // ParticipantDatesValidator; a cast on any other result would fail.
    return (ParticipantDatesValidator) XMLBinding.unmarshal(
      new StringReader(xml),
      new Class<?>[] {
        ParticipantDatesValidator.class
      });
  }
}
