package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;

import java.util.Set;

/**
 * Implementations of this interface must return a list of Evidence Types that should
 * be extracted as part of the configuration extraction.
 *
 */
interface EvidenceTypeExtractionStrategy {

  /**
   * Returns the Evidence Types to be extracted.
   *
   * @return A set of evidence types to be extracted.
   */
  Set<EvidenceTypeDef> getEvidenceTypesToExtract();
}
