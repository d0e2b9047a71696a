package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for searching the evidence type versions by evidence type and status.
 */
public final class SearchByEvidenceTypeDefAndStatusKey extends
  norvora.util.type.struct.Struct<SearchByEvidenceTypeDefAndStatusKey> {

  /**
   * The evidence type definition the versions belong to.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * The status of the evidence type versions.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_TYPE_VERSION_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String recordStatus = "";

  /**
   * For serialization
   */
  private static final long serialVersionUID = -236504213L;

}
