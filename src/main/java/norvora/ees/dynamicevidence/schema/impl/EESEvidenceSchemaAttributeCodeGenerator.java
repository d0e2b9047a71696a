package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Singleton;

import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSElementQN;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;

import org.w3c.dom.Element;

/**
 * Generates XML Schema fragment for CODE attributes in EES module.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaAttributeCodeGenerator
  extends AbstractEESEvidenceSchemaAttributeGenerator {

  /**
   * These are the length bounds for the open-string branch of the union: at least 1 and at most 10
   * characters.
   */
  private static final String ONE = "1";

  private static final String TEN = "10";

  @Override
  protected void addAttribute(final Element parentEl)
    throws AppException, InformationalException {

    final String attrNameValue =
      EESEvidenceSchemaUtils.getDataSchemaAttributeElementName(attribute.get())
        .getLocalPart();

    final Element elementEl =
      newElementNS(parentEl, XSElementQN.kElement);
    elementEl.setAttribute("name", attrNameValue);
    writeMinMaxOccursAttributes(elementEl);
    writeDocumentationAnnotation(elementEl, attribute.get().getDescription());

    // There are two constraints for each attribute typed as "Code"
    //
    // 1a. The value should come from code table associated with the attribute
    // 1b. Alternatively the value should be open string with restrictions on
    //     length and no other restrictions
    //
    final Element simpleTypeEl = newElementNS(elementEl, XSElementQN.kSimpleType);
    // The union accepts a value if it matches either member type. A value that is not in the code
    // table therefore still passes if it is between 1 and 10 characters long.
    final Element simpleTypeUnionEl =
      newElementNS(simpleTypeEl, XSElementQN.kUnion);

    addAttributeCodesEnum(simpleTypeUnionEl);
    addAttributeCodesOpenString(simpleTypeUnionEl);
  }

  /**
   * Writes child &lt;xs:simpleType&gt; holding the &lt;xs:enumeration&gt; for
   * each valid value from code table for this CODE attribute.
   *
   * @throws InformationalException
   * @throws AppException
   */
  private void addAttributeCodesEnum(final Element unionEl)
    throws AppException, InformationalException {

    final Element simpleTypeEl =
      newElementNS(unionEl, XSElementQN.kSimpleType);
    final Element restrictionEl =
      newElementNS(simpleTypeEl, XSElementQN.kRestriction);
    restrictionEl.setAttribute("base",
      getTypeNameWithPrefix(XSSimpleTypeQN.kString));

    // This assumes the domain type carries code table options that name the table.
    final String tableName =
      attribute.get().getDomainType().getCodeTableOptions().getCodetableName();

    // Each distinct code across all languages is listed once. Its documentation is the description
    // returned by getOneItem for that code.
    for (final String code : CodeTable.getDistinctCodesForAllLanguages(
      tableName)) {
      final Element enumeration =
        newElementNS(restrictionEl, XSElementQN.kEnumeration);
      enumeration.setAttribute("value", code);
      writeDocumentationAnnotation(enumeration,
        CodeTable.getOneItem(tableName, code));
    }
  }

  /**
   * Adds &lt;xs:simpleType&gt; element defining general restrictions on the
   * value of CODE attribute.
   *
   * @param unionEl
   *          &lt;xs:union&gt; element under which the &lt;xs:simpleType&gt;
   *          should be placed
   * @throws InformationalException
   * @throws AppException
   */
  private void addAttributeCodesOpenString(final Element unionEl)
    throws AppException, InformationalException {

    final Element simpleTypeEl =
      newElementNS(unionEl, XSElementQN.kSimpleType);
    final Element restrictionEl =
      newElementNS(simpleTypeEl, XSElementQN.kRestriction);
    restrictionEl.setAttribute("base",
      getTypeNameWithPrefix(XSSimpleTypeQN.kString));

    // For example, "A" and a 10-character code pass this member, while an empty value or an
    // 11-character value fails it.
    writeSimpleTypeConstraint(restrictionEl, XSElementQN.kMinLength, ONE);
    writeSimpleTypeConstraint(restrictionEl, XSElementQN.kMaxLength, TEN);
  }
}
