package norvora.dynamicevidence.reporting.serializer.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndChangePeriod;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceType;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.struct.CaseHeaderDtls;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.ees.dynamicevidence.impl.EESEvidenceMaintanence;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of the {@link DynamicEvidenceReportSerializer} interface.
 * 
 */
@Singleton
public class DynamicEvidenceReportSerializerImpl
  implements DynamicEvidenceReportSerializer {

  /** The eesEvidenceMaintanence - instance of eesEvidenceMaintenance class. */
  @Inject
  private EESEvidenceMaintanence eesEvidenceMaintanence;

  /** The evidenceTypeDefDAO - instance of EvidenceTypeDefDAO class. */
  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  /** The report Element - instance of root "report" Element.  */
  Element reportElement = null;

  /** The DEReportIncludeCriteria - instance of DEReportIncludeCriteria class used to set the criteria */
  DEReportIncludeCriteria includeCriteria;

  /**
   * Set by initializeReport and written into the header's "case-type" attribute.
   */
  String caseType;

  /**
   * The default constructor.
   */
  public DynamicEvidenceReportSerializerImpl() {
    // Self-injection is needed because the factory creates instances with new.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Implementation of {@link DynamicEvidenceReportSerializer
   * #initializeReport(Document, DEReportIncludeCriteria, String)}
   * 
   */
  @Override
  public Element initializeReport(Document ownerDocument,
    DEReportIncludeCriteria includeCriteria, String caseType)
    throws AppException, InformationalException {

    // Criteria and case type must be stored before serializeReportingDoc runs, because the header
    // reads both.
    this.includeCriteria = includeCriteria;

    this.caseType = caseType;

    return serializeReportingDoc(ownerDocument);
  }

  /**
   * Implementation of {{@link DynamicEvidenceReportSerializer#appendCaseEvidenceToReport(CaseHeaderDtls)}}
   * This method can be used to generate reports for set of cases
   * 
   */
  @Override
  public Element appendCaseEvidenceToReport(final CaseHeaderDtls caseDetails) throws AppException, InformationalException {

    // initializeReport must have been called first, since reportElement is only set there.
    Document docOwner = reportElement.getOwnerDocument();
    Element caseInstanceReport =
      docOwner.createElement("case-instance-report");
    // The case element is attached before its content is built. It stays in the report even if
    // building its content fails.
    reportElement.appendChild(caseInstanceReport);
    Element caseInstanceReportHeader = docOwner
      .createElement("case-instance-report-header");
    Element caseInstanceReportBody = docOwner
      .createElement("case-instance-report-body");

    // Any failure for this case is only printed. The case then stays in the report without header
    // and body, and no exception reaches the caller.
    try {
      caseInstanceReportHeader.appendChild(
        serializeCaseReportHeader(caseInstanceReportHeader, caseDetails));
      caseInstanceReportBody.appendChild(
        serializeCaseReportBody(caseInstanceReportBody, caseDetails));
      caseInstanceReport.appendChild(caseInstanceReportHeader);
      caseInstanceReport.appendChild(caseInstanceReportBody);
    } catch (Exception e) {

      e.printStackTrace();
    }

    return caseInstanceReport;
  }

  /**
   * This method creates the report skeleton and keeps its "report" element
   * for the cases appended later.
   * 
   * @param ownerDocument
   * @return Element
   * @throws AppException
   * @throws InformationalException
   */
  private Element serializeReportingDoc(final Document ownerDocument)
    throws AppException, InformationalException {

    Element reportingDoc = ownerDocument.createElement("evidence-reporting");
    reportingDoc.setAttribute("xmlns",
      "http://www.ibm.com/2014/norvora/external-evidence-reporting/evidence");
    reportingDoc.appendChild(serializeReportingHeader(reportingDoc));

    Element reportingBody = serializeReportingBody(reportingDoc);

    reportingDoc.appendChild(reportingBody);
    // appendChild moves a node that already has a parent. After the second call, "report" sits
    // only under evidence-reporting-body.
    reportElement = ownerDocument.createElement("report");
    reportingDoc.appendChild(reportElement);
    reportingBody.appendChild(reportElement);

    return reportingDoc;
  }

  /**
   * This method creates a "evidence-reporting-header" element for the reportingDoc element
   * 
   * @param reportingDoc
   * @return Element
   */
  private Element serializeReportingHeader(final Element reportingDoc) {

    Element reportingHeader = reportingDoc.getOwnerDocument()
      .createElement("evidence-reporting-header");
    reportingHeader.setAttribute("case-type", caseType);
    // includeCriteria must be non-null with both dates set. Zero dates are written here as they
    // are, even though the body then ignores the period.
    reportingHeader.setAttribute("start-date",
      includeCriteria.getStartDate().toString());
    reportingHeader.setAttribute("end-date",
      includeCriteria.getEndDate().toString());

    return reportingHeader;
  }

  /**
   * This method creates "evidence-reporting-body" element for the reportingDoc element
   * 
   * @param reportingDoc
   * @return Element
   */
  private Element serializeReportingBody(final Element reportingDoc) {
    
    Element reportingBody = reportingDoc.getOwnerDocument()
      .createElement("evidence-reporting-body");

    return reportingBody;
  }

  /**
   * This method creates "case-instance-details" element for
   * the "case-instance-report-header" element
   * 
   * @param caseInstanceReportHeader
   * @param caseDetails
   * @return Element
   */
  private Element serializeCaseReportHeader(
    final Element caseInstanceReportHeader, final CaseHeaderDtls caseDetails) {

    Document doc = caseInstanceReportHeader.getOwnerDocument();

    Element caseInstanceHeaderDetails = caseInstanceReportHeader
      .getOwnerDocument().createElement("case-instance-details");
    Attr caseId = doc.createAttribute("case-id");
    caseId.setNodeValue(Long.toString(caseDetails.caseID));
    caseInstanceHeaderDetails.setAttributeNode(caseId);

    return caseInstanceHeaderDetails;
  }

  /**
   * This method creates "evidences" element for the "case-instance-report-body" element
   * 
   * @param caseInstanceReportBody
   * @param caseDetails
   * @return Element
   */
  private Element serializeCaseReportBody(
    final Element caseInstanceReportBody, final CaseHeaderDtls caseDetails)
    throws AppException, InformationalException {

    Document doc = caseInstanceReportBody.getOwnerDocument();

    Element caseInstanceReportDetails = caseInstanceReportBody
      .getOwnerDocument().createElement("evidences");

    // Fetch corresponding evidenceDescriptor records for given case id
    EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();
    evidenceCaseKey.caseIDKey.caseID = caseDetails.caseID;
    EvidenceDescriptor evidenceDescriptor =
      EvidenceDescriptorFactory.newInstance();

    CaseIDKey caseKey = new CaseIDKey();
    caseKey.caseID = caseDetails.caseID;

    // Fetch evidences changed within the reporting period
    CaseIDAndChangePeriod caseIDAndChangePeriod = new CaseIDAndChangePeriod();

    caseIDAndChangePeriod.caseID = caseDetails.caseID;
    caseIDAndChangePeriod.startDateTime =
      includeCriteria.getStartDate().getDateTime();
    // Moves the end to 23:59:59 of the end date, so changes made during the last day of the period
    // are included.
    DateTime endDateTime = includeCriteria.getEndDate().getDateTime();
    endDateTime = endDateTime.addTime(23, 59, 59);
    caseIDAndChangePeriod.endDateTime = endDateTime;

    // This dated search always runs, even when the zero-date branch below replaces its result.
    EvidenceDescriptorIDRelatedIDAndEvidenceTypeList evidenceList =
      evidenceDescriptor.searchByCaseIDandChangeDate(caseIDAndChangePeriod);

    // if start date and end date is not provided include all the evidences
    if (includeCriteria.getStartDate().isZero()
      || includeCriteria.getEndDate().isZero()) {
      // Fetch All the evidences
      evidenceList = new EvidenceDescriptorIDRelatedIDAndEvidenceTypeList();
      EvidenceDescriptorDtlsList evidenceDescriptorDtlsList =
        evidenceDescriptor.searchByCaseID(caseKey);

      for (EvidenceDescriptorDtls descriptorDtls : evidenceDescriptorDtlsList.dtls) {
        EvidenceDescriptorIDRelatedIDAndEvidenceType evidence =
          new EvidenceDescriptorIDRelatedIDAndEvidenceType();
        // Converts each descriptor into the record type the dated search returns, so the loop
        // below handles both sources the same way.
        evidence.assign((Struct) descriptorDtls);
        evidenceList.dtls.addRef(evidence);
      }
    }

    // Return, no evidences
    if (evidenceList.dtls.size() == 0)
      return caseInstanceReportDetails;

    // Only evidence whose type is a dynamic evidence type produces an "evidence" element.
    for (EvidenceDescriptorIDRelatedIDAndEvidenceType evidence : evidenceList.dtls) {

      EvidenceDescriptorKey evKey = new EvidenceDescriptorKey();
      evKey.evidenceDescriptorID = evidence.evidenceDescriptorID;

      if (evidenceTypeDefDAO
        .isDynamicEvidenceTypeCode(evidence.evidenceType)) {

        Element evidenceDetails = caseInstanceReportDetails
          .getOwnerDocument().createElement("evidence");
        Attr evidenceID = doc.createAttribute("evidence-id");
        // The evidence-id is the related evidence ID, not the descriptor ID. The same value is
        // used to read the evidence data.
        evidenceID.setNodeValue(Long.toString(evidence.relatedID));
        evidenceDetails.setAttributeNode(evidenceID);
        caseInstanceReportDetails.appendChild(evidenceDetails);
        evidenceCaseKey.evidenceKey.evidenceID = evidence.relatedID;
        evidenceCaseKey.evidenceKey.evType = evidence.evidenceType;
        // Passing doc makes the returned data node belong to the report's document, so it can be
        // appended.
        evidenceDetails.appendChild(eesEvidenceMaintanence
          .readEvidence(evidenceCaseKey, doc).getEvidenceData());
        caseInstanceReportDetails.appendChild(evidenceDetails);
      }
    }
    return caseInstanceReportDetails;
  }

}
