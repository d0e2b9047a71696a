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
 * Mixes binding styles: cpRoleType and the search list are bound on their fields, while name and
 * description are bound on their getters. Annotating both a field and its getter would declare the
 * same property twice.
 */
@XmlRootElement(name = "RelatedEmpAttribute")
public class RelatedEmploymentAttributeImpl implements RelatedEmploymentAttribute {

  /*
   * The evidence related participant attribute role name.
   */
  @XmlAttribute(name = "cpRoleType")
  private String cpRoleType = "";

  /*
   * The evidence related participant attribute name.
   */
  private String name = "";

  /*
   * This attribute description, default is null.
   */
  private String description;

  /**
   * Bound on the field because there is no list setter. The final list is filled in place by JAXB
   * and is never null.
   */
  @XmlElement(name = "EmpCPSearchType", type = RelatedEmploymentSearchTypeImpl.class)
  private final List<RelatedEmploymentSearchType> empSearchList = new ArrayList<>();

  /**
   * Set the name of the attribute.
   * 
   * @param name
   *          The attribute name.
   *          
   */
  public void setName(final String name) {

    this.name = name;
  }

  /**
   * Set the name a Role for the case participant attribute.
   * 
   * @param cpRoleType
   *          The CP attribute role name.
   */
  public void setCpRoleTypeXml(final String cpRoleType) {

    this.cpRoleType = cpRoleType;
  }

  /**
   * Adds an definition of a related search type.
   * 
   * @param relEmpSearchType Search type to add
   */
  public void addEmpSearchType(
    final RelatedEmploymentSearchTypeImpl relEmpSearchType) {

    empSearchList.add(relEmpSearchType);
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public List<RelatedEmploymentSearchType> getEvidenceEmpSearchType() {

    return empSearchList;
  }

  @Override
  @XmlAttribute(name = "name")
  public String getName() {

    return name;
  }

  @Override
  public boolean isMandatory() {

    // Always false; there is no mandatory attribute in this element's XML.
    return false;
  }

  @Override
  public boolean isPersistable() {

    // Boolean.TRUE is unboxed, so this always returns true.
    return Boolean.TRUE;
  }

  @Override
  public DomainType getDomainType() {

    // A new instance is built per call. Only the DE_RELATEDEMP data type is set, and all option
    // getters return null.
    return new DomainType() {

      @Override
      public DE_DATATYPEEntry getDataType() {

        return DE_DATATYPEEntry.DE_RELATEDEMP;
      }

      @Override
      public StringOptions getStringOptions() {

        return null;
      }

      @Override
      public NumericOptions getNumericOptions() {

        return null;
      }

      @Override
      public DateOptions getDateOptions() {

        return null;
      }

      @Override
      public CodetableOptions getCodeTableOptions() {

        return null;
      }
    };
  }

  @Override
  public AttributeCategory getAttributeCategory() {

    return AttributeCategory.EMPLOYMENT_ATTRIBUTE;
  }

  @Override
  public boolean isVolatile() {

    // Always false; this element has no volatile attribute.
    return false;
  }

  @Override
  public CASEPARTICIPANTROLETYPEEntry getCpRoleType() {

    // Null, empty or whitespace-only codes give null. Otherwise the code is looked up untrimmed.
    if ((cpRoleType != null) && (cpRoleType.trim().length() > 0)) {
      return CASEPARTICIPANTROLETYPEEntry.get(cpRoleType);
    }
    return null;
  }

  /**
   * Set the description of this attribute.
   * 
   * @param description
   *          The description of this attribute.
   */
  public void setDescription(final String description) {

    this.description = description;

  }

  /**
   * get the description of the attribute.
   * 
   * @return String
   * 
   */
  @Override
  @XmlAttribute(name = "description")
  public String getDescription() {

    return this.description;
  }

  /**
   * Provide object model from XML given the
   * {@link RelatedEmploymentAttributeImpl} schema.
   * 
   * @param xml the XML model
   * 
   * @return {@link RelatedEmploymentAttributeImpl} representation of the XML
   * 
   * @throws AppException if unable to convert
   */
  public static RelatedEmploymentAttributeImpl unmarshal(String xml)
    throws AppException {

    // The root element must be RelatedEmpAttribute, since only this class is given to the binding.
    return (RelatedEmploymentAttributeImpl) XMLBinding.unmarshal(
      new StringReader(xml),
      new Class[] { RelatedEmploymentAttributeImpl.class });

  }
}
