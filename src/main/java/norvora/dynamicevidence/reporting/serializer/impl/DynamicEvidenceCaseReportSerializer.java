package norvora.dynamicevidence.reporting.serializer.impl;

import com.google.inject.ImplementedBy;

import norvora.core.struct.CaseHeaderDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the evidence report for a whole case list in one call. DynamicEvidenceReportSerializer
 * instead keeps state and takes cases one at a time.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(DynamicEvidenceCaseReportSerializerImpl.class)
public interface DynamicEvidenceCaseReportSerializer {

  /**
   * Retrieve all the dynamic evidences (active and modified) of the specified cases.
   * 
   * This is used by External Evidence Reporting.   
   * 
   * @param doc - DOM document for report generation
   * @param caseDetailsList - list of cases.  
   * @return Element - Dynamic Evidences for given cases.
   * @throws AppException
   * @throws InformationalException
   */
  public Element serializeCaseEvidenceData(Document doc,
    CaseHeaderDtlsList caseDetailsList)
    throws AppException, InformationalException;

}
