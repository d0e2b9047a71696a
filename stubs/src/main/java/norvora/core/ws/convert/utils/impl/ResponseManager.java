/*
 * Stand-in for the platform's class norvora.core.ws.convert.utils.impl.ResponseManager.
 */
package norvora.core.ws.convert.utils.impl;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import norvora.util.exception.AppRuntimeException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the XML document of a web service response that evidence
 * converters write their elements into.
 */
public class ResponseManager {

  private final Document responseDocument;

  /**
   * Creates a manager with an empty response document.
   */
  public ResponseManager() {

    try {
      responseDocument = DocumentBuilderFactory.newInstance()
        .newDocumentBuilder().newDocument();
    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * @return the response document, to create the response's elements with.
   */
  public Document getResponseDocument() {
    return responseDocument;
  }

  /**
   * Adds an element to the response: as the document element where the
   * response has none yet, else under the document element.
   *
   * @param element an element created with the response document.
   */
  public void setResponseDocumentElement(final Element element) {

    final Element root = responseDocument.getDocumentElement();

    if (root == null) {
      responseDocument.appendChild(element);
    } else {
      root.appendChild(element);
    }
  }
}
