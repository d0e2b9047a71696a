package norvora.ees.dynamicevidence.schema.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.ees.dynamicevidence.impl.EESEvidenceDateUtils;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.EESSchemaNamespace;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import javax.xml.namespace.QName;

/**
 * EES schema generation utilities.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class EESEvidenceSchemaUtils {

  /**
   * Obtain a qualified name for the data schema element that corresponds to an
   * evidence type.
   *
   * @param evidenceTypeVersionDef
   *        The {@link EvidenceTypeVersionDef}
   * @return Qualified name
   */
  public static QName getDataSchemaElementQN(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    // The logical name is used as is, so it must already be valid inside an XML name.
    final String logicalName =
      evidenceTypeVersionDef.getEvidenceTypeDef().getLogicalName();

    // Format schema date, replacing its hyphens with underscores.
    final String effectiveFromDate =
      EESEvidenceDateUtils.formatSchemaDate(
        evidenceTypeVersionDef.getEffectiveFromDate())
        .replace("-", "_");

    // Hyphens in the date become underscores, so hyphens only separate the parts. For example,
    // logical name Income with a date formatted as 2014-01-01 gives DE-Income-v2014_01_01.
    final String dataSchemaElementName =
      "DE" + "-" + logicalName + "-v" + effectiveFromDate;

    return new QName(EESSchemaNamespace.kDataSchemaURI, dataSchemaElementName);

  }

  /**
   * Obtain a qualified name for a particular data schema attribute element
   * that corresponds to an attribute of an evidence type.
   *
   * @param attribute
   *        {@link Attribute}
   * @return Qualified name
   */
  public static QName getDataSchemaAttributeElementName(
    final Attribute attribute) {

    // The attribute's name is used unchanged as the local name, in the data schema namespace.
    return new QName(EESSchemaNamespace.kDataSchemaURI, attribute.getName());

  }

  /**
   * Obtain the data type code corresponding to a particular {@link Attribute}.
   *
   * @param attribute
   *        {@link Attribute}
   * @return Data type code
   */
  public static String getAttributeDataTypeCode(final Attribute attribute) {

    // This code is the key used to pick a generator from the map bound in EESEvidenceSchemaModule.
    return attribute.getDomainType().getDataType().getCode();
  }

}
