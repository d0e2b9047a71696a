package norvora.ees.dynamicevidence.schema.impl;

import norvora.ees.dynamicevidence.impl.EESEvidenceXmlUtils;
import norvora.ees.util.impl.EESXMLUtil;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * XML utilities of EES schema generation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class EESEvidenceSchemaXmlUtils {

  private EESEvidenceSchemaXmlUtils() {
  }

  /**
   * Creates a new, empty namespace-aware XML document.
   *
   * @return the document
   */
  static Document newNSAwareDocument() {
    return XMLParserCache.getDocumentBuilder().newDocument();
  }

  /**
   * Creates a new element in a given namespace and appends it to the parent
   * node, with the prefix registered for the namespace, if any.
   *
   * @param namespacePrefixMap the prefixes of the namespaces
   * @param parent the parent node
   * @param qName the qualified name of the element
   * @return the newly created element
   */
  static Element newElementNS(final Map<String, String> namespacePrefixMap,
    final Node parent, final QName qName) {

    return EESEvidenceXmlUtils.newElementNS(namespacePrefixMap, parent, qName);
  }

  /**
   * Compiles an XML schema.
   *
   * @param schemaSource the schema
   * @return the compiled schema
   */
  static Schema parseXmlSchema(final Source schemaSource) {

    final SchemaFactory schemaFactory =
      SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

    schemaFactory.setErrorHandler(EESXMLUtil.EESXmlError.kInstance);
    try {
      return schemaFactory.newSchema(schemaSource);
    } catch (final SAXException e) {
      throw new AppRuntimeException(e);
    }
  }

}
