package norvora.dynamicevidence.reporting.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Input data parameters used as additional batch runtime parameters applied to a streamed batch process
 */
public final class DEReportIncludeCriteria
  extends norvora.util.type.struct.Struct<DEReportIncludeCriteria> {
 
  /**
   * Default constructor.
   */
  public DEReportIncludeCriteria() {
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
   * Case type code used to select cases for processing
   */
  @DomainDefinitionAnnotation(mandatory=false,main="CASE_TYPE_CODE",base="CODETABLE_CODE")
  public java.lang.String caseType = "";
 
  /**
   * Fixed value that keeps serialized criteria compatible across runs with the same fields. It
   * must change if the fields change in an incompatible way.
   */
  private static final long serialVersionUID = 1258290576L;
  
}
