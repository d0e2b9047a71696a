/*
 * Turns one dynamic evidence record into a namespaced DOM element. The element name comes from the
 * record's evidence type version definition. Each attribute is then passed to a serializer picked
 * from the injected map, which may append a child element or skip the attribute. The element is
 * created in the given document but not attached to it, so the caller must append it.
 */
package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.ees.dynamicevidence.impl.EESEvidenceAttributeUtils;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Default implementation of evidence serializer.
 *
 */
@Singleton
class EESEvidenceSerializerImpl implements EESEvidenceSerializer {

  /**
   * Keyed by data type code strings and filled by the Guice MapBinder in
   * EESEvidenceSerializerModule.
   */
  @Inject
  private Map<String, EESEvidenceAttributeSerializer> eesEvidenceAttributeSerializers;

  /**
   * {@inheritDoc}
   */
  @Override
  public Element serializeEvidenceData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Document ownerDocument) throws InformationalException, AppException {

    EvidenceTypeVersionDef evidenceTypeVersionDef = dynamicEvidenceDataDetails
      .getEvidenceTypeVersionDefinition();

    QName elementDataQN = EESEvidenceSchemaUtils
      .getDataSchemaElementQN(evidenceTypeVersionDef);

    // create evidence element
    Element evidenceElement = ownerDocument.createElementNS(
      elementDataQN.getNamespaceURI(), elementDataQN.getLocalPart());

    // Attributes are handled in the order getAttributes returns them, so child elements appear in
    // that order; an attribute its serializer skips leaves no element and no gap.
    for (DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails : dynamicEvidenceDataDetails
      .getAttributes()) {

      EESEvidenceAttributeSerializer eesEvidenceAttributeSerializer = getEESEvidenceAttributeSerializer(
        evidenceTypeVersionDef, dynamicEvidenceDataAttributeDetails);
      eesEvidenceAttributeSerializer.serializeAttribute(
        dynamicEvidenceDataDetails, evidenceElement, dynamicEvidenceDataAttributeDetails);
    }
    return evidenceElement;
  }

  private EESEvidenceAttributeSerializer getEESEvidenceAttributeSerializer(
    EvidenceTypeVersionDef evidenceTypeVersionDef,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails) {

    // The choice of map key from the attribute metadata and the type version definition is made in
    // EESEvidenceAttributeUtils, not here.
    return EESEvidenceAttributeUtils.getAttributeHelper(
      eesEvidenceAttributeSerializers, evidenceTypeVersionDef,
      dynamicEvidenceDataAttributeDetails.getMetadata());
  }
}
