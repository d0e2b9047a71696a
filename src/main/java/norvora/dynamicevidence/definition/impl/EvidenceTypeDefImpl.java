/*
 * Holds one evidence type definition as a single-table, logically deletable entity whose fields
 * live in an EvidenceTypeDefDtls struct. The setters check length and uniqueness through the
 * evidence type DAO and record failures with ValidationHelper instead of throwing, then still
 * write the value. The link methods create or fetch product, admin integrated case and PDC link
 * entities, copy fields from an EvidenceTypeLinkDetails, and insert or modify them. Version and
 * link queries go to the injected DAOs, with this definition as the key.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.Inject;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.creole.ruleitem.RuleSet;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;

import java.util.Set;

public class EvidenceTypeDefImpl extends
  SingleTableLogicallyDeleteableEntityImpl<EvidenceTypeDefDtls>
  implements
    EvidenceTypeDef {

  /**
   * Answers the uniqueness checks for logical name, type code and security group name, and finds
   * the record that already holds a clashing name so the error can name it.
   */
  @Inject
  EvidenceTypeDefDAO evidenceTypeDAO;

  @Inject
  AdminICEvidenceTypeDefLinkDAO adminICLinkDAO;

  @Inject
  ProductEvidenceTypeDefLinkDAO productLinkDAO;

  @Inject
  EvidenceTypeVersionDefDAO evidenceTypeVersionDAO;

  @Inject
  PDCEvidenceTypeDefLinkDAO pdcLinkDAO;

  /**
   * Field names passed into the too-long errors so the message names the offending field.
   */
  private static final String kDescription = "description";

  private static final String kName = "name";

  private static final String kEvidenceTypeCode = "evidenceTypeCode";

  @Override
  public String getLogicalName() {
    return getDtls().logicalName;
  }

  @Override
  public String getEvidenceTypeCode() {
    return getDtls().evidenceTypeCode;
  }

  @Override
  public String getDefinition() {
    return getDtls().evidenceTypeDefinition;
  }

  @Override
  public void setDefinition(String definition) {
    // The length is checked before storing, but the value is stored even when too long; the error
    // waits in ValidationHelper with any others. A null argument throws NullPointerException at
    // length().
    long maxLength = 1000;
    if (definition.length() > maxLength) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_FIELD_TOO_LONG(
          "definition", maxLength));
    }
    getDtls().evidenceTypeDefinition = definition;
  }

  @Override
  public String getSecurityGroupName() {
    return this.getDtls().securityGroupName;
  }

  @Override
  public void setDescription(final String desc) {

    long maxLength = 1000;
    if (desc.length() > maxLength) {
      ValidationHelper.addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
        .ERR_FIELD_TOO_LONG(kDescription, maxLength));
    }
    // Trimming happens after the length check, so a 1002-character value with one space at each
    // end is flagged even though the stored 1000 characters would fit.
    getDtls().description = StringHelper.trim(desc);
  }

  @Override
  public void setLogicalName(final String logicalName) {
    // An unchanged name returns here, so saving a record again with the same name skips the length
    // and uniqueness checks.
    if (getDtls().logicalName != null
      && getDtls().logicalName.equals(logicalName)) {
      return;
    }
    int maxLength = 100;
    if (logicalName.length() > maxLength) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_FIELD_TOO_LONG(kName, maxLength));
    }

    // When the name is taken, the first active type with that name is read, and its type code is
    // turned into a display description from the CASEEVIDENCE codetable, read uncached, for the
    // error text.
    if (!evidenceTypeDAO.isLogicalNameUnique(logicalName)) {
      EvidenceTypeDef evidenceType = evidenceTypeDAO
        .listActiveEvidenceTypesByLogicalName(logicalName).get(0);
      String evidenceTypeName = AdminCodetableUtil
        .getNonCachedCodetableItemDescription(CASEEVIDENCE.TABLENAME,
          evidenceType.getEvidenceTypeCode());

      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_UNIQUE_LOGICAL_NAME(logicalName, evidenceTypeName));

    }
    getDtls().logicalName = StringHelper.trim(logicalName);
  }

  @Override
  public void setEvidenceTypeCode(final String evidenceTypeCode) {
    // The type code can be written only once: any non-empty stored code raises an error and
    // returns without overwriting. A null or empty string counts as unset.
    if (getDtls().evidenceTypeCode != null
      && getDtls().evidenceTypeCode.length() > 0) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_EVIDENCE_TYPE_CODE_IS_NON_MODIFIABLE());
      return;
    }
    int maxLength = 10;
    if (evidenceTypeCode.length() > maxLength) {
      ValidationHelper
        .addValidationError(DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_FIELD_TOO_LONG(kEvidenceTypeCode, maxLength));
    }
    // Uniqueness is checked on the untrimmed argument, while the trimmed value is what gets
    // stored.
    if (!evidenceTypeDAO.isEvidenceTypeCodeUnique(evidenceTypeCode)) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_DUPLICATE_TYPECODE(evidenceTypeCode));
    }
    this.getDtls().evidenceTypeCode = StringHelper.trim(evidenceTypeCode);
  }

  @Override
  public void setSecurityGroupName(final String securityGroupName) {

    // As with the logical name, an unchanged value skips all checks.
    if (this.getDtls().securityGroupName != null
      && this.getDtls().securityGroupName.equals(securityGroupName)) {
      return;
    }

    int maxLength = 50;
    if (securityGroupName.length() > maxLength) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_FIELD_TOO_LONG(securityGroupName, maxLength));
    }

    // The check for an existing security group runs only when no other evidence type uses the
    // name, so at most one of these two errors is added. Unlike the other names, the value is
    // stored as given, without trimming.
    if (!evidenceTypeDAO.isSecurityGroupNameUnique(securityGroupName)) {
      EvidenceTypeDef evidenceType = evidenceTypeDAO
        .listActiveEvidenceTypesBySecurityGroupName(securityGroupName).get(0);
      String evidenceTypeName = AdminCodetableUtil
        .getNonCachedCodetableItemDescription(CASEEVIDENCE.TABLENAME,
          evidenceType.getEvidenceTypeCode());
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_UNIQUE_SECURITY_GROUP_NAME(securityGroupName,
            evidenceTypeName));
    }
    else if (GeneralUtility
      .isExistingSecurityGroup(securityGroupName)) {
      ValidationHelper.addValidationError(
        DYNAMICEVIDENCEADMINISTRATIONExceptionCreator
          .ERR_EXISTING_SECURITY_GROUP(securityGroupName));
    }

    this.getDtls().securityGroupName = securityGroupName;
  }

  /**
   * All field checks for this entity run in the setters, so these three validation hooks add
   * nothing.
   */
  @Override
  public void crossEntityValidation() {
  }

  @Override
  public void crossFieldValidation() {
  }

  @Override
  public void mandatoryFieldValidation() {
  }

  @Override
  public void setNewInstanceDefaults() {
    // New instances start in NORMAL record status, which is the only status isActive accepts.
    getDtls().recordStatus = RECORDSTATUS.NORMAL;
  }

  @Override
  public boolean isActive() {

    return RECORDSTATUS.NORMAL.equals(getDtls().recordStatus);
  }

  @Override
  public void addEvidenceTypeVersion(EvidenceTypeVersionDef etv)
    throws InformationalException {

    // The back-reference is set first, so the version is bound to this definition before any
    // insert. Only a version whose ID is null or 0 is inserted; an already stored version is
    // relinked in memory and nothing is written.
    etv.setEvidenceTypeDef(this);

    if (etv.getID() == null || etv.getID() == 0) {
      etv.insert();
    }
  }

  @Override
  public EvidenceTypeVersionDef getEvidenceTypeVersionEffectiveAtDate(
    final Date effectiveDate) {
    // Picks the active version for the given date through the version DAO, keyed by this
    // definition.
    return evidenceTypeVersionDAO
      .getActiveEvidenceTypeVersionAtDate(this, effectiveDate);
  }

  @Override
  public Set<ProductEvidenceTypeDefLink> getProductLinks() {
    return productLinkDAO.readByEvidenceType(this);
  }

  @Override
  public RuleSet getRulesetEffectiveAtDate(Date effectiveDate) {
    return null;
  }

  @Override
  public void linkToProduct(EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    // Builds a new product link from the caller's details, where associatedID is the product ID,
    // and inserts it at once.
    ProductEvidenceTypeDefLink link = productLinkDAO.newInstance();
    link.setProductID(dtls.associatedID);
    link.setEvidenceTypeDef(this);
    link.setShareable(dtls.shareableInd);
    link.setCategory(dtls.category);
    link.setQuickLink(dtls.quickLinkInd);
    link.setSortingOrder(dtls.sortOrder);
    link.insert();
  }

  @Override
  public void linkToAdminIC(EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    // Same as linkToProduct, but associatedID is the admin integrated case ID.
    AdminICEvidenceTypeDefLink link = adminICLinkDAO.newInstance();
    link.setAdminIntegratedCase(dtls.associatedID);
    link.setEvidenceTypeDef(this);
    link.setShareable(dtls.shareableInd);
    link.setCategory(dtls.category);
    link.setQuickLink(dtls.quickLinkInd);
    link.setSortingOrder(dtls.sortOrder);
    link.insert();
  }

  @Override
  public void modifyAdminICEvidenceTypeDefLink(EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    // Loads the existing link by evidenceTypeLinkID, overwrites every field, including the
    // associated case, and calls modify with the caller's versionNo.
    AdminICEvidenceTypeDefLink link = adminICLinkDAO
      .get(dtls.evidenceTypeLinkID);
    link.setAdminIntegratedCase(dtls.associatedID);
    link.setEvidenceTypeDef(this);
    link.setShareable(dtls.shareableInd);
    link.setCategory(dtls.category);
    link.setQuickLink(dtls.quickLinkInd);
    link.setSortingOrder(dtls.sortOrder);
    link.modify(dtls.versionNo);
  }

  @Override
  public void modifyProductEvidenceTypeDefLink(EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    // Same pattern as the admin integrated case link: load by link ID, overwrite the fields,
    // modify with dtls.versionNo.
    ProductEvidenceTypeDefLink link = productLinkDAO
      .get(dtls.evidenceTypeLinkID);
    link.setProductID(dtls.associatedID);
    link.setEvidenceTypeDef(this);
    link.setShareable(dtls.shareableInd);
    link.setCategory(dtls.category);
    link.setQuickLink(dtls.quickLinkInd);
    link.setSortingOrder(dtls.sortOrder);
    link.modify(dtls.versionNo);

  }

  @Override
  public Set<AdminICEvidenceTypeDefLink> getAdminICLinks() {
    return adminICLinkDAO.readByEvidenceType(this);
  }

  @Override
  public Set<EvidenceTypeVersionDef> getActiveEvidenceTypeVersions() {
    return evidenceTypeVersionDAO.getActiveEvidenceTypeVersions(this);
  }

  public EvidenceTypeVersionDef getPendingActivationVersion() {
    return evidenceTypeVersionDAO.getPendingActivationVersion(this);
  }

  public CASEEVIDENCEEntry getEvidenceType() {
    // Maps the stored type code to its CASEEVIDENCE codetable entry.
    return CASEEVIDENCEEntry.get(getDtls().evidenceTypeCode);
  }

  public EVIDENCENATUREEntry getEvidenceNature() {
    // Every definition of this class reports the DYNAMIC evidence nature, whatever its fields
    // hold.
    return EVIDENCENATUREEntry.DYNAMIC;
  }

  @Override
  public Set<PDCEvidenceTypeDefLink> getPDCLinks() {
    return pdcLinkDAO.readByEvidenceType(this);
  }

  @Override
  public void linkToPDC(EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    // PDC links are always created shareable, ignoring dtls.shareableInd. Here associatedID is the
    // PDC type ID.
    PDCEvidenceTypeDefLink link = pdcLinkDAO.newInstance();
    link.setEvidenceTypeDef(this);
    link.setPDCTypeID(dtls.associatedID);
    link.setShareable(true);
    link.setCategory(dtls.category);
    link.setQuickLink(dtls.quickLinkInd);
    link.setSortingOrder(dtls.sortOrder);
    link.insert();
  }

  @Override
  public void modifyPDCEvidenceTypeDefLink(EvidenceTypeLinkDetails dtls)
    throws InformationalException {
    // On modify, the PDC type ID is left as stored, and shareable is taken from dtls.shareableInd,
    // unlike on creation.
    PDCEvidenceTypeDefLink link = pdcLinkDAO.get(dtls.evidenceTypeLinkID);
    link.setEvidenceTypeDef(this);
    link.setShareable(dtls.shareableInd);
    link.setCategory(dtls.category);
    link.setQuickLink(dtls.quickLinkInd);
    link.setSortingOrder(dtls.sortOrder);
    link.modify(dtls.versionNo);
  }

  @Override
  public void
    setAutoEndDating(final boolean autoEndDateIndOpt) {
    // Stored directly, with no validation.
    getDtls().autoEndDateIndOpt = autoEndDateIndOpt;
  }

  @Override
  public boolean
    isAutoEndDating() {
    return getDtls().autoEndDateIndOpt;
  }

  @Override
  public void setMaintenancePattern(final String maintenancePattern) {
    // Stored as given, with no length or value check.
    getDtls().maintenancePattern = maintenancePattern;
  }

  @Override
  public String getMaintenancePattern() {
    return getDtls().maintenancePattern;
  }

}
