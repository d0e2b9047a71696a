package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence type versions by status.
 */
public final class SearchByEvidenceTypeVersionStatus extends
  norvora.util.type.struct.Struct<SearchByEvidenceTypeVersionStatus> {

  /**
   * The status of the evidence type versions.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1897565370L;

}
