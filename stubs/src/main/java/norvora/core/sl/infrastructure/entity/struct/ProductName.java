/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ProductName.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ProductName.
 */
public final class ProductName extends
  norvora.util.type.struct.Struct<ProductName> {

  /**
   * The name.
   */
  public String name = "";

  /**
   * The product ID.
   */
  public long productID = 0;

  private static final long serialVersionUID = 219212983L;

}
