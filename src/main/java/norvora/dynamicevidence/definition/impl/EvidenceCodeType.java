package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;

/**
 * <p>
 * This interface is implemented to define the type of evidence code to be
 * used.
 * </p>
 * 
 */
public interface EvidenceCodeType {
  
  /**
   * The types of evidence codes would be listed and defined as
   * system codes.
   * 
   * @return the evidence code type as a {@link CASEEVIDENCEEntry}.
   */
  public CASEEVIDENCEEntry getEvidenceTypeCode();
  
  /**
   * The types of evidence codes would be listed and defined as system codes.
   * 
   * @return the evidence code type entry code as a {@link String} type
   */
  public String getEvidenceTypeCodeAsString();
}
