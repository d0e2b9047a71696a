package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

/**
 * Data type checks on evidence attributes. Each check compares the code of the attribute's
 * DE_DATATYPEEntry with the code of a constant, so entries match by code alone. Overloads taking
 * DynamicEvidenceDataAttributeDetails reach the domain type through getMetadata(). Those taking
 * Attribute read it directly. The attribute's code is the receiver of equals, so every link down
 * to that code must be non-null. A null anywhere along the chain throws NullPointerException
 * rather than returning false.
 */
public class AttributeDataType {

  /**
   * @param attribute
   * @return get data type for EDE attribute
   */
  public DE_DATATYPEEntry getDataTypeEntry(
    DynamicEvidenceDataAttributeDetails attribute) {

    // There is no null check here. A missing metadata or domain type throws NullPointerException.
    return attribute.getMetadata().getDomainType().getDataType();
  }

  /**
   * @param attribute
   * @return get domain type for attribute
   */
  public DomainType getDomainType(DynamicEvidenceDataAttributeDetails attribute) {
    return attribute.getMetadata().getDomainType();
  }

  /**
   * Check if the given attributes have same data type.
   * 
   * @param sourceAttribute
   * @param targetAttribute
   * @param datatypeCode
   */
  public boolean isSameDataType(Attribute sourceAttribute,
    Attribute targetAttribute, String datatypeCode) {
    // Both attributes are compared with datatypeCode, not with each other. Two DE_DATE attributes
    // give true for the DE_DATE code but false for the DE_STRING code. A null datatypeCode gives
    // false, because equals(null) is false.
    DE_DATATYPEEntry sourceDataType = sourceAttribute.getDomainType()
      .getDataType();
    DE_DATATYPEEntry targetDataType = targetAttribute.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(datatypeCode) && 
      targetDataType.getCode().equals(datatypeCode)) {
      return true;
    }
    return false;
  }

  /**
   * Check if both the attributes are integer types
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isIntegerType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    // This is true only when both are DE_INTEGER. A single match, such as a DE_INTEGER source with
    // a DE_REAL target, gives false. The source chain is read before the target chain, so a null
    // in either throws before any comparison.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_INTEGER
      .getCode()) && targetDataType.getCode().equals(
        DE_DATATYPEEntry.DE_INTEGER.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is integer
   * 
   * @param sourceDomainType
   */
  public boolean isIntegerType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_INTEGER
      .getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is Integer
   * 
   * @param sourceAttribute
   */
  public boolean isIntegerType(Attribute sourceAttribute) {

    // An AttributeImpl passed here throws NullPointerException, because its getDomainType()
    // returns null.
    DE_DATATYPEEntry sourceDataType = sourceAttribute.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_INTEGER
      .getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if both the attributes are of float type.
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isFloatType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    // Float means the DE_REAL code. A DE_INTEGER or DE_MONEY attribute is not treated as float
    // here.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_REAL.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_REAL.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is Float type
   * 
   * @param sourceDomainType
   */
  public boolean isFloatType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_REAL.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is Float type
   * 
   * @param sourceDomainType
   */
  public boolean isFloatType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_REAL.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if both the attributes data type is Money.
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isMoneyType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    // Money is checked against DE_MONEY only. It is never counted as DE_REAL, so isFloatType and
    // isMoneyType never both return true for the same attribute.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_MONEY.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_MONEY.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute data type is Money
   * 
   * @param sourceDomainType
   */
  public boolean isMoneyType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_MONEY.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute data type is Money
   * 
   * @param sourceDomainType
   */
  public boolean isMoneyType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_MONEY.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Checks if both attributes are of data type Boolean.
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isBooleanType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_BOOL.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_BOOL.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is Boolean
   * 
   * @param sourceDomainType
   */
  public boolean isBooleanType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_BOOL.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is Boolean
   * 
   * @param sourceDomainType
   */
  public boolean isBooleanType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_BOOL.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if both the attribute data type is Date
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isDateType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    // This matches DE_DATE only. An attribute coded DE_TIME returns false here and true from
    // isDateTimeType.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_DATE.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_DATE.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute data type is Date
   * 
   * @param sourceDomainType
   */
  public boolean isDateType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_DATE.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute data type is Date
   * 
   * @param sourceDomainType
   */
  public boolean isDateType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_DATE.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if both the attributes are of data type DateTime.
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isDateTimeType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    // DateTime means the DE_TIME code. An attribute coded DE_DATE returns false here.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_TIME.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_TIME.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of data type DateTime.
   * 
   * @param sourceDomainType
   */
  public boolean isDateTimeType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_TIME.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of data type DateTime.
   * 
   * @param sourceDomainType
   */
  public boolean isDateTimeType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_TIME.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if both the attributes have the data type as string.
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isStringType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_STRING.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_STRING.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute data type is string
   * 
   * @param sourceDomainType
   */
  public boolean isStringType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_STRING.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute data type is string
   * 
   * @param sourceDomainType
   */
  public boolean isStringType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_STRING.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if both the attributes are of data type codetable.
   * 
   * @param sourceDomainType
   * @param targetDomainType
   */
  public boolean isCodetableType(
    DynamicEvidenceDataAttributeDetails sourceDomainType,
    DynamicEvidenceDataAttributeDetails targetDomainType) {

    // Codetable means the DE_CODE code.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_CODE.getCode()) &&
    targetDataType.getCode().equals(DE_DATATYPEEntry.DE_CODE.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of data type codetable.
   * 
   * @param sourceDomainType
   */
  public boolean isCodetableType(
    DynamicEvidenceDataAttributeDetails sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getMetadata()
      .getDomainType().getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_CODE.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of data type codetable.
   * 
   * @param sourceDomainType
   */
  public boolean isCodetableType(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_CODE.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of address type.
   * 
   * @param sourceDomainType
   */
  public boolean isAddressAttribute(Attribute sourceDomainType) {

    // The address, related case participant and related employment checks exist only for
    // Attribute. They have no overloads taking DynamicEvidenceDataAttributeDetails.
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_ADDRESS.getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of related case participant type.
   * 
   * @param sourceDomainType
   */
  public boolean isRelatedCPAttribute(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_RELATEDCP
      .getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Check if the attribute is of related employment type.
   * 
   * @param sourceDomainType
   */
  public boolean isRelatedEmpAttribute(Attribute sourceDomainType) {

    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDomainType()
      .getDataType();

    if (sourceDataType.getCode().equals(DE_DATATYPEEntry.DE_RELATEDEMP
      .getCode())) {
      return true;
    }

    return false;
  }
}
