/*
 * Reads a data wrapper XML string into the attribute values of a GenericSLDataDetails. The root is
 * parsed, and each element child is handled by its name. Parents, case participants, employments,
 * addresses and comments go to their own readers, and any other name is looked up as an attribute
 * on the evidence data. Time attributes combine a date child and a time child in the user's time
 * zone, date attributes are normalised to yyyyMMdd, and other attributes take the element text as
 * is.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCELOGGING;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents a parser for the data wrapper XML.
 *
 */
public class DataWrapperParser {

  public static void parseData(String dataXML, GenericSLDataDetails dataDtls)
    throws AppException, InformationalException {
    // Null or empty input parses nothing and leaves dataDtls unchanged.
    if (dataXML == null || dataXML.length() == 0) {
      return;
    }
    Element data = DataWrapperXMLUtils.parseXMLString(dataXML);
    if (data.getChildNodes() != null) {
      NodeList children = data.getChildNodes();
      // Only element children are read, so whitespace text between them is passed over.
      for (int i = 0; i < children.getLength(); i++) {
        if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
          getDataValue(dataDtls, (Element) children.item(i));
        }
      }
    }
  }

  private static void getDataValue(GenericSLDataDetails data, Element dataItem)
    throws AppException, InformationalException {
    // Get the name of the attribute from the Node Name.
    String attrName = dataItem.getNodeName();
    // The domain type is resolved first but only used in the final branch, where a null result
    // sends the element down the plain text path.
    DomainType domainType = DataWrapperDomainUtil.getDomainType(data, attrName);

    // These five reserved names go to their own readers before any attribute lookup, so they never
    // produce the unknown attribute warning below.
    if (attrName.equals("parents")) {
      DataWrapperParent.getParentData(data, dataItem);
    } else if (attrName.equals("caseParticipants")) {
      DataWrapperCaseParticipants.getParticipantData(data, dataItem);
    } else if (attrName.equals("employments")) {
      DataWrapperEmployment.getEmploymentData(data, dataItem);
    } else if (attrName.equals("addresses")) {
      DataWrapperAddress.getAddressData(data, dataItem);
    } else if (attrName.equals("comments")) {
      DataWrapperXMLUtils.getCommentsData(data, dataItem);
    } else {
      if (domainType != null
        && domainType.getDataType().equals(DE_DATATYPEEntry.DE_TIME)) {
        String dateTimeValue = "";
        DynamicEvidenceDataAttributeDetails attr =
          data.getData().getAttribute(attrName);
        // An unknown name logs a warning and returns for this element only, and parseData carries
        // on with the next sibling.
        if (attr == null) {
          DynamicEvidenceLogger
            .warn(new LocalisableString(
              DYNAMICEVIDENCELOGGING.WARN_UNKNOWN_ATTRIBUTE).arg(attrName));
          return;
        }
        // An empty string is stored when the element has no date child, so a time given without a
        // date clears the value.
        dateTimeValue = getDateTimeValue(dataItem, attr);
        data.getData().getAttribute(attrName).setValue(dateTimeValue);
      } else {
        String rawValue = DataWrapperXMLUtils.getTextContent(dataItem);
        String value = rawValue;

        DynamicEvidenceDataAttributeDetails attr =
          data.getData().getAttribute(attrName);
        if (attr == null) {
          DynamicEvidenceLogger
            .warn(new LocalisableString(
              DYNAMICEVIDENCELOGGING.WARN_UNKNOWN_ATTRIBUTE).arg(attrName));
          return;
        }
        // The date check reads the data type code from the attribute's own metadata, not from the
        // domain type found above.
        if (isDate(data, attrName)) {
          value = getDateValue(value, attrName);
        }
        data.getData().getAttribute(attrName).setValue(value);
      }
    }
  }

  /**
   * Joins the date text and the time text, for example an eight-digit date plus T093000, and has
   * DateTimeWrapper read it in the user's time zone. The wrapper's string form is returned, or an
   * empty string when there is no date.
   */
  protected static String getDateTimeValue(Element dataItem,
    DynamicEvidenceDataAttributeDetails attr) {
    String dateTimeString = DataWrapperXMLUtils.getDateTime(dataItem);
    String dateTimeValue = "";
    if (dateTimeString != null && dateTimeString.length() > 0) {
      DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(attr);
      dateTimeWrapper.set(dateTimeString, TransactionInfo.getUserTimeZone());
      dateTimeValue = dateTimeWrapper.getString();
    }
    return dateTimeValue;
  }

  /*
   * Convert the date if it is in UI format.
   */
  protected static String getDateValue(String valueIn, String attrName) {

    // Values default to the compact yyyyMMdd pattern, and a slash switches to the user's display
    // format from DateUtil, so both the stored form and the on-screen form are accepted.
    DateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    String value = valueIn;
    // A '/' means the value is in the user's date format rather than
    // 'yyyyMMdd'.
    if (value.contains("/")) {
      sdf = DateUtil.getDateFormat();
    }

    try {
      if (!"".equals(value)) {
        java.util.Date date = sdf.parse(value);
        // The parsed instant is rebuilt as a platform Date and written out through DateWrapper, so
        // both input forms end up as yyyyMMdd.
        norvora.util.type.Date cDate = new norvora.util.type.Date(date.getTime());
        value = DateWrapper.toYYYYMMDD(cDate);
      }
    } catch (Exception e) {
      // If parsing fails, the value is returned exactly as received, so the unconverted text is
      // what gets stored.
      DynamicEvidenceLogger.warn(new LocalisableString(
        DYNAMICEVIDENCELOGGING.WARN_DATE_FORMAT).arg(attrName));
      // cannot throw exception as this is bad input
    }
    return value;
  }

  private static boolean isDate(GenericSLDataDetails data, String attrName) {
    return data.getData().getAttribute(attrName).getMetadata().getDomainType()
      .getDataType().getCode().equals(DE_DATATYPE.DE_DATE);
  }

}
