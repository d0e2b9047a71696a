/*
 * Chooses a helper for an attribute from a string-keyed map. It tries a key specific to data type,
 * evidence type and attribute name first, then falls back to the data type code alone.
 */
package norvora.ees.dynamicevidence.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

@AccessLevel(AccessLevelType.INTERNAL)
public class EESEvidenceAttributeUtils {

  /**
   * Returns the evidence attribute handler.
   *
   * @param attributeHelpers the attribute helpers
   * @param evidenceTypeVersionDef the evidence type definition
   * @param attribute the attribute handled
   * @return the attribute helper
   */
  public static <H> H getAttributeHelper(
    final Map<String, H> attributeHelpers,
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final Attribute attribute) {

    final H customHelper = attributeHelpers
      .get(getAttributeHelperKey(evidenceTypeVersionDef, attribute));

    if (customHelper != null) {

      return customHelper;
    }

    final H defaultHelper =
      attributeHelpers.get(attribute.getDomainType().getDataType().getCode());
    // No helper under either key is a caller error, reported with the data type code as the
    // message.
    if (defaultHelper == null) {
      throw new IllegalArgumentException(
        attribute.getDomainType().getDataType().getCode());
    }

    return defaultHelper;
  }

  private static String getAttributeHelperKey(
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final Attribute attribute) {

    // Key parts are joined with "$", e.g. data type "T", evidence type "ET", attribute "amount"
    // gives "T$ET$amount".
    return attribute.getDomainType().getDataType().getCode() + "$"
      + evidenceTypeVersionDef.getEvidenceTypeDef().getEvidenceTypeCode() + "$"
      + attribute.getName();
  }

}
