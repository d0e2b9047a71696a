/*
 * Supplies every active evidence type from the DAO as the set to extract. It logs an informational
 * message first, and another when the system has no active types, in which case an empty set is
 * returned rather than an error.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

final class ExtractAllEvidenceTypesStrategyImpl implements EvidenceTypeExtractionStrategy {

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Members are injected in the constructor, so evidenceTypeDefDAO is set before
   * getEvidenceTypesToExtract can be called.
   */
  ExtractAllEvidenceTypesStrategyImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public Set<EvidenceTypeDef> getEvidenceTypesToExtract() {
    LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_EXTRACTING_ALL_EVIDENCE_TYPES);
    Set<EvidenceTypeDef> evidenceTypeDefs = evidenceTypeDefDAO.listAllActiveEvidenceTypes();
    if (evidenceTypeDefs.size() == 0) {
      LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_NO_EVIDENCE_TYPES_ON_SYSTEM);
    }
    return evidenceTypeDefDAO.listAllActiveEvidenceTypes();
  }

}
