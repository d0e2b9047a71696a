/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceController.
 */
package norvora.core.sl.infrastructure.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtls;
import norvora.core.facade.infrastructure.struct.ActiveEvdInstanceDtlsList;
import norvora.core.facade.infrastructure.struct.EvidenceTypeDetails;
import norvora.core.facade.infrastructure.struct.EvidenceTypeLimit;
import norvora.core.facade.infrastructure.struct.EvidenceTypeList;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorModifyDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes;
import norvora.core.sl.infrastructure.struct.ECEvidenceDtls;
import norvora.core.sl.infrastructure.struct.ECEvidenceDtlsList;
import norvora.core.sl.infrastructure.struct.ECEvidenceForListPageDtls;
import norvora.core.sl.infrastructure.struct.ECWarningsDtls;
import norvora.core.sl.infrastructure.struct.ECWarningsDtlsList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.CaseKey;
import norvora.evidence.impl.Evidence2CompareImplFactory;
import norvora.evidence.impl.EvidenceImplFactory;
import norvora.evidence.impl.EvidenceTypeNature;
import norvora.message.BPOEVIDENCECONTROLLER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

/**
 * The evidence controller. It keeps the evidence descriptors of the records
 * of a case: a new record is in edit and starts a succession; a change to an
 * active record is a new record in edit in the same succession (in the same
 * correction set where its effective date stays the same). The records
 * themselves are created, read and validated by the implementation that the
 * Guice modules bind for the nature of the evidence type.
 */
public class EvidenceController implements EvidenceControllerInterface {

  /** A record in a status that cannot be modified. */
  static final CatEntry ERR_MODIFY_STATUS = new CatEntry(
    "BPOEVIDENCECONTROLLER", "ERR_MODIFY_STATUS",
    "This %1s record cannot be modified, as it is %2s.");

  /** An active record whose succession already has a change in edit. */
  static final CatEntry ERR_CHANGE_IN_EDIT = new CatEntry(
    "BPOEVIDENCECONTROLLER", "ERR_CHANGE_IN_EDIT",
    "This %1s record already has a change in edit; modify that change"
      + " instead.");

  /** A succession with no record. */
  static final CatEntry ERR_NO_SUCCESSION = new CatEntry(
    "BPOEVIDENCECONTROLLER", "ERR_NO_SUCCESSION",
    "There is no evidence record with succession %1s.");

  /** The map of evidence types to their implementations. */
  private static final EvidenceMap kEvidenceMap = new NatureEvidenceMap();

  /** The warnings of the last create or modify. */
  private final ECWarningsDtlsList warnings = new ECWarningsDtlsList();

  /**
   * Creates the controller; EvidenceControllerFactory gives it.
   */
  protected EvidenceController() {
  }

  /**
   * Gives the map of evidence types to their implementations.
   *
   * @return the map; it finds the implementation by the nature of the type.
   */
  public static EvidenceMap getEvidenceMap() {
    return kEvidenceMap;
  }

  @Override
  public EIEvidenceKey insertEvidence(final EIEvidenceInsertDtls details)
    throws AppException, InformationalException {

    final EIEvidenceKeyList parents = new EIEvidenceKeyList();

    if (details.parentKey.evidenceID != 0) {
      final EIEvidenceKey parent = new EIEvidenceKey();

      parent.assign(details.parentKey);
      parents.dtls.addRef(parent);
    }
    return insert(details.descriptor, details.evidenceObject, parents);
  }

  @Override
  public EIEvidenceKey insertEvidenceWithMutipleParents(
    final EIMultiParentEvidenceInsertDtls details)
    throws AppException, InformationalException {

    return insert(details.descriptor, details.evidenceObject,
      details.parentKeyList);
  }

  /**
   * Creates a record, its descriptor and the links to its parents, and
   * validates it.
   */
  private EIEvidenceKey insert(final EvidenceDescriptorInsertDtls descriptor,
    final Object evidenceObject, final EIEvidenceKeyList parents)
    throws AppException, InformationalException {

    final int firstMessage = startOperation();
    final StandardEvidenceCallOuts callOuts =
      callOuts(descriptor.evidenceType);

    if (callOuts != null) {
      callOuts.preCreate(descriptor, parents, evidenceObject);
    }
    final StandardEvidenceInterface evidence =
      kEvidenceMap.getEvidenceType(descriptor.evidenceType);
    final EIEvidenceKey key = evidence.insertEvidence(evidenceObject,
      parents.dtls.isEmpty() ? new EIEvidenceKey() : parents.dtls.item(0));

    if (key.evidenceType.isEmpty()) {
      key.evidenceType = descriptor.evidenceType;
    }
    final EvidenceDescriptorDtls dtls = new EvidenceDescriptorDtls();

    dtls.assign(descriptor);
    dtls.evidenceDescriptorID = UniqueID.nextUniqueID();
    dtls.relatedID = key.evidenceID;
    dtls.evidenceType = key.evidenceType;
    dtls.statusCode = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    dtls.successionID = UniqueID.nextUniqueID();
    dtls.correctionSetID = String.valueOf(UniqueID.nextUniqueID());
    stamp(dtls);
    EvidenceDescriptorFactory.newInstance().insert(dtls);

    for (final EIEvidenceKey parent : parents.dtls) {
      link(key, parent);
    }
    final ValidateMode mode = new ValidateMode();

    mode.insert = true;
    evidence.validate(key, evidence.selectForValidation(key), mode);
    endOperation(firstMessage);
    if (callOuts != null) {
      callOuts.postCreate(evidenceObject, result(key));
    }
    return key;
  }

  @Override
  public void modifyEvidence(final EIEvidenceKey key,
    final EIEvidenceModifyDtls details)
    throws AppException, InformationalException {

    final int firstMessage = startOperation();
    final EvidenceDescriptor descriptorObj =
      EvidenceDescriptorFactory.newInstance();
    final EvidenceDescriptorDtls current = readDescriptor(key);
    final EIEvidenceKey parentKey = firstParent(key);
    final StandardEvidenceCallOuts callOuts = callOuts(key.evidenceType);

    if (callOuts != null) {
      callOuts.preModify(key, details.descriptor, details.evidenceObject,
        parentKey);
    }
    final StandardEvidenceInterface evidence =
      kEvidenceMap.getEvidenceType(key.evidenceType);
    final EIEvidenceKey modified;

    if (EVIDENCEDESCRIPTORSTATUS.INEDIT.equals(current.statusCode)) {
      evidence.modifyEvidence(key, details.evidenceObject);
      applyChanges(current, details.descriptor);
      if (!details.descriptor.effectiveFrom.isZero()) {
        current.effectiveFrom = details.descriptor.effectiveFrom;
      }
      stamp(current);
      current.versionNo = details.descriptor.versionNo;
      final EvidenceDescriptorKey descriptorKey = new EvidenceDescriptorKey();

      descriptorKey.evidenceDescriptorID = current.evidenceDescriptorID;
      descriptorObj.modify(descriptorKey, current);
      modified = key;
    } else if (EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(current.statusCode)
      && !current.pendingRemovalInd) {
      if (!inEdit(current.successionID).dtls.isEmpty()) {
        throw new AppException(ERR_CHANGE_IN_EDIT).arg(describe(
          CASEEVIDENCE.TABLENAME, key.evidenceType));
      }
      modified = evidence.insertEvidenceOnModify(details.evidenceObject,
        parentKey, key);
      if (modified.evidenceType.isEmpty()) {
        modified.evidenceType = key.evidenceType;
      }
      final EvidenceDescriptorDtls change = new EvidenceDescriptorDtls();

      change.assign(current);
      change.evidenceDescriptorID = UniqueID.nextUniqueID();
      change.relatedID = modified.evidenceID;
      change.statusCode = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      change.approvalRequestStatus = "";
      applyChanges(change, details.descriptor);
      if (!details.descriptor.effectiveFrom.isZero()
        && !details.descriptor.effectiveFrom.equals(current.effectiveFrom)) {
        change.effectiveFrom = details.descriptor.effectiveFrom;
        change.correctionSetID = String.valueOf(UniqueID.nextUniqueID());
      }
      stamp(change);
      descriptorObj.insert(change);
      for (final EIEvidenceKey parent : parentsOf(key).dtls) {
        link(modified, parent);
      }
    } else {
      throw new AppException(ERR_MODIFY_STATUS).arg(describe(
        CASEEVIDENCE.TABLENAME, key.evidenceType)).arg(describe(
          EVIDENCEDESCRIPTORSTATUS.TABLENAME, current.statusCode));
    }
    final ValidateMode mode = new ValidateMode();

    mode.modify = true;
    evidence.validate(modified, evidence.selectForValidation(modified), mode);
    endOperation(firstMessage);
    if (callOuts != null) {
      callOuts.postModify(key, details.evidenceObject, result(modified));
    }
  }

  @Override
  public void applyAllChanges(final CaseKey key) throws AppException,
    InformationalException {

    final EvidenceDescriptor descriptorObj =
      EvidenceDescriptorFactory.newInstance();
    final CaseIDKey caseIDKey = new CaseIDKey();

    caseIDKey.caseID = key.caseID;
    final EvidenceDescriptorDtlsList changes = new EvidenceDescriptorDtlsList();

    for (final EvidenceDescriptorDtls dtls : descriptorObj.searchByCaseID(
      caseIDKey).dtls) {
      if (EVIDENCEDESCRIPTORSTATUS.INEDIT.equals(dtls.statusCode)) {
        changes.dtls.addRef(dtls);
      }
    }
    final ValidateMode mode = new ValidateMode();

    mode.applyChanges = true;
    for (final EvidenceDescriptorDtls dtls : changes.dtls) {
      final StandardEvidenceInterface evidence =
        kEvidenceMap.getEvidenceType(dtls.evidenceType);

      evidence.validate(keyOf(dtls), evidence.selectForValidation(keyOf(dtls)),
        mode);
    }
    TransactionInfo.getInformationalManager().failOperation();
    for (final EvidenceDescriptorDtls dtls : changes.dtls) {
      final SuccessionIDAndStatusCodes successionKey =
        new SuccessionIDAndStatusCodes();

      successionKey.successionID = dtls.successionID;
      successionKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      for (final EvidenceDescriptorDtls active : descriptorObj
        .searchBySuccessionIDAndStatusCodes(successionKey).dtls) {
        if (active.correctionSetID.equals(dtls.correctionSetID)) {
          active.statusCode = EVIDENCEDESCRIPTORSTATUS.SUPERSEDED;
          modifyDescriptor(active);
        }
      }
      dtls.statusCode = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      modifyDescriptor(dtls);
    }
  }

  /**
   * Stores a changed descriptor, recording who changed it and when.
   */
  private static void modifyDescriptor(final EvidenceDescriptorDtls dtls)
    throws AppException, InformationalException {

    final EvidenceDescriptorKey descriptorKey = new EvidenceDescriptorKey();

    descriptorKey.evidenceDescriptorID = dtls.evidenceDescriptorID;
    stamp(dtls);
    EvidenceDescriptorFactory.newInstance().modify(descriptorKey, dtls);
  }

  @Override
  public EIEvidenceReadDtls readEvidence(final EIEvidenceKey key)
    throws AppException, InformationalException {

    final EIEvidenceReadDtls result = new EIEvidenceReadDtls();

    result.descriptor.assign(readDescriptor(key));
    result.evidenceObject =
      kEvidenceMap.getEvidenceType(key.evidenceType).readEvidence(key);
    return result;
  }

  @Override
  public EvidenceDescriptorDtls readEvidenceDescriptorDtls(
    final EvidenceDescriptorKey key)
    throws AppException, InformationalException {

    return EvidenceDescriptorFactory.newInstance().read(key);
  }

  @Override
  public EvidenceDescriptorDtls getBusinessObjectDescriptor(
    final SuccessionID key) throws AppException, InformationalException {

    EvidenceDescriptorDtls latest = null;

    for (final EvidenceDescriptorDtls dtls : EvidenceDescriptorFactory
      .newInstance().searchBySuccessionID(key).dtls) {
      if (latest == null || isLater(dtls, latest)) {
        latest = dtls;
      }
    }
    if (latest == null) {
      throw new AppException(ERR_NO_SUCCESSION).arg(key.successionID);
    }
    return latest;
  }

  /**
   * Tells whether one record of a succession is later than another: a change
   * in edit comes before an active record, and the later effective date,
   * then the later update, comes first.
   */
  private static boolean isLater(final EvidenceDescriptorDtls one,
    final EvidenceDescriptorDtls other) {

    final int rank = rank(one) - rank(other);

    if (rank != 0) {
      return rank > 0;
    }
    if (!one.effectiveFrom.equals(other.effectiveFrom)) {
      return one.effectiveFrom.after(other.effectiveFrom);
    }
    return one.updatedDateTime.after(other.updatedDateTime);
  }

  private static int rank(final EvidenceDescriptorDtls dtls) {

    if (EVIDENCEDESCRIPTORSTATUS.INEDIT.equals(dtls.statusCode)) {
      return 2;
    }
    return EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(dtls.statusCode) ? 1 : 0;
  }

  @Override
  public EIEvidenceKeyList filterActive(final EIEvidenceKeyList list)
    throws AppException, InformationalException {

    final EIEvidenceKeyList result = new EIEvidenceKeyList();

    for (final EIEvidenceKey key : list.dtls) {
      if (EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(
        readDescriptor(key).statusCode)) {
        result.dtls.addRef(key);
      }
    }
    return result;
  }

  @Override
  public EIEvidenceKeyList filterActiveAndPendingChanges(
    final EIEvidenceKeyList list)
    throws AppException, InformationalException {

    final EIEvidenceKeyList result = new EIEvidenceKeyList();

    for (final EIEvidenceKey key : list.dtls) {
      final EvidenceDescriptorDtls descriptor = readDescriptor(key);

      if (EVIDENCEDESCRIPTORSTATUS.INEDIT.equals(descriptor.statusCode)
        || EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(descriptor.statusCode)
          && !descriptor.pendingRemovalInd
          && inEdit(descriptor.successionID).dtls.isEmpty()) {
        result.dtls.addRef(key);
      }
    }
    return result;
  }

  @Override
  public EIEvidenceKeyList filterIndenticalIncomingEvidences(
    final EIEvidenceKeyList list)
    throws AppException, InformationalException {

    final EIEvidenceKeyList result = new EIEvidenceKeyList();

    for (final EIEvidenceKey key : list.dtls) {
      if (EVIDENCEDESCRIPTORSTATUS.IDENTICALINEDIT.equals(
        readDescriptor(key).statusCode)) {
        result.dtls.addRef(key);
      }
    }
    return result;
  }

  @Override
  public ECEvidenceForListPageDtls listAllForEvidenceListPage(
    final EIListCaseEvidenceKey key)
    throws AppException, InformationalException {

    final ECEvidenceForListPageDtls result = new ECEvidenceForListPageDtls();

    addForList(key, EVIDENCEDESCRIPTORSTATUS.ACTIVE, result.activeList);
    addForList(key, EVIDENCEDESCRIPTORSTATUS.INEDIT, result.newAndUpdateList);
    return result;
  }

  /**
   * Adds the records of a type and status on a case to a list, with their
   * summaries.
   */
  private void addForList(final EIListCaseEvidenceKey key,
    final String status, final ECEvidenceDtlsList list)
    throws AppException, InformationalException {

    final EvidenceTypeCaseIDStatusesKey searchKey =
      new EvidenceTypeCaseIDStatusesKey();

    searchKey.caseID = key.caseID;
    searchKey.evidenceType = key.evidenceType;
    searchKey.statusCode1 = status;
    for (final EvidenceDescriptorDtls descriptor : EvidenceDescriptorFactory
      .newInstance().searchByCaseIDEvidenceTypeAndStatus(searchKey).dtls) {
      final ECEvidenceDtls dtls = new ECEvidenceDtls();

      dtls.assign(descriptor);
      dtls.evidenceID = descriptor.relatedID;
      dtls.summary = getEvidenceSummaryDetails(keyOf(descriptor)).summary;
      list.dtls.addRef(dtls);
    }
  }

  @Override
  public EIFieldsForListDisplayDtls getEvidenceSummaryDetails(
    final EIEvidenceKey key) throws AppException, InformationalException {

    return kEvidenceMap.getEvidenceType(key.evidenceType)
      .getDetailsForListDisplay(key);
  }

  @Override
  public EvidencePeriod getPeriodForEvidenceRecord(final EIEvidenceKey key)
    throws AppException, InformationalException {

    final EvidencePeriod period = new EvidencePeriod();
    final StandardEvidenceInterface evidence =
      kEvidenceMap.getEvidenceType(key.evidenceType);

    if (evidence instanceof EvidenceInterface) {
      final Date startDate = ((EvidenceInterface) evidence).getStartDate(key);
      final Date endDate = ((EvidenceInterface) evidence).getEndDate(key);

      period.startDate = startDate == null ? Date.kZeroDate : startDate;
      period.endDate = endDate == null ? Date.kZeroDate : endDate;
    }
    return period;
  }

  @Override
  public String getPeriodAsLocalizedString(final EvidencePeriod period) {

    final LocalisableString text;

    if (period.endDate.isZero()) {
      text = new LocalisableString(
        BPOEVIDENCECONTROLLER.INF_PERIOD_NO_END_DATE).arg(period.startDate);
    } else if (period.startDate.equals(period.endDate)) {
      text = new LocalisableString(
        BPOEVIDENCECONTROLLER.INF_PERIOD_POINT_IN_TIME).arg(period.startDate);
    } else {
      text = new LocalisableString(BPOEVIDENCECONTROLLER.INF_PERIOD)
        .arg(period.startDate).arg(period.endDate);
    }
    return text.toClientFormattedText();
  }

  @Override
  public ActiveEvdInstanceDtlsList listCurrentActiveEvdInstancesByTypes(
    final CaseKey key, final EvidenceTypeList types,
    final EvidenceTypeLimit limit)
    throws AppException, InformationalException {

    final ActiveEvdInstanceDtlsList result = new ActiveEvdInstanceDtlsList();
    final EvidenceTypeCaseIDStatusesKey searchKey =
      new EvidenceTypeCaseIDStatusesKey();

    searchKey.caseID = key.caseID;
    searchKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    for (final EvidenceTypeDetails type : types.dtls) {
      searchKey.evidenceType = type.evidenceType;
      for (final EvidenceDescriptorDtls descriptor : EvidenceDescriptorFactory
        .newInstance().searchByCaseIDEvidenceTypeAndStatus(searchKey).dtls) {
        if (limit.limit > 0 && result.dtls.size() >= limit.limit) {
          return result;
        }
        if (!descriptor.pendingRemovalInd) {
          final ActiveEvdInstanceDtls dtls = new ActiveEvdInstanceDtls();

          dtls.evidenceID = descriptor.relatedID;
          dtls.evidenceType = descriptor.evidenceType;
          dtls.successionID = descriptor.successionID;
          result.dtls.addRef(dtls);
        }
      }
    }
    return result;
  }

  @Override
  public ECWarningsDtlsList getWarnings() {
    return warnings;
  }

  /**
   * Starts a create or modify: clears the warnings and notes where its
   * informationals begin.
   */
  private int startOperation() {

    warnings.dtls.clear();
    return TransactionInfo.getInformationalManager().getElements().size();
  }

  /**
   * Ends a create or modify: fails it where its validations found errors,
   * else keeps the warnings it raised.
   */
  private void endOperation(final int firstMessage)
    throws InformationalException {

    TransactionInfo.getInformationalManager().failOperation();
    final List<InformationalElement> elements =
      TransactionInfo.getInformationalManager().getElements();

    for (int i = firstMessage; i < elements.size(); i++) {
      if (elements.get(i).getInformationalType()
        == InformationalElement.InformationalType.kWarning) {
        final ECWarningsDtls warning = new ECWarningsDtls();

        warning.msg = elements.get(i).getMessage();
        warnings.dtls.addRef(warning);
      }
    }
  }

  /**
   * Gives the call-outs of an evidence type, where call-outs are switched on.
   */
  private static StandardEvidenceCallOuts callOuts(final String evidenceType)
    throws AppException, InformationalException {

    if (!GuiceWrapper.getInjector().getInstance(EvidenceSettingsHelper.class)
      .getEvidenceCallOutsFlag()) {
      return null;
    }
    return EvidenceNatures.implementationFor(EvidenceTypeNature.class,
      evidenceType).getStandardEvidenceCallOuts(
        CASEEVIDENCEEntry.get(evidenceType));
  }

  /**
   * Gives the outcome of a create or modify as the call-outs see it.
   */
  private ReturnEvidenceDetails result(final EIEvidenceKey key) {

    final ReturnEvidenceDetails result = new ReturnEvidenceDetails();

    result.evidenceKey.evidenceID = key.evidenceID;
    result.evidenceKey.evType = key.evidenceType;
    result.warnings.dtls.addAll(warnings.dtls);
    return result;
  }

  /**
   * Copies the changed details of a modify onto a descriptor.
   */
  private static void applyChanges(final EvidenceDescriptorDtls dtls,
    final EvidenceDescriptorModifyDtls changes) {

    if (!changes.receivedDate.isZero()) {
      dtls.receivedDate = changes.receivedDate;
    }
    dtls.changeReceivedDate = changes.changeReceivedDate;
    dtls.changeReason = changes.changeReason;
  }

  /**
   * Records who changed a descriptor and when.
   */
  private static void stamp(final EvidenceDescriptorDtls dtls) {

    dtls.updatedBy = TransactionInfo.getProgramUser();
    dtls.updatedDateTime = DateTime.getCurrentDateTime();
  }

  private static EvidenceDescriptorDtls readDescriptor(
    final EIEvidenceKey key) throws AppException, InformationalException {

    final RelatedIDAndEvidenceTypeKey readKey =
      new RelatedIDAndEvidenceTypeKey();

    readKey.relatedID = key.evidenceID;
    readKey.evidenceType = key.evidenceType;
    return EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(
      readKey);
  }

  /**
   * Lists the changes in edit of a succession.
   */
  private static EvidenceDescriptorDtlsList inEdit(final long successionID)
    throws AppException, InformationalException {

    final SuccessionIDAndStatusCodes key = new SuccessionIDAndStatusCodes();

    key.successionID = successionID;
    key.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    return EvidenceDescriptorFactory.newInstance()
      .searchBySuccessionIDAndStatusCodes(key);
  }

  private static EIEvidenceKey keyOf(final EvidenceDescriptorDtls dtls) {

    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceID = dtls.relatedID;
    key.evidenceType = dtls.evidenceType;
    return key;
  }

  /**
   * Lists the parents of a record.
   */
  private static EIEvidenceKeyList parentsOf(final EIEvidenceKey key)
    throws AppException, InformationalException {

    final ChildKey childKey = new ChildKey();

    childKey.childID = key.evidenceID;
    childKey.childType = key.evidenceType;
    final ParentKeyList parentKeys =
      EvidenceRelationshipFactory.newInstance().searchByChild(childKey);
    final EIEvidenceKeyList parents = new EIEvidenceKeyList();

    for (final ParentKey parentKey : parentKeys.dtls) {
      final EIEvidenceKey parent = new EIEvidenceKey();

      parent.evidenceID = parentKey.parentID;
      parent.evidenceType = parentKey.parentType;
      parents.dtls.addRef(parent);
    }
    return parents;
  }

  /**
   * Gives the first parent of a record, or an empty key where it has none.
   */
  private static EIEvidenceKey firstParent(final EIEvidenceKey key)
    throws AppException, InformationalException {

    final EIEvidenceKeyList parents = parentsOf(key);

    return parents.dtls.isEmpty() ? new EIEvidenceKey()
      : parents.dtls.item(0);
  }

  /**
   * Links a record to its parent.
   *
   * @param child the record.
   * @param parent the parent.
   * @throws AppException where the link cannot be stored.
   * @throws InformationalException where the link cannot be stored.
   */
  static void link(final EIEvidenceKey child, final EIEvidenceKey parent)
    throws AppException, InformationalException {

    final EvidenceRelationshipDtls dtls = new EvidenceRelationshipDtls();

    dtls.evidenceRelationshipID = UniqueID.nextUniqueID();
    dtls.parentID = parent.evidenceID;
    dtls.parentType = parent.evidenceType;
    dtls.childID = child.evidenceID;
    dtls.childType = child.evidenceType;
    EvidenceRelationshipFactory.newInstance().insert(dtls);
  }

  private static String describe(final String table, final String code)
    throws AppException, InformationalException {
    return CodeTable.getOneItem(table, code,
      TransactionInfo.getProgramLocale());
  }

  /**
   * The map of evidence types to their implementations: it asks the
   * EvidenceImplFactory bound for the nature of the type.
   */
  private static final class NatureEvidenceMap implements EvidenceMap {

    @Override
    public StandardEvidenceInterface getEvidenceType(
      final String evidenceType) throws AppException, InformationalException {

      return EvidenceNatures.implementationFor(EvidenceImplFactory.class,
        evidenceType).getEvidenceImpl(CASEEVIDENCEEntry.get(evidenceType));
    }
  }

  /**
   * The map of evidence types to their comparison implementations: a class
   * registered for the type, or else the one the Evidence2CompareImplFactory
   * bound for the nature of the type gives.
   */
  public static class Evidence2CompareMapImpl implements Evidence2CompareMap {

    /** The classes registered by evidence type. */
    private static final Map<String, Class<?>> kRegistered =
      new ConcurrentHashMap<>();

    @Override
    public void putEvidenceType(final String evidenceType,
      final Class evidenceFactory)
      throws AppException, InformationalException {

      kRegistered.put(evidenceType, evidenceFactory);
    }

    @Override
    public Evidence2Compare getEvidenceType(final String evidenceType)
      throws AppException, InformationalException {

      final Class<?> registered = kRegistered.get(evidenceType);

      if (registered != null) {
        try {
          return (Evidence2Compare) registered.getDeclaredConstructor()
            .newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new AppRuntimeException(e);
        }
      }
      return EvidenceNatures.implementationFor(
        Evidence2CompareImplFactory.class, evidenceType)
        .getEvidence2CompareImpl(CASEEVIDENCEEntry.get(evidenceType));
    }
  }
}
