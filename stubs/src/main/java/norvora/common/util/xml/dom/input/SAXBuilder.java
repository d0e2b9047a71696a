/*
 * Stand-in for the platform's class norvora.common.util.xml.dom.input.SAXBuilder.
 */
package norvora.common.util.xml.dom.input;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML text into a document.
 */
public class SAXBuilder {

  /**
   * Parses the XML read from a reader.
   *
   * @param reader the XML.
   * @return the document.
   * @throws DOMException where the text is not well-formed XML.
   */
  public Document build(final Reader reader) throws DOMException {

    try {
      final DocumentBuilderFactory factory =
        DocumentBuilderFactory.newInstance();

      factory.setNamespaceAware(true);
      return new Document(
        factory.newDocumentBuilder().parse(new InputSource(reader)));
    } catch (final ParserConfigurationException | SAXException
      | IOException e) {
      throw new DOMException(e);
    }
  }
}
