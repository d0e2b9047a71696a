/*
 * Reads a DE_DATE attribute's stored text as a norvora Date and writes dates back as yyyyMMdd text
 * through Locale.getFormattedDate.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.resources.Locale;
import norvora.util.type.Date;

public class DateWrapper {

  private DynamicEvidenceDataAttributeDetails data;

  public DateWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "Date");
    }
  }

  public boolean
    accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_DATE);
  }

  public Date get() {

    // Null or empty text reads as Date.kZeroDate; any other text is parsed by Date.fromISO8601.
    if (!(data.getValue() == null) && !("".equals(data.getValue()))) {
      return Date.fromISO8601(data.getValue());
    } else {

      return Date.kZeroDate;
    }

  }

  public void set(Date value) {
    // A null date is skipped, so the previously stored value is kept.
    if (!(value == null)) {

      data.setValue(DateWrapper.toYYYYMMDD(value));
    }
  }

  public static String toYYYYMMDD(norvora.util.type.Date date) {
    // Produces a four-digit year, two-digit month and two-digit day with no separators, eight
    // characters in all.
    return Locale.getFormattedDate(date, "yyyyMMdd");
  }

}
