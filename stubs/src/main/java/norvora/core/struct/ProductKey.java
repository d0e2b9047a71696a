/*
 * Stand-in for the platform's class norvora.core.struct.ProductKey.
 */
package norvora.core.struct;

/**
 * Details of the ProductKey.
 */
public final class ProductKey extends
  norvora.util.type.struct.Struct<ProductKey> {

  /**
   * The product ID.
   */
  public long productID = 0;

  private static final long serialVersionUID = 2041904548L;

}
