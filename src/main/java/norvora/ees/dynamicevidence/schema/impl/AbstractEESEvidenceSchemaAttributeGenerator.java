package norvora.ees.dynamicevidence.schema.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

/**
 * A base class for all attribute schema generators in the EES module.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
abstract class AbstractEESEvidenceSchemaAttributeGenerator
  implements EESEvidenceSchemaAttributeGenerator {

  /**
   * These ThreadLocals carry the per-call context, because the subclasses are shared instances and
   * may be used by several threads at once. Each call to addAttribute sees only its own namespace
   * map, type version and attribute.
   */
  protected final ThreadLocal<Map<String, String>> namespacePrefixMap =
    new ThreadLocal<Map<String, String>>();

  protected final ThreadLocal<EvidenceTypeVersionDef> evidenceTypeVersionDef =
    new ThreadLocal<EvidenceTypeVersionDef>();

  protected final ThreadLocal<Attribute> attribute =
    new ThreadLocal<Attribute>();

  /**
   * Subclasses cannot change this sequence. It stores the context, runs the subclass hook, and
   * always clears the context in finally, even when the hook throws. This keeps a pooled thread
   * from reusing the previous attribute. The helpers below are only valid while this call is
   * running.
   */
  @Override
  public final void addAttribute(
    final Map<String, String> namespacePrefixMap,
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final Attribute attribute, final Element attributeSchemaContainer)
    throws AppException, InformationalException {

    try {
      this.namespacePrefixMap.set(namespacePrefixMap);
      this.evidenceTypeVersionDef.set(evidenceTypeVersionDef);
      this.attribute.set(attribute);
      addAttribute(attributeSchemaContainer);
    } finally {
      // Cleaning all ThreadLocals.
      this.namespacePrefixMap.remove();
      this.evidenceTypeVersionDef.remove();
      this.attribute.remove();
    }
  }

  /**
   * Implementations read the attribute and namespace map through the ThreadLocals, not through
   * parameters.
   */
  protected abstract void addAttribute(Element attributeSchemaContainer)
    throws AppException, InformationalException;

  /**
   * Writes &lt;xs:annotation&gt;&lt;xs:documentation&gt; element into the
   * schema document.
   * <p>
   * If the documentation parameter is {@code null} or is a blank String then
   * the annotation is not written.
   */
  protected void writeDocumentationAnnotation(final Element parentEl,
    final String documentation) {

    // Null, empty and whitespace-only documentation all produce no xs:annotation element.
    if (StringUtils.isNotBlank(documentation)) {
      final Element annotationEl =
        newElementNS(parentEl, XSElementQN.kAnnotation);
      final Element documentationEl =
        newElementNS(annotationEl, XSElementQN.kDocumentation);
      documentationEl.setTextContent(documentation);
    }
  }

  /**
   * Writes information about specific constraint applied to the schema simple
   * type. The constraint is written only if value is not blank. Otherwise this
   * method does not modify this document.
   */
  protected void writeSimpleTypeConstraint(final Element restrictionEl,
    final QName constraintQN, final String constraintValue) {
    if (StringUtils.isNotBlank(constraintValue)) {
      final Element constraintEl = newElementNS(restrictionEl, constraintQN);
      constraintEl.setAttribute("value", constraintValue);
    }
  }

  /**
   * Writes minOccurs and maxOccurs attributes for the attribute element.
   */
  protected void writeMinMaxOccursAttributes(final Element elementEl) {

    // Only attributes that are both persistable and mandatory are required by the schema. A
    // mandatory attribute that is not persistable may be omitted. The element is never repeated.
    if (attribute.get().isPersistable() && attribute.get().isMandatory()) {
      elementEl.setAttribute("minOccurs", "1");
    } else {
      elementEl.setAttribute("minOccurs", "0");
    }
    elementEl.setAttribute("maxOccurs", "1");
  }

  /**
   * Returns the name of {@code schemaType} with the right prefix to reference
   * the type from the schema.
   */
  protected String getTypeNameWithPrefix(final QName schemaType) {
    final String prefix =
      this.namespacePrefixMap.get().get(schemaType.getNamespaceURI());
    // The namespace of schemaType must be present in the map passed to addAttribute, otherwise
    // this throws. For example, a namespace mapped to "xs" with local part "date" gives "xs:date".
    if (prefix == null) {
      throw new IllegalArgumentException(prefix);
    }
    return prefix + ":" + schemaType.getLocalPart();
  }

  /**
   * Convenience method for namespace-aware element creation.
   */
  protected Element newElementNS(final Element parent, final QName qName) {
    return EESEvidenceSchemaXmlUtils.newElementNS(this.namespacePrefixMap.get(),
      parent, qName);
  }
}
