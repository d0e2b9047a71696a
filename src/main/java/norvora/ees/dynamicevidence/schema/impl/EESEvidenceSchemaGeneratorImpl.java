package norvora.ees.dynamicevidence.schema.impl;

import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.kSchemaQualified;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.kSchemaUnqualified;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaUtils.getDataSchemaElementQN;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaXmlUtils.newElementNS;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaXmlUtils.newNSAwareDocument;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.ees.dynamicevidence.impl.EESEvidenceAttributeUtils;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.EESSchemaNamespace;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSAttributeNames;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSNamespace;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EES schema generation implementation:
 * {@link EESEvidenceSchemaImpl EES Evidence Schemas} are generated for a
 * given {@link EvidenceTypeVersionDef evidence type version} using this
 * component.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaGeneratorImpl implements EESEvidenceSchemaGenerator {

  /** Namespace - URI to prefix map */
  private static final Map<String, String> kNamespacePrefixMap;

  static {

    // HashMap iteration order is not defined, so the xmlns declarations written from this map in
    // newDataSchema come in no fixed order.
    final Map<String, String> namespacePrefixMap = new HashMap<String, String>();

    namespacePrefixMap.put(XSNamespace.kSchemaNamespaceURI,
      XSNamespace.kSchemaNamespacePrefix);
    // tns is bound to the same URI that newDataSchema sets as the target namespace and default
    // namespace.
    namespacePrefixMap.put(EESSchemaNamespace.kDataSchemaURI, "tns");

    // Make unmodifiable
    kNamespacePrefixMap = Collections.unmodifiableMap(namespacePrefixMap);

  }

  /**
   * Implementations enable a particular {@link Attribute} type to be
   * represented in an EES Evidence Schema.
   */
  @Inject
  private Map<String, EESEvidenceSchemaAttributeGenerator> eesEvidenceSchemaAttributeGenerators;

  /**
   * {@inheritDoc}
   */
  @Override
  public EESEvidenceSchemaImpl getSchema(
    EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {

    // Create the schema
    final Document schemaDocument = newDataSchema();

    // This is the xs:schema root built by newDataSchema, which already holds its namespace
    // declarations.
    final Element schema = schemaDocument.getDocumentElement();

    // Create data schema element which corresponds to the evidence type
    // version
    final Element typeElement =
      newElementNS(kNamespacePrefixMap, schema, XSElementQN.kElement);

    // The name comes from the logical name and the effective-from date, so each version of a type
    // gets its own element name.
    typeElement.setAttribute(XSAttributeNames.kName, getDataSchemaElementQN(
      evidenceTypeVersionDef).getLocalPart());

    // Create a complex <type>
    final Element typeElementCT =
      newElementNS(kNamespacePrefixMap, typeElement, XSElementQN.kComplexType);

    // Under xs:all the attribute elements may appear in any order in instance documents.
    final Element typeElementCTAll =
      newElementNS(kNamespacePrefixMap, typeElementCT, XSElementQN.kAll);

    // Add the evidenceTypeVersionDef's data attributes to the newly created
    // schema
    addSchemaAttributes(evidenceTypeVersionDef, typeElementCTAll);

    // The constructor serializes and compiles the document, so a generated schema that cannot be
    // parsed fails here, not at cache use.
    return new EESEvidenceSchemaImpl(schemaDocument);

  }

  /**
   * Adds all data attributes from the specified evidence type version
   * definition to the specified parent XML Element so that it adheres to the
   * specified schema.
   *
   * @param evidenceTypeVersionDef
   *        Instance of {@link EvidenceTypeVersionDef} representing the
   *        specific version of an evidence type.
   * @param attributeSchemaContainer
   *        The parent {@link Element} to which the attribute schema elements
   *        are added; an appropriate attribute schema generator is used for
   *        each {@link Attribute attribute} defined by the
   *        {@link EvidenceTypeVersionDef}.
   * @throws InformationalException
   *         Informational messages
   * @throws AppException
   *         Application exceptions
   */
  private void addSchemaAttributes(
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final Element attributeSchemaContainer)
    throws AppException, InformationalException {

    // The order of these lists sets the element order in the schema: data, comments, address,
    // calculated, related employment, then related case participants.
    final List<List<? extends Attribute>> attributeLists =
      new ArrayList<List<? extends Attribute>>();

    attributeLists.add(evidenceTypeVersionDef.getDataAttributes());

    final Attribute comments = evidenceTypeVersionDef.getCommentsAttribute();
    // Comments and related employment are added only when present. The other lists are iterated
    // with no null check, so they must not be null.
    if (comments != null) {
      attributeLists.add(Collections.singletonList(comments));
    }

    attributeLists.add(evidenceTypeVersionDef.getAddressAttributes());
    attributeLists.add(evidenceTypeVersionDef.getCalculatedAttributes());

    final List<Attribute> relemp = new ArrayList<>();

    if (evidenceTypeVersionDef.getRelatedEmploymentAttribute() != null) {
      relemp.add(evidenceTypeVersionDef.getRelatedEmploymentAttribute());
      attributeLists.add(relemp);
    }

    attributeLists.add(evidenceTypeVersionDef
      .listRelatedCaseParticipantAttributes());

    for (final List<? extends Attribute> attributes : attributeLists) {

      for (final Attribute attribute : attributes) {

        // Each attribute picks its own generator, which appends its schema content to the shared
        // xs:all container.
        getEESSchemaAttributeGenerator(evidenceTypeVersionDef, attribute)
          .addAttribute(kNamespacePrefixMap, evidenceTypeVersionDef,
            attribute, attributeSchemaContainer);

      }
    }

  }

  /**
   * Retrieves the correct EES Schema Attribute Generator for the given
   * evidence type's attribute.
   *
   * Uses the {@link EESEvidenceAttributeUtils#getAttributeHelper
   * attribute helper}.
   *
   * @param evidenceTypeVersionDef
   *        Instance of {@link EvidenceTypeVersionDef} representing the
   *        specific version of an evidence type.
   * @param attribute
   *        Instance of the {@link Attribute} required.
   * @return the correct attribute generator
   */
  private EESEvidenceSchemaAttributeGenerator getEESSchemaAttributeGenerator(
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final Attribute attribute) {

    // The generator map is keyed by DE_DATATYPE code strings, as bound in EESEvidenceSchemaModule.
    return EESEvidenceAttributeUtils.getAttributeHelper(
      eesEvidenceSchemaAttributeGenerators, evidenceTypeVersionDef,
      attribute);
  }

  /**
   * Create a new empty data schema.
   *
   * @return New data schema.
   */
  private Document newDataSchema() {

    final Document xmlSchema =
      newNSAwareDocument();

    final Element schemaElement =
      newElementNS(kNamespacePrefixMap, xmlSchema, XSElementQN.kSchema);

    // Local elements are namespace-qualified and attributes are not. Instance data must follow
    // this.
    schemaElement.setAttribute(XSAttributeNames.kElementFormDefault,
      kSchemaQualified);
    schemaElement.setAttribute(XSAttributeNames.kAttributeFormDefault,
      kSchemaUnqualified);

    schemaElement.setAttribute(XSAttributeNames.kTargetNamespace,
      EESSchemaNamespace.kDataSchemaURI);

    // This makes the data URI the default namespace, so unprefixed names in the schema resolve to
    // it.
    schemaElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI,
      "xmlns", EESSchemaNamespace.kDataSchemaURI);

    // This writes xmlns:xs and xmlns:tns for every entry, matching the prefixes newElementNS uses.
    for (final Map.Entry<String, String> namespacePrefixKV : kNamespacePrefixMap
      .entrySet()) {

      schemaElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI,
        XMLConstants.XMLNS_ATTRIBUTE + ":" + namespacePrefixKV.getValue(),
        namespacePrefixKV.getKey());

    }

    return xmlSchema;

  }

}
