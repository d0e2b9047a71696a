package norvora.dynamicevidence.impl;

import norvora.dynamicevidence.definition.impl.Attribute;

/**
 * This class is the implementation of the value of one attribute of a dynamic
 * evidence record.
 */
final class DynamicEvidenceDataAttributeDetailsImpl
  implements DynamicEvidenceDataAttributeDetails {

  /**
   * The definition of the attribute.
   */
  private final Attribute metadata;

  /**
   * The ID of the stored value.
   */
  private Long id = 0L;

  /**
   * The value as text, empty where none is set.
   */
  private String value = "";

  /**
   * Constructs the value of an attribute, with no value set.
   *
   * @param metadata The definition of the attribute.
   */
  DynamicEvidenceDataAttributeDetailsImpl(final Attribute metadata) {
    this.metadata = metadata;
  }

  @Override
  public Long getID() {
    return id;
  }

  @Override
  public void setID(final Long id) {
    this.id = id;
  }

  @Override
  public String getName() {
    return metadata.getName();
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public void setValue(final String value) {
    this.value = value;
  }

  @Override
  public Attribute getMetadata() {
    return metadata;
  }

  @Override
  public String toString() {
    return metadata.getDomainType().getDataType().getCode() + " "
      + getName() + ":" + value;
  }

}
