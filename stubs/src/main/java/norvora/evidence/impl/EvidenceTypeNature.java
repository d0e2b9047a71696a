/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceTypeNature.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.entity.struct.CaseIDAndParticipantIDDetails;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetailsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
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
import norvora.core.sl.infrastructure.entity.struct.TemporalEvidenceApprovalCheckDtlsList;
import norvora.core.sl.infrastructure.impl.StandardEvidenceCallOuts;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.sl.infrastructure.struct.ICEvidenceLinkAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.ProductEvidenceLinkAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.ProductNameList;
import norvora.core.sl.struct.SharedEvidenceTypeDetailsList;
import norvora.core.sl.struct.SharingPartyDetailsList;
import norvora.core.sl.struct.SharingPartyKey;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.core.struct.ProductKey;
import norvora.core.struct.ProductKeyList;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.pdc.entity.struct.PDCTypeKeyList;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import org.w3c.dom.Element;

/**
 * The part of the evidence framework that differs by nature of evidence
 * type (static, dynamic, ...): pages, links of evidence types to products,
 * integrated cases and participant data cases, sharing and validation
 * settings. The implementation for a nature is bound under its
 * EVIDENCENATURE code.
 */
public interface EvidenceTypeNature {

  /**
   * Deletes the IC evidence link.
   *
   * @param details the details.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void deleteICEvidenceLink(
    EvidenceTypeLinkDetails details)
    throws AppException, InformationalException;

  /**
   * Deletes the product evidence link.
   *
   * @param key the key.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void deleteProductEvidenceLink(
    EvidenceTypeLinkDetails key)
    throws AppException, InformationalException;

  /**
   * Gets the create page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getCreatePageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the business object page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getBusinessObjectPageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the current active evidence metadata.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeLinkDetailsList getCurrentActiveEvidenceMetadata(
    AdminIntegratedCaseKey key)
    throws AppException, InformationalException;

  /**
   * Gets the current active evidence metadata.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeLinkDetailsList getCurrentActiveEvidenceMetadata(
    ProductKey key)
    throws AppException, InformationalException;

  /**
   * Gets the modify page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getModifyPageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the source and target sharing party lists.
   *
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  SharingPartyDetailsList getSourceAndTargetSharingPartyLists()
    throws AppException, InformationalException;

  /**
   * Gets the view page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getViewPageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the workspace page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getWorkspacePageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Tells whether an evidence type is participant evidence.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  boolean isParticipantEvidence(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Tells whether an evidence type is shared between cases.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  boolean isSharedEvidence(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Links the product evidence link.
   *
   * @param dtls the dtls.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  void linkProductEvidenceLink(
    EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException;

  /**
   * Lists the approval checks.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  TemporalEvidenceApprovalCheckDtlsList listApprovalChecks(
    ProdIDRecStatusAndApprovTypeKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence for sharing party.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  SharedEvidenceTypeDetailsList listEvidenceForSharingParty(
    SharingPartyKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence types.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeAdminDetailsList listEvidenceTypes(
    CaseKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence types.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeAdminDetailsList listEvidenceTypes(
    ICEvidenceSearchKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence types.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeAdminDetailsList listEvidenceTypes(
    ProductEvidenceSearchKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence types for create by product.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeAdminDetailsList listEvidenceTypesForCreateByProduct(
    ProdIDRecStatusAndApprovTypeKey key)
    throws AppException, InformationalException;

  /**
   * Lists the products.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  ProductKeyList listProducts(
    EvidenceTypeKey evidenceType)
    throws AppException, InformationalException;

  /**
   * Lists the products sharing evidence.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  ProductNameList listProductsSharingEvidence(
    ProductIDEvidenceTypeAndRecStatusKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence type links of an integrated case type.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeLinkDetailsList listICEvidenceLink(
    AdminIntegratedCaseKey key)
    throws AppException, InformationalException;

  /**
   * Lists the non participant evidence types.
   *
   * @param adminICKey the admin ic key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeAdminDetailsList listNonParticipantEvidenceTypes(
    AdminIntegratedCaseKey adminICKey)
    throws AppException, InformationalException;

  /**
   * Lists the product evidence links.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeLinkDetailsList listProductEvidenceLinks(
    ProductKey key)
    throws AppException, InformationalException;

  /**
   * Reads a record of an evidence type from a data objects document.
   *
   * @param evidenceType the evidence type.
   * @param dataObjectsElement the data objects element.
   * @return the result.
   */
  Object retrieveEvidenceObject(
    String evidenceType,
    Element dataObjectsElement);

  /**
   * Updates the security of the operations on an evidence type.
   *
   * @param key the key.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void updateEvidenceOpSecurity(
    EvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Links the IC evidence link.
   *
   * @param dtls the dtls.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  void linkICEvidenceLink(
    EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException;

  /**
   * Gets the IC evidence link details.
   *
   * @param key the key.
   * @return the result.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  EvidenceTypeLinkDetails getICEvidenceLinkDetails(
    ICEvidenceLinkAndEvidenceTypeKey key)
    throws InformationalException, AppException;

  /**
   * Gets the product evidence link details.
   *
   * @param key the key.
   * @return the result.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  EvidenceTypeLinkDetails getProductEvidenceLinkDetails(
    ProductEvidenceLinkAndEvidenceTypeKey key)
    throws InformationalException, AppException;

  /**
   * Modifies the IC evidence link.
   *
   * @param dtls the dtls.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  void modifyICEvidenceLink(
    EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException;

  /**
   * Modifies the product evidence link.
   *
   * @param dtls the dtls.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  void modifyProductEvidenceLink(
    EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException;

  /**
   * Gets the history record page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getHistoryRecordPageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the evidence type description.
   *
   * @param type the type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getEvidenceTypeDescription(
    CASEEVIDENCEEntry type)
    throws AppException, InformationalException;

  /**
   * Gets the business object issues page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getBusinessObjectIssuesPageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the business object verifications page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getBusinessObjectVerificationsPageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the evidence dashboard details.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceDashboardDetailsList getEvidenceDashboardDetails(
    ICEvidenceDashboardKey key)
    throws AppException, InformationalException;

  /**
   * Gets the evidence dashboard details.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceDashboardDetailsList getEvidenceDashboardDetails(
    ProductEvidenceDashboardKey key)
    throws AppException, InformationalException;

  /**
   * Gets the evidence dashboard details.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceDashboardDetailsList getEvidenceDashboardDetails(
    CaseIDAndParticipantIDDetails key)
    throws AppException, InformationalException;

  /**
   * Gets the active available evidence metadata.
   *
   * @param caseConfiguration the case configuration.
   * @return the result.
   */
  EvidenceTypeLinkDetailsList getActiveAvailableEvidenceMetadata(
    CaseConfiguration caseConfiguration);

  /**
   * Lists the evidence types.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeAdminDetailsList listEvidenceTypes(
    PDCEvidenceSearchKey key)
    throws AppException, InformationalException;

  /**
   * Links the PDC evidence link.
   *
   * @param dtls the dtls.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  void linkPDCEvidenceLink(
    EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException;

  /**
   * Deletes the PDC evidence link.
   *
   * @param key the key.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void deletePDCEvidenceLink(
    EvidenceTypeLinkDetails key)
    throws AppException, InformationalException;

  /**
   * Lists the PDC evidence links.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeLinkDetailsList listPDCEvidenceLinks(
    PDCEvidenceTypeKey key)
    throws AppException, InformationalException;

  /**
   * Gets the current active PDC evidence metadata.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceTypeLinkDetailsList getCurrentActivePDCEvidenceMetadata(
    PDCEvidenceTypeKey key)
    throws AppException, InformationalException;

  /**
   * Gets the evidence dashboard details.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EvidenceDashboardDetailsList getEvidenceDashboardDetails(
    PDCEvidenceDashboardKey key)
    throws AppException, InformationalException;

  /**
   * Gets the PDC evidence link details.
   *
   * @param key the key.
   * @return the result.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  EvidenceTypeLinkDetails getPDCEvidenceLinkDetails(
    PDCEvidenceLinkAndEvidenceTypeKey key)
    throws InformationalException, AppException;

  /**
   * Modifies the PDC evidence link.
   *
   * @param dtls the dtls.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  void modifyPDCEvidenceLink(
    EvidenceTypeLinkDetails dtls)
    throws InformationalException, AppException;

  /**
   * Lists the PDC types.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  PDCTypeKeyList listPDCTypes(
    EvidenceTypeKey evidenceType)
    throws AppException, InformationalException;

  /**
   * Gets the evidence types not configured for case.
   *
   * @param toCaseKey the to case key.
   * @param list the list.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getEvidenceTypesNotConfiguredForCase(
    CaseHeaderKey toCaseKey,
    EvidenceKeyList list)
    throws AppException, InformationalException;

  /**
   * Reads the attributes of a record for sharing.
   *
   * @param evidenceObject the evidence object.
   * @return the result.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  EvidenceAttributeDataDetails readEvidenceAttributes(
    Object evidenceObject)
    throws InformationalException, AppException;

  /**
   * Copies the attributes of a shared record into a record of another case.
   *
   * @param sourceDataDetails the source data details.
   * @param targetDataDetails the target data details.
   * @param targetEvidenceObject the target evidence object.
   * @param targetCaseHeaderDtls the target case header dtls.
   * @return the result.
   * @throws InformationalException where the operation fails.
   * @throws AppException where the operation fails.
   */
  Object updateIdenticalAttributes(
    EvidenceAttributeDataDetails sourceDataDetails,
    EvidenceAttributeDataDetails targetDataDetails,
    Object targetEvidenceObject,
    CaseHeaderDtls targetCaseHeaderDtls)
    throws InformationalException, AppException;

  /**
   * Creates an empty record of an evidence type.
   *
   * @param evidenceTypeCode the evidence type code.
   * @return the result.
   */
  Object getEvidenceObject(String evidenceTypeCode);

  /**
   * Switches the validations of the transaction off or on.
   *
   * @param suppressIndicator the suppress indicator.
   */
  void suppressValidations(Boolean suppressIndicator);

  /**
   * Switches off the validations of the transaction, but for those a filter
   * keeps on.
   *
   * @param filter the filter.
   */
  void suppressAllValidationsWithFilter(int filter);

  /**
   * Gets the standard evidence call outs.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   */
  StandardEvidenceCallOuts getStandardEvidenceCallOuts(
    CASEEVIDENCEEntry evidenceType);

  /**
   * Tells whether an evidence type is read only.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  boolean isReadOnlyEvidence(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Tells whether the participants of a record are all members of another
   * case, so that the record can move to it.
   *
   * @param details the details.
   * @param toCaseHeaderDtls the to case header dtls.
   * @param targetEvidenceDetails the target evidence details.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  boolean hasAllEvidenceParticipants(
    EvidenceDescriptorDtls details,
    CaseHeaderDtls toCaseHeaderDtls,
    Object... targetEvidenceDetails)
    throws AppException, InformationalException;

  /**
   * Gets the create resolve page name.
   *
   * @param evidenceType the evidence type.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getCreateResolvePageName(
    CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;

  /**
   * Sets an attribute of a record.
   *
   * @param targetEvidenceObject the target evidence object.
   * @param setAttributeName the set attribute name.
   * @param attributeValue the attribute value.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void setEvidenceAttributeValue(
    Object targetEvidenceObject,
    String setAttributeName,
    Object attributeValue)
    throws AppException, InformationalException;
}
