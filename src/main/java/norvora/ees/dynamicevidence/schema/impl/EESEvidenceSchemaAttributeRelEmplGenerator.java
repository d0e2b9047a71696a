package norvora.ees.dynamicevidence.schema.impl;

import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragment for RELEMPL attributes (relationship to
 * employer) attributes in EES module.
 *
 */
public class EESEvidenceSchemaAttributeRelEmplGenerator
  extends AbstractEESEvidenceSchemaAttributeGenerator {

  /**
   * A RELEMPL attribute is declared as a single element whose value is restricted to the integer
   * type.
   */
  @Override
  protected void addAttribute(final Element attributeSchemaContainer)
    throws AppException, InformationalException {

    final String attrNameValue =
      EESEvidenceSchemaUtils
        .getDataSchemaAttributeElementName(this.attribute.get()).getLocalPart();

    final Element elementEl =
      newElementNS(attributeSchemaContainer, XSElementQN.kElement);
    elementEl.setAttribute("name", attrNameValue);
    writeMinMaxOccursAttributes(elementEl);
    writeDocumentationAnnotation(elementEl,
      this.attribute.get().getDescription());

    final Element simpleTypeEl =
      newElementNS(elementEl, XSElementQN.kSimpleType);
    final Element restrictionEl =
      newElementNS(simpleTypeEl, XSElementQN.kRestriction);
    restrictionEl.setAttribute("base",
      getTypeNameWithPrefix(XSSimpleTypeQN.kInteger));

    // This must run after the base type is set. The facets come from the numeric options of the
    // domain type.
    addAttributeSimpleTypeRestrictions(restrictionEl);
  }

  /**
   * Writes information about the <xs:simpleType>
   * <xs:restriction> element present for DomainType (or a DomainType
   * defined on a child).
   * <p>
   * If the DomainType does not declare any restriction then the
   * <xs:restriction> element should be {@code null} or empty.
   *
   * @param restrictionEl
   * <xs:restriction> element
   */
  protected void addAttributeSimpleTypeRestrictions(
    final Element restrictionEl) {

    final NumericOptions numOpts =
      this.attribute.get().getDomainType().getNumericOptions();

    // If any of the following if statements do not match, then this restriction element
    // is blank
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
