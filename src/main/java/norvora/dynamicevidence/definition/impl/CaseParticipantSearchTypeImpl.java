package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;

import javax.xml.bind.annotation.XmlAttribute;

public class CaseParticipantSearchTypeImpl implements
  CaseParticipantSearchType {

  /**
   * Bound from the "code" XML attribute. It starts as "" so that an unset code reads as absent.
   */
  private String cpSearchType = "";

  public CaseParticipantSearchTypeImpl() {}

  /**
   * {@inheritDoc}
   * @see norvora.dynamicevidence.definition.impl.CaseParticipantSearchType#getTypeCode()
   */
  @Override
  public CASEPARTICIPANTROLETYPEEntry getTypeCode() {

    // A null or blank code gives null instead of a lookup in the role type code table.
    if (cpSearchType != null && cpSearchType.trim().length() > 0) {
      return CASEPARTICIPANTROLETYPEEntry.get(cpSearchType);
    }
    return null;
  }

  /**
   * Sets the case participant search type.
   * @param cpSearchType search type
   */
  public void setTypeCodeXml(final String cpSearchType) {

    this.cpSearchType = cpSearchType;
  }

  /**
   * Gets the case participant search type from the configuration file.
   * @return The search type
   */
  @XmlAttribute(name = "code")
  public String getTypeCodeXml() {

    return cpSearchType;
  }
}
