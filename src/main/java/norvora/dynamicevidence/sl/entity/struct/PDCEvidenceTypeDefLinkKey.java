package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for PDCEvidenceTypeDefLink entity.
 */
public final class PDCEvidenceTypeDefLinkKey extends
  norvora.util.type.struct.Struct<PDCEvidenceTypeDefLinkKey> {

  /**
   * The ID that uniquely identifies the PDC Evidence type link.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long pdcEvidenceTypeDefLinkID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = 999795048L;

}
