/*
 * Creates, modifies, reads and auto-end-dates dynamic evidence records, and drives the wizard and
 * page flows around them. Form XML is turned into generic service-layer details by
 * DynamicEvidenceDataWrapper, then handed to an EvidenceServiceInterface chosen by evidence type
 * and date or by evidence ID. Partial page data is kept in InProgressDataCache under a token or in
 * WizardPersistentState under a wizard state ID, and getPersistedPageData checks the cache before
 * the persisted state. The multi-record create, modify and auto-end-date paths set the
 * "meoTransactionKey" facade scope object before their loops, then call
 * MultiFailOperation.checkForInformationals before clearing it, so failures collected along the
 * way are raised together. The incoming evidence flows either add an incoming record to a case or
 * merge it into an existing record, after record-level or object-level data integrity checks.
 */
package norvora.dynamicevidence.facade.impl;

import com.google.inject.Inject;

import norvora.aes.codetable.AESINCOMINGMODIFYTYPE;
import norvora.aes.facade.fact.IncomingEvidenceFactory;
import norvora.aes.facade.struct.IncomingModifyWizardStoreDetails;
import norvora.aes.sl.delivery.processor.impl.DeliveryPlanProcessorUtil;
import norvora.aes.sl.impl.AESDataIntegrityCheck;
import norvora.aes.sl.incomingevidence.impl.IncomingEvidenceMaintenanceHandler;
import norvora.aes.sl.incomingevidence.impl.IncomingEvidenceUtil;
import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.codetable.CONCERNROLEALTERNATEID;
import norvora.codetable.RECORDSTATUS;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.input.SAXBuilder;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.core.facade.infrastructure.fact.EvidenceFactory;
import norvora.core.facade.infrastructure.intf.Evidence;
import norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails;
import norvora.core.facade.infrastructure.struct.AutoEndDateReturnEvidenceDetails;
import norvora.core.facade.infrastructure.struct.CaseIDAndLongEvidenceTypeList;
import norvora.core.facade.infrastructure.struct.EvidenceDates;
import norvora.core.fact.AddressFactory;
import norvora.core.fact.CachedConcernRoleFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.EmploymentFactory;
import norvora.core.fact.MaintainConcernRoleDetailsFactory;
import norvora.core.intf.Address;
import norvora.core.intf.CachedConcernRole;
import norvora.core.intf.ConcernRole;
import norvora.core.intf.Employment;
import norvora.core.intf.MaintainConcernRoleDetails;
import norvora.core.sl.entity.struct.CaseIDTypeCodeKey;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.fact.ClientMergeFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipParentChildKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.fact.GeneralUtilityFactory;
import norvora.core.sl.infrastructure.impl.AutoEndDateEvidenceHook;
import norvora.core.sl.infrastructure.impl.AutoEndDateEvidenceOperations;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.core.sl.infrastructure.impl.EvidenceController;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.impl.EvidenceInterface;
import norvora.core.sl.infrastructure.impl.EvidenceMap;
import norvora.core.sl.infrastructure.impl.MultiEvidenceHook;
import norvora.core.sl.infrastructure.impl.StandardEvidenceInterface;
import norvora.core.sl.infrastructure.intf.EvidenceRelationship;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummaryList;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNKey;
import norvora.core.sl.infrastructure.struct.ECEvidenceForListPageDtls;
import norvora.core.sl.infrastructure.struct.ECParentDtls;
import norvora.core.sl.infrastructure.struct.ECParentEvidenceDtls;
import norvora.core.sl.infrastructure.struct.ECWarningsDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EIListCaseEvidenceKey;
import norvora.core.sl.infrastructure.struct.ParentList;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.intf.ClientMerge;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.sl.struct.OptionalParticipantDetails;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.sl.struct.SearchCaseParticipantDetails;
import norvora.core.sl.struct.SearchCaseParticipantDetailsKey;
import norvora.core.sl.struct.SearchCaseParticipantDetailsList;
import norvora.core.sl.struct.WizardStateID;
import norvora.core.struct.AddressDataLineStruct;
import norvora.core.struct.AddressKey;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRolesDetails;
import norvora.core.struct.NorvoraInd;
import norvora.core.struct.EmploymentReadMultiDtls;
import norvora.core.struct.EmploymentReadMultiDtlsList;
import norvora.core.struct.EmploymentReadMultiKey;
import norvora.core.struct.OtherAddressData;
import norvora.core.struct.ReadConcernRoleDetails;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastore;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.CaseParticipantSearchType;
import norvora.dynamicevidence.definition.impl.DataAttributeImpl;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentSearchType;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentSearchTypeImpl;
import norvora.dynamicevidence.definition.ui.impl.ModifyOption;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.facade.struct.CaseIDAndEvidenceType;
import norvora.dynamicevidence.facade.struct.CreateAutoEndDateEvidenceDetails;
import norvora.dynamicevidence.facade.struct.CreatedAutoEndDateEvidenceDetails;
import norvora.dynamicevidence.facade.struct.DynEvdModifyDetails;
import norvora.dynamicevidence.facade.struct.DynEvdParentType;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceDataWizardResult;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceObjectHeaderDetails;
import norvora.dynamicevidence.facade.struct.EmploymentDetails;
import norvora.dynamicevidence.facade.struct.EvidenceCPInfo;
import norvora.dynamicevidence.facade.struct.EvidenceWizardKey;
import norvora.dynamicevidence.facade.struct.ListEmployments;
import norvora.dynamicevidence.facade.struct.PageNameDtls;
import norvora.dynamicevidence.facade.struct.PageNameTokenDtls;
import norvora.dynamicevidence.facade.struct.ParentDefaultDetails;
import norvora.dynamicevidence.facade.struct.ParticipantIndicator;
import norvora.dynamicevidence.facade.struct.ReadOnly;
import norvora.dynamicevidence.facade.struct.RedirectInfoKey;
import norvora.dynamicevidence.facade.struct.RedirectInfoResult;
import norvora.dynamicevidence.facade.struct.RelatedCPID;
import norvora.dynamicevidence.facade.struct.TokenAndEvDtls;
import norvora.dynamicevidence.facade.struct.UniqueToken;
import norvora.dynamicevidence.facade.struct.WizardProperties;
import norvora.dynamicevidence.facade.wrapper.impl.DataWrapperXMLUtils;
import norvora.dynamicevidence.facade.wrapper.impl.DomainSetter;
import norvora.dynamicevidence.facade.wrapper.impl.MetadataUtil;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.security.impl.EvidenceSecurityUtility;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.impl.GenericSLUtil;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ParentEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageNamingStrategy;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.dynamicevidence.validation.impl.MultiFailOperation;
import norvora.dynamicevidence.validation.impl.ValidRelatedCPValidator;
import norvora.guidedchanges.facade.struct.WizardKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Locale;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.StringList;
import norvora.wizardpersistence.impl.WizardPersistentState;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Subclasses the base facade of the same simple name, which is why the superclass has to be
 * written fully qualified.
 */
public class DynamicEvidenceMaintenance extends norvora.dynamicevidence.facade.base.DynamicEvidenceMaintenance {

  /**
   * Optional injection leaves this field null when no binding exists, so every use of
   * multiEvidenceHook is guarded by a null check.
   */
  @Inject(optional = true)
  protected MultiEvidenceHook multiEvidenceHook;

  /**
   * Also optional and possibly null; autoEndDateEvidence calls its pre and post methods only when
   * it is present.
   */
  @Inject(optional = true)
  protected AutoEndDateEvidenceHook autoEndDateEvidenceHook;

  /**
   * Required dependency; counts evidence eligible for auto end dating in getPageName and
   * getNextPageCreate, and validates the request at the start of autoEndDateEvidence.
   */
  @Inject
  protected AutoEndDateEvidenceOperations autoEndDateEvidenceOperations;

  /**
   * Used by the incoming evidence flows to compute effective dates, validate timelines, link
   * records and remove an incoming succession once it is no longer needed.
   */
  @Inject
  protected IncomingEvidenceUtil incomingEvidenceUtil;

  /**
   * Persists incoming evidence: bulk add to case, per-record modify, and the retain-existing
   * new-version and correction operations used in incomingModify.
   */
  @Inject
  private IncomingEvidenceMaintenanceHandler evidenceMaintenanceHelper;

  /**
   * Supplies the EvidenceInterface and the stored evidence object for an evidence type; used when
   * business start dates are read and aligned across successions.
   */
  @Inject
  DeliveryPlanProcessorUtil util;

  public DynamicEvidenceMaintenance() {

    // Injects the fields above from the global injector, so instances built with new still receive
    // their dependencies before any method runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Lists the active and the new and updated evidence of the given type
   * on the case.
   */

  @Override
  public ECParentDtls getEvidenceListByType(CaseIDAndEvidenceTypeKey key)
    throws AppException, InformationalException {

    // The list key carries only the case ID and evidence type taken from the request.
    EIListCaseEvidenceKey eiListCaseEvidenceKey = new EIListCaseEvidenceKey();
    eiListCaseEvidenceKey.caseID = key.caseID;
    eiListCaseEvidenceKey.evidenceType = key.evidenceType;

    ECParentDtls parentDtls = new ECParentDtls();

    // struct for getting the evidence for the list page
    ECEvidenceForListPageDtls ecEvidenceForListPageDtls =
      EvidenceControllerFactory.newInstance()
        .listAllForEvidenceListPage(eiListCaseEvidenceKey);

    // Active records are added first, so they always come before the new and updated ones in the
    // returned parent list.
    for (int j =
      0; j < ecEvidenceForListPageDtls.activeList.dtls.size(); j++) {
      ECParentEvidenceDtls ecParentEvidenceDtls = new ECParentEvidenceDtls();
      ecParentEvidenceDtls.assign(
        ecEvidenceForListPageDtls.activeList.dtls.item(j));
      parentDtls.parentList.dtls.add(ecParentEvidenceDtls);
    }
    // New and updated records are appended after the active ones; nothing here removes duplicates
    // between the two lists.
    for (int j =
      0; j < ecEvidenceForListPageDtls.newAndUpdateList.dtls.size(); j++) {
      ECParentEvidenceDtls ecParentEvidenceDtls = new ECParentEvidenceDtls();
      ecParentEvidenceDtls.assign(
        ecEvidenceForListPageDtls.newAndUpdateList.dtls.item(j));
      parentDtls.parentList.dtls.add(ecParentEvidenceDtls);
    }

    return parentDtls;
  }

  /**
   * this is invoked when the related Case Participant field is used on the create page
   * the evidence must know which participants can be added to the RCR
   */
  @Override
  public SearchCaseParticipantDetailsList listCaseParticipant(
    EvidenceCaseKey key, EvidenceCPInfo info)
    throws AppException, InformationalException {

    // Returned unchanged, with no participants, when no evidence type version can be resolved for
    // the given date.
    SearchCaseParticipantDetailsList searchCaseParticipantDetailsList =
      new SearchCaseParticipantDetailsList();

    SearchCaseParticipantDetailsKey searchKey =
      new SearchCaseParticipantDetailsKey();
    searchKey.caseID = key.caseIDKey.caseID;

    String relCpName = info.relCpName;

    // A date given as the literal lower-case text "null" is treated as no date, so the version
    // lookup below is skipped and the empty list is returned.
    if("Null".toLowerCase().equals(info.date)) {
      info.date = "";
    }

    // Parsed before the emptiness check, but the parsed value is only used when info.date is
    // non-empty.
    Date formattedDate = DateUtil.getISODate(info.date);

    EvidenceTypeVersionDef evTypeVersion = null;

    if(!"".equals(info.date)) {
      GenericSLUtil slUtil = new GenericSLUtil();
      evTypeVersion = slUtil.getEvidenceTypeVersion(formattedDate, key.evidenceKey.evType);
    }
    // Covers both an empty date and a date for which getEvidenceTypeVersion found no version.
    if(evTypeVersion == null) {
      return searchCaseParticipantDetailsList;
    }

    List<CaseParticipantSearchType> searchTypeList = new ArrayList<>();
    List<RelatedCaseParticipantAttribute> relCPs =
      evTypeVersion.listRelatedCaseParticipantAttributes();

    // create the searchTypesList for this particular relcp
    for (RelatedCaseParticipantAttribute relCP : relCPs) {
      if(relCP.getName().equals(info.relCpName)) {
        searchTypeList = relCP.getEvidenceCPSearchTypeDefs();
        break;
      }
    }

    // translate searchTypeList to select on
    searchKey.caseParticipantTypeList = new String();

    // Builds a pipe-prefixed code list; for example, two search types with codes "A" and "B" give
    // "|A|B".
    for (CaseParticipantSearchType searchType : searchTypeList) {
      searchKey.caseParticipantTypeList += "|"
        + searchType.getTypeCode().getCode();
    }

    // When no search types were configured, every code of the participant role type table is used,
    // cut to its first three characters when longer; a five-character code "ABCDE" adds "|ABC", a
    // code "AB" adds "|AB".
    if (searchKey.caseParticipantTypeList == null
      || "".equals(searchKey.caseParticipantTypeList)) {
      // default to all
      String[] pTypes =
        CodeTable.getAllCodes(CASEPARTICIPANTROLETYPE.TABLENAME,
          TransactionInfo.getProgramLocale());
      for (String pType : pTypes) {
        if (pType.length() > 3) {
          String shortPType = pType.substring(0, 3);
          searchKey.caseParticipantTypeList += "|" + shortPType;
        } else {
          searchKey.caseParticipantTypeList += "|" + pType;
        }
      }
    }

    // The search list is replaced by the service result for the case and the type list built
    // above.
    searchCaseParticipantDetailsList =
      GeneralUtilityFactory.newInstance()
        .listActiveCaseParticipantsByCaseIDType(searchKey);

    ConcatenateNameAndAlternateIDSSNKey concatenateNameAndAlternateIDSSNKey =
      new ConcatenateNameAndAlternateIDSSNKey();

    GeneralUtilityFactory.newInstance();

    concatenateNameAndAlternateIDSSNKey.type =
      CONCERNROLEALTERNATEID.getDefaultCode();
    concatenateNameAndAlternateIDSSNKey.status = RECORDSTATUS.NORMAL;
    concatenateNameAndAlternateIDSSNKey.caseID = key.caseIDKey.caseID;

    int listSize =
      searchCaseParticipantDetailsList.searchCaseParticipantDetails.size();

    MaintainConcernRoleDetails maintainConcernRoleDetailsObj =
      MaintainConcernRoleDetailsFactory.newInstance();

    CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();

    // For each participant found, the role ID is resolved to a concern role, which is read so its
    // name can be rebuilt with the age appended; the list's name field is overwritten in place.
    for (int i = 0; i < listSize; i++) {
      CaseParticipantRoleKey caseParticipantRoleKey =
        new CaseParticipantRoleKey();

      caseParticipantRoleKey.caseParticipantRoleID =
        searchCaseParticipantDetailsList.searchCaseParticipantDetails
          .item(i).caseParticipantRoleID;

      // get the ConcernRoleID for the caseParticipant
      ParticipantRoleIDAndNameDetails participantRoleIDAndName =
        caseParticipantRoleObj
          .readParticipantRoleIDAndParticpantName(caseParticipantRoleKey);

      ReadConcernRoleKey readConcernRoleKey = new ReadConcernRoleKey();

      // The participant role ID read from the case participant role is the concern role ID used
      // for the concern role read.
      readConcernRoleKey.concernRoleID =
        participantRoleIDAndName.participantRoleID;

      // get the ConcernRoleName (used to get the age)
      ReadConcernRoleDetails readConcernRole =
        maintainConcernRoleDetailsObj
          .readConcernRole(readConcernRoleKey);

      // Only ID, type and name are copied; appendAgeToName receives this reduced struct and
      // returns the name with the age appended.
      ConcernRolesDetails concernRolesDetails =
        new ConcernRolesDetails();

      concernRolesDetails.concernRoleID = readConcernRole.concernRoleID;
      concernRolesDetails.concernRoleType = readConcernRole.concernRoleType;
      concernRolesDetails.concernRoleName = readConcernRole.concernRoleName;

      // populate the search struct with the full name
      searchCaseParticipantDetailsList.searchCaseParticipantDetails
        .item(i).name =
          maintainConcernRoleDetailsObj
            .appendAgeToName(concernRolesDetails).concernRoleName;
    }
    return searchCaseParticipantDetailsList;
  }



  /**
   * Checks each per-participant XML entry with ValidRelatedCPValidator; each entry is written into
   * dataStruct.data in turn, so on return the struct holds the last entry, and callers reassign
   * data before using it.
   */
  private void validateMultiParticipants(final DynamicEvidenceData dataStruct, final List<String> evideceDataList, final DynamicEvidenceDataWrapper wrapper)
      throws AppException, InformationalException {
    final ValidRelatedCPValidator validRelatedCPValidator = new ValidRelatedCPValidator();
    for (final String evidenceData : evideceDataList) {
      dataStruct.data = evidenceData;
      // A null existing record is passed because these are new records being created, not
      // modifications.
      final GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(dataStruct, null);
      genericDtls.setCaseIdKey(dataStruct.caseIDKey);
      genericDtls.setDescriptor(dataStruct.descriptor);
      validRelatedCPValidator.validate(genericDtls);
    }
  }

  /**
   * Creates evidence from the XML data in the struct, merging in any
   * in-progress wizard data. When multi case member operation is enabled,
   * one evidence record is created per participant.
   */
  @Override
  public ReturnEvidenceDetails createEvidence(final DynamicEvidenceData dataStruct,
    final DynEvdModifyDetails modDtls) throws AppException, InformationalException,AppRuntimeException {

    // Used both to merge stored wizard data before the create and to remove or update that state
    // afterwards.
    final WizardPersistentState wizardPersistentState = new WizardPersistentState();
    try {
     // Stored wizard data is merged only when a wizard state ID is present and isWizardExistForEtv
     // is true for the correct version, meaning it has parents, a related employment attribute or
     // auto end dating.
     if (dataStruct.wizardStateID != 0 && isWizardExistForEtv(dataStruct) ){
        final DynamicEvidenceData inProgressEvidenceData =
          (DynamicEvidenceData) wizardPersistentState.read(dataStruct.wizardStateID);
        // When the stored data is empty the submitted data is kept as is; otherwise the submitted
        // XML is merged with the stored XML.
        dataStruct.data = inProgressEvidenceData.data.isEmpty()
          ? dataStruct.data
          : DynamicEvidenceDataWrapper.merge(dataStruct.data, inProgressEvidenceData.data,
            "", new Boolean(true));
      }
    } catch (Exception e) {
      // Any failure here, including the AppException from isWizardExistForEtv when no version
      // exists for the date, is rethrown wrapped in an AppRuntimeException.
      throw new AppRuntimeException(e);
    }

    // A received date is required; null or zero skips every step below and throws
    // ERR_RECEIVED_DATE_MUST_BE_ENTERED.
    if (dataStruct.descriptor.receivedDate != null
      && !dataStruct.descriptor.receivedDate.isZero()) {
      ReturnEvidenceDetails createdEvidenceDetails =
        new ReturnEvidenceDetails();

      // Records are created only when the page's version matches the version for the logical
      // effective date; otherwise the data is kept and a redirect warning is returned.
      if(checkCorrectETVUsed(dataStruct, modDtls)) {
        final EvidenceTypeKey evidenceTypeKey = new EvidenceTypeKey();
        evidenceTypeKey.evidenceType = dataStruct.descriptor.evidenceType;
        // The descriptor receives the case ID from caseIDKey so that the service layer sees the
        // case on the descriptor itself.
        dataStruct.descriptor.caseID = dataStruct.caseIDKey.caseID;
        // The service implementation is chosen by evidence type and received date, which selects
        // the version used for the create.
        final EvidenceServiceInterface evidenceServiceInterface =
          EvidenceGenericSLFactory.instance(evidenceTypeKey,
            dataStruct.descriptor.receivedDate);

        // The authorization check runs before any data is transformed or written; a denied user
        // gets ERR_EV_OPERATION_PERMISSION_DENIED.
        if (!EvidenceSecurityUtility.isAuthorized(
            "DynEvd.create", true,
            evidenceServiceInterface.getEvidenceTypeVersion())) {
          throw new AppException(
              DYNAMICEVIDENCEGENERAL.ERR_EV_OPERATION_PERMISSION_DENIED);
        }

        // The wrapper is dated by the received date, matching the date used to choose the service.
        final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper(dataStruct.descriptor.receivedDate);

        final MetadataUtil etvUtil = new MetadataUtil();
        // Looked up by the page's effective date, which checkCorrectETVUsed has already shown to
        // resolve to the correct version.
        EvidenceTypeVersionDef evidenceTypeVersionDef = etvUtil.getMetadataVersion(
            dataStruct.descriptor.evidenceType,
            DateUtil.getISODate(modDtls.effectiveDateUsed));

        if (evidenceTypeVersionDef.isMultiCaseMemberOperationEnabled()) {
          // Handle the case where multiple case members are mapped into a single
          // evidence. In this case, any data for the handled case participant is removed...
          final List<CaseParticipantRoleKey> participantList = new ArrayList<>();
          // Empty self-closing caseParticipantRoleID elements, each with up to two following CR or
          // LF characters, are stripped first; the data is then split into one XML entry per
          // participant, and participantList is filled with the matching keys.
          final List<String> evidenceDataList = transformCreateEvidenceData(
                                            dataStruct.data.replaceAll("<caseParticipantRoleID/>(\r|\n){0,2}",""),
                                            evidenceTypeVersionDef.getRelatedParticipant().getName(),
                                            participantList);

          // Every participant's data is validated before the first create call is made.
          validateMultiParticipants(dataStruct, evidenceDataList, wrapper);

          // Set the transaction key so that if any informationals have been
          // set here, the validation will remain consistent
          TransactionInfo.setFacadeScopeObject(
              "meoTransactionKey",
              MultiFailOperation.ValidationType.PARTICIPANT);

          // The hook sees the full participant list before any record is created.
          if (multiEvidenceHook != null) {
            multiEvidenceHook.preCreateMultiEvidence(participantList);
          }

          // Create evidence create request for each participant in list
          for (final String evidenceData : evidenceDataList) {
            // Each iteration overwrites dataStruct.data with one participant's copy before
            // wrapping it.
            dataStruct.data = evidenceData;
            final GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(dataStruct, null);
            genericDtls.setCaseIdKey(dataStruct.caseIDKey);
            genericDtls.setDescriptor(dataStruct.descriptor);

            // Warnings of every created record are collected together
            final ReturnEvidenceDetails returnEvidenceDetails = evidenceServiceInterface.createEvidence(genericDtls);
            createdEvidenceDetails.warnings.dtls.addAll(returnEvidenceDetails.warnings.dtls);

            // Add each created evidence key to the list.
            createdEvidenceDetails.multiOperationEvidenceKeyListOpt.addRef(returnEvidenceDetails.evidenceKey);

            // For functional purpose (i.e. client page navigate), populate outer evidence key with first.
            if (createdEvidenceDetails.evidenceKey.evidenceID == 0) {
              // Only the first created key is used here, since evidenceID stays non-zero after the
              // first assignment.
              createdEvidenceDetails.evidenceKey = returnEvidenceDetails.evidenceKey;
            }
          }

          // Runs after all creates, with the combined details: warnings from every record and the
          // full key list.
          if (multiEvidenceHook != null) {
            multiEvidenceHook.postCreateMultiEvidence(participantList, createdEvidenceDetails);
          }
          // If there were any failures in the previous step, we want to generate
          // the exception now so that the create service can be marked for roll-back
          MultiFailOperation.checkForInformationals();

          // Clear the default value for the transaction object
          TransactionInfo.setFacadeScopeObject(
              "meoTransactionKey", null);
        } else {
          // Single-record path: the whole submitted XML becomes one record and the service result
          // is returned as is.
          final GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(dataStruct, null);
          genericDtls.setCaseIdKey(dataStruct.caseIDKey);
          genericDtls.setDescriptor(dataStruct.descriptor);

          createdEvidenceDetails = evidenceServiceInterface.createEvidence(genericDtls);
        }

        // Once the create succeeds, the cached page data for the token and any wizard state are
        // removed, so later page lookups do not find stale data.
        InProgressDataCache.remove(modDtls.token);
        if (dataStruct.wizardStateID != 0) {
          wizardPersistentState.remove(dataStruct.wizardStateID);
        }
      } else {

        // The angle-bracket placeholders stay literal text in this message; getRedirectPageInfo
        // builds the same message with the real type and date.
        final ECWarningsDtls warning = new ECWarningsDtls();
        warning.msg =
        "Evidence of type <Evidence Type> has different Evidence"
          + " requirements for the specified Received Date"
          + " (<Received Date>). You have been redirected"
          + " to the correct Evidence Form for this date"
          + " to complete your Evidence creation.";
        createdEvidenceDetails.warnings.dtls.add(warning);

        // A non-empty token keeps the data in the cache for the redirect page; without one, the
        // wizard state is updated with the page's effective date so the next page can find it.
        if (modDtls.token != null && !"".equals(modDtls.token)) {
          InProgressDataCache.store(dataStruct, modDtls.token);
        }
        else if (dataStruct.wizardStateID != 0) {
          dataStruct.effectiveDate = modDtls.effectiveDateUsed;
          wizardPersistentState.modify(dataStruct.wizardStateID, dataStruct);
        }
      }
      // In the redirect branch the returned details carry only the warning and no evidence key.
      return createdEvidenceDetails;
    } else {
      final AppException appException = new AppException(
          DYNAMICEVIDENCEGENERAL.ERR_RECEIVED_DATE_MUST_BE_ENTERED);
      throw appException;
    }

  }

  @Override
  public ReturnEvidenceDetails modifyEvidence(final DynamicEvidenceData dataStruct,
    final DynEvdModifyDetails modDtls) throws AppException, InformationalException {

    // Replaced by the primary record's modify result when the version check passes; stays empty
    // otherwise.
    ReturnEvidenceDetails result = new ReturnEvidenceDetails();

    // Only modify when the page used matches the correct ETV for the effective date
     if (checkCorrectETVUsed(dataStruct, modDtls)) {

      // Check whether multi case member operation is enabled
       MetadataUtil etvUtil = new MetadataUtil();
       // The version is chosen by the page's effective date, and its settings decide whether
       // multi-record handling and address rewriting apply.
       EvidenceTypeVersionDef evidenceTypeVersionDef = etvUtil.getMetadataVersion(dataStruct.descriptor.evidenceType,
             DateUtil.getISODate(modDtls.effectiveDateUsed));
       boolean multiParticipantEvidenceInd = evidenceTypeVersionDef.isMultiCaseMemberOperationEnabled();
       // multiSelectStr is a tab-separated list of "descriptorID|versionNo" items; for example
       // "101|3<TAB>102|1" gives two extra records to modify.
       StringList evidenceList = StringUtil.tabText2StringList(dataStruct.multiOperationEvidenceListOpt.multiSelectStr);
       // Sized for the extra records plus the current record, which is added first when the hook
       // is called.
       List<EvidenceDescriptorKey> evidenceDescriptorKeyList = new ArrayList<>(evidenceList.size() + 1);
       EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();

       // Hook keys are built only when multi-member operation is enabled and a hook is bound; the
       // hook then gets the current descriptor followed by the listed ones.
       if (multiParticipantEvidenceInd && multiEvidenceHook != null) {

         final EvidenceDescriptorKey currentDescriptorKey = new EvidenceDescriptorKey();
         currentDescriptorKey.evidenceDescriptorID = dataStruct.descriptor.evidenceDescriptorID;
         evidenceDescriptorKeyList.add(currentDescriptorKey);
         for (final String listItem : evidenceList) {
           final StringList evidenceIDAndVersionNoList = StringUtil.delimitedText2StringList(listItem, '|');
           final EvidenceDescriptorKey listItemDescriptorKey = new EvidenceDescriptorKey();
           // Only the descriptor ID part of each item is needed for the hook; the version part is
           // read later in the modify loop.
           listItemDescriptorKey.evidenceDescriptorID = Long.parseLong(evidenceIDAndVersionNoList.item(0));
           evidenceDescriptorKeyList.add(listItemDescriptorKey);
         }

         multiEvidenceHook.preModifyMultiEvidence(evidenceDescriptorKeyList);
       }

       // Set the transaction key so that if any informationals have been
       // set here, the validation will remain consistent
       if (!evidenceList.isEmpty()) {
         // The transaction key is set only when extra records are listed, so a plain single modify
         // does not switch the validation type.
         TransactionInfo.setFacadeScopeObject("meoTransactionKey",
                                              MultiFailOperation.ValidationType.INFRASTRUCTURAL);
       }

       // Do the actual modify operation from stored params
       result = doModify(dataStruct);
       // The primary record's key goes into the key list before the keys of the extra records.
       result.multiOperationEvidenceKeyListOpt.addRef(result.evidenceKey);

       // Evidence counts as address evidence when its version defines any address attributes; only
       // then is the XML rewritten per record.
       boolean addressEvidenceInd = !evidenceTypeVersionDef.getAddressAttributes().isEmpty();

       // The original submitted XML is kept, because dataStruct.data is replaced on every
       // iteration with a copy for one record.
       String evidenceData = dataStruct.data;
       for (final String listItem : evidenceList) {

         final StringList evidenceIDAndVersionNoList = StringUtil.delimitedText2StringList(listItem, '|');
         // One descriptor key object is reused and overwritten for each listed record.
         evidenceDescriptorKey.evidenceDescriptorID = Long.parseLong(evidenceIDAndVersionNoList.item(0));
         final EvidenceDescriptorDtls evidenceDescriptorDtls = EvidenceDescriptorFactory.newInstance().read(evidenceDescriptorKey);

         // The struct is retargeted to the listed record's case, evidence ID, version, descriptor
         // ID and type; after the loop it describes the last listed record.
         dataStruct.caseIDKey.caseID = evidenceDescriptorDtls.caseID;
         dataStruct.evidenceId = evidenceDescriptorDtls.relatedID;
         dataStruct.versionNo = Integer.parseInt(evidenceIDAndVersionNoList.item(1));
         // For address evidence, each record gets a copy of the submitted XML whose address data
         // carries that record's stored address value and version number.
         dataStruct.data = addressEvidenceInd
                   ? transformModifyAddressEvidenceData(evidenceData,
                                                        evidenceDescriptorDtls,
                                                        dataStruct.versionNo)
                   : evidenceData;
         dataStruct.descriptor.evidenceDescriptorID = evidenceDescriptorDtls.evidenceDescriptorID;
         dataStruct.descriptor.evidenceType = evidenceDescriptorDtls.evidenceType;

         // Warnings and keys from each extra modify are appended to the primary result.
         final ReturnEvidenceDetails returnEvidenceDetails = doModify(dataStruct);
         result.warnings.dtls.addAll(returnEvidenceDetails.warnings.dtls);
         result.multiOperationEvidenceKeyListOpt.addRef(returnEvidenceDetails.evidenceKey);
       }

       // The post hook receives the same key list as the pre hook, together with the combined
       // result.
       if (multiParticipantEvidenceInd && multiEvidenceHook != null) {
         multiEvidenceHook.postModifyMultiEvidence(evidenceDescriptorKeyList, result);
       }

       // If there were any failures in the previous step, we want to generate
       // the exception now so that the create service can be marked for roll-back
       MultiFailOperation.checkForInformationals();

       // Clear the default value for the transaction object
       TransactionInfo.setFacadeScopeObject("meoTransactionKey", null);
       // The cached page data is dropped only after every modify and the informational check have
       // completed.
       InProgressDataCache.remove(modDtls.token);

    } else {
      // With the wrong version the data is cached under the token so the next-page lookup can
      // redirect; no record is changed and the empty result is returned.
      InProgressDataCache.store(dataStruct, modDtls.token);
    }
    return result;
  }


  /**
   * Private method to do the actual operation of the modify evidence.
   *
   * @param dataStruct
   *        Data struct for the evidence being processed.
   */
  private ReturnEvidenceDetails doModify(final DynamicEvidenceData dataStruct)
      throws AppException, InformationalException {

    // The effective date falls back in order: effectiveFrom, then the received date, then today's
    // date, where a null or zero date counts as missing; this is the same order as
    // getLogicalEffectiveDate.
    Date effectiveDate = dataStruct.descriptor.effectiveFrom;
    if (effectiveDate == null || effectiveDate.equals(Date.kZeroDate)) {
      effectiveDate = dataStruct.descriptor.receivedDate;
      if (effectiveDate == null || effectiveDate.equals(Date.kZeroDate)) {
        effectiveDate = Date.getCurrentDate();
      }
    }

    final EvidenceTypeKey evidenceTypeKey = new EvidenceTypeKey();
    evidenceTypeKey.evidenceType = dataStruct.descriptor.evidenceType;

    // If passed an empty evidence type, just return empty result
    final ReturnEvidenceDetails createdEvidenceDetails = new ReturnEvidenceDetails();
    // An empty evidence type returns empty details before any service lookup or authorization
    // check.
    if ("".equals(evidenceTypeKey.evidenceType)) {
      return createdEvidenceDetails;
    }

    // The service is chosen by type and the fallback effective date, so the version in force at
    // that date handles the modify.
    final EvidenceServiceInterface evidenceServiceInterface =
            EvidenceGenericSLFactory.instance(evidenceTypeKey, effectiveDate);

    // A denied user gets ERR_EV_OPERATION_PERMISSION_DENIED before the record is read or changed.
    if (!EvidenceSecurityUtility.isAuthorized(
            "DynEvd.modify", true,
            evidenceServiceInterface.getEvidenceTypeVersion())) {
        throw new AppException(
        DYNAMICEVIDENCEGENERAL.ERR_EV_OPERATION_PERMISSION_DENIED);
    }

    final EvidenceCaseKey key = new EvidenceCaseKey();
    key.caseIDKey.caseID = dataStruct.caseIDKey.caseID;
    key.evidenceKey.evidenceID = dataStruct.evidenceId;
    key.evidenceKey.evType = dataStruct.descriptor.evidenceType;

    // The stored record is read and passed to setDataAndParticipants together with the submitted
    // data.
    final ReadEvidenceDetails readDetails = evidenceServiceInterface.readEvidence(key);

    final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper(effectiveDate);

    final GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(dataStruct, readDetails.dtls);
    genericDtls.setCaseIdKey(dataStruct.caseIDKey);
    genericDtls.setDescriptor(dataStruct.descriptor);

    // The ID and version number come from dataStruct, so the version the caller supplied is the
    // one sent to the modify.
    genericDtls.getData().setID(dataStruct.evidenceId);
    genericDtls.getData().setVersionNo(dataStruct.versionNo);

    return evidenceServiceInterface.modifyEvidence(genericDtls);
  }

  @Override
  public DynamicEvidenceData readEvidence( final EvidenceCaseKey key)
    throws AppException, InformationalException {

    final DynamicEvidenceData result = new DynamicEvidenceData();

    // The service is resolved from the evidence ID alone, without the type or a date.
    final EvidenceServiceInterface evidenceServiceInterface =
        EvidenceGenericSLFactory.instance(key.evidenceKey.evidenceID);

    if (!EvidenceSecurityUtility.isAuthorized(
        "DynEvd.read", true,
        evidenceServiceInterface.getEvidenceTypeVersion())) {
      throw new AppException(
          DYNAMICEVIDENCEGENERAL.ERR_EV_OPERATION_PERMISSION_DENIED);
    }
    // Read only after the authorization check succeeds.
    final ReadEvidenceDetails readEvidenceDetails = evidenceServiceInterface.readEvidence(key);

    result.descriptor = readEvidenceDetails.descriptor;
    result.versionNo = readEvidenceDetails.dtls.getVersionNo();
    // Version and ID come from the stored record, so a later modify can send them back.
    result.evidenceId = readEvidenceDetails.dtls.getID();

    final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper();

    // The stored attributes are rendered as the XML string that pages and the wrapper use.
    result.data = wrapper.getDataXML(readEvidenceDetails);

    final CaseIDKey caseIDKey = new CaseIDKey();
    // The case ID comes from the stored descriptor, not from the key passed in.
    caseIDKey.caseID = readEvidenceDetails.descriptor.caseID;
    result.caseIDKey = caseIDKey;

    return result;

  }


  @Override
  public OptionalParticipantDetails getOptionalParticipantDetails(
    final EvidenceCaseKey key, final ParticipantIndicator indicator)
      throws AppException, InformationalException {

    // Both display flags keep their defaults unless an evidence type and a non-zero case ID are
    // given.
    final OptionalParticipantDetails optParticipantDtls = new OptionalParticipantDetails();
    final EvidenceTypeKey eType = new EvidenceTypeKey();
    eType.evidenceType = key.evidenceKey.evType;

    // Instantiate evidence type version.

    if (!"".equals(eType.evidenceType) && key.caseIDKey.caseID != 0L) {
      final EvidenceServiceInterface evidenceServiceInterface =
        EvidenceGenericSLFactory.instance(key.evidenceKey.evidenceID);
      final EvidenceTypeVersionDef etv =
        evidenceServiceInterface.getEvidenceTypeVersion();

      final List<RelatedCaseParticipantAttribute> relCpAttrs =
        etv.listRelatedCaseParticipantAttributes();

      final ReadEvidenceDetails readEvidenceDetails = evidenceServiceInterface.readEvidence(key);
      final DynamicEvidenceData result = new DynamicEvidenceData();
      result.descriptor = readEvidenceDetails.descriptor;
      // participantInd names the attribute that holds the related participant on the stored
      // record.
      final DynamicEvidenceDataAttributeDetails attr =
        readEvidenceDetails.dtls.getAttribute(indicator.participantInd);
      RelCPCluster relCpCluster = null;

      // Among related participant attributes whose name matches the stored attribute, the cluster
      // of the last one found is kept.
      for (RelatedCaseParticipantAttribute tmpRelCpAttr : relCpAttrs) {
        if (attr != null && tmpRelCpAttr.getName().equals(attr.getName())) {
          relCpCluster = etv.getClusterForRelatedCPAttribute(tmpRelCpAttr);
        }
      }
      // An empty attribute shows only the add cluster; a cluster with modify option SINGLE, NO or
      // none shows only the participant link; MULTIPLE shows both.
      if (attr == null || "".equals(attr.getValue())) {
        optParticipantDtls.displayAddParticipantCluster = true;
        optParticipantDtls.displayParticipantLink = false;
      } else if (ModifyOption.SINGLE.equals(relCpCluster.getModifyOption())
        || ModifyOption.NO.equals(relCpCluster.getModifyOption())
        || relCpCluster.getModifyOption() == null) {
        optParticipantDtls.displayAddParticipantCluster = false;
        optParticipantDtls.displayParticipantLink = true;
      } else if (ModifyOption.MULTIPLE.equals(relCpCluster.getModifyOption())) {
        optParticipantDtls.displayAddParticipantCluster = true;
        optParticipantDtls.displayParticipantLink = true;
      }
    }

    return optParticipantDtls;
  }

  @Override
  public PageNameDtls getPageName(final norvora.dynamicevidence.facade.struct.EvidenceDescriptorKey key)
      throws InformationalException, AppException {

    // datePart is always filled from the resolved version; autoEndDateIndOpt is set only on the
    // create path described below.
    final PageNameDtls pageDtls = new PageNameDtls();
    EvidenceTypeVersionDef evTypeVersion = null;
    // A version for today's date is looked up from the type first; the descriptor key or evidence
    // ID below replaces it when either is given.
    if (key.type != null && key.type.length() != 0) {
      evTypeVersion = new GenericSLUtil().getEvidenceTypeVersion(Date.getCurrentDate(), key.type);
    }
    // Both 0 and -1 mean "no descriptor key"; a real key resolves the version from the first
    // descriptor's received date and evidence type.
    if (key.key != 0 && key.key != -1) {
      final Evidence evidence = EvidenceFactory.newInstance();
      final EvidenceDescriptorKey ecKey = new EvidenceDescriptorKey();
      ecKey.evidenceDescriptorID = key.key;
      final EvidenceDescriptorDtlsList ed = evidence
          .readEvidenceDescriptor(ecKey);
      evTypeVersion = new GenericSLUtil().getEvidenceTypeVersion(
          ed.dtls.item(0).receivedDate,
          ed.dtls.item(0).evidenceType);
    } else if (key.evidenceId != -1 && key.evidenceId != 0) {
      // Used only when no descriptor key was given; again 0 and -1 mean absent.
      evTypeVersion = new GenericSLUtil().getEvidenceTypeVersion(key.evidenceId);
    }

    // The version's effective-from date is formatted as yyyyMMdd, so the page name can be dated to
    // the version.
    pageDtls.datePart = Locale.getFormattedDate(evTypeVersion.getEffectiveFromDate(), "yyyyMMdd");
    // Only for a create (evidence ID -1) on a known case with auto end dating: the indicator is
    // true when at least one record can be auto end dated.
    if (key.evidenceId == -1 && key.caseIDOpt != 0l) {
      if (evTypeVersion.getEvidenceTypeDef().isAutoEndDating()) {

        CountAutoEndDateEvidenceKey countAutoEndDateEvidenceKey = new CountAutoEndDateEvidenceKey();
        countAutoEndDateEvidenceKey.caseID = key.caseIDOpt;
        countAutoEndDateEvidenceKey.evidenceType = key.type;
        pageDtls.autoEndDateIndOpt = autoEndDateEvidenceOperations.countEvidenceForAutoEndDating(countAutoEndDateEvidenceKey) > 0;
      }
    }
    return pageDtls;
  }

  @Override
  public DynamicEvidenceData readEvidenceObject(final SuccessionID key)
    throws AppException, InformationalException {

    // The succession ID is resolved to an evidence and case key, then the normal read,
    // authorization check included, is reused.
    final Evidence evidenceObj = EvidenceFactory.newInstance();
    final EvidenceCaseKey evidenceCaseKey =
      evidenceObj.getEvidenceAndCaseFromSuccession(key);

    return readEvidence(evidenceCaseKey);
  }

  @Override
  public DynamicEvidenceObjectHeaderDetails
    readObjectSummaryHeaderDetails(final SuccessionID key)
      throws AppException, InformationalException {

    // Read the last in succession for the evidence.

    EvidenceControllerInterface evidenceControllerObj =
      (EvidenceControllerInterface) EvidenceControllerFactory
        .newInstance();

    // The descriptor returned for the succession supplies the evidence type and participant used
    // in the header.
    EvidenceDescriptorDtls lastInSuccession =
      evidenceControllerObj.getBusinessObjectDescriptor(key);

    // The evidence type code is shown as its code table description in the user's locale.
    String evidenceDesc =
      CodeTable.getOneItemForUserLocale(CASEEVIDENCE.TABLENAME,
        lastInSuccession.evidenceType);

    String participantNameArg = "";

    // With participant ID 0 the name part stays empty, giving a header of the form "Description -
    // ".
    if (lastInSuccession.participantID != 0l) {
      final CachedConcernRole concernRoleObj =
        CachedConcernRoleFactory.newInstance();
      final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
      concernRoleKey.concernRoleID = lastInSuccession.participantID;
      participantNameArg =
        concernRoleObj.readConcernRoleName(concernRoleKey).concernRoleName;
    }

    DynamicEvidenceObjectHeaderDetails evidenceObjectHeaderDetails =
      new DynamicEvidenceObjectHeaderDetails();

    // Tab name and tab title are the same text.
    evidenceObjectHeaderDetails.tabName =
      evidenceDesc + " - " + participantNameArg;

    evidenceObjectHeaderDetails.tabTitle =
      evidenceDesc + " - " + participantNameArg;

    return evidenceObjectHeaderDetails;
  }

  @Override
  public ParentDefaultDetails getDefaultParent(final EvidenceCaseKey key,
    final WizardStateID wizardId, final DynEvdParentType parentType)
      throws AppException, InformationalException {

    final ParentDefaultDetails parentDetails = new ParentDefaultDetails();
    // This token is new and empty, so the lookup below depends on the wizard state ID.
    final UniqueToken token = new UniqueToken();
    final StringBuffer buff = new StringBuffer();


    final DynamicEvidenceData inProgressEvidenceData = getPersistedPageData(token, wizardId);

    // Stored wizard data takes precedence: the parent succession ID of the requested parent type
    // is read from its XML.
    if (wizardId.wizardStateID != 0l && inProgressEvidenceData != null) {
      // Get the succession ID for the parent, if there is one.
      final String xmlData = inProgressEvidenceData.data;

      buff.append(DynamicEvidenceDataWrapper.getParentSuccessionIdFromXml(xmlData, parentType.parentType));
    }
    else if (key.evidenceKey.evidenceID != 0l) {

      final EvidenceTypeKey eType = new EvidenceTypeKey();
      eType.evidenceType = key.evidenceKey.evType;

      final EvidenceServiceInterface evidenceServiceInterface =
          EvidenceGenericSLFactory.instance(key.evidenceKey.evidenceID);

      final ReadEvidenceDetails readEvidenceDetails = evidenceServiceInterface.readEvidence(key);

      // The succession ID on the read record's own descriptor is appended.
      buff.append(readEvidenceDetails.descriptor.successionID);
    }

    // Neither source available gives an empty string.
    parentDetails.parentDetails = buff.toString();
    return parentDetails;
  }

  /**
   * Checks whether the ETV used for the given effective date is the correct
   * ETV for the evidence data.
   *
   * @param data
   *          the evidence data.
   * @param modDtls
   *          DynEvdModifyDetails
   * @return Validation result: True for Pass || False for Fail
   * @throws InformationalException
   */
  private boolean
    checkCorrectETVUsed(final DynamicEvidenceData data, final DynEvdModifyDetails modDtls)
      throws AppException, InformationalException {

    // The page's date selects one version, the record's logical effective date selects the other,
    // and the two are compared.
    final MetadataUtil etvUtil = new MetadataUtil();
    final Date effectiveDateUsed = DateUtil.getISODate(modDtls.effectiveDateUsed);


    final EvidenceTypeVersionDef etvUsed =
      etvUtil.getMetadataVersion(data.descriptor.evidenceType, effectiveDateUsed);

    final EvidenceTypeVersionDef correctETV = getCorrectETV(data);
    // No version for the logical effective date is an error rather than a mismatch.
    if (correctETV == null) {
      AppException appException = new AppException(DYNAMICEVIDENCEGENERAL.ERR_NO_ETV_FOR_DATE);
      throw appException;
    }

    // Versions are treated as the same when their effective-from dates are equal.
    return correctETV.getEffectiveFromDate()
      .equals(etvUsed.getEffectiveFromDate()) ? true : false;
  }

  /**
   * Resolves the version in force on the record's logical effective date; the public entry used by
   * the page flows and the create checks.
   */
  public static EvidenceTypeVersionDef
    getCorrectETV(final DynamicEvidenceData data) throws AppException, InformationalException {

    final MetadataUtil etvUtil = new MetadataUtil();
    final EvidenceTypeVersionDef correctETV = etvUtil.getMetadataVersion(data.descriptor.evidenceType,
                                                                         getLogicalEffectiveDate(data));

    return correctETV;
  }

  /**
   * Precedence is effectiveFrom, then receivedDate, then today; a null or zero date is skipped.
   * For example, zero effectiveFrom with a set received date gives the received date.
   */
  private static Date getLogicalEffectiveDate(final DynamicEvidenceData data) {

    Date effectiveDate = null;
    if (data.descriptor.effectiveFrom != null
      && !data.descriptor.effectiveFrom.equals(Date.kZeroDate)) {
      effectiveDate = data.descriptor.effectiveFrom;
    } else if (data.descriptor.receivedDate != null
      && !data.descriptor.receivedDate.equals(Date.kZeroDate)) {
      effectiveDate = data.descriptor.receivedDate;
    } else {
      effectiveDate = Date.getCurrentDate();
    }
    return effectiveDate;
  }

  @Override
  public PageNameDtls getNextPageCreate(final UniqueToken token, final WizardStateID wizardStateID)
      throws AppException, InformationalException {

    final PageNameDtls pageName = new PageNameDtls();
    final DynamicEvidenceData data = getPersistedPageData(token, wizardStateID);

    // No cached or persisted data returns an empty page name.
    if (data != null) {
      final EvidenceTypeVersionDef etv = getCorrectETV(data);

      final PageNamingStrategy strategy = new PageNamingStrategy(etv);
      // The redirect page belongs to the version correct for the data's logical effective date.
      pageName.pageName = strategy.getCreateRedirectPage();
      // For auto end dating types with at least one eligible record, the last character of the
      // page name becomes "0"; for example "ABC1" becomes "ABC0".
      if (etv.getEvidenceTypeDef().isAutoEndDating()) {
        CountAutoEndDateEvidenceKey countAutoEndDateEvidenceKey = new CountAutoEndDateEvidenceKey();
        countAutoEndDateEvidenceKey.caseID = data.caseIDKey.caseID;
        countAutoEndDateEvidenceKey.evidenceType = data.descriptor.evidenceType;
        boolean autoEndDateIndOpt = autoEndDateEvidenceOperations.countEvidenceForAutoEndDating(countAutoEndDateEvidenceKey) > 0;

        if (autoEndDateIndOpt) {
          pageName.pageName = pageName.pageName.substring(0, pageName.pageName.length() - 1);
          pageName.pageName = pageName.pageName + String.valueOf(0);
        }
      }

      // The ".do" action suffix is added after any character swap.
      pageName.pageName = pageName.pageName + "Page.do";
      // datePart is the ISO string of the version's effective-from date.
      pageName.datePart = DateUtil.getISOString(etv.getEffectiveFromDate());
    } else {
      pageName.pageName = "";
    }
    return pageName;
  }


  /**
   * Reads the in-progress evidence data from the cache, falling back to the
   * persisted wizard state.
   */
  private DynamicEvidenceData getPersistedPageData(final UniqueToken token,
                                                   final WizardStateID wizardStateID) {

    // The token cache is checked first; the wizard state is used only when the cache has nothing
    // and a non-zero wizard ID is given.
    DynamicEvidenceData data = InProgressDataCache.get(token);
    if (data == null && wizardStateID.wizardStateID != 0l) {
      final WizardPersistentState wizardPersistentState = new WizardPersistentState();
      try {
        data = (DynamicEvidenceData) wizardPersistentState.read(wizardStateID.wizardStateID);
        if (data != null && data.data != null) {
          // Stored data has its address domains set and its dates and times formatted before it is
          // returned to page flows.
          DomainSetter.setAddressDomains(data);
          try {
            DomainSetter.formatDatesAndTimes(data);
          } catch (AppException e) {
            // A formatting failure is only printed, and the partly formatted data is still
            // returned.
            e.printStackTrace();
          } catch (InformationalException e) {
            e.printStackTrace();
          }
        }
      } catch (RecordNotFoundException e) {
        // record may already have been removed, callers handle null
      }
    }
    return data;
  }

  @Override
  public PageNameTokenDtls getNextPageCreateSaveAndNew(TokenAndEvDtls tokenAndDtls,
                                                       WizardStateID wizardStateID)
    throws AppException, InformationalException {

    final PageNameTokenDtls pageNameToken = new PageNameTokenDtls();
    UniqueToken token = new UniqueToken();
    token.token = tokenAndDtls.token;
    // The token sent by the page is used as the cache key.
    final DynamicEvidenceData data = getPersistedPageData(token, wizardStateID);

    // With stored data, the page goes to the redirect page of the correct version and keeps the
    // same token.
    if (data != null) {
      final EvidenceTypeVersionDef etv = getCorrectETV(data);

      final PageNamingStrategy strategy = new PageNamingStrategy(etv);
      pageNameToken.pageName = strategy.getCreateRedirectPage() + "Page.do";
      pageNameToken.datePart = DateUtil.getISOString(etv.getEffectiveFromDate());
      pageNameToken.token = tokenAndDtls.token;
    } else {

      // Without stored data, a fresh create page is chosen from the given type and date.
      final MetadataUtil etvUtil = new MetadataUtil();
      final Date effectiveDate = DateUtil.getISODate(tokenAndDtls.effectiveDate);
      final EvidenceTypeVersionDef etv =
        etvUtil.getMetadataVersion(tokenAndDtls.evidenceType,
          effectiveDate);

      final PageNamingStrategy strategy = new PageNamingStrategy(etv);
      pageNameToken.pageName = strategy.getCreatePage() + "Page.do";
      pageNameToken.datePart = DateUtil.getISOString(etv.getEffectiveFromDate());

      final CaseIDAndEvidenceType caseIDAndET = new CaseIDAndEvidenceType();
      // The case ID arrives as a string; non-numeric text throws NumberFormatException.
      caseIDAndET.caseID = Long.parseLong(tokenAndDtls.caseID);
      caseIDAndET.evidenceTypeCode = tokenAndDtls.evidenceType;
      // A new token is issued so the next record's page data is kept apart from the previous one.
      pageNameToken.token = getUniqueToken(caseIDAndET).token;

    }
    return pageNameToken;
  }

  @Override
  public PageNameDtls getNextPageModify(final UniqueToken token)
    throws AppException, InformationalException {

    final PageNameDtls pageName = new PageNameDtls();
    // Only the token cache is consulted here; persisted wizard state is not used on the modify
    // path.
    final DynamicEvidenceData data = InProgressDataCache.get(token);

    if (data != null) {
      final EvidenceTypeVersionDef etv = getCorrectETV(data);

      final PageNamingStrategy strategy = new PageNamingStrategy(etv);
      pageName.pageName = strategy.getModifyPageName() + "Page.do";
      pageName.datePart = DateUtil.getISOString(etv.getEffectiveFromDate());
    } else {
      // No cached data gives an empty page name.
      pageName.pageName = "";
    }
    return pageName;
  }

  @Override
  public UniqueToken getUniqueToken(final CaseIDAndEvidenceType evidenceDtls)
      throws AppException, InformationalException {

      final UniqueToken result = new UniqueToken();

      // The token concatenates evidence type code, case ID, the current time in milliseconds and a
      // random double, which makes a repeat for the same case and type unlikely.
      final String tokString = evidenceDtls.evidenceTypeCode +
                               evidenceDtls.caseID +
                               new java.util.Date().getTime() +
                               Math.random();

      result.token = (result.token.length() > 99) ? tokString.substring(0, 99) : tokString;

      return result;
  }

  @Override
  public DynamicEvidenceData
    readEvidenceForModify(final EvidenceCaseKey evidenceCaseKey, final UniqueToken token,
                          final WizardStateID wizardStateID) throws AppException, InformationalException {

    // The source is chosen in order: persisted page data, then the stored record when both case
    // and evidence IDs are non-zero, then an empty evidence document.
    DynamicEvidenceData result = getPersistedPageData(token, wizardStateID);
    if (result == null && evidenceCaseKey.caseIDKey.caseID != 0L && evidenceCaseKey.evidenceKey.evidenceID != 0L) {
      result = readEvidence(evidenceCaseKey);
    }
    if(result == null) {
      result = new DynamicEvidenceData();
      // The empty root element gives pages a valid document to bind to.
      result.data = "<dynamicEvidenceData/>";
    }

    return result;
  }

  @Override
  public DynamicEvidenceDataWizardResult readEvidenceForWizard(final WizardStateID wizardStateID,
    final UniqueToken token)
      throws AppException, InformationalException {

    final DynamicEvidenceDataWizardResult result =
      new DynamicEvidenceDataWizardResult();

    final WizardPersistentState wizardPersistentState =
      new WizardPersistentState();
    // Data from the cache or the wizard state is copied field by field into the result, including
    // its own wizard state ID.
    DynamicEvidenceData inProgressEvidenceData = getPersistedPageData(token, wizardStateID);
    if (inProgressEvidenceData != null) {
      result.result.data = inProgressEvidenceData.data;
      result.result.caseIDKey = inProgressEvidenceData.caseIDKey;
      result.result.descriptor = inProgressEvidenceData.descriptor;
      result.result.effectiveDate = inProgressEvidenceData.effectiveDate;
      result.result.evidenceId = inProgressEvidenceData.evidenceId;
      result.result.versionNo = inProgressEvidenceData.versionNo;
      result.wizardStateID.wizardStateID = inProgressEvidenceData.wizardStateID;

    } else {
      // If we haven't created an in progress evidence
      // object for this user yet, then create one
      result.wizardStateID.wizardStateID =
        wizardPersistentState.create(
          new DynamicEvidenceData());
      // For a new wizard, an empty state is created and its ID returned, paired with the empty
      // evidence document.
      result.result.data = "<dynamicEvidenceData/>";
    }

    return result;
  }

  @Override
  public RedirectInfoResult getRedirectPageInfo(final RedirectInfoKey key)
      throws AppException, InformationalException {

    final RedirectInfoResult result = new RedirectInfoResult();
    // Same text as the create redirect warning, but with the evidence type and received date
    // filled in.
    result.info = "Evidence of type " + key.eType + " has different Evidence"
        + " requirements for the specified Received Date"
        + " (" + key.receivedDate + "). You have been redirected"
        + " to the correct Evidence Form for this date"
        + " to complete your Evidence creation.";
    return result;
  }

  @Override
  public WizardProperties getCreateWizardProperties(final EvidenceWizardKey key)
      throws AppException, InformationalException {

    final WizardProperties wizardProperties = new WizardProperties();
    // The version is chosen by the date the page sent, not by the record's logical effective date.
    final Date effectiveDateUsed = DateUtil.getISODate(key.effectiveDate);


    final MetadataUtil etvUtil = new MetadataUtil();
    final EvidenceTypeVersionDef etv =
      etvUtil.getMetadataVersion(key.evidenceType, effectiveDateUsed);

    final PageNamingStrategy strategy = new PageNamingStrategy(etv);
    wizardProperties.wizardMenu = strategy.getCreatePage();
    if (etv.getEvidenceTypeDef().isAutoEndDating()) {
      // Auto end dating types use the properties name with its last character replaced by "0"; for
      // example "XY1" ends as "XY0Wizard.properties".
      wizardProperties.wizardMenu = getAutoEndDateWizardPropertiesName(wizardProperties.wizardMenu);
    }
    wizardProperties.wizardMenu = wizardProperties.wizardMenu + "Wizard.properties";
    return wizardProperties;
  }

  @Override
  public WizardProperties getCreateRedirectWizardProperties(final EvidenceWizardKey key)
      throws AppException, InformationalException {

    final WizardProperties wizardProperties = new WizardProperties();
    final Date effectiveDateUsed = DateUtil.getISODate(key.effectiveDate);
    final MetadataUtil etvUtil = new MetadataUtil();
    final EvidenceTypeVersionDef etv =
            etvUtil.getMetadataVersion(key.evidenceType, effectiveDateUsed);

    final PageNamingStrategy strategy = new PageNamingStrategy(etv);
    // Same as the create wizard, but starting from the redirect page name.
    wizardProperties.wizardMenu = strategy.getCreateRedirectPage();
    if (etv.getEvidenceTypeDef().isAutoEndDating()) {
      wizardProperties.wizardMenu = getAutoEndDateWizardPropertiesName(wizardProperties.wizardMenu);
    }
    wizardProperties.wizardMenu = wizardProperties.wizardMenu + "Wizard.properties";
    return wizardProperties;
  }

  @Override
  public WizardProperties getIncomingAddToCaseWizardProperties(final EvidenceWizardKey key)
      throws AppException, InformationalException {

    final WizardProperties wizardProperties = new WizardProperties();
    final Date effectiveDateUsed = DateUtil.getISODate(key.effectiveDate);
    final MetadataUtil etvUtil = new MetadataUtil();
    final EvidenceTypeVersionDef etv =
      etvUtil.getMetadataVersion(key.evidenceType, effectiveDateUsed);

    final PageNamingStrategy strategy = new PageNamingStrategy(etv);
    // The incoming add-to-case name never gets the auto end dating character swap.
    wizardProperties.wizardMenu = strategy.getIncomingAddToCasePageName();
    wizardProperties.wizardMenu = wizardProperties.wizardMenu
      + "Wizard.properties";
    return wizardProperties;
  }


  @Override
  public void setWizardEvidenceData(final DynamicEvidenceData data)
    throws AppRuntimeException, AppException {

    // An empty operation name is passed to merge.
    final String opName = "";

    final WizardPersistentState wizardPersistentState = new WizardPersistentState();

    final Date formattedDate = DateUtil.getISODate(data.effectiveDate);
    final GenericSLUtil slUtil = new GenericSLUtil();
    // The version for the data's effective date controls how the page XML is merged.
    final EvidenceTypeVersionDef evTypeVersion =
      slUtil.getEvidenceTypeVersion(formattedDate,
        data.descriptor.evidenceType);
    // An existing state is read, merged with the page's XML, given the current type and effective
    // date, and written back.
    if (data.wizardStateID != 0) {
      final DynamicEvidenceData inProgressEvidenceData =
        (DynamicEvidenceData) wizardPersistentState
          .read(data.wizardStateID);
      inProgressEvidenceData.data =
        DynamicEvidenceDataWrapper.merge(inProgressEvidenceData.data,
          data.data, evTypeVersion, opName);
      inProgressEvidenceData.wizardStateID = data.wizardStateID;
      inProgressEvidenceData.effectiveDate = data.effectiveDate;
      inProgressEvidenceData.descriptor.evidenceType =
        data.descriptor.evidenceType;
      wizardPersistentState.modify(data.wizardStateID,
        inProgressEvidenceData);
    } else {
      // Without a wizard ID, a state with empty data is created and its ID placed on the caller's
      // struct; the submitted XML is not stored on this call.
      data.wizardStateID =
        wizardPersistentState.create(new DynamicEvidenceData());
    }
  }

  @Override
  public ListEmployments listEmployments(final EvidenceCaseKey key, final EvidenceCPInfo evidenceInfo)
    throws AppException, InformationalException {

    // Get the Case Participants
    SearchCaseParticipantDetailsList listCaseParticipantsForEmployment = listCaseParticipantsForEmployment(key, evidenceInfo);

    ListEmployments employments = new ListEmployments();

    for (SearchCaseParticipantDetails details : listCaseParticipantsForEmployment.searchCaseParticipantDetails.items()) {
      CaseParticipantRoleKey participantRoleKey = new CaseParticipantRoleKey();
      participantRoleKey.caseParticipantRoleID = details.caseParticipantRoleID;

      norvora.core.sl.entity.intf.CaseParticipantRole caseParticipantRoleObj =
        norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance();
      // The case participant role is read to get the concern role whose employments are listed.
      CaseParticipantRoleDtls caseParticipantRoleDtls = caseParticipantRoleObj.read(participantRoleKey);

      // Get the employments for the Person
      Employment employmentObj = EmploymentFactory.newInstance();
      EmploymentReadMultiKey employmentReadMultiKey = new EmploymentReadMultiKey();
      employmentReadMultiKey.concernRoleID = caseParticipantRoleDtls.participantRoleID;
      // Every employment of the concern role is listed, with no date filtering here.
      EmploymentReadMultiDtlsList employmentReadMultiDtlsList = employmentObj.searchEmploymentsByConcernRole(employmentReadMultiKey);

      // Add all employments for the employee participant
      for (EmploymentReadMultiDtls employmentReadMultiDtls: employmentReadMultiDtlsList.dtls.items()) {
        EmploymentDetails employmentDetails = new EmploymentDetails();
        employmentDetails.employmentID  = employmentReadMultiDtls.employmentID;
        employmentDetails.employerName = employmentReadMultiDtls.employerName;
        // The participant name comes from the search result, which
        // listCaseParticipantsForEmployment fills without the age suffix.
        employmentDetails.participantName = details.name;
        employmentDetails.occupationType = employmentReadMultiDtls.occupationType;
        employmentDetails.startDate = employmentReadMultiDtls.fromDate;
        employmentDetails.toDate = employmentReadMultiDtls.toDate;
        employments.dtls.add(employmentDetails);
      }
    }
    return employments;
  }
  /**
   * this is invoked when the related employment field is used on the create page
   * the evidence must know which participants can be added
   */
  private SearchCaseParticipantDetailsList listCaseParticipantsForEmployment(final EvidenceCaseKey key, final EvidenceCPInfo evidenceInfo)
    throws AppException, InformationalException {

    SearchCaseParticipantDetailsList searchCaseParticipantDetailsList = new SearchCaseParticipantDetailsList();

    final SearchCaseParticipantDetailsKey searchKey = new SearchCaseParticipantDetailsKey();
    searchKey.caseID = key.caseIDKey.caseID;

    // Unlike listCaseParticipant, the date is not checked for emptiness or the text "null" before
    // the version lookup.
    final Date formattedDate = DateUtil.getISODate(evidenceInfo.date);

    final GenericSLUtil slUtil = new GenericSLUtil();
    final EvidenceTypeVersionDef evTypeVersion = slUtil.getEvidenceTypeVersion(formattedDate, key.evidenceKey.evType);
    // No version for the date returns an empty list.
    if( evTypeVersion == null ) {
      return searchCaseParticipantDetailsList;
    }

    List<RelatedEmploymentSearchType> searchTypeList = new ArrayList<RelatedEmploymentSearchType>();
    RelatedEmploymentAttribute employmentAttribute = evTypeVersion.getRelatedEmploymentAttribute();

    // create the searchTypesList for this particular relatedEmployment
    if (employmentAttribute != null && employmentAttribute.getName().equals(evidenceInfo.relEmpName)) {
      searchTypeList = employmentAttribute.getEvidenceEmpSearchType();
    }
    // if empty then create a list of CASEPARTICIPANTROLETYPE.PRIMARY and CASEPARTICIPANTROLETYPE.MEMBER
    if (searchTypeList.size() == 0) {
      RelatedEmploymentSearchType primarySearchType = new RelatedEmploymentSearchTypeImpl();
      primarySearchType.setTypeCodeXml(CASEPARTICIPANTROLETYPE.PRIMARY);
      searchTypeList.add(primarySearchType);
      RelatedEmploymentSearchType memberSearchType = new RelatedEmploymentSearchTypeImpl();
      memberSearchType.setTypeCodeXml(CASEPARTICIPANTROLETYPE.MEMBER);
      searchTypeList.add(memberSearchType);
    }

    // translate searchTypeList to select on
    searchKey.caseParticipantTypeList = new String();

    for (RelatedEmploymentSearchType searchType : searchTypeList) {
      // Codes are tab-separated here, whereas listCaseParticipant separates with pipes; for
      // example PRIMARY and MEMBER codes "P" and "M" give "\tP\tM".
      searchKey.caseParticipantTypeList += "\t" + searchType.getTypeCode().getCode();
    }
    if (searchKey.caseParticipantTypeList == null || "".equals(searchKey.caseParticipantTypeList)) {
      // default to all
      String[] pTypes = CodeTable.getAllCodes(CASEPARTICIPANTROLETYPE.TABLENAME, TransactionInfo.getProgramLocale());
      for (String pType : pTypes) {
        if (pType.length() > 3) {
          String shortPType = pType.substring(0, 3);
          searchKey.caseParticipantTypeList += "\t" + shortPType;
        }
        else{
          searchKey.caseParticipantTypeList += "\t" + pType;
        }
      }
    }

    // Uses listCaseParticipantByCaseIDType, the lookup named without "Active", unlike
    // listCaseParticipant.
    searchCaseParticipantDetailsList = GeneralUtilityFactory.newInstance().listCaseParticipantByCaseIDType(searchKey);

    final ConcatenateNameAndAlternateIDSSNKey concatenateNameAndAlternateIDSSNKey = new ConcatenateNameAndAlternateIDSSNKey();

    GeneralUtilityFactory.newInstance();

    concatenateNameAndAlternateIDSSNKey.type = CONCERNROLEALTERNATEID.getDefaultCode();
    concatenateNameAndAlternateIDSSNKey.status = RECORDSTATUS.NORMAL;
    concatenateNameAndAlternateIDSSNKey.caseID  = key.caseIDKey.caseID;

    int listSize = searchCaseParticipantDetailsList.searchCaseParticipantDetails.size();

    MaintainConcernRoleDetails maintainConcernRoleDetailsObj = MaintainConcernRoleDetailsFactory.newInstance();

    final CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();

    // Each participant's role is resolved to a concern role so its name can be read.
    for (int i = 0; i < listSize; i++) {

      final CaseParticipantRoleKey caseParticipantRoleKey =
        new CaseParticipantRoleKey();

      caseParticipantRoleKey.caseParticipantRoleID =
        searchCaseParticipantDetailsList.searchCaseParticipantDetails.item(i).caseParticipantRoleID;

      // get the ConcernRoleID for the caseParticipant
      final ParticipantRoleIDAndNameDetails participantRoleIDAndName = caseParticipantRoleObj
          .readParticipantRoleIDAndParticpantName(caseParticipantRoleKey);

      final ReadConcernRoleKey readConcernRoleKey = new ReadConcernRoleKey();

      readConcernRoleKey.concernRoleID =
        participantRoleIDAndName.participantRoleID;

      // get the ConcernRoleName
      final ReadConcernRoleDetails readConcernRole =
        maintainConcernRoleDetailsObj.readConcernRole(readConcernRoleKey);

      final ConcernRolesDetails concernRolesDetails = new ConcernRolesDetails();

      // Only ID, type and name are copied from the concern role read.
      concernRolesDetails.concernRoleID = readConcernRole.concernRoleID;
      concernRolesDetails.concernRoleType = readConcernRole.concernRoleType;
      concernRolesDetails.concernRoleName = readConcernRole.concernRoleName;

      // populate the search struct with the full name
      searchCaseParticipantDetailsList.searchCaseParticipantDetails.item(i).name =
        concernRolesDetails.concernRoleName;

    }
    return searchCaseParticipantDetailsList;
  }

  @Override
  public ReadOnly isEvidenceReadOnly(final EvidenceCaseKey evidenceCaseKey)
    throws AppException, InformationalException {

    final ReadOnly readOnly = new ReadOnly();

    // The evidence ID identifies the stored record and, through it, the version definition.
    final DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      DynamicEvidenceDataDetailsFactory
        .newInstance(evidenceCaseKey.evidenceKey.evidenceID);

    // Get the Evidence Type Version
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition();

    final ConcernRole concernRoleObj = ConcernRoleFactory.newInstance();
    // The service is taken from the version definition, not from type and date.
    final EvidenceServiceInterface evidenceServiceInterface =
      EvidenceGenericSLFactory.getSLInterface(evidenceTypeVersionDef);

    // Read the Evidence Details
    final ReadEvidenceDetails readDetails =
      evidenceServiceInterface.readEvidence(evidenceCaseKey);

    // Key To Read Concern Role
    final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
    String concernRoleType = null;
    // The stored record's participant is the concern role checked below.
    concernRoleKey.concernRoleID = readDetails.descriptor.participantID;

    // Read Dtls from Concern Role
    final ConcernRoleDtls concernRoleDtls = concernRoleObj.read(concernRoleKey);
    // The concern role type is kept here but does not affect the result.
    if( concernRoleDtls != null) {
      concernRoleType = concernRoleDtls.concernRoleType;
    }

    // Check Duplicate status if a Participant is present in case

    final ClientMerge clientMergeObj = ClientMergeFactory.newInstance();
    // The duplicate check uses the same participant key as the read above.
    final NorvoraInd norvoraInd = clientMergeObj.isConcernRoleDuplicate(concernRoleKey);
    // Editable only when the version is not marked read-only and the participant is not a
    // duplicate; either condition alone makes the record read-only.
    if (!evidenceTypeVersionDef.isReadOnlyEvidenceType() && !norvoraInd.statusInd) {
      readOnly.readOnly = false;
    }
    else {
      readOnly.readOnly = true;
    }

    return readOnly;
  }

  @Override
  public
    RelatedCPID getDefaultRelCP(final EvidenceCaseKey key, final WizardStateID wizardId)
      throws AppException, InformationalException {

    final RelatedCPID participant = new RelatedCPID();

    // need to read primary CP
    final CaseIDTypeCodeKey caseIdTypeCodeKey = new CaseIDTypeCodeKey();
    caseIdTypeCodeKey.caseID = key.caseIDKey.caseID;
    // The primary participant of the case is the default related participant.
    caseIdTypeCodeKey.typeCode = CASEPARTICIPANTROLETYPE.PRIMARY;
    try {
      participant.relCpId = norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance()
                                                                     .readByCaseIDAndTypeCode(caseIdTypeCodeKey)
                                                                     .dtls
                                                                     .caseParticipantRoleID;
    } catch (RecordNotFoundException e) {
      // Do Nothing if Record NotFound Exception thrown we still need to populate the participant structure even
      // with the '0' id.
    }

    return participant;

  }

  @Override
  public BusinessObjectSummaryList listParentEvidence(final CaseIDAndLongEvidenceTypeList key, final EvidenceKey childEvidenceKey)
      throws AppException, InformationalException {

    final Evidence evidence = EvidenceFactory.newInstance();
    // All business objects of the listed types on the case are read, then narrowed by the child
    // type's parent filter.
    BusinessObjectSummaryList parentList = evidence.listBusinessObjects(key);

    // Filter the parent list
    parentList = new GenericSLUtil().applyParentFilter(parentList, childEvidenceKey.evType);


    return parentList;
  }


  /**
   * True when the correct version has any parent evidence type codes, a related employment
   * attribute, or auto end dating; createEvidence and addIncomingEvidenceToCase merge stored
   * wizard data only in these cases.
   */
  private boolean isWizardExistForEtv(DynamicEvidenceData data) throws AppException, InformationalException {
    EvidenceTypeVersionDef correctETV = getCorrectETV(data);
    // A missing version for the data's logical effective date stops the flow with
    // ERR_NO_ETV_FOR_DATE.
    if (correctETV == null) {
      AppException appException = new AppException(DYNAMICEVIDENCEGENERAL.ERR_NO_ETV_FOR_DATE);
      throw appException;
    }
    List<String> parentsList = correctETV.getAllParentEvidenceTypeCodes();
    RelatedEmploymentAttribute relatedEmploymentAttribute = correctETV.getRelatedEmploymentAttribute();
    boolean isAutoEndDating = correctETV.getEvidenceTypeDef().isAutoEndDating();

    if((parentsList != null && parentsList.size() > 0) || relatedEmploymentAttribute != null || isAutoEndDating) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public DynamicEvidenceDataWizardResult readEvidenceForLastPage(WizardStateID wizardstateid, UniqueToken uniquetoken)
    throws AppException, InformationalException {

    DynamicEvidenceDataWizardResult result = new DynamicEvidenceDataWizardResult();

    // The wizard read replaces the object created above.
    result = readEvidenceForWizard(wizardstateid, uniquetoken);
    // When the data is the literal placeholder from readEvidenceForWizard, the related employment
    // step is skipped.
    if (result.result.data != "<dynamicEvidenceData/>") {
      DynamicEvidenceDataWrapper.getRelEmpWizardResultXMLDetails(result);
    }
    return result;
  }

  /**
   * Splits one XML form into one copy per participant and appends a key for each to
   * participantList; the caller must pass a mutable list.
   */
  protected List<String>
    transformCreateEvidenceData( final String evidenceData,
                                 final String participantAttributeName,
                                 final List<CaseParticipantRoleKey> participantList ) {
    // Matches the first element named after the participant attribute; group 1 is its inner text,
    // and DOTALL lets the match span line breaks.
    String participantPattern  = String.format("<%s>(%s)</%s>", participantAttributeName, "(.*?)", participantAttributeName);
    String caseParticipantRoleIDPattern = String.format("<%s>(%s)</%s>", "caseParticipantRoleID", "(.*?)", "caseParticipantRoleID");
    Pattern participantRegex = Pattern.compile(participantPattern, Pattern.DOTALL);
    Matcher participantMatcher = participantRegex.matcher(evidenceData);
    // No DOTALL here, so each caseParticipantRoleID element must sit on one line to match.
    Pattern regex = Pattern.compile(caseParticipantRoleIDPattern);
    List<String> evidenceDataList = null;

    // If wrapping xml found for particpant data, then produce one copy of the data per participant.
    if (participantMatcher.find()) {
      String participantData = participantMatcher.group(1);
      // When the participant attribute is itself caseParticipantRoleID, the outer match would
      // catch only the first ID element, so the IDs are collected from the DOM path instead.
      if (participantAttributeName.equals("caseParticipantRoleID")) {
         try {
             participantData = parseDOMForRelatedParticipants(evidenceData);
         } catch (DOMException e) {
             throw new AppRuntimeException(e);
         }
      }

      // Use regex to get the member data groups
      Matcher matcher = regex.matcher(participantData);

      // Now get list of ID's in member data
      List<String> caseParticipantRoleList = new ArrayList<>();
      while (matcher.find()) {
        // Only an optional minus sign followed by digits is accepted, so non-numeric content is
        // ignored; an empty value also passes this check.
        if (matcher.group(1).matches("(-?\\d*)")) {
          caseParticipantRoleList.add(matcher.group(1));
        }
      }

      // If there was no data present in the wrapping member xml then just treat as single member
      if (caseParticipantRoleList.isEmpty()) {
        // No IDs found: one copy is returned with the participant block's content removed.
        evidenceDataList = Collections.singletonList(evidenceData.replace(participantData, ""));
      } else {
        evidenceDataList = new ArrayList<>(caseParticipantRoleList.size());
        // For each ID, generate the XML string with the non multi member data removed (if necessary)
        for (String caseParticipantRoleID : caseParticipantRoleList) {
          String pid = caseParticipantRoleID;
          // A "0" ID is skipped when other IDs are present; a lone "0" still yields one copy with
          // key 0.
          if (pid.equals("0") && caseParticipantRoleList.size() != 1) {
            continue;
          }

          // Create a list of participants for later use
          final CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
          caseParticipantRoleKey.caseParticipantRoleID = Long.parseLong(caseParticipantRoleID);
          participantList.add(caseParticipantRoleKey);

          // Now we want to remove the all but currently active member from the XML
          matcher.reset();
          StringBuffer sb = new StringBuffer(evidenceData.length());
          boolean participantProcessedInd = false;

          while (matcher.find()) {
            // Keep only the first occurrence of the current participant
            if (caseParticipantRoleID.equals(matcher.group(1)) && !participantProcessedInd) {
              participantProcessedInd = true;
            } else {
              matcher.appendReplacement(sb, Matcher.quoteReplacement(""));
            }
          }
          matcher.appendTail(sb);
          // For example, with IDs 11 and 12 the result has two copies, the first holding only the
          // 11 element and the second only the 12 element, and participantList gets keys 11 and
          // 12. An ID listed twice yields two identical copies and two keys.
          evidenceDataList.add(evidenceData.replace(participantData, sb.toString().replaceAll("\\s+", "")));
        }
      }
    } else {
        // Without the participant element, the data is returned unchanged as a single-entry list.
        evidenceDataList = Collections.singletonList(evidenceData);
    }
    return evidenceDataList;
  }

  private String parseDOMForRelatedParticipants( final String evidenceData ) throws DOMException {

    // The whole evidence XML is parsed; invalid XML raises DOMException, which the caller rethrows
    // wrapped in AppRuntimeException.
    Document doc = new SAXBuilder().build(new StringReader(evidenceData));
    // Let's get the caseParticipantRoleID value
    final StringBuilder xpathString = new StringBuilder("/")
        .append("dynamicEvidenceData").append("/")
        .append("caseParticipants").append("/")
        .append("caseParticipantRoleID");

    XPath xpath = new XPath(xpathString.toString());
    // Only the first node at /dynamicEvidenceData/caseParticipants/caseParticipantRoleID is read.
    Element caseParticipantRoleIDNode = (Element) xpath.selectSingleDOMNode(doc);
    StringBuilder participantData = new StringBuilder();

    if (caseParticipantRoleIDNode != null) {
      // Each child element's text is wrapped in its own caseParticipantRoleID element, giving the
      // form the regex in transformCreateEvidenceData expects.
      final List<Element> children = caseParticipantRoleIDNode.getChildren();
      for (final Element element : children) {
        participantData.append("<").append("caseParticipantRoleID").append(">")
        .append(element.getText())
        .append("</").append("caseParticipantRoleID").append(">");
      }
    }
    // An empty string is returned when the node is absent.
    return participantData.toString();
  }

  /**
   * transformModifyAddressEvidenceData() - Method for transforming address evidence data for
   * save upon modify.
   *
   * @param evidenceData - The XML document retrieved from the front-end
   * @param evidenceDescriptorDtls - The read details of the Evidence Descriptor
   * @param versionNo - The version number for the address.
   */
  protected String
    transformModifyAddressEvidenceData( final String evidenceData,
                                        final EvidenceDescriptorDtls evidenceDescriptorDtls,
                                        final int versionNo) throws AppException, InformationalException {

    String returnData = evidenceData;

    // The XML is parsed once, and every dynEvdAddress element is rewritten in this DOM.
    org.w3c.dom.Element data = DataWrapperXMLUtils.parseXMLString(evidenceData);
    NodeList addressList = data.getElementsByTagName("dynEvdAddress");

    // Without address elements the input string is returned unchanged and nothing is read.
    if( addressList.getLength() > 0 ) {

      final EvidenceControllerInterface evidenceControllerObj =
          (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();

        final EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
        eiEvidenceKey.evidenceID = evidenceDescriptorDtls.relatedID;
        eiEvidenceKey.evidenceType = evidenceDescriptorDtls.evidenceType;

        // The stored record supplies the current value of each address attribute.
        final EIEvidenceReadDtls evidenceReadDtls = evidenceControllerObj.readEvidence(eiEvidenceKey);
        final DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
            (DynamicEvidenceDataDetails) evidenceReadDtls.evidenceObject;

        final Address addressObj = AddressFactory.newInstance();
        final OtherAddressData addressData = new OtherAddressData();
        for( int i = 0; i < addressList.getLength(); i++ ) {
          Node addressNode = addressList.item(i);
          // The address data struct is reused across elements, but its content is replaced from
          // each node first.
          addressData.addressData = addressNode.getTextContent();
          final AddressDataLineStruct addressDataLineStruct = new AddressDataLineStruct();
          addressDataLineStruct.lineIndex = 1;
          addressDataLineStruct.lineValue =
            dynamicEvidenceDataDetails
              .getAttribute(addressNode.getParentNode().getNodeName()).getValue();
          addressObj.setAddressDataLine(addressData, addressDataLineStruct);
          addressDataLineStruct.lineIndex = 5;
          addressDataLineStruct.lineValue = String.valueOf(versionNo);
          addressObj.setAddressDataLine(addressData, addressDataLineStruct);
          addressNode.setTextContent(addressData.addressData);
        }
        try {
            // The whole owner document is serialized back to a string; a serialization failure
            // becomes an unchecked RuntimeException.
            returnData = DataWrapperXMLUtils.printDocumentToString(data.getOwnerDocument());
        } catch (TransformerException e) {
            throw new RuntimeException(e);
        }
      }

    return returnData;
  }

  @Override
  public EvidenceDates getEvidenceDates(final UniqueToken token, final WizardStateID wizardStateID)
    throws AppException, InformationalException {

    final EvidenceDates evidenceDates = new EvidenceDates();
    final DynamicEvidenceData data = getPersistedPageData(token, wizardStateID);
    // Dates are copied only when page data exists; otherwise the struct is returned as
    // constructed.
    if (data != null) {
      evidenceDates.receivedDate = data.descriptor.receivedDate;
      evidenceDates.effectiveFrom = data.descriptor.effectiveFrom;
    }
    return evidenceDates;
  }

  @Override
  public AutoEndDateReturnEvidenceDetails autoEndDateEvidence(AutoEndDateEvidenceDetails evidence) throws AppException, InformationalException {

    // The request is validated before anything is read or modified.
    autoEndDateEvidenceOperations.validateAutoEndDateEvidenceDetails(evidence);
    final AutoEndDateReturnEvidenceDetails returnEvidenceDetails = new AutoEndDateReturnEvidenceDetails();
    EIEvidenceKey evidenceKey = new EIEvidenceKey();

    // The trimmed selection is a tab-separated list of "descriptorID|versionNo" items.
    StringList evidenceList = StringUtil.tabText2StringList(evidence.evidenceList.multiSelectStr.trim());

    EvidenceMap map = EvidenceController.getEvidenceMap();
    EvidenceControllerInterface evidenceControllerObj =
      (EvidenceControllerInterface) EvidenceControllerFactory.newInstance();
    EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();

    // An empty selection skips the hooks and every modify and returns empty details.
    if (!evidenceList.isEmpty()) {

        // Set the transaction key so that if any informationals have been
        // set here, the validation will remain consistent
        TransactionInfo.setFacadeScopeObject("meoTransactionKey",
          MultiFailOperation.ValidationType.INFRASTRUCTURAL);

      if (autoEndDateEvidenceHook != null) {
        autoEndDateEvidenceHook.preAutoEndDateEvidence(evidence);
      }
      for(final String listItem : evidenceList) {
        final StringList evidenceIDAndVersionNoList = StringUtil.delimitedText2StringList(listItem, '|');
        // The descriptor key object is reused and overwritten for each item.
        evidenceDescriptorKey.evidenceDescriptorID = Long.parseLong(evidenceIDAndVersionNoList.item(0));
        final EvidenceDescriptorDtls evidenceDescriptorDtls = EvidenceDescriptorFactory.newInstance().read(evidenceDescriptorKey);

        evidenceKey.evidenceID = evidenceDescriptorDtls.relatedID;
        evidenceKey.evidenceType = evidenceDescriptorDtls.evidenceType;

        // The evidence map gives the per-type implementation used to read the stored object.
        StandardEvidenceInterface standardEvidenceInterface = map.getEvidenceType(evidenceDescriptorDtls.evidenceType);
        final DynamicEvidenceDataDetails evidenceData =
          (DynamicEvidenceDataDetails)standardEvidenceInterface.readEvidence(evidenceKey);
        // The version's business end date attribute receives the requested end date on the stored
        // object.
        final DynamicEvidenceDataAttributeDetails endDateAttribute =
          evidenceData.getAttribute(evidenceData.getEvidenceTypeVersionDefinition().getBusinessEndDateAttribute().getName());

        DynamicEvidenceTypeConverter.setAttribute(endDateAttribute, evidence.endDate);

        EIEvidenceModifyDtls evidenceDetails = new EIEvidenceModifyDtls();

        evidenceDetails.evidenceObject = evidenceData;
        // The descriptor is copied from the stored one, then given the version from the item and
        // the request's change reason; effectiveFrom is set to the zero date.
        evidenceDetails.descriptor.assign(evidenceDescriptorDtls);
        evidenceDetails.descriptor.versionNo = Integer.parseInt(evidenceIDAndVersionNoList.item(1));
        evidenceDetails.descriptor.changeReason = evidence.changeReason;
        evidenceDetails.descriptor.effectiveFrom = Date.kZeroDate;

        // Each record is modified through the evidence controller, so its own rules and warnings
        // apply.
        evidenceControllerObj.modifyEvidence(evidenceKey, evidenceDetails);

        final EvidenceKey evKey = new EvidenceKey();
        evKey.evidenceID = evidenceKey.evidenceID;
        evKey.evType = evidenceKey.evidenceType;
        returnEvidenceDetails.evidenceKeyList.addRef(evKey);

        // Controller warnings are appended after every modify.
        returnEvidenceDetails.warnings.dtls.addAll(evidenceControllerObj.getWarnings().dtls);

      }
      if (autoEndDateEvidenceHook != null) {
        autoEndDateEvidenceHook.postAutoEndDateEvidence(evidence, returnEvidenceDetails);
      }
      // Informationals collected across all records are raised here, after the post hook.
      MultiFailOperation.checkForInformationals();
      // Clear the default value for the transaction object
      TransactionInfo.setFacadeScopeObject("meoTransactionKey", null);
    }

    return returnEvidenceDetails;
  }


  /**
   * Replaces the last character of pageName with "0"; the name must be non-empty, since an empty
   * one makes substring throw.
   */
  private String getAutoEndDateWizardPropertiesName(String pageName) {
    return pageName.substring(0, pageName.length() - 1) + "0";
  }

  @Override
  public CreatedAutoEndDateEvidenceDetails createAutoEndDateEvidence(final CreateAutoEndDateEvidenceDetails evidence,
                                                                     final DynEvdModifyDetails modDtls)
    throws AppException, InformationalException {

    CreatedAutoEndDateEvidenceDetails createdEvidenceDetails = new CreatedAutoEndDateEvidenceDetails();

    // Runs the full create, including the version check and the multi-participant split.
    final ReturnEvidenceDetails returnEvidenceDetails = createEvidence(evidence.evidence, modDtls);

    // A zero evidence ID means the create took the redirect branch, so the incoming tab lists are
    // passed through unchanged.
    if (returnEvidenceDetails.evidenceKey.evidenceID != 0L) {
      final MetadataUtil etvUtil = new MetadataUtil();
      final EvidenceTypeVersionDef evidenceTypeVersionDef =
        etvUtil.getMetadataVersion(evidence.evidence.descriptor.evidenceType, DateUtil.getISODate(modDtls.effectiveDateUsed));

      final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper(evidence.evidence.descriptor.receivedDate);
      GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(evidence.evidence, null);

      // Without a business start date attribute the start date stays the zero date, and its ISO
      // string is returned.
      final DataAttributeImpl startDateAttribute = evidenceTypeVersionDef.getBusinessStartDateAttribute();
      Date startDate = Date.kZeroDate;
      if (startDateAttribute != null) {
        DynamicEvidenceDataAttributeDetails startDataAttribute = genericDtls.getData().getAttribute(startDateAttribute.getName());
        startDate = (Date)DynamicEvidenceTypeConverter.convert(startDataAttribute);
      }
      createdEvidenceDetails.startDateStr = DateUtil.getISOString(startDate);

      final StringBuilder evidenceList = new StringBuilder();
      final StringBuilder participantList = new StringBuilder();
      // For a multi-participant create, IDs are tab-joined and each participant appears once; for
      // example, keys 5 and 6 both belonging to participant 9 give "5\t6" and "9".
      if (!returnEvidenceDetails.multiOperationEvidenceKeyListOpt.isEmpty()) {
        final Set<Long> participantIDSet = new HashSet<>(returnEvidenceDetails.multiOperationEvidenceKeyListOpt.size());
        for (final EvidenceKey evidenceKey : returnEvidenceDetails.multiOperationEvidenceKeyListOpt) {
          evidenceList.append(evidenceKey.evidenceID).append("\t");

          // Each key's participant comes from a descriptor read by related ID and type.
          final Long participantID = getEvidenceParticipantID(evidenceKey);
          if (!participantIDSet.contains(participantID)) {
            participantList.append(participantID).append("\t");
            participantIDSet.add(participantID);
          }
        }
      } else {
        // Single create: the one evidence ID and its participant are used.
        evidenceList.append(returnEvidenceDetails.evidenceKey.evidenceID);
        participantList.append(getEvidenceParticipantID(returnEvidenceDetails.evidenceKey));
      }

      // New IDs are appended to any IDs from earlier calls, tab-separated, so the lists grow
      // across repeated creates.
      if (evidence.evidenceIDTabList.isEmpty()) {
        createdEvidenceDetails.evidenceIDTabList = evidenceList.toString().trim();
      }
    else {
      createdEvidenceDetails.evidenceIDTabList = evidence.evidenceIDTabList + "\t" + evidenceList.toString().trim();
    }
    if (evidence.participantIDTabList.isEmpty()) {
      createdEvidenceDetails.participantIDTabList = participantList.toString().trim();
    }
    else {
      createdEvidenceDetails.participantIDTabList = evidence.participantIDTabList + "\t" + participantList.toString().trim();
    }
    }
    else {
      createdEvidenceDetails.evidenceIDTabList = evidence.evidenceIDTabList;
      createdEvidenceDetails.participantIDTabList = evidence.participantIDTabList;
    }
    return createdEvidenceDetails;
  }

  private Long getEvidenceParticipantID(EvidenceKey evidenceKey)
    throws AppException, InformationalException {

    final EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory.newInstance();
    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey = new RelatedIDAndEvidenceTypeKey();
    relatedIDAndEvidenceTypeKey.evidenceType = evidenceKey.evType;
    relatedIDAndEvidenceTypeKey.relatedID = evidenceKey.evidenceID;
    // The descriptor found by related ID and evidence type supplies the participant.
    return evidenceDescriptorObj.readByRelatedIDAndType(relatedIDAndEvidenceTypeKey).participantID;
  }

  @Override
  public DynamicEvidenceDataWizardResult
    readEvidenceForIncomingAddToCase(EvidenceCaseKey incomingEvidenceCaseKey,
                                     UniqueToken uniqueToken,
                                     WizardStateID wizardStateID)
      throws AppException, InformationalException {

    // Replaced by the wizard read on the next line.
    DynamicEvidenceDataWizardResult result = new DynamicEvidenceDataWizardResult();

    // read the values in progress from the wizardpersistent state
    result = readEvidenceForWizard(wizardStateID, uniqueToken);

    // Read the incoming evidence
    final EvidenceServiceInterface evidenceServiceInterface =
      EvidenceGenericSLFactory.instance(incomingEvidenceCaseKey.evidenceKey.evidenceID);
    // The incoming record is read through the service chosen by its evidence ID.
    ReadEvidenceDetails incomingEvidenceReadDetails = evidenceServiceInterface.readEvidence(incomingEvidenceCaseKey);

    // get the evidence type version of the incoming evidence
    EvidenceTypeVersionDef evidenceTypeVersionDef = evidenceServiceInterface.getEvidenceTypeVersion();

    // convert the incoming evidence to an xml
    DynamicEvidenceDataWrapper dynamicEvidenceDataWrapper = new DynamicEvidenceDataWrapper();
    // The incoming record is rendered as XML so it can be merged with the wizard's data.
    String incomingEvidenceXML = dynamicEvidenceDataWrapper.getDataXML(incomingEvidenceReadDetails);

    // The incoming XML is the first argument to merge, and the wizard data the second.
    String mergedXML = DynamicEvidenceDataWrapper.merge(incomingEvidenceXML, result.result.data, evidenceTypeVersionDef, "");
    result.result.data = mergedXML;

    // Populate caseidkey, descriptor information
    result.result.caseIDKey = incomingEvidenceCaseKey.caseIDKey;
    // The descriptor comes from the incoming record, while the case key comes from the request.
    result.result.descriptor = incomingEvidenceReadDetails.descriptor;
    // The effective date is the incoming version's effective-from date in ISO form.
    result.result.effectiveDate = DateUtil.getISOString(evidenceTypeVersionDef.getEffectiveFromDate());

    // Related employment details are added unless the data is the wizard's placeholder literal.
    if (result.result.data != "<dynamicEvidenceData/>") {
      DynamicEvidenceDataWrapper.getRelEmpWizardResultXMLDetails(result);
    }
    return result;
  }

  @Override
  public ReturnEvidenceDetails
    addIncomingEvidenceToCase(DynamicEvidenceData dataStruct, DynEvdModifyDetails modDtls)
      throws AppException, InformationalException {
    // Filled only by applyAllCreatePatterns; the record itself is added by addToCaseInBulk.
    ReturnEvidenceDetails createdEvidenceDetails = new ReturnEvidenceDetails();
    final WizardPersistentState wizardPersistentState = new WizardPersistentState();
    // The service is chosen by the incoming evidence ID.
    final EvidenceServiceInterface evidenceServiceInterface =
      EvidenceGenericSLFactory.instance(dataStruct.evidenceId);
    final EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();
    final EvidenceKey evidenceKey = new EvidenceKey();
    evidenceKey.evidenceID = dataStruct.evidenceId;
    evidenceKey.evType = dataStruct.descriptor.evidenceType;
    evidenceCaseKey.evidenceKey = evidenceKey;
    evidenceCaseKey.caseIDKey = dataStruct.caseIDKey;
    final ReadEvidenceDetails incomingEvidenceReadDetails = evidenceServiceInterface.readEvidence(evidenceCaseKey);

    // get the evidence type version of the incoming evidence
    EvidenceTypeVersionDef evidenceTypeVersionDef = evidenceServiceInterface.getEvidenceTypeVersion();
    // add data from persistent state to the descriptor.

    if (dataStruct.wizardStateID != 0 && isWizardExistForEtv(dataStruct)) {
      // As in createEvidence, stored wizard data is merged only when isWizardExistForEtv is true,
      // and empty stored data keeps the submitted XML.
      final DynamicEvidenceData inProgressEvidenceData =
        (DynamicEvidenceData) wizardPersistentState.read(dataStruct.wizardStateID);
      dataStruct.data =
        inProgressEvidenceData.data.isEmpty() ? dataStruct.data : DynamicEvidenceDataWrapper.merge(dataStruct.data,
          inProgressEvidenceData.data, evidenceTypeVersionDef, "");
    }

    // set data from wizard page to descriptor and incoming evidence descriptor
    incomingEvidenceReadDetails.descriptor.receivedDate = dataStruct.descriptor.receivedDate;
    // The page's received date, change reason, effective date and change received date overwrite
    // the incoming descriptor's values.
    incomingEvidenceReadDetails.descriptor.changeReason = dataStruct.descriptor.changeReason;
    incomingEvidenceReadDetails.descriptor.effectiveFrom = dataStruct.descriptor.effectiveFrom;
    incomingEvidenceReadDetails.descriptor.changeReceivedDate = dataStruct.descriptor.changeReceivedDate;

    // The struct then takes the whole incoming descriptor, so it carries the incoming record's IDs
    // together with the page dates.
    dataStruct.descriptor.assign(incomingEvidenceReadDetails.descriptor);

    // Same fallback order as doModify: effectiveFrom, then received date, then today.
    Date effectiveDate = dataStruct.descriptor.effectiveFrom;
    if (effectiveDate == null || effectiveDate.equals(Date.kZeroDate)) {
      effectiveDate = dataStruct.descriptor.receivedDate;
      if (effectiveDate == null || effectiveDate.equals(Date.kZeroDate)) {
        effectiveDate = Date.getCurrentDate();
      }
    }

    final EvidenceCaseKey eckey = new EvidenceCaseKey();
    eckey.caseIDKey.caseID = dataStruct.caseIDKey.caseID;
    eckey.evidenceKey.evidenceID = dataStruct.evidenceId;
    eckey.evidenceKey.evType = dataStruct.descriptor.evidenceType;

    // The incoming record is read again by case, ID and type, and passed to the wrapper with the
    // merged data.
    final ReadEvidenceDetails readDetails = evidenceServiceInterface.readEvidence(eckey);

    final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper(effectiveDate);

    final GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(dataStruct, readDetails.dtls);
    // Only the case ID is set; no descriptor is attached on this path.
    genericDtls.setCaseIdKey(dataStruct.caseIDKey.caseID);

    // Call create patterns for operation
    evidenceServiceInterface.applyAllCreatePatterns(genericDtls, createdEvidenceDetails);

    // Read the incoming evidence descriptor from the database
    final EvidenceDescriptorKey origEvDescKey = new EvidenceDescriptorKey();
    origEvDescKey.evidenceDescriptorID = dataStruct.descriptor.evidenceDescriptorID;

    // The incoming descriptor is re-read from the database for the insert and the integrity
    // checks.
    EvidenceDescriptorDtls firstEvDescForInsert = EvidenceDescriptorFactory.newInstance().read(origEvDescKey);

    final EvidenceDescriptorKey incoming = new EvidenceDescriptorKey();
    incoming.evidenceDescriptorID = firstEvDescForInsert.evidenceDescriptorID;

    EIEvidenceKeyList parentList;
    // Parents come from succession IDs in the XML, optional types first and then mandatory ones.
    parentList = getParents(dataStruct, evidenceTypeVersionDef);
    // When no parent was found but the version allows optional parents, the parent resolved by the
    // wrapper, if any, is used instead.
    if (parentList.dtls.isEmpty() && evidenceTypeVersionDef.listOptionalParents().size() > 0) {
      final ParentEvidenceDetails parentDetails = genericDtls.getParDtls();

      EvidenceKey evKey = parentDetails.getParent(null);
      if (evKey != null) {
        EIEvidenceKey eiEvKey = new EIEvidenceKey();
        eiEvKey.evidenceID = evKey.evidenceID;
        eiEvKey.evidenceType = evKey.evType;
        parentList.dtls.addRef(eiEvKey);
      }
    }
    // carry out incoming and parent object level data integrity checks
    validateObjectLevelDataIntegrity(incoming, parentList);

    // validations passed, add the incoming evidence to the case
    evidenceMaintenanceHelper.addToCaseInBulk(genericDtls.getData(), firstEvDescForInsert, parentList);

    // check if the incoming succession is dismissed and remove if dismissed.
    incomingEvidenceUtil.checkIncomingBusinessObjectAndRemoveIfNeeded(firstEvDescForInsert.successionID);
    // The wizard state is removed only after the add and the succession check have run.
    if (dataStruct.wizardStateID != 0) {
      wizardPersistentState.remove(dataStruct.wizardStateID);
    }
    return createdEvidenceDetails;
  }

  /**
   * Method to validate the incoming evidence to the case
   * does it match the parents it is being added to?
   * @param incoming
   * @param parentList
   * @throws AppException, InformationalException
   */
  private void validateObjectLevelDataIntegrity(EvidenceDescriptorKey incoming, EIEvidenceKeyList parentList)
    throws AppException, InformationalException {

    // Each parent key is turned into a descriptor key by related ID and type, and the incoming
    // record is checked against each parent in turn; an empty list runs no checks.
    for (EIEvidenceKey currentParKey: parentList.dtls) {
      RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey = new RelatedIDAndEvidenceTypeKey();
      relatedIDAndEvidenceTypeKey.relatedID = currentParKey.evidenceID;
      relatedIDAndEvidenceTypeKey.evidenceType = currentParKey.evidenceType;

      EvidenceDescriptorDtls parentEvidenceDescriptorDtls = EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

      EvidenceDescriptorKey parent = new EvidenceDescriptorKey();
      parent.evidenceDescriptorID = parentEvidenceDescriptorDtls.evidenceDescriptorID;

      new AESDataIntegrityCheck().validateObjectLevelDataIntegrity(incoming, parent);
    }
  }

  /**
   * Method used to get the parents for create evidence
   *
   * @param dataStruct - The data struct representing the evidence
   * @param evidenceTypeVersionDefinition - The ETV for the evidence
   * @return EIEvidenceKeyList - The parent keys
   */
  EIEvidenceKeyList getParents(final DynamicEvidenceData dataStruct,
                               final EvidenceTypeVersionDef evidenceTypeVersionDefinition)
    throws AppException, InformationalException {

    // Optional parents are added before mandatory ones, and parent types with no succession ID in
    // the XML are skipped.
    final EIEvidenceKeyList parents = new EIEvidenceKeyList();
    for (final OptionalParent optionalParent :evidenceTypeVersionDefinition.listOptionalParents()) {
      final String parentSuccessionID = DynamicEvidenceDataWrapper.getParentSuccessionIdFromXml(dataStruct.data, optionalParent.getEvidenceTypeCodeAsString());
      final EIEvidenceKey parent = getParent(dataStruct, parentSuccessionID);
      if (parent != null) {
        parents.dtls.add(parent);
      }
    }
    for (final MandatoryParent mandatoryParent : evidenceTypeVersionDefinition.listMandatoryParents()) {
      final String parentSuccessionID = DynamicEvidenceDataWrapper.getParentSuccessionIdFromXml(dataStruct.data, mandatoryParent.getEvidenceTypeCodeAsString());
      final EIEvidenceKey parent = getParent(dataStruct, parentSuccessionID);
      if (parent != null) {
        parents.dtls.add(parent);
      }
    }
    return parents;
  }

  /**
   * getParent - Method to get the parent evidence key from the succession ID
   *
   * @param dataStruct - The data struct for the child evidence
   * @param parentSuccessionID - The succession ID of the parent
   * @return EIEvidenceKey - The parent evidence key
   */
  EIEvidenceKey getParent(final DynamicEvidenceData dataStruct, final String parentSuccessionID)
    throws AppException, InformationalException {

    // A null or empty succession ID yields null; a non-numeric one throws NumberFormatException
    // from Long.valueOf.
    if (parentSuccessionID != null && !parentSuccessionID.isEmpty()) {
      final SuccessionID successionIDKey = new SuccessionID();
      successionIDKey.successionID = Long.valueOf(parentSuccessionID);
      final EvidenceDescriptorDtlsList parentSuccessionList =
        EvidenceDescriptorFactory.newInstance()
          .searchBySuccessionID(successionIDKey);

      if (parentSuccessionList.dtls.size() > 0) {
        // The first descriptor in the succession supplies the parent's ID and type.
        final EvidenceDescriptorDtls parentEvidenceDescriptor = parentSuccessionList.dtls.get(0);
        final EIEvidenceKey parentKey = new EIEvidenceKey();
        parentKey.evidenceID = parentEvidenceDescriptor.relatedID;
        parentKey.evidenceType = parentEvidenceDescriptor.evidenceType;
        return parentKey;
      }
    }
    return null;
  }

  /**
   * removeIncomingEvidenceParentRelationships - Method to remove parent relationships
   * when we are moving the incoming evidence to a new Case.
   *
   * dataStruct - incoming evidence from the DB (original case)
   */
  void removeIncomingEvidenceParentRelationships(final DynamicEvidenceData dataStruct)
    throws AppException, InformationalException {

    // The child is identified by the descriptor's related ID and type, not by the struct's
    // evidence ID.
    final EIEvidenceKey childKey = new EIEvidenceKey();
    childKey.evidenceID = dataStruct.descriptor.relatedID;
    childKey.evidenceType = dataStruct.descriptor.evidenceType;

    EvidenceRelationship evidenceRelationshipObj = EvidenceRelationshipFactory.newInstance();

    final ParentList parentList = evidenceRelationshipObj.getParentKeyList(childKey);

    // Every parent relationship of the child is removed, one per parent key.
    for (final ParentKey parentKey : parentList.list.dtls) {
      final EvidenceRelationshipParentChildKey key = new EvidenceRelationshipParentChildKey();
      key.childID = childKey.evidenceID;
      key.parentID = parentKey.parentID;
      evidenceRelationshipObj.removeEvidenceRelationship(key);
    }
  }

  /**
   * createIncomingEvidenceParentRelationships - Method for creating relationships between new parent cases
   * and the incoming evidence.  This will be used when the incoming evidence has been created in a new Case.
   *
   * @param dataStruct - The data struct for the incoming evidence in the new case.
   * @param evidenceTypeVersionDefinition - The ETV of the evidence being created.
   */
  void createIncomingEvidenceParentRelationships(final DynamicEvidenceData dataStruct,
                                                 final EvidenceTypeVersionDef evidenceTypeVersionDefinition)
    throws AppException, InformationalException {

    // Optional parent types are processed first, then mandatory ones, each creating at most one
    // link.
    for (final OptionalParent optionalParent :evidenceTypeVersionDefinition.listOptionalParents()) {
      final String parentSuccessionID = DynamicEvidenceDataWrapper.getParentSuccessionIdFromXml(dataStruct.data, optionalParent.getEvidenceTypeCodeAsString());
      createIcomingEvidenceRelationships(dataStruct, parentSuccessionID);
    }
    for (final MandatoryParent mandatoryParent : evidenceTypeVersionDefinition.listMandatoryParents()) {
      final String parentSuccessionID = DynamicEvidenceDataWrapper.getParentSuccessionIdFromXml(dataStruct.data, mandatoryParent.getEvidenceTypeCodeAsString());
      createIcomingEvidenceRelationships(dataStruct, parentSuccessionID);
    }
  }


  /**
   * createIcomingEvidenceRelationships - Method for creating the relationship between a new parent
   * and the incoming evidence.  This will be used when the incoming evidence has been created in a new Case.
   *
   * @param dataStruct - The data struct for the incoming evidence in the new case.
   * @param parentSuccessionID - The parents succession ID.
   */
  void createIcomingEvidenceRelationships(final DynamicEvidenceData dataStruct, final String parentSuccessionID)
    throws AppException, InformationalException {

    // Nothing is linked when the succession ID is null or empty, or when the succession has no
    // descriptors.
    if (parentSuccessionID != null && !parentSuccessionID.isEmpty()) {
      final SuccessionID successionIDKey = new SuccessionID();
      successionIDKey.successionID = Long.valueOf(parentSuccessionID);
      final EvidenceDescriptorDtlsList parentSuccessionList =
        EvidenceDescriptorFactory.newInstance()
          .searchBySuccessionID(successionIDKey);

      if (parentSuccessionList.dtls.size() > 0) {
        final EvidenceDescriptorDtls parentEvidenceDescriptor = parentSuccessionList.dtls.get(0);
        final EIEvidenceKey newKey = new EIEvidenceKey();
        newKey.evidenceID = dataStruct.descriptor.relatedID;
        newKey.evidenceType = dataStruct.descriptor.evidenceType;

        final EIEvidenceKey parentKey = new EIEvidenceKey();
        parentKey.evidenceID = parentEvidenceDescriptor.relatedID;
        parentKey.evidenceType = parentEvidenceDescriptor.evidenceType;
        // The link uses the first descriptor of the parent's succession and the struct's
        // descriptor for the child.
        EvidenceRelationshipFactory.newInstance().createBusinessObjectLink(newKey, parentKey);
      }
    }
  }

  /**
   * read to populate user interface wizard from data store
   */
  @Override
  public DynamicEvidenceData readEvidenceForIncomingModify(final WizardKey key)
      throws AppException, InformationalException {

    // The wizard store holds the incoming and existing descriptor IDs and the chosen modify type.
    final IncomingModifyWizardStoreDetails store = (IncomingModifyWizardStoreDetails) new WizardPersistentState().read(key.wizardStateID);

    final EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();
    evidenceDescriptorKey.evidenceDescriptorID = store.incomingEvidenceDescriptorID;
    final EvidenceDescriptorDtls incomingEvidenceDescriptorDtls = EvidenceDescriptorFactory.newInstance().read(evidenceDescriptorKey);

    // The same key object is reused for the second read after the first completes.
    evidenceDescriptorKey.evidenceDescriptorID = store.existingEvidenceDescriptorID;
    final EvidenceDescriptorDtls existingEvidenceDescriptor = EvidenceDescriptorFactory.newInstance().read(evidenceDescriptorKey);

    DynamicEvidenceData data = null;

    // For UPDATEWITHINCOMING the form shows the incoming data under the existing descriptor, with
    // the incoming received date and the effective date from the store.
    if( AESINCOMINGMODIFYTYPE.UPDATEWITHINCOMING.equals(store.type) ) {
      // read incoming evidence
      final EvidenceCaseKey caseEvidenceKey = new EvidenceCaseKey();
      caseEvidenceKey.caseIDKey.caseID = incomingEvidenceDescriptorDtls.caseID;
      caseEvidenceKey.evidenceKey.evidenceID = incomingEvidenceDescriptorDtls.relatedID;
      caseEvidenceKey.evidenceKey.evType = incomingEvidenceDescriptorDtls.evidenceType;
      data = readEvidence(caseEvidenceKey);

      // Populate accurate descriptor and other related details
      data.descriptor.assign( existingEvidenceDescriptor );
      data.descriptor.receivedDate = incomingEvidenceDescriptorDtls.receivedDate;
      data.descriptor.effectiveFrom =
          incomingEvidenceUtil.getModifyEvidenceEffectiveDate(store);


    }
    else if( AESINCOMINGMODIFYTYPE.RETAINEXISTING.equals(store.type) ) {
      final EvidenceCaseKey caseEvidenceKey = new EvidenceCaseKey();
      caseEvidenceKey.caseIDKey.caseID = existingEvidenceDescriptor.caseID;
      caseEvidenceKey.evidenceKey.evidenceID = existingEvidenceDescriptor.relatedID;
      caseEvidenceKey.evidenceKey.evType = existingEvidenceDescriptor.evidenceType;
      data = readEvidence(caseEvidenceKey);
      data.descriptor.effectiveFrom =
          incomingEvidenceUtil.getModifyEvidenceEffectiveDate(store);

    }

    return data;
  }

  @Override
  public void incomingModify(final WizardKey wizardKey, final DynamicEvidenceData dataStruct, final DynEvdModifyDetails modDtls)
      throws AppException, InformationalException {
    // Both descriptors are read from the IDs in the wizard store.
    final IncomingModifyWizardStoreDetails store = (IncomingModifyWizardStoreDetails) new WizardPersistentState().read(wizardKey.wizardStateID);
    final EvidenceDescriptorDtls existingEvidenceDescriptorDtls = incomingEvidenceUtil.readEvidenceDescriptorDtls(store.existingEvidenceDescriptorID);
    final EvidenceDescriptorDtls incomingEvidenceDescriptorDtls = incomingEvidenceUtil.readEvidenceDescriptorDtls(store.incomingEvidenceDescriptorID);

    // Set Logical effective date.
    final Date effectiveDateUsed = DateUtil.getISODate(modDtls.effectiveDateUsed);
    // The earliest start date is computed before any record is changed, so it reflects the stored
    // successions.
    final Date earliestDate = getEarliestStartDate(dataStruct, existingEvidenceDescriptorDtls, incomingEvidenceDescriptorDtls );
    final EvidenceTypeKey evidenceTypeKey = new EvidenceTypeKey();
    evidenceTypeKey.evidenceType = existingEvidenceDescriptorDtls.evidenceType;
    // The service is chosen by the existing record's type and the page's effective date.
    final EvidenceServiceInterface evidenceServiceInterface =
        EvidenceGenericSLFactory.instance(evidenceTypeKey,
                                            effectiveDateUsed);

    // The page values are captured here because dataStruct.descriptor is overwritten for each
    // target record below.
    final Date effectiveFrom = dataStruct.descriptor.effectiveFrom;
    final String changeReason = dataStruct.descriptor.changeReason;
    final Date recievedDate = dataStruct.descriptor.receivedDate;

    // The effective date change is validated only when it differs from the existing record's date.
    if( !existingEvidenceDescriptorDtls.effectiveFrom.equals(effectiveFrom) ) {
      // Validate that the effective date change is allowed
      incomingEvidenceUtil.validateEffectiveDateChange(
          existingEvidenceDescriptorDtls.evidenceDescriptorID,
          effectiveFrom );
    }

    // Let's first do data integrity checks
    validateRecordLevelDataIntegrity(existingEvidenceDescriptorDtls, incomingEvidenceDescriptorDtls);

    // copy the incoming over to the existing.
    dataStruct.descriptor.evidenceType = incomingEvidenceDescriptorDtls.evidenceType;
    // We want to read in the list of evidence for multi case use
    EvidenceDescriptorDtlsList multiOperationEvidenceDescriptors = readMultiOperationDescriptors(dataStruct, modDtls);
    // Address handling is decided once, from the version for the incoming type and the page's
    // date.
    boolean isAddress = isAddress(dataStruct, modDtls);


    if( AESINCOMINGMODIFYTYPE.UPDATEWITHINCOMING.equals(store.type) ) {
      final EvidenceDescriptorDtlsList targetEvidenceDescriptorDtlsList = new EvidenceDescriptorDtlsList();
      // The existing record is first, so index 0 of every list built in the loops refers to it.
      targetEvidenceDescriptorDtlsList.dtls.add(existingEvidenceDescriptorDtls);
      // Adds in any multicase evidence as well
      targetEvidenceDescriptorDtlsList.dtls.addAll(multiOperationEvidenceDescriptors.dtls);
        EvidenceDescriptorDtlsList updateTargetEvidenceDescriptorDtlsList = new EvidenceDescriptorDtlsList();
        for (final EvidenceDescriptorDtls targetEvidenceDescriptorDtls : targetEvidenceDescriptorDtlsList.dtls) {
          // Set the descriptor data with the record information for the evidence being modified
          dataStruct.descriptor.assign(targetEvidenceDescriptorDtls);
          dataStruct.descriptor.effectiveFrom = effectiveFrom;
          dataStruct.descriptor.changeReason = changeReason;
          dataStruct.descriptor.receivedDate = recievedDate;
          // re-assign case ID and evidence ID into dataStruct (used by wrapper)
          dataStruct.caseIDKey.caseID = targetEvidenceDescriptorDtls.caseID;
          dataStruct.evidenceId = targetEvidenceDescriptorDtls.relatedID;
          // read in the evidence object being modified.
          final EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();
          evidenceCaseKey.caseIDKey.caseID = targetEvidenceDescriptorDtls.caseID;
          evidenceCaseKey.evidenceKey.evidenceID = targetEvidenceDescriptorDtls.relatedID;
          evidenceCaseKey.evidenceKey.evType = targetEvidenceDescriptorDtls.evidenceType;
          final ReadEvidenceDetails readDetails = evidenceServiceInterface.readEvidence(evidenceCaseKey);

          // Need to get the new address version number
          if (isAddress) {
            // The stored address attribute holds an address ID; its current version number is
            // written into the XML for this target.
            DynamicEvidenceDataAttributeDetails addressAttribute = readDetails.dtls.getAttribute("address");
            long addressID = Long.valueOf(addressAttribute.getValue());
            AddressKey addressKey = new AddressKey();
            addressKey.addressID = addressID;
            int versionNo = AddressFactory.newInstance().read(addressKey).versionNo;
            // dataStruct.data is replaced on every iteration, so each target's rewrite starts from
            // the previous target's output.
            dataStruct.data = transformModifyAddressEvidenceData(dataStruct.data, targetEvidenceDescriptorDtls, versionNo);
          }
          // Using the data from the dynamicevidencedata object this will convert it into a genericsl object..
          final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper(effectiveDateUsed);
          final GenericSLDataDetails genericDtls = wrapper.setDataAndParticipants(dataStruct, readDetails.dtls);

          genericDtls.getData().setID(dataStruct.evidenceId);
          // The version number comes from the stored record just read, not from the page.
          genericDtls.getData().setVersionNo(readDetails.dtls.getVersionNo());
          genericDtls.setCaseIdKey(targetEvidenceDescriptorDtls.caseID);

          ReturnEvidenceDetails currModifyResult = new ReturnEvidenceDetails();
          // Run the modify patterns for that evidence type

          evidenceServiceInterface.applyAllModifyPatterns(genericDtls, currModifyResult);

          // Create a new descriptor carrying the updated details
          EvidenceDescriptorDtls newEvidenceDescriptor = new EvidenceDescriptorDtls();
          newEvidenceDescriptor.assign(targetEvidenceDescriptorDtls);
          newEvidenceDescriptor.effectiveFrom = dataStruct.descriptor.effectiveFrom;
          newEvidenceDescriptor.changeReason = dataStruct.descriptor.changeReason;
          newEvidenceDescriptor.receivedDate = dataStruct.descriptor.receivedDate;
          newEvidenceDescriptor.sourceCaseID = incomingEvidenceDescriptorDtls.sourceCaseID;
          // A new version clears the correction set ID before the update; a correction keeps it;
          // with neither flag no update call is made, but the descriptor is still listed.
          if (store.newVersion) {
            // clear the correction set
            newEvidenceDescriptor.correctionSetID = "";
            incomingEvidenceUtil.updateWithIncoming(targetEvidenceDescriptorDtls, newEvidenceDescriptor, genericDtls.getEvidenceData());
          } else if (store.correction) {
            incomingEvidenceUtil.updateWithIncoming(targetEvidenceDescriptorDtls, newEvidenceDescriptor, genericDtls.getEvidenceData());
          }
          updateTargetEvidenceDescriptorDtlsList.dtls.add(newEvidenceDescriptor);
        }

      // Create a link between the incoming and the updated existing evidence.
      incomingEvidenceUtil.linkRecords(incomingEvidenceDescriptorDtls, (EvidenceDescriptorDtls)updateTargetEvidenceDescriptorDtlsList.dtls.get(0));

      // Uses the first updated descriptor, which belongs to the existing record.
      incomingEvidenceUtil.updateVDIEDLink(
          (EvidenceDescriptorDtls)updateTargetEvidenceDescriptorDtlsList.dtls.get(0),
          incomingEvidenceDescriptorDtls);

      // Dismiss the Incoming Evidence
     final EvidenceDescriptorKey incomingEvidenceDescriptorKey = new EvidenceDescriptorKey();
      incomingEvidenceDescriptorKey.evidenceDescriptorID =
          store.incomingEvidenceDescriptorID;
      // The incoming record is dismissed after the link is made.
      IncomingEvidenceFactory.newInstance().dismiss(incomingEvidenceDescriptorKey);
    }
    else if( AESINCOMINGMODIFYTYPE.RETAINEXISTING.equals(store.type) ) {
      final EvidenceDescriptorDtlsList targetEvidenceDescriptorDtlsList = new EvidenceDescriptorDtlsList();
      targetEvidenceDescriptorDtlsList.dtls.add(existingEvidenceDescriptorDtls);
      // Adds in any multicase evidence as well
      targetEvidenceDescriptorDtlsList.dtls.addAll(multiOperationEvidenceDescriptors.dtls);
      // here we will first call RetainEdit for each member operation but not persist the result until all processing done
      final List<GenericSLDataDetails> updateList = new ArrayList<>();

      // Keeps the target descriptors as they were, in the same order as updateList, for the retain
      // calls below.
      final EvidenceDescriptorDtlsList updateTargetEvidenceDescriptorDtlsList = new EvidenceDescriptorDtlsList();
      for (final EvidenceDescriptorDtls targetEvidenceDescriptorDtls : targetEvidenceDescriptorDtlsList.dtls) {
        dataStruct.descriptor.assign( targetEvidenceDescriptorDtls );
        // use the newly created effective date
        dataStruct.descriptor.effectiveFrom = effectiveFrom;
        dataStruct.descriptor.changeReason = changeReason;
        dataStruct.descriptor.receivedDate = recievedDate;
        // re-assigned case ID and evidence ID into dataStruct (used by wrapper)
        dataStruct.caseIDKey.caseID = targetEvidenceDescriptorDtls.caseID;
        dataStruct.evidenceId = targetEvidenceDescriptorDtls.relatedID;

        final EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();
        evidenceCaseKey.caseIDKey.caseID = targetEvidenceDescriptorDtls.caseID;
        evidenceCaseKey.evidenceKey.evidenceID = targetEvidenceDescriptorDtls.relatedID;
        evidenceCaseKey.evidenceKey.evType = targetEvidenceDescriptorDtls.evidenceType;
        final ReadEvidenceDetails readDetails =
          evidenceServiceInterface.readEvidence(evidenceCaseKey);
        if (isAddress) {
          DynamicEvidenceDataAttributeDetails addressAttribute = readDetails.dtls.getAttribute("address");
          long addressID = Long.valueOf(addressAttribute.getValue());
          AddressKey addressKey = new AddressKey();
          addressKey.addressID = addressID;
          int versionNo = AddressFactory.newInstance().read(addressKey).versionNo;
          // As in the update branch, each target's address rewrite starts from the data left by
          // the previous target.
          dataStruct.data = transformModifyAddressEvidenceData(dataStruct.data, targetEvidenceDescriptorDtls, versionNo);
        }

        final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper(effectiveDateUsed);

        // Align both successions with the earliest start date.

        if (!earliestDate.isZero()) {
            // Both successions are moved back to the earliest start date; this runs on every
            // iteration, and a zero earliest date skips it.
            updateSuccessionSetWithEarliestStartDate(earliestDate, incomingEvidenceDescriptorDtls, store.correction);
            updateSuccessionSetWithEarliestStartDate(earliestDate, existingEvidenceDescriptorDtls, store.correction);
        }
        // The stored version number is written to the struct before wrapping.
        dataStruct.versionNo =readDetails.dtls.getVersionNo();
        final GenericSLDataDetails genericDtls =
            wrapper.setDataAndParticipants(dataStruct, readDetails.dtls);

        genericDtls.getData().setID(dataStruct.evidenceId);
        genericDtls.getData().setVersionNo(dataStruct.versionNo);
        genericDtls.setCaseIdKey( targetEvidenceDescriptorDtls.caseID );

        if (!earliestDate.isZero()) {

            // Set the business start date attribute to the earliest date
            String startDateAttribute = "";
            DynamicEvidenceDatastore datastoreObj = DynamicEvidenceDatastoreFactory.newDatastoreInstance();
            DynamicEvidenceDataDetails evidenceObj = datastoreObj.readEvidence(incomingEvidenceDescriptorDtls.relatedID);
            EIEvidenceKey evKey = new EIEvidenceKey();
            evKey.evidenceID = incomingEvidenceDescriptorDtls.relatedID;
            evKey.evidenceType = incomingEvidenceDescriptorDtls.evidenceType;
            EvidenceTypeVersionDef evidenceTypeVersionDefinition = evidenceObj.getEvidenceTypeVersionDefinition();
            if (evidenceTypeVersionDefinition.getBusinessStartDateAttributeGen() != null) {
                startDateAttribute = evidenceTypeVersionDefinition.getBusinessStartDateAttributeGen().getName();
            }
            if (startDateAttribute != null && !startDateAttribute.equals("")) {
                // When the earliest date is set, the business start date attribute is given that
                // date in yyyyMMdd form unless it already holds it.
                if (!genericDtls.getData().getAttribute(startDateAttribute).getValue().equals(Locale.getFormattedDate(earliestDate, "yyyyMMdd"))) {
                    genericDtls.getData().getAttribute(startDateAttribute).setValue(Locale.getFormattedDate(earliestDate, "yyyyMMdd"));
                }
            }
        }
        ReturnEvidenceDetails currModifyResult = new ReturnEvidenceDetails();
        // Run the modify patterns for that evidence type
        evidenceServiceInterface.applyAllModifyPatterns(genericDtls, currModifyResult);

        // Every target after the first is persisted here; the first one waits for the
        // retain-existing call below.
        if ( !updateList.isEmpty() ) {
          evidenceMaintenanceHelper.modifyEvidence(genericDtls.getData(), targetEvidenceDescriptorDtls);
        }
        // now for each modify we save the processing result
        updateList.add(genericDtls);

        updateTargetEvidenceDescriptorDtlsList.dtls.add(targetEvidenceDescriptorDtls);
      }

      // Update effective from on the existing descriptor
      final EvidenceTypeVersionDef evidenceTypeVersionDef = evidenceServiceInterface.getEvidenceTypeVersion();
      // The captured effective date is set on the existing descriptor object.
      existingEvidenceDescriptorDtls.effectiveFrom = effectiveFrom;
      // A new version or a correction validates the timeline first, then passes the first target's
      // data and descriptor with the parents read from the XML; with neither flag nothing is
      // persisted for the first target.
      if( store.newVersion ) {
        incomingEvidenceUtil.validateRetainExistingNewVersionTimelineIntegrity(
            store.existingEvidenceDescriptorID,
            store.incomingEvidenceDescriptorID,
            effectiveFrom );
          evidenceMaintenanceHelper.retainExistingEvidenceNewVersion(updateList.get(0)
                                                                               .getData(),
                                                                     incomingEvidenceDescriptorDtls,
                                                                     getParents(dataStruct,
                                                                                evidenceTypeVersionDef),
                                                                     updateTargetEvidenceDescriptorDtlsList.dtls.get(0));
      }
      else if( store.correction ) {
        incomingEvidenceUtil.validateRetainExistingCorrectionTimelineIntegrity(
            store.existingEvidenceDescriptorID,
            store.incomingEvidenceDescriptorID,
            effectiveFrom );
          evidenceMaintenanceHelper.retainExistingEvidenceCorrection(updateList.get(0).getData(),
                                                                     incomingEvidenceDescriptorDtls,
                                                                     getParents(dataStruct,
                                                                                evidenceTypeVersionDef),
                                                                     updateTargetEvidenceDescriptorDtlsList.dtls.get(0));
      }
    }
    // Runs for every modify type, then the wizard state is removed and collected informationals
    // are raised.
    incomingEvidenceUtil.checkIncomingBusinessObjectAndRemoveIfNeeded(incomingEvidenceDescriptorDtls.successionID);
    new WizardPersistentState().remove(wizardKey.wizardStateID);
    MultiFailOperation.checkForInformationals();

  }

  /**
   * This method will update the given succession Set with the earliest given start date
   *
   * @param earliestStartDate - the earliest startDate of the two successions.
   * @param evidenceDescriptorDtls - Given evidence Descriptor
   * @param correctionInd - whether the given descriptor itself is skipped
   */
  private void updateSuccessionSetWithEarliestStartDate(final Date earliestStartDate, final EvidenceDescriptorDtls evidenceDescriptorDtls, final boolean correctionInd)
      throws AppException, InformationalException {

    // The evidence interface for the given descriptor's type is used for every record in its
    // succession.
    final EvidenceInterface evidenceInterface = util.getEvidenceInterface(evidenceDescriptorDtls.evidenceType);

    final SuccessionID successionKey = new SuccessionID();
    successionKey.successionID =
      evidenceDescriptorDtls.successionID;

    final EvidenceDescriptorDtlsList evidenceDescriptorDtlsList =
      EvidenceDescriptorFactory.newInstance()
        .searchBySuccessionID(successionKey);

    for (final EvidenceDescriptorDtls evidenceDescriptor :
      evidenceDescriptorDtlsList.dtls.items()) {

      // In correction mode the given descriptor itself is skipped; every other record in the
      // succession is processed.
      boolean res = correctionInd &&
                        evidenceDescriptor.evidenceDescriptorID ==
                          evidenceDescriptorDtls.evidenceDescriptorID;

      if (!res) {

        EIEvidenceKey evidenceKey = new EIEvidenceKey();
        evidenceKey.evidenceID = evidenceDescriptor.relatedID;
        evidenceKey.evidenceType = evidenceDescriptor.evidenceType;

        final Object evObject = util.getEvidenceObject(evidenceKey.evidenceType, evidenceKey.evidenceID);
        Date startDate = evidenceInterface.getStartDate(evidenceKey);
        // Start dates move only earlier: a record whose start is later than the earliest date is
        // set to it and modified, and one already earlier is left alone.
        if (!earliestStartDate.equals(startDate)) {
          if (earliestStartDate.before(startDate)) {
            evidenceInterface.setStartDate(evObject, earliestStartDate);
            evidenceInterface.modifyEvidence(evidenceKey, evObject);
          }
        }
      }
    }
  }

  /**
   * GetEarliestStartDate - Method to get the earliest business start date for existing and incoming evidence
   *
   * @param dataStruct - The data struct from which the entered start date should be retrieved.
   * @param existingEvidenceDescriptorDtls - The evidence descriptor of the existing evidence
   * @param incomingEvidenceDescriptorDtls - The evidence descriptor for the incoming evidence
   * @return Date - The earliest date
   */
  private Date getEarliestStartDate(final DynamicEvidenceData dataStruct, final EvidenceDescriptorDtls existingEvidenceDescriptorDtls, final EvidenceDescriptorDtls incomingEvidenceDescriptorDtls)
    throws AppException, InformationalException {

    // The incoming type's interface reads start dates for both the incoming and the existing
    // succession.
    final EvidenceInterface evidenceInterface = util.getEvidenceInterface(incomingEvidenceDescriptorDtls.evidenceType);

    SuccessionID incomingSuccessionID = new SuccessionID();
    incomingSuccessionID.successionID = incomingEvidenceDescriptorDtls.successionID;
    EvidenceDescriptorDtlsList incomingEvidenceDescriptorDtlsList = EvidenceDescriptorFactory.newInstance()
      .searchBySuccessionID(incomingSuccessionID);

    Date earliestIncomingStartDate = new Date();
    // Keeps the smallest non-zero start date across the incoming succession; null or zero start
    // dates are ignored, and a zero running value counts as unset.
    for (final EvidenceDescriptorDtls evidenceDescriptor :
      incomingEvidenceDescriptorDtlsList.dtls.items()) {
      EIEvidenceKey evidenceKey = new EIEvidenceKey();
      evidenceKey.evidenceID = evidenceDescriptor.relatedID;
      evidenceKey.evidenceType = evidenceDescriptor.evidenceType;
      final Date startDate = evidenceInterface.getStartDate(evidenceKey);

      if( startDate != null && !startDate.isZero() ) {
        if( earliestIncomingStartDate.isZero()
            || startDate.before( earliestIncomingStartDate ) ) {
          earliestIncomingStartDate = startDate;
        }
      }
    }

    SuccessionID existingSuccessionID = new SuccessionID();
    existingSuccessionID.successionID = existingEvidenceDescriptorDtls.successionID;
    EvidenceDescriptorDtlsList existingEvidenceDescriptorDtlsList = EvidenceDescriptorFactory.newInstance()
      .searchBySuccessionID(existingSuccessionID);

    Date earliestExistingStartDate = new Date();
    Date startDate;
    // Same scan for the existing succession.
    for (final EvidenceDescriptorDtls evidenceDescriptor :
      existingEvidenceDescriptorDtlsList.dtls.items()) {
      EIEvidenceKey evidenceKey = new EIEvidenceKey();
      evidenceKey.evidenceID = evidenceDescriptor.relatedID;
      evidenceKey.evidenceType = evidenceDescriptor.evidenceType;
      startDate = evidenceInterface.getStartDate(evidenceKey);

      if( startDate != null && !startDate.isZero() ) {
        if( earliestExistingStartDate.isZero()
            || startDate.before( earliestExistingStartDate ) ) {
          earliestExistingStartDate = startDate;
        }
      }
    }

    // Check if the start date has been entered on the last page
    Date enteredStartDate = new Date();
    // The date entered on the page is looked for only when both successions have a non-zero
    // earliest start date.
    if(!earliestExistingStartDate.isZero() && !earliestIncomingStartDate.isZero()){
  String startDateAttribute = "";
  DynamicEvidenceDatastore datastoreObj = DynamicEvidenceDatastoreFactory.newDatastoreInstance();
  DynamicEvidenceDataDetails evidenceObj = datastoreObj.readEvidence(incomingEvidenceDescriptorDtls.relatedID);
  EIEvidenceKey evKey = new EIEvidenceKey();
  evKey.evidenceID = incomingEvidenceDescriptorDtls.relatedID;
  evKey.evidenceType = incomingEvidenceDescriptorDtls.evidenceType;
  EvidenceTypeVersionDef evidenceTypeVersionDefinition = evidenceObj.getEvidenceTypeVersionDefinition();
  if (evidenceTypeVersionDefinition.getBusinessStartDateAttributeGen() != null) {
    startDateAttribute = evidenceTypeVersionDefinition.getBusinessStartDateAttributeGen().getName();
  }
  String enteredStartDateString = "";
  if (startDateAttribute != null && !startDateAttribute.equals("")) {
    DynamicEvidenceDataAttributeDetails dateAttribute = (DynamicEvidenceDataAttributeDetails)evidenceObj.getAttribute(startDateAttribute);
    org.w3c.dom.Element xmlData = DataWrapperXMLUtils.parseXMLString(dataStruct.data);
    // Direct children of the submitted XML root are searched by the start date attribute's name;
    // when several match, the last one wins.
    for (int i=0;i<xmlData.getChildNodes().getLength();i++) {
      Node child = xmlData.getChildNodes().item(i);
      if (child.getNodeName().equals(dateAttribute.getName())) {
        enteredStartDateString = child.getTextContent();
      }
    }
  }
    if (!enteredStartDateString.equals("")) {
      enteredStartDate = Date.getDate(enteredStartDateString);
    }
   }

    // The sorted set orders the three candidate dates and first() returns the smallest; equal
    // dates collapse into one entry. incomingModify skips alignment when the result is zero.
    SortedSet<Date> dates = new TreeSet<Date>();
    dates.add(earliestIncomingStartDate);
    dates.add(earliestExistingStartDate);
    dates.add(enteredStartDate);
    Date earliestDate = dates.first();
    return earliestDate;
  }

  /**
   * ReadMultiOperationDescriptors - Method to read up the list of descriptors
   * that are being operated on as part of the full operation
   *
   * @param dataStruct - The data struct from which the evidence info can be retrieved.
   * @param modDtls - the modify details
   * @return EvidenceDescriptorDtlsList - the evidence descriptors list
   */
  EvidenceDescriptorDtlsList
    readMultiOperationDescriptors( final DynamicEvidenceData dataStruct,
                                   final DynEvdModifyDetails modDtls)
      throws AppException, InformationalException {

    EvidenceDescriptorDtlsList list = new EvidenceDescriptorDtlsList();

    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      new MetadataUtil().getMetadataVersion(dataStruct.descriptor.evidenceType,
                                            DateUtil.getISODate(modDtls.effectiveDateUsed));

    // Extra descriptors are read only when the version for the page's date enables multi-member
    // operation.
    boolean multiParticipantEvidenceInd = evidenceTypeVersionDef.isMultiCaseMemberOperationEnabled();

    if( multiParticipantEvidenceInd ) {
      // Same "descriptorID|versionNo" tab list as in modifyEvidence; only the descriptor ID is
      // used here.
      final StringList evidenceList = StringUtil.tabText2StringList(dataStruct.multiOperationEvidenceListOpt.multiSelectStr);

      final EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();
      for (final String listItem : evidenceList) {
        final StringList evidenceIDAndVersionNoList =
            StringUtil.delimitedText2StringList(listItem, '|');
        evidenceDescriptorKey.evidenceDescriptorID = Long.parseLong(evidenceIDAndVersionNoList.item(0));
        final EvidenceDescriptorDtls evidenceDescriptorDtls =
            EvidenceDescriptorFactory.newInstance().read(evidenceDescriptorKey);
        list.dtls.add(evidenceDescriptorDtls);
      }
    }
    // Empty when the feature is off or no extra records are listed.
    return list;
  }

  /**
   * Method to determine if the evidence being processed is an address.
   *
   * @param dataStruct - The data struct from which the evidence info can be retrieved.
   * @param modDtls - the modify details
   * @return boolean - Indicates whether the evidence is for an address.
   */
  boolean isAddress( final DynamicEvidenceData dataStruct,
                     final DynEvdModifyDetails modDtls)
      throws AppException, InformationalException {
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      new MetadataUtil().getMetadataVersion(dataStruct.descriptor.evidenceType,
                                            DateUtil.getISODate(modDtls.effectiveDateUsed));
    // Any address attribute on the version marks the evidence as address evidence.
    final boolean addressEvidenceInd = !evidenceTypeVersionDef.getAddressAttributes().isEmpty();
    return addressEvidenceInd;
  }

  /**
   * validateRecordLevelDataIntegrity - Checks record level data integrity between
   * the existing and the incoming evidence.
   *
   * @param existingEvidenceDescriptorDtls - The details of the existing evidence record
   * @param incomingEvidenceDescriptorDtls - The details of the incoming evidence record
   */
  private void validateRecordLevelDataIntegrity(
    final EvidenceDescriptorDtls existingEvidenceDescriptorDtls,
    final EvidenceDescriptorDtls incomingEvidenceDescriptorDtls) throws AppException, InformationalException {

    // Only the descriptor IDs are passed to the check, incoming first and existing second.
    final EvidenceDescriptorKey incoming = new EvidenceDescriptorKey();
    incoming.evidenceDescriptorID = incomingEvidenceDescriptorDtls.evidenceDescriptorID;
    final EvidenceDescriptorKey existing = new EvidenceDescriptorKey();
    existing.evidenceDescriptorID = existingEvidenceDescriptorDtls.evidenceDescriptorID;

    new AESDataIntegrityCheck().validateRecordLevelDataIntegrity(incoming, existing);
  }

}
