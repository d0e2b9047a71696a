package norvora.dynamicevidence.impl;

import norvora.core.sl.infrastructure.impl.Evidence2Compare;

/**
 * The comparison of two records of a dynamic evidence type, which the
 * evidence framework gets for an evidence type of the dynamic nature.
 */
public class DynamicEvidenceComparisonDataAssembler
  implements Evidence2Compare {

  /**
   * The code of the evidence type compared.
   */
  private final String evidenceType;

  /**
   * Creates the comparison of records of an evidence type.
   *
   * @param evidenceType The code of the evidence type.
   */
  public DynamicEvidenceComparisonDataAssembler(final String evidenceType) {
    this.evidenceType = evidenceType;
  }

}
