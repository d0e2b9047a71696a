package norvora.dynamicevidence.sl.entity.struct;

/**
 * Criteria for countEvidenceTypeLinks on PDCEvidenceTypeDefLink, pairing an evidence type
 * definition with a PDC type. Both ids start at 0L.
 */
public final class CountPDCEvidenceTypeLinksKey extends
  norvora.util.type.struct.Struct<CountPDCEvidenceTypeLinksKey> {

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
   * The identifier of the PDC type that the evidence type link
   * is associated with.
   * 
   * Field mandatory: false
   * Domain Definition mandatory: false
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long pdcTypeID = 0L;

  private static final long serialVersionUID = -1666718318L;

}
