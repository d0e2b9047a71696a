package norvora.ees.dynamicevidence.serializer.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Element;

/**
 * Attribute serializer for dynamic evidence details object.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
interface EESEvidenceAttributeSerializer {

  /**
   * Serialize attribute and attach it to the evidence element.
   */
  void serializeAttribute(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails, Element evidenceElement,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails)
    throws InformationalException, AppException;
}
