package norvora.dynamicevidence.reporting.impl;

import com.google.inject.ImplementedBy;

import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import javax.xml.transform.Source;

import org.w3c.dom.Document;

/**
 * Interface for generating Case report.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(DynamicEvidenceCaseReportImpl.class)
public interface DynamicEvidenceCaseReport {

  /**
   * Generate the report file. Generated file will be name of CaseId.xml
   * @param dirPath directory location where case report will be generated.
   * @param caseHeaderKey case for which the report will be generated.
   * @throws AppException schema parsing error.
   */
  public void generateCaseReport(final String dirPath,
    final CaseHeaderKey caseHeaderKey) throws AppException, InformationalException;

  /**
   * Generate the report document.
   * @param caseHeaderKey case for which the report will be generated.
   * @return Document for which the report will be generated to pass to web service.
   * @throws AppException schema parsing error.
   */
  public Document generateCaseReport(final CaseHeaderKey caseHeaderKey)
    throws AppException, InformationalException;

  /**
   * Reporting xsd of DE is returned.
   * @return Source xsd element which can be used as soap body in web service.
   * @throws AppException schema parsing error.
   */
  public Source getReportSchema() throws AppException, InformationalException;

  /**
   * Get dynamic evidence schema.
   * @param evidenceType evidence type.
   * @param recordStartDate start date.
   * @return string representation of schema.
   * @throws AppException schema parsing error.
   */
  public String getDEDataSchema(final String evidenceType,
    final Date recordStartDate) throws AppException, InformationalException;

}
