package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DomainType")
public class DomainTypeImpl implements DomainType {

  /**
   * Two routes lead here. setDataType resolves the entry immediately, while JAXB fills
   * dataTypeXMLString and getDataType resolves it lazily.
   */
  private DE_DATATYPEEntry dataType;
  /**
   * setDataType does not update this string, so marshalling after only setDataType leaves the
   * dataType attribute out.
   */
  private String dataTypeXMLString;
  /**
   * The fields are declared as interfaces, so the concrete type must be named here for JAXB to be
   * able to create instances.
   */
  @XmlElement(name = "StringOptions", type = StringOptionsImpl.class)
  private StringOptions stringOptions;
  @XmlElement(name = "CodetableOptions", type = CodetableOptionsImpl.class)
  private CodetableOptions codetableOptions;
  @XmlElement(name = "NumericOptions", type = NumericOptionsImpl.class)
  private NumericOptions numericOptions;
  @XmlElement(name = "DateOptions", type = DateOptionsImpl.class)
  private DateOptions dateOptions;

  public DomainTypeImpl() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DE_DATATYPEEntry getDataType() {
    // Resolved once and then cached. A later setDataTypeXML has no effect on getDataType once
    // dataType is non-null.
    if (dataType == null && dataTypeXMLString != null) {
      this.dataType = DE_DATATYPEEntry.get(dataTypeXMLString);
    }
    return this.dataType;
  }

  /**
   * Sets the data type for this {@link DomainTypeImpl}.
   * 
   * @param dataType the data type to set.
   */
  public void setDataType(String dataType) {

    this.dataType = DE_DATATYPEEntry.get(dataType);

  }
  
  /**
   * JAXB reads and writes the data type through this string property, not through the code table
   * entry.
   */
  @XmlAttribute(name = "dataType")
  public String getDataTypeXML() {
    return dataTypeXMLString;
  }

  public void setDataTypeXML(String dataType) {
    this.dataTypeXMLString = dataType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CodetableOptions getCodeTableOptions() {
    return this.codetableOptions;
  }

  /**
   * Sets the code table for this {@link DomainTypeImpl}.
   * 
   * @param codetableOptions the codeTable to set.
   */
  public void setCodetableOptions(CodetableOptionsImpl codetableOptions) {

    this.codetableOptions = codetableOptions;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public NumericOptions getNumericOptions() {
    return this.numericOptions;
  }

  /**
   * Sets the numeric options for this {@link DomainTypeImpl}.
   * 
   * @param numericOptions The numeric options to set.
   */
  public void setNumericOptions(NumericOptionsImpl numericOptions) {

    this.numericOptions = numericOptions;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StringOptions getStringOptions() {
    return this.stringOptions;
  }

  /**
   * Sets the string options for this {@link DomainTypeImpl}.
   * 
   * @param stringOptions The string options to set.
   */
  public void setStringOptions(StringOptionsImpl stringOptions) {

    this.stringOptions = stringOptions;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DateOptions getDateOptions() {

    return this.dateOptions;
  }

  /**
   * Sets the date options for this {@link DomainTypeImpl}.
   * 
   * @param dateOptions The date options to set.
   */
  public void setDateOptions(DateOptionsImpl dateOptions) {

    this.dateOptions = dateOptions;

  }
  
  /**
   * Transform XML to a DomainTypeImpl.
   * 
   * @param xml the XML
   * @return DomainTypeImpl
   * @throws AppException If error occurs in Unmarshaller.
   */
  public static DomainTypeImpl unmarshal(final String xml) 
      throws AppException {

    // A null xml fails in StringReader with a NullPointerException.
    return (DomainTypeImpl) XMLBinding.unmarshal(new StringReader(xml), 
        new Class[] { DomainTypeImpl.class });
  }

}
