package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

import org.w3c.dom.Element;

/**
 * A serializer that ignores the attribute, adding nothing to the
 * evidence element.
 *
 */
@Singleton
class EESEvidenceAttributeIgnoringSerializer implements
  EESEvidenceAttributeSerializer {

  /**
   * Does nothing, ignoring serialization of the attribute.
   */
  @Override
  public void serializeAttribute(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Element evidenceElement,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {
  }
}
