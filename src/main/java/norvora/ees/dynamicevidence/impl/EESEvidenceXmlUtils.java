package norvora.ees.dynamicevidence.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@AccessLevel(AccessLevelType.INTERNAL)
public final class EESEvidenceXmlUtils {

  /**
   * Creates a new element in a given namespace. If the namespace has a
   * registered prefix, the prefix is applied to the newly created element and
   * the element appended to the parent XML node.
   *
   * @param namespacePrefixMap a map used to retrieve prefixes associated with a
   *        namespace
   * @param parent the parent node
   * @param qName the qualified name
   * @return the newly created element instance
   */
  public static Element newElementNS(
    Map<String, String> namespacePrefixMap, Node parent, QName qName) {

    // A Document has no owner document, so it is used directly when it is the parent.
    Document ownerDocument =
      (parent instanceof Document) ? (Document) parent
        : parent.getOwnerDocument();
    Element element =
      ownerDocument
        .createElementNS(qName.getNamespaceURI(), qName.getLocalPart());

    String elPrefix = namespacePrefixMap.get(qName.getNamespaceURI());
    // A null or blank prefix leaves the element unprefixed but still in its namespace.
    if (StringUtils.isNotBlank(elPrefix)) {

      element.setPrefix(elPrefix);
    }

    // The new element is already attached as the last child of parent, so callers must not append
    // it again.
    parent.appendChild(element);

    return element;
  }

}
