/*
 * Runs framework-level, non-business checks on evidence and routes each call by its entry point:
 * validateInServiceLayer handles service-layer create and modify through OperationType, and
 * validateInTEF handles TEF insert, modify, apply changes and validate changes through the
 * ValidateMode flags. Each path builds fresh validator objects and runs them in a fixed order
 * against the same evidence data. The paths then call checkForInformationals, which reads the
 * transaction's informationals and the current MultiFailOperation validation type. Apply changes
 * and validate changes pick their validators from the descriptor's status and pending-removal
 * indicator.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.util.LinkedList;

/**
 * Perform infrastructural or framework (non-business) validation on evidence
 * objects at different points in the application domain model.
 *
 * Business validation should be placed elsewhere.
 *
 */
public  class InfrastructuralValidation {

/**
 * Validate an evidence in service layer.
 *
 * @param slEvidenceData
 * @param opType Identifier for operation type
 * @throws AppException
 * @throws InformationalException
 */
  public  void validateInServiceLayer(
  final GenericSLDataDetails slEvidenceData, final OperationType opType)
    throws AppException, InformationalException {

    // Only kCreate and kModify lead anywhere. Any other value, including null, falls through both
    // equals calls and runs no checks.
    if (OperationType.kCreate.equals(opType)) {
      validateOnCreate(slEvidenceData);
    } else if (OperationType.kModify.equals(opType)) {
      validateOnModify(slEvidenceData);
    }

  }

  /**
   *
   * @param evidenceDetails
   * @param mode
   * @throws AppException
   * @throws InformationalException
   */
 public  void validateInTEF(final ValidationDetails evidenceDetails,
  final ValidateMode mode) throws AppException,
    InformationalException {

    // The flags are tested in a fixed order and only the first true one is acted on. If both
    // insert and modify are set, only the insert checks run; if no flag is set, nothing runs.
    if (mode.insert) {
      validateOnInsert(evidenceDetails);
    } else if (mode.modify) {
      validateOnModify(evidenceDetails);
    } else if (mode.applyChanges) {
      validateOnApplyChanges(evidenceDetails);
    } else if (mode.validateChanges) {
      validateOnValidateChanges(evidenceDetails);
    }

  }

  /**
   *
   * Validate during service layer create of evidence instance.
   *
   * @param slEvidenceData
   * @throws AppException
   * @throws InformationalException
   */
private void validateOnCreate(final GenericSLDataDetails slEvidenceData)
  throws AppException, InformationalException {

    // ValidRelatedCPValidator and the other validator classes are also used on the TEF path
    // through TEFInfrastructuralValidator, so each implements both interfaces.
    final ServiceLayerInfrastructuralValidator validRelationshipRecordsValidator =
      new ValidRelationshipRecordsValidator();
    final ServiceLayerInfrastructuralValidator validRelatedCPValidator =
      new ValidRelatedCPValidator();
    final ServiceLayerInfrastructuralValidator unknownRelationshipsValidator =
      new UnknownRelationshipValidator();
    final ServiceLayerInfrastructuralValidator dateAttributesValidator =
      new DateAttributesValidator();

    // Runs in the listed order. An exception from one validator skips the remaining validators and
    // the informational check.
    validRelationshipRecordsValidator.validate(slEvidenceData);
    validRelatedCPValidator.validate(slEvidenceData);
    unknownRelationshipsValidator.validate(slEvidenceData);
    dateAttributesValidator.validate(slEvidenceData);

    // This is called once after all four validators, so their informationals are examined
    // together.
    checkForInformationals();

  }

/**
 * Validation during service layer modify of evidence instance.
 *
 *
 * @param slEvidenceData
 * @throws InformationalException
 * @throws AppException
 */
private void validateOnModify(final GenericSLDataDetails slEvidenceData)
  throws InformationalException, AppException {

    final CommonEvidenceInfrastructuralValidations commonValidations =
      new CommonEvidenceInfrastructuralValidations();
    // The record is checked against the datastore first, using the raw data from getData(). An
    // exception here stops the related-record and date checks from running.
    commonValidations
      .valaidateIsEvidenceRecordInDatastore(slEvidenceData.getData());

    final ServiceLayerInfrastructuralValidator validRelatedCPValidator =
      new ValidRelatedCPValidator();
    validRelatedCPValidator.validate(slEvidenceData);

    final ServiceLayerInfrastructuralValidator dateAttributesValidator =
      new DateAttributesValidator();
    dateAttributesValidator.validate(slEvidenceData);

    checkForInformationals();

  }

/**
 *
 * Validation during TEF insert of an evidence instance.
 * @param evidenceDetails
 * @throws InformationalException
 * @throws AppException
 */
  private void validateOnInsert(final ValidationDetails evidenceDetails)
    throws InformationalException, AppException {

    // The TEF insert path differs from service-layer create by adding
    // DuplicateRelationshipValidator. All validators receive the same getDtls() object.
    final TEFInfrastructuralValidator validRelationshipRecordsValidator =
      new ValidRelationshipRecordsValidator();
    final TEFInfrastructuralValidator validRelatedCPValidator =
      new ValidRelatedCPValidator();
    final TEFInfrastructuralValidator unknownRelationshipsValidator =
      new UnknownRelationshipValidator();
    final TEFInfrastructuralValidator duplicateRelationshipsValidator =
      new DuplicateRelationshipValidator();
    new DateAttributesValidator();

    validRelationshipRecordsValidator.validate(evidenceDetails.getDtls());
    validRelatedCPValidator.validate(evidenceDetails.getDtls());
    unknownRelationshipsValidator.validate(evidenceDetails.getDtls());
    duplicateRelationshipsValidator.validate(evidenceDetails.getDtls());

    // validateOnApplyChanges and validateOnValidateChanges also reach this call through
    // validateOnInsert.
    checkForInformationals();

  }

/**
 * Validation during TEF modify.
 *
 */
  private void validateOnModify(final ValidationDetails evidenceDetails)
    throws InformationalException, AppException {

    final TEFInfrastructuralValidator validRelatedCPValidator =
      new ValidRelatedCPValidator();
    validRelatedCPValidator.validate(evidenceDetails.getDtls());

    final NonVolatileAttributeValidator nonVolatileAttrValidator =
      new NonVolatileAttributeValidator();
    // The modify variant of the non-volatile check is used here. validateOnApplyChanges calls
    // validateOnApplyChanges on the same validator instead.
    nonVolatileAttrValidator.validateOnModify(evidenceDetails.getDtls());

    checkForInformationals();

  }

  /**
   * Validation during TEF apply changes.
   *
   * @param evidenceDetails
   * @throws InformationalException
   * @throws AppException
   */
  private void validateOnApplyChanges(final ValidationDetails evidenceDetails)
    throws InformationalException, AppException {

    // A canceled record or one pending removal takes this branch whatever else is true. For
    // example, an INEDIT record with pendingRemovalInd set gets only the cancel-parent check.
    if (evidenceDetails.getDescriptor().statusCode
      .equals(EVIDENCEDESCRIPTORSTATUS.CANCELED)
      || evidenceDetails
      .getDescriptor().pendingRemovalInd) {

      // Canceled records and records pending removal only check their
      // child records.
      final TEFInfrastructuralValidator cancelParentRecordValidator =
        new CancelParentRecordValidator();

      cancelParentRecordValidator.validate(evidenceDetails.getDtls());

    } else if (evidenceDetails.getDescriptor().statusCode
      .equals(EVIDENCEDESCRIPTORSTATUS.INEDIT)

 || evidenceDetails.getDescriptor()
      .statusCode.equals(EVIDENCEDESCRIPTORSTATUS.ACTIVE)) {
      // Following validations must happen during insert.
      validateOnInsert(evidenceDetails);

      // validateOnInsert has already run, including its own checkForInformationals, before these
      // five validators. Only informationals raised by the insert checks are examined in that
      // call. A status other than CANCELED, INEDIT or ACTIVE runs no checks.
      final TEFInfrastructuralValidator mandatoryAttributesValidator =
        new MandatoryAttributesValidator();

      final TEFInfrastructuralValidator mandatoryParentsValdator =
        new MandatoryParentsValidator();

      final TEFInfrastructuralValidator optionalParentsValidator =
        new OptionalParentsValidator();

      final TEFInfrastructuralValidator dateAttributesValidator =
        new DateAttributesValidator();

      final NonVolatileAttributeValidator nonVolatileAttrValidator =
        new NonVolatileAttributeValidator();

      // Order is mandatory attributes, mandatory parents, optional parents, date attributes, then
      // the non-volatile apply-changes check.
      mandatoryAttributesValidator.validate(evidenceDetails.getDtls());
      mandatoryParentsValdator.validate(evidenceDetails.getDtls());
      optionalParentsValidator.validate(evidenceDetails.getDtls());
      dateAttributesValidator.validate(evidenceDetails.getDtls());
      nonVolatileAttrValidator.validateOnApplyChanges(
        evidenceDetails.getDtls());

    }

  }

  /**
   * Validation during TEF validate changes.
   *
   * @param evidenceDetails
   * @throws InformationalException
   * @throws AppException
   */
  private void validateOnValidateChanges(
    final ValidationDetails evidenceDetails)
    throws InformationalException, AppException {

    // This mirrors validateOnApplyChanges, but only INEDIT records get the full checks and there
    // is no non-volatile check. For example, an ACTIVE record that is not pending removal runs
    // nothing here.
    if (evidenceDetails.getDescriptor().pendingRemovalInd
      || evidenceDetails
      .getDescriptor().statusCode
      .equals(EVIDENCEDESCRIPTORSTATUS.CANCELED)) {

      // Canceled records and records pending removal only check their
      // child records.
      final TEFInfrastructuralValidator cancelParentRecordValidator =
        new CancelParentRecordValidator();

      cancelParentRecordValidator.validate(evidenceDetails.getDtls());

    } else if (evidenceDetails.getDescriptor().statusCode
      .equals(EVIDENCEDESCRIPTORSTATUS.INEDIT)) {
      // Following validations must happen during insert.
      validateOnInsert(evidenceDetails);

      final TEFInfrastructuralValidator mandatoryAttributesValidator =
        new MandatoryAttributesValidator();

      final TEFInfrastructuralValidator mandatoryParentsValdator =
        new MandatoryParentsValidator();

      final TEFInfrastructuralValidator optionalParentsValidator =
        new OptionalParentsValidator();

      final TEFInfrastructuralValidator dateAttributesValidator =
        new DateAttributesValidator();

      // Same order as the apply-changes path, without the final non-volatile step.
      mandatoryAttributesValidator.validate(evidenceDetails.getDtls());
      mandatoryParentsValdator.validate(evidenceDetails.getDtls());
      optionalParentsValidator.validate(evidenceDetails.getDtls());
      dateAttributesValidator.validate(evidenceDetails.getDtls());

    }

  }

  /**
   * Check for Informationals.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void checkForInformationals()
    throws AppException, InformationalException {

    // Informationals
    final LinkedList<InformationalElement> list =
      TransactionInfo.getInformationalManager()
        .getMessagesForField("");

    // The validation type is read before the loop, so the scope decision below uses the value as
    // it stood on entry.
    final MultiFailOperation.ValidationType validationType =
      MultiFailOperation.getCurrentValidationType();

    for (int i = 0; i < list.size(); i++) {

      final InformationalElement element = list.get(i);

      // Warnings are ignored. Each error or fatal-error element triggers its own call, so three
      // errors give three calls.
      if (element.getInformationalType()
        .equals(InformationalElement.InformationalType.kError)
        || element.getInformationalType().equals(
          InformationalElement.InformationalType.kFatalError)) {
        MultiFailOperation.failOperationWithMPO();
      }

    }

    // After validation the scope should be set back to correct
    // value.
    if (validationType == MultiFailOperation.ValidationType.INFRASTRUCTURAL) {
      // Runs only when the type read on entry was INFRASTRUCTURAL. Any other type leaves the
      // "meoTransactionKey" scope entry untouched.
      TransactionInfo.setFacadeScopeObject("meoTransactionKey",
        MultiFailOperation.ValidationType.DYNAMICEVIDENCE);
    }

  }

}
