/*
 * Validates an evidence XML element against the schema for its evidence type version, then fills
 * the evidence details one attribute at a time. Data attributes come first, then the comments
 * attribute if one is defined, then the address attributes. Each attribute's element is found by
 * qualified name and, when present, handed to a parser chosen by data type from an injected map.
 * Validation runs before any attribute is written.
 */
package norvora.ees.dynamicevidence.parser.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.EESDEEVIDENCEMAINTANENCE;
import norvora.ees.dynamicevidence.impl.EESEvidenceAttributeUtils;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchema;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaAccessor;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * {@link EESEvidenceParser} implementation.
 *
 */
@Singleton
class EESEvidenceParserImpl implements EESEvidenceParser {

  /**
   * Parsers keyed by data type code, filled by the MapBinder in EESEvidenceParserModule; this
   * class is a singleton, so every call shares them.
   */
  @Inject
  private Map<String, EESEvidenceAttributeParser> eesEvidenceAttributeParsers;

  @Inject
  private EESEvidenceSchemaAccessor eesEvidenceSchemaAccessor;

  @Override
  public void
    parseEvidenceData(
      DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
      Element evidenceElement)
      throws InformationalException, AppException {

    EvidenceTypeVersionDef evidenceTypeVersionDef = dynamicEvidenceDataDetails
      .getEvidenceTypeVersionDefinition();

    // This must come before the loop, because a SAXException or IOException here aborts the whole
    // parse as an AppException.
    evidenceSchemaValidate(evidenceTypeVersionDef, evidenceElement);

    List<List<? extends Attribute>> attributeLists = new ArrayList<>();

    attributeLists.add(evidenceTypeVersionDef.getDataAttributes());

    Attribute comments = evidenceTypeVersionDef.getCommentsAttribute();

    if (comments != null) {
      // It is wrapped in a one-element list so the comments attribute runs through the same loop
      // as the others.
      attributeLists.add(Collections.singletonList(comments));
    }

    attributeLists.add(evidenceTypeVersionDef.getAddressAttributes());

    for (List<? extends Attribute> attributes : attributeLists) {
      for (Attribute attribute : attributes) {
        QName attributeQN = EESEvidenceSchemaUtils
          .getDataSchemaAttributeElementName(attribute);
        // Attributes with no matching element are skipped and keep whatever value the details
        // already hold.
        Element attributeElement = getAttributeElement(evidenceElement,
          attributeQN);
        if (attributeElement != null) {
          getEESEvidenceDataTypeAttributeParser(evidenceTypeVersionDef,
            attribute)
            .parseAttribute(dynamicEvidenceDataDetails,
            dynamicEvidenceDataDetails.getAttribute(attribute.getName()),
              attributeElement);
        }
      }
    }
  }

  private void
    evidenceSchemaValidate(
      EvidenceTypeVersionDef evidenceTypeVersionDef,
      Element evidenceElement)
      throws AppException, InformationalException {

    try {
      EESEvidenceSchema eesEvidenceSchema = eesEvidenceSchemaAccessor
        .getEvidenceSchema(evidenceTypeVersionDef);
      eesEvidenceSchema.validate(new DOMSource(evidenceElement));
    } catch (SAXException e) {
      throw newValidationError(e);
    } catch (IOException e) {
      throw newValidationError(e);
    }
  }

  private AppException newValidationError(Exception e) {
    AppException appException =
      new AppException(EESDEEVIDENCEMAINTANENCE.ERR_EVIDENCE_PARSE_VALIDATION_EXCEPTION, e);
    // The cause's message becomes the error's message argument.
    appException.arg(e.getMessage());
    return appException;
  }

  private Element
    getAttributeElement(Element evidenceElement, QName attributeQN) {

    // This matches descendants at any depth, not only direct children, and the first one in
    // document order is used.
    NodeList nodeList = evidenceElement
      .getElementsByTagNameNS(attributeQN.getNamespaceURI(),
        attributeQN.getLocalPart());
    if (nodeList
      .getLength() > 0) {
      // The cast holds because a lookup by tag name returns only element nodes.
      return (Element) nodeList.item(0);
    }
    return null;
  }

  private EESEvidenceAttributeParser
    getEESEvidenceDataTypeAttributeParser(
      EvidenceTypeVersionDef evidenceTypeVersionDef, Attribute attribute) {

    // The lookup is delegated to EESEvidenceAttributeUtils, which is given the injected parser
    // map.
    return EESEvidenceAttributeUtils.getAttributeHelper(
      eesEvidenceAttributeParsers, evidenceTypeVersionDef,
      attribute);
  }
}
