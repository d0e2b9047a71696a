/*
 * Converts the related employment of an evidence record between DOM XML and
 * RelatedEmploymentDetails. getEmploymentXML writes participant and employer names and concern
 * role IDs under an element named by the details' node name. getEmploymentData reads an employer
 * ID back and records the element name, so the same name can be written out again.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedEmploymentDetails;
import norvora.util.exception.AppException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataWrapperEmployment {

  public static Element getEmploymentXML(final Document document,
    final Element root, final RelatedEmploymentDetails data,
    final DynamicEvidenceDataWrapperIntf dataWrapper) {

    final Element empRootElement = document.createElement("employments");
    // With null data the employments element is neither filled nor appended to root, but it is
    // still returned.
    if (data != null) {
      root.appendChild(empRootElement);

      final Element empElement = document.createElement(data.getNodeName());

      dataWrapper.setAttribute(document, empElement, "participantName",
        data.getParticipantName());

      dataWrapper.setAttribute(document, empElement, "employerName",
        data.getEmployerName());

      dataWrapper.setAttribute(document, empElement,
        "participantConcernRoleID",
        Long.toString(data.getParticipantConcernRoleID()));

      dataWrapper.setAttribute(document, empElement, "employerConcernroleID",
        Long.toString(data.getEmployerConcernroleID()));

      empRootElement.appendChild(empElement);
    }

    return empRootElement;

  }


  public static void getEmploymentData(final GenericSLDataDetails data,
    final Element dataItem) throws AppException {

    final NodeList list = dataItem.getChildNodes();

    for (int i = 0; i < list.getLength(); i++) {
      if (list.item(i).getNodeType() == Node.ELEMENT_NODE) {

        final Element employmentID = (Element) list.item(i);

        String nodeValue = "";

        if (employmentID != null
          && (nodeValue = employmentID.getTextContent()) != null) {

          // A fresh details object is set for each element child, so with several children only
          // the last one remains on data.
          final RelatedEmploymentDetails employmentDetails = new RelatedEmploymentDetails();

          Long empID = 0L;

          // Empty text gives employer ID 0; non-numeric text makes Long.parseLong throw
          // NumberFormatException.
          if (!nodeValue.equals("")) {
            empID = Long.parseLong(nodeValue);
          }
          employmentDetails.setEmployerID(empID);

          employmentDetails.setNodeName(employmentID.getNodeName());
          data.setEmploymentDetails(employmentDetails);
        }

      }
    }

  }
}
