/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceImplFactory.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.StandardEvidenceInterface;

/**
 * Gives the implementation of an evidence type of one nature; bound under
 * the EVIDENCENATURE code.
 */
public interface EvidenceImplFactory {

  /**
   * Gives the implementation of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return the implementation.
   */
  StandardEvidenceInterface getEvidenceImpl(CASEEVIDENCEEntry evidenceType);
}
