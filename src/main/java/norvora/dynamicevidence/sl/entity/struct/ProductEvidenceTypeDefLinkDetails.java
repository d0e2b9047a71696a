/*
 * Wraps a ProductEvidenceTypeDefLinkDtlsList in a struct, adding one more level of nesting around
 * the product evidence type links.
 */
package norvora.dynamicevidence.sl.entity.struct;

/**
 * List of ProductEvidenceTypeDefLinks.
 */
public final class ProductEvidenceTypeDefLinkDetails extends
  norvora.util.type.struct.Struct<ProductEvidenceTypeDefLinkDetails> {

  /**
   * Not final, unlike the list fields in the other list structs; it starts as a fresh instance, so
   * it is non-null until reassigned.
   */
  public norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList dtlsList = new norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtlsList();

  /**
   * For serialization
   */
  private static final long serialVersionUID = 1796916682L;

}
