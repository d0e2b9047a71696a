package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types by status.
 */
public final class SearchByEvidenceTypeDefStatusKey extends
  norvora.util.type.struct.Struct<SearchByEvidenceTypeDefStatusKey> {

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -1065117000L;

}
