/*
 * Converts case participant data to and from DOM XML, with field values written through the data
 * wrapper's setAttribute. The instance getCaseParticipantsXML builds a standalone document of
 * relatedCP elements and returns it as a string. The static overloads append a caseParticipants
 * element under a caller's root, filled from the related participant map of the data details or
 * from read details paired with evidence attribute values. getParticipantData reads back the form
 * setParticipantValue writes: each child element is one participant, keyed by its element name.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.core.sl.infrastructure.impl.ValidationManagerFactory;
import norvora.core.sl.struct.ReadCaseParticipantDetails;
import norvora.dynamicevidence.facade.impl.DynamicEvidenceDataWrapper;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.impl.CpDetailsAdaptor;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;
import norvora.dynamicevidence.util.impl.DynamicEvidenceConst;
import norvora.util.exception.AppException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataWrapperCaseParticipants {



  /**
   * Returns the serialised document with one relatedCP element per role, carrying cpRole and
   * participantName attributes. It returns null when creating or printing the document throws; the
   * stack trace is printed and not rethrown. An empty participant map yields an empty
   * caseParticipants root.
   */
  public String getCaseParticipantsXML(final ReadEvidenceDetails data) {
    final Set<Map.Entry<String, ReadCaseParticipantDetails>> participantEntries = data.caseParticipantDetails
      .entrySet();
    final Iterator<Map.Entry<String, ReadCaseParticipantDetails>> pIter = participantEntries
      .iterator();

    Document doc;
    try {
      doc = DataWrapperXMLUtils.getNewDocument();

      final Element cpElement = doc.createElement("caseParticipants");

      while (pIter.hasNext()) {

        final Map.Entry<String, ReadCaseParticipantDetails> curParticipant;
        curParticipant = pIter.next();
        final String role = curParticipant.getKey();
        final ReadCaseParticipantDetails readCpDtls = curParticipant.getValue();

        final Element valueElement = doc.createElement("relatedCP");

        valueElement.setAttribute("cpRole", role);
        valueElement.setAttribute("participantName",
          readCpDtls.caseParticipantName);

        cpElement.appendChild(valueElement);

      }

      doc.appendChild(cpElement);

      return DataWrapperXMLUtils.printDocumentToString(doc);

    } catch (final ParserConfigurationException e) {
      e.printStackTrace();
    } catch (final TransformerException e) {
      e.printStackTrace();
    }

    return null;
  }



  /**
   * Each key of the related participant map becomes an element name, so keys must be valid XML
   * names. The caseParticipants element is appended to root only after it is filled.
   */
  public static Element getCaseParticipantsXML(final Document document,
    final Element root, final GenericSLDataDetails data,
    final DynamicEvidenceDataWrapper dataWrapper) {

    final Element cpElement = document.createElement("caseParticipants");

    final Set<String> participantsSet = data.getRelCpDtls().getRelCpMap()
      .keySet();

    final Iterator<String> participants = participantsSet.iterator();

    String currentParticipantKey;
    while (participants.hasNext()) {
      currentParticipantKey = participants.next();

      final CpDetailsAdaptor curCP = new CpDetailsAdaptor(
        data.getRelCpDtls().getRelCpMap().get(currentParticipantKey));

      setParticipantValue(document, cpElement, curCP, currentParticipantKey,
        dataWrapper);
    }

    root.appendChild(cpElement);

    return cpElement;
  }

  /**
   * Writes one element named by id with eight fields. Role IDs go out as decimal text via
   * Long.toString, so getParticipant can parse them back with Long.parseLong.
   */
  public static void setParticipantValue(final Document document,
    final Element cpElement, final CpDetailsAdaptor curCP, final String id,
    final DynamicEvidenceDataWrapper dataWrapper) {

    final Element valueElement = document.createElement(id);

    dataWrapper.setAttribute(document, valueElement, RelatedCPWidget.kAddress,
      curCP.getAddress());

    dataWrapper.setAttribute(document, valueElement, "caseParticipantRoleID",
      Long.toString(curCP.getCaseParticipantRoleID()));

    dataWrapper.setAttribute(document, valueElement, "participantName",
      curCP.getParticipantName());

    dataWrapper.setAttribute(document, valueElement, "participantRoleID",
      Long.toString(curCP.getParticipantRoleID()));

    dataWrapper.setAttribute(document, valueElement, "phoneAreaCode",
      curCP.getPhoneAreaCode());

    dataWrapper.setAttribute(document, valueElement, "phoneNumber",
      curCP.getPhoneNumber());

    dataWrapper.setAttribute(document, valueElement, "participantSecondName",
      curCP.getParticipantSecondName());

    dataWrapper.setAttribute(document, valueElement, "ssn", curCP.getSsn());

    cpElement.appendChild(valueElement);

  }


  /**
   * Non-element children such as whitespace text are skipped. Each element child is handed to
   * getParticipant and added to data under its own element name.
   */
  public static void getParticipantData(final GenericSLDataDetails data,
    final Element dataItem) throws AppException {

    final NodeList list = dataItem.getChildNodes();

    for (int i = 0; i < list.getLength(); i++) {
      if (list.item(i).getNodeType() == Node.ELEMENT_NODE) {
        final Element participant = (Element) list.item(i);
        getParticipant(data, participant);
      }
    }

  }

  /**
   * Builds a CpDetailsAdaptor from the first descendant of each field name. Role IDs, address and
   * name are set only when their text is non-empty, whereas second name and phone fields accept
   * empty text. Role ID text that is not a decimal long makes Long.parseLong throw
   * NumberFormatException.
   */
  private static void getParticipant(final GenericSLDataDetails data,
    final Element participant) throws AppException {

    CpDetailsAdaptor cpDtls = new CpDetailsAdaptor();

    String nodeValue = "";

    final Node participantRoleID = participant
      .getElementsByTagName("participantRoleID").item(0);

    if (participantRoleID != null
      && (nodeValue = participantRoleID.getTextContent()) != null
      && !"".equals(nodeValue)) {
      cpDtls.setParticipantRoleID(Long.parseLong(nodeValue));
    }

    try {

      // The case participant role ID is located by a compiled XPath pattern rather than by tag
      // name; a null result leaves the ID unset.
      final XPath xpath = XPathFactory.newInstance().newXPath();

      final XPathExpression expr = xpath.compile(
        DynamicEvidenceConst.selectPatternFirstNonEmptyCaseParticipantRoleIDText);

      final Node caseParticipantRoleID = (Node) expr.evaluate(participant,
        XPathConstants.NODE);
      if (caseParticipantRoleID != null
        && (nodeValue = caseParticipantRoleID.getTextContent()) != null
        && !"".equals(nodeValue)) {

        cpDtls.setCaseParticipantRoleID(Long.parseLong(nodeValue));
      }
    } catch (final XPathExpressionException e) {
      // A compile or evaluation failure is reported through the validation manager as missing
      // person details, wrapping the original exception.
      ValidationManagerFactory.getManager().throwNoLookup(
        new AppException(DYNAMICEVIDENCEGENERAL.ERR_PERSON_DETAILS_MISSING, e));
    }

    final Node address = participant
      .getElementsByTagName(RelatedCPWidget.kAddress).item(0);
    if (address != null && (nodeValue = address.getTextContent()) != null
      && !"".equals(nodeValue)) {
      cpDtls.setAddress(nodeValue);
    }

    final Node participantName = participant
      .getElementsByTagName("participantName").item(0);
    if (participantName != null
      && (nodeValue = participantName.getTextContent()) != null
      && !"".equals(nodeValue)) {
      cpDtls.setParticipantName(nodeValue);
    }

    final Node participantSecondName = participant
      .getElementsByTagName("participantSecondName").item(0);
    if (participantSecondName != null
      && (nodeValue = participantSecondName.getTextContent()) != null) {
      cpDtls.setParticipantSecondName(nodeValue);

    }

    final Node phoneAreaCode = participant
      .getElementsByTagName("phoneAreaCode").item(0);
    if (phoneAreaCode != null
      && (nodeValue = phoneAreaCode.getTextContent()) != null) {
      cpDtls.setPhoneAreaCode(nodeValue);

    }

    final Node phoneNumber = participant.getElementsByTagName("phoneNumber")
      .item(0);
    if (phoneNumber != null
      && (nodeValue = phoneNumber.getTextContent()) != null) {
      cpDtls.setPhoneNumber(nodeValue);
    }

    // The participant's element name is the key, matching the id that setParticipantValue uses as
    // the element name, so a write followed by a read keeps the keys. A repeated name calls
    // addRelCp again with that key.
    data.addRelCp(participant.getNodeName(), cpDtls);

  }



  /**
   * For each read participant, passes the key, the participant name and the value of the evidence
   * attribute with the same key to setCprIdAttribute. dataDetails must hold an attribute for every
   * key in readData, since getValue is called on the lookup result without a null check.
   */
  public static Element getCaseParticipantsXML(final Document document,
    final Element root, final HashMap<String, ReadCaseParticipantDetails> readData,
    final DynamicEvidenceDataDetails dataDetails,
    final DynamicEvidenceDataWrapperIntf dataWrapper) {

    final Element cpElement = document.createElement("caseParticipants");

    final Set<String> participantsSet = readData.keySet();

    final Iterator<String> participants = participantsSet.iterator();

    String currentParticipantKey;
    while (participants.hasNext()) {
      currentParticipantKey = participants.next();

      final ReadCaseParticipantDetails dtls = readData
        .get(currentParticipantKey);

      dataWrapper.setCprIdAttribute(document, cpElement,
        currentParticipantKey, dtls.caseParticipantName,
        dataDetails.getAttribute(currentParticipantKey).getValue());

    }

    root.appendChild(cpElement);

    return cpElement;
  }
}
