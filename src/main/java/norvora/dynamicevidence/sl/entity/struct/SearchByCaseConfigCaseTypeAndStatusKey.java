package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types with a status that are not linked to a case configuration.
 */
public final class SearchByCaseConfigCaseTypeAndStatusKey extends
  norvora.util.type.struct.Struct<SearchByCaseConfigCaseTypeAndStatusKey> {

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * The case configuration the evidence types are not linked to.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseConfigurationID = 0;

  /**
   * The case type of the case configuration links.
   */
  @DomainDefinitionAnnotation(main = "CASE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String caseType = "";

  /**
   * The record status of the case configuration links.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String linkRecordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -675621263L;

}
