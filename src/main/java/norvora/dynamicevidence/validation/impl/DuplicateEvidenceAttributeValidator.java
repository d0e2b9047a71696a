/*
 * Checks one dynamic evidence record against other records of the same type and raises error
 * messages when they duplicate each other. The three public entry points pick the candidates:
 * every record of the type in the case, or the same-type children of each matching mandatory or
 * optional parent. They keep only active records (or active plus pending changes) and skip records
 * in the same correction set or succession as the one under validation. Each remaining candidate
 * goes to validateDuplicateAttributes, which combines a date-range overlap check and an attribute
 * check under an AND or OR conjunction. Failures are staged in the errorMsgMap field, which is
 * reset per comparison, then reported as informational errors before the operation is failed.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.ChildTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.ParentTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.ParentList;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Validator which performs duplicate attribute checks.
 *
 */
public class
  DuplicateEvidenceAttributeValidator {

  /** error Message map which stores all error messages */
  HashMap<String, ArrayList<LocalisableString>> errorMsgMap;

  /**
   * Key for the group of date-range overlap messages in errorMsgMap; failOperationWithMPO reports
   * this group before the duplicate-attribute group.
   */
  private final String kPeriodOverlapMsg =
    "PeriodOverlapMsg";

  /**
   * Key for the group of duplicate-attribute messages, which is filled only in OR mode and only
   * for related IDs whose date-range check passed.
   */
  private final String kDuplicateAttributeMsg =
    "DuplicateAttributeMsg";

  /**
   * Validates evidence with its mandatory parents for added duplicate records.
   *
   * @param mode specifies if current context is on applied change or not
   * @param evidenceDetails value object of evidence under processing
   * @param mandatoryParents List of mandatory parents for the current evidence
   * @param validator validator configured to perform duplicate checks
   *
   * @throws AppException
   *
   */
  public void validateEvidenceWithMandatoryParents(final ValidateMode mode,
    final ValidationDetails evidenceDetails,
    final List<MandatoryParent> mandatoryParents,
    final DuplicateValidator validator) throws AppException,
      InformationalException {

    // Type code of the evidence under validation; together with its relatedID it identifies that
    // record as the child when its parent links are read.
    final String evidenceTypeCode =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef().getEvidenceTypeCode();

    final long relatedID = evidenceDetails.getDescriptor().relatedID;
    final HashMap<Long, String> mandatoryParentMap =
      new HashMap<Long, String>();

    // Each parent definition is matched against the record's actual parent links, so a record with
    // two links of a listed type triggers two child validations.
    for (MandatoryParent mandatoryParent : mandatoryParents) {

      final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
      ParentList parentList = new ParentList();

      eiEvidenceKey.evidenceID = relatedID;
      eiEvidenceKey.evidenceType = evidenceTypeCode;

      final EvidenceRelationship evidenceRelationshipObj =
        EvidenceRelationshipFactory.newInstance();
      parentList =
        evidenceRelationshipObj.getParentKeyList(eiEvidenceKey);

      for (int i = 0; i < parentList.list.dtls.size(); i++) {
        // The type match here ignores case, while validateChildEvidence later compares parentType
        // with exact equals.
        if (parentList.list.dtls.item(i).parentType
          .equalsIgnoreCase(mandatoryParent.getEvidenceTypeCode()
            .getCode())) {

          mandatoryParentMap.put(parentList.list.dtls.item(i).parentID,
            parentList.list.dtls.item(i).parentType);
          final long parentID =
            parentList.list.dtls.item(i).parentID;
          final String parentType =
            parentList.list.dtls.item(i).parentType;

          // Validation is skipped only when changes are being applied to a canceled record, unless
          // validateChanges is set and that record is pending removal; e.g. applyChanges true,
          // status CANCELED, validateChanges false means no check.
          if (!mode.applyChanges
            || !evidenceDetails.getDescriptor().statusCode
              .equals(EVIDENCEDESCRIPTORSTATUS.CANCELED)
            || (mode.validateChanges && evidenceDetails.getDescriptor().pendingRemovalInd)) {
            // The applyChanges flag decides whether candidates are limited to active records or
            // also include records with pending changes.
            validateChildEvidence(parentID, parentType, evidenceDetails,
              mode.applyChanges, validator);
          }
        }
      }
    }

  }

  /**
   * Validates evidence with its optional parent for added duplicate records.
   *
   * @param mode flag indicates if evidence is on edit apply
   * @param evidenceDetails value object of evidence under processing
   * @param optionalParents List of optional parents for the current evidence
   * @param validator validator configured to perform duplicate checks
   *
   * @throws AppException
   *
   */
  public void validateEvidenceWithOptionalParent(final ValidateMode mode,
    final ValidationDetails evidenceDetails,
    final List<OptionalParent> optionalParents,
    final DuplicateValidator validator) throws AppException,
      InformationalException {

    final String evidenceTypeCode =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef().getEvidenceTypeCode();

    final long relatedID = evidenceDetails.getDescriptor().relatedID;

    // Same matching and gating as the mandatory-parent path, run once per optional parent
    // definition.
    for (OptionalParent optionalParent : optionalParents) {

      final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
      ParentList parentList = new ParentList();

      eiEvidenceKey.evidenceID = relatedID;
      eiEvidenceKey.evidenceType = evidenceTypeCode;

      final EvidenceRelationship evidenceRelationshipObj =
        EvidenceRelationshipFactory.newInstance();
      parentList =
        evidenceRelationshipObj.getParentKeyList(eiEvidenceKey);
      for (int i = 0; i < parentList.list.dtls.size(); i++) {
        if (parentList.list.dtls.item(i).parentType
          .equalsIgnoreCase(optionalParent.getEvidenceTypeCode()
            .getCode())) {

          final long parentID =
            parentList.list.dtls.item(i).parentID;
          final String parentType =
            parentList.list.dtls.item(i).parentType;

          // Skips canceled records on apply unless they are pending removal under validateChanges,
          // as in the mandatory-parent path.
          if (!mode.applyChanges
            || !evidenceDetails.getDescriptor().statusCode
              .equals(EVIDENCEDESCRIPTORSTATUS.CANCELED)
            || (mode.validateChanges && evidenceDetails.getDescriptor().pendingRemovalInd)) {
            validateChildEvidence(parentID, parentType, evidenceDetails,
              mode.applyChanges, validator);
          }
        }
      }
    }

  }

  /**
   * Validates Evidence for added duplicate records.
   *
   * @param mode flag indicates if evidence is on edit apply
   * @param evidenceDetails value object of evidence under processing
   * @param validator validator configured to perform duplicate checks
   *
   * @throws AppException
   */
  public void validateEvidence(final ValidateMode mode,
    final ValidationDetails evidenceDetails,
    final DuplicateValidator validator) throws AppException,
      InformationalException {

    final String evidenceTypeCode =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef().getEvidenceTypeCode();
    final EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();
    final CaseIDAndEvidenceTypeKey caseIDAndEvidenceTypeKey =
      new CaseIDAndEvidenceTypeKey();
    caseIDAndEvidenceTypeKey.caseID = evidenceDetails.getDescriptor().caseID;
    caseIDAndEvidenceTypeKey.evidenceType = evidenceTypeCode;

    // Candidates start as every descriptor of this type in the case, which includes the record
    // under validation; it is dropped later by the correction-set and succession comparison.
    eiEvidenceKeyList.assign(evidenceDescriptorObj
      .searchAllByTypeForCase(caseIDAndEvidenceTypeKey));

    final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
    eiEvidenceKey.evidenceID = evidenceDetails.getDescriptor().relatedID;
    eiEvidenceKey.evidenceType = evidenceTypeCode;

    final EvidenceControllerInterface evidenceControllerObj =
      (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();

    // On apply only active records are compared; otherwise records with pending changes take part
    // too, so an unapplied edit is compared with other unapplied edits.
    if (mode.applyChanges) {
      eiEvidenceKeyList =
        evidenceControllerObj.filterActive(eiEvidenceKeyList);
    } else {
      eiEvidenceKeyList =
        evidenceControllerObj.filterActiveAndPendingChanges(
          eiEvidenceKeyList);
    }

    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    relatedIDAndEvidenceTypeKey.evidenceType = evidenceTypeCode;
    relatedIDAndEvidenceTypeKey.relatedID =
      evidenceDetails.getDescriptor().relatedID;

    // Descriptor of the record under validation; its correctionSetID and successionID mark the
    // versions of that record that must not be compared with it.
    final EvidenceDescriptorDtls updatedEvidenceDescriptorDtls =
      evidenceDescriptorObj
        .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);
    // Succession IDs already compared, so a succession is checked at most once; e.g. two surviving
    // candidates with successionID 7 lead to one comparison.
    final Set<Long> successionIDs = new HashSet<Long>();
    for (int i = 0; i < eiEvidenceKeyList.dtls.size(); i++) {

      final EvidenceCaseKey key = new EvidenceCaseKey();
      key.evidenceKey.evidenceID = eiEvidenceKeyList.dtls.item(i).evidenceID;
      key.evidenceKey.evType = eiEvidenceKeyList.dtls.item(i).evidenceType;
      final EvidenceTypeKey eType = new EvidenceTypeKey();
      eType.evidenceType = key.evidenceKey.evType;
      final EvidenceServiceInterface evidenceServiceInterface =
        EvidenceGenericSLFactory.instance(eType);

      // Full evidence details are read through the service registered for the candidate's evidence
      // type.
      final ReadEvidenceDetails readEvidenceDetails =
        evidenceServiceInterface.readEvidence(key);

      final String readEvidenceTypeCode =
        readEvidenceDetails.dtls.getEvidenceTypeVersionDefinition()
          .getEvidenceTypeDef().getEvidenceTypeCode();
      // The shared key keeps the evidence type and switches only relatedID to the candidate, so
      // the read below returns the candidate's descriptor.
      relatedIDAndEvidenceTypeKey.relatedID =
        eiEvidenceKeyList.dtls.item(i).evidenceID;

      final EvidenceDescriptorDtls currentEvidenceDescriptorDtls =
        evidenceDescriptorObj
          .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

      // A candidate is compared only if it has the same type, another correction set, another
      // succession, and a succession not yet compared.
      if (readEvidenceTypeCode.equals(evidenceTypeCode)
        && !currentEvidenceDescriptorDtls.correctionSetID
          .equals(updatedEvidenceDescriptorDtls.correctionSetID)
        && (currentEvidenceDescriptorDtls.successionID != updatedEvidenceDescriptorDtls.successionID)
        && !successionIDs
          .contains(currentEvidenceDescriptorDtls.successionID)) {
        // Recorded before the comparison so later records of the same succession fail the check
        // above.
        successionIDs.add(currentEvidenceDescriptorDtls.successionID);
        validateDuplicateAttributes(evidenceDetails, validator,
          readEvidenceDetails);
      }
    }
  }

  /**
   * validate child evidence
   *
   * @param parentID
   * @param parentType
   * @param evidenceDetails
   * @param validateOnAppliedChangesInd
   * @param validator
   * @throws AppException
   *
   */
  public void
    validateChildEvidence(final long parentID, final String parentType,
      final ValidationDetails evidenceDetails,
      final boolean validateOnAppliedChangesInd,
      final DuplicateValidator validator) throws AppException,
        InformationalException {

    final EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();
    final CaseIDAndEvidenceTypeKey caseIDAndEvidenceTypeKey =
      new CaseIDAndEvidenceTypeKey();
    // The case ID is taken from the case key of evidenceDetails here, not from its descriptor as
    // in validateEvidence.
    caseIDAndEvidenceTypeKey.caseID = evidenceDetails.getCaseKey().caseID;
    caseIDAndEvidenceTypeKey.evidenceType =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef().getEvidenceTypeCode();
    // Candidates are same-type siblings reached through the record's parents, or every same-type
    // record in the case when the type defines no parents.
    eiEvidenceKeyList
      .assign(getEvidenceValidationList(evidenceDescriptorObj,
        caseIDAndEvidenceTypeKey, evidenceDetails));
    final EvidenceControllerInterface evidenceControllerObj =
      (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();
    // Same filtering as validateEvidence: active only on apply, active plus pending changes
    // otherwise.
    if (validateOnAppliedChangesInd) {
      eiEvidenceKeyList =
        evidenceControllerObj.filterActive(eiEvidenceKeyList);
    } else {
      eiEvidenceKeyList =
        evidenceControllerObj.filterActiveAndPendingChanges(
          eiEvidenceKeyList);

    }

    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    relatedIDAndEvidenceTypeKey.evidenceType =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition()
        .getEvidenceTypeDef().getEvidenceTypeCode();
    relatedIDAndEvidenceTypeKey.relatedID =
      evidenceDetails.getDescriptor().relatedID;
    // Read before the shared key is reused for candidates, since the loop overwrites both of its
    // fields.
    final EvidenceDescriptorDtls updatedEvidenceDescriptorDtls =
      evidenceDescriptorObj
        .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

    for (int i = 0; i < eiEvidenceKeyList.dtls.size(); i++) {

      final EvidenceCaseKey key = new EvidenceCaseKey();
      key.evidenceKey.evidenceID = eiEvidenceKeyList.dtls.item(i).evidenceID;
      key.evidenceKey.evType = eiEvidenceKeyList.dtls.item(i).evidenceType;
      final EvidenceTypeKey eType = new EvidenceTypeKey();
      eType.evidenceType = key.evidenceKey.evType;
      final EvidenceServiceInterface evidenceServiceInterface =
        EvidenceGenericSLFactory.instance(eType);

      final ReadEvidenceDetails readEvidenceDetails =
        evidenceServiceInterface.readEvidence(key);

      relatedIDAndEvidenceTypeKey.relatedID =
        eiEvidenceKeyList.dtls.item(i).evidenceID;
      // Both key fields are overwritten per candidate because the candidate type comes from the
      // relationship data rather than from the record under validation.
      relatedIDAndEvidenceTypeKey.evidenceType =
        eiEvidenceKeyList.dtls.item(i).evidenceType;

      final EvidenceDescriptorDtls currentEvidenceDescriptorDtls =
        evidenceDescriptorObj
          .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

      final EvidenceRelationship evidenceRelationshipObj =
        EvidenceRelationshipFactory.newInstance();
      final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
      eiEvidenceKey.evidenceID = eiEvidenceKeyList.dtls.item(i).evidenceID;
      eiEvidenceKey.evidenceType =
        eiEvidenceKeyList.dtls.item(i).evidenceType;
      // Parent links of the candidate, used to find whether it hangs off the same parent instance.
      final ParentList parentList =
        evidenceRelationshipObj.getParentKeyList(eiEvidenceKey);

      // Stays 0 when the candidate has no parent of parentType, so such a candidate is not
      // compared for any nonzero parentID; only the first link of that type is used.
      long tempParentID = 0;
      for (int j = 0; j < parentList.list.dtls.size(); j++) {
        if (parentList.list.dtls.item(j).parentType.equals(parentType)) {
          tempParentID = parentList.list.dtls.item(j).parentID;
          break;
        }
      }

      // Compared only when the candidate shares the parent instance and lies outside the
      // correction set and succession of the record under validation; unlike validateEvidence,
      // several records of one succession can each be compared here.
      if (tempParentID == parentID
        && !currentEvidenceDescriptorDtls.correctionSetID
          .equals(updatedEvidenceDescriptorDtls.correctionSetID)
        && currentEvidenceDescriptorDtls.successionID != updatedEvidenceDescriptorDtls.successionID) {

        validateDuplicateAttributes(evidenceDetails, validator,
          readEvidenceDetails);
      }
    }
  }

  /**
   * get evidence list for duplicate validation check. This function will
   * retrieve the correct evidenceKeyList depending on the evidence type.
   *
   * @param evidenceDescriptorObj
   * @param caseIDAndEvidenceTypeKey
   * @param evidenceDetails
   * @return EIEvidenceKeyList
   *
   * @throws AppException
   */
  private EIEvidenceKeyList getEvidenceValidationList(
    final EvidenceDescriptor evidenceDescriptorObj,
    final CaseIDAndEvidenceTypeKey caseIDAndEvidenceTypeKey,
    final ValidationDetails evidenceDetails) throws AppException,
      InformationalException {
    final EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();
    /*
     * if the evidence type does not have any parent, then get all evidence of
     * the same type.
     */
    final EvidenceTypeVersionDef etv =
      evidenceDetails.getDtls().getEvidenceTypeVersionDefinition();
    // With no mandatory and no optional parents defined, the candidates are all records of the
    // type in the case.
    if (etv.listMandatoryParents().size() == 0
      && etv.listOptionalParents().size() == 0) {
      eiEvidenceKeyList.assign(evidenceDescriptorObj
        .searchAllByTypeForCase(caseIDAndEvidenceTypeKey));

      /*
       * otherwise get all the parents of the current evidence record.
       */
    } else {
      // The record under validation is the child in this lookup, restricted to the two statuses
      // ACTIVE and INEDIT.
      final ChildTypeAndStatusesKey currChildKey =
        new ChildTypeAndStatusesKey();
      currChildKey.childID = evidenceDetails.getDescriptor().relatedID;
      currChildKey.childType =
        evidenceDetails.getDtls().getEvidenceTypeVersionDefinition()
          .getEvidenceTypeDef().getEvidenceTypeCode();
      currChildKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      currChildKey.statusCode2 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      // Fully qualified because the imported EvidenceRelationship name already refers to the
      // service-layer interface.
      final norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship relationship =
        norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory
          .newInstance();
      final ParentKeyList parentKeyList =
        relationship.searchByChildAndStatuses(currChildKey);

      final EIEvidenceKeyList tmpList = new EIEvidenceKeyList();

      // loop through all parents relating to the current evidence
      for (final ParentKey parentKey : parentKeyList.dtls) {

        // tmpList is reused for every parent and cleared first, so each pass appends only that
        // parent's children.
        tmpList.dtls.clear();

        final ParentTypeAndStatusesKey parentStatusesKey =
          new ParentTypeAndStatusesKey();
        final RelatedIDAndEvidenceTypeKey relEvKey =
          new RelatedIDAndEvidenceTypeKey();

        relEvKey.evidenceType = parentKey.parentType;
        relEvKey.relatedID = parentKey.parentID;

        ChildKeyList childKeyList = new ChildKeyList();

        parentStatusesKey.parentType = parentKey.parentType;
        parentStatusesKey.parentID = parentKey.parentID;
        parentStatusesKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
        parentStatusesKey.statusCode2 = EVIDENCEDESCRIPTORSTATUS.INEDIT;

        // Siblings are looked up with the same two statuses as the parent lookup.
        childKeyList =
          relationship.searchByParentAndStatuses(parentStatusesKey);

        // loop through all children relating to the parents.
        for (final ChildKey childKey : childKeyList.dtls) {
          final EIEvidenceKey eiKey = new EIEvidenceKey();

          eiKey.evidenceID = childKey.childID;
          eiKey.evidenceType = childKey.childType;

          // Only children of the same type as the record under validation are kept; that record
          // itself is one of them.
          if (eiKey.evidenceType.equals(currChildKey.childType)) {
            tmpList.dtls.add(eiKey);
          }
        }

        // Children are appended as found, with no de-duplication across parents.
        eiEvidenceKeyList.dtls.addAll(tmpList.dtls);
      }
    }

    // Empty when the type defines parents but the record has no relationships in the two statuses.
    return eiEvidenceKeyList;

  }

  /**
   * @param evidenceDetails
   * @param source
   * @param target
   * @return boolean
   */
  private boolean hasDateRange(final ValidationDetails evidenceDetails,
    final DataAttribute source, final DataAttribute target) {

    // The record's own attribute values are read only when the utility accepts the start and end
    // mappings as a date range.
    if (AttributeValidatorUtil.hasValidDateRangeDetails(source, target)) {
      final DateWrapper startDate =
        new DateWrapper(evidenceDetails.getDtls().getAttribute(source.getName()));
      final DateWrapper endDate =
        new DateWrapper(evidenceDetails.getDtls().getAttribute(target.getName()));

      // False only when both dates are empty; a start date with an empty end date still counts as
      // a range.
      if (AttributeValidatorUtil.isEmptyDate(startDate.get())
        && AttributeValidatorUtil.isEmptyDate(endDate.get())) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  private boolean hasDuplicateAttributes(
    final DuplicateValidator validator) {

    // True when the validator names at least one attribute to compare.
    if (validator.getDuplicateCheckAttributes().size() > 0) {
      return true;
    } else {
      return false;
    }
  }

  private void addInformationalErrorMessage(
    final ArrayList<LocalisableString> localisableStrings) {

    for (LocalisableString errMessage : localisableStrings) {
      // Each message is registered as an error with an empty field string; the checked
      // InformationalException is rethrown unchecked so this method needs no throws clause.
      try {
        TransactionInfo
          .getInformationalManager()
          .addInformationalMsg(errMessage, "",
            InformationalElement.InformationalType.kError);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
    }

    // Clears the caller's list, which can belong to the attribute validator, a ValidationResult or
    // errorMsgMap, so a later call on the same list reports nothing.
    localisableStrings.clear();
  }

  /**
   * @param evidenceDetails
   * @param validator
   * @param readEvidenceDetails
   * @throws AppException
   */
  private void validateDuplicateAttributes(
    final ValidationDetails evidenceDetails,
    final DuplicateValidator validator,
    final ReadEvidenceDetails readEvidenceDetails) throws AppException,
      InformationalException {

    // A missing or empty conjunction defaults to OR, so either check alone can fail the operation.
    String mainConjunction = validator.getMainConjunctionMapping();
    if (mainConjunction == null || mainConjunction.length() == 0) {
      mainConjunction = "OR";
    }

    boolean hasOtherAttributeValidationFailed = false;

    final DuplicateDateRangeValidator dateRangeValidator =
      new DuplicateDateRangeValidator();
    final DuplicateAttributeValidator duplicateAttributeValidator =
      new DuplicateAttributeValidator();
    // Replaced on every call, so messages staged for one candidate never carry into the next
    // comparison.
    this.errorMsgMap = new HashMap<String, ArrayList<LocalisableString>>();

    // Stays null when the record has no date range, leaving the attribute check to decide alone.
    HashMap<Long, ValidationResult> relatedIDResultMap = null;

    final EvidenceTypeKey eType = new EvidenceTypeKey();
    final EvidenceCaseKey evCaseKey = new EvidenceCaseKey();

    if (this.hasDateRange(evidenceDetails, validator.getStartDateMapping(),
      validator.getEndDateMapping())) {
      // The date range validator returns one result per related ID it compared, keyed by that ID.
      relatedIDResultMap =
        dateRangeValidator.validate1(evidenceDetails, readEvidenceDetails,
          validator);
    }

    if (this.hasDuplicateAttributes(validator)) {

      if (mainConjunction.equalsIgnoreCase("AND")) {
        duplicateAttributeValidator.setDateRangeMessageIndicator(true);
      }
      // With date-range results, the attribute check is repeated against each related ID from that
      // map rather than the single candidate the caller read.
      if (relatedIDResultMap != null) {
        final Set<Long> relatedIDs = relatedIDResultMap.keySet();
        for (Long relatedID : relatedIDs) {
          // The re-read uses the evidence type of the record under validation, so every related ID
          // is read as a record of that type.
          eType.evidenceType =
            evidenceDetails.getDescriptor().evidenceType;
          final EvidenceServiceInterface evidenceServiceInterface =
            EvidenceGenericSLFactory.instance(eType);

          evCaseKey.evidenceKey.evidenceID = relatedID;
          evCaseKey.evidenceKey.evType = eType.evidenceType;

          final ReadEvidenceDetails rereadEvidenceDetails =
            evidenceServiceInterface.readEvidence(evCaseKey);

          duplicateAttributeValidator.validate(evidenceDetails,
            rereadEvidenceDetails, validator);
          // Holds the outcome for the current related ID only; in this branch the reporting below
          // reads the results, not this flag.
          hasOtherAttributeValidationFailed =
            duplicateAttributeValidator.hasValidationFailed();

          final ValidationResult result =
            relatedIDResultMap.get(relatedID);

          if (hasOtherAttributeValidationFailed) {

            result.setHasFailedDuplicateAttributeCheck();

            // messages are given a related id so we can relate it to the
            // date range
            for (LocalisableString str : duplicateAttributeValidator
              .getOtherAttributesErrors()) {
              // Messages are stored on the result so they are reported together with that related
              // ID's date-range outcome.
              result.setDuplicateAttributeMessage(str);
            }

            // Replacing the value of an existing key leaves the key set unchanged, so this put
            // does not disturb the iteration over keySet.
            relatedIDResultMap.put(relatedID, result);
          }
        }
      } else {
        // Without date-range results there is one comparison against the candidate the caller
        // read.
        duplicateAttributeValidator.validate(evidenceDetails,
          readEvidenceDetails, validator);
        hasOtherAttributeValidationFailed =
          duplicateAttributeValidator.hasValidationFailed();

      }
    }

    // With no date-range results, only the attribute check can fail the operation.
    if (relatedIDResultMap == null) {
      if (hasOtherAttributeValidationFailed) {
        ArrayList<LocalisableString> listOtherAttributesErrors =
          duplicateAttributeValidator.getOtherAttributesErrors();
        addInformationalErrorMessage(listOtherAttributesErrors);
        MultiFailOperation.failOperationWithMPO();
      }
    } else {
      ArrayList<LocalisableString> listDateOverlapErrors;

      final Set<Long> relatedIDs = relatedIDResultMap.keySet();

      for (Long relatedID : relatedIDs) {

        final ValidationResult result =
          relatedIDResultMap.get(relatedID);

        // AND requires both checks to fail for the same related ID; an overlap with differing
        // attributes reports nothing, and only attribute messages are reported, through
        // failOperation directly.
        if (mainConjunction.equalsIgnoreCase("AND")) {

          if (result.hasFailedDateRangeCheck()
            && result.hasFailedDuplicateAttributeCheck()) {
            ArrayList<LocalisableString> listOtherAttributesErrors =
              result.getDuplicateAttributeMsgs();
            addInformationalErrorMessage(listOtherAttributesErrors);
            TransactionInfo.getInformationalManager().failOperation();
          }
        } else {

          if (result.hasFailedDateRangeCheck()
            || result.hasFailedDuplicateAttributeCheck()) {
            // In OR mode overlap messages are always staged; an empty list creates no group in
            // addErrorMsgToMap.
            listDateOverlapErrors = result.getDateOverlapMsgs();
            addErrorMsgToMap(kPeriodOverlapMsg, listDateOverlapErrors);

            // Attribute messages are staged only when the date range passed, so when both checks
            // fail only the overlap messages are shown.
            if (!result.hasFailedDateRangeCheck()) {
              ArrayList<LocalisableString> listOtherAttributesErrors =
                result.getDuplicateAttributeMsgs();
              addErrorMsgToMap(kDuplicateAttributeMsg,
                listOtherAttributesErrors);
            }
          }

        }

      }

      // In AND mode nothing was staged, so this call reports nothing.
      failOperationWithMPO(errorMsgMap);
    }
  }

  void failOperationWithMPO(
    final HashMap<String, ArrayList<LocalisableString>> errorMsgMap)
    throws AppException, InformationalException {

    // Overlap messages are reported first; each non-empty group is emitted and then fails the
    // operation through MultiFailOperation.
    ArrayList<LocalisableString> dateRangeErrors =
      errorMsgMap.get(kPeriodOverlapMsg);
    if (dateRangeErrors != null && !dateRangeErrors.isEmpty()) {
      addInformationalErrorMessage(dateRangeErrors);
      MultiFailOperation.failOperationWithMPO();
    }

    // The duplicate-attribute group is reached only if the failure call for the overlap group
    // returns.
    ArrayList<LocalisableString> duplicateAttributeErrors =
      errorMsgMap.get(kDuplicateAttributeMsg);
    if (duplicateAttributeErrors != null
      && !duplicateAttributeErrors.isEmpty()) {
      addInformationalErrorMessage(duplicateAttributeErrors);
      MultiFailOperation.failOperationWithMPO();
    }
  }

  void addErrorMsgToMap(final String msgType,
    final ArrayList<LocalisableString> msgs) {
    ArrayList<LocalisableString> list =
      errorMsgMap.get(msgType);

    // For an existing group, a message is added only if no held message has the same text; e.g. a
    // group holding A and B given A and C gains only C.
    if (list != null) {
      // New messages are collected apart so the held list is not changed while being scanned;
      // messages within msgs are not compared with each other.
      final ArrayList<LocalisableString> tempList =
        new ArrayList<LocalisableString>();
      for (LocalisableString msg : msgs) {
        // only add messages not already held for this type
        boolean alreadyPresent = false;
        for (LocalisableString str : list) {
          if (str.getMessage().equals(msg.getMessage())) {
            alreadyPresent = true;
            break;
          }
        }
        if (!alreadyPresent) {
          tempList.add(msg);
        }
      }
      list.addAll(tempList);
    } else if (!msgs.isEmpty()) {
      // A new group copies msgs instead of holding the caller's list; empty msgs create no group,
      // so failOperationWithMPO finds null for that key.
      list = new ArrayList<LocalisableString>();
      for (LocalisableString msg : msgs) {
        list.add(msg);
      }
      errorMsgMap.put(msgType, list);
    }
  }
}
