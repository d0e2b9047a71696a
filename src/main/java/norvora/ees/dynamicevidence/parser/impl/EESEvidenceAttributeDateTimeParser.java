/*
 * Parses an attribute element's trimmed text as a schema dateTime and stores it on the attribute
 * through a DateTimeWrapper, writing the zero date-time when the parse yields null.
 */
package norvora.ees.dynamicevidence.parser.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.ees.dynamicevidence.impl.EESEvidenceDateUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * {@link EESEvidenceAttributeParser} implementation for dateTime attribute
 * parsing.
 *
 */
class EESEvidenceAttributeDateTimeParser extends AbstractEESEvidenceAttributeParser {

  @Override
  protected void parseAttributeData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DynamicEvidenceDataAttributeDetails dynamicEvidenceDataAttributeDetails,
    Element attributeElement)
    throws InformationalException, AppException {

    // The result is a java.util.Date, which is converted below into the platform DateTime type.
    Date javaUtilDate = EESEvidenceDateUtils
      .parseSchemaDateTime(getTrimmedTextValue(attributeElement));

    DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(
      dynamicEvidenceDataAttributeDetails);

    // A null parse result is stored as DateTime.kZeroDateTime, so the attribute always receives a
    // non-null DateTime.
    if (javaUtilDate != null) {
      // The conversion goes through the epoch millisecond count from getTime.
      dateTimeWrapper
        .set(new DateTime(javaUtilDate.getTime()));
    } else {
      dateTimeWrapper
        .set(DateTime.kZeroDateTime);
    }
  }

}
