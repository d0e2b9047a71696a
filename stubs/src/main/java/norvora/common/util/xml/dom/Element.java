/*
 * Stand-in for the platform's class norvora.common.util.xml.dom.Element.
 */
package norvora.common.util.xml.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An element of an XML document.
 */
public class Element {

  private final org.w3c.dom.Element element;

  /**
   * Wraps a W3C element.
   *
   * @param element the element.
   */
  public Element(final org.w3c.dom.Element element) {
    this.element = element;
  }

  /**
   * @return the W3C element.
   */
  public org.w3c.dom.Element getDOMElement() {
    return element;
  }

  /**
   * @return the element's child elements, in document order.
   */
  public List<Element> getChildren() {

    final List<Element> children = new ArrayList<>();
    final NodeList nodes = element.getChildNodes();

    for (int i = 0; i < nodes.getLength(); i++) {
      final Node node = nodes.item(i);

      if (node.getNodeType() == Node.ELEMENT_NODE) {
        children.add(new Element((org.w3c.dom.Element) node));
      }
    }
    return children;
  }

  /**
   * @return the element's text content.
   */
  public String getText() {
    return element.getTextContent();
  }
}
