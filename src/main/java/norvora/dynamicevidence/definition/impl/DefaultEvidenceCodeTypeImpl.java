package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;

/**
 * <p>
 * This class implements the {@link EvidenceCodeType} and resolves the given 
 * evidence type code to its case evidence code table entry.
 * </p>
 * 
 */
public class DefaultEvidenceCodeTypeImpl implements EvidenceCodeType {
  /**
   * Kept as the raw string; it is resolved to a code table entry only when getEvidenceTypeCode is
   * called.
   */
  String evidenceTypeCode;
  
  /**
   * Constructor
   * 
   * @param evidenceTypeCode
   * Evidence Type Code
   */
  public DefaultEvidenceCodeTypeImpl(String evidenceTypeCode) {
    this.evidenceTypeCode = evidenceTypeCode;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CASEEVIDENCEEntry getEvidenceTypeCode() {
    // Looked up again on every call; the result is not cached.
    return CASEEVIDENCEEntry.get(evidenceTypeCode);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getEvidenceTypeCodeAsString() {
    return evidenceTypeCode;
  }
}
