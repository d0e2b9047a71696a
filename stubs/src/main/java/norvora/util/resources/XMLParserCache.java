/*
 * Stand-in for the platform's class norvora.util.resources.XMLParserCache.
 */
package norvora.util.resources;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import norvora.util.exception.AppRuntimeException;

/**
 * Keeps one namespace-aware DOM builder and SAX parser a thread, reset each
 * time they are handed out.
 */
public final class XMLParserCache {

  private static final ThreadLocal<DocumentBuilder> kBuilders = ThreadLocal
    .withInitial(XMLParserCache::newDocumentBuilder);

  private static final ThreadLocal<SAXParser> kParsers = ThreadLocal
    .withInitial(XMLParserCache::newSAXParser);

  private XMLParserCache() {
  }

  private static DocumentBuilder newDocumentBuilder() {

    final DocumentBuilderFactory factory = DocumentBuilderFactory
      .newInstance();

    factory.setNamespaceAware(true);
    try {
      return factory.newDocumentBuilder();
    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static SAXParser newSAXParser() {

    final SAXParserFactory factory = SAXParserFactory.newInstance();

    factory.setNamespaceAware(true);
    try {
      return factory.newSAXParser();
    } catch (final ParserConfigurationException | SAXException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * @return the thread's DOM builder.
   */
  public static DocumentBuilder getDocumentBuilder() {

    final DocumentBuilder builder = kBuilders.get();

    builder.reset();
    return builder;
  }

  /**
   * @return the thread's SAX parser.
   */
  public static SAXParser getSAXParser() {

    final SAXParser parser = kParsers.get();

    parser.reset();
    return parser;
  }
}
