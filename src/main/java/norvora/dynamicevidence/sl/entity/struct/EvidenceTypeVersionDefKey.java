package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key of the EvidenceTypeVersionDef entity.
 */
public final class EvidenceTypeVersionDefKey extends
  norvora.util.type.struct.Struct<EvidenceTypeVersionDefKey> {

  /**
   * key used for finding a evidence type version key
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionDefID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}
