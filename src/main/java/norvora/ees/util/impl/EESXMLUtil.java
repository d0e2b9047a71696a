package norvora.ees.util.impl;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.util.exception.AppRuntimeException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * XML utilities shared by the EES evidence schema, parser and serializer.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class EESXMLUtil {

  private EESXMLUtil() {
  }

  /**
   * Writes an XML node out as text.
   *
   * @param node the document or element to write.
   * @return the XML text.
   */
  public static String convertXMLToString(final Node node) {

    try {
      final Transformer transformer = TransformerFactory.newInstance()
        .newTransformer();

      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      final StringWriter writer = new StringWriter();

      transformer.transform(new DOMSource(node), new StreamResult(writer));
      return writer.toString();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The error handler of schema compilation and validation: a warning is let
   * pass, an error or a fatal error fails the document.
   */
  public static final class EESXmlError implements ErrorHandler {

    /** The one instance. */
    public static final EESXmlError kInstance = new EESXmlError();

    private EESXmlError() {
    }

    @Override
    public void warning(final SAXParseException exception) {
      // A warning does not make the document invalid.
    }

    @Override
    public void error(final SAXParseException exception) throws SAXException {
      throw exception;
    }

    @Override
    public void fatalError(final SAXParseException exception)
      throws SAXException {
      throw exception;
    }
  }
}
