package norvora.dynamicevidence.reporting.batch.impl;

import com.google.inject.Inject;

import norvora.core.impl.EnvVars;
import norvora.core.struct.CaseHeaderKey;
import norvora.dynamicevidence.reporting.impl.DynamicEvidenceCaseReport;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

/**
  * Generates the dynamic evidence report for a single case;
  * extends base/BatchCaseExtraction
  */
public class BatchCaseExtraction extends norvora.dynamicevidence.reporting.batch.base.BatchCaseExtraction {

  @Inject
  DynamicEvidenceCaseReport dynamicEvidenceCaseReport;

  @Override
  public void process(CaseHeaderKey caseHeaderKey) throws AppException, InformationalException {

    generateCaseReport(caseHeaderKey);

  }

  /** Generates the case report into the configured extraction file path.
   *
   * @param caseHeaderKey
   * @throws AppException
   * @throws InformationalException
   */
  public void generateCaseReport(CaseHeaderKey caseHeaderKey) throws AppException, InformationalException {

    String filePath = Configuration.getProperty(EnvVars.kExtractionFilePath);
    // Members are injected here, just before use, because the factory creates this object with new
    // rather than through Guice. Without this call dynamicEvidenceCaseReport would still be null.
    GuiceWrapper.getInjector().injectMembers(this);
    dynamicEvidenceCaseReport.generateCaseReport(filePath, caseHeaderKey);

  }

}
