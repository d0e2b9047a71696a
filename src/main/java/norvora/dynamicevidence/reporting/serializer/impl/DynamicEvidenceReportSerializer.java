package norvora.dynamicevidence.reporting.serializer.impl;

import com.google.inject.ImplementedBy;

import norvora.core.struct.CaseHeaderDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This interface provides the methods involved
 * in serializing the Dynamic Evidence.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(DynamicEvidenceReportSerializerImpl.class)
public interface DynamicEvidenceReportSerializer {

  /**
   * Initialize the report template. 
   * Note: Next call(s) would be to appendCaseEvidenceToReport
   * for each case.   
   * 
   * @param ownerDocument - DOM document for report generation
   * @param includeCriteria - Filter criteria
   * @param caseType - case type written to the report header
   * @return Element - Dynamic Evidence Report template
   * @throws AppException
   * @throws InformationalException
   */
  Element initializeReport(Document ownerDocument,
    DEReportIncludeCriteria includeCriteria, String caseType)
    throws AppException, InformationalException;
    
  /**
   * Retrieve the dynamic evidences of the given case
   * and marshall them into the given Dynamic Evidence report template.
   * Note: Report template to be loaded beforehand to facilitate
   * report generation for multiple cases.   
   * 
   * @param caseDetails - Case details for current case instance
   * @return Element - Dynamic Evidence Report
   * @throws AppException 
   * @throws InformationalException
   */
  public Element appendCaseEvidenceToReport(
    final CaseHeaderDtls caseDetails) throws AppException, InformationalException;
}
