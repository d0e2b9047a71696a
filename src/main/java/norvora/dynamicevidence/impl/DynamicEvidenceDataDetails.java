package norvora.dynamicevidence.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;

import java.util.List;

/**
 * The data of one dynamic evidence record: the values of the attributes that
 * the evidence type version defines, with the record's ID and version number.
 */
public interface DynamicEvidenceDataDetails {

  /**
   * Gets the attributes of the record, in the order of their names.
   *
   * @return The attributes.
   */
  public List<DynamicEvidenceDataAttributeDetails> getAttributes();

  /**
   * Gets an attribute of the record by its name.
   *
   * @param name The name of the attribute.
   *
   * @return The attribute, or null if the evidence type version does not
   * define an attribute of that name.
   */
  public DynamicEvidenceDataAttributeDetails getAttribute(String name);

  /**
   * Gets the evidence type version whose attributes the record holds.
   *
   * @return The evidence type version.
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersionDefinition();

  /**
   * Sets the evidence type version of the record.
   *
   * @param etv The evidence type version.
   */
  public void setEtv(EvidenceTypeVersionDef etv);

  /**
   * Gets the ID of the record.
   *
   * @return The ID, 0 for a record not stored yet.
   */
  public Long getID();

  /**
   * Sets the ID of the record.
   *
   * @param id The ID.
   */
  public void setID(Long id);

  /**
   * Gets the version number of the record.
   *
   * @return The version number, or null for a record not stored yet.
   */
  public Integer getVersionNo();

  /**
   * Sets the version number of the record.
   *
   * @param versionNo The version number.
   */
  public void setVersionNo(Integer versionNo);

}
