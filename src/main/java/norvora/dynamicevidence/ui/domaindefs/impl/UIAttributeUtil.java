package norvora.dynamicevidence.ui.domaindefs.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.CalculatedAttribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;

import java.util.List;

/**
 * Utility class for retrieving information from the user interface definition
 * about an attribute.
 */
public class UIAttributeUtil {

  /**
   * Gets the name of the domain corresponding to the specified attribute.
   *
   * @param evTypeVersion
   *          The evidence type definition.
   * @param attributeName
   *          The name of the attribute.
   * @return The name of the domain.
   */
  public static String getDomain(EvidenceTypeVersionDef evTypeVersion, String attributeName) {

    // An attribute not found in the data, calculated or address lists falls back to SVR_STRING.
    Attribute att = getAttribute(evTypeVersion, attributeName);
    if (att != null) {
      return getDomain(evTypeVersion, att);
    } else {
      return "SVR_STRING";
    }
  }

  /**
   * Gets the name of the domain corresponding to the specified attribute.
   *
   * @param evTypeVersion
   *          The evidence type definition.
   * @param attribute
   *          The attribute.
   * @return The name of the domain.
   */
  public static String getDomain(EvidenceTypeVersionDef evTypeVersion, Attribute attribute) {

    String domain = null;

    // A generated domain takes priority over any domain the attribute declares.
    if (DynamicDomainDefinition.requiresGeneratedDD(attribute)) {

      domain = DynamicDomainDefinitionGenerator.getUniqueIdentifier(
        evTypeVersion, attribute.getName());
    } else {
      if (attribute instanceof DataAttribute) {
        DataAttribute dataAtt = (DataAttribute) attribute;
        String declaredDomain = dataAtt.getDomainName();
        // A non-empty declared domain is returned at once, skipping the evidence and root lookups.
        // A null or empty one falls through to them.
        if (declaredDomain != null && !declaredDomain.isEmpty()) {
          return declaredDomain;
        }
      }
      domain = getEvidenceDomain(attribute.getName());

      // An empty string is how getEvidenceDomain reports that no evidence domain applies.
      if ("".equals(domain)) {
        domain = getRootDomain(attribute);
      }

    }
    return domain;
  }

  /**
   * Gets the evidence domain based on the internal evidence widgets
   * names if it has one.
   *
   * @param name
   *          The name of the attribute.
   * @return The EvidenceDomain domain name for the given attribute if it has
   * one or an empty string if it does not
   */
  private static String getEvidenceDomain(String name) {
    String result = "";
    // The first test is an exact match and the others match suffixes. A name ending in both
    // suffixes gets ADDRESS_STRING, because that test comes first.
    if (name.equals("result$parentList$dtls$evidenceID")) {
      result = "EVIDENCE_SUMMARY";
    } else if (name.endsWith(RelatedCPWidget.kAddress)) {
      result = "ADDRESS_STRING";
    } else if (name.endsWith("participantRoleID")) {
      result = "PARTICIPANT_ROLE_ID";
    }
    return result;
  }
  /**
   * Gets the name of the root domain corresponding to the specified attribute.
   *
   * @param attr
   *          The attribute.
   * @return The name of the domain.
   */
  public static String getRootDomain(Attribute attr) {
    // attr.getDomainType() must not be null here. DE_ADDRESS, DE_STRING and any type not listed
    // below all map to SVR_STRING.
    DE_DATATYPEEntry type = attr.getDomainType().getDataType();
    if (type.equals(DE_DATATYPEEntry.DE_ADDRESS)) {
      return "SVR_STRING";
    }
    if (type.equals(DE_DATATYPEEntry.DE_BOOL)) {
      return "SVR_BOOLEAN";
    }
    if (type.equals(DE_DATATYPEEntry.DE_CODE)) {
      return "CODETABLE_CODE";
    }
    if (type.equals(DE_DATATYPEEntry.DE_DATE)) {
      return "SVR_DATE";
    }
    if (type.equals(DE_DATATYPEEntry.DE_INTEGER)) {
      return "SVR_INT32";
    }
    if (type.equals(DE_DATATYPEEntry.DE_MONEY)) {
      return "NORVORA_AMOUNT";
    }
    if (type.equals(DE_DATATYPEEntry.DE_REAL)) {
      return "SVR_DOUBLE";
    }
    if (type.equals(DE_DATATYPEEntry.DE_RELATEDCP)) {
      return "SVR_LONG";
    }
    if (type.equals(DE_DATATYPEEntry.DE_STRING)) {
      return "SVR_STRING";
    }
    if (type.equals(DE_DATATYPEEntry.DE_TIME)) {
      return "SVR_DATETIME";
    }
    return "SVR_STRING";
  }

  /**
   * Gets an attribute from the evidence type definition.
   *
   * @param etv
   *          The evidence type definition.
   * @param name
   *          The attribute name.
   * @return The attribute if found in the evidence type's data, calculated or
   *         address attributes. Null otherwise.
   */
  public static Attribute getAttribute(EvidenceTypeVersionDef etv, String name) {
    // The lists are searched in order: data, calculated, then address. If a name appears in more
    // than one list, the first match wins.
    List<DataAttribute> attrs = etv.getDataAttributes();
    for (DataAttribute attr : attrs) {
      if (attr.getName().equals(name)) {
        return attr;
      }
    }

    List<CalculatedAttribute> cAttrs = etv.getCalculatedAttributes();
    for (CalculatedAttribute attr : cAttrs) {
      if (attr.getName().equals(name)) {
        return attr;
      }
    }

    List<Attribute> addressAttrs = etv.getAddressAttributes();
    for (Attribute attr : addressAttrs) {
      if (attr.getName().equals(name)) {
        return attr;
      }
    }

    return null;
  }

  /**
   * Gets the UI label for the specified attribute.
   *
   * @param evTypeVersion
   *          The evidence type definition.
   * @param attr
   *          The attribute.
   * @return The label of the attribute if it has one.
   */
  public static LocalizableText getDisplayText(EvidenceTypeVersionDef evTypeVersion, Attribute attr) {
    return getDisplayText(evTypeVersion, attr.getName());
  }

  /**
   * Gets the UI label for the specified attribute.
   *
   * @param evTypeVersion
   *          The evidence type definition.
   * @param attrName
   *          The name of the attribute.
   * @return The label of the attribute.
   */
  public static LocalizableText getDisplayText(EvidenceTypeVersionDef evTypeVersion, String attrName) {
    FieldCommon field = UIAttributeUtil.getField(evTypeVersion, attrName);
    if (field == null) {
      // Returns null when no field in any cluster has this attribute name as its source.
      return null;
    }
    return field.getLabel();
  }

  /**
   * Gets the UI field corresponding to the specified attribute.
   *
   * @param evTypeVersion
   *          The evidence type definition.
   * @param attrName
   *          The name of the attribute.
   * @return The UI field corresponding to the attribute.
   */
  public static FieldCommon getField(EvidenceTypeVersionDef evTypeVersion, String attrName) {

    UserInterface ui = evTypeVersion.getUserInterface();
    List<ClusterCommon> clusters = ui.getClustersList();
    FieldCommon result = null;

    int i = 0;
    // The loop stops at the first cluster holding a match, so earlier clusters take precedence.
    while (i < clusters.size() && result == null) {
      result = findField(attrName, clusters.get(i));
      i++;
    }
    return result;
  }

  /**
   * Searches the fields of the cluster for a field whose source matches the
   * field name.
   *
   * @param fieldName
   *          The field name.
   * @param cluster
   *          The cluster to search within.
   * @return The matching field, or null if none matches.
   */
  private static FieldCommon findField(String fieldName, ClusterCommon cluster) {
    List<FieldCommon> fields = cluster.getFields();
    for (int i = 0; i < fields.size(); i++) {
      // Fields with a null source are skipped, and the match is exact and case-sensitive.
      if (fields.get(i).getSource() != null && fields.get(i).getSource().equals(fieldName)) {
        return fields.get(i);
      }
    }

    return null;
  }

}
