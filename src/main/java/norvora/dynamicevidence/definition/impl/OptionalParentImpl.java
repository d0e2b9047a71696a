package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * An optional parent of an evidence type: an evidence type whose evidence may
 * be the parent of evidence of this type. It is read as the OptionalParent
 * element of a Relationship.
 */
public class OptionalParentImpl implements OptionalParent {

  /**
   * The evidence type code of the parent evidence type.
   */
  private String evidenceTypeCode;

  /**
   * The name of the relationship.
   */
  private String name;

  /**
   * The description of the relationship.
   */
  private String description;

  /**
   * {@inheritDoc}
   */
  @Override
  public CASEEVIDENCEEntry getEvidenceTypeCode() {
    return CASEEVIDENCEEntry.get(evidenceTypeCode);
  }

  /**
   * Sets the evidence type code of the parent evidence type.
   *
   * @param evidenceTypeCode The evidence type code.
   */
  public void setEvidenceTypeCodeXml(final String evidenceTypeCode) {
    this.evidenceTypeCode = evidenceTypeCode;
  }

  /**
   * Gets the evidence type code of the parent evidence type.
   *
   * @return The evidence type code.
   */
  @XmlAttribute(name = "evidenceTypeCode")
  public String getEvidenceTypeCodeXml() {
    return evidenceTypeCode;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getEvidenceTypeCodeAsString() {
    return evidenceTypeCode;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "name")
  public String getName() {
    return name;
  }

  /**
   * Sets the name of the relationship.
   *
   * @param name The name.
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "description")
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description of the relationship.
   *
   * @param description The description.
   */
  public void setDescription(final String description) {
    this.description = description;
  }
}
