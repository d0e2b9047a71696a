package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the EvidenceIDDetails
 */
public final class EvidenceIDDetails extends
  norvora.util.type.struct.Struct<EvidenceIDDetails> {

  /**
   * The unique identifier for the evidence
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}
