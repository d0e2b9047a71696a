package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.ImplementedBy;

import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.validation.Schema;

import org.xml.sax.SAXException;

/**
 * Interface that represents the XSchema for a particular Evidence type
 * version and allows the client to validate documents against this schema.
 *
 */
@ImplementedBy(EESEvidenceSchemaImpl.class)
public interface EESEvidenceSchema {
  /**
   * Returns String representation of this schema.
   * @return the schema
   */

  String getSchemaAsString();

  /**
   *
   * Returns the underlying XML Schema Object.
   *
   * @return The underlying XML Schema Object.
   */
  Schema getValidationSchema();

  /**
   * Validates string document (represented as javax.xml.transform.Source)
   * against the EESEvidenceSchema for the Evidence type version.
   *
   * @param source
   *          Document to be validated.
   * @throws SAXException
   * @throws IOException
   */

  void validate(final Source source) throws SAXException, IOException;
}
