/*
 * Implements the evidence-type contract for dynamic evidence, where types are driven by stored
 * definitions rather than fixed classes. It returns fixed page names, and it lists, links,
 * modifies and removes the links that tie evidence type definitions to admin integrated cases,
 * products and PDC types. Listing methods take link records from the injected DynamicEvidenceUtil
 * and keep a link only when its definition has an active version. Case-level methods resolve a
 * case in a fixed order (product, then admin integrated case, then PDC type, then other fallbacks)
 * and use the first match. The propagation methods copy attribute values from a source evidence
 * record onto a target DynamicEvidenceDataDetails, either by equal names and compatible domains or
 * through a configured EvidenceMapping, creating case participant roles for related-participant
 * attributes.
 */
package norvora.evidence.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ProductDeliveryFactory;
import norvora.core.intf.AdminIntegratedCase;
import norvora.core.intf.CaseHeader;
import norvora.core.intf.ProductDelivery;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseIDAndParticipantIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtlsList;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDStatusKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetailsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndRecStatusKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceSearchKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceLinkAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceSearchKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.ProdIDRecStatusAndApprovTypeKey;
import norvora.core.sl.infrastructure.entity.struct.ProductEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.ProductEvidenceSearchKey;
import norvora.core.sl.infrastructure.entity.struct.ProductIDEvidenceTypeAndRecStatusKey;
import norvora.core.sl.infrastructure.entity.struct.ProductName;
import norvora.core.sl.infrastructure.entity.struct.TemporalEvidenceApprovalCheckDtlsList;
import norvora.core.sl.infrastructure.impl.EvidenceMapping;
import norvora.core.sl.infrastructure.impl.StandardEvidenceCallOuts;
import norvora.core.sl.infrastructure.struct.AttributeCTValueMappingDetails;
import norvora.core.sl.infrastructure.struct.EvidenceAttributeMappingDetails;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EvidenceMappingDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.sl.infrastructure.struct.ICEvidenceLinkAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.ListEvidenceAttributeMappingDetails;
import norvora.core.sl.infrastructure.struct.ProductEvidenceLinkAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.ProductNameList;
import norvora.core.sl.struct.SharedEvidenceTypeDetailsList;
import norvora.core.sl.struct.SharingPartyDetails;
import norvora.core.sl.struct.SharingPartyDetailsList;
import norvora.core.sl.struct.SharingPartyKey;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CaseTypeICTypeAndStartDate;
import norvora.core.struct.IntegratedCaseTypeStruct;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductDtlsList;
import norvora.core.struct.ProductIDDetails;
import norvora.core.struct.ProductKey;
import norvora.core.struct.ProductKeyList;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeAdmin;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeAdminFactory;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.PDCEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.PDCEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.fact.PDCEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.type.impl.CodeTableItemWrapper;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceCallOutsImpl;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.pdc.entity.struct.PDCTypeKeyList;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Dynamic evidence implementation of {@link EvidenceTypeNature}.
 */
@Singleton
public class DynamicEvidenceTypeImpl implements EvidenceTypeNature {

  /**
   * Generic Evidence helper class
   */
  @Inject
  DynamicEvidenceUtil deUtil = new DynamicEvidenceUtil();

  @Inject
  protected ProductEvidenceTypeDefLinkDAO productEvidenceTypeDefLinkDAO;

  /**
   * Used to find the version of a definition that is active on a date, or any active version at
   * all; listing methods use it to decide which links to keep, and read-only checks use it for the
   * read-only flag.
   */
  @Inject
  protected EvidenceTypeVersionDefDAO evidenceTypeVersionDAO;

  /**
   * Reads definitions by type code for descriptions and lists active definitions not yet linked to
   * a case configuration.
   */
  @Inject
  protected EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  protected PDCEvidenceTypeDefLinkDAO pdcEvidenceTypeDefLinkDAO;

  /**
   * Provide access to the interface for interacting with generic evidence.
   */
  @Inject
  protected EvidenceType evidenceType;

  /**
   * Evidence mapping implementation. It is injected optionally, so it may be
   * null when no mapping implementation is configured.
   */
  @Inject(optional = true)
  EvidenceMapping evidenceMapping;

  // -- Page names used to resolve dynamic evidence pages.
  private static final String stResolveDynEvdCreateEvidencePage =
    "Evidence_resolveDynEvdCreateEvidencePage";

  /**
   * Business object page name; getBusinessObjectPageName returns it for every dynamic evidence
   * type.
   */
  private static final String stResolveDynEvdViewFromSuccessionId =
    "Evidence_resolveDynEvdViewFromSuccessionId";

  private static final String stResolveDynEvdModifyEvidencePage =
    "Evidence_resolveDynEvdModifyEvidencePage";

  /**
   * View page name; the constant is named for a view page, but the value it holds ends in CHPage.
   */
  private static final String stResolveDynEvdViewEvidencePage =
    "Evidence_resolveDynEvdViewEvidenceCHPage";

  private static final String stResolveDynEvdViewHistoryRecordPage =
    "Evidence_resolveDynEvdViewHistoryRecordPage";

  private static final String stListDynamicEvidenceObjectIssues =
    "Evidence_listDynamicEvidenceObjectIssues";

  private static final String stListDynamicEvidenceObjectVerifications =
    "Evidence_listDynamicEvidenceObjectVerifications";

  // -- Workspace page name for dynamic evidence types.
  private static final String stDynamicEvidenceTypeWorkspace =
    "Evidence_DynamicEvidenceTypeWorkspace";

  /**
   * Last-resort source of evidence type links in listEvidenceTypes(CaseKey), reached only when the
   * case resolves to no product, no admin integrated case and no participant data case.
   */
  @Inject
  private CaseConfigurationEvidenceLinkHelper caseConfigurationEvidenceLinkHelper;

  /**
   * Removal goes through a freshly created admin object, and the link's version number is passed
   * along with its ID, so the caller must supply both values as read with the link.
   */
  @Override
  public void deleteICEvidenceLink(final EvidenceTypeLinkDetails details)
    throws AppException, InformationalException {

    final DynamicEvidenceTypeAdmin etAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();
    etAdmin.removeEivdenceTypeLinkToAdminIC(details.evidenceTypeLinkID,
      details.versionNo);
  }

  /**
   * Same flow as deleteICEvidenceLink, applied to a product link ID and its version number.
   */
  @Override
  public void deleteProductEvidenceLink(final EvidenceTypeLinkDetails key)
    throws AppException, InformationalException {

    final DynamicEvidenceTypeAdmin etAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();
    etAdmin.removeEivdenceTypeLinkToProduct(key.evidenceTypeLinkID,
      key.versionNo);
  }

  /**
   * Every dynamic evidence type shares one create-resolve page, so the same name comes back
   * whatever type is passed; getCreateResolvePageName returns the same constant.
   */
  @Override
  public String getCreatePageName(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    return stResolveDynEvdCreateEvidencePage;
  }

  @Override
  public String getBusinessObjectPageName(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    return stResolveDynEvdViewFromSuccessionId;
  }

  /**
   * Builds the list of evidence types the admin reports as still linkable to the admin integrated
   * case. Each entry carries only the type ID and type code, so link-level fields such as
   * category, sort order and link ID stay at their struct defaults.
   */
  @Override
  public EvidenceTypeLinkDetailsList
    getCurrentActiveEvidenceMetadata(final AdminIntegratedCaseKey key)
      throws AppException, InformationalException {

    final EvidenceTypeLinkDetailsList evidenceTypeLinkDtlsList =
      new EvidenceTypeLinkDetailsList();

    // Retrieve set of evidence types to which we can link
    final DynamicEvidenceTypeAdmin evidenceTypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    // An empty list from the admin yields an empty result list, not an error.
    final List<EvidenceTypeDef> typeDefs =
      evidenceTypeAdmin.getEvidenceTyptesToLinkToIntegratedCase(
        key.adminIntegratedCaseID);

    for (final EvidenceTypeDef typeDef : typeDefs) {

      final EvidenceTypeLinkDetails evidenceTypeLinkDetails =
        new EvidenceTypeLinkDetails();
      evidenceTypeLinkDetails.evidenceTypeID = typeDef.getID();
      evidenceTypeLinkDetails.evidenceTypeCode = typeDef.getEvidenceTypeCode();

      // Push into return array
      evidenceTypeLinkDtlsList.dtlsList.addRef(evidenceTypeLinkDetails);
    }

    return evidenceTypeLinkDtlsList;
  }

  /**
   * Product counterpart of the admin integrated case overload: each linkable definition becomes an
   * entry with only its ID and type code filled in.
   */
  @Override
  public EvidenceTypeLinkDetailsList
    getCurrentActiveEvidenceMetadata(final ProductKey key)
      throws AppException, InformationalException {

    final EvidenceTypeLinkDetailsList evidenceTypeLinkDtlsList =
      new EvidenceTypeLinkDetailsList();

    // Retrieve set of evidence types to which we can link
    final DynamicEvidenceTypeAdmin evidenceTypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();
    final List<EvidenceTypeDef> typeDefs =
      evidenceTypeAdmin.getEvidenceTyptesToLinkToProduct(key.productID);

    for (final EvidenceTypeDef typeDef : typeDefs) {

      final EvidenceTypeLinkDetails evidenceTypeLinkDetails =
        new EvidenceTypeLinkDetails();
      evidenceTypeLinkDetails.evidenceTypeID = typeDef.getID();
      evidenceTypeLinkDetails.evidenceTypeCode = typeDef.getEvidenceTypeCode();

      // Push into return array
      evidenceTypeLinkDtlsList.dtlsList.addRef(evidenceTypeLinkDetails);
    }

    return evidenceTypeLinkDtlsList;
  }

  @Override
  public String getModifyPageName(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    return stResolveDynEvdModifyEvidencePage;
  }

  /**
   * Copies the sharing parties from the set that deUtil returns into the result list, so the
   * result order follows the set's iteration order and duplicates are already collapsed by the
   * set.
   */
  @Override
  public SharingPartyDetailsList
    getSourceAndTargetSharingPartyLists()
      throws AppException, InformationalException {

    final SharingPartyDetailsList spList = new SharingPartyDetailsList();

    // The set holds the sharing parties for dynamic evidence, used as both source and target
    // parties.
    final Set<SharingPartyDetails> spDetailsSet =
      deUtil.getDynamicSourceAndTargetSharingPartyLists();

    for (final SharingPartyDetails spDetails : spDetailsSet) {
      spList.listDetails.add(spDetails);
    }

    return spList;
  }

  @Override
  public String getViewPageName(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    return stResolveDynEvdViewEvidencePage;
  }

  @Override
  public String getWorkspacePageName(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    return stDynamicEvidenceTypeWorkspace;
  }

  /**
   * Returns false for every dynamic evidence type; listNonParticipantEvidenceTypes relies on this
   * answer when it filters.
   */
  @Override
  public boolean isParticipantEvidence(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    // This is not inherently a participant evidence type
    return false;
  }

  /**
   * Reports sharing only when deUtil returns more than one shared entry for the type code; for
   * example, a single entry gives 1 > 1, which is false.
   */
  @Override
  public boolean isSharedEvidence(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    final EvidenceTypeAndRecStatusKey key = new EvidenceTypeAndRecStatusKey();
    key.evidenceType = evidenceType.getCode();
    key.recordStatus = RECORDSTATUS.NORMAL;

    return deUtil.countSharedByEvidenceType(
      key.evidenceType).size() > 1;
  }

  /**
   * Creating the product link is delegated entirely to deUtil, which receives the details as
   * given.
   */
  @Override
  public void linkProductEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    deUtil.linkProductEvidenceTypeDefLink(dtls);
  }

  /**
   * Collects approval checks for every evidence type linked to the product with the requested
   * record status. ApprovalChecksUtil appends to the one shared result list for each type, so the
   * checks come out grouped in the order that listEvidenceTypes returned the types.
   */
  @Override
  public TemporalEvidenceApprovalCheckDtlsList
    listApprovalChecks(final ProdIDRecStatusAndApprovTypeKey key)
      throws AppException, InformationalException {
    final ProductEvidenceSearchKey productKey =
      new ProductEvidenceSearchKey();
    productKey.productID = key.productID;
    productKey.recordStatus = key.recordStatus;

    final ProductKey productKey1 = new ProductKey();
    productKey1.productID = key.productID;

    // all evidence currently linked to product with the given record status
    final EvidenceTypeAdminDetailsList evidenceTypes =
      listEvidenceTypes(productKey);
    final TemporalEvidenceApprovalCheckDtlsList result =
      new TemporalEvidenceApprovalCheckDtlsList();

    // add a result for each approval check contained in each evidence type
    for (int i = 0; i < evidenceTypes.dtls.size(); i++) {
      // The type code is read from each entry in turn; an empty type list leaves the result empty.
      final String currentEvidenceType =
        evidenceTypes.dtls.get(i).evidenceType;

      // add all valid approval checks to end of result list
      ApprovalChecksUtil.addApprovalChecks(result, key, currentEvidenceType);
    }

    return result;

  }

  @Override
  public SharedEvidenceTypeDetailsList
    listEvidenceForSharingParty(final SharingPartyKey key)
      throws AppException, InformationalException {
    return deUtil.listEvidenceForSharingParty(key);
  }

  /**
   * Resolves the case to the source of its evidence links and lists the types through that source,
   * always asking for NORMAL record status. For example, a case with product ID 0 and admin
   * integrated case ID 42 takes the integrated case branch, and one with neither goes on to the
   * case type check.
   */
  @Override
  public EvidenceTypeAdminDetailsList
    listEvidenceTypes(final CaseKey key)
      throws AppException, InformationalException {

    // Both IDs are looked up before branching; a value of 0 means the case has no product or no
    // admin integrated case.
    final long productID = CaseUtil.getProductForCase(key);
    final long adminICID = CaseUtil.getAdminICForCase(key);

    EvidenceTypeAdminDetailsList evidenceTypes =
      new EvidenceTypeAdminDetailsList();

    // A product delivery takes priority even when an admin integrated case ID is also found,
    // because this test comes first.
    if (productID != 0) {
      // this case has an associated product delivery
      final ProductEvidenceSearchKey pesKey = new ProductEvidenceSearchKey();
      pesKey.productID = productID;
      pesKey.recordStatus = RECORDSTATUS.NORMAL;

      evidenceTypes = listEvidenceTypes(pesKey);
    } else if (adminICID != 0) {
      // this case does not have an associated product, but does have an
      // integrated case type
      final ICEvidenceSearchKey icsKey = new ICEvidenceSearchKey();
      icsKey.adminIntegratedCaseID = adminICID;
      icsKey.recordStatus = RECORDSTATUS.NORMAL;

      evidenceTypes = listEvidenceTypes(icsKey);
    } else if (CaseHeaderFactory.newInstance().readCaseTypeCode(key).caseTypeCode
      .equals(CASETYPECODE.PARTICIPANTDATACASE)) {
      // get the PDC's type code
      final String typeCode = CaseUtil.getPDCTypeCode(key);

      // get the evidence types linked to that type code
      final PDCEvidenceSearchKey pdcsKey = new PDCEvidenceSearchKey();
      pdcsKey.typeCode = typeCode;
      pdcsKey.recordStatus = RECORDSTATUS.NORMAL;

      evidenceTypes = listEvidenceTypes(pdcsKey);
    } else {
      // Reached when the case has no product, no admin integrated case and is not a participant
      // data case; links come from the case configuration, filtered to the dynamic evidence
      // nature.
      evidenceTypes = caseConfigurationEvidenceLinkHelper
        .getCaseConfigurationEvidenceLinks(key, EVIDENCENATUREEntry.DYNAMIC);

    }

    return evidenceTypes;

  }

  /**
   * Turns the NORMAL or requested-status admin integrated case links into admin details, keeping a
   * link only when its definition has a version active on today's date.
   */
  @Override
  public EvidenceTypeAdminDetailsList
    listEvidenceTypes(final ICEvidenceSearchKey key)
      throws AppException, InformationalException {

    final EvidenceTypeAdminDetailsList etList =
      new EvidenceTypeAdminDetailsList();

    for (final AdminICEvidenceTypeDefLink accessor : deUtil.listAdminICEvidenceTypeDefLinks(
      key)) {

      final EvidenceTypeDef evidenceTypeDef =
        accessor.getEvidenceTypeDef();

      // A definition with no version active today gives null here, and its link is left out of the
      // result.
      final EvidenceTypeVersionDef currentActiveVersion =
        evidenceTypeVersionDAO.getActiveEvidenceTypeVersionAtDate(
          evidenceTypeDef, Date.getCurrentDate());

      if (currentActiveVersion != null) {
        final EvidenceTypeAdminDetails details =
          new EvidenceTypeAdminDetails();

        // Category, quick link, sort order and shareability come from the link record, while the
        // read-only flag comes from the active version.
        details.category = accessor.getCategory();
        details.quickLinkInd = accessor.getQuickLink();
        details.sortOrder = accessor.getSortOrder();
        details.evidenceType =
          accessor.getEvidenceTypeDef().getEvidenceTypeCode();
        details.shareableInd = accessor.getShareable();
        details.readOnly = currentActiveVersion.isReadOnlyEvidenceType();
        etList.dtls.add(details);
      }
    }

    return etList;
  }

  /**
   * Product counterpart of the integrated case listing: it applies the same filter on today's
   * active version and fills the same fields from the product link.
   */
  @Override
  public EvidenceTypeAdminDetailsList
    listEvidenceTypes(final ProductEvidenceSearchKey key)
      throws AppException, InformationalException {

    final EvidenceTypeAdminDetailsList etList =
      new EvidenceTypeAdminDetailsList();

    for (final ProductEvidenceTypeDefLink accessor : deUtil.listProductEvidenceTypeDefLink(
      key)) {

      final EvidenceTypeDef evidenceTypeDef =
        accessor.getEvidenceTypeDef();

      final EvidenceTypeVersionDef currentActiveVersion =
        evidenceTypeVersionDAO.getActiveEvidenceTypeVersionAtDate(
          evidenceTypeDef, Date.getCurrentDate());

      // A link whose definition has no version active today is left out of the list.
      if (currentActiveVersion != null) {

        final EvidenceTypeAdminDetails details =
          new EvidenceTypeAdminDetails();

        details.category = accessor.getCategory();
        details.quickLinkInd = accessor.getQuickLink();
        details.sortOrder = accessor.getSortOrder();
        details.evidenceType = evidenceTypeDef.getEvidenceTypeCode();
        // The product link exposes shareability through isShareable, where the integrated case
        // link uses getShareable.
        details.shareableInd = accessor.isShareable();
        details.readOnly = currentActiveVersion.isReadOnlyEvidenceType();
        etList.dtls.add(details);
      }
    }

    return etList;
  }

  /**
   * Lists the evidence types linked to the product and then drops those that carry an approval
   * check for the requested approval type, so only types without such a check can be offered for
   * creation.
   */
  @Override
  public EvidenceTypeAdminDetailsList
    listEvidenceTypesForCreateByProduct(final ProdIDRecStatusAndApprovTypeKey key)
      throws AppException, InformationalException {

    final ProductEvidenceSearchKey productKey =
      new ProductEvidenceSearchKey();
    productKey.productID = key.productID;
    productKey.recordStatus = key.recordStatus;

    // get all evidence linked to product with the given record status
    final EvidenceTypeAdminDetailsList evidenceTypes =
      listEvidenceTypes(productKey);

    // remove evidence types that have an approval check for the given
    // approval type
    for (int i = evidenceTypes.dtls.size() - 1; i >= 0; i--) {
      // The loop runs from the last index down, so remove(i) only shifts entries already visited.
      // For example, with three types where index 1 has a check, the indexes visited are 2, 1 and
      // 0, and no entry is skipped.
      final String currentEvidenceType =
        evidenceTypes.dtls.get(i).evidenceType;
      if (ApprovalChecksUtil.hasApprovalCheck(currentEvidenceType,
        key.approvalType)) {
        evidenceTypes.dtls.remove(i);
      }
    }

    return evidenceTypes;
  }

  /**
   * Product keys for the type code are supplied by deUtil; no further filtering is applied here.
   */
  @Override
  public ProductKeyList
    listProducts(final EvidenceTypeKey evidenceType)
      throws AppException, InformationalException {

    return deUtil.listDynamicProductKeys(
      evidenceType.evidenceType);
  }

  /**
   * Lists the other products that use the same dynamic evidence type: the product named in the key
   * is excluded, and a product is kept only when its status code equals the key's record status.
   */
  @Override
  public ProductNameList
    listProductsSharingEvidence(final ProductIDEvidenceTypeAndRecStatusKey key)
      throws AppException, InformationalException {

    final ProductDtlsList products = deUtil.listDynamicProductDtls(
      key.evidenceType);

    final ProductNameList results = new ProductNameList();

    for (int i = 0; i < products.dtls.size(); i++) {
      final ProductDtls currentProductDtls = products.dtls.get(i);
      // For example, products 10 and 11 both with status A, and a key with product 10 and status
      // A, return only product 11.
      if (currentProductDtls.productID != key.productID
          && currentProductDtls.statusCode.equals(key.recordStatus)) {
        final ProductName currentName = new ProductName();
        currentName.productID = currentProductDtls.productID;
        currentName.name = currentProductDtls.name;

        results.list.add(currentName);
      }
    }

    return results;
  }

  /**
   * Lists the links for one admin integrated case as link details, searching only NORMAL record
   * status. It includes the link ID and version number, which the modify and delete operations
   * need later.
   */
  @Override
  public EvidenceTypeLinkDetailsList
    listICEvidenceLink(final AdminIntegratedCaseKey key)
      throws AppException, InformationalException {

    final EvidenceTypeLinkDetailsList evidenceTypeLinDetailsList =
      new EvidenceTypeLinkDetailsList();

    final ICEvidenceSearchKey evidenceTypeSearchKey =
      new ICEvidenceSearchKey();
    evidenceTypeSearchKey.adminIntegratedCaseID = key.adminIntegratedCaseID;
    evidenceTypeSearchKey.recordStatus = RECORDSTATUS.NORMAL;

    for (final AdminICEvidenceTypeDefLink accessor : deUtil.listAdminICEvidenceTypeDefLinks(
      evidenceTypeSearchKey)) {
      final EvidenceTypeDef evidenceTypeDef =
        accessor.getEvidenceTypeDef();
      // Links with no definition are skipped, as are definitions that have no active version at
      // all. This is looser than listEvidenceTypes, which requires a version active on today's
      // date.
      if (!(evidenceTypeDef == null)) {
        if (isAnyActiveVersionAvailable(evidenceTypeDef)) {
          final EvidenceTypeLinkDetails dtls =
            new EvidenceTypeLinkDetails();

          // associatedID carries the admin integrated case ID, so a single details struct can
          // describe integrated case, product and PDC links alike.
          dtls.associatedID = accessor.getAdminIntegratedCaseID();
          dtls.evidenceTypeCode =
            evidenceTypeDef.getEvidenceTypeCode();
          dtls.evidenceTypeID = evidenceTypeDef.getID();
          dtls.evidenceTypeLinkID = accessor.getID();
          dtls.shareableInd = accessor.getShareable();
          dtls.versionNo = accessor.getVersionNo();
          dtls.category = accessor.getCategory();
          dtls.quickLinkInd = accessor.getQuickLink();
          dtls.sortOrder = accessor.getSortOrder();

          evidenceTypeLinDetailsList.dtlsList.addRef(dtls);
        }
      }
    }

    return evidenceTypeLinDetailsList;
  }

  /**
   * True when the DAO reports at least one active version for the definition; no date is passed,
   * so a version active on any date counts.
   */
  private boolean isAnyActiveVersionAvailable(
    final EvidenceTypeDef evidenceTypeDef) {

    final Set<EvidenceTypeVersionDef> evidenceTypeDefList =
      evidenceTypeVersionDAO.getActiveEvidenceTypeVersions(
        evidenceTypeDef);

    if (evidenceTypeDefList.size() > 0) {
      return true;
    }

    return false;
  }

  /**
   * Lists the NORMAL links of the admin integrated case and removes the participant evidence types
   * from them. The removal loop runs backwards so that each removal does not shift entries that
   * are still to be checked.
   */
  @Override
  public EvidenceTypeAdminDetailsList listNonParticipantEvidenceTypes(
    final AdminIntegratedCaseKey adminICKey)
    throws AppException, InformationalException {

    final ICEvidenceSearchKey key = new ICEvidenceSearchKey();
    key.adminIntegratedCaseID = adminICKey.adminIntegratedCaseID;
    key.recordStatus = RECORDSTATUS.NORMAL;

    final EvidenceTypeAdminDetailsList results = listEvidenceTypes(key);

    for (int i = results.dtls.size() - 1; i >= 0; i--) {
      final String currentEvidenceType = results.dtls.get(i).evidenceType;
      // With this class's isParticipantEvidence, which returns false for every type, no entry is
      // removed; a subclass that overrides it changes the outcome.
      if (isParticipantEvidence(
        CASEEVIDENCEEntry.get(currentEvidenceType))) {
        results.dtls.remove(i);
      }
    }
    return results;
  }

  /**
   * Product counterpart of listICEvidenceLink: null definitions and definitions without any active
   * version are skipped, and associatedID holds the product ID.
   */
  @Override
  public EvidenceTypeLinkDetailsList
    listProductEvidenceLinks(final ProductKey key)
      throws AppException, InformationalException {

    final EvidenceTypeLinkDetailsList etlDtlsList =
      new EvidenceTypeLinkDetailsList();

    final ProductEvidenceSearchKey searchKey =
      new ProductEvidenceSearchKey();
    // Only the product ID is set on this search key; the integrated case and PDC listings also set
    // NORMAL record status on theirs.
    searchKey.productID = key.productID;

    for (final ProductEvidenceTypeDefLink accessor : deUtil.listProductEvidenceTypeDefLink(
      searchKey)) {
      final EvidenceTypeDef evidenceTypeDef =
        accessor.getEvidenceTypeDef();
      if (!(evidenceTypeDef == null)) {
        if (isAnyActiveVersionAvailable(evidenceTypeDef)) {
          final EvidenceTypeLinkDetails etlDtls =
            new EvidenceTypeLinkDetails();

          etlDtls.associatedID = accessor.getProductID();
          etlDtls.evidenceTypeCode =
            evidenceTypeDef.getEvidenceTypeCode();
          etlDtls.evidenceTypeID = evidenceTypeDef.getID();
          etlDtls.evidenceTypeLinkID = accessor.getID();
          etlDtls.versionNo = accessor.getVersionNo();
          etlDtls.shareableInd = accessor.isShareable();
          etlDtls.category = accessor.getCategory();
          etlDtls.sortOrder = accessor.getSortOrder();
          etlDtls.quickLinkInd = accessor.getQuickLink();

          etlDtlsList.dtlsList.add(etlDtls);
        }
      }
    }

    return etlDtlsList;
  }

  /**
   * Dynamic evidence types have no generated evidence object to rebuild from a data element, so
   * null is returned for every type.
   */
  @Override
  public Object retrieveEvidenceObject(final String evidenceType,
    final Element dataObjectsElement) {
    // No evidence object is retrieved for dynamic evidence types
    return null;
  }

  @Override
  public void updateEvidenceOpSecurity(final EvidenceKey key)
    throws AppException, InformationalException {

  }

  /**
   * Creating the admin integrated case link is delegated entirely to deUtil.
   */
  @Override
  public void linkICEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    deUtil.linkICEvidenceTypeDefLink(dtls);
  }

  /**
   * Reads one admin integrated case link row by its ID and converts it into link details, then
   * adds the evidence type code taken from the linked definition.
   */
  @Override
  public EvidenceTypeLinkDetails
    getICEvidenceLinkDetails(final ICEvidenceLinkAndEvidenceTypeKey key)
      throws InformationalException, AppException {

    final AdminICEvidenceTypeDefLinkKey keys =
      new AdminICEvidenceTypeDefLinkKey();
    keys.adminICEvidenceTypeDefLinkID = key.adminICEvidenceLinkID;

    final norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink defLink =
      AdminICEvidenceTypeDefLinkFactory.newInstance();

    final AdminICEvidenceTypeDefLinkDtls dtls = defLink.read(keys);

    final EvidenceTypeLinkDetails details =
      new EvidenceTypeLinkDetails();
    // assign copies the fields whose names match, and the three assignments after it set the
    // fields whose names differ in the entity row, so they must run after assign to take effect.
    details.assign(dtls);
    details.associatedID = dtls.adminIntegratedCaseID;
    details.evidenceTypeLinkID = dtls.adminICEvidenceTypeDefLinkID;
    details.evidenceTypeID = dtls.evidenceTypeDefID;

    final DynamicEvidenceTypeAdmin evidenceTypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    // The definition is looked up by the ID copied from the row only to obtain its type code.
    final EvidenceTypeDef evidenceTypeCode =
      evidenceTypeAdmin.getEvidenceTypeDef(details.evidenceTypeID);
    details.evidenceTypeCode = evidenceTypeCode.getEvidenceTypeCode();
    return details;

  }

  /**
   * Product counterpart of getICEvidenceLinkDetails: the entity row is copied with assign, the
   * product ID and link IDs are mapped explicitly, and then the type code is resolved.
   */
  @Override
  public EvidenceTypeLinkDetails
    getProductEvidenceLinkDetails(final ProductEvidenceLinkAndEvidenceTypeKey key)
      throws InformationalException, AppException {

    final ProductEvidenceTypeDefLinkKey keys =
      new ProductEvidenceTypeDefLinkKey();
    keys.productEvidenceTypeDefLinkID = key.productEvidenceLinkID;

    final norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink defLink =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    final ProductEvidenceTypeDefLinkDtls dtls = defLink.read(keys);

    final EvidenceTypeLinkDetails details =
      new EvidenceTypeLinkDetails();
    details.assign(dtls);
    details.associatedID = dtls.productID;
    details.evidenceTypeLinkID = dtls.productEvidenceTypeDefLinkID;
    details.evidenceTypeID = dtls.evidenceTypeDefID;

    final DynamicEvidenceTypeAdmin evidenceTypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    final EvidenceTypeDef evidenceTypeCode =
      evidenceTypeAdmin.getEvidenceTypeDef(details.evidenceTypeID);
    details.evidenceTypeCode = evidenceTypeCode.getEvidenceTypeCode();
    return details;

  }

  /**
   * The modified link details are handed to deUtil as given.
   */
  @Override
  public void modifyICEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    deUtil.modifyAdminICEvidenceTypeDefLink(dtls);
  }

  /**
   * The modified product link details are handed to deUtil as given.
   */
  @Override
  public void modifyProductEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    deUtil.modifyProductEvidenceTypeDefLink(dtls);
  }

  @Override
  public String getHistoryRecordPageName(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {
    return stResolveDynEvdViewHistoryRecordPage;
  }

  /**
   * Reads the active definition for the type code and returns its description from the resource
   * named by the definition's logical name, in the locale of the current transaction's program.
   */
  @Override
  public String getEvidenceTypeDescription(final CASEEVIDENCEEntry type)
    throws AppException, InformationalException {

    final EvidenceTypeDef evidenceTypeDef =
      evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(type.getCode());

    // The locale comes from the transaction, not from the JVM default, so the text follows the
    // calling user's program locale.
    final Locale locale = ProgramLocale.parseLocale(
      TransactionInfo.getProgramLocale());

    // Retrieve the logical resource name and load resource bundle contents
    return GeneralUtility.readEvidenceTypeDescription(
      evidenceTypeDef.getLogicalName(), locale);

  }

  @Override
  public String getBusinessObjectIssuesPageName(
    final CASEEVIDENCEEntry evidenceType) throws AppException,
    InformationalException {
    return stListDynamicEvidenceObjectIssues;
  }

  @Override
  public String getBusinessObjectVerificationsPageName(
    final CASEEVIDENCEEntry evidenceType) throws AppException,
    InformationalException {
    return stListDynamicEvidenceObjectVerifications;
  }

  /**
   * The admin integrated case dashboard is read entirely by deUtil from the key passed in.
   */
  @Override
  public EvidenceDashboardDetailsList
    getEvidenceDashboardDetails(final ICEvidenceDashboardKey key)
      throws AppException, InformationalException {

    // Get the evidence data from the datastore
    final EvidenceDashboardDetailsList evidenceDashboardDetails =
      deUtil.getDynamicEvidenceDashboardDetails(key);

    return evidenceDashboardDetails;

  }

  /**
   * The product dashboard is read entirely by deUtil from the key passed in.
   */
  @Override
  public EvidenceDashboardDetailsList
    getEvidenceDashboardDetails(final ProductEvidenceDashboardKey key)
      throws AppException, InformationalException {

    // Get the evidence data from the datastore
    final EvidenceDashboardDetailsList evidenceDashboardDetails =
      deUtil.getDynamicEvidenceDashboardDetails(key);

    return evidenceDashboardDetails;

  }

  /**
   * Picks the dashboard source for a case and participant in the same order as
   * listEvidenceTypes(CaseKey): product first, then admin integrated case, and otherwise a direct
   * read for the case.
   */
  @Override
  public EvidenceDashboardDetailsList getEvidenceDashboardDetails(
    final CaseIDAndParticipantIDDetails key)
    throws AppException, InformationalException {

    // Determine if we have an associated product for the given case
    final CaseKey caseKey = new CaseKey();
    caseKey.caseID = key.caseID;
    final long productID = CaseUtil.getProductForCase(caseKey);
    final long adminICID = CaseUtil.getAdminICForCase(caseKey);

    if (productID != 0L) {

      final ProductEvidenceDashboardKey peDashboardKey =
        new ProductEvidenceDashboardKey();

      peDashboardKey.caseID = key.caseID;
      peDashboardKey.productID = productID;
      peDashboardKey.recordStatus = RECORDSTATUS.NORMAL;
      peDashboardKey.inEditStatus = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      // Both built keys ask for NORMAL records with descriptors in INEDIT or ACTIVE status, scoped
      // to the participant passed in.
      peDashboardKey.activeStatus = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      peDashboardKey.participantID = key.participantID;

      return getEvidenceDashboardDetails(peDashboardKey);

    } else if (adminICID != 0L) {

      final ICEvidenceDashboardKey iceDashboardKey =
        new ICEvidenceDashboardKey();

      iceDashboardKey.caseID = key.caseID;
      iceDashboardKey.adminIntegratedCaseID = adminICID;
      iceDashboardKey.recordStatus = RECORDSTATUS.NORMAL;
      iceDashboardKey.inEditStatus = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      iceDashboardKey.activeStatus = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      iceDashboardKey.participantID = key.participantID;

      return getEvidenceDashboardDetails(iceDashboardKey);

    }

    // Cannot resolve the case to an existing product or admin integrated
    // case, so read the dashboard details for the case and participant.
    return deUtil.getDynamicEvidenceDashboardDetails(key);
  }

  /**
   * Lists active definitions not yet linked to the case configuration, as candidates for linking.
   * Only the type code and ID are filled in, and the order follows the set's iteration order.
   */
  @Override
  public EvidenceTypeLinkDetailsList getActiveAvailableEvidenceMetadata(
    final CaseConfiguration caseConfiguration) {
    final Set<EvidenceTypeDef> evidenceTypeDefs =
      evidenceTypeDefDAO.listActiveEvidenceTypesNotLinkedToCaseConfiguration(
        caseConfiguration);

    final EvidenceTypeLinkDetailsList list =
      new EvidenceTypeLinkDetailsList();

    for (final EvidenceTypeDef evidenceTypeDef : evidenceTypeDefs) {
      final EvidenceTypeLinkDetails details =
        new EvidenceTypeLinkDetails();
      details.evidenceTypeCode = evidenceTypeDef.getEvidenceTypeCode();
      details.evidenceTypeID = evidenceTypeDef.getID();
      list.dtlsList.add(details);
    }

    return list;
  }

  /**
   * PDC counterpart of the integrated case and product listings: it keeps a link only when its
   * definition has a version active today, and it fills the same fields from the PDC link.
   */
  @Override
  public EvidenceTypeAdminDetailsList listEvidenceTypes(
    final PDCEvidenceSearchKey key) throws AppException,
    InformationalException {

    final EvidenceTypeAdminDetailsList etList =
      new EvidenceTypeAdminDetailsList();

    for (final PDCEvidenceTypeDefLink accessor : deUtil.listPDCEvidenceTypeDefLink(
      key)) {

      final EvidenceTypeDef evidenceTypeDef =
        accessor.getEvidenceTypeDef();

      // A null result, meaning no version active today, leaves this link out.
      final EvidenceTypeVersionDef currentActiveVersion =
        evidenceTypeVersionDAO.getActiveEvidenceTypeVersionAtDate(
          evidenceTypeDef, Date.getCurrentDate());

      if (currentActiveVersion != null) {

        final EvidenceTypeAdminDetails details =
          new EvidenceTypeAdminDetails();

        details.category = accessor.getCategory();
        details.quickLinkInd = accessor.getQuickLink();
        details.sortOrder = accessor.getSortOrder();
        details.evidenceType = evidenceTypeDef.getEvidenceTypeCode();
        details.shareableInd = accessor.isShareable();
        details.readOnly = currentActiveVersion.isReadOnlyEvidenceType();
        etList.dtls.add(details);
      }
    }

    return etList;
  }

  /**
   * Creating the PDC link is delegated entirely to deUtil.
   */
  @Override
  public void linkPDCEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    deUtil.linkPDCEvidenceTypeDefLink(dtls);
  }

  /**
   * Removes the PDC link through a fresh admin object, using the link ID and version number
   * carried in the details.
   */
  @Override
  public void deletePDCEvidenceLink(final EvidenceTypeLinkDetails key)
    throws AppException, InformationalException {

    final DynamicEvidenceTypeAdmin etAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();
    etAdmin.removeEvidenceTypeLinkToPDC(key.evidenceTypeLinkID,
      key.versionNo);

  }

  /**
   * Lists the NORMAL links for one PDC type code, skipping null definitions and definitions
   * without any active version. associatedID holds the PDC type ID.
   */
  @Override
  public EvidenceTypeLinkDetailsList listPDCEvidenceLinks(
    final PDCEvidenceTypeKey key) throws AppException,
    InformationalException {

    final EvidenceTypeLinkDetailsList etlDtlsList =
      new EvidenceTypeLinkDetailsList();

    final PDCEvidenceSearchKey searchKey = new PDCEvidenceSearchKey();

    searchKey.typeCode = key.typeCode;
    searchKey.recordStatus = RECORDSTATUS.NORMAL;

    for (final PDCEvidenceTypeDefLink accessor : deUtil.listPDCEvidenceTypeDefLink(
      searchKey)) {
      final EvidenceTypeDef evidenceTypeDef =
        accessor.getEvidenceTypeDef();
      if (!(evidenceTypeDef == null)) {
        if (isAnyActiveVersionAvailable(evidenceTypeDef)) {

          final EvidenceTypeLinkDetails etlDtls =
            new EvidenceTypeLinkDetails();

          etlDtls.associatedID = accessor.getPDCTypeID();
          etlDtls.evidenceTypeCode =
            evidenceTypeDef.getEvidenceTypeCode();
          etlDtls.evidenceTypeID = evidenceTypeDef.getID();
          etlDtls.evidenceTypeLinkID = accessor.getID();
          etlDtls.versionNo = accessor.getVersionNo();
          etlDtls.shareableInd = accessor.isShareable();
          etlDtls.category = accessor.getCategory();
          etlDtls.sortOrder = accessor.getSortOrder();
          etlDtls.quickLinkInd = accessor.getQuickLink();

          etlDtlsList.dtlsList.add(etlDtls);
        }
      }

    }

    return etlDtlsList;
  }

  /**
   * PDC counterpart of getCurrentActiveEvidenceMetadata: it lists the definitions the admin
   * reports as linkable to the type code, with only the ID and type code filled in.
   */
  @Override
  public EvidenceTypeLinkDetailsList getCurrentActivePDCEvidenceMetadata(
    final PDCEvidenceTypeKey key) throws AppException,
    InformationalException {
    final EvidenceTypeLinkDetailsList evidenceTypeLinkDtlsList =
      new EvidenceTypeLinkDetailsList();

    // Retrieve set of evidence types to which we can link
    final DynamicEvidenceTypeAdmin evidenceTypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    final List<EvidenceTypeDef> typeDefs =
      evidenceTypeAdmin.getEvidenceTypesToLinkToPDC(key.typeCode);

    for (final EvidenceTypeDef typeDef : typeDefs) {

      final EvidenceTypeLinkDetails evidenceTypeLinkDetails =
        new EvidenceTypeLinkDetails();
      evidenceTypeLinkDetails.evidenceTypeID = typeDef.getID();
      evidenceTypeLinkDetails.evidenceTypeCode = typeDef.getEvidenceTypeCode();

      // Push into return array
      evidenceTypeLinkDtlsList.dtlsList.addRef(evidenceTypeLinkDetails);
    }

    return evidenceTypeLinkDtlsList;

  }

  /**
   * The PDC dashboard is read entirely by deUtil from the key passed in.
   */
  @Override
  public EvidenceDashboardDetailsList
    getEvidenceDashboardDetails(final PDCEvidenceDashboardKey key)
      throws AppException, InformationalException {

    // Get the evidence data from the datastore
    final EvidenceDashboardDetailsList evidenceDashboardDetails =
      deUtil.getDynamicEvidenceDashboardDetails(key);

    return evidenceDashboardDetails;

  }

  /**
   * Reads one PDC link row and converts it into link details. Unlike the integrated case and
   * product versions, associatedID is not set here, so it holds only what assign copies from the
   * row.
   */
  @Override
  public EvidenceTypeLinkDetails getPDCEvidenceLinkDetails(
    final PDCEvidenceLinkAndEvidenceTypeKey key)
    throws InformationalException, AppException {

    final PDCEvidenceTypeDefLinkKey keys =
      new PDCEvidenceTypeDefLinkKey();
    keys.pdcEvidenceTypeDefLinkID = key.pdcEvidenceLinkID;

    final norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink defLink =
      PDCEvidenceTypeDefLinkFactory.newInstance();

    final PDCEvidenceTypeDefLinkDtls dtls = defLink.read(keys);

    final EvidenceTypeLinkDetails details =
      new EvidenceTypeLinkDetails();
    // Runs before the explicit ID assignments, so those assignments take effect over any field
    // that assign copies.
    details.assign(dtls);
    details.evidenceTypeLinkID = dtls.pdcEvidenceTypeDefLinkID;
    details.evidenceTypeID = dtls.evidenceTypeDefID;

    final DynamicEvidenceTypeAdmin evidenceTypeAdmin =
      DynamicEvidenceTypeAdminFactory.newInstance();

    final EvidenceTypeDef evidenceTypeCode =
      evidenceTypeAdmin.getEvidenceTypeDef(details.evidenceTypeID);
    details.evidenceTypeCode = evidenceTypeCode.getEvidenceTypeCode();
    return details;

  }

  /**
   * The modified PDC link details are handed to deUtil as given.
   */
  @Override
  public void modifyPDCEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException {

    deUtil.modifyPDCEvidenceTypeDefLink(dtls);
  }

  /**
   * PDC type keys for the evidence type code are supplied by deUtil.
   */
  @Override
  public PDCTypeKeyList
    listPDCTypes(final EvidenceTypeKey evidenceType)
      throws AppException, InformationalException {
    return deUtil.listPDCTypes(evidenceType.evidenceType);
  }

  /**
   * Builds a user-locale text naming each evidence type in the list that is not linked, with
   * NORMAL status, to the admin integrated case of the target case's integrated case type. The
   * names are joined with " and ", and an empty string is returned when every type is linked.
   */
  @Override
  public String getEvidenceTypesNotConfiguredForCase(
    final CaseHeaderKey toCaseKey, final EvidenceKeyList list)
    throws AppException, InformationalException {
    final StringBuffer evdTypes = new StringBuffer();
    final ArrayList<String> evidenceTypeList = new ArrayList<>();
    final CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
    CaseKey caseKey = new CaseKey();
    caseKey.caseID = toCaseKey.caseID;
    // Only the integrated case type is used from this read; it identifies the admin integrated
    // case whose links count as configured.
    CaseTypeICTypeAndStartDate caseTypeICTypeAndStartDate =
      caseHeaderObj.readCaseTypeICTypeAndStartDate(toCaseKey);

    AdminIntegratedCase adminIntegratedCaseObj =
      AdminIntegratedCaseFactory.newInstance();
    IntegratedCaseTypeStruct integratedCaseTypeStruct =
      new IntegratedCaseTypeStruct();
    AdminIntegratedCaseKey adminIntegratedCaseKey = null;
    ICEvidenceSearchKey icEvidenceSearchKey = new ICEvidenceSearchKey();
    integratedCaseTypeStruct.integratedCaseType =
      caseTypeICTypeAndStartDate.integratedCaseType;
    adminIntegratedCaseKey = adminIntegratedCaseObj
      .readAdminIntegratedCaseIDByType(integratedCaseTypeStruct);
    icEvidenceSearchKey.adminIntegratedCaseID =
      adminIntegratedCaseKey.adminIntegratedCaseID;
    icEvidenceSearchKey.recordStatus = RECORDSTATUS.NORMAL;
    final Set<AdminICEvidenceTypeDefLink> listICEvidenceTypeDefLink =
      deUtil.listAdminICEvidenceTypeDefLinks(icEvidenceSearchKey);
    // Collects the codes of all linked types into a list, which the containment checks below
    // search.
    for (AdminICEvidenceTypeDefLink icEvidenceTypeDefLink : listICEvidenceTypeDefLink) {
      evidenceTypeList.add(icEvidenceTypeDefLink.getEvidenceTypeDef()
        .getEvidenceType().getCode());
    }
    for (Iterator<EvidenceKey> itr = list.dtls.iterator(); itr
      .hasNext();) {
      String evidenceType = itr.next().evidenceType;
      // A type listed twice among the keys and not linked is named twice, because no duplicates
      // are removed.
      if (!evidenceTypeList.contains(evidenceType)) {
        evdTypes.append(CodeTable.getOneItemForUserLocale(
          CASEEVIDENCE.TABLENAME, evidenceType));
        evdTypes.append(" and ");
      }

    }
    // Strips the trailing separator. For example, with Income and Assets appended the buffer reads
    // "Income and Assets and " (22 characters), 22 - 5 gives 17, and the result is "Income and
    // Assets"; an empty buffer gives -5, and the method returns "".
    int i = evdTypes.length() - " and ".length();
    String evdTypelist =
      (i < 0) ? "" : evdTypes.substring(0, i).toString();

    return evdTypelist.toString();
  }

  /**
   * Product delivery counterpart of getEvidenceTypesNotConfiguredForCase: it names the listed
   * evidence types that are not linked, with NORMAL status, to the product of the target case's
   * product delivery.
   */
  public String getEvidenceTypesNotConfiguredForPD(
    final CaseHeaderKey toCaseKey, final EvidenceKeyList list)
    throws AppException, InformationalException {
    final StringBuffer evdTypes = new StringBuffer();
    final ArrayList<String> evidenceTypeList = new ArrayList<>();
    final CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
    final ProductDelivery productDeliveryObj =
      ProductDeliveryFactory.newInstance();
    CaseKey caseKey = new CaseKey();
    ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
    caseKey.caseID = toCaseKey.caseID;
    caseHeaderObj.readCaseTypeICTypeAndStartDate(toCaseKey);
    productDeliveryKey.caseID = toCaseKey.caseID;
    // The product ID is read from the product delivery row keyed by the case ID, so the target
    // case must be a product delivery.
    ProductIDDetails productIDDetails =
      productDeliveryObj.readProductID(productDeliveryKey);

    ProductEvidenceSearchKey productEvidenceSearchKey =
      new ProductEvidenceSearchKey();
    productEvidenceSearchKey.productID = productIDDetails.productID;
    productEvidenceSearchKey.recordStatus = RECORDSTATUS.NORMAL;
    final Set<ProductEvidenceTypeDefLink> listProductEvidenceTypeDefLink =
      deUtil.listProductEvidenceTypeDefLink(productEvidenceSearchKey);
    for (ProductEvidenceTypeDefLink productEvidenceTypeDefLink : listProductEvidenceTypeDefLink) {
      evidenceTypeList.add(productEvidenceTypeDefLink
        .getEvidenceTypeDef().getEvidenceType().getCode());
    }
    for (Iterator<EvidenceKey> itr = list.dtls.iterator(); itr
      .hasNext();) {
      String evidenceType = itr.next().evidenceType;

      if (!evidenceTypeList.contains(evidenceType)) {
        evdTypes.append(CodeTable.getOneItemForUserLocale(
          CASEEVIDENCE.TABLENAME, evidenceType));
        evdTypes.append(" and ");
      }

    }

    String evdTypelist = "";
    final int evdTypesLength = evdTypes.length();
    final int gkAndlength = " and ".length();
    // The trailing " and " is trimmed only when the buffer is longer than the separator; with
    // nothing appended, 0 > 5 is false and "" is returned.
    if (evdTypesLength > gkAndlength) {
      final int endIndex = evdTypesLength - gkAndlength;
      evdTypelist = evdTypes.substring(0, endIndex).toString();

    }

    return evdTypelist;
  }

  /**
   * Wraps any evidence object as attribute data with the dynamic nature, so later comparisons read
   * its attributes as dynamic attributes.
   */
  @Override
  public EvidenceAttributeDataDetails readEvidenceAttributes(
    final Object evidenceObject)
    throws InformationalException, AppException {

    return new EvidenceAttributeDataDetails(evidenceObject,
      EVIDENCENATUREEntry.get(EVIDENCENATURE.DYNAMIC));
  }

  /**
   * Copies values from the source evidence onto the target dynamic evidence object and returns
   * that same object. When a mapping between the two types is configured, updateMappedAttributes
   * does the work; otherwise attributes are matched by equal name.
   */
  @Override
  public Object updateIdenticalAttributes(
    final EvidenceAttributeDataDetails sourceDataDetails,
    final EvidenceAttributeDataDetails targetDataDetails,
    final Object targetEvidenceObject,
    final CaseHeaderDtls targetCaseHeaderDtls)
    throws InformationalException, AppException {

    final Map<String, EvidenceAttributeDetails> sourceAttributeMap =
      sourceDataDetails.getEvidenceAttributeMap();
    final Map<String, EvidenceAttributeDetails> targetAttributeMap =
      targetDataDetails.getEvidenceAttributeMap();
    // The target object must be a DynamicEvidenceDataDetails, or this cast throws
    // ClassCastException.
    final DynamicEvidenceDataDetails evidenceObject =
      (DynamicEvidenceDataDetails) targetEvidenceObject;

    // evidenceMapping is optionally injected, so with no mapping bean the details stay null and
    // the copy matches attributes by name.
    final EvidenceMappingDetails evidenceMappingDetails =
      null == evidenceMapping ? null
        : evidenceMapping.getEvidenceMappingConfiguration(
          sourceDataDetails.getEvidenceType(),
          targetDataDetails.getEvidenceType());

    if ((null != evidenceMappingDetails)
        && evidenceMappingDetails.evidenceMappingConfiguredInd) {
      updateMappedAttributes(sourceDataDetails, targetDataDetails,
        evidenceObject, targetCaseHeaderDtls, evidenceMappingDetails);
    } else {
      final Iterator<Map.Entry<String, EvidenceAttributeDetails>> targetIterator =
        targetAttributeMap.entrySet().iterator();

      while (targetIterator.hasNext()) {
        final Map.Entry<String, EvidenceAttributeDetails> details =
          targetIterator.next();
        final String attributeName = details.getKey();
        final EvidenceAttributeDetails attributeDetails =
          details.getValue();

        // A target attribute receives a value only when the source has an attribute of the same
        // name and the target's domain compares at zero or above against the source's domain. When
        // the names match but the domains do not, the target keeps its current value.
        if (isAttributeNameMatching(attributeName,
          sourceAttributeMap)
            && isDomainMatching(attributeName, attributeDetails,
              sourceAttributeMap.get(attributeName))) {
          final CaseparticipantAttributePropagatorHelper attributePropagatorHelper =
            new CaseparticipantAttributePropagatorHelper(
              sourceAttributeMap.get(attributeName));
          // For a related case participant attribute, a new case participant role is created on
          // the target case, and its ID is stored in place of the source value.
          if (attributePropagatorHelper.isRelatedCP()) {
            final Long caseParticipantRoleID =
              attributePropagatorHelper.createCaseParticipant(
                targetCaseHeaderDtls);
            propagateValues(evidenceObject, attributeName,
              caseParticipantRoleID);
          } else {
            propagateValues(evidenceObject, attributeName,
              sourceAttributeMap.get(attributeName));
          }
        } else if (sourceAttributeMap.get(attributeName) == null) {

          // Reached only when the source has no attribute of this name; the target attribute is
          // reset to the default value declared for it in the version definition.
          for (DataAttribute dataAttr : evidenceObject
            .getEvidenceTypeVersionDefinition().getDataAttributes()) {

            if (dataAttr.getName().equals(attributeName)) {
              evidenceObject.getAttribute(attributeName).setValue(
                dataAttr.getDefaultValue());
            }

          }

        }
      }
    }

    return evidenceObject;
  }

  /**
   * Propagate the values to the target evidence object,based on the mapping
   * provided by the user
   *
   * @param sourceDataDetails - the source evidence attribute map
   * @param targetDataDetails - the target evidence attribute map
   * @param targetEvidenceObject - the evidence object
   * @param targetCaseHeaderDtls - target case header details
   * @param evidenceMappingDetails - the mapping attributes
   */
  protected void updateMappedAttributes(
    final EvidenceAttributeDataDetails sourceDataDetails,
    final EvidenceAttributeDataDetails targetDataDetails,
    final DynamicEvidenceDataDetails targetEvidenceObject,
    final CaseHeaderDtls targetCaseHeaderDtls,
    final EvidenceMappingDetails evidenceMappingDetails)
    throws AppException, InformationalException {

    final Map<String, EvidenceAttributeDetails> sourceAttributeMap =
      sourceDataDetails.getEvidenceAttributeMap();
    final Map<String, EvidenceAttributeDetails> targetAttributeMap =
      targetDataDetails.getEvidenceAttributeMap();
    final DynamicEvidenceDataDetails evidenceObject =
      targetEvidenceObject;

    final Iterator<Map.Entry<String, EvidenceAttributeDetails>> targetIterator =
      targetAttributeMap.entrySet().iterator();

    // Fetches the attribute-level pairs for the configured type mapping once; each target
    // attribute is then matched against this list.
    final ListEvidenceAttributeMappingDetails listEvidenceAttributeMappingDetails =
      evidenceMapping.getAttributeMapping(evidenceMappingDetails);

    // Iterate through the list of mapped attributes. Attributes which are not mapped will
    // be set to default value defined in domain.
    EvidenceAttributeMappingDetails associatedEvidenceAttributeMappingDetails =
      null;

    // Each target attribute either takes a mapped source value or is reset to the default value
    // from its definition, so no target attribute keeps its previous value.
    while (targetIterator.hasNext()) {
      final Map.Entry<String, EvidenceAttributeDetails> details =
        targetIterator.next();
      final String attributeName = details.getKey();
      associatedEvidenceAttributeMappingDetails =
        getAssociatedEvidenceAttributeMapping(
          listEvidenceAttributeMappingDetails, attributeName,
          targetDataDetails.getEvidenceType());
      if (null != associatedEvidenceAttributeMappingDetails) {
        String sourceAttributeName = "";
        // The mapping lookup records which side of the pair is the target. When the target is on
        // the right-hand side, the source attribute is the left-hand one, and the other way round.
        if (false == associatedEvidenceAttributeMappingDetails.lhsTargetAttributeInd) {
          sourceAttributeName =
            associatedEvidenceAttributeMappingDetails.lhsAttribute;
        } else {
          sourceAttributeName =
            associatedEvidenceAttributeMappingDetails.rhsAttribute;
        }

        // Create case participant roles for evidence object if the attribute is related case
        // participant.

        final CaseparticipantAttributePropagatorHelper attributePropagatorHelper =
          new CaseparticipantAttributePropagatorHelper(
            sourceAttributeMap.get(sourceAttributeName));
        // A related case participant source attribute gets a new role on the target case, as in
        // the name-matching path; other attributes go through the code-value mapping overload.
        if (attributePropagatorHelper.isRelatedCP()) {
          final Long caseParticipantRoleID =
            attributePropagatorHelper.createCaseParticipant(
              targetCaseHeaderDtls);
          propagateValues(evidenceObject, attributeName,
            caseParticipantRoleID);
        } else {
          propagateValues(evidenceObject, attributeName,
            sourceAttributeMap.get(sourceAttributeName),
            associatedEvidenceAttributeMappingDetails);
        }

      } else {
        // default value needs to be set
        for (DataAttribute dataAttr : evidenceObject
          .getEvidenceTypeVersionDefinition().getDataAttributes()) {

          // No mapping names this attribute, so it takes the default value declared in the version
          // definition.
          if (dataAttr.getName().equals(attributeName)) {
            evidenceObject.getAttribute(attributeName).setValue(
              dataAttr.getDefaultValue());
          }
        }
      }
    }
  }

  /**
   * Propagate the values to the target evidence object,based on the mapping
   * provided by the user
   *
   * @param evidenceObject - the target evidence object
   * @param attributeName - name of the attribute whose value needs to be set
   * @param attributeDetails - details of source attribute from which value needs to be copied
   * @param associatedEvidenceAttributeMappingDetails - associated mapping details
   */
  protected void propagateValues(
    final DynamicEvidenceDataDetails evidenceObject,
    final String attributeName,
    final EvidenceAttributeDetails attributeDetails,
    final EvidenceAttributeMappingDetails associatedEvidenceAttributeMappingDetails)
    throws AppException, InformationalException {

    // Sets a target attribute from a mapped source attribute. Code-typed targets have their code
    // translated through the mapping's code table pairs; any other type is copied unchanged.
    final DynamicEvidenceDataAttributeDetails dataAttributeDetails =
      evidenceObject.getAttribute(attributeName);
    String codeTableValue = null;

    if (DE_DATATYPEEntry.DE_CODE.equals(
      dataAttributeDetails.getMetadata().getDomainType().getDataType())) {
      attributeDetails.getValue();
      AttributeCTValueMappingDetails attributeCTValueMappingDetails;
      // The source code string comes from CodeTableItem.code() when the value is a code table
      // item; any other value is converted with toString.
      if (attributeDetails.getValue() instanceof CodeTableItem) {
        attributeCTValueMappingDetails =
          evidenceMapping.getMappedCodeTableValue(
            associatedEvidenceAttributeMappingDetails,
            ((CodeTableItem) attributeDetails.getValue())
              .code());
      } else {
        attributeCTValueMappingDetails =
          evidenceMapping.getMappedCodeTableValue(
            associatedEvidenceAttributeMappingDetails,
            attributeDetails.getValue().toString());
      }
      // The code value is taken from the target's side of the code pair, as flagged by the lookup.
      if (attributeCTValueMappingDetails.lhsTagetCodeTableValueInd) {
        codeTableValue = attributeCTValueMappingDetails.lhsCodeTableValue;
      } else {
        codeTableValue = attributeCTValueMappingDetails.rhsCodeTableValue;
      }

      // The wrapper is built on the target attribute, so the mapped code is interpreted in the
      // target attribute's own code table before it is stored.
      final CodeTableItemWrapper codeTableItemWrapper =
        new CodeTableItemWrapper(dataAttributeDetails);
      codeTableItemWrapper.set(codeTableValue);
      DynamicEvidenceTypeConverter.setAttribute(dataAttributeDetails,
        codeTableItemWrapper.get());

    } else {
      DynamicEvidenceTypeConverter
        .setAttribute(dataAttributeDetails, attributeDetails.getValue());
    }
  }

  /**
   * Retrieve the coressponding EvidenceAttributeMappingDetails which contain the target attribute.
   *
   * @param listEvidenceAttributeMappingDetails - list of EvidenceAttributeMappingDetails details.
   * @param targetAttributeName - name of the attribute whose value needs to be set
   * @param targetEvidenceType - name of the target evidence
   * @return the matching mapping details, or null if none matches.
   */
  protected EvidenceAttributeMappingDetails
    getAssociatedEvidenceAttributeMapping(
      final ListEvidenceAttributeMappingDetails listEvidenceAttributeMappingDetails,
      final String targetAttributeName, final String targetEvidenceType) {
    // Scans every mapping pair and returns the last pair that names the target attribute on the
    // target type's side, or null when none does.
    EvidenceAttributeMappingDetails associatedEvidenceAttributeMappingDetails =
      null;
    for (EvidenceAttributeMappingDetails evidenceAttributeMappingDetails : listEvidenceAttributeMappingDetails.dtls
      .items()) {
      // The left-hand side is tested first, and the right-hand side only when the left type
      // differs. A mapping between two attributes of one type is therefore matched only through
      // its left-hand attribute.
      if (targetEvidenceType
        .equals(evidenceAttributeMappingDetails.lhsEvidenceType)) {
        if (evidenceAttributeMappingDetails.lhsAttribute
          .equals(targetAttributeName)) {
          associatedEvidenceAttributeMappingDetails =
            evidenceAttributeMappingDetails;
          // The flag is written onto the list's own entry, so updateMappedAttributes and the code
          // value lookup both read the side chosen here from that same object.
          associatedEvidenceAttributeMappingDetails.lhsTargetAttributeInd =
            true;
        }
      } else if (targetEvidenceType
        .equals(evidenceAttributeMappingDetails.rhsEvidenceType)) {
        if (evidenceAttributeMappingDetails.rhsAttribute
          .equals(targetAttributeName)) {
          associatedEvidenceAttributeMappingDetails =
            evidenceAttributeMappingDetails;
          associatedEvidenceAttributeMappingDetails.lhsTargetAttributeInd =
            false;
        }
      }
    }
    return associatedEvidenceAttributeMappingDetails;
  }

  /**
   * Checks whether the target attribute's domain is compatible with the
   * source attribute's domain.
   *
   * @param attributeName - name of the attribute.
   * @param tagetAttributeDetails - details of the target attribute
   * @param sourceAttributeDetails - details of the source attribute
   *
   * @return - true if the domains are compatible else false.
   */
  private boolean isDomainMatching(final String attributeName,
    final EvidenceAttributeDetails tagetAttributeDetails,
    final EvidenceAttributeDetails sourceAttributeDetails) {

    // Accepts a compare result of 0 or any positive value and rejects -1 or lower; the target
    // domain is the receiver and the source domain is the argument.
    if (tagetAttributeDetails.getDomain().compare(
      sourceAttributeDetails.getDomain()) > -1) {
      return true;
    }
    return false;
  }

  /**
   * Checks whether the source and target attributes have the same attribute name.
   *
   * @param sourceAttributeName - name of source attribute.
   * @param sourceAttributeMap - source attribute map.
   *
   * @return  true if same attribute name found else false.
   */
  private boolean isAttributeNameMatching(
    final String sourceAttributeName,
    final Map<String, EvidenceAttributeDetails> sourceAttributeMap) {

    // Only the key's presence is checked, so a key mapped to a null value still counts as a match.
    return sourceAttributeMap.containsKey(sourceAttributeName);
  }

  /**
   * Propagate the values to the target evidence object.
   *
   * @param evidenceObject - the target evidence object
   * @param attributeName - name of the attribute whose value needs to be set
   * @param attributeDetails - details of source attribute from which value needs to be copied
   *
   */
  private void propagateValues(
    final DynamicEvidenceDataDetails evidenceObject,
    final String attributeName,
    final EvidenceAttributeDetails attributeDetails)
    throws AppException {
    // Sets the target attribute from the source value. For a code-typed target, a CodeTableItem is
    // stored as it is and any other value is turned into a code through its string form; other
    // types are stored unchanged.
    final DynamicEvidenceDataAttributeDetails dataAttributeDetails =
      evidenceObject.getAttribute(attributeName);

    if (dataAttributeDetails.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_CODE)) {
      if (attributeDetails.getValue() instanceof CodeTableItem) {
        DynamicEvidenceTypeConverter
          .setAttribute(dataAttributeDetails, attributeDetails.getValue());
      } else {
        // For example, a plain string code from the source is wrapped against the target
        // attribute's code table before it is stored.
        final CodeTableItemWrapper codeTableItemWrapper =
          new CodeTableItemWrapper(dataAttributeDetails);
        codeTableItemWrapper.set(attributeDetails.getValue().toString());
        DynamicEvidenceTypeConverter.setAttribute(dataAttributeDetails,
          codeTableItemWrapper.get());
      }
    } else {
      DynamicEvidenceTypeConverter
        .setAttribute(dataAttributeDetails, attributeDetails.getValue());
    }

  }

  /**
   * Propagate the values to the target evidence object.
   *
   * @param evidenceObject - the target evidence object
   * @param attributeName - name of the attribute whose value needs to be set
   * @param attributeDetails - case participant role ID to set on the attribute
   *
   */
  private void propagateValues(
    final DynamicEvidenceDataDetails evidenceObject,
    final String attributeName, final Long attributeDetails)
    throws AppException {
    // Stores a case participant role ID, such as one just created on the target case, directly on
    // the attribute without any domain check.
    final DynamicEvidenceDataAttributeDetails dataAttributeDetails =
      evidenceObject.getAttribute(attributeName);

    DynamicEvidenceTypeConverter
      .setAttribute(dataAttributeDetails, attributeDetails);
  }


  /**
   * Returns an empty dynamic evidence object shaped by the version of the type code that is active
   * today.
   */
  @Override
  public Object getEvidenceObject(String evidenceTypeCode) {

    EvidenceTypeVersionDef evidenceTypeVersionDef =
      evidenceTypeVersionDAO.getActiveEvidenceTypeVersionAtDate(
        evidenceTypeCode, Date.getCurrentDate());

    return DynamicEvidenceDataDetailsFactory
      .newInstance(evidenceTypeVersionDef);

  }

  /**
   * Stores a validation mode in the transaction's facade scope under "suppressValidations", where
   * later evidence processing in the same scope can read whether validations are disabled.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void suppressValidations(final Boolean suppressIndicator) {

    final EvidenceValidationMode evidenceValidationMode =
      new EvidenceValidationMode();
    final Indicator indicator = new Indicator();

    indicator.indicator = suppressIndicator;
    evidenceValidationMode.setValidationsDisabled(indicator);
    TransactionInfo.setFacadeScopeObject(
      "suppressValidations", evidenceValidationMode);

  }

  /**
   * Disables validations and records the filter in enabledValidations, writing to the same
   * facade-scope key as suppressValidations.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void suppressAllValidationsWithFilter(final int filter) {

    final EvidenceValidationMode evidenceValidationMode =
      new EvidenceValidationMode();
    final Indicator indicator = new Indicator();
    indicator.indicator = true;
    indicator.enabledValidations = filter;

    evidenceValidationMode.setValidationsDisabled(indicator);
    TransactionInfo.setFacadeScopeObject(
      "suppressValidations", evidenceValidationMode);

  }

  /**
   * A new call-outs object is created on every call, and the same implementation is returned for
   * every evidence type.
   */
  @Override
  public StandardEvidenceCallOuts
    getStandardEvidenceCallOuts(final CASEEVIDENCEEntry evidenceType) {
    final DynamicEvidenceCallOutsImpl dynamicEvidenceCallOuts =
      new DynamicEvidenceCallOutsImpl();
    return dynamicEvidenceCallOuts;
  }

  /**
   * Reads the read-only flag from the version of the type code that is active today.
   */
  @Override
  public boolean isReadOnlyEvidence(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      evidenceTypeVersionDAO.getActiveEvidenceTypeVersionAtDate(
        evidenceType.getCode(), Date.getCurrentDate());

    return evidenceTypeVersionDef.isReadOnlyEvidenceType();
  }

  /**
   * Decides whether the evidence's participants all qualify on the target case. The main
   * participant must be a primary or member there; when every related-participant attribute of the
   * target type uses a primary or member role, each related participant other than the main one
   * must also be a primary or member there.
   */
  @Override
  public boolean
    hasAllEvidenceParticipants(final EvidenceDescriptorDtls details,
      final CaseHeaderDtls toCaseHeaderDtls,
      final Object... targetEvidenceDetails)
      throws AppException, InformationalException {
    boolean hasAllEvidenceParticipantsInd = true;
    String targetEvidenceType = null;

    // With no extra arguments the evidence keeps its own type; otherwise the first extra argument
    // is the target type and must be a String.
    if (0 == targetEvidenceDetails.length) {
      // evidence is not changing types as part of the move operation
      targetEvidenceType = details.evidenceType;
    } else if (0 < targetEvidenceDetails.length) {
      // evidence is changing types as part of the move operation
      targetEvidenceType = (String) targetEvidenceDetails[0];
    }

    if (participantPresentOnCaseAsMember(details.participantID,
      toCaseHeaderDtls.caseID)) {
      // check that all target evidence type participants are members of
      // the target case
      final boolean allTargetEvidenceParticipantsAreMembers =
        allEvidenceParticipantsAreMembers(targetEvidenceType);
      // When the target type declares any other role type, the related-participant check is not
      // run and the result stays true.
      if (allTargetEvidenceParticipantsAreMembers) {

        // The filter also includes RELATEDPERSON, so related people are collected here, but each
        // one must still pass the primary-or-member test on the target case.
        final Set<String> participantCaseRoleTypeSet = new HashSet<>();
        participantCaseRoleTypeSet.add(CASEPARTICIPANTROLETYPE.PRIMARY);
        participantCaseRoleTypeSet.add(CASEPARTICIPANTROLETYPE.MEMBER);
        participantCaseRoleTypeSet
          .add(CASEPARTICIPANTROLETYPE.RELATEDPERSON);

        // check that all of the related or dependent participants
        // of the evidence are primary, members or related people
        // (related person == dependent)
        final Set<Long> concernRoleIDSet = getRelatedParticipantListForEvidence(
          details.relatedID, false, participantCaseRoleTypeSet);
        for (final Iterator iterator = concernRoleIDSet.iterator(); iterator
          .hasNext();) {
          final Long listItem = (Long) iterator.next();
          // For example, with main participant 5 and related participants 5 and 9, only 9 is
          // checked, and if 9 is not a primary or member of the target case, the method returns
          // false.
          if (listItem.longValue() != details.participantID
              && !participantPresentOnCaseAsMember(listItem,
                toCaseHeaderDtls.caseID)) {
            hasAllEvidenceParticipantsInd = false;
            break;
          }
        }
      }
    } else {
      hasAllEvidenceParticipantsInd = false;
    }
    return hasAllEvidenceParticipantsInd;
  }

  /**
   * Searches every NORMAL role on the case for one whose participantRoleID equals the given ID and
   * whose type is PRIMARY or MEMBER; an empty search returns false.
   */
  private boolean participantPresentOnCaseAsMember(
    final long participantID, final long caseID)
    throws AppException, InformationalException {

    final CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();

    boolean participantPresentInd = false;

    final CaseParticipantRoleKey caseParticipantRoleKey =
      new CaseParticipantRoleKey();
    caseParticipantRoleKey.caseParticipantRoleID = participantID;

    final CaseParticipantRole_eoCaseIDStatusKey cprIDStatusKey =
      new CaseParticipantRole_eoCaseIDStatusKey();
    cprIDStatusKey.caseID = caseID;
    cprIDStatusKey.recordStatus = RECORDSTATUS.NORMAL;
    final CaseParticipantRoleDtlsList cprDtlsList =
      caseParticipantRoleObj.searchByCaseIDStatus(cprIDStatusKey);
    for (CaseParticipantRoleDtls dtls : cprDtlsList.dtls) {
      if (participantID == dtls.participantRoleID
          && (dtls.typeCode.equals(CASEPARTICIPANTROLETYPE.PRIMARY)
            || dtls.typeCode.equals(CASEPARTICIPANTROLETYPE.MEMBER))) {
        participantPresentInd = true;
        break;
      }
    }
    return participantPresentInd;
  }

  /**
   * This method returns the set of concernRoleIDs related to the evidence.
   * The "related" concernRoleIDs are pulled from relatedCaseParticipantAttribute
   * attributes in the evidence type. The caseParticipantTypeSet allows the user
   * to select a subset of the related attributes to return by matching the related
   * participant's case participant type with the contents of the Set. Setting the
   * <code>includeAllInd</code> allows the caller to bypass this filter.
   *
   * @param evidenceID
   * @param includeAllInd - whether to return all related participants
   * @param caseParticipantTypeSet - allows filtering of related participants by role
   * @return the set of related concernRoleIDs
   */
  private Set<Long> getRelatedParticipantListForEvidence(
    final long evidenceID, final boolean includeAllInd,
    final Set<String> caseParticipantTypeSet)
    throws AppException, InformationalException {

    final Set<Long> concernRoleIDSet = new HashSet<Long>();

    // The evidence is read by the ID passed in, which hasAllEvidenceParticipants supplies from the
    // descriptor's relatedID.
    final DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      DynamicEvidenceDatastoreFactory.newDatastoreInstance().readEvidence(
        evidenceID);

    final List<RelatedCaseParticipantAttribute> listRCPAttributes =
      dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition()
        .listRelatedCaseParticipantAttributes();

    final CaseParticipantRole caseParticipantRole =
      CaseParticipantRoleFactory.newInstance();

    // The related attributes come from the evidence's own version definition, so the attributes
    // checked follow the version the evidence was recorded against.
    for (RelatedCaseParticipantAttribute relatedCaseParticipantAttribute : listRCPAttributes) {

      // The ID of the related participant is stored in this attribute
      final String participantAttributeName =
        relatedCaseParticipantAttribute.getName();
      final DynamicEvidenceDataAttributeDetails attributeDetails =
        dynamicEvidenceDataDetails.getAttribute(participantAttributeName);

      // Now read the case participant role ID held by the attribute
      Object cprIDValue = null;
      // A missing attribute or a null converted value leaves the ID at 0, which skips this
      // attribute.
      Long evidenceCPRID = (long) 0;

      if (null != attributeDetails) {
        cprIDValue = DynamicEvidenceTypeConverter.convert(attributeDetails);

        if (null != cprIDValue) {
          // The stored value is turned into a role ID through its string form; a value that is not
          // numeric throws NumberFormatException.
          evidenceCPRID = Long.parseLong(cprIDValue.toString());
        }
      }

      if (evidenceCPRID != 0L) {
        // get casePartcipantRole object for this participant
        final CaseParticipantRoleKey caseParticipantRoleKey =
          new CaseParticipantRoleKey();
        caseParticipantRoleKey.caseParticipantRoleID = evidenceCPRID;
        final CaseParticipantRoleDtls caseParticipantRoleDtls =
          caseParticipantRole.read(caseParticipantRoleKey);
        // The && operators bind before ||, so this reads (not includeAll and the set contains the
        // role type) or includeAll; a null filter set with includeAllInd false adds nothing.
        if (!includeAllInd && null != caseParticipantTypeSet
          && caseParticipantTypeSet.contains(
            caseParticipantRoleDtls.typeCode)
          || includeAllInd) {
          // related participant's case participant role type matches one of the types the user is looking for
          // or method caller wants all related participants
          concernRoleIDSet.add(new Long(caseParticipantRoleDtls.participantRoleID));

        }
      }
    }
    // A participant found through several attributes appears once, because the result is a set.
    return concernRoleIDSet;
  }

  /**
   * True when every related-participant attribute of the type's version for today uses a PRIMARY
   * or MEMBER role; a type with no such attributes also returns true.
   */
  private boolean allEvidenceParticipantsAreMembers(
    final String evidenceType)
    throws AppException, InformationalException {

    boolean allParticipantsAreMembersInd = true;
    final norvora.core.sl.struct.EvidenceTypeKey evidenceTypeKey =
      new norvora.core.sl.struct.EvidenceTypeKey();
    evidenceTypeKey.evidenceType = evidenceType;

    final Date today = Date.getCurrentDate();
    final EvidenceServiceInterface evidenceServiceInterface =
      EvidenceGenericSLFactory.instance(evidenceTypeKey, today);

    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      evidenceServiceInterface.getEvidenceTypeVersion();

    final List<RelatedCaseParticipantAttribute> listRCPAttributes =
      evidenceTypeVersionDef.listRelatedCaseParticipantAttributes();
    for (RelatedCaseParticipantAttribute relatedCaseParticipantAttribute : listRCPAttributes) {
      final String caseParticipantType =
        relatedCaseParticipantAttribute.getCpRoleType().getCode();
      // The first attribute with any other role type ends the scan with false.
      if (!CASEPARTICIPANTROLETYPE.PRIMARY.equals(caseParticipantType)
          && !CASEPARTICIPANTROLETYPE.MEMBER
            .equals(caseParticipantType)) {
        allParticipantsAreMembersInd = false;
        break;
      }
    }
    return allParticipantsAreMembersInd;
  }

  /**
   * Returns the same create-resolve page as getCreatePageName.
   */
  @Override
  public String getCreateResolvePageName(
    final CASEEVIDENCEEntry evidenceType) throws AppException,
    InformationalException {
    return stResolveDynEvdCreateEvidencePage;
  }

  /**
   * Sets one attribute on a dynamic evidence object from a raw value, using the same conversion as
   * name-based propagation, so code-typed attributes accept a CodeTableItem or a code string.
   */
  @Override
  public void setEvidenceAttributeValue(final Object targetEvidenceObject,
    final String setAttributeName, final Object attributeValue)
    throws AppException, InformationalException {
    // attributeValue must not be null, since its class is read to build the attribute details.
    final EvidenceAttributeDetails evidenceAttributeDetails =
      new EvidenceAttributeDetails(setAttributeName,
        attributeValue.getClass(), attributeValue,
        EVIDENCENATUREEntry.DYNAMIC);

    propagateValues((DynamicEvidenceDataDetails) targetEvidenceObject,
      setAttributeName, evidenceAttributeDetails);
  }

}
