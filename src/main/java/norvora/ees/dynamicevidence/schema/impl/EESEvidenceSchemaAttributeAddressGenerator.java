package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragment for ADDRESS attributes in EES module.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaAttributeAddressGenerator
  extends AbstractEESEvidenceSchemaAttributeGenerator {

  /**
   * An ADDRESS attribute is declared as a single element whose value is restricted to the integer
   * type, with minOccurs, maxOccurs and documentation written as for other attributes.
   */
  @Override
  protected void addAttribute(final Element attributeSchemaContainer)
    throws AppException, InformationalException {

    final String attrNameValue =
      EESEvidenceSchemaUtils.getDataSchemaAttributeElementName(attribute.get())
        .getLocalPart();

    final Element elementEl =
      newElementNS(attributeSchemaContainer, XSElementQN.kElement);
    elementEl.setAttribute("name", attrNameValue);
    writeMinMaxOccursAttributes(elementEl);
    writeDocumentationAnnotation(elementEl, attribute.get().getDescription());

    final Element simpleTypeEl = newElementNS(elementEl, XSElementQN.kSimpleType);
    final Element restrictionEl =
      newElementNS(simpleTypeEl, XSElementQN.kRestriction);
    restrictionEl.setAttribute("base",
      getTypeNameWithPrefix(XSSimpleTypeQN.kInteger));

    // This must run after the base type is set. The facets come from the numeric options of the
    // attribute's domain type.
    addAttributeSimpleTypeRestrictions(restrictionEl);
  }

  /**
   * Writes information about the &lt;xs:simpleType&gt;
   * &lt;xs:restriction&gt; element present for DomainType (or a DomainType
   * defined on a child).
   * <p>
   * If the DomainType does not declare any restriction then the
   * &lt;xs:restriction&gt; element should be {@code null} or empty.
   *
   * @param restrictionEl
   *          &lt;xs:restriction&gt; element
   */
  protected void
    addAttributeSimpleTypeRestrictions(final Element restrictionEl) {

    // If any of the following if statements do not match, then this restriction element
    // is blank
    final NumericOptions numOpts =
      attribute.get().getDomainType().getNumericOptions();
    // Without numeric options the restriction keeps only its base, so any integer is accepted. A
    // blank minimum or maximum writes no facet. whiteSpace collapse is added only when the
    // compress-spaces flag is set.
    if (numOpts != null) {
      writeSimpleTypeConstraint(restrictionEl, XSElementQN.kMinInclusive,
        numOpts.getMinValue());
      writeSimpleTypeConstraint(restrictionEl, XSElementQN.kMaxInclusive,
        numOpts.getMaxValue());
      if (numOpts.isCompressSpaces()) {
        writeSimpleTypeConstraint(restrictionEl, XSElementQN.kWhitespace,
          "collapse");
      }
    }
  }
}
