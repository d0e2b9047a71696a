/*
 * Converts Dynamic Evidence data to XML for the web service response, and builds it back from XML.
 * setEvidenceObjectElements turns each evidence attribute into a dataItem element that carries its
 * name, a type name and its value, then passes the finished element to the ResponseManager.
 * retrieveEvidenceObject goes the other way: it creates empty details for the evidence type at the
 * effective date, and DynamicEvidenceUtil fills them from the given element.
 */
package norvora.dynamicevidence.ws.impl;

import norvora.core.sl.struct.SharedEvidenceDescriptorDetails;
import norvora.core.ws.convert.sem.impl.WSEvidenceInterface;
import norvora.core.ws.convert.utils.impl.ResponseManager;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.evidence.impl.DynamicEvidenceUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of the WSEvidenceInterface for the WSEvidenceProducer
 * when using Dynamic Evidence - will SerializeXML the evidence data
 *
 */
public class WSDynamicEvidenceInterfaceImpl implements WSEvidenceInterface {

  @Override
  public final void setEvidenceObjectElements(Object evidenceReadDetails,
    ResponseManager rManager, String evidenceType)
    throws IllegalAccessException, AppException, InformationalException {

    Document responseDocument = rManager.getResponseDocument();
    // Container for the output; one dataItem child is appended to it for each attribute.
    Element dataObjectsElement = responseDocument.createElement("dataObjects"); //$NON-NLS-1$

    // The cast throws ClassCastException if the caller passes any other details type.
    DynamicEvidenceDataDetails dataDetails = (DynamicEvidenceDataDetails) evidenceReadDetails;
    for (int i = 0; i < dataDetails.getAttributes().size(); i++) {
      DynamicEvidenceDataAttributeDetails attr =
        (DynamicEvidenceDataAttributeDetails) dataDetails.getAttributes().get(i);

      // The data type comes from the attribute's domain type metadata, and only this value decides
      // the type attribute written below.
      DE_DATATYPEEntry typeClass = attr.getMetadata().getDomainType().getDataType();

      Element dataItemElement = responseDocument.createElement("dataItem"); //$NON-NLS-1$
      Attr nameAttribute = responseDocument.createAttribute("name"); //$NON-NLS-1$
      nameAttribute.setValue(attr.getName());
      dataItemElement.setAttributeNode(nameAttribute);

      Attr typeAttribute = responseDocument.createAttribute("type"); //$NON-NLS-1$

      // Maps each data type to a type name, e.g. DE_TIME gives "dateTime" and DE_RELATEDCP gives
      // "long"; a data type matching no branch gets no value set here.
      if (typeClass.equals(DE_DATATYPEEntry.DE_STRING)) {

        typeAttribute.setValue("string"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_BOOL)) {

        typeAttribute.setValue("boolean"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_INTEGER)) {

        typeAttribute.setValue("int"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_REAL)) {

        typeAttribute.setValue("double"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_MONEY)) {

        typeAttribute.setValue("money"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_DATE)) {

        typeAttribute.setValue("date"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_TIME)) {

        typeAttribute.setValue("dateTime"); //$NON-NLS-1$

      } else if (typeClass.equals(DE_DATATYPEEntry.DE_RELATEDCP)) {

        typeAttribute.setValue("long"); //$NON-NLS-1$
      }

      // The attribute value is written verbatim as the element's text content.
      dataItemElement.setTextContent(attr.getValue());
      dataItemElement.setAttributeNode(typeAttribute);
      dataObjectsElement.appendChild(dataItemElement);
    }

    // Called once after the loop, so evidence with zero attributes yields an empty dataObjects
    // element.
    rManager.setResponseDocumentElement(dataObjectsElement);
  }

  @Override
  public final Object retrieveEvidenceObject(String evidenceType,
    Element dataObjectsElement, Date effectiveDate) throws Exception {

    DynamicEvidenceDataDetails dataDetails = null;

    // The details are created empty for the given type and effective date, and then filled in
    // place by the next call before being returned.
    dataDetails = DynamicEvidenceDataDetailsFactory.newInstance(evidenceType,
      effectiveDate);

    new DynamicEvidenceUtil().retrieveEvidenceObject(dataDetails, dataObjectsElement);

    return dataDetails;
  }

  @Override
  public Object retrieveExternalEvidenceObject(final String evidenceType,
    final SharedEvidenceDescriptorDetails sharedEvidenceDescriptorDetails,
    final Date effectiveDate) throws Exception {

    return null;
  }
}
