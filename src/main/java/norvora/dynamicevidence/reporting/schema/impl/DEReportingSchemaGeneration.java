package norvora.dynamicevidence.reporting.schema.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 *Service to create Evidence xsd for Reporting
 */

@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(DEReportingSchemaGenerationImpl.class)
public interface DEReportingSchemaGeneration {

  /**
   * Generate Reporting Schema
   * 
   * @param filePath
   * @throws AppException
   */
  public void generateReportingSchema(String filePath)
    throws AppException;

  /**
   * Generate Dynamic Evidence Reporting Schema 
   * 
   * @param filePath
   * @throws AppException
   * @throws InformationalException
   */
  public void generateDEReportingSchema(String filePath)
    throws AppException, InformationalException;

}
