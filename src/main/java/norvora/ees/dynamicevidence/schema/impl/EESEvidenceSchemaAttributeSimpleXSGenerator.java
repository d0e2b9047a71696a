package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Singleton;

import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragment for all "simple" XML Schema types, such as
 * string, int, decimal, double, etc.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaAttributeSimpleXSGenerator
  extends AbstractEESEvidenceSchemaAttributeGenerator {

  /**
   * This is the restriction base for every element this generator writes. Its namespace must be
   * present in the namespace prefix map, or getTypeNameWithPrefix throws.
   */
  protected final QName simpleType;

  EESEvidenceSchemaAttributeSimpleXSGenerator(final QName simpleType) {
    this.simpleType = simpleType;
  }

  /**
   * Method fills out the attribute into the following form..
   * <p>
   * {@code
   * <xs:element name="birthDate" minOccurs="0" maxOccurs="1">
   *   <xs:annotation>
   *     <xs:documentation>Birth Date.</xs:documentation>
   *   </xs:annotation>
   *   <xs:simpleType>
   *     <xs:restriction base="xs:date"></xs:restriction>
   *   </xs:simpleType>
   * </xs:element>
   * }
   * @param parentEl
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected final void addAttribute(final Element parentEl)
    throws AppException, InformationalException {

    final String attrNameValue =
      EESEvidenceSchemaUtils.getDataSchemaAttributeElementName(attribute.get())
        .getLocalPart();

    final Element elementEl = newElementNS(parentEl, XSElementQN.kElement);
    elementEl.setAttribute("name", attrNameValue);
    writeMinMaxOccursAttributes(elementEl);
    writeDocumentationAnnotation(elementEl, attribute.get().getDescription());

    final Element simpleTypeEl = newElementNS(elementEl, XSElementQN.kSimpleType);
    final Element restrictionEl =
      newElementNS(simpleTypeEl, XSElementQN.kRestriction);
    restrictionEl.setAttribute("base", getTypeNameWithPrefix(simpleType));

    // The base attribute is already set here, so the hooks only append facet children.
    addAttributeSimpleTypeRestrictions(restrictionEl);
  }

  /**
   * Writes information about the &lt;xs:simpleType&gt;
   * &lt;xs:restriction&gt; element present for DomainType (or a DomainType
   * defined on a child). Because this is base class, it is possible, that not
   * all restriction types are described.
   * <p>
   * If the DomainType does not declare any restriction then the
   * &lt;xs:restriction&gt; element should be {@code null} or empty.
   *
   * @param restrictionEl
   *          &lt;xs:restriction&gt; element
   * @throws InformationalException
   * @throws AppException
   */
  protected void addAttributeSimpleTypeRestrictions(
    final Element restrictionEl)
    throws AppException, InformationalException {
    // No restrictions are written by default.
  }

}
