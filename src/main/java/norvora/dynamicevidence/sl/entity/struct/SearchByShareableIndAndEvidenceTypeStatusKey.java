package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence type links by shareable indicator and evidence type status.
 */
public final class SearchByShareableIndAndEvidenceTypeStatusKey extends
  norvora.util.type.struct.Struct<SearchByShareableIndAndEvidenceTypeStatusKey> {

  /**
   * Indicates whether the linked evidence type is shareable.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_INDICATOR", mandatory = false, base = "DYNAMIC_EVIDENCE_INDICATOR")
  public boolean shareableInd = false;

  /**
   * The record status of the linked evidence types.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1392388778L;

}
