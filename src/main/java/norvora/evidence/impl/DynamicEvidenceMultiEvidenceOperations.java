/*
 * Builds the candidate lists for multi-case operations on dynamic evidence: the case participants
 * offered for a multi-create, the evidence offered for a multi-modify, and the in-edit evidence
 * offered for a multi-discard. Each public list method first resolves the evidence type version
 * for a date. If there is no version, or multi-case member operations are not enabled on it, the
 * method returns an empty list. Evidence descriptors found by the searches are turned into rows by
 * populateEvidenceDtls. It combines the evidence controller's summary and period, the
 * participant's name and age, and the datastore record's version number.
 */
package norvora.evidence.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtls;
import norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtlsList;
import norvora.core.facade.infrastructure.struct.EvidenceTypeDetails;
import norvora.core.facade.infrastructure.struct.EvidenceTypeLimit;
import norvora.core.facade.infrastructure.struct.EvidenceTypeList;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtlsList;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.fact.AlternateNameFactory;
import norvora.core.sl.impl.LocalizableXMLStringHelper;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.CorrectionSetIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EvidenceController;
import norvora.core.sl.infrastructure.impl.EvidenceMap;
import norvora.core.sl.infrastructure.impl.MultiEvidenceOperations;
import norvora.core.sl.infrastructure.impl.StandardEvidenceInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.sl.intf.AlternateName;
import norvora.core.sl.struct.ListMultiEvidenceKey;
import norvora.core.sl.struct.ListMultiParticipantKey;
import norvora.core.sl.struct.MultiEvidenceDtls;
import norvora.core.sl.struct.MultiParticipantDtls;
import norvora.core.struct.CaseKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.sl.entity.struct.EvidenceIDDetails;
import norvora.dynamicevidence.sl.impl.GenericSLUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-Case Evidence Interface methods implementation for Dynamic Evidence
 * evidence type.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class DynamicEvidenceMultiEvidenceOperations
  implements MultiEvidenceOperations {
  
  /** Evidence Controller object */
  norvora.core.sl.infrastructure.intf.EvidenceController ecObject =
    EvidenceControllerFactory.newInstance();
  
  /** Standard evidence Interface */
  StandardEvidenceInterface standardEvidenceInterface;
  
  /** Evidence Map */
  final EvidenceMap evidenceMap = EvidenceController.getEvidenceMap();

  /**
   * {@inheritDoc}
   */

  public List<MultiParticipantDtls> listParticipantsForMultiCreate(
    final ListMultiParticipantKey key) throws AppException,
    InformationalException {
    // This list is created before the version check, so the same empty list is returned when no
    // version exists or multi-case operations are off.
    List<MultiParticipantDtls> multiParticipantDetails =
      new ArrayList<MultiParticipantDtls>();
    // A zero received date falls back to today's date, so a key with no received date resolves to
    // the version in force today.
    EvidenceTypeVersionDef evTypeVersion = new GenericSLUtil()
      .getEvidenceTypeVersion(
        key.receivedDate.isZero() ? Date.getCurrentDate()
          : key.receivedDate, key.evidenceType);
    if (evTypeVersion != null
      && evTypeVersion.isMultiCaseMemberOperationEnabled()) {
      CaseParticipantRole caseParticipantRoleObj =
        CaseParticipantRoleFactory.newInstance();
      AlternateName alternateNameObj = AlternateNameFactory.newInstance();
      // These key objects are created once and reused for every participant, with their ID fields
      // overwritten on each pass of the loop below.
      final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
      final CaseParticipantRole_eoCaseIDKey listCaseParticipantRoleKey =
        new CaseParticipantRole_eoCaseIDKey();
      final CaseParticipantRoleKey caseParticipantRoleKey =
        new CaseParticipantRoleKey();
      listCaseParticipantRoleKey.caseID = key.caseID;
      // Every case participant role on the case is returned with no filter on status or type;
      // recordStatus and typeCode are copied onto each row, so callers can tell inactive or
      // differently typed roles apart.
      CaseParticipantRoleDtlsList caseParticipantList =
        caseParticipantRoleObj
          .searchByCaseID(listCaseParticipantRoleKey);

      for (CaseParticipantRoleDtls caseParticipantRoleDtls : caseParticipantList.dtls) {
        final MultiParticipantDtls participantDtls =
          new MultiParticipantDtls();
        caseParticipantRoleKey.caseParticipantRoleID =
          caseParticipantRoleDtls.caseParticipantRoleID;
        // This second read per participant supplies the display name and the participant role ID
        // that the name-and-age lookup below is keyed on.
        final ParticipantRoleIDAndNameDetails participantRoleIDAndNameDetails =
          caseParticipantRoleObj
            .readNameAndParticipantRoleID(caseParticipantRoleKey);
        concernRoleKey.concernRoleID =
          participantRoleIDAndNameDetails.participantRoleID;
        participantDtls.caseParticipantRoleID =
          caseParticipantRoleDtls.caseParticipantRoleID;
        // The participant ID comes from the case participant role record, while the name-and-age
        // key uses the participant role ID from the read above.
        participantDtls.participantID =
          caseParticipantRoleDtls.participantRoleID;
        participantDtls.recordStatus = caseParticipantRoleDtls.recordStatus;
        participantDtls.typeCode = caseParticipantRoleDtls.typeCode;
        participantDtls.startDate = caseParticipantRoleDtls.fromDate;
        participantDtls.endDate = caseParticipantRoleDtls.toDate;
        participantDtls.name = participantRoleIDAndNameDetails.name;
        participantDtls.nameAndAge =
          alternateNameObj.getNameAndAge(concernRoleKey).nameAndAge;
        multiParticipantDetails.add(participantDtls);
      }
      return multiParticipantDetails;
    } else {
      // return empty list
      return multiParticipantDetails;
    }
  }

  /** {@inheritDoc} */

  public List<MultiEvidenceDtls> listEvidenceForMultiModify(
    final ListMultiEvidenceKey key) throws AppException,
    InformationalException {
    List<MultiEvidenceDtls> evidenceList = new ArrayList<MultiEvidenceDtls>();
    ActiveEvdInstanceDtlsList activeEvList = new ActiveEvdInstanceDtlsList();
    MultiEvidenceDtls inEdtiDtls;
    EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();

    final EvidenceTypeCaseIDStatusesKey caseIDAndStatusKey =
      new EvidenceTypeCaseIDStatusesKey();
    EvidenceTypeLimit evtLimit = new EvidenceTypeLimit();
    EvidenceTypeList evtList = new EvidenceTypeList();
    CaseKey caseKey = new CaseKey();
    SuccessionIDAndStatusCodes idCodeKey = new SuccessionIDAndStatusCodes();
    CorrectionSetIDAndStatusKey corrIdCodeKey =
      new CorrectionSetIDAndStatusKey();
    EvidenceTypeDetails evtDetails = new EvidenceTypeDetails();
    RelatedIDAndEvidenceTypeKey relIDTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    EvidenceDescriptorDtlsList inEditSuccsessionDtls =
      new EvidenceDescriptorDtlsList();
    EvidenceDescriptorIDRelatedIDAndEvidenceTypeList activeDtls;
    EvidenceTypeVersionDef evTypeVersion;

    // The looked-up evidence interface is stored in the shared instance field, replacing whatever
    // an earlier call left there.
    standardEvidenceInterface =
      evidenceMap.getEvidenceType(key.evidenceType);

    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    relatedIDAndEvidenceTypeKey.evidenceType = key.evidenceType;
    relatedIDAndEvidenceTypeKey.relatedID = key.evidenceID;

    // The selected evidence's descriptor supplies the case to search and the fallback dates for
    // choosing the type version.
    final EvidenceDescriptorDtls selectedPartDtls =
      evidenceDescriptorObj
        .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

    // Unlike the discard list, this version lookup prefers the dates in the key and uses the
    // descriptor's dates only when the key's received date is zero.
    evTypeVersion = new GenericSLUtil()
      .getEvidenceTypeVersion(
        getDynamicEvidenceDefinitionDate(key.receivedDate,
          key.effectiveFrom, selectedPartDtls), key.evidenceType);
    // Check multi-case operation is enabled
    if (evTypeVersion != null
      && evTypeVersion.isMultiCaseMemberOperationEnabled()) {
      // This first pass collects in-edit records of the requested type on the same case as the
      // selected evidence.
      caseIDAndStatusKey.caseID = selectedPartDtls.caseID;
      caseIDAndStatusKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      caseIDAndStatusKey.evidenceType = key.evidenceType;

      EvidenceDescriptorDtlsList inEditList =
        evidenceDescriptorObj
          .searchByCaseIDEvidenceTypeAndStatus(caseIDAndStatusKey);
      // An in-edit record is listed here only when it has no ACTIVE record in its correction set
      // and none in its succession, meaning it is new evidence. For example, an in-edit descriptor
      // in correction set 7 is skipped when an ACTIVE descriptor in set 7 exists, because the
      // second pass lists that evidence.
      for (EvidenceDescriptorDtls descDtls : inEditList.dtls) {
        corrIdCodeKey.statusCode = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
        corrIdCodeKey.correctionSetID = descDtls.correctionSetID;
        activeDtls =
          evidenceDescriptorObj
            .searchByCorrectionSetIDAndStatus(corrIdCodeKey);
        // The succession search runs only when the correction-set search found nothing, which
        // saves a query when the record is already known to be a correction.
        if (activeDtls.dtls.size() == 0) {
          idCodeKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
          idCodeKey.successionID = descDtls.successionID;
          inEditSuccsessionDtls =
            evidenceDescriptorObj
              .searchBySuccessionIDAndStatusCodes(idCodeKey);
        }
        if (activeDtls.dtls.size() == 0
          && inEditSuccsessionDtls.dtls.size() == 0) {
          inEdtiDtls = populateEvidenceDtls(descDtls);
          evidenceList.add(inEdtiDtls);
        }
      }
      // Add the current active evidence of this type on the case, or its
      // in-edit successor or correction where one exists.
      evtDetails.evidenceType = key.evidenceType;
      evtList.dtls.add(evtDetails);
      evtLimit.limit = 0;
      caseKey.caseID = selectedPartDtls.caseID;

      // The second pass covers evidence that already has an active instance, so together with the
      // first pass each piece of evidence on the case should appear once.
      activeEvList =
        ecObject.listCurrentActiveEvdInstancesByTypes(caseKey, evtList,
          evtLimit);
      for (ActiveEvdInstanceDtls activeDtls1 : activeEvList.dtls) {
        relIDTypeKey.evidenceType = activeDtls1.evidenceType;
        relIDTypeKey.relatedID = activeDtls1.evidenceID;
        EvidenceDescriptorDtls activeDescDtls =
          evidenceDescriptorObj.readByRelatedIDAndType(relIDTypeKey);
        // The shared succession key is reused with INEDIT status to find a pending change to this
        // active record.
        idCodeKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
        idCodeKey.successionID = activeDtls1.successionID;
        final EvidenceDescriptorDtlsList inEditDtls =
          evidenceDescriptorObj
            .searchBySuccessionIDAndStatusCodes(idCodeKey);
        // The correction set is searched only when the succession has no in-edit record, and this
        // search uses the active record's correction set ID.
        if (inEditDtls.dtls.size() == 0) {
          corrIdCodeKey.statusCode = EVIDENCEDESCRIPTORSTATUS.INEDIT;
          corrIdCodeKey.correctionSetID = activeDescDtls.correctionSetID;
          final EvidenceDescriptorIDRelatedIDAndEvidenceTypeList activeCorrDtls =
            evidenceDescriptorObj
              .searchByCorrectionSetIDAndStatus(corrIdCodeKey);
          // Only the first in-edit correction is used; its descriptor replaces the active one as
          // the row to show.
          if (activeCorrDtls.dtls.size() > 0) {
            relIDTypeKey.evidenceType =
              activeCorrDtls.dtls.get(0).evidenceType;
            relIDTypeKey.relatedID = activeCorrDtls.dtls.get(0).relatedID;
            activeDescDtls =
              evidenceDescriptorObj.readByRelatedIDAndType(relIDTypeKey);
          }
        }
        // The row shown follows this order: an in-edit record in the same succession, then an
        // in-edit correction, then the active record itself.
        if (inEditDtls.dtls.size() > 0) {
          evidenceList.add(populateEvidenceDtls(inEditDtls.dtls.get(0)));
        } else {
          evidenceList.add(populateEvidenceDtls(activeDescDtls));
        }
      }
      return evidenceList;
    } else {
      // return empty list
      return evidenceList;
    }
  }

  /**
   * {@inheritDoc}
   */

  public List<MultiEvidenceDtls> listEvidenceForMultiDiscard(
    final EIEvidenceKey key) throws AppException,
    InformationalException {
    List<MultiEvidenceDtls> evidenceList = new ArrayList<MultiEvidenceDtls>();
    EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();
    final EvidenceTypeCaseIDStatusesKey caseIDAndStatusKey =
      new EvidenceTypeCaseIDStatusesKey();
    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();
    EvidenceTypeVersionDef evTypeVersion;

    // Like the modify list, this stores the looked-up interface in the shared field.
    standardEvidenceInterface =
      evidenceMap.getEvidenceType(key.evidenceType);

    relatedIDAndEvidenceTypeKey.evidenceType = key.evidenceType;
    relatedIDAndEvidenceTypeKey.relatedID = key.evidenceID;

    final EvidenceDescriptorDtls selectedPartDtls =
      evidenceDescriptorObj
        .readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

    // The version date ignores any dates in the key: it is the selected evidence's effectiveFrom,
    // or its receivedDate when effectiveFrom is zero.
    evTypeVersion = new GenericSLUtil()
      .getEvidenceTypeVersion(
        selectedPartDtls.effectiveFrom.isZero() ? selectedPartDtls.receivedDate
          : selectedPartDtls.effectiveFrom, key.evidenceType);
    // Check multi-case operation is enabled
    if (evTypeVersion != null
      && evTypeVersion.isMultiCaseMemberOperationEnabled()) {
      // Every in-edit record of this type on the selected evidence's case is listed. Unlike the
      // modify list, no check against active corrections or successions is made.
      caseIDAndStatusKey.caseID = selectedPartDtls.caseID;
      caseIDAndStatusKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      caseIDAndStatusKey.evidenceType = key.evidenceType;

      final EvidenceDescriptorDtlsList inEditList =
        evidenceDescriptorObj
          .searchByCaseIDEvidenceTypeAndStatus(caseIDAndStatusKey);
      for (EvidenceDescriptorDtls details : inEditList.dtls) {
        evidenceList.add(populateEvidenceDtls(details));
      }
      return evidenceList;
    } else {
      // return empty list
      return evidenceList;
    }
  }

  /**
   * Gets appropriately formatted description of period sent for interface
   *
   * @param evidencePeriod the evidence period to describe
   *
   * @return The appropriately formatted period description
   *
   * @deprecated Use the evidence controller's getPeriodAsLocalizedString
   * method instead.
   */
  @Deprecated
  protected String getPeriodAsLocalizedString(
    final EvidencePeriod evidencePeriod) {
    // One of three message formats is chosen. A zero end date gives the open-ended form with the
    // start date only. Equal start and end dates give the point-in-time form. Any other pair gives
    // the start-to-end form with two arguments.
    LocalisableString period = null;

    if (evidencePeriod.endDate.isZero()) {
      period =
        new LocalisableString(
          norvora.message.BPOEVIDENCECONTROLLER.INF_PERIOD_NO_END_DATE);
      period.arg(evidencePeriod.startDate);
    } else if ((evidencePeriod.startDate != null)
      && (evidencePeriod.endDate != null)
      && (evidencePeriod.startDate.equals(evidencePeriod.endDate))) {
      period =
        new LocalisableString(
          norvora.message.BPOEVIDENCECONTROLLER.INF_PERIOD_POINT_IN_TIME);
      period.arg(evidencePeriod.startDate);
    } else {
      period =
        new LocalisableString(
          norvora.message.BPOEVIDENCECONTROLLER.INF_PERIOD);
      period.arg(evidencePeriod.startDate);
      period.arg(evidencePeriod.endDate);
    }

    return period.toClientFormattedText();
  }

  /**
   *
   * Retrieves the Evidence Summary details and populate to the Evidence
   * Details object .
   *
   * @param evdDescDtls
   * @return MultiEvidenceDtls
   * @throws AppException
   * @throws InformationalException
   */
  protected MultiEvidenceDtls populateEvidenceDtls(
    EvidenceDescriptorDtls evdDescDtls) throws AppException,
    InformationalException {
    // Each row is built from three sources: the evidence controller gives the summary and period,
    // the datastore gives the version number, and the alternate name service gives the
    // participant's name and age.
    final MultiEvidenceDtls inEditEvidence = new MultiEvidenceDtls();

    final EIEvidenceKey currentEIEvidenceKey = new EIEvidenceKey();
    EvidenceIDDetails evdIDDtls;
    DynamicEvidenceDataDetails evidenceObj;
    final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
    final DynamicEvidenceDatastore datastoreObj =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();
    // The descriptor's relatedID is the evidence record ID, so it keys both the controller lookups
    // and the datastore read.
    currentEIEvidenceKey.evidenceID = evdDescDtls.relatedID;
    currentEIEvidenceKey.evidenceType = evdDescDtls.evidenceType;
    final EIFieldsForListDisplayDtls currentEIFieldsForListDisplayDtls =
      ecObject.getEvidenceSummaryDetails(currentEIEvidenceKey);

    // The datastore record is read only for its version number; a descriptor whose relatedID has
    // no dynamic evidence record cannot be turned into a row here.
    evidenceObj = datastoreObj.readEvidence(evdDescDtls.relatedID);

    evdIDDtls = new EvidenceIDDetails();
    evdIDDtls.evidenceID = evdDescDtls.relatedID;

    // The start and end dates on the row come from this period, not from the descriptor's
    // effectiveFrom or receivedDate.
    final EvidencePeriod evidencePeriod =
      ecObject.getPeriodForEvidenceRecord(currentEIEvidenceKey);

    concernRoleKey.concernRoleID = evdDescDtls.participantID;

    // Formatting goes through a fresh evidence controller instance rather than this class's
    // deprecated getPeriodAsLocalizedString, so the three-way period wording is the controller's.
    inEditEvidence.period =
      EvidenceControllerFactory.newInstance()
        .getPeriodAsLocalizedString(evidencePeriod);

    inEditEvidence.participantDetails =
      AlternateNameFactory.newInstance().getNameAndAge(concernRoleKey).nameAndAge;

    inEditEvidence.evidenceDescriptorID =
      evdDescDtls.evidenceDescriptorID;
    // The summary is converted from its localizable XML form into client display text before it is
    // stored.
    inEditEvidence.summary =
      LocalizableXMLStringHelper.toClientFormattedText(currentEIFieldsForListDisplayDtls.summary);
    inEditEvidence.versionNo = evidenceObj.getVersionNo();
    inEditEvidence.participantID = evdDescDtls.participantID;
    inEditEvidence.endDate = evidencePeriod.endDate;
    inEditEvidence.startDate = evidencePeriod.startDate;

    return inEditEvidence;

  }

  /**
   * This method is used to get the appropriate definitionDate for Dynamic
   * Evidence to retrieve the required Evidence Type Version
   *
   * @param receivedDate received date details
   * @param effectiveFrom evidence effectiveFrom date details
   * @param evidenceDescriptorDtls evidence descriptor details
   * @return appropriate Date to be used for retrieving definitionDate for
   * evidence
   */
  protected Date getDynamicEvidenceDefinitionDate(
    final Date receivedDate, final Date effectiveFrom,
    final EvidenceDescriptorDtls evidenceDescriptorDtls) {
    // When receivedDate is non-zero, the result is effectiveFrom, or receivedDate if effectiveFrom
    // is zero. When receivedDate is zero, the passed effectiveFrom is ignored and the descriptor's
    // effectiveFrom is used, or its receivedDate if that is zero. For example, a zero receivedDate
    // with descriptor dates effectiveFrom zero and receivedDate D1 returns D1.
    return receivedDate.isZero()
      ? evidenceDescriptorDtls.effectiveFrom.isZero()
        ? evidenceDescriptorDtls.receivedDate
        : evidenceDescriptorDtls.effectiveFrom
      : effectiveFrom.isZero() ? receivedDate : effectiveFrom;
  }

}
