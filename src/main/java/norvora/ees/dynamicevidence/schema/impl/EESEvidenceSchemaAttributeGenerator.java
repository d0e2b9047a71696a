package norvora.ees.dynamicevidence.schema.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragments for specific attributes.
 */
@AccessLevel(AccessLevelType.INTERNAL)
interface EESEvidenceSchemaAttributeGenerator {

  /**
   * Add &lt;xs:element&gt; with the schema definition for
   * {@code attribute}
   *
   * @param namespacePrefixMap
   *          Map that includes prefixes associated with every namespace
   *          included in the schema (DE, CD, etc.)
   * @param evidenceTypeVersionDef
   *          The EvidenceTypeVersionDef
   * @param attribute
   *          The attribute for which the &lt;xs:element&gt; should be
   *          generated
   * @param attributeSchemaContainer
   *          The XML element to which the &lt;xs:element&gt; should be added
   *          as a child.
   * @throws InformationalException
   * @throws AppException
   */
  void addAttribute(Map<String, String> namespacePrefixMap,
    EvidenceTypeVersionDef evidenceTypeVersionDef, Attribute attribute,
    Element attributeSchemaContainer)
    throws AppException, InformationalException;
}
