/*
 * Stand-in for the platform's class norvora.piwrapper.evidence.impl.EvidenceType.
 */
package norvora.piwrapper.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;

/**
 * An evidence type, whatever its nature.
 */
public interface EvidenceType {

  /**
   * @return the evidence type's code, of the code table EvidenceType.
   */
  CASEEVIDENCEEntry getEvidenceType();

  /**
   * @return the nature of the evidence type.
   */
  EVIDENCENATUREEntry getEvidenceNature();
}
