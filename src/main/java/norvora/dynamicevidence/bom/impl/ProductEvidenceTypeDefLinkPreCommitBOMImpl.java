/*
 * Clears the evidence relationship cache whenever a product evidence type link business object is
 * about to be committed.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;

/**
 * This class invalidates the evidence relationship cache before a product
 * evidence type def link business object is committed.
 *
 */
public class ProductEvidenceTypeDefLinkPreCommitBOMImpl extends
  BusinessObjectModuleImpl implements PreCommitActionBOM {

  /**
   * Constructor
   */
  public ProductEvidenceTypeDefLinkPreCommitBOMImpl() {
    super(
      EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType,
      4);
    // Injects dependencies into this instance once the base class is constructed.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void preCommit(BusinessObjectIdentifier boIdentifier,
    String action, Document document) throws AppException,
      InformationalException {

    // The call is unconditional: the identifier, action and document are not inspected, so every
    // commit of this object type clears the cache.
    EvidenceRelationshipCache.invalidationCache();
  }

}
