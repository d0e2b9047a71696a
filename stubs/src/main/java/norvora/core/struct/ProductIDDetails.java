/*
 * Stand-in for the platform's class norvora.core.struct.ProductIDDetails.
 */
package norvora.core.struct;

/**
 * Details of the ProductIDDetails.
 */
public final class ProductIDDetails extends
  norvora.util.type.struct.Struct<ProductIDDetails> {

  /**
   * The product ID.
   */
  public long productID = 0;

  private static final long serialVersionUID = 150396539L;

}
