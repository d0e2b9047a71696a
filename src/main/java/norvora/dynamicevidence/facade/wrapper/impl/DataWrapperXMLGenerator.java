/*
 * Serialises one evidence record into data wrapper XML. A root element named dynamicEvidenceData
 * gets one child per attribute, each tagged with its UI domain name, and related case participant
 * attributes are skipped. The case participant, parent, address, comment and employment helpers
 * then add their parts, and the document is printed to a string. Parser and transformer
 * configuration errors are rethrown as AppRuntimeException.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.ui.domaindefs.impl.UIAttributeUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Generates XML data for the data wrapper.
 *
 */
public class DataWrapperXMLGenerator {

  public static String getDataXML(ReadEvidenceDetails data,
    DynamicEvidenceDataWrapperIntf wrapper)
    throws AppException, InformationalException {
    try {
      Document document = DataWrapperXMLUtils.getNewDocument();

      Element dataElement =
        document.createElement("dynamicEvidenceData");
      List<DynamicEvidenceDataAttributeDetails> attributes =
        data.dtls.getAttributes();

      // The metadata version comes straight from the record's details and is used only to look up
      // each attribute's domain name.
      EvidenceTypeVersionDef etv =
        new MetadataUtil().getMetadataVersion(data);

      for (int i = 0; i < attributes.size(); i++) {
        DynamicEvidenceDataAttributeDetails curAtt = attributes.get(i);

        setDataValue(document, dataElement, curAtt, etv);
      }

      // Attribute children are built before the root is attached and before the helpers run, so
      // they come first in the output.
      document.appendChild(dataElement);
      DataWrapperCaseParticipants.getCaseParticipantsXML(document, dataElement,
        data.caseParticipantDetails, data.dtls, wrapper);

      DataWrapperParent.getParentsXML(document, data.parentLinks, wrapper);
      DataWrapperAddress.getAddressXML(document, dataElement,
        data.getAddressDetails());

      DataWrapperComments.getCommentsXML(document, dataElement, data.dtls,
        wrapper);

      DataWrapperEmployment.getEmploymentXML(document, dataElement,
        data.relatedEmploymentDetails, wrapper);

      return DataWrapperXMLUtils.printDocumentToString(document);
    } catch (ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    } catch (TransformerException e) {
      throw new AppRuntimeException(e);
    }

  }

  private static void setDataValue(Document document, Element dataElement,
    DynamicEvidenceDataAttributeDetails curAtt, EvidenceTypeVersionDef etv) {

    DomainType domainType = curAtt.getMetadata().getDomainType();
    // Related case participant attributes produce no element here at all.
    if (!(ignore(domainType.getDataType()))) {
      String attName = curAtt.getName();
      String value = curAtt.getValue();
      String domainName = UIAttributeUtil.getDomain(etv, curAtt.getName());

      Element valueElement = document.createElement(attName);
      valueElement.setAttribute("domain", domainName);
      if (domainType.getDataType().equals(DE_DATATYPEEntry.DE_TIME)) {
        // The time path ignores the value read above, because appendDateTime reads the attribute
        // itself and adds nothing when the value is empty.
        DataWrapperXMLUtils.appendDateTime(document, valueElement, curAtt);
      } else {
        // A null value leaves an empty element, which the parser later reads back as an empty
        // string.
        if (value != null) {
          Text valueText = document.createTextNode(value);
          valueElement.appendChild(valueText);
        }
      }
      dataElement.appendChild(valueElement);
    }
  }

  private static boolean ignore(DE_DATATYPEEntry type) {
    return type.equals(DE_DATATYPEEntry.DE_RELATEDCP);

  }

}
