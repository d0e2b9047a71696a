package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragment for NUMERIC attributes in EES module.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaAttributeNumericGenerator
  extends EESEvidenceSchemaAttributeSimpleXSGenerator {

  /**
   * The given XML Schema numeric type becomes the restriction base. Its namespace must be present
   * in the namespace prefix map.
   */
  EESEvidenceSchemaAttributeNumericGenerator(final QName xsNumericType) {
    super(xsNumericType);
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
  @Override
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
