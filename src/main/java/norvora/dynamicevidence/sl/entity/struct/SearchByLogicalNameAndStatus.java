package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types by logical name and status.
 */
public final class SearchByLogicalNameAndStatus extends
  norvora.util.type.struct.Struct<SearchByLogicalNameAndStatus> {

  /**
   * The logical name of the evidence type.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_LOGICAL_NAME", mandatory = false, base = "DYNAMIC_EVIDENCE_LOGICAL_NAME")
  public String logicalName = "";

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = 241327028L;

}
