package norvora.ees.dynamicevidence.serializer.impl;

import norvora.ees.dynamicevidence.impl.EESEvidenceXmlUtils;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility methods to be used in serialization of evidence via XML.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class EESEvidenceSerializerXmlUtils {

  /**
   * Create an element with the given qualified name under the parent node.
   */
  static Element newElementNS(Node parent, QName qName) {
    // Collections.emptyMap() is immutable, so the helper must not write into the map it receives.
    return EESEvidenceXmlUtils.newElementNS(Collections.emptyMap(), parent, qName);
  }
}
