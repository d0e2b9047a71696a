package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence types whose code starts with a prefix.
 */
public final class SearchByEvidenceTypeCodePrefixAndStatus extends
  norvora.util.type.struct.Struct<SearchByEvidenceTypeCodePrefixAndStatus> {

  /**
   * The evidence type code prefix followed by the wildcard.
   */
  @DomainDefinitionAnnotation(main = "CODETABLE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String etCodePrefixSearch = "";

  /**
   * The record status of the evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1837258330L;

}
