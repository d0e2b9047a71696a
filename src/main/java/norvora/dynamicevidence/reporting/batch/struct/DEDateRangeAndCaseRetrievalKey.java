package norvora.dynamicevidence.reporting.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Input parameters of the report generation batch process.
 */
public final class DEDateRangeAndCaseRetrievalKey extends
  norvora.util.type.struct.Struct<DEDateRangeAndCaseRetrievalKey> {
  
  /**
   * Default constructor
   */
  public DEDateRangeAndCaseRetrievalKey() {
  }
  
  /**
   * Date from
   */
  @DomainDefinitionAnnotation(main="NORVORA_DATE",mandatory=false,base="NORVORA_DATE")
  public norvora.util.type.Date dateFrom = norvora.util.type.Date.kZeroDate;
  
  /**
   * date to
   */
  @DomainDefinitionAnnotation(main="NORVORA_DATE",mandatory=false,base="NORVORA_DATE")
  public norvora.util.type.Date dateTo = norvora.util.type.Date.kZeroDate;
  
  /**
   * Batch process instance ID
   */
  @DomainDefinitionAnnotation(main="BATCH_PROCESS_INSTANCE_ID",mandatory=false,base="BATCH_PROCESS_INSTANCE_ID")
  public java.lang.String instanceID = "";

  /**
   * Case type code used to select cases for processing
   */
  @DomainDefinitionAnnotation(mandatory=false,main="CASE_TYPE_CODE",base="CODETABLE_CODE")
  public java.lang.String caseType = "";

  /**
   * Fixed value that keeps serialized instances readable while the field set is unchanged. It must
   * change whenever the fields change in an incompatible way.
   */
  private static final long serialVersionUID = -1747436585L;
}
