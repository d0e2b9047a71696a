package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for the EvidenceTypeDefKey.
 */
public final class EvidenceTypeDefKey extends
  norvora.util.type.struct.Struct<EvidenceTypeDefKey> {

  /**
   * key used for finding a evidence type key
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}
