/*
 * Stand-in for the platform's class norvora.creole.xml.SimpleTreeCreator.
 */
package norvora.creole.xml;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX handler that builds a simple tree of the elements it is given, with
 * their attributes.
 */
public final class SimpleTreeCreator extends DefaultHandler {

  private final Deque<Node> open = new ArrayDeque<>();

  private Node root;

  /**
   * An element of the tree.
   */
  public static final class Node {

    private final String name;

    private final Map<String, String> attributes = new HashMap<>();

    private final List<Node> children = new ArrayList<>();

    private Node(final String name) {
      this.name = name;
    }

    /**
     * @return the element's name.
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the value of an attribute of the element.
     *
     * @param attributeName the attribute's name.
     * @return its value, or null where the element has no such attribute.
     */
    public String getAttributeValue(final String attributeName) {
      return attributes.get(attributeName);
    }

    /**
     * @return the child elements, in document order.
     */
    public List<Node> getChildren() {
      return children;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void startElement(final String uri, final String localName,
    final String qName, final Attributes attributes) {

    final Node node = new Node(qName);

    for (int i = 0; i < attributes.getLength(); i++) {
      node.attributes.put(attributes.getQName(i), attributes.getValue(i));
    }
    if (open.isEmpty()) {
      root = node;
    } else {
      open.peek().children.add(node);
    }
    open.push(node);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void endElement(final String uri, final String localName,
    final String qName) {

    open.pop();
  }

  /**
   * @return the root element of the tree built, or null before an element
   * has been read.
   */
  public Node root() {
    return root;
  }
}
