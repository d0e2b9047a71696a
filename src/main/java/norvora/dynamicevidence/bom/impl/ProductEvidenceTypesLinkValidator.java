package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.PRODUCTNAME;
import norvora.codetable.PRODUCTTYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.bom.impl.BusinessObjectConst;
import norvora.core.fact.ProductFactory;
import norvora.core.intf.Product;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.NotFoundIndicator;

import java.util.Set;

/**
 * Validates product evidence type definition links.
 *
 */
public class ProductEvidenceTypesLinkValidator {

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO evidenceVersionTypeDefDAO;
  
  /**
   * Injects the DAO fields here so that instances created with new still get them.
   */
  public ProductEvidenceTypesLinkValidator() {
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  /**
   * Validates if the Benefit Product with given Product ID is cancelled or not.
   *
   * @param productID
   *          productID
   *
   * @throws AppException
   *           General Application Exception
   *
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  public void validateProduct(Long productID)
    throws AppException, InformationalException {

    // The read reports a missing row through nfIndicator, so both the indicator and a null result
    // are checked below.
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    Product productObj = ProductFactory.newInstance();

    ProductKey productKey = new ProductKey();
    productKey.productID = productID;

    ProductDtls dtls = productObj.read(nfIndicator, productKey);
    
    // The status check runs before the codetable checks, so a cancelled product is reported as
    // cancelled even when its codes are also missing.
    if (!nfIndicator.isNotFound() || dtls != null){
      validateProductStatus(dtls.name, dtls.statusCode);
      validateProductCodetables(dtls.benefitInd, dtls.name, dtls.typeCode);
    }

    // Like every other failure in this class except the null link, this clears
    // EvidenceRelationshipCache before throwing.
    if (nfIndicator.isNotFound() || dtls == null) {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_PRODUCT_NOT_FOUND);
    }
  }
  
  /**
   * To validate if the status of record is active.
   * @param name - Name of the Product (code)
   * @param status - Status of the Product.
   * @throws AppException
   *           General Application Exception
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  private void validateProductStatus(String name, String status) 
    throws AppException, InformationalException{
    
    // Case is ignored in the comparison. status must not be null, since it is the receiver of the
    // call.
    if (status.equalsIgnoreCase(RECORDSTATUS.CANCELLED)) {

      // The description is read before the cache is cleared and becomes the only message argument.
      String description = AdminCodetableUtil.getNonCachedCodetableItemDescription(PRODUCTNAME.TABLENAME, name);  

      EvidenceRelationshipCache.invalidationCache();
            
      AppException appException =
          new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_CANCELLED_PRODUCT_CANNOT_BE_MODIFIED);

      appException.arg(description);
      
      throw appException;
    }
    
  }
  
  /**
   * To validate the Product Name and Product Type Codetables
   * @param benefitInd - Indicator if the product is a benefit
   * @param productName - Product Name of the Product (code).
   * @param productType - Product Type of the Product (code). 
   * @throws AppException
   *           General Application Exception
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
  */
  private void validateProductCodetables(boolean benefitInd, String productName, String productType) 
    throws AppException, InformationalException {
    
    // The name is checked before the type, so a product with both codes missing reports only the
    // name.
    if (!isProductNameCodetableExists(productName)) {
      EvidenceRelationshipCache.invalidationCache();
      AppException appException =
          new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_PRODUCT_CODE_TABLE_NOT_FOUND);
      // The first argument is the table name and the code joined by '-', giving "<table>-<code>".
      // The second argument is the benefit or liability business object type name, chosen by
      // benefitInd.
      appException.arg(PRODUCTNAME.TABLENAME+'-'+productName);
      if (benefitInd) {
        appException.arg(BusinessObjectConst.kBenefitProductBOType.getTypeName());
      } else {
        appException.arg(BusinessObjectConst.kLiabilityProductBOType.getTypeName());
      }
      throw appException;
    }

    if (!isProductTypeCodetableExists(productType)) {
      EvidenceRelationshipCache.invalidationCache();
      AppException appException =
          new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_PRODUCT_CODE_TABLE_NOT_FOUND);
      appException.arg(PRODUCTTYPE.TABLENAME+'-'+productType);
      if (benefitInd) {
        appException.arg(BusinessObjectConst.kBenefitProductBOType.getTypeName());
      } else {
        appException.arg(BusinessObjectConst.kLiabilityProductBOType.getTypeName());
      }
      throw appException;
    }
  }
  
  /**
   * To check if the product name exists in the Product Name codetable.
   * @param productName - Product Name of the Product to be verified
   * @return Returns true if exists, else false
   * @throws AppException
   *           General Application Exception
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  private boolean isProductNameCodetableExists (String productName) 
    throws AppException, InformationalException {
    // Existence is judged only by whether the lookup throws AppRuntimeException. The returned
    // description is discarded, and other exception types propagate.
    try {
      productName = AdminCodetableUtil.getNonCachedCodetableItemDescription(PRODUCTNAME.TABLENAME,productName);
      return true;
    } catch (AppRuntimeException e) {
      return false;
    }  
  }

  /**
   * To check if the product type exists in the Product Type codetable.
   * @param productType - Product Type of the Product to be verified
   * @return Returns true if exists, else false
   * @throws AppException
   *           General Application Exception
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  private boolean isProductTypeCodetableExists (String productType) 
    throws AppException, InformationalException {
    try {
      productType = AdminCodetableUtil.getNonCachedCodetableItemDescription(PRODUCTTYPE.TABLENAME,productType);
      return true;
    } catch (AppRuntimeException e) {
      return false;
    }  
  } 
  
  /**
   * To check if the evidence type has active evidence type version
   * @param evidenceTypeDefID - Evidence Type Definition ID of the
   *  evidence type to be verified
   * @throws AppException
   *           General Application Exception
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  private void validateEvidenceTypeVersionForDefLinks(Long evidenceTypeDefID)
    throws AppException, InformationalException {
    // An empty active version set is an error, and the message names the evidence type by its
    // logical name.
    EvidenceTypeDef evidenceTypeDef = evidenceTypeDefDAO.get(evidenceTypeDefID);
    
    Set<EvidenceTypeVersionDef> evidenceTypeVersionDef = 
        evidenceVersionTypeDefDAO.getActiveEvidenceTypeVersions(evidenceTypeDef);
    
    if (evidenceTypeVersionDef.size() == 0 ) {
      EvidenceRelationshipCache.invalidationCache();
      
      AppException appException =
          new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_ACTIVE_EVIDENCE_TYPE_VERSION_NOT_FOUND);
      
      appException.arg(DynamicEvidenceBOMUtil.getEvidenceTypeLogicalName(evidenceTypeDefID));
      
      throw appException;    
    }
  }
  
  /**
   * Validates if the Evidence Type Def with given evidence type def ID is active or not.
   *
   * @param evidenceTypeDefID
   *          evidenceTypeDefID
   *
   * @throws AppException
   *           General Application Exception
   *
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  public void validateEvidenceType(long evidenceTypeDefID)
    throws AppException, InformationalException {
    
    NotFoundIndicator nfIndicator = new NotFoundIndicator();

    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID = evidenceTypeDefID;
    
    // This is fully qualified because EvidenceTypeDef is already imported from the definition
    // package.
    norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);
    
    // The dynamic evidence type is validated first. The active version check runs only if that
    // passes.
    if (!nfIndicator.isNotFound()) {
      
      EvidenceTypeValidator evidenceTypeValidator = new EvidenceTypeValidator();
      evidenceTypeValidator.validateDynamicEvidenceType(evidenceTypeDefDtls);
      
      this.validateEvidenceTypeVersionForDefLinks(evidenceTypeDefID);
    }
    else {
      EvidenceRelationshipCache.invalidationCache();
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND);
    }

  }
  
  /**
   * Validates the product and evidence type def for product evidence type def links
   *
   * @param entityDtlsObj
   *          the product evidence type def link details
   *
   * @throws AppException
   *           General Application Exception
   *
   * @throws InformationalException
   *           Used to notify the client with the informational errors.
   */
  public void validateProductEvidenceDefLink(
      ProductEvidenceTypeDefLinkDtls entityDtlsObj
      ) throws AppException, InformationalException {
    
    // A null link throws without clearing the cache, unlike the other failures.
    if ( entityDtlsObj == null) {
      throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_PRODUCT_EVIDENCE_TYPE_LINKS_NOT_FOUND);
    }
    // The product is validated before the evidence type, and the first failure stops validation.
    validateProduct(entityDtlsObj.productID);
    validateEvidenceType(entityDtlsObj.evidenceTypeDefID);
  }
  

}
