/*
 * After an evidence type version business object is committed, reloads the version by the numeric
 * key in its identifier and passes it to the postModifyMetadata hook of a new
 * GeneratedRuleSetStorageEventListener. The action and document arguments are not read, so every
 * action leads to the same call.
 */
package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.cer.generator.impl.GeneratedRuleSetStorageEventListener;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;

public class EvidenceTypeVersionDefPostCommitBOMImpl extends
  BusinessObjectModuleImpl implements PostCommitActionBOM {

  /**
   * Filled by the injectMembers call in the constructor.
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceVersionTypeDefDAO;

  /**
   *Constructor
   */
  public EvidenceTypeVersionDefPostCommitBOMImpl() {
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injector will not automatically inject @Inject members in implementations
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  // __________________________________________________________________________

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.util.ctm.bom.PostCommitActionBOM#postCommit(norvora.util.ctm.bom.
   * businessobjectidentifier.BusinessObjectIdentifier, java.lang.String,
   * org.w3c.dom.Document)
   */
  @Override
  public void postCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) throws AppException, InformationalException {

    // set evidenceTypeVersionID
    final Long evidenceTypeVersionID =
      Long.valueOf(boIdentifier.getBusinessObjectKey().get());
    // The key string must be a decimal long; Long.valueOf throws NumberFormatException otherwise.
    EvidenceTypeVersionDef evidenceTypeVersionDef =
      (EvidenceTypeVersionDef) evidenceVersionTypeDefDAO
        .get(evidenceTypeVersionID);
    // A new listener is made for each call, so nothing is kept between commits.
    EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents configurationEvents =
      new GeneratedRuleSetStorageEventListener();

    configurationEvents.postModifyMetadata(evidenceTypeVersionDef);
  }
}
