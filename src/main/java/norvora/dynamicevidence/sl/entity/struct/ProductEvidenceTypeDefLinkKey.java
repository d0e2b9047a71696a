package norvora.dynamicevidence.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Details of the key for the ProductEvidenceTypeDefLink entity.
 */
public final class ProductEvidenceTypeDefLinkKey extends
  norvora.util.type.struct.Struct<ProductEvidenceTypeDefLinkKey> {

  /**
   * The ID that uniquely identifies the Product Dynamic Evidence type link.
   */
  @DomainDefinitionAnnotation(main = "DYNAMIC_EVIDENCE_ID", mandatory = false, base = "INTERNAL_ID")
  public long productEvidenceTypeDefLinkID = 0;

  /**
   * For serialization
   */
  private static final long serialVersionUID = -1394189056L;

}
