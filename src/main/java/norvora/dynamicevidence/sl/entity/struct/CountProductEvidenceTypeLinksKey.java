package norvora.dynamicevidence.sl.entity.struct;

/**
 * Criteria for countProductEvidenceTypeLinks on ProductEvidenceTypeDefLink, pairing an evidence
 * type definition with a product. Both ids start at 0L.
 */
public final class CountProductEvidenceTypeLinksKey extends
  norvora.util.type.struct.Struct<CountProductEvidenceTypeLinksKey> {

  /**
   * The identifier of the evidence type definition that the evidence type link
   * is associated with.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long evidenceTypeDefID = 0L;

  /**
   * The identifier of the Product ID that the evidence type link
   * is associated with.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long productID = 0L;

  private static final long serialVersionUID = -1666718318L;

}
