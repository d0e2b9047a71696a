package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this class through its annotated getters and setters. Read methods that are not in
 * get/is form, or that return a converted value with no matching setter, are not written to or
 * read from the XML.
 */
@XmlRootElement(name = "RelatedCPAttribute")
public final class RelatedCaseParticipantAttributeImpl
  implements
    RelatedCaseParticipantAttribute {

  /**
   * Defaults to an empty string, not null, when the XML has no name attribute.
   */
  private String name = "";

  private String participantType = "";

  /**
   * Kept as the raw code text from the XML. An empty default means getCpRoleType returns null when
   * the attribute is absent.
   */
  private String cpRoleType = "";

  /*
   * Acts a flag to indicate if a case participant can be added if no existing po can be 
   * identified using the attribute value.
   */
  private boolean createCP;

  /*
   * Indicates if this attribute is mandatory for evidence of this type
   */
  private boolean isMandatory;

  /**
   * Indicates if a corresponding person record is to be created during an
   * import operation.
   */
  private boolean registerPerson;

  private CaseParticipantAlternateIdExtensionImpl altID;

  private String description;

  /**
   * Search Type definition
   */
  private final List<CaseParticipantSearchType> cpSearchTypeList = new ArrayList<>();

  private boolean isVolatile;

  @Override
  @XmlAttribute(name = "name")
  public String getName() {

    return name;
  }

  public void setName(final String name) {

    this.name = name;
  }

  /*
   * @see norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute#
   * getParticipantType()
   */
  @Override
  public ParticipantType getParticipantType() {

    // Unlike getCpRoleType there is no blank check here. The raw text goes straight to valueOf,
    // including the empty default when the XML has no participantType attribute.
    return ParticipantType.valueOf(participantType);
  }

  public void setParticipantTypeXml(final String participantType) {

    this.participantType = participantType;
  }

  @XmlAttribute(name = "participantType")
  public String getParticipantTypeXml() {

    return participantType;
  }

  /**
   * Get the role for which the case participant is to be created or searched.
   */
  @Override
  public CASEPARTICIPANTROLETYPEEntry getCpRoleType() {

    // Null, empty or whitespace-only codes give null instead of a lookup; for example " " returns
    // null. A non-blank code is looked up untrimmed, so surrounding spaces are passed through.
    if ((cpRoleType != null) && (cpRoleType.trim().length() > 0)) {
      return CASEPARTICIPANTROLETYPEEntry.get(cpRoleType);
    }
    return null;
  }

  public void setCpRoleTypeXml(final String cpRoleType) {

    this.cpRoleType = cpRoleType;
  }

  @XmlAttribute(name = "cpRoleType")
  public String getCpRoleTypeXml() {

    return this.cpRoleType;
  }

  /*
   * @see norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute#
   * isCaseParticipantTobeCreated()
   */
  @Override
  @XmlAttribute(name = "createCP")
  public boolean isCaseParticipantTobeCreated() {

    return createCP;
  }

  public void setCaseParticipantTobeCreated(final boolean createCP) {

    this.createCP = createCP;
  }

  /*
   * @see norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute#
   * isMandatory()
   */
  @Override
  @XmlAttribute(name = "mandatory")
  public boolean isMandatory() {

    return isMandatory;
  }

  public void setMandatory(final boolean isMandatory) {

    this.isMandatory = isMandatory;
  }

  /*
   * @see norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute#
   * getEvidenceCPSearchTypeDefs()
   */
  @Override
  @XmlElement(name = "CPSearchType",
    type = CaseParticipantSearchTypeImpl.class)
  public List<CaseParticipantSearchType> getEvidenceCPSearchTypeDefs() {

    // Returns the live final list, so it is never null. JAXB fills it in place because there is no
    // list setter, and callers that change it change this attribute.
    return cpSearchTypeList;
  }

  public void addCPSearchType(final CaseParticipantSearchTypeImpl cpSearchType) {

    cpSearchTypeList.add(cpSearchType);
  }

  /*
   * @see norvora.dynamicevidence.definition.impl.Attribute#isPersistable()
   */
  @Override
  public boolean isPersistable() {

    // Boolean.TRUE is unboxed, so this always returns true.
    return Boolean.TRUE;
  }

  /*
   * @see
   * norvora.dynamicevidence.definition.impl.Attribute#getDomainType()
   */
  @Override
  public DomainType getDomainType() {

    // A new instance is built on every call. Only the data type is meaningful, and every options
    // getter returns null for this attribute category.
    return new DomainType() {

      @Override
      public DE_DATATYPEEntry getDataType() {

        return DE_DATATYPEEntry.DE_RELATEDCP;
      }

      @Override
      public CodetableOptions getCodeTableOptions() {

        return null;
      }

      @Override
      public NumericOptions getNumericOptions() {

        return null;
      }

      @Override
      public StringOptions getStringOptions() {

        return null;
      }

      @Override
      public DateOptions getDateOptions() {

        return null;
      }
    };
  }

  /*
   * @see norvora.dynamicevidence.definition.impl.Attribute#getAttributeCategory()
   */
  @Override
  public AttributeCategory getAttributeCategory() {

    return AttributeCategory.RELATED_CP_ATTRIBUTE;
  }

  @Override
  @XmlElement(name = "AlternateID",
    type = CaseParticipantAlternateIdExtensionImpl.class)
  public CaseParticipantAlternateIdExtensionImpl getAlternateID() {

    // Null unless the XML holds an AlternateID element.
    return altID;
  }

  public void setAlternateID(
    final CaseParticipantAlternateIdExtensionImpl altID) {

    this.altID = altID;
  }

  /**
   * Setter method for {@link RelatedCaseParticipantAttributeImpl}.
   * 
   * @param registerPerson the value to store into {@link registerPerson}
   */
  @XmlAttribute(name = "registerPerson")
  public void setRegisterPerson(final boolean registerPerson) {

    this.registerPerson = registerPerson;
  }

  /*
   * {@inheritDoc}
   */
  @Override
  public boolean registerPerson() {

    return this.registerPerson;
  }

  @Override
  @XmlAttribute(name = "description")
  public String getDescription() {

    return description;
  }

  public void setDescription(final String description) {

    this.description = description;
  }

  public void setVolatile(boolean volatileFlag) {

    this.isVolatile = volatileFlag;
  }

  @Override
  @XmlAttribute(name = "volatile")
  public boolean isVolatile() {

    return isVolatile;
  }
  
  /**
   * Provide object model from XML given the
   * {@link RelatedCaseParticipantAttributeImpl} schema.
   * 
   * @param xml the XML model
   * 
   * @return {@link RelatedCaseParticipantAttributeImpl} representation of the XML
   * 
   * @throws AppException if unable to convert
   */
  public static RelatedCaseParticipantAttributeImpl unmarshal(String xml)
    throws AppException {

    // Only this class is handed to the binding, so the XML root must be RelatedCPAttribute. A null
    // string fails when the StringReader is built.
    return (RelatedCaseParticipantAttributeImpl) XMLBinding.unmarshal(
      new StringReader(xml),
      new Class[] { RelatedCaseParticipantAttributeImpl.class });
  }


}
