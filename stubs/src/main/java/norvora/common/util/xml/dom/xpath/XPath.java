/*
 * Stand-in for the platform's class norvora.common.util.xml.dom.xpath.XPath.
 */
package norvora.common.util.xml.dom.xpath;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;

import org.w3c.dom.Node;

/**
 * A compiled XPath expression that selects nodes of a document.
 */
public class XPath {

  private final XPathExpression expression;

  /**
   * Compiles an expression.
   *
   * @param path the XPath expression.
   * @throws DOMException where the expression is not valid XPath.
   */
  public XPath(final String path) throws DOMException {

    try {
      expression = XPathFactory.newInstance().newXPath().compile(path);
    } catch (final XPathExpressionException e) {
      throw new DOMException(e);
    }
  }

  /**
   * Selects the first node the expression finds from a context.
   *
   * @param context a {@link Document} or an {@link Element}.
   * @return the {@link Element} found, the text of an attribute or text node
   *         found, or null where the expression finds nothing.
   * @throws DOMException where the expression cannot be evaluated.
   */
  public Object selectSingleDOMNode(final Object context) throws DOMException {

    final Object node = context instanceof Document
      ? ((Document) context).getDOMDocument()
      : ((Element) context).getDOMElement();

    try {
      final Node result = (Node) expression.evaluate(node, XPathConstants.NODE);

      if (result == null) {
        return null;
      }
      return result.getNodeType() == Node.ELEMENT_NODE
        ? new Element((org.w3c.dom.Element) result) : result.getTextContent();
    } catch (final XPathExpressionException e) {
      throw new DOMException(e);
    }
  }
}
