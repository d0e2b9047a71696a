package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types by evidence type code and status.
 */
public final class SearchByEvidenceTypeCodeAndStatus extends
  norvora.util.type.struct.Struct<SearchByEvidenceTypeCodeAndStatus> {

  /**
   * The evidence type code.
   */
  @DomainDefinitionAnnotation(main = "CODETABLE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String evidenceTypeCode = "";

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -432358644L;

}
