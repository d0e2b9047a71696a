package norvora.dynamicevidence.admin.impl;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Blob;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility methods for reading and writing XML documents: metadata, rule sets,
 * propagator configurations and extracted configuration files.
 */
public final class XmlTools {

  /**
   * The output property giving the number of spaces of each indentation level.
   */
  private static final String kIndentAmount =
    "{http://xml.apache.org/xslt}indent-amount";

  /**
   * The number of spaces of each indentation level of formatted text.
   */
  private static final String kIndentSpaces = "2";

  /**
   * The encoding of the XML text written.
   */
  private static final String kEncoding = "UTF-8";

  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private XmlTools() {
  }

  /**
   * Creates a new, empty XML document.
   *
   * @return The document.
   */
  public static Document createNewDocument() {
    return XMLParserCache.getDocumentBuilder().newDocument();
  }

  /**
   * Parses XML text into a document.
   *
   * @param xmlText The XML text.
   *
   * @return The document.
   */
  public static Document parseXmlText(final String xmlText) {

    try {
      final DocumentBuilder builder = XMLParserCache.getDocumentBuilder();

      // Any external entity or DTD reference makes the parse fail, with its system ID as the
      // message, so parsing never reads an outside resource.
      builder.setEntityResolver((publicId, systemId) -> {
        throw new SAXException(systemId);
      });
      return builder.parse(new InputSource(new StringReader(xmlText)));
    } catch (final SAXException e) {
      // Parse errors are rethrown unchecked, so callers of these methods declare no XML
      // exceptions.
      throw new AppRuntimeException(e);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Parses the XML held in a blob into a document.
   *
   * @param blob The blob holding the XML.
   *
   * @return The document.
   */
  public static Document blobToDOMDocument(final Blob blob) {

    try {
      // Parsing from bytes rather than text lets the parser take the encoding from the XML
      // declaration.
      return XMLParserCache.getDocumentBuilder().parse(
        new ByteArrayInputStream(blob.copyBytes()));
    } catch (final SAXException e) {
      throw new AppRuntimeException(e);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Writes a document out as XML text on one line.
   *
   * @param document The document.
   *
   * @return The XML text.
   */
  public static String convertDocumentToText(final Document document) {
    return write(document, false);
  }

  /**
   * Writes a document out as XML text, one element a line, indented by
   * nesting level.
   *
   * @param document The document.
   *
   * @return The XML text.
   */
  public static String convertDocumentToFormattedText(
    final Document document) {
    return write(document, true);
  }

  /**
   * Writes a document out as XML text.
   *
   * @param document The document.
   * @param indent Whether to write one element a line, indented.
   *
   * @return The XML text.
   */
  private static String write(final Document document,
    final boolean indent) {

    try {
      // A transformer is not thread-safe, so each call builds its own rather than sharing one.
      final Transformer transformer =
        TransformerFactory.newInstance().newTransformer();

      // Output goes to a StringWriter, so this only names UTF-8 in the XML declaration. Anyone
      // storing the returned text as bytes must use UTF-8 for the declaration to hold.
      transformer.setOutputProperty(OutputKeys.ENCODING, kEncoding);
      if (indent) {
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // The standard INDENT property does not set a width; this processor-specific key gives 2
        // spaces per nesting level.
        transformer.setOutputProperty(kIndentAmount, kIndentSpaces);
      }
      final StringWriter writer = new StringWriter();

      transformer.transform(new DOMSource(document), new StreamResult(writer));
      return writer.toString();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }

}
