package norvora.ees.dynamicevidence.serializer.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * An abstract helper class to implement all steps in serialization of dynamic evidence attribute.
 *
 */
abstract class AbstractEESEvidenceAttributeSerializer
  implements EESEvidenceAttributeSerializer {

  /**
   * {@inheritDoc}
   *
   * Serialize only attributes that need to be serialised using the
   * implementation-specific serialization method. Otherwise leave the
   * field unchanged.
   */
  @Override
  public final void serializeAttribute(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Element evidenceElement, DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails)
    throws AppException, InformationalException {

    // The check runs before any element is created, so a skipped attribute leaves no empty child
    // element behind. serializeAttribute is final, so subclasses cannot bypass this check.
    if (isSerializable(dynamicEvidenceDataDetails, dynamicEvidenceDataAttributeDetails)) {
      QName attributeElementQN = EESEvidenceSchemaUtils
        .getDataSchemaAttributeElementName(dynamicEvidenceDataAttributeDetails
          .getMetadata());

      // The child element name comes from the attribute's metadata, not its data type. The element
      // is created against evidenceElement before the subclass sets its content.
      Element attributeElement = EESEvidenceSerializerXmlUtils.newElementNS(
        evidenceElement, attributeElementQN);

      // Subclasses receive the new attribute element, not the evidence element, so they only set
      // that element's content.
      serializeAttributeData(dynamicEvidenceDataDetails, attributeElement, dynamicEvidenceDataAttributeDetails);
    }

  }

  /**
   * Serialize attribute using implementation-specific serialization method
   * and set the value to the attribute element.
   */
  protected abstract void serializeAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Element attributeElement, DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails)
    throws AppException, InformationalException;

  /**
   * Determine whether particular attribute needs to be serialized.
   */
  protected abstract boolean isSerializable(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails)
    throws AppException, InformationalException;
}
