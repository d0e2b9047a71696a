package norvora.ees.dynamicevidence.schema.impl;

import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaXmlUtils.parseXmlSchema;

import norvora.ees.util.impl.EESXMLSchemaValidator;
import norvora.ees.util.impl.EESXMLUtil;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * A basic representation of a generated EES evidence data schema.
 */

@AccessLevel(AccessLevelType.INTERNAL)
class EESEvidenceSchemaImpl implements EESEvidenceSchema {

  /**
   * XML Schema as a String.
   */
  private final String schemaString;

  /**
   * XML schema validator.
   */
  private final EESXMLSchemaValidator eesXMLSchemaValidator;

  /**
   * Create an EES Evidence Schema object with given schema.
   */
  EESEvidenceSchemaImpl(final Document schemaDocument) {

    // Keep String representation of schema
    schemaString = EESXMLUtil.convertXMLToString(schemaDocument);

    // Create XML schema and validator
    eesXMLSchemaValidator =
      new EESXMLSchemaValidator(parseXmlSchema(new DOMSource(
        schemaDocument)));

  }

  /** {@inheritDoc}. */
  @Override
  public String getSchemaAsString() {
    // Serialized once, in the constructor, and returned unchanged on every call.
    return schemaString;
  }

  /**
   * The schema is compiled once, at construction. Because instances are cached, all callers for
   * one version share it.
   */
  @Override
  public Schema getValidationSchema() {
    return eesXMLSchemaValidator.getSchema();
  }

  @Override
  public void validate(final Source source) throws SAXException, IOException {
    // This throws SAXException when the source does not conform to the generated schema.
    eesXMLSchemaValidator.validate(source);
  }

}
