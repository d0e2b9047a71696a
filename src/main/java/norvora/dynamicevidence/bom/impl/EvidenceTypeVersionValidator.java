package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.RECORDSTATUS;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefDtlsList;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodeAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefAndStatusKey;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

import java.util.List;
import java.util.Set;

/**
 * Class to implement validation methods for Dynamic Evidence Type Version.
 */
public class EvidenceTypeVersionValidator {

  @Inject
  private EvidenceTypeVersionDefDAO evidenceVersionTypeDefDAO;

  /**
   * Default constructor for EvidenceTypeVersionValidator.
   */
  public EvidenceTypeVersionValidator() {

    // Injects the DAO field by hand so that an instance built with new still has it; without this
    // call the field stays null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Validates if there is another evidence type version in In Edit status for
   * the evidence type def.
   * 
   * @param evidenceTypeVersionDef
   *          evidence type version def
   * @throws AppException
   * @throws InformationalException
   */
  public void validateForMultipleInEdit(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException,
      InformationalException {

    Set<EvidenceTypeVersionDef> typeVersionDefs =
      evidenceVersionTypeDefDAO.getInEditEvidenceTypeVersions(
        evidenceTypeVersionDef.getEvidenceTypeDef());

    // A single in-edit version for the evidence type passes this check; the error is thrown only
    // when two or more are found.
    if (typeVersionDefs.size() > 1) {
      // Clears the relationship cache before throwing, as every other error path in this class
      // except validateEffectiveFromDate does.
      EvidenceRelationshipCache.invalidationCache();

      // If there is more than one in-edit evidence type version then the
      // system terminates the process.
      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEADMINISTRATION.ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION);
      throw appException;
    }
  }

  /**
   * Validates the mandatory parents of the current evidence type version def.
   * 
   * @param evidenceTypeVersionDef
   *          evidence type version def
   * @throws AppException
   * @throws InformationalException
   */
  public void validateMandatoryParent(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException,
      InformationalException {

    final EvidenceTypeDef evidenceTypeDef =
      evidenceTypeVersionDef.getEvidenceTypeDef();

    final List<MandatoryParent> mandatoryParents =
      evidenceTypeVersionDef.listMandatoryParents();

    // A version with no mandatory parents passes without any lookup.
    for (final MandatoryParent mandatoryParent : mandatoryParents) {
      validateParent(evidenceTypeDef,
        mandatoryParent.getEvidenceTypeCodeAsString(), true);
    }
  }

  /**
   * Validates that the parent of this evidence type exists and has no version
   * in edit, pending activation or cancelled. If it does, an error message is
   * shown.
   * 
   * @param evidenceTypeDef
   * @param parentEvidenceTypeCode
   * @param isMandatoryParent
   * @throws AppException
   * @throws InformationalException
   */
  private void validateParent(final EvidenceTypeDef evidenceTypeDef,
    final String parentEvidenceTypeCode, final boolean isMandatoryParent)
    throws AppException,
      InformationalException {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef evidenceTypeDefObj =
      EvidenceTypeDefFactory.newInstance();

    final SearchByEvidenceTypeCodeAndStatus searchByETCodeAndStatusKey =
      new SearchByEvidenceTypeCodeAndStatus();

    // Only evidence type records in NORMAL record status count, so a parent whose records are all
    // in another record status is reported as not found.
    searchByETCodeAndStatusKey.evidenceTypeCode = parentEvidenceTypeCode;
    searchByETCodeAndStatusKey.recordStatus = RECORDSTATUS.NORMAL;

    final EvidenceTypeDefDtlsList evidenceTypeDefDtlsList =
      evidenceTypeDefObj.searchByEvidenceTypeCodeAndStatus(
        searchByETCodeAndStatusKey);

    // Checks if parent is not found
    if (evidenceTypeDefDtlsList.dtls.size() == 0) {
      // This call always throws, so the loop below runs only when at least one matching record
      // exists.
      throwValidationMessage(evidenceTypeDef, isMandatoryParent);
    }

    // Checks if parent is in In Edit or Pending Activation or Cancelled
    for (final EvidenceTypeDefDtls evidenceTypeDtls : evidenceTypeDefDtlsList.dtls) {

      // Every matching record is checked. A parent fails if any of its versions is in edit,
      // pending activation or cancelled, even when it also has an active version.
      final long evidenceTypeID = evidenceTypeDtls.evidenceTypeDefID;

      // The in-edit, pending and cancelled checks all raise the same message for a given parent
      // kind, so their order changes only which query runs first.
      validateInEditParent(evidenceTypeDef, isMandatoryParent, evidenceTypeID);

      validatePendingActivationParent(evidenceTypeDef, isMandatoryParent,
        evidenceTypeID);

      validateCancelledParent(evidenceTypeDef, isMandatoryParent,
        evidenceTypeID);
    }
  }

  /**
   * Validates the optional parents of the current evidence type version def.
   * 
   * @param evidenceTypeVersionDef
   *          evidence type version def
   * @throws AppException
   * @throws InformationalException
   */
  public void validateOptionalParent(
    final EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException,
      InformationalException {

    final EvidenceTypeDef evidenceTypeDef =
      evidenceTypeVersionDef.getEvidenceTypeDef();

    final List<OptionalParent> optionalParents =
      evidenceTypeVersionDef.listOptionalParents();

    // Optional parents get the same checks as mandatory ones; only the error message differs.
    for (final OptionalParent optionalParent : optionalParents) {
      validateParent(evidenceTypeDef,
        optionalParent.getEvidenceTypeCodeAsString(), false);
    }
  }

  /**
   * Checks whether the parent's status in In Edit
   * 
   * @param evidenceTypeDef
   *          Evidence Type
   * @param isMandatoryParent
   *          If Check is done for the Mandatory Parent or not
   * @param evidenceTypeID
   *          Evidence type ID
   * @throws AppException
   *           Application exception
   * @throws InformationalException
   */
  private void validateInEditParent(final EvidenceTypeDef evidenceTypeDef,
    final boolean isMandatoryParent, final long evidenceTypeID)
    throws AppException,
      InformationalException {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef evidenceTypeVersionDefObj =
      EvidenceTypeVersionDefFactory.newInstance();

    final SearchByEvidenceTypeDefAndStatusKey searchByETAndStatusKey =
      new SearchByEvidenceTypeDefAndStatusKey();

    searchByETAndStatusKey.evidenceTypeDefID = evidenceTypeID;
    searchByETAndStatusKey.recordStatus = DET_VERSIONSTATUS.INEDIT;

    final EvidenceTypeVersionDefDtlsList evidenceTypeVersionDefDtlsList =
      evidenceTypeVersionDefObj.searchByEvidenceTypeDefAndStatus(
        searchByETAndStatusKey);

    // Finding one version in this status is enough to reject the parent.
    if (evidenceTypeVersionDefDtlsList.dtls.size() > 0) {
      throwStatusValidationMessage(evidenceTypeDef, isMandatoryParent);
    }
  }

  /**
   * Checks whether the parent's status in Pending Activation
   * 
   * @param evidenceTypeDef
   *          Evidence Type
   * @param isMandatoryParent
   *          If Check is done for the Mandatory Parent or not
   * @param evidenceTypeID
   *          Evidence type ID
   * @throws AppException
   *           Application exception
   * @throws InformationalException
   */
  private void validatePendingActivationParent(
    final EvidenceTypeDef evidenceTypeDef, final boolean isMandatoryParent,
    final long evidenceTypeID)
    throws AppException,
      InformationalException {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef evidenceTypeVersionDefObj =
      EvidenceTypeVersionDefFactory.newInstance();

    final SearchByEvidenceTypeDefAndStatusKey searchByETAndStatusKey =
      new SearchByEvidenceTypeDefAndStatusKey();

    searchByETAndStatusKey.evidenceTypeDefID = evidenceTypeID;
    searchByETAndStatusKey.recordStatus = DET_VERSIONSTATUS.PENDING_ACTIVATION;

    final EvidenceTypeVersionDefDtlsList evidenceTypeVersionDefDtlsList =
      evidenceTypeVersionDefObj.searchByEvidenceTypeDefAndStatus(
        searchByETAndStatusKey);

    if (evidenceTypeVersionDefDtlsList.dtls.size() > 0) {
      throwStatusValidationMessage(evidenceTypeDef, isMandatoryParent);
    }
  }

  /**
   * Checks whether the parent's status in Cancelled
   * 
   * @param evidenceTypeDef
   *          Evidence Type
   * @param isMandatoryParent
   *          If Check is done for the Mandatory Parent or not
   * @param evidenceTypeID
   *          Evidence type ID
   * @throws AppException
   *           Application exception
   * @throws InformationalException
   */
  private void validateCancelledParent(final EvidenceTypeDef evidenceTypeDef,
    final boolean isMandatoryParent, final long evidenceTypeID)
    throws AppException,
      InformationalException {

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeVersionDef evidenceTypeVersionDefObj =
      EvidenceTypeVersionDefFactory.newInstance();

    final SearchByEvidenceTypeDefAndStatusKey searchByETAndStatusKey =
      new SearchByEvidenceTypeDefAndStatusKey();

    searchByETAndStatusKey.evidenceTypeDefID = evidenceTypeID;
    searchByETAndStatusKey.recordStatus = DET_VERSIONSTATUS.CANCELLED;

    final EvidenceTypeVersionDefDtlsList evidenceTypeVersionDefDtlsList =
      evidenceTypeVersionDefObj.searchByEvidenceTypeDefAndStatus(
        searchByETAndStatusKey);

    if (evidenceTypeVersionDefDtlsList.dtls.size() > 0) {
      throwStatusValidationMessage(evidenceTypeDef, isMandatoryParent);
    }
  }

  /**
   * Throws an Application exception to display appropriate message on the UI
   * when parent record is not found.
   * 
   * @param evidenceTypeDef
   *          Evidence Type
   * @param isMandatoryParent
   *          If Check is done for the Mandatory Parent or not
   * @throws AppException
   */
  private void throwValidationMessage(final EvidenceTypeDef evidenceTypeDef,
    final boolean isMandatoryParent)
    throws AppException {

    // Show the appropriate error message for Mandatory or Optional Parent.
    if (isMandatoryParent) {
      // The flag only selects the message; the method never returns normally for either kind of
      // parent.
      EvidenceRelationshipCache.invalidationCache();

      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_MANDATORY_PARENT_RECORD_NOT_FOUND);
      throw appException;

    }
    EvidenceRelationshipCache.invalidationCache();

    final AppException appException =
      new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_OPTIONAL_PARENT_RECORD_NOT_FOUND);

    throw appException;
  }

  /**
   * Throws an Application exception to display appropriate message on the UI
   * when parent records status is not Active.
   * 
   * @param evidenceTypeDef
   *          Evidence Type
   * @param isMandatoryParent
   *          If Check is done for the Mandatory Parent or not
   * @throws AppException
   */
  private void throwStatusValidationMessage(
    final EvidenceTypeDef evidenceTypeDef, final boolean isMandatoryParent)
    throws AppException {

    // Show the appropriate error message for Mandatory or Optional Parent.
    if (isMandatoryParent) {
      // Like throwValidationMessage, this method always throws; the flag only picks the mandatory
      // or optional text.
      EvidenceRelationshipCache.invalidationCache();

      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_ACTIVE_MANDATORY_PARENT_RECORD);
      throw appException;

    }
    EvidenceRelationshipCache.invalidationCache();

    final AppException appException =
      new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_ACTIVE_OPTIONAL_PARENT_RECORD);

    throw appException;
  }

  /**
   * Throws an Application exception to display appropriate message on the UI
   * when validated status field of evidence type version its having invalid
   * status value(cancelled/active/inedit/pending activation).
   * 
   * @param evidenceTypeDefID
   *          evidence type def ID
   * @param effectiveFrom
   *          Effective from date for name
   * @param status
   *          Current status of version
   * @throws AppException
   */
  public void validateETVByStatus(final long evidenceTypeDefID,
    final Date effectiveFrom, final String status)
    throws AppException,
      InformationalException {

    // The message argument is the logical name, an underscore, then the date text, e.g. a type
    // named Income gives "Income_" followed by the date. It is built before the status test, so
    // the name lookup runs even when no error follows. A null effectiveFrom fails here.
    final String messageParameter =
      DynamicEvidenceBOMUtil.getEvidenceTypeLogicalName(
        evidenceTypeDefID) + "_" + effectiveFrom.toString();

    // Status is compared without regard to case. A null status fails on this call, and a status
    // matching none of the four values returns without error.
    if (status.equalsIgnoreCase(DET_VERSIONSTATUS.INEDIT)) {

      EvidenceRelationshipCache.invalidationCache();

      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_INEDIT_EVIDENCE_TYPE_VERSION_CANNOT_BE_MODIFIED);
      appException.arg(messageParameter);
      throw appException;
    } else if (status.equalsIgnoreCase(DET_VERSIONSTATUS.ACTIVE)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED);
      appException.arg(messageParameter);
      throw appException;
    } else if (status.equalsIgnoreCase(DET_VERSIONSTATUS.CANCELLED)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_CANCELLED_VERSION_CANNOT_BE_MODIFIED);
      appException.arg(messageParameter);
      throw appException;
    } else if (status.equalsIgnoreCase(DET_VERSIONSTATUS.PENDING_ACTIVATION)) {
      EvidenceRelationshipCache.invalidationCache();
      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_PENDING_VERSION_CANNOT_BE_MODIFIED);
      appException.arg(messageParameter);
      throw appException;
    }

  }

  /**
   * Validates if an dynamic evidence type def exists
   * 
   * @param evidenceTypeDef
   *          evidence type def
   * @throws AppException
   * @throws InformationalException
   */
  public void validateEvidenceType(final EvidenceTypeDef evidenceTypeDef)
    throws AppException,
      InformationalException {

    // A null type def is rejected before getID is called on it.
    if (evidenceTypeDef == null) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND);
    }

    final EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    // getID must return a Long here, or the cast fails.
    evidenceTypeDefKey.evidenceTypeDefID =
      (Long) evidenceTypeDef.getID();

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef evidenceTypeDefObj =
      EvidenceTypeDefFactory.newInstance();

    final EvidenceTypeDefDtls evidenceTypeDefDtls =
      evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    final EvidenceTypeValidator validator = new EvidenceTypeValidator();
    // Any further checks on the stored type def are left to EvidenceTypeValidator.
    validator.validateDynamicEvidenceType(evidenceTypeDefDtls);
  }

  /**
   * Validates if a dynamic evidence type def with the given ID exists and
   * validates it.
   * 
   * @param evidenceTypeDefID
   *          evidence type def ID
   * @throws AppException
   *           Thrown if the evidence type def is not found.
   * @throws InformationalException
   * 
   */
  public void validateEvidenceType(final long evidenceTypeDefID)
    throws AppException,
      InformationalException {

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID = evidenceTypeDefID;

    final norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef evidenceTypeDefObj =
      EvidenceTypeDefFactory.newInstance();

    final EvidenceTypeDefDtls evidenceTypeDefDtls =
      evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    // read sets the indicator when no row matches the key; only a found row is passed on for
    // validation.
    if (!nfIndicator.isNotFound()) {
      final EvidenceTypeValidator evidenceTypeValidator =
        new EvidenceTypeValidator();
      evidenceTypeValidator.validateDynamicEvidenceType(evidenceTypeDefDtls);
    } else {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND);

    }
  }

  /**
   * Validate effective from date of evidence type version def
   * 
   * @param evidenceTypeVersion
   *          evidence type version
   * @throws AppException
   * @throws InformationalException
   */
  public void validateEffectiveFromDate(
    final EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException,
      InformationalException {

    // Check if any of the active versions is overlapping for the evidence type
    // version with the proposed effective from date
    if (evidenceVersionTypeDefDAO.hasOverlappingActiveVersionsAtDate(
      evidenceTypeVersion.getEvidenceTypeDef(),
      evidenceTypeVersion.getEffectiveFromDate())) {

      // Overlap with active versions is tested first, so when both overlaps exist only this
      // message is raised.
      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION);
      // Arguments are added in order, date first and logical name second, to match the message's
      // placeholders.
      appException.arg(
        evidenceTypeVersion.getEffectiveFromDate().toString());

      appException.arg(DynamicEvidenceBOMUtil
        .getEvidenceTypeLogicalName(evidenceTypeVersion.getEvidenceTypeDef()
          .getID()));

      throw appException;
    }

    // Check if any of the live evidence data is overlapping for the evidence
    // type version with the proposed effective from date
    if (evidenceVersionTypeDefDAO.hasOverlappingLiveEvidenceDataAtDate(
      evidenceTypeVersion.getEvidenceTypeDef(),
      evidenceTypeVersion.getEffectiveFromDate())) {

      // This message takes only the date argument.
      final AppException appException =
        new AppException(
          DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_OVERLAPPING_LIVE_EVIDENCE_DATA);
      appException.arg(
        evidenceTypeVersion.getEffectiveFromDate().toString());

      throw appException;
    }
  }

  /**
   * Validate evidence type version def details
   * 
   * @param details
   *          evidence type version details
   * @throws AppException
   * @throws InformationalException
   */
  public void validateEvidenceTypeVersion(
    final EvidenceTypeVersionDefDtls details)
    throws AppException,
      InformationalException {

    // A null details record is rejected before its type def ID is read.
    if (details == null) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND);
    }
    // Delegates to the ID-based check, so a version whose type def cannot be read fails with the
    // type def not-found message.
    validateEvidenceType(details.evidenceTypeDefID);
  }
}
