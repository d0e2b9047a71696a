/*
 * Adapts dynamic evidence records to the generic EvidenceInterface contract for one case evidence
 * type; the dynamic evidence datastore reads and writes these records as
 * DynamicEvidenceDataDetails. Insert and modify validate a record against its own type version
 * definition before writing. Validate first checks the effective-from date against the business
 * start date, then runs the definition's validation. List summaries and start and end dates come
 * first from the definition's summary expression, whose result is held in a transaction cache that
 * validate clears, and otherwise from the definition's business date attributes. Transfer rewrites
 * participant role IDs on the target record so they point at roles on the target case.
 */
package norvora.dynamicevidence.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.hook.impl.EvidencePeriodHook;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtlsList;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseDetails;
import norvora.core.sl.entity.struct.ReadByParticipantRoleTypeAndCaseKey;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.AttributedDateDetails;
import norvora.core.sl.infrastructure.entity.struct.CaseIDCorrectionSetIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceType;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.impl.EvidenceInterface;
import norvora.core.sl.infrastructure.impl.ValidationManagerFactory;
import norvora.core.sl.infrastructure.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.struct.ChildList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.infrastructure.struct.EvidenceTransferDetails;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.Child;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.impl.SummaryInformation;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.summary.impl.SummaryResult;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.type.impl.IntegerWrapper;
import norvora.dynamicevidence.util.impl.EvidenceTransactionalCache;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidation;
import norvora.dynamicevidence.validation.impl.IdenticalValidator;
import norvora.evidence.impl.Indicator;
import norvora.message.impl.BPOEVIDENCEExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

import java.util.List;
import java.util.Map;

/**
 * This class implements the standard methods of the
 * EvidenceInterface interface.
 */
@SuppressWarnings("restriction")
/* package */class StandardDynamicEvidenceImpl implements EvidenceInterface {

  /**
   * get() is called at each use instead of keeping one instance. The cache holds summary results
   * keyed by evidence ID; calculateSummaryResult fills it and validate invalidates it.
   */
  @Inject
  private Provider<EvidenceTransactionalCache> evidenceTransactionalCache;

  /**
   * The case evidence type this instance serves. readAllByParentID matches child relationships
   * against it, and the set-date errors report its code.
   */
  private final CASEEVIDENCEEntry evidenceType;

  /**
   * Period hooks keyed by evidence type code. validate asks the hook for the descriptor's type for
   * a start date only when the record itself yields none.
   */
  @Inject
  private Map<String, Provider<EvidencePeriodHook>> evidencePeriodHooks;

  public StandardDynamicEvidenceImpl(final CASEEVIDENCEEntry evidenceType) {
    // Instances are created with new rather than by the injector, so members are injected by hand
    // here. The injected fields stay null until this call runs.
    GuiceWrapper.getInjector().injectMembers(this);

    this.evidenceType = evidenceType;
  }

  /**
   * Both records must already exist; this method copies no data between them. For each related
   * case participant attribute in the target's definition, it maps the role ID held on the source
   * record to a role of the same participant on the target case. It writes that ID into the target
   * record, and the target is saved once after the loop.
   */
  @Override
  public void
    transferEvidence(final EvidenceTransferDetails details,
      final CaseHeaderKey fromCaseKey, final CaseHeaderKey toCaseKey)
      throws AppException, InformationalException {

    CaseParticipantRoleKey caseParticipantRoleKey =
      new CaseParticipantRoleKey();
    ReadByParticipantRoleTypeAndCaseKey caseIDParticipantRoleKey =
      new ReadByParticipantRoleTypeAndCaseKey();

    ReadByParticipantRoleTypeAndCaseDetails caseParticipantRoleDtlsByType =
      null;
    CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();
    norvora.core.sl.intf.CaseParticipantRole caseParticipantServiceLayerObj =
      norvora.core.sl.fact.CaseParticipantRoleFactory.newInstance();
    final CaseParticipantRoleDetails caseParticipantRoleDetails =
      new CaseParticipantRoleDetails();
    // Template for any role this method inserts on the target case: dated today and NORMAL. Its
    // typeCode and participantRoleID are set per attribute just before each insert.
    caseParticipantRoleDetails.dtls.caseID = toCaseKey.caseID;
    caseParticipantRoleDetails.dtls.fromDate = Date.getCurrentDate();
    caseParticipantRoleDetails.dtls.recordStatus = RECORDSTATUS.NORMAL;
    caseIDParticipantRoleKey.caseID = toCaseKey.caseID;
    final DynamicEvidenceDataDetails fromEvidenceDtls;
    final DynamicEvidenceDataDetails toEvidenceDtls;
    // Both records are read up front, but only the target record is written back, at the end.
    fromEvidenceDtls =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance()
        .readEvidence(details.fromEvidenceID);
    toEvidenceDtls =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance()
        .readEvidence(details.toEvidenceID);
    // Both IDs are reset for each attribute; 0 means the record references no role through that
    // attribute.
    long fromEvidenceCPRID = 0L;
    long toEvidenceCPRID = 0L;
    List<RelatedCaseParticipantAttribute> relatedAttributes = null;
    relatedAttributes =
      toEvidenceDtls.getEvidenceTypeVersionDefinition()
        .listRelatedCaseParticipantAttributes();

    // The attribute list comes from the target's definition, and each named attribute is looked up
    // on both records.
    for (RelatedCaseParticipantAttribute attributeDef : relatedAttributes) {

      // A fresh struct for each attribute, so a lookup result from an earlier attribute is not
      // carried over.
      caseParticipantRoleDtlsByType =
        new ReadByParticipantRoleTypeAndCaseDetails();
      String participantAttributeName = attributeDef.getName();
      fromEvidenceCPRID = 0L;
      toEvidenceCPRID = 0L;

      Object objCPRIDValue;
      // The values are converted by the type converter and parsed from their text as a long role
      // ID. An absent attribute leaves the ID at 0.
      if (toEvidenceDtls.getAttribute(participantAttributeName) != null) {
	objCPRIDValue =
          DynamicEvidenceTypeConverter.
		convert(toEvidenceDtls.getAttribute(participantAttributeName));
        toEvidenceCPRID = Long.parseLong(objCPRIDValue.toString());
      }
      if (fromEvidenceDtls.getAttribute(participantAttributeName) != null) {
	objCPRIDValue =
          DynamicEvidenceTypeConverter.
		convert(fromEvidenceDtls.getAttribute(participantAttributeName));        
	fromEvidenceCPRID = Long.parseLong(objCPRIDValue.toString());
      }

      // Only attributes that reference a role on the source are remapped. When the source holds 0,
      // the target attribute is left exactly as it was.
      if (fromEvidenceCPRID != 0) {
        // CaseParticipantRoleID on FromEvidence has a value ,Match CPRID on
        // toEvidence to CPR on toCase
        caseParticipantRoleKey.caseParticipantRoleID = fromEvidenceCPRID;

        // Read CPR specified by FromEvidence CPRID to get ParticipantRoldID for the
        // caseParticipantRoleKey
        CaseParticipantRoleDtls caseParticipantRoleDtls =
          caseParticipantRoleObj.read(caseParticipantRoleKey);
        // Find ToCase CPID for CaseID on toCaseKey and participantRoleDtls returned
        // from read
        caseIDParticipantRoleKey.participantRoleID =
          caseParticipantRoleDtls.participantRoleID;
        caseIDParticipantRoleKey.caseID = toCaseKey.caseID;
        caseIDParticipantRoleKey.recordStatus = RECORDSTATUS.NORMAL;

        // The first lookup asks for the same participant, the same role type and NORMAL status on
        // the target case.
        caseIDParticipantRoleKey.typeCode = caseParticipantRoleDtls.typeCode;
        NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

        caseParticipantRoleDtlsByType =
          caseParticipantRoleObj
            .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
              notFoundIndicator, caseIDParticipantRoleKey);

        if (notFoundIndicator.isNotFound() && caseParticipantRoleDtls.typeCode
          .equals(CASEPARTICIPANTROLETYPE.PRIMARY)) {
          // No PRIMARY role matches on the target case, so look for a MEMBER
          // role of the same participant instead
          caseIDParticipantRoleKey.typeCode = CASEPARTICIPANTROLETYPE.MEMBER;

          caseParticipantRoleDtlsByType =
            caseParticipantRoleObj
              .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
                notFoundIndicator, caseIDParticipantRoleKey);
        }else if(notFoundIndicator.isNotFound() && (caseParticipantRoleDtls.typeCode
          .equals(CASEPARTICIPANTROLETYPE.MEMBER))){
          // The reverse fallback: a MEMBER role on the source may match a PRIMARY role of the same
          // participant on the target. The indicator then reflects this second lookup.
          caseIDParticipantRoleKey.typeCode = CASEPARTICIPANTROLETYPE.PRIMARY;
          caseParticipantRoleDtlsByType =
              caseParticipantRoleObj
                  .readCaseParticipantRoleIDByParticipantRoleIDCaseIDTypeAndRecordStatus(
                      notFoundIndicator, caseIDParticipantRoleKey);
        }
          

        if (!notFoundIndicator.isNotFound()) {
          /* Entry exists with
           * matching ParticipantRoleID and CaseID for selected
           * CaseParticipantRoleID of FromEvidence
           */
          toEvidenceCPRID = caseParticipantRoleDtlsByType.caseParticipantRoleID;
        } else if (!caseParticipantRoleDtls.typeCode
          .equals(CASEPARTICIPANTROLETYPE.PRIMARY)&& !caseParticipantRoleDtls.typeCode
          .equals(CASEPARTICIPANTROLETYPE.MEMBER)) {
          // No match was found and the type is neither PRIMARY nor MEMBER, so a new role of the
          // same type for the same participant is inserted on the target case. For PRIMARY or
          // MEMBER with no match, toEvidenceCPRID keeps the value the target record already held,
          // or 0.
          caseParticipantRoleDetails.dtls.typeCode =
            caseParticipantRoleDtls.typeCode;
          caseParticipantRoleDetails.dtls.participantRoleID =
            caseParticipantRoleDtls.participantRoleID;
          caseParticipantServiceLayerObj
            .insertCaseParticipantRole(caseParticipantRoleDetails);

          // The ID is read from the details struct after the insert call. Because the struct is
          // shared across attributes, each insert overwrites the previous one's fields.
          toEvidenceCPRID = caseParticipantRoleDetails.dtls.caseParticipantRoleID;

        }
         
        // The chosen ID is written into the target's attribute in place through IntegerWrapper.
        // Example: source role 501 belongs to a participant whose role on the target case is 902,
        // so the target attribute becomes 902.
        DynamicEvidenceDataAttributeDetails attribute =
          toEvidenceDtls.getAttribute(participantAttributeName);
        IntegerWrapper integerWrapper = new IntegerWrapper(attribute);
        integerWrapper.set(Long.valueOf(toEvidenceCPRID));
      }

    }
    // A single save covers all attributes and goes straight to the datastore, so the
    // validateDetails step used by modifyEvidence is not applied on this path.
    DynamicEvidenceDatastoreFactory.newDatastoreInstance()
      .modifyEvidence(toEvidenceDtls);
  }

  @Override
  public AttributedDateDetails
    calcAttributionDatesForCase(final CaseKey caseKey,
      final EIEvidenceKey eiEvidenceKey) throws AppException,
      InformationalException {

    // No attribution dates are computed; an empty struct is returned for every case and record.
    final AttributedDateDetails attributedDateDetails =
      new AttributedDateDetails();
    return attributedDateDetails;
  }

  /**
   * Builds the list row from the summary result. When there is no result or its text is null, a
   * localised empty-summary message is used instead. A missing participant name becomes "*".
   */
  @Override
  public EIFieldsForListDisplayDtls
    getDetailsForListDisplay(final EIEvidenceKey eiEvidenceKey)
      throws AppException, InformationalException {

    EIFieldsForListDisplayDtls fieldsForListDisplayDtls =
      new EIFieldsForListDisplayDtls();
    SummaryResult summary = calculateSummaryResult(eiEvidenceKey);
    if (summary != null) {
      fieldsForListDisplayDtls = populateSummaryStruct(summary);
    }

    if (fieldsForListDisplayDtls.summary == null) {
      LocalisableString summaryDescription = new LocalisableString(
        DYNAMICEVIDENCEGENERAL.EVIDENCE_EMPTY_SUMMARY_DESC);
      fieldsForListDisplayDtls.summary =
        summaryDescription.toClientFormattedText();
    }

    if (fieldsForListDisplayDtls.participantDetails == null) {
      fieldsForListDisplayDtls.participantDetails = "*";
    }

    return fieldsForListDisplayDtls;
  }

  /** Calculates the summary result of an evidence, typically by means of an expression in the caller's type
   *
   * @param eiEvidenceKey An instance of {@link EIEvidenceKey}, typically containing a case evidence identifier and evidence type
   * @return The result is populated in the form of an {@link SummaryResult} object
   */
  private SummaryResult calculateSummaryResult(
    final EIEvidenceKey eiEvidenceKey) throws AppException,
      InformationalException {

    // The cache is checked first; a hit skips reading the record and evaluating the expression.
    SummaryResult summary =
      (evidenceTransactionalCache.get())
        .getSummary(eiEvidenceKey.evidenceID);
    // On a miss, the record is read only to reach its type version definition.
    if (summary == null) {
      final DynamicEvidenceDatastore datastoreObj =
        DynamicEvidenceDatastoreFactory.newDatastoreInstance();

      final DynamicEvidenceDataDetails evidenceObj =
        datastoreObj.readEvidence(eiEvidenceKey.evidenceID);

      SummaryInformation evidenceSummaryInformationDef =
        evidenceObj.getEvidenceTypeVersionDefinition().getSummaryInformation();

      // A type without summary information yields null and nothing is cached, so every later call
      // for that record reads it again.
      if (evidenceSummaryInformationDef != null) {

	// The evaluated result is stored under the evidence ID until validate invalidates the cache.
	summary =
          evidenceSummaryInformationDef.getSummaryExpression()
            .evaluate(eiEvidenceKey.evidenceID);
	(evidenceTransactionalCache.get()).putSummary(eiEvidenceKey.evidenceID, summary);
      } else {
        summary = null;
      }
    }
    return summary;
  }

  /**
   * Populate EIFieldsForListDisplayDtls using summary result
   * @param summary the summary result to copy from
   * @return the populated list display details
   */
  private EIFieldsForListDisplayDtls
    populateSummaryStruct(final SummaryResult summary) {

    // Either field may come back null here; getDetailsForListDisplay supplies the defaults
    // afterwards.
    final EIFieldsForListDisplayDtls fieldsForListDisplayDtls =
      new EIFieldsForListDisplayDtls();
    fieldsForListDisplayDtls.summary = summary.getSummary();
    fieldsForListDisplayDtls.participantDetails =
      summary.getParticipantName();
    return fieldsForListDisplayDtls;
  }

  /**
   * Validation runs against the record's own type version definition before the write, so a
   * validation failure throws and the datastore insert is never reached. The returned key pairs
   * the new datastore ID with the type code taken from the definition.
   */
  @Override
  public EIEvidenceKey insertEvidence(final Object evidenceObject,
    final EIEvidenceKey parEvKey) throws AppException,
      InformationalException {

    final DynamicEvidenceDatastore datastoreObj =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();

    final DynamicEvidenceDataDetails evidence =
      (DynamicEvidenceDataDetails) evidenceObject;

    getValidationObject(evidence).validateDetails(evidence);
    final long evidenceId = datastoreObj.insertEvidence(evidence);
    final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
    eiEvidenceKey.evidenceID = evidenceId;
    eiEvidenceKey.evidenceType =
      ((DynamicEvidenceDataDetails) evidenceObject)
        .getEvidenceTypeVersionDefinition().getEvidenceTypeDef()
        .getEvidenceTypeCode();
    return eiEvidenceKey;
  }

  @Override
  public EIEvidenceKey insertEvidenceOnModify(final Object evidenceObject,
    final EIEvidenceKey parEvKey, final EIEvidenceKey originalEvidenceKey)
      throws AppException, InformationalException {

    // A modification is stored as a new record through insertEvidence, which applies the same
    // validation and returns the new key.
    return insertEvidence(evidenceObject, parEvKey);
  }

  @Override
  public void modifyEvidence(final EIEvidenceKey eiEvidenceKey,
    final Object evidenceObject) throws AppException,
      InformationalException {

    // Follows the same validate-then-write order as insertEvidence, but uses the datastore's
    // modify on the record passed in.
    final DynamicEvidenceDatastore datastoreObj =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();

    final DynamicEvidenceDataDetails evidence =
      (DynamicEvidenceDataDetails) evidenceObject;

    getValidationObject(evidence).validateDetails(evidence);
    datastoreObj.modifyEvidence(evidence);
  }

  @Override
  public EIEvidenceKeyList
    readAllByParentID(final EIEvidenceKey eiEvidenceKey)
      throws AppException, InformationalException {

    // Reads the parent record named by the key and returns only its children of this instance's
    // type. The list is empty when the parent's definition does not declare this type as a child.
    final EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();
    final DynamicEvidenceDatastore datastoreObj =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();

    final DynamicEvidenceDataDetails evidence =
      datastoreObj.readEvidence(eiEvidenceKey.evidenceID);

    final EvidenceTypeVersionDef evidenceTypeDefVersion =
      evidence.getEvidenceTypeVersionDefinition();

    final List<Child> childDefinitions =
      evidenceTypeDefVersion.listChildren();
    boolean isChild = false;
    // The break after the inner loop stops at the first matching child definition, so the
    // relationship children are read only once.
    for (Child childDef : childDefinitions) {
      isChild =
        childDef.getEvidenceTypeCode().getCode()
          .equals(this.evidenceType.getCode());
      if (!isChild) {
        continue;
      }
      final EvidenceRelationship evidenceRelationshipObj =
        EvidenceRelationshipFactory.newInstance();
      final ChildList childList =
        evidenceRelationshipObj.getChildKeyList(eiEvidenceKey);
      final ChildKeyList childKeyList = childList.list;
      final int noOfChildren = childKeyList.dtls.size();
      for (int i = 0; i < noOfChildren; i++) {
        final ChildKey childKey = (ChildKey) childKeyList.dtls.item(i);
        // The relationship list holds children of every type, so each child's type is compared
        // with this instance's type before it is added.
        if (this.evidenceType
          .equals(CASEEVIDENCEEntry.get(childKey.childType))) {
          final EIEvidenceKey childEvidenceKey = new EIEvidenceKey();
          childEvidenceKey.evidenceID = childKey.childID;
          childEvidenceKey.evidenceType = childKey.childType;
          eiEvidenceKeyList.dtls.addRef(childEvidenceKey);
        }
      }
      break;
    }
    return eiEvidenceKeyList;
  }

  @Override
  public Object readEvidence(final EIEvidenceKey eiEvidenceKey)
    throws AppException, InformationalException {

    final DynamicEvidenceDatastore datastoreObj =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance();

    // Returns the datastore's DynamicEvidenceDataDetails typed as Object; getStartDate and
    // getEndDate cast it back.
    return datastoreObj.readEvidence(eiEvidenceKey.evidenceID);
  }

  @Override
  public EIEvidenceKeyList selectForValidation(final EIEvidenceKey evKey)
    throws AppException, InformationalException {

    // Collects the records a validation of this one must look at: the record itself, then its
    // children, then its parents. Each group is queried only when the record's definition declares
    // that kind of relationship. Example: a type with children but no parents gives [self, child1,
    // child2].
    final EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();

    final EvidenceTypeVersionDef evTypeVersion =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance()
        .getRelatedEvidenceTypeVersionDefinition(evKey.evidenceID);
    // A type that declares no parents and no children skips the relationship reads and returns
    // only itself.
    if (evTypeVersion.listMandatoryParents().size() > 0
      || evTypeVersion.listOptionalParents().size() > 0
      || evTypeVersion.listChildren().size() > 0) {
      final norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship evidenceRelationshipObj =
        norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory
          .newInstance();
      if (evTypeVersion.listChildren().size() > 0) {
        final ParentKey parentKey = new ParentKey();
        parentKey.parentID = evKey.evidenceID;
        parentKey.parentType = evKey.evidenceType;
        final ChildKeyList childKeyList =
          evidenceRelationshipObj.searchByParent(parentKey);

        for (int i = 0; i < childKeyList.dtls.size(); i++) {
          final EIEvidenceKey listEvidenceKey = new EIEvidenceKey();
          listEvidenceKey.evidenceID =
            ((ChildKey) childKeyList.dtls.item(i)).childID;
          listEvidenceKey.evidenceType =
            ((ChildKey) childKeyList.dtls.item(i)).childType;
          eiEvidenceKeyList.dtls.addRef(listEvidenceKey);
        }
      }
      if (evTypeVersion.listOptionalParents().size() > 0
        || evTypeVersion.listMandatoryParents().size() > 0) {
        final ChildKey childKey = new ChildKey();
        childKey.childID = evKey.evidenceID;
        childKey.childType = evKey.evidenceType;
        final ParentKeyList parentKeyList =
          evidenceRelationshipObj.searchByChild(childKey);

        for (int i = 0; i < parentKeyList.dtls.size(); i++) {
          final EIEvidenceKey listEvidenceKey = new EIEvidenceKey();
          listEvidenceKey.evidenceID =
            ((ParentKey) parentKeyList.dtls.item(i)).parentID;
          listEvidenceKey.evidenceType =
            ((ParentKey) parentKeyList.dtls.item(i)).parentType;
          eiEvidenceKeyList.dtls.addRef(listEvidenceKey);
        }
      }
    }
    // The record is added at index 0 after the searches, so the record under validation always
    // comes first.
    eiEvidenceKeyList.dtls.add(0, evKey);
    return eiEvidenceKeyList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(final EIEvidenceKey eiEvidenceKey,
    final EIEvidenceKeyList eiEvidenceKeyList, final ValidateMode mode)
    throws AppException, InformationalException {

    // The descriptor supplies the case, the correction set and the effective-from date for the
    // start date check below.
    final EvidenceDescriptorDtls descriptor =
      getEvidenceDescriptor(eiEvidenceKey);

    // Only descriptors with a non-zero effective-from date are checked against the start date.
    if (!descriptor.effectiveFrom.isZero()) {
      Date startDate = getStartDate(eiEvidenceKey);
      // When neither the summary nor the start date attribute gives a date, a period hook
      // registered for the descriptor's evidence type may supply one. With no hook, or still no
      // date, the check is skipped.
      if (startDate == null || startDate.isZero()) {
        final Provider<EvidencePeriodHook> hookProvider =
          evidencePeriodHooks.get(descriptor.evidenceType);
        if (hookProvider != null) {
          final EvidencePeriodHook hook = hookProvider.get();
          startDate = hook.getStartDate(descriptor);
        }
      }
      // Example: an effective-from date of day 10 against a start date of day 20 triggers the
      // searches below. An effective-from date of day 20 or later passes, since before() is
      // strict.
      if (startDate != null && !startDate.isZero()
        && descriptor.effectiveFrom.before(startDate)) {
        // The same key serves both searches: first for ACTIVE descriptors, then with its status
        // switched to INEDIT.
        final CaseIDCorrectionSetIDAndStatusKey rmKey =
          new CaseIDCorrectionSetIDAndStatusKey();
        rmKey.caseID = descriptor.caseID;
        rmKey.correctionSetID = descriptor.correctionSetID;
        rmKey.statusCode = EVIDENCEDESCRIPTORSTATUS.ACTIVE;

        EvidenceDescriptorIDRelatedIDAndEvidenceTypeList activeDescriptors =
          EvidenceDescriptorFactory.newInstance()
            .searchByCaseIDCorrectionSetIDAndStatus(rmKey);
        rmKey.statusCode = EVIDENCEDESCRIPTORSTATUS.INEDIT;
        EvidenceDescriptorIDRelatedIDAndEvidenceTypeList inEditDescriptors =
          EvidenceDescriptorFactory.newInstance()
            .searchByCaseIDCorrectionSetIDAndStatus(rmKey);
        final EvidenceDescriptorIDRelatedIDAndEvidenceTypeList filteredInEditDescriptors =
          new EvidenceDescriptorIDRelatedIDAndEvidenceTypeList();
        // This record's own in-edit descriptor is dropped, so it cannot by itself satisfy the
        // check.
        for (final EvidenceDescriptorIDRelatedIDAndEvidenceType item : inEditDescriptors.dtls) {
          if (item.relatedID != eiEvidenceKey.evidenceID) {
            filteredInEditDescriptors.dtls.addRef(item);
          }
        }
        // The error is raised only when the correction set on this case holds no active descriptor
        // and no other in-edit descriptor.
        if (activeDescriptors.dtls.isEmpty()
          && filteredInEditDescriptors.dtls.isEmpty()) {
          ValidationManagerFactory.getManager()
            .throwWithLookup(
              new AppException(
                INFRASTRUCTURALVALIDATION.ERR_CONTROLLER_EFFECTIVE_DATE_BEFORE_BUSINESS_START_DATE),
              "a", 0);
        }
      }
    }
    (evidenceTransactionalCache.get()).invalidationCache();
    // The transactional cache is invalidated just above, after the start date lookup used it, so
    // the validations below do not reuse results cached earlier in the transaction.
    Object validationObject;
    // The facade-scope value may be absent. Casting null is legal in Java, and the null check
    // after validation guards its use.
    validationObject =
      TransactionInfo.getFacadeScopeObject("suppressValidations");

    final norvora.evidence.impl.EvidenceValidationMode evidenceValidationMode =
      (norvora.evidence.impl.EvidenceValidationMode) validationObject;

    // The definition's validation always runs. The suppression settings only decide whether the
    // identical-record validator runs as well.
    getValidationObject(eiEvidenceKey.evidenceID).validate(eiEvidenceKey,
      eiEvidenceKeyList, mode);

    if (validationObject != null) {
      final Indicator validationDisabledInd = evidenceValidationMode.areValidationsDisabled();

      // IdenticalValidator runs only when validations are flagged as disabled and at least one of
      // the two identical checks is enabled.
      if (validationDisabledInd != null && validationDisabledInd.indicator) {

        boolean identicalValidationsEnabled = false;
        identicalValidationsEnabled = evidenceValidationMode.identicalValidationsEnabled()
        || evidenceValidationMode.identicalWithIncomingValidationsEnabled();

        if (identicalValidationsEnabled) {
          new IdenticalValidator(evidenceValidationMode).validate(eiEvidenceKey, eiEvidenceKeyList, mode);
        }
      }
    }
  }

  @Override
  public Date getEndDate(final EIEvidenceKey evKey) throws AppException, InformationalException {
    // Prefers the summary's end date when the summary reports one. Otherwise it reads the business
    // end date attribute, and it returns null when the type has neither.
    Date result = null;
    final SummaryResult summaryResult = calculateSummaryResult(evKey);
    if (summaryResult != null && summaryResult.isEndDateAvailable()) {
      result = summaryResult.getEndDate();

    } else {
      // calculateSummaryResult may already have read the record; this fallback reads it again
      // through readEvidence.
      final DynamicEvidenceDataDetails data = (DynamicEvidenceDataDetails) readEvidence(evKey);
      final EvidenceTypeVersionDef evidenceTypeVersionDefinition = data.getEvidenceTypeVersionDefinition();
      final Attribute businessEndDateAttribute = evidenceTypeVersionDefinition.getBusinessEndDateAttributeGen();
      if (businessEndDateAttribute != null) {
        final DynamicEvidenceDataAttributeDetails dateAttribute = data.getAttribute(businessEndDateAttribute.getName());
        final DateWrapper dateWrapper = new DateWrapper(dateAttribute);
        result = dateWrapper.get();
      }
    }
    return result;
  }

  private EvidenceDescriptorDtls getEvidenceDescriptor(
    final EIEvidenceKey evKey) throws AppException, InformationalException {
    // The descriptor is looked up by the pair of record ID and evidence type.
    final RelatedIDAndEvidenceTypeKey readKey =
      new RelatedIDAndEvidenceTypeKey();
    readKey.evidenceType = evKey.evidenceType;
    readKey.relatedID = evKey.evidenceID;

    return EvidenceDescriptorFactory.newInstance()
      .readByRelatedIDAndType(readKey);
  }

  @Override
  public Date getStartDate(final EIEvidenceKey evKey) throws AppException, InformationalException {
    // Works like getEndDate, for the start date. validate treats a null or zero result as a reason
    // to ask a period hook.
    Date result = null;
    final SummaryResult summaryResult = calculateSummaryResult(evKey);
    if (summaryResult != null && summaryResult.isStartDateAvailable()) {
      result = summaryResult.getStartDate();
    } else {
      final DynamicEvidenceDataDetails data = (DynamicEvidenceDataDetails) readEvidence(evKey);
      final EvidenceTypeVersionDef evidenceTypeVersionDefinition = data.getEvidenceTypeVersionDefinition();
      final Attribute businessStartDateAttribute = evidenceTypeVersionDefinition.getBusinessStartDateAttributeGen();
      if (businessStartDateAttribute != null) {
        final DynamicEvidenceDataAttributeDetails dateAttribute = data.getAttribute(businessStartDateAttribute.getName());
        final DateWrapper dateWrapper = new DateWrapper(dateAttribute);
        result = dateWrapper.get();
      }
    }
    return result;
  }

  /**
   * Returns a new DynamicEvidenceValidation.
   *
   * @param evidenceId The ID of an evidence whose type version def is used for validation.
   * @return a new DynamicEvidenceValidation.
   */
  private DynamicEvidenceValidation
    getValidationObject(final Long evidenceId) {

    // Resolves the type version definition from the record ID alone, which lets validate build a
    // validator from a key. A new validator is created on every call.
    return new DynamicEvidenceValidation(DynamicEvidenceDatastoreFactory
      .newDatastoreInstance()
      .getRelatedEvidenceTypeVersionDefinition(evidenceId));
  }

  /**
   * Returns a new DynamicEvidenceValidation.
   *
   * @param evidence The evidence whose type version def is used for validation.
   * @return a new DynamicEvidenceValidation.
   */
  private DynamicEvidenceValidation getValidationObject(
    final DynamicEvidenceDataDetails evidence) {

    // Uses the definition already attached to the record, so no extra datastore read is needed
    // before an insert or modify.
    return new DynamicEvidenceValidation(
      evidence.getEvidenceTypeVersionDefinition());
  }

  public CaseParticipantRoleDtlsList getCaseParticipantRoles(
    EIEvidenceKey key) throws AppException, InformationalException {

    // Reads the case participant role row for each related participant attribute of the record
    // that holds a non-zero role ID, in definition order. Two attributes holding the same ID
    // produce two rows.
    CaseParticipantRoleDtlsList caseParticipantRoleDtlsList = new CaseParticipantRoleDtlsList();
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails = 
    DynamicEvidenceDatastoreFactory.newDatastoreInstance().readEvidence(key.evidenceID);

    List<RelatedCaseParticipantAttribute> listRCPAttributes = 
      dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition().
      listRelatedCaseParticipantAttributes();

    CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory
        .newInstance();

    for(RelatedCaseParticipantAttribute relatedCaseParticipantAttribute :listRCPAttributes){
      String participantAttributeName = relatedCaseParticipantAttribute.getName();
      DynamicEvidenceDataAttributeDetails attributeDetails  = dynamicEvidenceDataDetails.getAttribute(participantAttributeName);
      Object cprIDValue = null;       
      Long evidenceCPRID= 0L;  

      // An absent attribute or a null converted value leaves the ID at 0, and that attribute is
      // skipped.
      if (null != attributeDetails) {
        cprIDValue = DynamicEvidenceTypeConverter.convert(attributeDetails);
        if(null != cprIDValue){
          evidenceCPRID = Long.parseLong(cprIDValue.toString());
        }
      }     
      if(0 != evidenceCPRID){
        CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
        caseParticipantRoleKey.caseParticipantRoleID = evidenceCPRID;

        CaseParticipantRoleDtls caseParticipantRoleDtls =  caseParticipantRoleObj
            .read(caseParticipantRoleKey);
        caseParticipantRoleDtlsList.dtls.add(caseParticipantRoleDtls);
      }
    }
    return caseParticipantRoleDtlsList;
  }

  /**
   * @see norvora.core.sl.infrastructure.impl.EvidenceInterface#setEndDate(java.lang.Object, norvora.util.type.Date)
   */
  public void setEndDate(Object dtls, final Date date) throws AppException, InformationalException {

    // Only the passed object's end date attribute changes; no datastore call is made here.
    final DynamicEvidenceDataDetails data = (DynamicEvidenceDataDetails) dtls;
    final EvidenceTypeVersionDef evidenceTypeVersionDefinition = data.getEvidenceTypeVersionDefinition();
    final Attribute businessEndDateAttribute = evidenceTypeVersionDefinition.getBusinessEndDateAttributeGen();
    if (businessEndDateAttribute != null) {
      final DynamicEvidenceDataAttributeDetails endDate =
          data.getAttribute(businessEndDateAttribute.getName());

      DynamicEvidenceTypeConverter.setAttribute(endDate, date);
    }
    else {
      // A type without a business end date attribute cannot take an end date, so an error carrying
      // this instance's type code is thrown.
      throw BPOEVIDENCEExceptionCreator
        .ERR_ENT_EVIDENCE_ERROR_ENDDATE_FV_ERRORMSG_NOT_SET(this.evidenceType.getCode());
    }
  }

  /**
   * @see norvora.core.sl.infrastructure.impl.EvidenceInterface#setStartDate(java.lang.Object, norvora.util.type.Date)
   */
  @Override
  public void setStartDate(Object dtls, final Date date) throws AppException, InformationalException {

    // Works like setEndDate, for the business start date attribute; only the passed object
    // changes, and a type without that attribute throws an error carrying its code.
    final DynamicEvidenceDataDetails data = (DynamicEvidenceDataDetails) dtls;
    final EvidenceTypeVersionDef evidenceTypeVersionDefinition = data.getEvidenceTypeVersionDefinition();
    final Attribute businessStartDateAttribute = evidenceTypeVersionDefinition.getBusinessStartDateAttributeGen();
    if (businessStartDateAttribute != null) {

      final DynamicEvidenceDataAttributeDetails startDate =
          data.getAttribute(businessStartDateAttribute.getName());

      DynamicEvidenceTypeConverter.setAttribute(startDate, date);
    }
    else {
      throw BPOEVIDENCEExceptionCreator
        .ERR_ENT_EVIDENCE_ERROR_STARTDATE_FV_ERRORMSG_NOT_SET(this.evidenceType.getCode());
    }
  }

}
