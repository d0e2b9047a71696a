/*
 * Stores a DE_TIME attribute's value as a decimal count of milliseconds since the epoch. It
 * exposes that count as a DateTime, as a java.util.Date or as a string. It also parses
 * 15-character user input in a given time zone into that count. Its static helpers format any
 * instant as HH:mm in the current user's time zone without touching an attribute.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.DateConversionException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeWrapper {

  protected DynamicEvidenceDataAttributeDetails data;

  public DateTimeWrapper(DynamicEvidenceDataAttributeDetails attribute) {
    if (accept(attribute)) {
      data = attribute;
    } else {
      TypeConversionExceptionUtil.throwException(attribute, "DateTime");
    }
  }

  private boolean accept(DynamicEvidenceDataAttributeDetails attribute) {

    return attribute.getMetadata().getDomainType().getDataType()
      .equals(DE_DATATYPEEntry.DE_TIME);
  }

  public DateTime get() {
    // Null or empty text reads as DateTime.kZeroDateTime; other non-numeric text makes
    // Long.parseLong throw NumberFormatException.
    if ((data.getValue()) != null && !data.getValue().equals("")) {

      return new DateTime(Long.parseLong(data.getValue()));
    } else {
      return DateTime.kZeroDateTime;
    }

  }

  public String getString() {

    // Goes through get(), so an empty value yields the millisecond count of kZeroDateTime rather
    // than an empty string.
    return Long.toString(get().asLong());
  }

  public void set(DateTime value) {

    data.setValue(Long.toString(value.asLong()));
  }

  public void set(String dateTime, TimeZone timezone) {
    // Input that is null or of any length other than 15 is ignored, leaving the stored value as it
    // was. Text shaped yyyyMMdd'T'HHmmss has exactly 15 characters and becomes yyyyMMddHHmmss once
    // the T is removed.
    if (dateTime != null && dateTime.length() == 15) {
      try {
        String dateTimeNoT = dateTime.replace("T", "");
        DateFormat dateTimeFormatUserTimeZone = new SimpleDateFormat(
          "yyyyMMddHHmmss");
        // Parsing in the caller's time zone makes the stored milliseconds an absolute instant, so
        // the same text given with two different zones gives two different counts.
        dateTimeFormatUserTimeZone.setTimeZone(timezone);
        java.util.Date gmtDate = dateTimeFormatUserTimeZone.parse(dateTimeNoT);

        data.setValue(Long.toString(gmtDate.getTime()));
      } catch (ParseException e) {
        // A ParseException becomes a DateConversionException that carries the original input.
        throw new DateConversionException(dateTime);
      }
    }
  }

  public static String getFormattedTime(java.util.Date dateTime) {
    String dateTimeStr = DateTimeWrapper
      .getFormattedString(new DateTime(dateTime.getTime()));
    // In the 14-character yyyyMMddHHmmss text, indexes 8-9 hold the hour and 10-11 the minute, so
    // text ending in 093015 gives "09:30".
    String timeStr = dateTimeStr.substring(8, 10) + ":"
      + dateTimeStr.substring(10, 12);
    return timeStr;
  }

  private static String getFormattedString(DateTime dateTime) {

    Long dateTimeAsLong = dateTime.asLong();
    java.util.Date date = new java.util.Date(dateTimeAsLong.longValue());
    DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    // Formats strictly in the user time zone that TransactionInfo reports, so the result depends
    // on the current transaction's user.
    formatter.setLenient(false);
    formatter.setTimeZone(TransactionInfo.getUserTimeZone());
    return formatter.format(date);

  }

  public java.util.Date getJavaDate() {
    // Wraps the millisecond count from get(), so an empty value gives the instant of
    // kZeroDateTime.
    return new java.util.Date(get().asLong());
  }

}
