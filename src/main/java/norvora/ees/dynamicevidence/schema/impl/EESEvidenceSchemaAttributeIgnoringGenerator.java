package norvora.ees.dynamicevidence.schema.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * EESEvidenceSchemaAttributeGenerator instance implementing "null object"
 * pattern.
 *
 */
class EESEvidenceSchemaAttributeIgnoringGenerator
  implements EESEvidenceSchemaAttributeGenerator {

  /**
   * Does not generate anything.
   */
  @Override
  public void addAttribute(final Map<String, String> namespacePrefixMap,
    final EvidenceTypeVersionDef evidenceTypeVersionDef,
    final Attribute attribute, final Element attributeSchemaContainer)
    throws AppException, InformationalException {

    // DO NOTHING intentionally.
  }
}
