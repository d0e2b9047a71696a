/*
 * Reports whether a product evidence type definition link record exists for a business object
 * identifier. The identifier's key text is parsed as the link ID, the link is read with a
 * NotFoundIndicator, and the result is true exactly when the indicator does not report not found.
 * The document argument is not used.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import org.w3c.dom.Document;

/**
 * Checks whether a Product Evidence Type Definition Link entity object exists
 *  corresponding to its Business Object Identifier.
 * 
 *
 */
public class ProductEvidenceTypeDefLinkExistenceBOMImpl extends
  BusinessObjectModuleImpl implements ExistenceBOM {

  /**
   *
   * Default constructor for the ProductEvidenceTypeDefLinkExistenceBOMImpl class.
   */
  public ProductEvidenceTypeDefLinkExistenceBOMImpl() {
    super(EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType,
        4);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isBusinessObjectExist(
    final BusinessObjectIdentifier businessObjectIdentifier,
    final Document boDocument) throws AppException, InformationalException {

    // Starts as false so that a not-found read returns false without further work.
    boolean isEvidenceTypeDefBOMExist = false;

    ProductEvidenceTypeDefLinkKey evidenceTypeDefKey = new ProductEvidenceTypeDefLinkKey();
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    ProductEvidenceTypeDefLink evidenceTypeObj = ProductEvidenceTypeDefLinkFactory
        .newInstance();
    // A key such as "1001" checks link 1001; non-numeric key text makes Long.valueOf throw
    // NumberFormatException.
    evidenceTypeDefKey.productEvidenceTypeDefLinkID  = Long.valueOf(businessObjectIdentifier.getBusinessObjectKey().toString());

    // The returned details are discarded; only the indicator decides the answer.
    evidenceTypeObj.read(nfIndicator, evidenceTypeDefKey);
    if (!nfIndicator.isNotFound()) {
      isEvidenceTypeDefBOMExist = true;
    }
    return isEvidenceTypeDefBOMExist;
  }

}
