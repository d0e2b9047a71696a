/*
 * Adjusts evidence data XML before it is sent to the client. setAddressDomains works on the raw
 * text and gives each bare address opening tag a DOMAIN attribute. formatDatesAndTimes parses the
 * XML and checks each top-level element against the evidence type version's attribute metadata. It
 * adds a domain attribute to date elements, rewrites time elements in the user's time zone through
 * fixTime, and then serialises the whole document back into the same field. Elements whose
 * attribute is neither a date nor a time are left unchanged.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.impl.DynamicEvidenceMaintenance;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.ui.domaindefs.impl.UIAttributeUtil;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This class sets the domain type in the evidence being sent to the client.
 *
 * It can handle both address and date / time.
 *
 */
public class DomainSetter {

  /**
   * Only the exact bare tag is matched, so an address tag that already has attributes or extra
   * whitespace is not touched.
   */
  private static final String toReplace =
    "<" + RelatedCPWidget.kAddress + ">";

  private static final String withDomain = "<" + RelatedCPWidget.kAddress
    + " " + "DOMAIN" + "=" + "\""
    + "DYNAMIC_ADDRESS_DATA" + "\"" + ">";

  public static void setAddressDomains(DynamicEvidenceData data) {
    // String.replace changes every occurrence in the text.
    data.data = data.data.replace(toReplace, withDomain);
  }

  public static void formatDatesAndTimes(DynamicEvidenceData dataStruct)
    throws AppException, InformationalException {
    // The version returned by getCorrectETV supplies both the domain and the data type for every
    // element.
    EvidenceTypeVersionDef etv =
      DynamicEvidenceMaintenance.getCorrectETV(dataStruct);
    Element data = DataWrapperXMLUtils.parseXMLString(dataStruct.data);
    if (data.getChildNodes() != null) {
      NodeList children = data.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
          fixDateTime((Element) children.item(i), etv);
        }
      }
    }
    try {
      dataStruct.data =
        DataWrapperXMLUtils.printDocumentToString(data.getOwnerDocument());
    } catch (TransformerException e) {
      // Serialisation errors are rethrown as an unchecked RuntimeException.
      throw new RuntimeException(e);
    }
  }

  private static void fixDateTime(Element data, EvidenceTypeVersionDef etv) {

    String domainType = UIAttributeUtil.getDomain(etv, data.getNodeName());
    Attribute attr = UIAttributeUtil.getAttribute(etv, data.getNodeName());
    // Elements with no matching attribute default to the string type, so neither branch below
    // applies to them.
    String deDataType = DE_DATATYPE.DE_STRING;
    if (attr != null) {
      deDataType = attr.getDomainType().getDataType().getCode();
    }
    if (domainType != null && DE_DATATYPE.DE_DATE.equals(deDataType)) {
      setDomain(data, domainType);
    } else if (domainType != null && DE_DATATYPE.DE_TIME.equals(deDataType)) {
      fixTime(data, domainType);
    }
    return;
  }

  private static void setDomain(Element data, String domainType) {
    data.setAttribute("domain", domainType);
    return;
  }

  private static void fixTime(Element dataIn, String domainType) {

    TimeZone timezone;
    String dateTime = DataWrapperXMLUtils.getDateTime(dataIn);
    timezone = TransactionInfo.getUserTimeZone();

    // Fifteen characters means an eight-character date, a T and a six-digit time, such as yyyyMMdd
    // followed by T093000. Any other length, such as a date containing slashes, leaves the element
    // and its domain untouched.
    if (dateTime != null && dateTime.length() == 15) {
      try {
        // Parse the date time field.
        String dateTimeNoT = dateTime.replace("T", "");

        // The combined string, still holding its T, becomes the element's own text before the date
        // and time children are rewritten.
        replaceText(dataIn, dateTime);

        DateFormat dateTimeFormatUserTimeZone =
          new SimpleDateFormat("yyyyMMddHHmmss");
        dateTimeFormatUserTimeZone.setTimeZone(timezone);
        // The 14 digits are read as a wall-clock time in the user's zone, giving the instant that
        // the date and time children are formatted from.
        Date gmtDate = dateTimeFormatUserTimeZone.parse(dateTimeNoT);

        // Set the DateTime in the standard date-time format for the UI to use
        // in an intermediate hidden field
        DateFormat dateviewFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateViewString = dateviewFormat.format(gmtDate);

        // Set the date and time in the user's format for later display in the
        // UI.
        DateFormat dateFormat = (DateFormat) DateUtil.getDateFormat().clone();
        dateFormat.setTimeZone(timezone);
        String formattedDate = dateFormat.format(gmtDate);
        dateViewString =
          DataWrapperXMLUtils.getUIFormattedDateTime(dateViewString);

        String timeViewString =
          norvora.dynamicevidence.type.impl.DateTimeWrapper
            .getFormattedTime(gmtDate);
        NodeList children = dataIn.getChildNodes();

        // Only direct children named date or time are rewritten, and any others are kept as they
        // are.
        for (int i = 0; i < children.getLength(); i++) {
          if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
            Element dateOrTime = ((Element) children.item(i));
            if (dateOrTime.getNodeName()
              .equals("date")) {
              replaceText(dateOrTime, formattedDate);
            } else if (dateOrTime.getNodeName()
              .equals("time")) {
              replaceText(dateOrTime, timeViewString);
            }
          }
        }

      } catch (ParseException e) {
        // Digits that do not parse as yyyyMMddHHmmss stop the whole call with an unchecked
        // exception.
        throw new AppRuntimeException(e);
      }

      dataIn.setAttribute("domain", domainType);
    }

  }

  /**
   * Every direct text child receives the full new text, and an element with none gets a new text
   * node appended.
   */
  private static void replaceText(Element element, String newText) {
    NodeList children = element.getChildNodes();
    boolean setTextNode = false;
    for (int i = 0; i < children.getLength(); i++) {
      if (children.item(i).getNodeType() == Node.TEXT_NODE) {
        Text text = (Text)children.item(i);
        text.setData(newText);
        setTextNode = true;
      }
    }
    if (!setTextNode) {
      Text newTextNode = element.getOwnerDocument().createTextNode(newText);
      element.appendChild(newTextNode);
    }
  }

}
