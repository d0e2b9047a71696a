/*
 * Validates an evidence type definition record just before it is committed, then refreshes caches
 * that depend on it. The constructor injects the DAO field through the Guice injector. preCommit
 * reads the record using the numeric business object key, and turns a lookup failure into a
 * not-found AppException. It then validates the record and reloads the security and relationship
 * caches.
 */
package norvora.dynamicevidence.bom.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;

public class EvidenceTypeDefPreCommitBOMImpl extends BusinessObjectModuleImpl
  implements PreCommitActionBOM{

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;
  
  public EvidenceTypeDefPreCommitBOMImpl() {
    super(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType,
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
    // Fills the @Inject DAO field, which preCommit dereferences.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void preCommit(BusinessObjectIdentifier boIdentifier, String action, Document document)
      throws AppException, InformationalException {
	  EvidenceTypeDef evidenceTypeDef = null;
	  try {
	    //Fetching the Evidencetype Def record
	    evidenceTypeDef = evidenceTypeDefDAO.
	                get(Long.valueOf(boIdentifier.getBusinessObjectKey().get()));
	  } catch (AppRuntimeException e) {
		// The relationship cache is cleared even when the lookup fails, before the error
		// propagates.
		EvidenceRelationshipCache.invalidationCache();
		throw new AppException(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND);
	  }
		//Calling the validation function
		EvidenceTypeValidator validator = new EvidenceTypeValidator();
		// A null result skips validation but still refreshes both caches below.
		if (evidenceTypeDef != null) {
			validator.validateDynamicEvidenceType(evidenceTypeDef);
		}
		// Runs only after validation passes; a validation exception leaves both caches untouched.
		CacheAdminFactory.newInstance().reloadSecurityCache();
	    EvidenceRelationshipCache.invalidationCache();
  }
}
