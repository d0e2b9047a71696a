/*
 * Stand-in for the platform's class norvora.exceptionprocessing.impl.MaintainOfflineExceptionImpl.
 */
package norvora.exceptionprocessing.impl;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Keeps the messages of an offline exception. The XML form is
 * {@code <exceptions><exception creator="..." message="..."/></exceptions>};
 * the text of a message is that of the entry of the same name in the
 * catalogue of its exception creator (norvora.x.message.CATALOGUE for
 * norvora.x.message.impl.CATALOGUEExceptionCreator).
 */
public class MaintainOfflineExceptionImpl implements MaintainOfflineException {

  private static final String kExceptions = "exceptions";

  private static final String kException = "exception";

  private static final String kCreator = "creator";

  private static final String kMessage = "message";

  private static final String kImplPackage = ".impl.";

  private static final String kCreatorSuffix = "ExceptionCreator";

  private final List<ExceptionMessagesIntf> exceptions = new ArrayList<>();

  /**
   * Creates an exception that holds no message yet.
   */
  public MaintainOfflineExceptionImpl() {
    // the messages are added by setException
  }

  /**
   * Reads the messages of an exception from their XML form.
   *
   * @param exceptionXML the messages, as XML.
   */
  public MaintainOfflineExceptionImpl(final String exceptionXML) {

    try {
      final DocumentBuilderFactory factory =
        DocumentBuilderFactory.newInstance();
      final NodeList nodes = factory.newDocumentBuilder()
        .parse(new InputSource(new StringReader(exceptionXML)))
        .getElementsByTagName(kException);

      for (int i = 0; i < nodes.getLength(); i++) {
        final Element element = (Element) nodes.item(i);

        exceptions.add(new ExceptionMessages(element.getAttribute(kCreator),
          element.getAttribute(kMessage)));
      }
    } catch (final ParserConfigurationException | SAXException
      | IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void setException(final ExceptionMessagesIntf exception) {
    exceptions.add(exception);
  }

  @Override
  public String getAsXML() {

    try {
      final Document document = DocumentBuilderFactory.newInstance()
        .newDocumentBuilder().newDocument();
      final Element root = document.createElement(kExceptions);

      document.appendChild(root);
      for (final ExceptionMessagesIntf exception : exceptions) {
        final Element element = document.createElement(kException);

        element.setAttribute(kCreator, exception.getExceptionCreatorName());
        element.setAttribute(kMessage, exception.getMessageName());
        root.appendChild(element);
      }
      final StringWriter xml = new StringWriter();
      final Transformer transformer =
        TransformerFactory.newInstance().newTransformer();

      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(new DOMSource(document), new StreamResult(xml));
      return xml.toString();
    } catch (final ParserConfigurationException | TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public String getAsString(final String separator) {

    final List<String> texts = new ArrayList<>();

    for (final ExceptionMessagesIntf exception : exceptions) {
      texts.add(new LocalisableString(catEntryOf(exception))
        .getMessage(TransactionInfo.getProgramLocale()));
    }
    return String.join(separator, texts);
  }

  private static CatEntry catEntryOf(final ExceptionMessagesIntf exception) {

    final String creator = exception.getExceptionCreatorName();
    final int impl = creator.lastIndexOf(kImplPackage);
    final String catalogue = creator.substring(0, impl) + "."
      + creator.substring(impl + kImplPackage.length(),
        creator.length() - kCreatorSuffix.length());

    try {
      return (CatEntry) Class.forName(catalogue)
        .getField(exception.getMessageName()).get(null);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }
}
