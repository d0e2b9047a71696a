/*
 * Holds a mandatory parent definition as a bean whose properties are bound to XML attributes
 * through JAXB annotations on the getters, and unmarshal builds an instance from an XML string
 * through XMLBinding. The evidence type code is kept as its raw string. It is resolved to a
 * code-table entry only when getEvidenceTypeCode is called, while the Xml-suffixed accessor pair
 * carries the raw string.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "OptionalParent")
public class MandatoryParentImpl
    implements
      MandatoryParent {

  private String evidenceTypeCode;

  private String name;

  private String description;

  private String filterAttributeName;

  private String filterAttributeValue;

  /**
   * {@inheritdoc}
   */
  @Override
  public CASEEVIDENCEEntry getEvidenceTypeCode() {
    // A code-table lookup is made on every call; the stored string itself is never replaced by the
    // entry.
    return CASEEVIDENCEEntry.get(evidenceTypeCode);
  }

  /**
   * Pairs with getEvidenceTypeCodeXml so the evidenceTypeCode attribute lands in the string field.
   * getEvidenceTypeCode returns a code-table entry, so it cannot be the bound property.
   */
  public void setEvidenceTypeCodeXml(String evidenceTypeCode) {
    this.evidenceTypeCode = evidenceTypeCode;
  }

  @XmlAttribute(name = "evidenceTypeCode")
  public String getEvidenceTypeCodeXml() {
    return evidenceTypeCode;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  @XmlAttribute(name = "name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  @XmlAttribute(name = "description")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public String getEvidenceTypeCodeAsString() {
    return evidenceTypeCode;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  @XmlAttribute(name = "filterAttributeName")
  public String getFilterAttributeName() {
    return filterAttributeName;
  }

  public void setFilterAttributeName(String filterAttributeName) {
    this.filterAttributeName = filterAttributeName;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  @XmlAttribute(name = "filterAttributeValue")
  public String getFilterAttributeValue() {
    return filterAttributeValue;
  }

  public void setFilterAttributeValue(String filterAttributeValue) {
    this.filterAttributeValue = filterAttributeValue;
  }

  /**
   * The result of XMLBinding.unmarshal is cast to this class; the method can throw the declared
   * AppException.
   */
  public static MandatoryParentImpl unmarshal(String xml) throws AppException {
    return (MandatoryParentImpl)XMLBinding.unmarshal(new StringReader(xml),
        MandatoryParentImpl.class);
  }
}
