package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ProductDeliveryFactory;
import norvora.core.intf.CaseHeader;
import norvora.core.intf.ProductDelivery;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndStatuses;
import norvora.core.struct.CaseHeaderReadmultiDetails1List;
import norvora.core.struct.CaseHeaderReadmultiKey1;
import norvora.core.struct.CaseKeyList;
import norvora.core.struct.CaseTypeCode;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductIDDetails;
import norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLinkDAO;
import norvora.dynamicevidence.message.impl.DYNAMICEVIDENCEADMINISTRATIONExceptionCreator;
import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.NotFoundIndicator;

import java.util.Set;

import org.w3c.dom.Document;

/**
 * Business Object module for Delete Business Object of Product Evidence Type Definition Link
 *
 */
public class ProductEvidenceTypeDefLinkDeleteBOMImpl extends BusinessObjectModuleImpl implements DeleteBOM {
  /**
   * Object instantiation: Product Evidence Type Definition Link DAO
   */
  @Inject
  private ProductEvidenceTypeDefLinkDAO productEvidenceLinkDAO;

  /**
   *
   * Default constructor for the ProductEvidenceTypeDefLinkDeleteBOMImpl class.
   */
  public ProductEvidenceTypeDefLinkDeleteBOMImpl() {
    // The BO type ties this module to product evidence type definition links; the other modules
    // for this object pass the same type.
    super(EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType,
        4);

    // Instances are created with new rather than by Guice, so the @Inject DAO field would stay
    // null without this explicit member injection.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  public void delete (final BusinessObjectIdentifier boIdentifier, final Document boDocument)
    throws AppException, InformationalException {

    final ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey = new ProductEvidenceTypeDefLinkKey();

    // The business object key must be a decimal link ID; a non-numeric key makes Long.valueOf
    // throw NumberFormatException.
    productEvidenceTypeDefLinkKey.productEvidenceTypeDefLinkID =
        Long.valueOf(boIdentifier.getBusinessObjectKey().toString());

    deleteProductEvidenceTypeDefLink(productEvidenceTypeDefLinkKey);
  }

  /**
   * This function deletes the Product Evidence Type Definition Link.
   *
   * @param productEvidenceTypeDefLinkKey
   *            Structure containing the ID of the Product Evidence Type
   *            Definition Link the entity object that will be deleted.
   * @throws AppException
   *             Base checked exception.
   * @throws InformationalException
   *             Superclass for informational classes.
   */
  public void deleteProductEvidenceTypeDefLink (
    final ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey)
    throws AppException, InformationalException {

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final ProductEvidenceTypeDefLink productEvdTypeLinkObj =
      ProductEvidenceTypeDefLinkFactory.newInstance();

    // Reading with a not-found indicator means a missing link does not raise an error; the whole
    // delete then does nothing.
    final ProductEvidenceTypeDefLinkDtls evidenceTypeDefDtls =
      productEvdTypeLinkObj.read(nfIndicator, productEvidenceTypeDefLinkKey);

    if (!nfIndicator.isNotFound() && evidenceTypeDefDtls != null) {
      // get existing record
      long linkID = productEvidenceTypeDefLinkKey.productEvidenceTypeDefLinkID;
      // The same link is loaded again through the DAO to reach its evidence type definition and
      // product ID.
      final norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLink productEvidenceTypeDefLink =
          productEvidenceLinkDAO.get(linkID);

      // Check if this is the only link for the EvidenceType
      Set<norvora.dynamicevidence.definition.impl.ProductEvidenceTypeDefLink> productLinksForEvidenceType = productEvidenceLinkDAO.readByEvidenceType(
          productEvidenceTypeDefLink.getEvidenceTypeDef());

      // Check to see evidence types are supported by a valid product
      EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory.newInstance();

      // Descriptors count if they hold this evidence type in either the in-edit or the active
      // status; other statuses do not block the delete.
      EvidenceTypeAndStatuses evidenceTypeAndStatuses = new EvidenceTypeAndStatuses();
      evidenceTypeAndStatuses.evidenceType = productEvidenceTypeDefLink.getEvidenceTypeDef().getEvidenceTypeCode();
      evidenceTypeAndStatuses.statusCode1 = EVIDENCEDESCRIPTORSTATUS.INEDIT;
      evidenceTypeAndStatuses.statusCode2 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;

      // Check if the Evidence type is already in an edit or active descriptor
      CaseKeyList caseKeyList = evidenceDescriptorObj.searchByTypeAndStatuses(evidenceTypeAndStatuses);

      // When this is the last link for the evidence type, any in-edit or active descriptor for
      // that type is enough to report an error. Otherwise only cases that deliver this link's own
      // product matter.
      if (1 == productLinksForEvidenceType.size()) {
        // This is the only link for this evidence type

        if (!caseKeyList.dtls.isEmpty()) {
          // Evidence type is already on an evidence descriptor so add validation
          // error to list.
          ValidationHelper.addValidationError(
              DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE());
        }
      } else {
        // This is not the only link for this evidence type
        CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
        // These keys are reused on every pass of the loops below; each pass overwrites their ID
        // field before the read.
        CaseHeaderReadmultiKey1 caseHeaderReadmultiKey1 = new CaseHeaderReadmultiKey1();

        ProductDelivery productDeliveryObj = ProductDeliveryFactory.newInstance();
        ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();

        // Each entry is a case found by the descriptor search; only integrated cases are expanded
        // into their member cases.
        for (int i = 0; i < caseKeyList.dtls.size(); i++) {
          CaseTypeCode caseTypeCode =
              caseHeaderObj.readCaseTypeCode(caseKeyList.dtls.item(i));

          // Only integrated cases are examined
          if (caseTypeCode.caseTypeCode.equals(CASETYPECODE.INTEGRATEDCASE)) {
            caseHeaderReadmultiKey1.integratedCaseID =
                caseKeyList.dtls.item(i).caseID;

            CaseHeaderReadmultiDetails1List caseHeaderReadmultiDetails1List =
                caseHeaderObj.searchByIntegratedCaseID(
                    caseHeaderReadmultiKey1);

            // Service plan members are skipped, and every other member case is matched on the
            // product it delivers.
            for (int j = 0; j < caseHeaderReadmultiDetails1List.dtls.size(); j++) {
              // Find the case in integrated case that is not a service plan
              if (!caseHeaderReadmultiDetails1List.dtls.item(j).caseTypeCode.equals(CASETYPECODE.SERVICEPLAN)) {

                // get the product associated to the case in the integrated case
                productDeliveryKey.caseID =
                    caseHeaderReadmultiDetails1List.dtls.item(j).caseID;
                ProductIDDetails productIDDetails =
                    productDeliveryObj.readProductID(productDeliveryKey);

                // Check to see if the matching product link was found.
                // If found then do not allow the delete and add a
                // validation error to list.
                if (productIDDetails.productID ==
                    productEvidenceTypeDefLink.getProductID()) {
                  // An error is added for each matching member case, so the same message can be
                  // recorded more than once.
                  ValidationHelper.addValidationError(
                      DYNAMICEVIDENCEADMINISTRATIONExceptionCreator.ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE());
                }
              }
            }
          }
        }
      }

      // Removal is keyed by the same link ID that was read above.
      productEvdTypeLinkObj.remove(productEvidenceTypeDefLinkKey);
    }

  }

}
