package norvora.dynamicevidence.impl;

import norvora.dynamicevidence.definition.impl.Attribute;

/**
 * Factory for the values of the attributes of dynamic evidence records.
 */
public final class DynamicEvidenceDataAttributeDetailsFactory {

  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private DynamicEvidenceDataAttributeDetailsFactory() {
  }

  /**
   * Creates the value of an attribute, with no value set.
   *
   * @param metadata The definition of the attribute in the evidence type
   * version: a data, related case participant, calculated, address, comments
   * or related employment attribute.
   *
   * @return The attribute value.
   */
  public static DynamicEvidenceDataAttributeDetails newInstance(
    final Attribute metadata) {

    return new DynamicEvidenceDataAttributeDetailsImpl(metadata);
  }

}
