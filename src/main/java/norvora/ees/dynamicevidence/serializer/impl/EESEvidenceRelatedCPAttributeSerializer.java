/*
 * Leaves a related participant attribute out of the evidence XML: isSerializable always returns
 * false, so the base class's final serializeAttribute neither creates the child element nor calls
 * serializeAttributeData.
 */
package norvora.ees.dynamicevidence.serializer.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Element;

public class EESEvidenceRelatedCPAttributeSerializer extends AbstractEESEvidenceAttributeSerializer{

  /**
   * Intentionally empty, since with isSerializable returning false the base class never reaches
   * this method.
   */
  @Override
  protected void serializeAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Element attributeElement,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails)
    throws AppException, InformationalException {
    // RelatedCP attributes are not serialized.
  }

  @Override
  protected boolean isSerializable(DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails)
    throws AppException, InformationalException {
    // Holds for every value, including null or blank ones, so no child element is ever added.
    return false;
  }
}
