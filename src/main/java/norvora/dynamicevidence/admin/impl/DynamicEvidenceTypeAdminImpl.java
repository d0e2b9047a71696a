package norvora.dynamicevidence.admin.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.CONCERNROLETYPE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.PARTICIPANTDATACASETYPE;
import norvora.codetable.PRODUCTCATEGORY;
import norvora.codetable.PRODUCTNAME;
import norvora.codetable.TEMPORAL_EVIDENCE_TYPE_APPROVAL;
import norvora.core.facade.fact.SystemFactory;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ProductDeliveryFactory;
import norvora.core.fact.ProductFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.AdminIntegratedCase;
import norvora.core.intf.CaseHeader;
import norvora.core.intf.Product;
import norvora.core.intf.ProductDelivery;
import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndStatuses;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeStatusesAndConcernRoleType;
import norvora.core.sl.intf.EvidenceTypeDefinition;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.core.struct.CaseCount;
import norvora.core.struct.CaseHeaderReadmultiDetails1;
import norvora.core.struct.CaseHeaderReadmultiDetails1List;
import norvora.core.struct.CaseHeaderReadmultiKey1;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CaseKeyList;
import norvora.core.struct.CaseTypeCode;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductIDDetails;
import norvora.core.struct.ProductKey;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.AdminICEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.definition.impl.PDCEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.PDCEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ModifyEvidenceTypeDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.dynamicevidence.security.impl.EvidenceSecurityUtility;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageCleanup;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.ieg.codetable.RESOURCESTORECATEGORY;
import norvora.pdc.entity.fact.PDCTypeLinkFactory;
import norvora.pdc.entity.intf.PDCTypeLink;
import norvora.pdc.entity.struct.PDCTypeLinkDtls;
import norvora.pdc.entity.struct.PDCTypeLinkKey;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.StringList;
import norvora.util.type.UniqueID;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Administration facade for managing the Dynamic Evidence Types
 */
public class DynamicEvidenceTypeAdminImpl implements DynamicEvidenceTypeAdmin {

  /** Maximum length of evidence type code prefix */
  public static final int kMaxEvidenceTypeCodePrefixLength = 3;

  /** Length of the codetable code field */
  public static final int kCodetableCodeLength = 10;

  /** UniqueID key used for generating numeric parts of new codes */
  public static final String kDETCodeKeyset = "DYNEVDCODE";

  /** Maximum length for dynamic evidence type name. */
  private static final int kDynamicEvidenceTypeNameMaxLength = 150;

  /** Maximum number of attempts to generate the code for new evidence type entry in codetable */
  private static final int kMaxCodegenerationAttempts = 100;

  /** Sub-string of evidence type name for making it unique - multiple white-spaces in string */
  private static final String kEvidenceTypeNameSubString = "\\b\\s{1,}\\b";

  /** Entity object for managing entity 'EvidenceTypeDef'. */
  @Inject
  private EvidenceTypeDefDAO etdefDAO;

  /** Entity object for managing entity 'EvidenceTypeVersionDef'. */
  @Inject
  private EvidenceTypeVersionDefDAO etVersionDefDAO;

  /**
   * Entity object for managing entity 'ProductEvidenceTypeDefLink'.
   */
  @Inject
  private ProductEvidenceTypeDefLinkDAO productEvidenceLinkDAO;

  /** Entity object for managing entity 'EvidenceRulesetDef'. */
  @Inject
  private EvidenceRulesetDefDAO evidenceRuleSetDAO;

  /**
   * Entity object for managing entity 'AdminICEvidenceTypeDefLink'.
   */
  @Inject
  private AdminICEvidenceTypeDefLinkDAO adminICEvidenceLinkDAO;

  /** Entity object for managing entity 'PDCEvidenceTypeDefLink'. */
  @Inject
  private PDCEvidenceTypeDefLinkDAO pdcEvidenceLinkDAO;

  /**
   * Default constructor.
   */
  public DynamicEvidenceTypeAdminImpl() {
    // Inject members. Needs to have been bound.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  @Deprecated
  public EvidenceTypeDef createEvidenceType(final String evidenceTypeName,
    final String logicalName, final Date effectiveFromDate,
    final String securityGroupName, final String description,
    final String definition) throws AppException, InformationalException {

    final CreateEvidenceTypeDetails createEvidenceTypeDetails =
      new CreateEvidenceTypeDetails();

    createEvidenceTypeDetails.evidenceTypeName = evidenceTypeName;
    createEvidenceTypeDetails.logicalName = logicalName;
    createEvidenceTypeDetails.effectiveFromDate = effectiveFromDate;
    createEvidenceTypeDetails.securityGroupName = securityGroupName;
    createEvidenceTypeDetails.description = description;
    createEvidenceTypeDetails.definition = definition;
    createEvidenceTypeDetails.autoEndDateIndOpt = false;
    // This signature always passes false for auto end dating. maintenancePattern is not set, so it
    // keeps whatever a new CreateEvidenceTypeDetails holds.
    return createEvidenceType(createEvidenceTypeDetails);
  }

  @Override
  public EvidenceTypeDef createEvidenceType(
    final CreateEvidenceTypeDetails details) throws AppException,
      InformationalException {

    // Stays empty unless the name passes all three checks below and the codetable entries are
    // created.
    String evidenceTypeCode = "";

    // Check mandatory paramaters
    checkMandatorySecurityGroupName(details.securityGroupName);
    checkMandatoryLogicalName(details.logicalName);
    // Runs even when the mandatory check fails. It ignores null and empty names, so those are
    // reported once. A whitespace-only name gets both errors.
    checkValidLogicalNameFormat(details.logicalName);

    // Date.kZeroDate counts as no date supplied.
    if (details.effectiveFromDate == null
      || details.effectiveFromDate.equals(Date.kZeroDate)) {
      // Mandatory Effective From Date not specified.
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_EFFECTIVE_FROM_DATE());
    }

    // The checks form an else-if chain, so only the first failure is reported. The duplicate
    // lookup and code generation run only for non-blank names of at most 150 characters. Length is
    // measured untrimmed: 149 characters plus two trailing spaces is 151 and is rejected.
    if (details.evidenceTypeName == null
      || details.evidenceTypeName.trim().length() == 0) {

      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_EVIDENCE_TYPE_NAME());
    } else if (details.evidenceTypeName
      .length() > kDynamicEvidenceTypeNameMaxLength) {

      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_NAME_TOO_LONG(
            kDynamicEvidenceTypeNameMaxLength));
    } else if (isExistingEvidenceTypeName(details.evidenceTypeName)) {
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_DUPLICATE_EVIDENCE_TYPE_NAME(
            details.evidenceTypeName));
    } else {
      // Create an entry in CASEEVIDENCE codetable and TEMPORAL_EVIDENCE_TYPE_APPROVAL codetable
      // The 'description' for an evidence type is the evidenceTypeName
      evidenceTypeCode = createEvidenceTypeCodetableEntry(
        details.evidenceTypeName);

    }

    // Null description and definition become "" on the caller's struct.
    if (details.description == null) {
      details.description = "";
    }

    if (details.definition == null) {
      details.definition = "";
    }

    final EvidenceTypeDef evidenceTypeDef = this.etdefDAO.newInstance();

    evidenceTypeDef.setEvidenceTypeCode(evidenceTypeCode);
    evidenceTypeDef.setSecurityGroupName(details.securityGroupName);
    evidenceTypeDef.setDefinition(details.definition);
    evidenceTypeDef.setLogicalName(details.logicalName);

    evidenceTypeDef.setAutoEndDating(details.autoEndDateIndOpt);

    evidenceTypeDef.setMaintenancePattern(details.maintenancePattern);

    // Inserted before the steps below, which all take the saved evidenceTypeDef or its code.
    evidenceTypeDef.insert();

    // Write the evidence description to the resource file
    insertEvidenceDescriptionInResourceStore(details.logicalName,
      details.description);

    // Add evidence type to dynamic evidence nature
    addToDynamicEvidenceNature(evidenceTypeCode);

    // Create an entry in Evidence Rule Set
    createEvidenceRuleSetDef(evidenceTypeDef);

    // Create definition for evidence type in inedit state
    createBlankInEditEvidenceTypeVersion(details.effectiveFromDate,
      evidenceTypeDef);

    // Operation security is written first and then published by publishSecurityChanges. The
    // relationship cache is invalidated last.
    EvidenceSecurityUtility.insertOperationSecurityInfo(evidenceTypeDef);

    SystemFactory.newInstance().publishSecurityChanges();

    // invalidate the cache used for storing evidence relationship
    EvidenceRelationshipCache.invalidationCache();

    return evidenceTypeDef;
  }

  /**
   * Create an entry in EvidenceRulesetdEF
   * @throws InformationalException
   */
  private void createEvidenceRuleSetDef(final EvidenceTypeDef evidenceTypeDef)
    throws InformationalException {
    final EvidenceRulesetDef evidenceRulesetDef =
      this.evidenceRuleSetDAO.newInstance();

    evidenceRulesetDef.setEvidenceType(evidenceTypeDef);
    evidenceRulesetDef.insert();
  };

  @Deprecated
  @Override
  public void modifyEvidenceType(final Long evidenceTypeId,
    final String evidenceTypeName, final String description,
    final String definition, final int versionNo)
      throws InformationalException, AppException {

    final ModifyEvidenceTypeDetails modifyEvidenceTypeDetails =
      new ModifyEvidenceTypeDetails();

    modifyEvidenceTypeDetails.evidenceTypeID = evidenceTypeId;
    modifyEvidenceTypeDetails.evidenceTypeName = evidenceTypeName;
    modifyEvidenceTypeDetails.description = description;
    modifyEvidenceTypeDetails.definition = definition;
    modifyEvidenceTypeDetails.versionNo = versionNo;
    modifyEvidenceTypeDetails.autoEndDateIndOpt = false;
    // This signature always passes false for auto end dating. maintenancePattern keeps whatever a
    // new ModifyEvidenceTypeDetails holds.
    modifyEvidenceType(modifyEvidenceTypeDetails);
  }

  @Override
  public void modifyEvidenceType(final ModifyEvidenceTypeDetails details)
    throws InformationalException, AppException {

    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(details.evidenceTypeID);
    // Null description and definition become "" on the caller's struct before they are stored.
    if (details.description == null) {
      details.description = "";
    }

    if (details.definition == null) {
      details.definition = "";
    }

    // Update codetable entry
    final String evidenceTypeName = details.evidenceTypeName;

    if (evidenceTypeName == null || evidenceTypeName.trim().length() == 0) {

      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_EVIDENCE_TYPE_NAME());

    } else if (evidenceTypeName
      .length() > kDynamicEvidenceTypeNameMaxLength) {

      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_NAME_TOO_LONG(
            kDynamicEvidenceTypeNameMaxLength));

    } else {
      // Read past the cache, so the description compared and the versionNo passed to
      // modifyCodeTableItem reflect the stored item.
      final CodeTableItemDetails codeTableItemDetails =
        AdminCodetableUtil.getNonCachedCodetableItem(
          CASEEVIDENCE.TABLENAME,
          evidenceTypeDef.getEvidenceTypeCode());

      final String codeDescription = codeTableItemDetails.description;

      // Exact, case-sensitive comparison with the stored description. An unchanged name skips the
      // codetable updates, the cache reload and the page cleanup.
      if (evidenceTypeName.equals(codeDescription)) {
        // nothing to do
      } else if (isExistingEvidenceTypeName(evidenceTypeName)) {
        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_DUPLICATE_EVIDENCE_TYPE_NAME(
              evidenceTypeName));

      } else {
        // update the evidencetype entry in CASEEVIDENCE codetable
        CodeTable.modifyCodeTableItem(CASEEVIDENCE.TABLENAME,
          evidenceTypeDef.getEvidenceTypeCode(), evidenceTypeName, "", true, 0,
          ProgramLocale.getDefaultServerLocale(), codeTableItemDetails.versionNo);

        // update the evidencetype entry in TEMPORAL_EVIDENCE_TYPE_APPROVAL codetable
        CodeTable.modifyCodeTableItem(TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME,
          evidenceTypeDef.getEvidenceTypeCode(), evidenceTypeName, "", true, 0,
          ProgramLocale.getDefaultServerLocale(), codeTableItemDetails.versionNo);

        // Clear the facade scope objects held for both codetable entries
        String scopeId =
          CASEEVIDENCE.TABLENAME + evidenceTypeDef.getEvidenceTypeCode();

        // Facade scope objects are keyed by table name followed by the evidence type code. This
        // drops whatever this transaction holds under each key.
        TransactionInfo.setFacadeScopeObject(scopeId, null);
        scopeId = TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME
          + evidenceTypeDef.getEvidenceTypeCode();
        TransactionInfo.setFacadeScopeObject(scopeId, null);

        // Reload the codetable cache to get consistent values for dropdowns and viewer
        CacheAdminFactory.newInstance().reloadCodetableCache();

        // Clean up page resources
        final Set<EvidenceTypeVersionDef> activeVersions =
          evidenceTypeDef.getActiveEvidenceTypeVersions();
        // Generated UI resources are cleaned up only for active versions, and only when the name
        // actually changed.
        for (final EvidenceTypeVersionDef version : activeVersions) {
          PageCleanup.cleanupGeneratedUIResources(version);
        }
      }
    }

    // These updates run whatever the outcome of the name checks above, since those checks only
    // record errors in ValidationHelper.
    evidenceTypeDef.setDefinition(details.definition);

    // Write the evidence description to the resource file
    insertEvidenceDescriptionInResourceStore(evidenceTypeDef.getLogicalName(),
      details.description);

    // Save automatic end-dating indicator
    evidenceTypeDef.setAutoEndDating(details.autoEndDateIndOpt);

    // Save the maintenance pattern
    evidenceTypeDef.setMaintenancePattern(details.maintenancePattern);

    try {
      // versionNo is the caller's version of the definition. The relationship cache is invalidated
      // even when modify throws.
      evidenceTypeDef.modify(Integer.valueOf(details.versionNo));
    } finally {
      // invalidate the cache used for storing evidence relationship
      EvidenceRelationshipCache.invalidationCache();
    }
  }

  @Override
  public void cancelEvidenceType(final Long evidenceTypeId,
    final int versionNo) throws InformationalException, AppException {

    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(evidenceTypeId);

    // check that the evidence type has no active, inedit or
    // pending activation versions
    validateOnCancel(evidenceTypeDef);

    // remove links to Products and IntegratedCases
    deleteLinksToProductsAndAdminIntegratedCases(evidenceTypeDef);

    // remove the evidence type from dynamic evidence nature
    deleteFromEvidenceNature(evidenceTypeDef);

    try {
      // versionNo is the caller's version of the definition. The cache is invalidated even if
      // cancel throws. The codetable, resource bundle and security steps after this block run only
      // when cancel returns normally.
      evidenceTypeDef.cancel(versionNo);
    } finally {
      // invalidate the cache used for storing evidence relationship
      EvidenceRelationshipCache.invalidationCache();
    }

    // remove the entry from codetable
    deleteEvidenceTypeCodeFromCodetable(evidenceTypeDef.getEvidenceTypeCode());

    // delete resource bundle
    GeneralUtility
      .deleteEvidenceTypePropertiesResource(evidenceTypeDef.getLogicalName());

    EvidenceSecurityUtility.deleteSecurityInfo(evidenceTypeDef);

    // Reloads so cached codetable reads stop returning the deleted code.
    CacheAdminFactory.newInstance().reloadCodetableCache();

    CacheAdminFactory.newInstance().reloadCodetableCache();
  }

  /**
   * Only candidates with at least one active version are returned, in the order of the set from
   * the DAO.
   */
  @Override
  public List<EvidenceTypeDef> getEvidenceTyptesToLinkToProduct(
    final Long productID) {

    final Set<EvidenceTypeDef> evidenceTypes =
      this.etdefDAO.listActiveEvidenceTypesNotLinkedToProduct(
        productID);

    final List<EvidenceTypeDef> evidenceTypesWithActiveVersions =
      new ArrayList<>(evidenceTypes.size());

    for (final EvidenceTypeDef evidenceType : evidenceTypes) {
      if (this.etVersionDefDAO.getActiveEvidenceTypeVersions(
        evidenceType).size() > 0) {
        evidenceTypesWithActiveVersions.add(evidenceType);
      }
    }

    return evidenceTypesWithActiveVersions;
  }

  /**
   * Same active-version filter as for products.
   */
  @Override
  public List<EvidenceTypeDef> getEvidenceTyptesToLinkToIntegratedCase(
    final Long adminIntegratedCaseID) {

    final Set<EvidenceTypeDef> evidenceTypes =
      this.etdefDAO.listActiveEvidenceTypesNotLinkedToIC(
        adminIntegratedCaseID);

    final List<EvidenceTypeDef> evidenceTypesWithActiveVersions =
      new ArrayList<>(evidenceTypes.size());

    for (final EvidenceTypeDef evidenceType : evidenceTypes) {
      if (this.etVersionDefDAO.getActiveEvidenceTypeVersions(
        evidenceType).size() > 0) {
        evidenceTypesWithActiveVersions.add(evidenceType);
      }
    }

    return evidenceTypesWithActiveVersions;
  }

  @Override
  public void removeEivdenceTypeLinkToProduct(
    final Long productEvidenceTypeDefLinkID, final int versionNo)
      throws AppException, InformationalException {

    final ProductEvidenceTypeDefLink productEvidenceTypeDefLink =
      this.productEvidenceLinkDAO.get(
        productEvidenceTypeDefLinkID);

    // All product links of the same evidence type, including this one. Their count picks which
    // rule applies below.
    final Set<ProductEvidenceTypeDefLink> productLinksForEvidenceType =
      this.productEvidenceLinkDAO
        .readByEvidenceType(
          productEvidenceTypeDefLink.getEvidenceTypeDef());

    final EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();

    final EvidenceTypeAndStatuses evidenceTypeAndStatuses =
      new EvidenceTypeAndStatuses();

    evidenceTypeAndStatuses.evidenceType =
      productEvidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();
    // Only in-edit and active descriptors are searched. Evidence in any other status does not
    // block removal.
    evidenceTypeAndStatuses.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    evidenceTypeAndStatuses.statusCode2 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;

    final CaseKeyList caseKeyList = evidenceDescriptorObj
      .searchByTypeAndStatuses(
        evidenceTypeAndStatuses);
    // using evidenceDescriptor search instead of caserelationship for case evidence
    // so that we can check for type and status of the evidence too along with the evidence type.

    //Validation required if the evidence type is linked to only one product then the product can't
    //be removed if it has in case 'In Edit' or 'Active' evidence.
    if (1 == productLinksForEvidenceType.size()) {
      // With a single link, any case holding such evidence blocks removal, whatever product that
      // case belongs to.
      if (!caseKeyList.dtls.isEmpty()) {
        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE());
      }

    } else {
      // Validation required to restrict the user from deleting the evidenceType and Product mapping
      // if the case for the particular product is active and an evidence is added to the case of the same
      // evidence type mapped to product which is participating in the deletion.
      // validate for In Edit and Active evidence Types mapped to Products.
      final CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
      final CaseHeaderReadmultiKey1 caseHeaderReadmultiKey1 =
        new CaseHeaderReadmultiKey1();
      final ProductDelivery productDeliveryObj =
        ProductDeliveryFactory.newInstance();
      final ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();

      for (int i = 0; i < caseKeyList.dtls.size(); i++) {

        final CaseTypeCode caseTypeCode = caseHeaderObj.readCaseTypeCode(
          ((CaseKey) caseKeyList.dtls.item(i)));

        // With several links, only integrated cases are examined. Each child case, except service
        // plans, is matched against this link's product.
        if (caseTypeCode.caseTypeCode.equals(CASETYPECODE.INTEGRATEDCASE)) {

          caseHeaderReadmultiKey1.integratedCaseID =
            ((CaseKey) caseKeyList.dtls.item(i)).caseID;

          final CaseHeaderReadmultiDetails1List caseHeaderReadmultiDetails1List =
            caseHeaderObj.searchByIntegratedCaseID(
              caseHeaderReadmultiKey1);

          for (int j = 0; j < caseHeaderReadmultiDetails1List.dtls
            .size(); j++) {
            // Skip service plans within the integrated case
            if (!((CaseHeaderReadmultiDetails1) caseHeaderReadmultiDetails1List.dtls
              .item(j)).caseTypeCode.equals(CASETYPECODE.SERVICEPLAN)) {
              productDeliveryKey.caseID =
                ((CaseHeaderReadmultiDetails1) caseHeaderReadmultiDetails1List.dtls
                  .item(j)).caseID;

              final ProductIDDetails productIDDetails =
                productDeliveryObj.readProductID(
                  productDeliveryKey);

              // One error is added per matching child case, so the same message can appear more
              // than once.
              if (productIDDetails.productID == productEvidenceTypeDefLink
                .getProductID()) {
                ValidationHelper
                  .addValidationError(
                    DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
                      .ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE());
              }
            }
          }
        }
      }
    }
    // The link is read again by ID and removed with the caller's versionNo.
    final ProductEvidenceTypeDefLink productEvidencdeLink =
      this.productEvidenceLinkDAO.get(
        productEvidenceTypeDefLinkID);

    productEvidencdeLink.remove(versionNo);
  }

  @Override
  public void removeEivdenceTypeLinkToAdminIC(
    final Long adminICEvidenceTypeDefLinkID, final int versionNo)
      throws InformationalException {

    final AdminICEvidenceTypeDefLink adminICEvidenceLink =
      this.adminICEvidenceLinkDAO.get(
        adminICEvidenceTypeDefLinkID);

    // Unlike the product and PDC links, no evidence-on-case check runs before removal.
    adminICEvidenceLink.remove(versionNo);
  }

  /**
   * Returns the product name to be presented to the user.
   *
   * @param productID
   *          Product ID
   *
   * @return product name to be presented to the user
   */
  private String getProductName(final long productID) {
    // Checked exceptions are rethrown as AppRuntimeException so the method can be used inline
    // while building messages. A null read yields "".
    final Product productObject = ProductFactory.newInstance();

    ProductDtls productDtls = null;
    final ProductKey key = new ProductKey();

    key.productID = productID;

    try {
      productDtls = productObject.read(key);
    } catch (final AppException e) {

      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }

    if (productDtls == null) {
      return "";
    } else {
      return AdminCodetableUtil.getNonCachedCodetableItemDescription(
        PRODUCTNAME.TABLENAME, productDtls.name);
    }
  }

  /**
   * Returns the admin ic category name to be presented to the user.
   *
   * @param adminIntegratedCaseID
   *          admin ic case ID
   *
   * @return admin ic category name to be presented to the user
   */
  private String getAdminIntegratedCaseName(final long adminIntegratedCaseID) {
    // Same pattern as getProductName. The name shown is the PRODUCTCATEGORY description for
    // integratedCaseType.
    final AdminIntegratedCase adminICObject =
      AdminIntegratedCaseFactory.newInstance();

    AdminIntegratedCaseDtls adminICDtls = null;
    final AdminIntegratedCaseKey key = new AdminIntegratedCaseKey();

    key.adminIntegratedCaseID = adminIntegratedCaseID;

    try {
      adminICDtls = adminICObject.read(key);
    } catch (final AppException e) {

      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }

    if (adminICDtls == null) {
      return "";
    } else {
      return AdminCodetableUtil.getNonCachedCodetableItemDescription(
        PRODUCTCATEGORY.TABLENAME, adminICDtls.integratedCaseType);
    }
  }

  /**
   * Create a new entry in the evidence type codetable
   *
   * @param evidenceTypeName The evidence type name
   *
   * @return The code for the created codetable entry
   *
   * @throws AppException
   * @throws InformationalException
   */
  private String createEvidenceTypeCodetableEntry(
    final String evidenceTypeName) throws AppException,
      InformationalException {

    // The code is generated before either table is written, so a generation failure leaves both
    // tables unchanged.
    final String newEvidenceTypeCode =
      this.generateUniqueEvidenceTypeCode(evidenceTypeName);

    // create an entry in CASEEVIDENCE codetable
    // The description for an evidence type is the evidence type name
    CodeTable.addCodeTableItem(CASEEVIDENCE.TABLENAME, newEvidenceTypeCode,
      evidenceTypeName, "", true, 0,
      ProgramLocale.getDefaultServerLocale());

    // create an entry in TEMPORAL_EVIDENCE_TYPE_APPROVAL codetable
    // The description for an evidence type is the evidence type name
    CodeTable.addCodeTableItem(TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME,
      newEvidenceTypeCode,
      evidenceTypeName,
      "",
      true,
      0,
      ProgramLocale.getDefaultServerLocale());

    // Reloads so cached codetable reads see the new code immediately.
    CacheAdminFactory.newInstance().reloadCodetableCache();
    return newEvidenceTypeCode;
  }

  /**
   * This is a case insensitive lookup for a given evidence type description (name),
   * ignoring white-space between words.
   *
   * @param evidenceTypeName  The evidence type name we want to look up
   *
   * @return <code>true</code> if an evidence type in the codetable
   *         has the given entry in the description field
   *         <code>false</code> otherwise
   *
   * @throws AppException
   * @throws InformationalException
   */
  private boolean isExistingEvidenceTypeName(final String evidenceTypeName)
    throws AppException, InformationalException {

    final CodeTableAdmin codeTableAdminObj =
      CodeTableAdminFactory.newInstance();

    final CodeTableAdminListAllItemsAndDefaultOut allItems =
      codeTableAdminObj.listAllItems(CASEEVIDENCE.TABLENAME);

    // Trims the name, then removes runs of whitespace that sit between two word characters. The
    // comparison below also ignores case. So "Income  Details" and "income details" match each
    // other. Whitespace next to punctuation is kept, so "Pay - Rate" and "Pay-Rate" do not match.
    final String compressedEvidenceTypeName = evidenceTypeName.trim()
      .replaceAll(
        kEvidenceTypeNameSubString,
        "");

    // Every item returned for CASEEVIDENCE is compared, including the entry of a type being
    // renamed. The first match ends the search.
    for (final CodeTableItemDetails item : allItems.dtls) {
      final String compressedDescription = item.description.trim().replaceAll(
        kEvidenceTypeNameSubString,
        "");

      if (compressedEvidenceTypeName.equalsIgnoreCase(compressedDescription)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Generate unique evidence type code
   */
  private String generateUniqueEvidenceTypeCode(
    final String evidenceTypeName) throws AppException,
      InformationalException {

    int count = 1;
    boolean isDuplicateCode;
    String newEvidenceTypeCode;

    String evidenceTypeCodePrefix =
      Configuration.getProperty(EnvVars.ENV_DYNAMIC_EVIDENCE_TYPE_CODE_PREFIX);

    if (evidenceTypeCodePrefix == null
      || evidenceTypeCodePrefix.trim().length() == 0) {
      // A missing or blank property falls back to the three-character "DET" prefix.
      evidenceTypeCodePrefix = "DET";
    }

    // The prefix is rejected before any number is drawn, so a bad prefix uses no values from the
    // keyset. The length is measured on the untrimmed value, while the blank test above trims.
    if (evidenceTypeCodePrefix.length() > kMaxEvidenceTypeCodePrefixLength) {
      /*
       * If the prefix is longer than 3 characters we cannot generate a unique evidence type code
       * Support team should check the value of the evidence type code prefix from the property file.
       */
      final AppException exception = new AppException(
        DYNAMICEVIDENCEADMINISTRATION.ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_CRITICAL);

      exception.arg(evidenceTypeName);

      LocalisableString logMesssage =
        new LocalisableString(
          DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_CODE_PREFIX_TOO_LONG);

      logMesssage.arg(evidenceTypeCodePrefix);
      logMesssage.arg((long) kMaxEvidenceTypeCodePrefixLength);

      Trace.kTopLevelLogger.error(logMesssage.getMessage(
        ProgramLocale.getDefaultServerLocale()), exception);

      throw exception;
    }

    final int generatedCodeMaxLength =
      kCodetableCodeLength - evidenceTypeCodePrefix.length();

    // Largest suffix that fits in the digits left after the prefix. With the default "DET" prefix,
    // 10 - 3 = 7 digits, so the maximum is 10^7 - 1 = 9,999,999. A one-character prefix leaves 9
    // digits, so the maximum is 999,999,999.
    final long maxGeneratedCode =
      ((long) Math.pow(10, generatedCodeMaxLength)) - 1;

    do {
      isDuplicateCode = false;
      // Each attempt draws a fresh number from the DYNEVDCODE keyset, so a collision is retried
      // with a different suffix, not the same one.
      final long generatedSuffixCode = UniqueID.nextUniqueID(kDETCodeKeyset);

      // A suffix past the maximum ends generation at once with the critical error, and the limit
      // is logged. It does not count as one more failed attempt.
      if (generatedSuffixCode > maxGeneratedCode) {

        final AppException exception = new AppException(
          DYNAMICEVIDENCEADMINISTRATION.ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_CRITICAL);

        exception.arg(evidenceTypeName);

        LocalisableString logMesssage =
          new LocalisableString(
            DYNAMICEVIDENCEADMINISTRATION.LOG_MAX_GENERATED_EVIDENCE_TYPE_CODE);

        logMesssage.arg(maxGeneratedCode);

        Trace.kTopLevelLogger.error(logMesssage.getMessage(
          ProgramLocale.getDefaultServerLocale()), exception);

        throw (exception);
      }

      String evidenceTypeCodeSuffix = String.valueOf(generatedSuffixCode);

      // Pad evidence type code with leading zeros
      while (evidenceTypeCodeSuffix.length() < generatedCodeMaxLength) {
        evidenceTypeCodeSuffix = "0" + evidenceTypeCodeSuffix;
      }

      newEvidenceTypeCode = evidenceTypeCodePrefix + evidenceTypeCodeSuffix;

      // the generated evidence type code may already exist in codetable
      final StringList allCodes = CodeTable.getDistinctCodesForAllLanguages(
        CASEEVIDENCE.TABLENAME);

      if (allCodes.contains(newEvidenceTypeCode)) {
        isDuplicateCode = true;
      }

      // count starts at 1 and rises after every try. The loop therefore tries at most
      // kMaxCodegenerationAttempts (100) codes before giving up.
      count++;
    } while ((count <= kMaxCodegenerationAttempts) && (isDuplicateCode));

    if (isDuplicateCode) { // control will only reach here if after "max" attempts we have still failed to generate a unique code.
      // Unlike the two critical errors above, this one is not logged. Its message names the
      // evidence type and asks the user to try again.
      throw new AppException(
        DYNAMICEVIDENCEADMINISTRATION.ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_TRY_AGAIN).arg(
          evidenceTypeName);
    }

    return newEvidenceTypeCode;
  }

  @Override
  public void linkEvidenceTypeToProduct(final EvidenceTypeLinkDetails dtls)
    throws AppException, InformationalException {

    // Locate the evidence type
    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(dtls.evidenceTypeID);

    // Retrieve active version of the selected evidence type
    final EvidenceTypeVersionDef evidenceTypeVersion =
      evidenceTypeDef
        .getEvidenceTypeVersionEffectiveAtDate(
          Date.getCurrentDate());

    final StringBuilder mandatoryParentsNames = new StringBuilder();
    final StringBuilder optionalParentsNames = new StringBuilder();
    boolean hasLinkedOptionalParents = false;

    // Parent rules use the version effective today. With no such version, only the duplicate-link
    // check below applies.
    if (evidenceTypeVersion != null) {
      // Check if mandatory parents have been linked to the product
      final List<MandatoryParent> mandatoryParents =
        evidenceTypeVersion.listMandatoryParents();

      // Every mandatory parent not yet linked to this product is listed, comma-separated, for
      // example "Income, Expense".
      for (final MandatoryParent mandatoryParent : mandatoryParents) {

        final EvidenceTypeDef parentEvidenceTypeDef =
          this.etdefDAO.readActiveEvidenceTypeDefByTypeCode(
            mandatoryParent.getEvidenceTypeCode().getCode());

        if (!this.productEvidenceLinkDAO.isEvidenceTypeLinkedToProduct(
          parentEvidenceTypeDef, dtls.associatedID)) {

          if (mandatoryParentsNames.length() > 0) {
            mandatoryParentsNames.append(",");
            mandatoryParentsNames.append(" ");
          }

          mandatoryParentsNames.append(
            AdminCodetableUtil.getNonCachedCodetableItemDescription(
              CASEEVIDENCE.TABLENAME,
              mandatoryParent.getEvidenceTypeCode().getCode()));
        }
      }

      final List<OptionalParent> optionalParents =
        evidenceTypeVersion.listOptionalParents();

      // At least one optional parent must be linked, and the loop stops at the first linked one.
      // When none is linked, the loop runs to the end, so the reported list holds every optional
      // parent.
      for (final OptionalParent optionalParent : optionalParents) {

        final EvidenceTypeDef parentEvidenceTypeDef =
          this.etdefDAO.readActiveEvidenceTypeDefByTypeCode(
            optionalParent.getEvidenceTypeCode().getCode());

        if (this.productEvidenceLinkDAO
          .isEvidenceTypeLinkedToProduct(parentEvidenceTypeDef,
            dtls.associatedID)) {
          hasLinkedOptionalParents = true;
          break;
        }

        if (optionalParentsNames.length() > 0) {
          optionalParentsNames.append(",");
          optionalParentsNames.append(" ");
        }

        optionalParentsNames.append(
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME,
            optionalParent.getEvidenceTypeCode().getCode()));
      }

      if (mandatoryParentsNames.length() > 0) {
        final String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PRODUCT(evidenceTypeName,
                this.getProductName(dtls.associatedID),
                mandatoryParentsNames.toString()));
      }

      // A version with no optional parents never raises this error.
      if (optionalParents.size() > 0 && !hasLinkedOptionalParents) {

        final String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PRODUCT(evidenceTypeName,
                this.getProductName(dtls.associatedID),
                optionalParentsNames.toString()));
      }
    }

    // Checked whether or not an effective version exists.
    if (this.productEvidenceLinkDAO.isEvidenceTypeLinkedToProduct(
      evidenceTypeDef, dtls.associatedID)) {
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
            .ERR_PRODUCT_EVIDENCE_LINK_ALREADY_EXISTS());
    }

    // Errors above are only recorded in ValidationHelper, and this call is reached in every case.
    evidenceTypeDef.linkToProduct(
      dtls);

  }

  @Override
  public void linkEvidenceTypeToIntegratedCase(final EvidenceTypeLinkDetails dtls)
    throws InformationalException {

    // Locate the evidence type
    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(dtls.evidenceTypeID);

    // Retrieve active version of the selected evidence type
    final EvidenceTypeVersionDef evidenceTypeVersion =
      evidenceTypeDef
        .getEvidenceTypeVersionEffectiveAtDate(
          Date.getCurrentDate());

    final StringBuilder mandatoryParentsNames = new StringBuilder();
    final StringBuilder optionalParentsNames = new StringBuilder();
    boolean hasLinkedOptionalParents = false;

    // Same parent rules as linkEvidenceTypeToProduct, checked against admin integrated case links.
    if (evidenceTypeVersion != null) {

      // Check if mandatory parents have been linked to the admin ic
      final List<MandatoryParent> mandatoryParents =
        evidenceTypeVersion.listMandatoryParents();

      for (final MandatoryParent mandatoryParent : mandatoryParents) {

        final EvidenceTypeDef parentEvidenceTypeDef =
          this.etdefDAO.readActiveEvidenceTypeDefByTypeCode(
            mandatoryParent.getEvidenceTypeCode().getCode());

        if (!this.adminICEvidenceLinkDAO
          .isEvidenceTypeLinkedToAdminIntegratedCase(parentEvidenceTypeDef,
            dtls.associatedID)) {

          if (mandatoryParentsNames.length() > 0) {
            mandatoryParentsNames.append(",");
            mandatoryParentsNames.append(" ");
          }

          mandatoryParentsNames.append(
            AdminCodetableUtil.getNonCachedCodetableItemDescription(
              CASEEVIDENCE.TABLENAME,
              mandatoryParent.getEvidenceTypeCode().getCode()));
        }
      }

      final List<OptionalParent> optionalParents =
        evidenceTypeVersion.listOptionalParents();

      for (final OptionalParent optionalParent : optionalParents) {

        final EvidenceTypeDef parentEvidenceTypeDef =
          this.etdefDAO.readActiveEvidenceTypeDefByTypeCode(
            optionalParent.getEvidenceTypeCode().getCode());

        if (this.adminICEvidenceLinkDAO
          .isEvidenceTypeLinkedToAdminIntegratedCase(parentEvidenceTypeDef,
            dtls.associatedID)) {
          hasLinkedOptionalParents = true;
          break;
        }

        if (optionalParentsNames.length() > 0) {
          optionalParentsNames.append(",");
          optionalParentsNames.append(" ");
        }

        optionalParentsNames.append(
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME,
            optionalParent.getEvidenceTypeCode().getCode()));
      }

      if (mandatoryParentsNames.length() > 0) {
        final String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC(evidenceTypeName,
                this.getAdminIntegratedCaseName(dtls.associatedID),
                mandatoryParentsNames.toString()));
      }

      if (optionalParents.size() > 0 && !hasLinkedOptionalParents) {

        final String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC(evidenceTypeName,
                this.getAdminIntegratedCaseName(dtls.associatedID),
                optionalParentsNames.toString()));
      }
    }

    if (this.adminICEvidenceLinkDAO.isEvidenceTypeLinkedToAdminIntegratedCase(
      evidenceTypeDef, dtls.associatedID)) {
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
            .ERR_ADMINIC_EVIDENCE_LINK_ALREADY_EXISTS());
    }
    evidenceTypeDef.linkToAdminIC(dtls);

  }

  @Override
  public void modifyAdminICEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException {

    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(dtls.evidenceTypeID);

    evidenceTypeDef.modifyAdminICEvidenceTypeDefLink(dtls);
  }

  @Override
  public void modifyProductEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException {

    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(dtls.evidenceTypeID);

    evidenceTypeDef.modifyProductEvidenceTypeDefLink(dtls);
  }

  // Validation of input parameters

  /**
   * Implements mandatory validation for the logical name of an evidence type.
   * Adds the validation messages to {@link ValidationHelper}.
   *
   * @param logicalName
   *          The logical name.
   */
  private void checkMandatoryLogicalName(final String logicalName) {

    if (logicalName == null || logicalName.trim().length() == 0) {

      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_LOGICAL_NAME());
    }

  }

  /**
   * Implements mandatory validation for the security group name of an evidence type.
   * Adds the validation messages to {@link ValidationHelper}.
   *
   * @param securityGroupName
   *          The security group name.
   */
  private void checkMandatorySecurityGroupName(
    final String securityGroupName) {

    if (securityGroupName == null || securityGroupName.trim().length() == 0) {
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_MANDATORY_SECURITY_GROUP_NAME());
    }

  }

  /**
   * Implements valid format validation for the logical name of an evidence type.
   * Adds the validation messages to {@link ValidationHelper}.
   *
   * @param logicalName
   *          The logical name.
   */
  private void checkValidLogicalNameFormat(final String logicalName) {

    // Null and empty names are left to checkMandatoryLogicalName, so they are reported only once.
    if (logicalName != null && logicalName.length() > 0) {

      // The whole string must match. The first character must be an ASCII letter, and the rest
      // letters, digits or underscores. "Income_2" passes; "2Income", "income-type" and "a b"
      // fail.
      final Pattern pattern =
        Pattern.compile("([a-z]|[A-Z])([a-z]|[A-Z]|[0-9]|[_])*");
      final Matcher matcher = pattern.matcher(logicalName);

      if (!matcher.matches()) {

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_LOGICAL_NAME_INVALID_FORMAT(
              logicalName));
      }
    }

  }

  /**
   * Deletes all AdminICEvidenceTypeDefLink and ProductEvidenceTypeDefLink links
   * for the given evidence type
   *
   * @param evidenceTypeDef The evidence type object
   *
   * @throws InformationalException
   */
  private void deleteLinksToProductsAndAdminIntegratedCases(
    final EvidenceTypeDef evidenceTypeDef) throws InformationalException {
    final Set<ProductEvidenceTypeDefLink> productLinks =
      this.productEvidenceLinkDAO.readByEvidenceType(
        evidenceTypeDef);

    // Each link is removed with its own current versionNo, so the caller supplies no versions.
    for (final ProductEvidenceTypeDefLink productLink : productLinks) {
      productLink.remove(
        productLink.getVersionNo());
    }

    final Set<AdminICEvidenceTypeDefLink> adminICLinks =
      this.adminICEvidenceLinkDAO.readByEvidenceType(
        evidenceTypeDef);

    for (final AdminICEvidenceTypeDefLink adminICLink : adminICLinks) {
      adminICLink.remove(
        adminICLink.getVersionNo());
    }

  }

  /**
   * Deletes record from EvidenceNature table
   *
   * @param evidenceTypeDef The evidence type object
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void deleteFromEvidenceNature(final EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {
    final EvidenceTypeKey key = new EvidenceTypeKey();

    key.evidenceType = evidenceTypeDef.getEvidenceTypeCode();
    EvidenceTypeDefinitionFactory.newInstance().removeByEvidenceType(key);

  }

  /**
   * Deletes codetable entry the evidence type CASEEVIDENCE and
   * TEMPORAL_EVIDENCE_TYPE_APPROVAL codetables.
   *
   * @param evidenceTypeCode The code for the codetable entry.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void deleteEvidenceTypeCodeFromCodetable(
    final String evidenceTypeCode) throws AppException,
      InformationalException {

    final CodeTableAdmin codetableAdminObj =
      CodeTableAdminFactory.newInstance();

    final CodeTableAdminListAllItemsAndDefaultOut allItems =
      codetableAdminObj.listAllItems(CASEEVIDENCE.TABLENAME);

    // Each matching item carries its own locale. Both tables are cleared for every locale in which
    // the code appears in CASEEVIDENCE.
    for (final CodeTableItemDetails item : allItems.dtls) {

      if (item.code.equals(evidenceTypeCode)) {

        // delete the evidencetype entry from CASEEVIDENCE codetable
        CodeTable.deleteCodeTableItem(CASEEVIDENCE.TABLENAME, evidenceTypeCode,
          item.locale);

        // delete the evidencetype entry from TEMPORAL_EVIDENCE_TYPE_APPROVAL codetable
        CodeTable.deleteCodeTableItem(TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME,
          evidenceTypeCode, item.locale);
      }
    }
  }

  /**
   * Creates a record for this evidence type in the EvidenceTypeDefinition table.
   *
   * @param evidenceTypeCode The code for the codetable entry.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private void addToDynamicEvidenceNature(final String evidenceTypeCode)
    throws AppException, InformationalException {

    // Add to nature of evidence table
    final EvidenceTypeDefinition evidenceTypeDefinitionObj =
      EvidenceTypeDefinitionFactory.newInstance();

    EvidenceTypeDefinitionDtls evidenceTypeDefinitionDtls =
      new EvidenceTypeDefinitionDtls();

    // Registers the code with DYNAMIC nature. deleteFromEvidenceNature removes this row on cancel.
    evidenceTypeDefinitionDtls.evidenceNature = EVIDENCENATURE.DYNAMIC;
    evidenceTypeDefinitionDtls.evidenceType = evidenceTypeCode;
    evidenceTypeDefinitionObj.insert(evidenceTypeDefinitionDtls);

  }

  /**
   * Creates a record for this evidence type in the EvidenceTypeVersionDef table.
   * This will record new inedit version to be created for the new evidence type
   *
   * @param effectiveFromDate The effective from date of the new evidence type
   *
   * @param evidenceTypeDef The evidence set for this version
   *
   * @throws InformationalException
   */
  private void createBlankInEditEvidenceTypeVersion(
    final Date effectiveFromDate, final EvidenceTypeDef evidenceTypeDef)
      throws InformationalException {

    // Create a version for the evidence type
    final EvidenceTypeVersionDef evidenceTypeVersionDef =
      this.etVersionDefDAO.newInstance();

    evidenceTypeVersionDef.setEvidenceTypeDef(evidenceTypeDef);

    // Save the effective from date on the version record

    evidenceTypeVersionDef.setEffectiveFromDate(effectiveFromDate);

    // The custom flag is fixed from GeneralUtility when the version is created.
    evidenceTypeVersionDef.setCustom(GeneralUtility.isCustomizedVersion());
    evidenceTypeVersionDef.insert();
  }

  /**
   * Validates for presence of dependencies on cancel
   *
   * @param evidenceTypeDef The evidence set for this version
   */
  private void validateOnCancel(final EvidenceTypeDef evidenceTypeDef) {

    // The description is read at most once and reused, so all three errors can be reported
    // together.
    String evidenceTypeDescription = null;
    final Set<EvidenceTypeVersionDef> activeVersions =
      this.etVersionDefDAO.getActiveEvidenceTypeVersions(
        evidenceTypeDef);
    final Set<EvidenceTypeVersionDef> ineditVersions =
      this.etVersionDefDAO.getInEditEvidenceTypeVersions(
        evidenceTypeDef);

    final EvidenceTypeVersionDef pendingActivationVersion =
      this.etVersionDefDAO.getPendingActivationVersion(
        evidenceTypeDef);

    if (activeVersions.size() > 0) {
      evidenceTypeDescription =
        AdminCodetableUtil.getNonCachedCodetableItemDescription(
          CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS(
            evidenceTypeDescription));
    }

    if (ineditVersions.size() > 0) {

      if (evidenceTypeDescription == null) {
        evidenceTypeDescription =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());
      }
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_HAS_INEDIT_VERSIONS(
            evidenceTypeDescription));
    }

    if (pendingActivationVersion != null) {

      if (evidenceTypeDescription == null) {
        evidenceTypeDescription =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());
      }
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS(
            evidenceTypeDescription));
    }

  }

  @Override
  public EvidenceTypeDef getEvidenceTypeDef(final long evidenceTypeID)
    throws InformationalException {
    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(evidenceTypeID);
    return evidenceTypeDef;
  }

  /**
   *  This method writes the evidence type description to the resource file.
   *  The key is the logical name
   *  and value is the description.This method also keeps the existing behaviour
   *  by writing the description to resource file.
   *
   * @param logicalName  logical name of the evidence Type
   * @param description  description of the evidenceType
   */
  private void insertEvidenceDescriptionInResourceStore(
    final String logicalName, String description) {

    // Properties is a Hashtable and rejects null values, so null is replaced with "".
    if (description == null) {
      description = "";
    }

    Properties properties = null;
    boolean isExistingResource = false;

    // Check if the resource bundle exists in the resource store
    String resourceName =
      LocalizablePropertiesNamingStrategy.getEvidenceTypePropertiesName(
        logicalName);

    // Keeps the per-type bundle name for the create path, since resourceName is reused for the
    // shared bundle.
    final String newResourceName = resourceName;

    properties =
      AppResourceUtil.getDefaultPropertiesResource(resourceName);

    // Lookup order: the per-type bundle, then the shared descriptions bundle, then a new per-type
    // bundle.
    if (properties != null) {
      // The resource bundle exists in the resource store.
      // Update the description in the resource file

      final String key =
        LocalizablePropertiesNamingStrategy
          .getEvidenceTypeDescriptionPropertyKey(logicalName);

      properties.put(key, description);
      isExistingResource = true;

    } else {

      resourceName =
        LocalizablePropertiesNamingStrategy.getEvidenceTypeDescriptionsPropertiesName();

      properties =
        AppResourceUtil.getDefaultPropertiesResource(resourceName);

      // In the shared bundle the key is the bare logical name, not the per-type description key.
      if (properties != null && properties.containsKey(logicalName)) {
        // updating the existing description
        properties.put(logicalName, description);
        isExistingResource = true;
      } else {

        // description does not exist in the File, create a new File
        resourceName = newResourceName;

        properties = new Properties();

        final String key =
          LocalizablePropertiesNamingStrategy
            .getEvidenceTypeDescriptionPropertyKey(logicalName);

        properties.put(key, description);
      }
    }

    // Existing bundles are updated in place. A new bundle is inserted in category RS_PROP.
    if (isExistingResource) {

      AppResourceUtil.updateExistingDefaultPropertiesResource(properties,
        resourceName);
    } else {

      AppResourceUtil.insertPropertiesResource(properties, resourceName,
        RESOURCESTORECATEGORY.RS_PROP, "");

    }
  }

  /**
   * Same active-version filter as for products.
   */
  @Override
  public List<EvidenceTypeDef> getEvidenceTypesToLinkToPDC(
    final String typeCode) {

    final Set<EvidenceTypeDef> evidenceTypes =
      this.etdefDAO.listActiveEvidenceTypesNotLinkedToPDC(typeCode);

    final List<EvidenceTypeDef> evidenceTypesWithActiveVersions =
      new ArrayList<>(evidenceTypes.size());

    for (final EvidenceTypeDef evidenceType : evidenceTypes) {
      if (this.etVersionDefDAO.getActiveEvidenceTypeVersions(
        evidenceType).size() > 0) {
        evidenceTypesWithActiveVersions.add(evidenceType);
      }
    }

    return evidenceTypesWithActiveVersions;
  }

  @Override
  public void removeEvidenceTypeLinkToPDC(final Long pdcEvidenceTypeDefLinkID,
    final int versionNo) throws AppException, InformationalException {

    final PDCEvidenceTypeDefLink pdcEvidenceTypeDefLink =
      this.pdcEvidenceLinkDAO.get(
        pdcEvidenceTypeDefLinkID);

    final Set<PDCEvidenceTypeDefLink> pdcLinksForEvidenceType =
      this.pdcEvidenceLinkDAO
        .readByEvidenceType(
          pdcEvidenceTypeDefLink.getEvidenceTypeDef());

    if (!pdcLinksForEvidenceType.isEmpty()) {
      final PDCTypeLink pdcLinkTypeObj = PDCTypeLinkFactory.newInstance();
      final PDCTypeLinkKey pdcTypeLinkKey = new PDCTypeLinkKey();

      pdcTypeLinkKey.pdcTypeID = pdcEvidenceTypeDefLink.getPDCTypeID();

      final PDCTypeLinkDtls pdcTypeLinkDtls =
        pdcLinkTypeObj.read(pdcTypeLinkKey);

      final EvidenceDescriptor evidenceDescriptorObj =
        EvidenceDescriptorFactory.newInstance();

      final EvidenceTypeStatusesAndConcernRoleType countDetails =
        new EvidenceTypeStatusesAndConcernRoleType();
      countDetails.evidenceType =
        pdcEvidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();
      countDetails.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      countDetails.statusCode2 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
      // A PERSON type code counts person participants. Any other type code counts prospect
      // persons.
      countDetails.concernRoleType =
        pdcTypeLinkDtls.typeCode.equals(PARTICIPANTDATACASETYPE.PERSON)
          ? CONCERNROLETYPE.PERSON : CONCERNROLETYPE.PROSPECTPERSON;

      final CaseCount caseCount =
        evidenceDescriptorObj.countCasesByEvidenceTypeStatusesAndConcernRoleType(
          countDetails);

      // Any case with in-edit or active evidence of this type for that role type blocks removal,
      // however many PDC links the type has.
      if (caseCount.value > 0) {
        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_PDC_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE());
      }
    }

    // The link is read again by ID and removed with the caller's versionNo.
    final PDCEvidenceTypeDefLink pdcEvidencdeLink =
      this.pdcEvidenceLinkDAO.get(pdcEvidenceTypeDefLinkID);

    pdcEvidencdeLink.remove(versionNo);

  }

  @Override
  public void linkEvidenceTypeToPDC(final EvidenceTypeLinkDetails dtls)
    throws AppException, InformationalException {
    // Locate the evidence type
    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(dtls.evidenceTypeID);

    // Retrieve active version of the selected evidence type
    final EvidenceTypeVersionDef evidenceTypeVersion =
      evidenceTypeDef
        .getEvidenceTypeVersionEffectiveAtDate(
          Date.getCurrentDate());

    final StringBuilder mandatoryParentsNames = new StringBuilder();
    final StringBuilder optionalParentsNames = new StringBuilder();
    boolean hasLinkedOptionalParents = false;

    // Same parent rules as linkEvidenceTypeToProduct, checked against PDC type links.
    if (evidenceTypeVersion != null) {
      // Check if mandatory parents have been linked to the pdc
      final List<MandatoryParent> mandatoryParents =
        evidenceTypeVersion.listMandatoryParents();

      for (final MandatoryParent mandatoryParent : mandatoryParents) {

        final EvidenceTypeDef parentEvidenceTypeDef =
          this.etdefDAO.readActiveEvidenceTypeDefByTypeCode(
            mandatoryParent.getEvidenceTypeCode().getCode());

        if (!this.pdcEvidenceLinkDAO.isEvidenceTypeLinkedToType(
          parentEvidenceTypeDef, dtls.associatedID)) {

          if (mandatoryParentsNames.length() > 0) {
            mandatoryParentsNames.append(",");
            mandatoryParentsNames.append(" ");
          }

          mandatoryParentsNames.append(
            AdminCodetableUtil.getNonCachedCodetableItemDescription(
              CASEEVIDENCE.TABLENAME,
              mandatoryParent.getEvidenceTypeCode().getCode()));
        }
      }

      final List<OptionalParent> optionalParents =
        evidenceTypeVersion.listOptionalParents();

      for (final OptionalParent optionalParent : optionalParents) {

        final EvidenceTypeDef parentEvidenceTypeDef =
          this.etdefDAO.readActiveEvidenceTypeDefByTypeCode(
            optionalParent.getEvidenceTypeCode().getCode());

        if (this.pdcEvidenceLinkDAO
          .isEvidenceTypeLinkedToType(parentEvidenceTypeDef,
            dtls.associatedID)) {
          hasLinkedOptionalParents = true;
          break;
        }

        if (optionalParentsNames.length() > 0) {
          optionalParentsNames.append(",");
          optionalParentsNames.append(" ");
        }

        optionalParentsNames.append(
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME,
            optionalParent.getEvidenceTypeCode().getCode()));
      }

      if (mandatoryParentsNames.length() > 0) {
        final String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PDC(evidenceTypeName,
                this.getPDCType(dtls.associatedID),
                mandatoryParentsNames.toString()));
      }

      if (optionalParents.size() > 0 && !hasLinkedOptionalParents) {

        final String evidenceTypeName =
          AdminCodetableUtil.getNonCachedCodetableItemDescription(
            CASEEVIDENCE.TABLENAME, evidenceTypeDef.getEvidenceTypeCode());

        ValidationHelper
          .addValidationError(
            DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
              .ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PDC(evidenceTypeName,
                this.getPDCType(dtls.associatedID),
                optionalParentsNames.toString()));
      }
    }

    if (this.pdcEvidenceLinkDAO.isEvidenceTypeLinkedToType(evidenceTypeDef,
      dtls.associatedID)) {
      ValidationHelper
        .addValidationError(
          DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
            .ERR_PDC_EVIDENCE_LINK_ALREADY_EXISTS());
    }

    evidenceTypeDef.linkToPDC(dtls);
  }

  @Override
  public void modifyPDCEvidenceLink(final EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    final EvidenceTypeDef evidenceTypeDef =
      this.etdefDAO.get(dtls.evidenceTypeID);

    evidenceTypeDef.modifyPDCEvidenceTypeDefLink(
      dtls);
  }

  /**
   * Returns the participant data case type name to be presented to the user.
   *
   * @param pdcTypeID
   *          PDC type ID
   *
   * @return participant data case type name to be presented to the user
   */
  private String getPDCType(final long pdcTypeID) {

    // Same pattern as getProductName. The name shown is the PARTICIPANTDATACASETYPE description
    // for the type code.
    final PDCTypeLink pdcTypeLinkObj = PDCTypeLinkFactory.newInstance();

    PDCTypeLinkDtls pdcTypeLinkDtls = null;
    final PDCTypeLinkKey key = new PDCTypeLinkKey();

    key.pdcTypeID = pdcTypeID;

    try {
      pdcTypeLinkDtls = pdcTypeLinkObj.read(key);
    } catch (final AppException e) {

      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }

    // A null read yields "" in the message.
    if (pdcTypeLinkDtls == null) {
      return "";
    } else {
      return AdminCodetableUtil.getNonCachedCodetableItemDescription(
        PARTICIPANTDATACASETYPE.TABLENAME, pdcTypeLinkDtls.typeCode);
    }
  }

}
