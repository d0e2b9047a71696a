package norvora.dynamicevidence.admin.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ModifyEvidenceTypeDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import java.util.List;

/**
 * This class holds methods that perform the logic of CRUD Operations on Evidence type
 *
 */
public interface DynamicEvidenceTypeAdmin {
  
  /**
   * creates an Evidence Type
   * @param code
   * @param name
   * @param effectiveFromDate
   * @param dynamicEvidenceType
   * @param description
   * @param productCategoryCode
   * @return EvidenceTypeDef
   * @throws InformationalException
   * @throws AppException
   */
  @Deprecated
  public EvidenceTypeDef createEvidenceType(
    final String code,
    final String name,
    final Date effectiveFromDate,
    final String dynamicEvidenceType,
    final String description,
    final String productCategoryCode)
    throws AppException, InformationalException;

  /**
   * creates an Evidence Type
   * @param createEvidenceTypeDetails
   * @return EvidenceTypeDef
   * @throws InformationalException
   * @throws AppException
   */
  public EvidenceTypeDef createEvidenceType( 
		final CreateEvidenceTypeDetails createEvidenceTypeDetails)
		throws AppException, InformationalException;

  /**
   * Modifies existing evidence type
   * @param evTypeDefID
   * @param name
   * @param description
   * @param productCategoryCode
   * @param evTypeDefVersion
   * @throws InformationalException
   * @throws AppException
   */
  @Deprecated
  public void modifyEvidenceType( 
      final Long evTypeDefID,
      final String name,
      final String description,
      final String productCategoryCode,
      final int evTypeDefVersion)
    throws InformationalException, AppException;
  
  /**
   * Modifies existing evidence type
   * @param modifyEvidenceTypeDetails
   * @throws InformationalException
   * @throws AppException
   */
  public void modifyEvidenceType(
    final ModifyEvidenceTypeDetails modifyEvidenceTypeDetails) 
    throws InformationalException, AppException;
  
  /**
   * Cancels existing evidence type
   * @param evTypeDefID
   * @param evTypeDefVersion
   * @throws InformationalException
   * @throws AppException
   */
  public void cancelEvidenceType(
      final Long evTypeDefID,
      final int evTypeDefVersion)
      throws InformationalException, AppException;
  
  /**
   * Returns all the LIVE Evidence Types ready to be
   * linked with a Product.
   * @param productID
   */
  public List<EvidenceTypeDef> getEvidenceTyptesToLinkToProduct(
      final Long productID);
  
  /**
   * Returns all the LIVE Evidence Types ready to be
   * linked with an Admin IC.
   * @param adminIntegratedCaseID
   */
  public List<EvidenceTypeDef> getEvidenceTyptesToLinkToIntegratedCase(
      final Long adminIntegratedCaseID);
  
  /**
   * removes an evidence type product link
   * @param productID
   * @param evTypeIntegrationLinkDefVersion
   * @throws InformationalException
   * @throws AppException
   */
  public void removeEivdenceTypeLinkToProduct(Long productID, 
          int evTypeIntegrationLinkDefVersion)
          throws AppException, InformationalException;
  
  /**
   * removes an evidence type admin ic link
   * @param adminIntegratedCaseID
   * @param evIntegrationLinkDefVersion
   * @throws InformationalException
   */
  public void removeEivdenceTypeLinkToAdminIC(
            Long adminIntegratedCaseID,
            int evIntegrationLinkDefVersion) throws InformationalException;
  
  /**
   * Links an Evidence Type to a Product.
   * @param evidenceTypeLinkDetails
   * @throws AppException
   * @throws InformationalException
   */
  public void linkEvidenceTypeToProduct(
      EvidenceTypeLinkDetails evidenceTypeLinkDetails)
      throws AppException, InformationalException;
  
  /**
   * Links an Evidence Type to Admin IC
   * @param evidenceTypeLinkDetails
   * @throws InformationalException
   */
  public void linkEvidenceTypeToIntegratedCase(
      EvidenceTypeLinkDetails evidenceTypeLinkDetails)
      throws InformationalException;
  
  /**
   * Modifies an existing evidence type link to a Product from the given details. Unlike
   * linkEvidenceTypeToProduct, this declares only InformationalException, so implementations
   * cannot throw the checked AppException from here.
   */
  public void modifyProductEvidenceLink(
      EvidenceTypeLinkDetails evidenceTypeLinkDetails)
      throws InformationalException;
  
  /**
   * Modifies an existing evidence type link to an Admin IC from the given details. Only
   * InformationalException is declared, the same as linkEvidenceTypeToIntegratedCase.
   */
  public void modifyAdminICEvidenceLink(
      EvidenceTypeLinkDetails evidenceTypeLinkDetails)
      throws InformationalException;
  
  /**
   * Returns the evidence type definition for the given ID. The parameter is a primitive long,
   * while most IDs in this interface are Long. A caller passing a null Long therefore gets a
   * NullPointerException from unboxing before the implementation runs.
   */
  public EvidenceTypeDef getEvidenceTypeDef(long evidenceTypeDefID) throws InformationalException;
  
  /**
   * Returns all the LIVE Evidence Types ready to be
   * linked with a Product Delivery Case.
   * @param pdcCode
   */
  public List<EvidenceTypeDef> getEvidenceTypesToLinkToPDC(String pdcCode);
  
  /**
   * removes an evidence type PDC link
   * @param pdcID
   * @param versionNumber
   * @throws InformationalException
   * @throws AppException
   */
  public void removeEvidenceTypeLinkToPDC(Long pdcID, 
          int versionNumber)
          throws AppException, InformationalException;

  /**
   * Links an Evidence Type to a ProductDeliveryCase.
   * @param evidenceTypeLinkDetails
   * @throws AppException
   * @throws InformationalException
   */
  public void linkEvidenceTypeToPDC(
      EvidenceTypeLinkDetails evidenceTypeLinkDetails)
      throws AppException, InformationalException;
  
  /**
   * Modifies an existing evidence type link to a Product Delivery Case from the given details.
   * Unlike linkEvidenceTypeToPDC, this declares only InformationalException, so the checked
   * AppException cannot escape from here.
   */
  public void modifyPDCEvidenceLink(
      EvidenceTypeLinkDetails evidenceTypeLinkDetails)
      throws InformationalException;

}
