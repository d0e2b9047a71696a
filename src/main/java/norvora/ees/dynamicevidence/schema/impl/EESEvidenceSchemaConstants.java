package norvora.ees.dynamicevidence.schema.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.TimeZone;

import javax.xml.namespace.QName;

/**
 * Defines constants to support schema generation and manipulation of EES
 * Evidence.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class EESEvidenceSchemaConstants {

  /**
   * The string '/'
   */
  public static final String kSlash = "/";

  /**
   * The UTC time zone
   */
  public static final TimeZone kUTCTimeZone = TimeZone.getTimeZone("UTC");

  /**
   * The name of the Base Evidence Data XSD
   */
  public static final String kEESSchemaBaseDataName =
    "NorvoraBaseEvidenceData.xsd";

  /**
   * The location of the Base Evidence Data XSD
   */
  public static final String kEESSchemaBaseDataLocation =
    kSlash + "norvora" + kSlash + "ees" + kSlash + "schemas" + kSlash
      + kEESSchemaBaseDataName;

  /**
   * Schema qualified
   */
  final static String kSchemaQualified = "qualified";

  /**
   * Schema unqualified
   */
  final static String kSchemaUnqualified = "unqualified";

  /**
   * XMLSchema namespaces.
   */
  static class XSNamespace {


    /**
     * The standard W3C XML Schema namespace. Every XSElementQN and XSSimpleTypeQN name is built in
     * this namespace.
     */
    static final String kSchemaNamespaceURI =
      "http://www.w3.org/2001/XMLSchema";

    /**
     * Namespace prefix (gets added to element and attribute types)
     */
    static final String kSchemaNamespacePrefix = "xs";

  }

  /**
   * XMLSchema attribute names.
   */
  static class XSAttributeNames {

    /**
     * These are unprefixed attribute names. The generator sets them with setAttribute, with no
     * namespace, which is how XML Schema expects its own attributes to appear.
     */
    static final String kName = "name";

    static final String kType = "type";

    static final String kBase = "base";

    static final String kValue = "value";

    /**
     * The generator sets this to qualified, so local element declarations belong to the target
     * namespace.
     */
    static final String kElementFormDefault = "elementFormDefault";

    static final String kAttributeFormDefault = "attributeFormDefault";

    /**
     * The generator sets this to the data schema URI.
     */
    static final String kTargetNamespace = "targetNamespace";

    /**
     * Used with kInclude to point at a schema document such as the base evidence data XSD.
     */
    static final String kSchemaLocation = "schemaLocation";

    /**
     * The attribute name for the min occurrence of an element in the schema.
     */
    static final String kMinOccurs = "minOccurs";

    /**
     * The attribute name for the max occurrence of an element in the schema.
     */
    static final String kMaxOccurs = "maxOccurs";

  }

  /**
   * Qualified names of unique xsd elements used in data schemas: {@link QName
   * Qualified Names} of elements defined in the XML Schema namespace.
   */
  static class XSElementQN {

    /**
     * Each element QName carries the xs prefix. The generator's namespace prefix map binds that
     * same prefix to this URI, so created elements come out as xs:schema, xs:element and so on.
     */
    static final QName kSchema =
      new QName(XSNamespace.kSchemaNamespaceURI, "schema",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kInclude =
      new QName(XSNamespace.kSchemaNamespaceURI, "include",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kElement =
      new QName(XSNamespace.kSchemaNamespaceURI, "element",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kComplexType =
      new QName(XSNamespace.kSchemaNamespaceURI, "complexType",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kAll =
      new QName(XSNamespace.kSchemaNamespaceURI, "all",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kSimpleType =
      new QName(XSNamespace.kSchemaNamespaceURI, "simpleType",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kUnion =
      new QName(XSNamespace.kSchemaNamespaceURI, "union",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kRestriction =
      new QName(XSNamespace.kSchemaNamespaceURI, "restriction",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kEnumeration =
      new QName(XSNamespace.kSchemaNamespaceURI, "enumeration",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kAnnotation =
      new QName(XSNamespace.kSchemaNamespaceURI, "annotation",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kDocumentation =
      new QName(XSNamespace.kSchemaNamespaceURI, "documentation",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kMinLength =
      new QName(XSNamespace.kSchemaNamespaceURI, "minLength",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kMaxLength =
      new QName(XSNamespace.kSchemaNamespaceURI, "maxLength",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kPattern =
      new QName(XSNamespace.kSchemaNamespaceURI, "pattern",
        XSNamespace.kSchemaNamespacePrefix);

    /**
     * The local name is whiteSpace, with a capital S, as XML Schema spells the facet, even though
     * the constant is named kWhitespace.
     */
    static final QName kWhitespace =
      new QName(XSNamespace.kSchemaNamespaceURI, "whiteSpace",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kMinInclusive =
      new QName(XSNamespace.kSchemaNamespaceURI, "minInclusive",
        XSNamespace.kSchemaNamespacePrefix);

    static final QName kMaxInclusive =
      new QName(XSNamespace.kSchemaNamespaceURI, "maxInclusive",
        XSNamespace.kSchemaNamespacePrefix);
  }


  /**
   * Qualified names of simple-type xsd types used in data schemas.
   */
  static class XSSimpleTypeQN {

    /**
     * Unlike XSElementQN, these carry no prefix. They name built-in types that are referred to,
     * not elements to be created.
     */
    static final QName kString =
      new QName(XSNamespace.kSchemaNamespaceURI, "string");

    static final QName kBoolean =
      new QName(XSNamespace.kSchemaNamespaceURI, "boolean");

    static final QName kInteger =
      new QName(XSNamespace.kSchemaNamespaceURI, "integer");

    static final QName kDecimal =
      new QName(XSNamespace.kSchemaNamespaceURI, "decimal");

    static final QName kFloat =
      new QName(XSNamespace.kSchemaNamespaceURI, "float");

    static final QName kDate =
      new QName(XSNamespace.kSchemaNamespaceURI, "date");

    /**
     * DE_TIME is mapped to this type, so time values are validated as full date-times.
     */
    static final QName kDateTime =
      new QName(XSNamespace.kSchemaNamespaceURI, "dateTime");

  }


  /**
   * Namespace of the EES evidence schema.
   */
  public static class EESSchemaNamespace {

    /** The data schema URI */
    public static final String kDataSchemaURI =
      "http://www.vendor.example/2014/norvora/external-evidence-sharing/evidence/data";

    /**
     * The element name prefix for data schemas.
     */
    static final String kDataSchemaElementNamePrefix = "DE";
  }

  /**
   * Local names of common elements.
   */
  public static class EESSchemaElementNames {

    /** The address name */
    public static final String kDynEvdAddress = "dynEvdAddress";

    /** The case participants name */
    public static final String kCaseParticipants = "caseParticipants";

    /** The case participants role id name */
    public static final String kCaseParticipantRoleID =
      "caseParticipantRoleID";

    /** The participant type name */
    public static final String kParticipantType = "participantType";

    /** The participant name */
    public static final String kParticipantName = "participantName";

    /** The participant second name */
    public static final String kParticipantSecondName =
      "participantSecondName";

    /** The participant role id name */
    public static final String kParticipantRoleID = "participantRoleID";

    /** The parents name */
    public static final String kParents = "parents";

    /** The optional list name */
    public static final String kOptionalParent = "optionalList";

    /** The phone number name */
    public static final String kPhoneNumber = "phoneNumber";

    /** The phone area code name */
    public static final String kPhoneAreaCode = "phoneAreaCode";

    /** The name */
    public static final String kName = "name";

    /** The succession id name */
    public static final String kSuccessionID = "successionId";

    /** The comments name */
    public static final String kComments = "comments";

    /** The related employments name */
    public static final String kRelatedEmployments = "employments";

  }


  /**
   * Qualified names of data schema element data types.
   */
  static class EESSchemaDataTypeQN {

    /**
     * This type sits in the data schema namespace, not the XML Schema one, so it resolves through
     * the tns prefix the generator declares for that URI.
     */
    static final QName kAddressType = new QName(EESSchemaNamespace.kDataSchemaURI,
      "DETYPE-ADDRESS");

  }

}
