/*
 * Resolves a semicolon-separated list of logical names, given at construction, to active evidence
 * type definitions. Each name is looked up on its own. Names with no active definition are logged
 * and skipped, and a further message is logged if none resolved. For example, "A;B;C" where only B
 * is active returns a set holding B's definition alone.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashSet;
import java.util.Set;

final class ExtractListOfEvidenceTypesStrategyImpl implements EvidenceTypeExtractionStrategy {

  private final String evidenceTypesList;
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  ExtractListOfEvidenceTypesStrategyImpl(String evidenceTypesList) {
    GuiceWrapper.getInjector().injectMembers(this);
    this.evidenceTypesList = evidenceTypesList;
  }

  @Override
  public Set<EvidenceTypeDef> getEvidenceTypesToExtract() {
    LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_EXTRACTING_LIST_OF_EVIDENCE_TYPES, evidenceTypesList);
    // split keeps each name exactly as written, including any spaces, and drops trailing empty
    // entries. "A;;B" yields an empty middle name, and an empty list string yields one empty name.
    String[] etLogicalNames = evidenceTypesList.split(";");
    // The set is sized to the number of names, the most it can hold.
    Set<EvidenceTypeDef> evidenceTypeDefs = new HashSet<>(etLogicalNames.length);
    for (String logicalName : etLogicalNames) {
      EvidenceTypeDef evidenceTypeDef =
          evidenceTypeDefDAO.readActiveEvidenceTypeDefByLogicalName(logicalName);
      if (evidenceTypeDef == null) {
        LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_UNKNOWN_LOGICAL_NAME, logicalName);
      } else {
        evidenceTypeDefs.add(evidenceTypeDef);
      }
    }
    if (evidenceTypeDefs.size() == 0) {
      LoggerUtil.logInfo(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_NO_EVIDENCE_TYPES_FOR_LOGICAL_NAME_LIST, evidenceTypesList);
    }
    return evidenceTypeDefs;
  }

}
