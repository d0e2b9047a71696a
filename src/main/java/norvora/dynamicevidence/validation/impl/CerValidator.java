package norvora.dynamicevidence.validation.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.value.Message;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceRuleObjectFactory;
import norvora.dynamicevidence.cer.impl.DynamicEvidenceRuleObjectStorage;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.util.fact.EvidenceUtilityFactory;
import norvora.dynamicevidence.sl.util.intf.EvidenceUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.evidence.impl.Indicator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Provides CER validation.
 */
@XmlRootElement(name = "CustomRulesValidation")
public class CerValidator implements DynamicEvidenceValidator {

  // information type attribute
  private static final String KInformationType = "informationalType";

  // failure indicator attribute
  private static final String kIsFailure = "isFailure";

  // validation mode attribute
  private static final String kValidationMode = "validationMode";

  // pre-create validations
  private static String kPreCreateValidations = "preCreateValidations";

  // pre-modify validations
  private static String kPreModifyValidations = "preModifyValidations";

  // post-create validations
  private static String kPostCreateValidations = "postCreateValidations";

  // post-modify validations
  private static String kPostModifyValidations = "postModifyValidations";

  // standard validations
  private static String kStandardValidations = "standardValidations";

  // details validations
  private static String kDetailsValidations = "detailsValidations";

  // evidence
  private static String kEvidence = "evidence";

  // failure message
  private static String kFailureMessage = "failureMessage";

  // name of the rule set containing the validation rule classes
  private String ruleSetName;

  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Create instance
   */
  public CerValidator() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void postCreate(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails) throws AppException,
      InformationalException {

    if (isEnabled()) {
      List<? extends RuleObject> postCreateValidations =
        getValidationList(details, kPostCreateValidations);
      executeValidation(postCreateValidations);
    }
  }

  @Override
  public void postModify(GenericSLDataDetails details,
    ReturnEvidenceDetails retDetails) throws AppException,
      InformationalException {

    if (isEnabled()) {

      long evidenceID = details.getData().getID();

      List<? extends RuleObject> postModifyValidations =
        getValidationList(details, kPostModifyValidations, Long.valueOf(
          evidenceID));

      executeValidation(postModifyValidations);
    }
  }

  @Override
  public void preCreate(GenericSLDataDetails details) throws AppException,
      InformationalException {

    if (isEnabled()) {
      List<? extends RuleObject> preCreateValidations =
        getValidationList(details, kPreCreateValidations);
      executeValidation(preCreateValidations);
    }

  }

  @Override
  public void preModify(GenericSLDataDetails details) throws AppException,
      InformationalException {

    if (isEnabled()) {
      long evidenceID = details.getData().getID();

      List<? extends RuleObject> preModifyValidations =
        getValidationList(details, kPreModifyValidations, Long.valueOf(
          evidenceID));

      executeValidation(preModifyValidations);

    }
  }

  @Override
  public void validate(ValidateMode mode, ValidationDetails details)
    throws AppException, InformationalException {

    if (isEnabled()) {

      EvidenceKey evidenceKey = new EvidenceKey();
      evidenceKey.evidenceID = details.getDtls().getID();
      evidenceKey.evType = details.getDtls().getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef().getEvidenceTypeCode();

      List<? extends RuleObject> standardValidations = getValidationList(
        evidenceKey, kStandardValidations, mode);

      executeValidation(standardValidations);
    }

  }

  @Override
  public void validateDetails(DynamicEvidenceDataDetails details)
    throws AppException, InformationalException {
    if (isEnabled()) {

      GenericSLDataDetails genericSLDataDetails = new GenericSLDataDetails();
      genericSLDataDetails.setData(details);

      List<? extends RuleObject> detailsValidations = getValidationList(
        genericSLDataDetails, kDetailsValidations);
      executeValidation(detailsValidations);
    }
  }

  public void setRuleSetName(String ruleSetName) {
    this.ruleSetName = ruleSetName;
  }

  @XmlAttribute(name = "ruleSetName")
  public String getRuleSetName() {
    return this.ruleSetName;
  }

  /**
   * Obtain the validation list using the specified evidence and operation.
   *
   * @param evidenceKey
   *          The evidence key.
   * @param operation
   *          The name of the operation, e.g. detailsValidations.
   * @param validateMode
   *          validate mode
   * @return A list of evidence validations.
   */
  private List<? extends RuleObject> getValidationList(EvidenceKey evidenceKey,
    String operation, ValidateMode validateMode) {
    Session validationSession =
      Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(),
        DynamicEvidenceRuleObjectStorage.newInstance());

    RuleObject evidenceRuleObject =
      DynamicEvidenceRuleObjectFactory.newInstance(validationSession,
        evidenceKey.evidenceID);

    RuleObject validationResultRuleObject =
      getValidationRuleObject(validationSession);

    validationResultRuleObject.getAttributeValue(kEvidence).specifyValue(
      evidenceRuleObject);

    ValidationMode validationMode =
      validateMode == null ? null : ValidationMode.validationMode(validateMode);

    RuleObject validationModeRuleObject =
      getValidationModeRuleObject(validationSession, validationMode);

    validationResultRuleObject.getAttributeValue(kValidationMode).specifyValue(
      validationModeRuleObject);

    @SuppressWarnings("unchecked") List<? extends RuleObject> validations =
      ((List<? extends RuleObject>) validationResultRuleObject
        .getAttributeValue(operation).getValue());

    return validations;

  }

  /**
   * Creates a Creole RuleObject of <code>validationMode</code> type
   *
   * @param validationSession
   *          The session in which the rule object is created.
   * @param validationMode
   *          The validation mode to wrap.
   * @return validation mode
   */
  private RuleObject getValidationModeRuleObject(Session validationSession,
    ValidationMode validationMode) {

    RuleObject ruleObject =
      validationSession.createRuleObject(this.getValidationModeRuleClass(),
        new Object[] { validationMode });

    return ruleObject;
  }

  /**
   * Obtain the validation list using the specified evidence and operation.
   *
   * @param details
   *          The evidence details.
   * @param operation
   *          The name of the operation, e.g. detailsValidations.
   * @return A list of evidence validations.
   * @throws InformationalException
   * @throws AppException
   */
  private List<? extends RuleObject> getValidationList(
    GenericSLDataDetails details, String operation) throws AppException,
      InformationalException {

    Session validationSession =
      Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(),
        DynamicEvidenceRuleObjectStorage.newInstance());

    RuleObject evidenceRuleObject = null;

    if (!operation.equals(kDetailsValidations) && !isModify(operation)) {
      evidenceRuleObject =
        DynamicEvidenceRuleObjectFactory.newInstance(validationSession,
          details);
    } else {
      evidenceRuleObject =
        DynamicEvidenceRuleObjectFactory.newInstanceForDetailsValidation(
          validationSession, details.getData());
    }

    RuleObject validationResultRuleObject =
      getValidationRuleObject(validationSession);

    validationResultRuleObject.getAttributeValue(kEvidence).specifyValue(
      evidenceRuleObject);

    @SuppressWarnings("unchecked") List<? extends RuleObject> validations =
      ((List<? extends RuleObject>) validationResultRuleObject
        .getAttributeValue(operation).getValue());

    return validations;

  }

  /**
   * Obtain the validation list using the specified evidence and operation.
   *
   * @param details The evidence details.
   * @param operation The name of the operation, e.g. detailsValidations.
   * @param evidenceID fetched evidence ID.
   * @return A list of evidence validations.
   * @throws InformationalException
   * @throws AppException
   */
  private List<? extends RuleObject> getValidationList(
    GenericSLDataDetails details, String operation, Long evidenceID)
    throws AppException, InformationalException {

    Session validationSession =
      Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(),
        DynamicEvidenceRuleObjectStorage.newInstance());

    RuleObject evidenceRuleObject = null;

    evidenceRuleObject =
      DynamicEvidenceRuleObjectFactory.newInstance(validationSession, details,
        evidenceID);

    RuleObject validationResultRuleObject =
      getValidationRuleObject(validationSession);

    validationResultRuleObject.getAttributeValue(kEvidence).specifyValue(
      evidenceRuleObject);

    @SuppressWarnings("unchecked") List<? extends RuleObject> validations =
      ((List<? extends RuleObject>) validationResultRuleObject
        .getAttributeValue(operation).getValue());

    return validations;

  }

  private boolean isModify(String operation) {
    return operation.equals(kPostModifyValidations);
  }

  /**
   * Creates a Creole RuleObject, providing service to create a Rule object of
   * type <code>EvidenceValidationResult</code>.
   *
   * @return A rule object.
   */
  private RuleObject getValidationRuleObject(Session validationSession) {
    return validationSession.createRuleObject(getValidationRuleClass(),
      new Object[] {});
  }

  /**
   * Returns a rule class of type <code>EvidenceValidationResult</code>.
   *
   * @return A rule class.
   */
  private RuleClass getValidationRuleClass() {
    RuleSet validationRuleSet = getValidationRuleSet();
    Set<? extends RuleClass> classes = validationRuleSet.classes();
    RuleClass validationRuleClass = null;

    RuleClass abstractValidationRuleClass = getAbstractValidationRuleClass();
    for (RuleClass ruleClass : classes) {
      if (abstractValidationRuleClass.isAssignableFrom(ruleClass)) {
        validationRuleClass = ruleClass;
        break;
      }
    }

    return validationRuleClass;
  }

  /**
   * Returns a abstract rule class of type
   * <code>AbstractEvidenceValidationResult</code>.
   *
   * @return A rule class.
   */
  private RuleClass getAbstractValidationRuleClass() {
    RuleSet ruleSet = ruleSetManager.readRuleSet("EvidenceValidationRuleSet");
    return ruleSet.findClass("AbstractEvidenceValidationResult");
  }

  /**
   * Returns a rule class of type <code>ValidationMode</code>.
   *
   * @return A rule class.
   */
  private RuleClass getValidationModeRuleClass() {
    RuleSet ruleSet = ruleSetManager.readRuleSet("EvidenceValidationRuleSet");
    return ruleSet.findClass("ValidationMode");
  }

  /**
   * Returns the validation rule set.
   *
   * @return A rule set.
   */
  private RuleSet getValidationRuleSet() {
    return ruleSetManager.readRuleSet(ruleSetName);
  }

  /**
   * Iterates through the specified validations to determine whether any
   * informationals need to be recorded.
   *
   * @param validations
   *          A list of validations.
   * @throws InformationalException
   * @throws AppException
   */
  private void executeValidation(List<? extends RuleObject> validations)
    throws AppException, InformationalException {

    if (validations == null) {
      return;
    }

    InformationalManager infoManager =
      TransactionInfo.getInformationalManager();

    boolean anyFailure = false;

    for (RuleObject validation : validations) {

      Boolean failure =
        (Boolean) validation.getAttributeValue(kIsFailure).getValue();

      if (failure) {
        anyFailure = true;

        String message = ((Message) validation
          .getAttributeValue(kFailureMessage).getValue()).toLocale(ProgramLocale
            .parseLocale(TransactionInfo.getProgramLocale()));

        AppException appException =
          new AppException(DYNAMICEVIDENCEGENERAL.INFORMATIONAL_MESSAGE);

        appException.arg(message);

        InformationalType informationalType =
          (InformationalType) validation
            .getAttributeValue(KInformationType).getValue();

        if (informationalType == InformationalType.WARNING) {

          infoManager.addInformationalMsg(appException, "",
            InformationalElement.InformationalType.kWarning);
        } else {

          infoManager.addInformationalMsg(appException, "",
            InformationalElement.InformationalType.kError);
          // a fatal error raises the recorded informationals straight away
          if (informationalType == InformationalType.FATAL_ERROR) {
            EvidenceUtility evidenceUtilityObj =
              EvidenceUtilityFactory.newInstance();
            evidenceUtilityObj.checkForInformationals();
          }

        }
      }

    }

    if (anyFailure) {
      ValidationUtil.checkForInformationals();
    }
  }

  /**
   * Determines whether CER validations are enabled.
   *
   * @return True if enabled
   */
  @Override
  public boolean isEnabled() {
    Object validationObject =
      TransactionInfo.getFacadeScopeObject("suppressValidations");
    boolean allValidationsEnabled = true;
    boolean cerValidationsEnabled = false;
    if (validationObject != null) {

      EvidenceValidationMode evidenceValidationModeObj =
        (EvidenceValidationMode) validationObject;

      Indicator validationDisabledInd =
        evidenceValidationModeObj.areValidationsDisabled();
      allValidationsEnabled =
        validationDisabledInd != null && !validationDisabledInd.indicator;
      // CER validations may still be enabled when validations are suppressed.
      cerValidationsEnabled = evidenceValidationModeObj.cerValidationsEnabled();
    }

    return allValidationsEnabled || cerValidationsEnabled;
  }
}
