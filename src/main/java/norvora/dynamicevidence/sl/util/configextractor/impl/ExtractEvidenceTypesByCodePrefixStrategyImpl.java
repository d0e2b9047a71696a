/*
 * Selects the active evidence types whose code starts with the prefix given at construction. It
 * logs the prefix before the lookup and logs again when nothing matches. An empty result is
 * returned as is, not treated as an error.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

final class ExtractEvidenceTypesByCodePrefixStrategyImpl
    implements EvidenceTypeExtractionStrategy {

  private final String evidenceTypeCodePrefix;
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * The DAO is injected first and the prefix is assigned afterwards, so both fields are set once
   * the constructor returns.
   */
  ExtractEvidenceTypesByCodePrefixStrategyImpl(String evidenceTypeCodePrefix) {
    GuiceWrapper.getInjector().injectMembers(this);
    this.evidenceTypeCodePrefix = evidenceTypeCodePrefix;
  }

  @Override
  public Set<EvidenceTypeDef> getEvidenceTypesToExtract() {
    LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_EXTRACTING_EVIDENCE_TYPES_WITH_CODE_PREFIX, evidenceTypeCodePrefix);
    try {
      Set<EvidenceTypeDef> evidenceTypes =
          evidenceTypeDefDAO.listActiveEvidenceTypeDefByCodePrefix(evidenceTypeCodePrefix);
      if (evidenceTypes.size() == 0) {
        LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_NO_EVIDENCE_TYPES_FOR_PREFFIX, evidenceTypeCodePrefix);
      }
      return evidenceTypes;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    }
  }

}
