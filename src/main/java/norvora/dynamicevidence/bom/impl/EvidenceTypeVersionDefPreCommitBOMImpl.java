/*
 * Before an evidence type version business object is committed, loads the version by the
 * identifier's key and runs the validator's checks on it and on its evidence type. If the lookup
 * throws AppRuntimeException, the EvidenceRelationshipCache is cleared and an AppException with
 * the record-not-found message is thrown instead. On a normal exit the cache is cleared whether or
 * not a record was found.
 */
package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;

/**
 * Implementation of PreCommit BOM for EvidenceTypeVersionDef.
 *
 */
public class EvidenceTypeVersionDefPreCommitBOMImpl extends
  BusinessObjectModuleImpl implements PreCommitActionBOM {

  /**
   * Filled by the injectMembers call in the constructor.
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceVersionTypeDefDAO;

  /**
   *Constructor
   */
  public EvidenceTypeVersionDefPreCommitBOMImpl() {
    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
    // Injector will not automatically inject @Inject members in implementations
    GuiceWrapper.getInjector().injectMembers(this);
  }
  
  // __________________________________________________________________________

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.util.ctm.bom.PreCommitActionBOM#preCommit(norvora.util.ctm.bom.
   * businessobjectidentifier.BusinessObjectIdentifier, java.lang.String,
   * org.w3c.dom.Document)
   */
  /**
   * 
   * {inheritDoc}.
   */
  @Override
  public void preCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) throws AppException, InformationalException {
    // Starts as null so the check after the try block can tell whether a record was loaded.
    EvidenceTypeVersionDef evidenceTypeVersionDef = null;
    EvidenceTypeVersionValidator validator =
      new EvidenceTypeVersionValidator();

    try {
      evidenceTypeVersionDef =
        (EvidenceTypeVersionDef) evidenceVersionTypeDefDAO
          .get(Long.valueOf(boIdentifier.getBusinessObjectKey().get()));
    } catch (AppRuntimeException e) {
      // Cleared here because the exception skips the invalidations at the end of the method.
      EvidenceRelationshipCache.invalidationCache();

      throw new AppException(
        DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND);
    }
    if (evidenceTypeVersionDef != null) {
      EvidenceTypeDef evidenceTypeDef =
        evidenceTypeVersionDef.getEvidenceTypeDef();

      // Validate
      validator.validateEvidenceType(evidenceTypeDef);
      // Checks run in this fixed order: type, date, in-edit versions, mandatory parent, optional
      // parent. If one throws, the later checks and the cache invalidations below are skipped.
      validator.validateEffectiveFromDate(evidenceTypeVersionDef);
      validator.validateForMultipleInEdit(evidenceTypeVersionDef);
      validator.validateMandatoryParent(evidenceTypeVersionDef);
      validator.validateOptionalParent(evidenceTypeVersionDef);
      EvidenceRelationshipCache.invalidationCache();

    }
    // Also runs when no record was loaded, so the cache is cleared on every path that returns
    // normally.
    EvidenceRelationshipCache.invalidationCache();
  }
}
