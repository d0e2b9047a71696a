package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;

/**
 * Related employment search type definition.
 *
 */
public interface RelatedEmploymentSearchType {

  /**
   * Gets the CP role type.
   * 
   * @return the CP role type
   */
  CASEPARTICIPANTROLETYPEEntry getTypeCode();

  /**
   * Sets the code.
   * 
   * @param code the CP Role type
   */
  void setTypeCodeXml(String code);

}
