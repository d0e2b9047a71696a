/*
 * Builds a DOM element tree that reports dynamic evidence for a list of cases.
 * serializeCaseEvidenceData delegates to serializeReportingDoc, which creates an
 * evidence-reporting root holding an empty header and a body, then adds one report element per
 * case. Each report wraps a case-instance-report whose header carries the case ID and whose body
 * lists that case's active and modified evidence. Only dynamic evidence types are kept, and each
 * one's data is read through the injected evidence maintenance service. All elements are created
 * from the caller's document, and the root is returned unattached for the caller to place.
 */
package norvora.dynamicevidence.reporting.serializer.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtls;
import norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtlsList;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderDtlsList;
import norvora.core.struct.CaseKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.ees.dynamicevidence.impl.EESEvidenceMaintanence;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of DynamicEvidenceCaseReportSerializer interface.
 * 
 */
@Singleton
public class DynamicEvidenceCaseReportSerializerImpl
  implements DynamicEvidenceCaseReportSerializer {

  /** The eesEvidenceMaintanence. */
  @Inject
  private EESEvidenceMaintanence eesEvidenceMaintanence;

  /** The evidenceTypeDefDAO. */
  @Inject
  EvidenceTypeDefDAO evidenceTypeDefDAO;

  /**
   * Public constructor for DynamicEvidenceCaseReportSerializer.
   */
  public DynamicEvidenceCaseReportSerializerImpl() {
    // Fills the @Inject fields through the shared Guice injector, so an instance built with new
    // still has its evidence DAO and maintenance service before any serialization runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public Element serializeCaseEvidenceData(
    final Document ownerDocument, final CaseHeaderDtlsList caseDetailsList)
    throws AppException, InformationalException {

    return serializeReportingDoc(ownerDocument, caseDetailsList);
  }


  /**
   * This method serializes the dynamic evidences related to the given case list.
   * 
   * @param ownerDocument
   * @param caseDetailsList
   * @return Element
   * @throws AppException
   * @throws InformationalException
   */
  private Element serializeReportingDoc(final Document ownerDocument,
    final CaseHeaderDtlsList caseDetailsList)
    throws AppException, InformationalException {

    Element reportingDoc =
      ownerDocument.createElement("evidence-reporting");
    // The namespace is set as an ordinary attribute rather than through namespace-aware calls, so
    // the DOM elements built here carry no namespace URI; the xmlns value only shows up as an
    // attribute in the output.
    reportingDoc.setAttribute("xmlns",
      "http://www.ibm.com/2014/norvora/external-evidence-reporting/evidence");
    reportingDoc.appendChild(serializeReportingHeader(reportingDoc));

    Element reportingBody =
      serializeReportingBody(reportingDoc, caseDetailsList);

    reportingDoc.appendChild(reportingBody);

    // One report element is added per case, in list order; an empty case list leaves the body with
    // no children.
    for (CaseHeaderDtls caseDetails : caseDetailsList.dtls) {
      reportingBody
        .appendChild(serializeReportCaseDetails(reportingBody, caseDetails));
    }

    return reportingDoc;
  }

  /**
   * This method creates a "evidence-reporting-header" element for reportingDoc.
   * 
   * @param reportingDoc
   * @return Element
   */
  private Element serializeReportingHeader(final Element reportingDoc) {

    Document doc = reportingDoc.getOwnerDocument();
    Element reportingHeader =
      reportingDoc.getOwnerDocument().createElement("evidence-reporting-header");
    return reportingHeader;
  }

  /**
   * This method creates "evidence-reporting-body" element for reportingDoc.
   * 
   * @param reportingDoc
   * @return Element
   */
  private Element serializeReportingBody(final Element reportingDoc,
    final CaseHeaderDtlsList caseDetails) {

    Element reportingBody = reportingDoc.getOwnerDocument()
      .createElement("evidence-reporting-body");

    return reportingBody;
  }

  /**
   * This method creates the report element for one case, to be appended to
   * the "evidence-reporting-body" element.
   * 
   * @param reportingDoc
   * @param caseDetails
   * @return Element
   * @throws AppException
   * @throws InformationalException
   */
  private Element serializeReportCaseDetails(final Element reportingDoc,
    final CaseHeaderDtls caseDetails) throws AppException, InformationalException {

    Element report =
      reportingDoc.getOwnerDocument().createElement("report");

    Element caseInstanceReport =
      reportingDoc.getOwnerDocument().createElement("case-instance-report");
    // Header and body are attached to case-instance-report first and filled afterwards, giving the
    // nesting report, case-instance-report, then its header and body.
    report.appendChild(caseInstanceReport);

    Element caseInstanceReportHeader = reportingDoc.getOwnerDocument()
      .createElement("case-instance-report-header");
    caseInstanceReport.appendChild(caseInstanceReportHeader);

    Element caseInstanceReportBody = reportingDoc.getOwnerDocument()
      .createElement("case-instance-report-body");
    caseInstanceReport.appendChild(caseInstanceReportBody);

    caseInstanceReportHeader.appendChild(
      serializeCaseReportHeader(caseInstanceReportHeader, caseDetails));
    caseInstanceReportBody.appendChild(
      serializeCaseReportBody(caseInstanceReportBody, caseDetails));

    return report;
  }

  /**
   * This method creates "case-instance-details" element for the "case-instance-report-header" element
   * 
   * @param caseInstanceReportHeader
   * @param caseDetails
   * @return Element
   */
  private Element serializeCaseReportHeader(
    final Element caseInstanceReportHeader,
    final CaseHeaderDtls caseDetails) {

    Document doc = caseInstanceReportHeader.getOwnerDocument();

    Element caseInstanceHeaderDetails =
      caseInstanceReportHeader.getOwnerDocument().createElement("case-instance-details");
    Attr caseId = doc.createAttribute("case-id");
    // The numeric case ID becomes the case-id attribute as decimal text, e.g. caseID 101 gives
    // case-id="101".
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
    final Element caseInstanceReportBody,
    final CaseHeaderDtls caseDetails) throws AppException, InformationalException{

    Document doc = caseInstanceReportBody.getOwnerDocument();

    Element caseInstanceReportDetails = caseInstanceReportBody
      .getOwnerDocument().createElement("evidences");

    EvidenceCaseKey evidenceCaseKey = new EvidenceCaseKey();
    // The case part of this key is set once; the evidence part is overwritten for each matching
    // evidence before it is read, so one key object serves the whole loop.
    evidenceCaseKey.caseIDKey.caseID = caseDetails.caseID;
    
      CaseKey caseKey= new CaseKey();
      caseKey.caseID = caseDetails.caseID;
   
    // Lists the case's active and modified evidence instances; a case with none yields an empty
    // evidences element.
    EvdInstanceObjDtlsList evidenceList = EvidenceDescriptorFactory.newInstance().searchAllActiveAndModifiedInstances(caseKey);

    Element evidenceElement = null;
    for (EvdInstanceObjDtls evidence : evidenceList.dtls) {
      // Only instances whose type code is a dynamic evidence type get an evidence element; other
      // types are skipped without output.
      if (evidenceTypeDefDAO.isDynamicEvidenceTypeCode(evidence.evidenceType)) {
        evidenceElement = caseInstanceReportDetails.getOwnerDocument()
          .createElement("evidence");
        // evidence-id holds the instance's evidence ID, e.g. 5002 gives evidence-id="5002".
        evidenceElement.setAttribute("evidence-id",
          Long.toString(evidence.evidenceID));

        evidenceCaseKey.evidenceKey.evidenceID = evidence.evidenceID;
        evidenceCaseKey.evidenceKey.evType = evidence.evidenceType;
        // readEvidence receives the key for the current evidence and the owning document, and the
        // evidence data it returns is nested under the evidence element before that element is
        // added to evidences.
        evidenceElement.appendChild(eesEvidenceMaintanence.readEvidence(evidenceCaseKey, doc).getEvidenceData());
        caseInstanceReportDetails.appendChild(evidenceElement);
      }
    }
    return caseInstanceReportDetails;
  }

}
