package norvora.dynamicevidence.datastore.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.Modifiable;
import norvora.util.persistence.StandardEntity;

/**
 * Represents a value for a single attribute of a
 * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData} instance.
 *
 * This interface models a single record in a general usage table (one column
 * per record) and thus the types of the attributes are all String.
 *
 */
@ImplementedBy(DynamicEvidenceDataAttributeImpl.class)
interface DynamicEvidenceDataAttribute extends StandardEntity, Insertable,
  Modifiable {

  /**
   * Returns the attribute name.
   *
   * @return The attribute name.
   */
  public String getName();

  /**
   * Sets the attribute name
   *
   * @param name The attribute name
   */
  public void setName(String name);

  /**
   * Get the value of this attribute.
   *
   * @return The value of this attribute.
   */
  public String getValue();

  /**
   * Sets the value of this attribute.
   *
   * @param value The value of this attribute.
   */
  public void setValue(String value);

  /**
   * Sets the {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData}
   * instance to which this attribute instance belongs to.
   *
   * @param evidenceData The
   * {@link norvora.dynamicevidence.datastore.impl.DynamicEvidenceData} instance
   * to which this attribute instance belongs to.
   */
  public void setEvidenceData(DynamicEvidenceData evidenceData);

}
