/*
 * Turns an evidence attribute's stored text, or a literal string from a definition, into a typed
 * Java value chosen by the attribute's data type, and uses those values to decide whether an
 * attribute holds anything beyond its type's default and whether it matches a literal. The two
 * getValue overloads do the conversion; the comparison methods call both, cast the results
 * according to AttributeDataType's classification and compare them. A null or empty literal always
 * sends a comparison to the single-argument default check, which tests against the zero, false and
 * empty defaults held in this class's fields. Code table values are matched through code table
 * lookups instead of plain equality.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.type.impl.IntegerWrapper;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.validation.util.impl.CompareBoolean;
import norvora.dynamicevidence.validation.util.impl.CompareDate;
import norvora.dynamicevidence.validation.util.impl.CompareDateTime;
import norvora.dynamicevidence.validation.util.impl.CompareMoney;
import norvora.dynamicevidence.validation.util.impl.CompareString;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.wizard.util.impl.CodetableUtil;

import java.text.NumberFormat;

/**
 * This class contains methods used to compare attribute value
 * types and returns the boolean value to indicate whether the
 * attribute has specified any value or not.
 *
 *
 */
public class AttributeValue {

  // ___________________________________________________________________________
  /**
   * Domain value specific for Address Attributes.
   */
  int defaultDomainValue = 0;

  /**
   * Double domain value.
   */
  double defaultDoubleDomainValue = 0;

  /**
   * Boolean domain value.
   */
  boolean defaultBooleanDomainValue = false;

  /**
   * Retrieves the attribute value
   */
  @SuppressWarnings("unchecked")
  public <VALUE> VALUE
    getValue(
      final DynamicEvidenceDataAttributeDetails attribute) {

    // A null attribute yields null instead of being dereferenced.
    if (attribute == null) {
      return null;
    }

    DE_DATATYPEEntry datatypeEntry;

    // The data type comes from the attribute's metadata domain type and selects which conversion
    // branch runs below.
    datatypeEntry = attribute.getMetadata().getDomainType()
      .getDataType();

    // Without a data type no conversion can be chosen, so the caller gets null.
    if (datatypeEntry == null) {
      return null;
    }

    if (datatypeEntry.equals(DE_DATATYPEEntry.DE_BOOL)) {

      // Boolean.parseBoolean gives true only for "true" ignoring case, so an empty or null stored
      // value becomes false rather than failing.
      return (VALUE) (Boolean.valueOf(Boolean.parseBoolean(attribute
        .getValue())));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_CODE)) {

      // Code table values stay as the raw stored code string; descriptions are looked up
      // separately.
      return (VALUE) (attribute.getValue());

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_DATE)) {

      // Date parsing is left to DateWrapper, which reads the whole attribute.
      DateWrapper wrapper = new DateWrapper(attribute);

      return (VALUE) (wrapper.get());

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_INTEGER)) {

      // There is no empty-string check here, so an empty stored integer makes Long.parseLong throw
      // NumberFormatException.
      return (VALUE) (Long.valueOf(Long.parseLong(attribute
        .getValue())));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_MONEY) && !attribute.getValue().equals("")) {

      // A stored "12.50" becomes Money of 12.5; an empty money value skips this branch and reaches
      // the final else, which returns the empty string itself.
      return (VALUE) (new Money(Double.parseDouble(attribute
        .getValue())));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_REAL) && !attribute.getValue().equals("")) {

      // Like money, an empty real value falls through to the final else and comes back as the
      // empty string, not a Double.
      return (VALUE) (Double.valueOf(Double.parseDouble(attribute
        .getValue())));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_TIME)) {

      DateTimeWrapper wrapper = new DateTimeWrapper(attribute);

      return (VALUE) (wrapper.get());

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_STRING)) {

      return (VALUE) (attribute.getValue());

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_ADDRESS)) {

      // Address attributes hold a numeric id read through IntegerWrapper and boxed as Long, which
      // is what the comparison methods cast to.
      long addressAttribute = new IntegerWrapper(attribute).get();

      return (VALUE) (Long.valueOf(addressAttribute));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_RELATEDCP)) {

      long relatedCPAttribute = new IntegerWrapper(attribute).get();

      return (VALUE) (Long.valueOf(relatedCPAttribute));

    } else {

      // Any other data type, and empty money or real values, are returned as the raw stored
      // string.
      return (VALUE) (attribute.getValue());

    }

  }

  // ___________________________________________________________________________
  /**
   * Retrieves the attribute value
   */
  @SuppressWarnings("unchecked")
  public <VALUE> VALUE
    getValue(
      final Attribute attribute, final String literalValue) {

    DE_DATATYPEEntry datatypeEntry;

    // Unlike the other overload, a null attribute is not checked here and fails on this
    // dereference.
    datatypeEntry = attribute.getDomainType().getDataType();

    if (datatypeEntry == null) {
      return null;
    }

    if (datatypeEntry.equals(DE_DATATYPEEntry.DE_BOOL)) {

      // The Boolean(String) constructor gives true only for "true" ignoring case; any other
      // literal gives false.
      Boolean bln = new Boolean(literalValue);

      return (VALUE) bln;

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_CODE)) {

      return (VALUE) literalValue;

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_DATE)) {

      return (VALUE) Date.getDate(literalValue);

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_INTEGER)) {

      return (VALUE) (Long.valueOf(Long.parseLong(literalValue)));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_MONEY) && !literalValue.equals("")) {

      return (VALUE) (new Money(Double.parseDouble(literalValue)));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_REAL) && !literalValue.equals("")) {

      return (VALUE) (new Double(literalValue));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_TIME)) {

      // A literal shorter than eight characters makes substring throw; otherwise the first eight
      // characters are the date part and the rest the time part.
      String sub_str_Date = literalValue.substring(0, 8);
      String sub_str_HHMMSS = literalValue.substring(8,
        literalValue.length());

      // The time part gets "00" appended after a "T" separator, so a literal of eight date
      // characters plus "1230" becomes the date, "T", "1230" and "00".
      String formatedValue = sub_str_Date + "T" + sub_str_HHMMSS
        + "00";

      return (VALUE) DateTime.getDateTime(formatedValue);

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_STRING)) {

      return (VALUE) literalValue;

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_ADDRESS)) {

      return (VALUE) (Long.valueOf(Long.parseLong(literalValue)));

    } else if (datatypeEntry.equals(DE_DATATYPEEntry.DE_RELATEDCP)) {

      return (VALUE) (Long.valueOf(Long.parseLong(literalValue)));

    }

    // Unlisted data types and empty money or real literals give null here, whereas the other
    // overload returns the raw string.
    return null;

  }

  /**
   * Compares the value along with specified operator to check if the attribute
   * has specified any value or not
   */
  public boolean
    hasSpecifiedAnyValue(
      DynamicEvidenceDataAttributeDetails attributeDetails,
      String literal) {

    NumberFormat numberFormat;

    // A null or empty literal is handled by the single-argument overload at the end, so it means
    // "has any non-default value".
    if (literal != null && literal.length() > 0) {

      Attribute attribute = attributeDetails.getMetadata();
      Object objAttributeValue = getValue(
        attributeDetails);
      Object objLiteralValue = getValue(
        attribute, literal);

      // Branches follow AttributeDataType's classification, and each cast below relies on getValue
      // having produced the matching Java type.
      AttributeDataType dataType = new AttributeDataType();

      if (dataType.isBooleanType(attribute)) {

        Boolean typedValue = (Boolean) objAttributeValue;
        Boolean literalValue = (Boolean) objLiteralValue;

        return CompareBoolean.compare(
          typedValue.booleanValue(), literalValue.booleanValue(),
          "EqualTo") == 0;

      } else if (dataType.isIntegerType(attribute)) {

        // Integers are compared as text from the shared number formatter, so both sides must
        // format to identical strings to count as equal.
        numberFormat = GeneralUtility.getNumberFormatter();

        // Going through String.valueOf and back yields a Long whatever boxed type getValue
        // returned.
        Long typedValue = Long.parseLong(
          String.valueOf(objAttributeValue));

        Long literalValue = Long.parseLong(
          String.valueOf(objLiteralValue));

        String formattedTypedVal = numberFormat
          .format(typedValue);
        String formattedLiteralVal = numberFormat
          .format(literalValue);

        return CompareString.compare(
          formattedTypedVal, formattedLiteralVal, "EqualTo") == 0;

      } else if (dataType.isFloatType(attribute)) {

        // Doubles are compared by formatted text, so if the formatter rounds, two values that
        // format alike count as equal.
        numberFormat = GeneralUtility.getNumberFormatter();

        Double typedValue = Double.parseDouble(
          String.valueOf(objAttributeValue));

        Double literalValue = Double.parseDouble(
          String.valueOf(objLiteralValue));

        String formattedTypedVal = numberFormat
          .format(typedValue);

        String formattedLiteralVal = numberFormat
          .format(literalValue);

        return CompareString.compare(
          formattedTypedVal, formattedLiteralVal, "EqualTo") == 0;

      } else if (dataType.isMoneyType(attribute)) {

        // Money is compared by CompareMoney on the raw details and literal string, not on the
        // converted values above.
        final int moneyComparison = CompareMoney.compareMoney(
          attributeDetails, literal, "EqualTo");

        return moneyComparison == 0;

      } else if (dataType.isDateType(attribute)) {

        Date typedValue = (Date) objAttributeValue;
        Date literalValue = (Date) objLiteralValue;

        // A zero attribute date matches only a zero literal date; otherwise CompareDate decides.
        if (typedValue.isZero()) {
          return literalValue.isZero();
        } else {
          return CompareDate.compare(typedValue, literalValue,
            "EqualTo") == 0;
        }

      } else if (dataType.isDateTimeType(attribute)) {

        DateTime typedValue = (DateTime) objAttributeValue;
        DateTime literalValue = (DateTime) objLiteralValue;

        return CompareDateTime.compare(typedValue, literalValue,
          "EqualTo") == 0;

      } else if (dataType.isStringType(attribute)) {

        String typedValue = (String) objAttributeValue;
        String literalValue = (String) objLiteralValue;

        return CompareString.compare(typedValue, literalValue,
          "EqualTo") == 0;

      } else if (dataType.isCodetableType(attribute)) {

        String typedValue = (String) objAttributeValue;
        String literalValue = (String) objLiteralValue;

        CodetableOptions codeTableOptions = attribute.getDomainType()
          .getCodeTableOptions();

        if (codeTableOptions != null) {

          // The literal is mapped to a code in the named code table; if that gives null,
          // equalsIgnoreCase returns false.
          String value = AdminCodetableUtil.getCodetableCode(
            codeTableOptions.getCodetableName(), literalValue);

          return typedValue.equalsIgnoreCase(value);

        }

        // if no code options specified, return true
        return true;

      } else if (dataType.isAddressAttribute(attribute)) {

        Long typedValue = (Long) objAttributeValue;
        Long literalValue = (Long) objLiteralValue;

        return typedValue.longValue() == literalValue.longValue();

      } else if (dataType.isRelatedCPAttribute(attribute)) {

        Long typedValue = (Long) objAttributeValue;
        Long literalValue = (Long) objLiteralValue;

        return typedValue.longValue() == literalValue.longValue();

      } else {

        // For unclassified types any non-empty stored text counts as a match, whatever the literal
        // is.
        return objAttributeValue.toString().length() > 0;

      }
    } else return hasSpecifiedAnyValue(attributeDetails);
  }

  // ___________________________________________________________________________
  /**
   * Verifies if the value associated with the attribute is equal to the
   * defaultValue of that data type and if yes, returns <code>false</code>,
   * else returns true
   */
  public boolean
    hasSpecifiedAnyValue(
      DynamicEvidenceDataAttributeDetails attributeDetails) {

    Attribute attribute = attributeDetails.getMetadata();
    Object attributeValue = getValue(attributeDetails);

    AttributeDataType dataType = new AttributeDataType();

    if (dataType.isBooleanType(attribute)) {

      Boolean booleanValue = (Boolean) attributeValue;

      // False is the default, so false gives false and true returns true; the result equals the
      // stored boolean.
      if (booleanValue.booleanValue() == defaultBooleanDomainValue) {
        return false;
      } else {
        return booleanValue.booleanValue();
      }

    } else if (dataType.isIntegerType(attribute)) {

      Long longValue = ((Long) attributeValue);

      // Zero counts as unspecified; any other long has a non-empty string form, so this branch
      // yields true.
      if (longValue.longValue() == 0) {

        return false;

      } else {

        return longValue.toString().length() > 0;

      }

    } else if (dataType.isFloatType(attribute)) {

      Double doubleValue = ((Double) attributeValue);

      // Both 0.0 and -0.0 equal 0 here and count as unspecified.
      if (doubleValue.doubleValue() == 0) {

        return false;

      } else {

        return doubleValue.toString().length() > 0;

      }

    } else if (dataType.isMoneyType(attribute)) {

      Money moneyValue = (Money) attributeValue;

      // A zero amount is unspecified; any other amount formats in the program locale to non-empty
      // text, giving true.
      if (moneyValue.getValue() == 0) {
        return false;
      } else {
        return moneyValue.toString(TransactionInfo.getProgramLocale()).toString().length() > 0;
      }

    } else if (dataType.isDateType(attribute)) {

      Date dateValue = (Date) attributeValue;

      if (dateValue.isZero()) {

        return false;

      } else {

        return true;

      }

    } else if (dataType.isDateTimeType(attribute)) {

      DateTime dateTimeValue = (DateTime) attributeValue;

      if (dateTimeValue.isZero()) {

        return false;

      } else {

        return true;

      }

    } else if (dataType.isStringType(attribute)) {

      String stringValue = (String) attributeValue;

      return stringValue.length() > 0;

    } else if (dataType.isCodetableType(attribute)) {

      String typedCodetableValue = (String) attributeValue;

      return typedCodetableValue.length() > 0;

    } else if (dataType.isAddressAttribute(attribute)) {

      Long longValue = ((Long) attributeValue);

      // Id 0, the default domain value, means no address has been chosen.
      if (defaultDomainValue == longValue.longValue()) {

        return false;

      } else {

        return true;

      }

    } else if (dataType.isRelatedCPAttribute(attribute)) {

      Long longValue = ((Long) attributeValue);

      if (defaultDomainValue == longValue.longValue()) {

        return false;

      } else {

        return true;

      }

    } else {

      // Other types count as specified when their stored text is non-empty.
      return attributeValue.toString().length() > 0;

    }

  }

  // ___________________________________________________________________________
  /**
   * @param attribute
   * @param code
   * @return String
   */
  public String
    getCodetableItem(final Attribute attribute, final String code) {

    // Starts empty, so an empty code or missing code table options return "".
    String codetableItem = "";

    if (code.length() > 0) {

      CodetableOptions codeTableOptions = attribute.getDomainType()
        .getCodeTableOptions();

      // A description is only looked up when options exist and name a non-empty code table.
      if (codeTableOptions != null
        && codeTableOptions.getCodetableName().length() > 0) {

        try {
          codetableItem = CodetableUtil.getCodetableDescription(
            codeTableOptions.getCodetableName(), code);
        }
        // an invalid code yields null rather than failing here
        catch (Exception e) {
          return null;
        }
      }
    }
    return codetableItem;
  }

  // ___________________________________________________________________________
  /**
   * Compares the value with literal value to check if the attribute has valid
   * attribute value or not
   *
   * @param dataAttributeDetails
   * dataAttributeDetails
   * @param literal
   * String containing literal value
   * @return <code>true</code>if the value is valid; <code>false</code>
   * otherwise.
   */
  public boolean hasValidAttributeValue(
    DynamicEvidenceDataAttributeDetails dataAttributeDetails,
    String literal) {

    Attribute attribute = dataAttributeDetails.getMetadata();

    // Without a literal, validity falls back to having any non-default value.
    if (literal != null && literal.length() > 0) {

      Object objAttributeValue = getValue(
        dataAttributeDetails);
      Object objLiteralValue = getValue(
        attribute, literal);

      AttributeDataType dataType = new AttributeDataType();

      // Only code tables get a lookup; every other type relies on equals between the typed values,
      // so an empty money attribute (a String) never equals a Money literal.
      if (dataType.isCodetableType(attribute)) {

        String typedValue = (String) objAttributeValue;
        String literalValue = (String) objLiteralValue;

        CodetableOptions codeTableOptions = attribute.getDomainType()
          .getCodeTableOptions();

        if (codeTableOptions != null) {

          String codetableCode = AdminCodetableUtil.getCodetableCode(
            codeTableOptions.getCodetableName(), literalValue);

          // A literal with no matching code is invalid rather than compared.
          if (codetableCode == null || codetableCode.length() == 0) {
            return false;
          } else {
            return typedValue.equalsIgnoreCase(codetableCode);
          }

        } else {
          // Missing code table options make the value invalid here, whereas hasSpecifiedAnyValue
          // returns true in the same case.
          return false;
        }
      } else {
        return objAttributeValue.equals(objLiteralValue);
      }
    } else {
      return hasSpecifiedAnyValue(dataAttributeDetails);
    }
  }
}
