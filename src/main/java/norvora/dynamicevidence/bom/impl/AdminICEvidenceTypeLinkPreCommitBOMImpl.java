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
 * AdminICEvidenceTypeLinkPreCommitBOMImpl extends
 * BusinessObjectModuleImpl and implements PreCommitActionBOM. This class is
 * responsible for invalidating the evidence relationship cache before an
 * integrated case evidence type definition link business object is
 * committed.
 */
public class AdminICEvidenceTypeLinkPreCommitBOMImpl extends
  BusinessObjectModuleImpl implements PreCommitActionBOM {

  /**
   * AdminICEvidenceTypeLinkPreCommitBOMImpl constructor.
   */
  public AdminICEvidenceTypeLinkPreCommitBOMImpl() {

    super(EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType,
      4);
    // Members are injected after the base constructor has registered the business object type.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void preCommit(final BusinessObjectIdentifier boIdentifier,
    final String action, final Document boDocument)
      throws AppException, InformationalException {

    // The cache is invalidated whatever the action or document, so every commit of this business
    // object type clears it. The read helper clears it as well.
    EvidenceRelationshipCache.invalidationCache();
  }

}
