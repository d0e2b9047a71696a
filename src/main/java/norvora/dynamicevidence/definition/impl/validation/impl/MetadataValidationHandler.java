package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.DynamicEvidenceConst;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Validates the metadata of evidence type versions: its structure against the
 * dynamic evidence metadata schema when the metadata is set, and its content
 * with every {@link MetadataValidator} before a version is activated.
 */
public final class MetadataValidationHandler {

  /**
   * The most comments attributes an evidence type version may have.
   */
  private static final int kMaxCommentsAttributes = 1;

  /**
   * The metadata schema, loaded once.
   */
  private static Schema metadataSchema;

  /**
   * Creates a handler.
   */
  private MetadataValidationHandler() {
  }

  /**
   * Creates a metadata validation handler.
   *
   * @return A new handler.
   */
  public static MetadataValidationHandler newInstance() {

    return new MetadataValidationHandler();
  }

  /**
   * Validates the structure of XML metadata: it must be valid against the
   * dynamic evidence metadata schema and define at most one comments
   * attribute.
   *
   * @param xmlMetadata The XML metadata.
   *
   * @throws InformationalException If the structure is not valid.
   */
  public void doMetadataStructureValidation(final String xmlMetadata)
    throws InformationalException {

    try {
      getMetadataSchema().newValidator()
        .validate(new StreamSource(new StringReader(xmlMetadata)));

      final Number commentsAttributes = (Number) XPathFactory.newInstance()
        .newXPath().evaluate(DynamicEvidenceConst.kXPathExpression,
          new InputSource(new StringReader(xmlMetadata)),
          XPathConstants.NUMBER);

      if (commentsAttributes.intValue() > kMaxCommentsAttributes) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_MULTIPLE_COMMENTS_ATTRIBUTES,
          String.valueOf(commentsAttributes.intValue()));
      }
    } catch (final SAXException e) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_INVALID_METADATA_STRUCTURE, e.getMessage());
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    } catch (final XPathExpressionException e) {
      throw new AppRuntimeException(e);
    }

    TransactionInfo.getInformationalManager().failOperation();
  }

  /**
   * Validates the metadata of an evidence type version fully: its structure,
   * then its content with every metadata validator, against the active
   * versions of the same evidence type.
   *
   * @param evidenceTypeVersion The evidence type version.
   *
   * @throws InformationalException If the metadata is not valid.
   */
  public void doFullValidation(final EvidenceTypeVersionDef evidenceTypeVersion)
    throws InformationalException {

    doMetadataStructureValidation(evidenceTypeVersion.getXmlMetadata());

    final ConsolidatedMetadataAccess metadataAccess =
      ConsolidatedMetadataAccess.getMetadataAccess(
        evidenceTypeVersion.getEvidenceTypeDef());

    for (final MetadataValidator validator : newValidators()) {
      validator.validate(evidenceTypeVersion, metadataAccess);
    }

    TransactionInfo.getInformationalManager().failOperation();
  }

  /**
   * Creates the validators a full validation runs, in the order they run.
   *
   * @return The metadata validators.
   */
  private static List<MetadataValidator> newValidators() {

    return Arrays.<MetadataValidator>asList(
      new CommonMetadataValidatorImpl(),
      new MetadataAttributesValidatorImpl(),
      new MetadataDomainNameValidatorImpl(),
      new MetadataPatternValidationsValidatorImpl(),
      new MetadataFieldAndClusterPropertiesValidatorImpl(),
      new MetadataFieldLabelPropertyValidatorImpl());
  }

  /**
   * Gets the dynamic evidence metadata schema, loading it from the class path
   * the first time.
   *
   * @return The metadata schema.
   */
  private static synchronized Schema getMetadataSchema() {

    if (metadataSchema == null) {
      final URL schemaURL = MetadataValidationHandler.class.getClassLoader()
        .getResource(DynamicEvidenceConst.kMetadataSchemaFileName);

      if (schemaURL == null) {
        throw new AppRuntimeException(new IOException(
          DynamicEvidenceConst.kMetadataSchemaFileName));
      }
      try {
        metadataSchema =
          SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
            .newSchema(schemaURL);
      } catch (final SAXException e) {
        throw new AppRuntimeException(e);
      }
    }
    return metadataSchema;
  }
}
