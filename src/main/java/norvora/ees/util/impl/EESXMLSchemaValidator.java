package norvora.ees.util.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

/**
 * The <code>EESXMLSchemaValidator</code> validates an input XML document
 * against the specified schema.
 * <p>
 * The schema is compiled when the class is instantiated so for best
 * performance an instance should be created once and re-used to validate documents.
 * <p><b>Note:</b> the backing <code>javax.xml.validation.Schema</code> object is thread 
 * safe, but the <code>javax.xml.validation.Validator</code> object is not. This class 
 * therefore keeps one <code>Validator</code> per thread.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class EESXMLSchemaValidator {

  /** The compiled schema to validate against. */
  private final Schema schema;

  /** The validator for use in validating the structure and data types in the file */
  private final ThreadLocal<Validator> validator =
    new ThreadLocal<Validator>() {

      @Override
      protected Validator initialValue() {

        // Each thread builds its own Validator from the shared Schema the first time it calls
        // validate. Threads share the compiled schema but never a Validator.
        Validator nValidator = schema.newValidator();

        // Per-thread validators report through the same error handler that the factory uses when
        // compiling the schema.
        nValidator.setErrorHandler(EESXMLUtil.EESXmlError.kInstance);

        return nValidator;
      }
    };

  /**
   * @param schemaSources one or more schemas to compile
   */
  public EESXMLSchemaValidator(final Source... schemaSources)
    throws SAXException {

    // The W3C XML Schema namespace URI selects an XSD factory. newInstance throws
    // IllegalArgumentException if no implementation supports that language.
    final SchemaFactory schemaFactory =
      SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

    // This must be set before newSchema so that problems found while compiling the sources are
    // reported through the handler.
    schemaFactory.setErrorHandler(EESXMLUtil.EESXmlError.kInstance);

    // All sources are compiled into one Schema. A compilation failure comes out of this
    // constructor as SAXException.
    this.schema = schemaFactory.newSchema(schemaSources);
  }


  /**
   * Alternate constructor taking a pre-compiled schema.
   * if the schema has already been compiled and you have a reference to
   * it. e.g. if it was built from a schema directly constructed from a DOM
   * then it can saved time this way.
   * @param schema The schema to use in validation
   */
  public EESXMLSchemaValidator(final Schema schema)
  {
    // The schema is not checked for null. A null only fails later, when a thread's first validate
    // call runs initialValue.
    this.schema = schema;
  }

  /**
   * Validates the supplied input source against the compiled schema (this is
   * the primary operation of this class.)
   * @param source <code>Source</code> to validate against the schema
   * @throws SAXException if a fatal error
   * @throws IOException if a low level error
   */
  public void validate(final Source source) throws SAXException, IOException {
    
    // get() creates this thread's validator on first use. Later calls on the same thread reuse it.
    validator.get().validate(source);
  }

  /**
   * Return a reference to the backing schema object managed by this class
   * 
   * @return Schema object
   */
  public Schema getSchema(){
    
    return schema;
  }
  
  
}
