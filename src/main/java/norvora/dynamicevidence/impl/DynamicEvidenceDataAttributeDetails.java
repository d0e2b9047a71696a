package norvora.dynamicevidence.impl;

import norvora.dynamicevidence.definition.impl.Attribute;

/**
 * The value of one attribute of a dynamic evidence record. The value is held
 * as text, in the form the data store keeps it; the converters and wrappers
 * of {@link norvora.dynamicevidence.type.impl} give it as a typed value.
 */
public interface DynamicEvidenceDataAttributeDetails {

  /**
   * Gets the ID of the stored attribute value.
   *
   * @return The ID, 0 for a value not stored yet.
   */
  public Long getID();

  /**
   * Sets the ID of the stored attribute value.
   *
   * @param id The ID.
   */
  public void setID(Long id);

  /**
   * Gets the name of the attribute.
   *
   * @return The name.
   */
  public String getName();

  /**
   * Gets the value of the attribute.
   *
   * @return The value as text, or null if no value has been set.
   */
  public String getValue();

  /**
   * Sets the value of the attribute.
   *
   * @param value The value as text.
   */
  public void setValue(String value);

  /**
   * Gets the definition of the attribute in the evidence type version.
   *
   * @return The attribute definition.
   */
  public Attribute getMetadata();

}
