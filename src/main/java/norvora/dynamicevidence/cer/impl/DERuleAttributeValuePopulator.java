/*
 * Prepares evidence attribute values for the rules engine. Zero dates and date-times and code
 * table items with an empty code become null, numbers other than Long become CREOLENumber, Money
 * becomes a CREOLENumber of its value, Character becomes a String, and anything else passes
 * through unchanged.
 */
package norvora.dynamicevidence.cer.impl;

import norvora.creole.value.CREOLENumber;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

public class DERuleAttributeValuePopulator {

  public static Date convertDate(Date date) {
    return date.isZero() ? null : date;
  }

  static DateTime convertDateTime(DateTime dateTime) {
    return dateTime.isZero() ? null : dateTime;
  }

  static CodeTableItem convertCodetable(CodeTableItem codeTableItem) {
    return "".equals(codeTableItem.code()) ? null : codeTableItem;
  }

  static Object convertToRulesValue(DE_DATATYPEEntry type, Object sourceValue) {
    Object value;
    // The declared data type is checked before the runtime class, so a DE_CODE value must be a
    // CodeTableItem or the cast throws ClassCastException.
    if (type.equals(DE_DATATYPEEntry.DE_CODE)) {
      value = convertCodetable((CodeTableItem) sourceValue);
    } else if (sourceValue instanceof Date) {
      value = convertDate((Date) sourceValue);
    } else if (sourceValue instanceof DateTime) {
      value = convertDateTime((DateTime) sourceValue);
    } else if (sourceValue instanceof Long) {
      value = sourceValue;
    } else if (sourceValue instanceof Number) {
      value = CREOLENumber.toCREOLENumber((Number) sourceValue);
    } else if (sourceValue instanceof Money) {
      value = new CREOLENumber(((Money) sourceValue).getValue());
    } else if(sourceValue instanceof Character){
      value = ((Character)sourceValue).toString();
    }else{
      value = sourceValue;
    }
    return value;
  }

  private DERuleAttributeValuePopulator() {

  }
}
