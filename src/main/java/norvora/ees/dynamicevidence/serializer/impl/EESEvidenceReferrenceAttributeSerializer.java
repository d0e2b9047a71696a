package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

/**
 * Implementation of dynamic evidence serializer.
 *
 * This serializer writes a reference to another evidence as its string
 * value, if the value is not empty.
 *
 */
@Singleton
class EESEvidenceReferrenceAttributeSerializer extends
  AbstractEESEvidenceAttributeSerializer {

  /**
   * Adds string value to serialized XML.
   */
  @Override
  protected void serializeAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Element attributeElement, DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // The reference is written as its plain string value. defaultString maps null to "".
    attributeElement.setTextContent(StringUtils
      .defaultString(dynamicEvidenceDataAttributeDetails.getValue()));
  }

  /**
   * Proceed with serialization if value contains more than nothing
   */
  @Override
  protected boolean isSerializable(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // Only null and "" are excluded. A whitespace-only reference is still written as element text.
    if ((dynamicEvidenceDataAttributeDetails.getValue() != null)
      && (!dynamicEvidenceDataAttributeDetails.getValue().equalsIgnoreCase(
        ""))) {

      return true;
    } else {
      return false;
    }
  }
}
