/*
 * Stand-in for the platform's class norvora.evidence.impl.Evidence2CompareImplFactory.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.Evidence2Compare;

/**
 * Gives the comparison implementation of an evidence type of one nature;
 * bound under the EVIDENCENATURE code.
 */
public interface Evidence2CompareImplFactory {

  /**
   * Gives the comparison implementation of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return the implementation, or null where it has none.
   */
  Evidence2Compare getEvidence2CompareImpl(CASEEVIDENCEEntry evidenceType);
}
