/*
 * Shared DOM helpers for reading and writing data wrapper XML. Parsing and new documents both use
 * the builder from XMLParserCache. getTextContent supplies element text to the other readers, and
 * getDateTime joins the date and time children of a time attribute into one string. appendDateTime
 * writes the reverse form: a combined hidden value followed by date and time elements in the
 * user's format. printDocumentToString serialises a finished document.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class is for utility routines that are used by the data wrapper code.
 *
 */
public class DataWrapperXMLUtils {

  /**
   * Replaces any time text that is not seven characters long, giving midnight.
   */
  private static String kDefaultTime = "T000000";

  /**
   * Copies the element's first text into the comments attribute, and when the metadata has no such
   * attribute the text is dropped silently.
   */
  public static void getCommentsData(GenericSLDataDetails data, Element dataItem) {

    String value = getTextContent(dataItem);

    // Comments attribute may or may not be configured on the metadata.
    DynamicEvidenceDataAttributeDetails commentsAttr =
      data.getData().getAttribute("comments");
    if (commentsAttr != null) {
      commentsAttr.setValue(value);
    }
    return;

  }

  /**
   * Returns the first direct text child only. Text split across several nodes yields just its
   * first piece, and an element holding only CDATA or child elements yields an empty string.
   */
  public static String getTextContent(Element element) {
    NodeList children = element.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      if (children.item(i).getNodeType() == Node.TEXT_NODE) {
        Text text = (Text)children.item(i);
        return text.getTextContent();
      }
    }
    return "";
  }

  public static Document getNewDocument() throws ParserConfigurationException {
    DocumentBuilder loader = XMLParserCache.getDocumentBuilder();
    return loader.newDocument();
  }

  public static String getDateTime(Element dataItem) {
    String dateTime = "";
    // getElementsByTagName searches all descendants in document order, and the first date element
    // found is used.
    NodeList dateAttrs = dataItem.getElementsByTagName("date");
    for (int i = 0; i < dateAttrs.getLength(); i++) {
      if (dateAttrs.item(i).getNodeType() == Node.ELEMENT_NODE) {
        dateTime += getTextContent((Element) dateAttrs.item(i));
        break;
      }
    }
    // The time is looked for only once a non-empty date has been read, so an element with a time
    // but no date returns an empty string.
    if (!dateTime.equals("")) {
      NodeList timeAttrs = dataItem.getElementsByTagName("time");
      for (int i = 0; i < timeAttrs.getLength(); i++) {
        if (timeAttrs.item(i).getNodeType() == Node.ELEMENT_NODE) {
          String timeString = getTextContent((Element) timeAttrs.item(i));
          timeString = checkTimeString(timeString);

          dateTime += timeString;
          break;
        }
      }
    }
    return dateTime;
  }

  /**
   * If the given time is not 7 characters in length (or is null) then
   * return a default value of T000000.
   * @param timeString the time text to check
   * @return the time text, or the default time
   */
  private static String checkTimeString(String timeString) {

    String result = timeString;
    // Only the length is checked: T093000 passes unchanged, while 093000, at six characters,
    // becomes the default.
    if (timeString == null || timeString.length() != 7) {
      result = kDefaultTime;
    }

    return result;
  }

  public static void appendDateTime(Document doc, Element valueElement,
    DynamicEvidenceDataAttributeDetails curAtt) {

    // A null or empty value writes nothing and leaves the element empty.
    if (curAtt.getValue() != null && curAtt.getValue().length() != 0) {
      DateTimeWrapper wrapper = new DateTimeWrapper(curAtt);
      Date dateValue = wrapper.getJavaDate();
      appendDateTime(doc, valueElement, dateValue);
    }
    return;
  }

  public static void appendDateTime(Document doc, Element valueElement,
    Date dateValue) {

    // Set the DateTime in the standard date-time format for the UI to use in
    // an
    // intermediate hidden field
    DateFormat dateviewFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    String dateViewString = dateviewFormat.format(dateValue);
    dateViewString = getUIFormattedDateTime(dateViewString);
    Text dateTimeViewText = doc.createTextNode(dateViewString);
    valueElement.appendChild(dateTimeViewText);

    // Set the date and time in the user's format for later display in the UI.
    DateFormat dateFormat = DateUtil.getDateFormat();
    // The format from DateUtil is made non-lenient and set to the user's time zone before the
    // visible date is produced.
    dateFormat.setLenient(false);
    dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
    String formattedDate = dateFormat.format(dateValue);
    String timeValue = DateTimeWrapper.getFormattedTime(dateValue);

    Element date = doc.createElement("date");
    Text dateText = doc.createTextNode(formattedDate);
    date.appendChild(dateText);
    valueElement.appendChild(date);
    Element time = doc.createElement("time");
    Text timeText = doc.createTextNode(timeValue);
    time.appendChild(timeText);
    valueElement.appendChild(time);

  }

  /**
   * Inserts a T after the first eight characters, turning a 14-digit yyyyMMddHHmmss string into
   * the 15-character form that getDateTime produces. Input shorter than eight characters throws
   * StringIndexOutOfBoundsException.
   */
  public static String getUIFormattedDateTime(String dateTime) {

    return dateTime.substring(0, 8) + "T"
      + dateTime.substring(8, dateTime.length());
  }

  public static String printDocumentToString(Document document)
    throws TransformerException {
    TransformerFactory tfactory = TransformerFactory.newInstance();
    Transformer xform = tfactory.newTransformer();
    Source src = new DOMSource(document);
    StringWriter writer = new StringWriter();
    Result result = new StreamResult(writer);

    // A new transformer is made on each call, and it writes the whole document, including its XML
    // declaration, as UTF-8.
    xform.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    xform.transform(src, result);

    return writer.toString();
  }

  public static Element parseXMLString(String dataXML) {
    Document doc;
    try {
      doc =
        XMLParserCache.getDocumentBuilder().parse(
          new InputSource(new StringReader(dataXML)));
    } catch (SAXException e) {
      // SAX and I/O failures become an unchecked AppRuntimeException, and callers that need the
      // Document reach it through getOwnerDocument on the returned root.
      throw new AppRuntimeException(e);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
    return doc.getDocumentElement();
  }

}
