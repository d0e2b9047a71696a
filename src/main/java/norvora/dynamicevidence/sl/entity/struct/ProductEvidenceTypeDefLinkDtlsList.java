/*
 * Holds a list of ProductEvidenceTypeDefLinkDtls records as one struct value.
 */
package norvora.dynamicevidence.sl.entity.struct;

/**
 * Details of the ProductEvidenceTypeDefLinkDtlsList.
 */
public final class ProductEvidenceTypeDefLinkDtlsList extends
  norvora.util.type.struct.Struct<ProductEvidenceTypeDefLinkDtlsList> {

  /**
   * The element class is passed because generic types are erased at run time.
   */
  public final norvora.util.type.ValueList<ProductEvidenceTypeDefLinkDtls> dtls = new norvora.util.type.ValueList<>(
    ProductEvidenceTypeDefLinkDtls.class);

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1479193940L;

}
