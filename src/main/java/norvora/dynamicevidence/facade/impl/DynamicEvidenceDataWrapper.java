package norvora.dynamicevidence.facade.impl;

import norvora.core.fact.EmploymentFactory;
import norvora.core.fact.MaintainConcernRoleDetailsFactory;
import norvora.core.intf.MaintainConcernRoleDetails;
import norvora.core.struct.EmploymentDtls;
import norvora.core.struct.EmploymentKey;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceDataWizardResult;
import norvora.dynamicevidence.facade.wrapper.impl.DataWrapperParser;
import norvora.dynamicevidence.facade.wrapper.impl.DataWrapperXMLGenerator;
import norvora.dynamicevidence.facade.wrapper.impl.DataWrapperXMLUtils;
import norvora.dynamicevidence.facade.wrapper.impl.DynamicEvidenceDataWrapperIntf;
import norvora.dynamicevidence.facade.wrapper.impl.MetadataUtil;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The data wrapper of the dynamic evidence facade: it turns the data XML that
 * the evidence pages send into the service layer's evidence data, and the
 * service layer's evidence data into data XML for the pages.
 * <p>
 * The data XML has a root element {@code dynamicEvidenceData} with an element
 * for each attribute holding its value, and the groups {@code parents},
 * {@code caseParticipants}, {@code employments}, {@code addresses} and
 * {@code comments}.
 */
public class DynamicEvidenceDataWrapper
  implements DynamicEvidenceDataWrapperIntf {

  /**
   * The group of the data XML holding the parent records.
   */
  private static final String kParents = "parents";

  /**
   * The element of a parent record holding its succession ID.
   */
  private static final String kSuccessionId = "successionId";

  /**
   * The group of the data XML holding the related employments.
   */
  private static final String kEmployments = "employments";

  /**
   * The groups of the data XML that are not attributes themselves.
   */
  private static final List<String> kGroups = List.of(kParents,
    "caseParticipants", kEmployments, "addresses", "comments");

  /**
   * The date at which the evidence type version of the data applies, or null
   * if the wrapper is used only to write data XML.
   */
  private final Date effectiveDate;

  /**
   * Creates a wrapper for writing the data XML of stored evidence.
   */
  public DynamicEvidenceDataWrapper() {
    this.effectiveDate = null;
  }

  /**
   * Creates a wrapper for reading data XML into evidence of the evidence type
   * version that applies at a date.
   *
   * @param effectiveDate The date.
   */
  public DynamicEvidenceDataWrapper(final Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  /**
   * Reads the data XML of the facade's evidence data into the service layer's
   * evidence data: the attribute values, parents, case participants,
   * employments and addresses. The attribute values are those of the evidence
   * type version that applies at the wrapper's date (today if it has none);
   * where stored evidence is given, its values are the starting point and the
   * data XML changes them, and without a date its version is kept.
   *
   * @param dataStruct The facade's evidence data.
   * @param readDtls The stored evidence data, or null for new evidence.
   *
   * @return The service layer's evidence data.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public GenericSLDataDetails setDataAndParticipants(
    final DynamicEvidenceData dataStruct,
    final DynamicEvidenceDataDetails readDtls)
    throws AppException, InformationalException {

    final GenericSLDataDetails data = new GenericSLDataDetails();

    data.setDescriptor(dataStruct.descriptor);

    if (readDtls != null) {
      final EvidenceTypeVersionDef etv = effectiveDate == null
        ? readDtls.getEvidenceTypeVersionDefinition()
        : new MetadataUtil().getMetadataVersion(data, effectiveDate);

      if (etv != null
        && !readDtls.getEvidenceTypeVersionDefinition().equals(etv)) {
        final DynamicEvidenceDataDetails dataDtls =
          DynamicEvidenceDataDetailsFactory.newInstance(etv);

        copyAttributeValues(readDtls, dataDtls);
        dataDtls.setID(readDtls.getID());
        dataDtls.setVersionNo(readDtls.getVersionNo());
        data.setData(dataDtls);
      } else {
        data.setData(readDtls);
      }
    } else {
      data.setData(DynamicEvidenceDataDetailsFactory.newInstance(
        new MetadataUtil().getMetadataVersion(data, getEffectiveDate())));
    }

    DataWrapperParser.parseData(dataStruct.data, data);
    return data;
  }

  /**
   * Writes stored evidence out as data XML.
   *
   * @param data The stored evidence.
   *
   * @return The data XML.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public String getDataXML(final ReadEvidenceDetails data)
    throws AppException, InformationalException {

    return DataWrapperXMLGenerator.getDataXML(data, this);
  }

  /**
   * Adds an element holding a value to an element of the data XML.
   *
   * @param document The data XML document.
   * @param element The element to add to.
   * @param name The name of the new element.
   * @param value The value, or null for an empty element.
   */
  @Override
  public void setAttribute(final Document document, final Element element,
    final String name, final String value) {

    final Element valueElement = document.createElement(name);

    if (value != null) {
      valueElement.appendChild(document.createTextNode(value));
    }
    element.appendChild(valueElement);
  }

  /**
   * Adds the element of a related case participant to the case participants
   * of the data XML: its {@code name} element holds the text shown for the
   * case participant and its {@code caseParticipantRoleID} element the ID of
   * the case participant role.
   *
   * @param document The data XML document.
   * @param element The case participants element.
   * @param name The name of the related case participant attribute.
   * @param cprId The text shown for the case participant.
   * @param caseCprId The ID of the case participant role.
   */
  @Override
  public void setCprIdAttribute(final Document document,
    final Element element, final String name, final String cprId,
    final String caseCprId) {

    final Element participantElement = document.createElement(name);

    setAttribute(document, participantElement, "name", cprId);
    setAttribute(document, participantElement, "caseParticipantRoleID",
      caseCprId);
    element.appendChild(participantElement);
  }

  /**
   * Merges two data XML documents into one: an item held by only one
   * document is taken from it; for an item held by both, the value of one of
   * them is taken (an empty value never replaces a value).
   *
   * @param data The first data XML.
   * @param otherData The second data XML.
   * @param opName The name of the operation the data is merged for, given in
   * the error of data XML that cannot be read.
   * @param keepDataValues Whether the values of the first data XML are kept
   * for items both hold; otherwise the second's are taken.
   *
   * @return The merged data XML.
   */
  public static String merge(final String data, final String otherData,
    final String opName, final Boolean keepDataValues) {

    return merge(data, otherData, null, opName,
      keepDataValues != null && keepDataValues.booleanValue());
  }

  /**
   * Merges two data XML documents of an evidence type version into one: an
   * item held by only one document is taken from it; for an item held by
   * both, the value of the second is taken (an empty value never replaces a
   * value). Attributes the evidence type version does not define are left
   * out.
   *
   * @param data The first data XML.
   * @param otherData The second data XML.
   * @param evidenceTypeVersion The evidence type version.
   * @param opName The name of the operation the data is merged for, given in
   * the error of data XML that cannot be read.
   *
   * @return The merged data XML.
   */
  public static String merge(final String data, final String otherData,
    final EvidenceTypeVersionDef evidenceTypeVersion, final String opName) {

    return merge(data, otherData,
      DynamicEvidenceDataDetailsFactory.newInstance(evidenceTypeVersion),
      opName, false);
  }

  /**
   * Gets the succession ID of the parent record of an evidence type that data
   * XML holds.
   *
   * @param xmlData The data XML.
   * @param parentType The evidence type code of the parent.
   *
   * @return The succession ID, or an empty string if the data XML holds no
   * parent of that type.
   */
  public static String getParentSuccessionIdFromXml(final String xmlData,
    final String parentType) {

    if (xmlData == null || xmlData.trim().length() == 0) {
      return "";
    }
    final Element root = parse(xmlData, "getParentSuccessionIdFromXml");
    final Element parents = getChildElement(root, kParents);

    if (parents == null) {
      return "";
    }
    final Element parent = getChildElement(parents, parentType);

    if (parent == null) {
      return "";
    }
    final Element successionId = getChildElement(parent, kSuccessionId);

    return successionId == null ? "" : successionId.getTextContent().trim();
  }

  /**
   * Completes the related employments of the data XML of a wizard result for
   * display: the element of each related employment attribute that holds an
   * employment ID is given the names and concern role IDs of the employment's
   * participant and employer instead.
   *
   * @param result The wizard result, whose data XML is updated.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  public static void getRelEmpWizardResultXMLDetails(
    final DynamicEvidenceDataWizardResult result)
    throws AppException, InformationalException {

    final String xmlData = result.result.data;

    if (xmlData == null || xmlData.trim().length() == 0) {
      return;
    }
    final Element root =
      parse(xmlData, "getRelEmpWizardResultXMLDetails");
    final Element employments = getChildElement(root, kEmployments);

    if (employments == null) {
      return;
    }
    final Document document = root.getOwnerDocument();
    final DynamicEvidenceDataWrapper wrapper = new DynamicEvidenceDataWrapper();

    for (final Element employment : getChildElements(employments)) {
      final String employmentID = employment.getTextContent().trim();

      if (!getChildElements(employment).isEmpty()
        || !employmentID.matches("[0-9]+") || Long.parseLong(employmentID) == 0) {
        continue;
      }
      final EmploymentKey employmentKey = new EmploymentKey();

      employmentKey.employmentID = Long.parseLong(employmentID);
      final EmploymentDtls employmentDtls =
        EmploymentFactory.newInstance().read(employmentKey);

      while (employment.getFirstChild() != null) {
        employment.removeChild(employment.getFirstChild());
      }
      wrapper.setAttribute(document, employment, "participantName",
        readConcernRoleName(employmentDtls.concernRoleID));
      wrapper.setAttribute(document, employment, "employerName",
        readConcernRoleName(employmentDtls.employerConcernRoleID));
      wrapper.setAttribute(document, employment, "participantConcernRoleID",
        Long.toString(employmentDtls.concernRoleID));
      wrapper.setAttribute(document, employment, "employerConcernroleID",
        Long.toString(employmentDtls.employerConcernRoleID));
    }
    result.result.data = print(document);
  }

  /**
   * Gets the date at which the evidence type version of the data applies.
   *
   * @return The wrapper's date, or today if it has none.
   */
  private Date getEffectiveDate() {
    return effectiveDate == null || effectiveDate.isZero()
      ? Date.getCurrentDate() : effectiveDate;
  }

  /**
   * Copies the attribute values of evidence into the attributes of the same
   * names of evidence of another evidence type version.
   *
   * @param from The evidence to copy from.
   * @param to The evidence to copy to.
   */
  private static void copyAttributeValues(final DynamicEvidenceDataDetails from,
    final DynamicEvidenceDataDetails to) {

    for (final DynamicEvidenceDataAttributeDetails attribute : from
      .getAttributes()) {
      final DynamicEvidenceDataAttributeDetails toAttribute =
        to.getAttribute(attribute.getName());

      if (toAttribute != null) {
        toAttribute.setValue(attribute.getValue());
      }
    }
  }

  /**
   * Merges two data XML documents.
   *
   * @param data The first data XML.
   * @param otherData The second data XML.
   * @param attributes Evidence of the version whose attributes are kept, or
   * null to keep all items.
   * @param opName The name of the operation.
   * @param keepDataValues Whether the first document's values are kept for
   * items both hold.
   *
   * @return The merged data XML.
   */
  private static String merge(final String data, final String otherData,
    final DynamicEvidenceDataDetails attributes, final String opName,
    final boolean keepDataValues) {

    final boolean noData = data == null || data.trim().length() == 0;
    final boolean noOtherData =
      otherData == null || otherData.trim().length() == 0;

    if (noData && noOtherData) {
      return "";
    }
    final Element root = parse(noData ? otherData : data, opName);

    if (!noData && !noOtherData) {
      mergeElement(root, parse(otherData, opName), keepDataValues);
    }
    if (attributes != null) {
      for (final Element item : getChildElements(root)) {
        if (!kGroups.contains(item.getNodeName())
          && attributes.getAttribute(item.getNodeName()) == null) {
          root.removeChild(item);
        }
      }
    }
    return print(root.getOwnerDocument());
  }

  /**
   * Merges the items of an element of another document into an element.
   *
   * @param element The element merged into.
   * @param other The element of the other document.
   * @param keepValues Whether the values of the element are kept for items
   * both hold.
   */
  private static void mergeElement(final Element element, final Element other,
    final boolean keepValues) {

    for (final Element otherItem : getChildElements(other)) {
      final Element item = getChildElement(element, otherItem.getNodeName());

      if (item == null) {
        element.appendChild(
          element.getOwnerDocument().importNode(otherItem, true));
      } else if (isGroup(item) && isGroup(otherItem)) {
        mergeElement(item, otherItem, keepValues);
      } else if (hasValue(otherItem) && (!keepValues || !hasValue(item))) {
        element.replaceChild(
          element.getOwnerDocument().importNode(otherItem, true), item);
      }
    }
  }

  /**
   * Tells whether an element is a group of items: it holds elements and no
   * text of its own.
   *
   * @param element The element.
   *
   * @return Whether it is a group.
   */
  private static boolean isGroup(final Element element) {

    final NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); i++) {
      final Node child = children.item(i);

      if (child.getNodeType() == Node.TEXT_NODE
        && child.getNodeValue().trim().length() > 0) {
        return false;
      }
    }
    return !getChildElements(element).isEmpty();
  }

  /**
   * Tells whether an element holds a value.
   *
   * @param element The element.
   *
   * @return Whether it holds text.
   */
  private static boolean hasValue(final Element element) {
    return element.getTextContent().trim().length() > 0;
  }

  /**
   * Gets the first child element of a name.
   *
   * @param element The parent element.
   * @param name The name.
   *
   * @return The child element, or null if there is none.
   */
  private static Element getChildElement(final Element element,
    final String name) {

    for (final Element child : getChildElements(element)) {
      if (child.getNodeName().equals(name)) {
        return child;
      }
    }
    return null;
  }

  /**
   * Gets the child elements of an element.
   *
   * @param element The element.
   *
   * @return The child elements, in document order.
   */
  private static List<Element> getChildElements(final Element element) {

    final List<Element> result = new ArrayList<>();
    final NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); i++) {
      if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
        result.add((Element) children.item(i));
      }
    }
    return result;
  }

  /**
   * Parses data XML.
   *
   * @param xmlData The data XML.
   * @param opName The name of the operation reading it.
   *
   * @return The root element.
   */
  private static Element parse(final String xmlData, final String opName) {

    try {
      return DataWrapperXMLUtils.parseXMLString(xmlData);
    } catch (final AppRuntimeException e) {
      throw new AppRuntimeException(new Exception("The data XML of "
        + opName + " cannot be read: " + e.getMessage(), e));
    }
  }

  /**
   * Writes a data XML document out as text.
   *
   * @param document The document.
   *
   * @return The data XML.
   */
  private static String print(final Document document) {

    try {
      return DataWrapperXMLUtils.printDocumentToString(document);
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads the name of a concern role.
   *
   * @param concernRoleID The ID of the concern role.
   *
   * @return The name.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  private static String readConcernRoleName(final long concernRoleID)
    throws AppException, InformationalException {

    final MaintainConcernRoleDetails maintainConcernRoleDetailsObj =
      MaintainConcernRoleDetailsFactory.newInstance();
    final ReadConcernRoleKey readConcernRoleKey = new ReadConcernRoleKey();

    readConcernRoleKey.concernRoleID = concernRoleID;
    return maintainConcernRoleDetailsObj.readConcernRole(readConcernRoleKey)
      .concernRoleName;
  }

}
