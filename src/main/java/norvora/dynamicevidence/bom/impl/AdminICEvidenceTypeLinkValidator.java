package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.PRODUCTCATEGORY;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.intf.AdminIntegratedCase;
import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

import java.util.Set;

/**
 * Validates the admin integrated case and the evidence type definition of a case evidence type
 * link. Every check that fails here calls EvidenceRelationshipCache.invalidationCache() before it
 * throws; keep that pairing for any new check.
 */
public class AdminICEvidenceTypeLinkValidator {

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO evidenceVersionTypeDefDAO;

  public AdminICEvidenceTypeLinkValidator() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Validates that the admin integrated case exists, is not cancelled and
   * has a product category code table entry.
   *
   * @param id
   * @throws AppException
   * @throws InformationalException
   */
  public void validateIntegratedCase(Long id)
    throws AppException, InformationalException {

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    AdminIntegratedCaseKey adminICKey = new AdminIntegratedCaseKey();

    adminICKey.adminIntegratedCaseID = id;

    AdminIntegratedCase adminICObj = AdminIntegratedCaseFactory.newInstance();

    // The read reports a missing record through nfIndicator; the result is also checked for null
    // below.
    AdminIntegratedCaseDtls dtls = adminICObj.read(nfIndicator, adminICKey);

    if(!nfIndicator.isNotFound() || dtls != null){

      // Validate Integrated Case
      this.validateICTypeStatus(dtls.integratedCaseType, dtls.statusCode);
      this.validateProductCateogoryCodetable(dtls.integratedCaseType);
    }

    if (nfIndicator.isNotFound() || dtls == null) {

      EvidenceRelationshipCache.invalidationCache();

      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_INTEGRTED_CASE_NOT_FOUND);

    }
  }

  /**
   * Fails when the integrated case type has no product category code table
   * entry.
   *
   * @param integratedCaseType
   * @throws AppException
   * @throws InformationalException
   */
  private void validateProductCateogoryCodetable(String integratedCaseType)
    throws AppException, InformationalException {

    if(!this.isProductCategoryExists(integratedCaseType)){

      EvidenceRelationshipCache.invalidationCache();

      AppException appException = new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_INTEGRATED_CASE_CODE_TABLE_NOT_FOUND);

      // The argument joins the table name and the type code with "-", so type code "ABC" gives
      // PRODUCTCATEGORY.TABLENAME + "-ABC".
      appException.arg(PRODUCTCATEGORY.TABLENAME + "-" + integratedCaseType);

      throw appException;
    }
  }

  /**
   * Fails when the integrated case is cancelled.
   *
   * @param integratedCaseType
   * @param status
   * @throws AppException
   * @throws InformationalException
   */
  private void validateICTypeStatus(String integratedCaseType, String status)
    throws AppException, InformationalException {

    // The comparison ignores case, so the cancelled code in any casing counts as cancelled. The
    // message argument is the product category description of the case type, not the raw type
    // code.
    if(status.equalsIgnoreCase(RECORDSTATUS.CANCELLED)){

      String description = AdminCodetableUtil.getNonCachedCodetableItemDescription(
        PRODUCTCATEGORY.TABLENAME,integratedCaseType);

      EvidenceRelationshipCache.invalidationCache();

      AppException appException = new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_CANCELLED_INTEGRATED_CASE_CANNOT_BE_MODIFIED);

      appException.arg(description);

      throw appException;
    }

  }

  /**
   * Checks whether the product category code table has an entry for the
   * integrated case type.
   *
   * @param integratedCaseType
   * @return true if the code table item exists
   * @throws AppException
   * @throws InformationalException
   */
  private boolean isProductCategoryExists(String integratedCaseType)
    throws AppException, InformationalException {

    // An entry counts as present when the lookup does not throw AppRuntimeException. The returned
    // description is not used. Other exceptions are not caught and reach the caller.
    try {

      integratedCaseType = AdminCodetableUtil.getNonCachedCodetableItemDescription(
        PRODUCTCATEGORY.TABLENAME, integratedCaseType);

      return true;

    } catch (AppRuntimeException e) {
      return false;
    }

  }

  /**
   * Validates that the evidence type definition exists, is valid and has an
   * active version.
   *
   * @param evidenceTypeDefID
   * @throws AppException
   * @throws InformationalException
   */
  public void validateEvidenceType(long evidenceTypeDefID)
    throws AppException, InformationalException {

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();

    evidenceTypeDefKey.evidenceTypeDefID = evidenceTypeDefID;

    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();

    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    // Type-level checks run first. The active version check then reloads the same definition
    // through the DAO.
    if (!nfIndicator.isNotFound()) {

      EvidenceTypeValidator evidenceTypeValidator = new EvidenceTypeValidator();

      evidenceTypeValidator.validateDynamicEvidenceType(evidenceTypeDefDtls);

      this.validateEvidenceTypeVersionForDefLinks(evidenceTypeDefID);

    } else {

      EvidenceRelationshipCache.invalidationCache();

      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND);
    }
  }

  /**
   * Fails when the evidence type definition has no active version.
   *
   * @param evidenceTypeDefID
   * @throws AppException
   * @throws InformationalException
   */
  private void validateEvidenceTypeVersionForDefLinks(Long evidenceTypeDefID)
    throws AppException, InformationalException {

    // The DAO returns the definition-layer EvidenceTypeDef, a different type from the imported
    // entity interface of that name, hence the full name and the cast.
    norvora.dynamicevidence.definition.impl.EvidenceTypeDef evidenceTypeDef = (norvora.dynamicevidence.definition.impl.EvidenceTypeDef) evidenceTypeDefDAO.get(evidenceTypeDefID);

    Set<EvidenceTypeVersionDef> evidenceTypeVersionDef = evidenceVersionTypeDefDAO.getActiveEvidenceTypeVersions(evidenceTypeDef);

    // An empty set of active versions fails. The message names the type by logical name, which is
    // "" when the definition cannot be read.
    if (evidenceTypeVersionDef.size() == 0) {

      EvidenceRelationshipCache.invalidationCache();

      AppException appException = new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_ACTIVE_EVIDENCE_TYPE_VERSION_NOT_FOUND);

      appException.arg(DynamicEvidenceBOMUtil.getEvidenceTypeLogicalName(evidenceTypeDefID));

      throw appException;
    }

  }

  /**
   * Validates the integrated case and evidence type of a link.
   *
   * @param entityDtlsObj
   * @throws AppException
   * @throws InformationalException
   */
  public void validateIntegratedCaseEvidenceTypeDefLink(AdminICEvidenceTypeDefLinkDtls entityDtlsObj)
    throws AppException, InformationalException {

    // A null link fails with the links-not-found error, and the cache is left as it is on this
    // path. The case is validated before the evidence type, so a link that fails both checks
    // reports the case error.
    if(entityDtlsObj == null){
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_INTEGRATED_CASE_EVIDENCE_TYPE_LINKS_NOT_FOUND);
    }

    // Integrated case validation
    validateIntegratedCase(entityDtlsObj.adminIntegratedCaseID);

    // Evidence type Validation
    validateEvidenceType(entityDtlsObj.evidenceTypeDefID);

  }

}
