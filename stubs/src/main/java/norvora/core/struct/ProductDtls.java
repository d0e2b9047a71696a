/*
 * Stand-in for the platform's class norvora.core.struct.ProductDtls.
 */
package norvora.core.struct;

/**
 * Details of the ProductDtls.
 */
public final class ProductDtls extends
  norvora.util.type.struct.Struct<ProductDtls> {

  /**
   * The product ID.
   */
  public long productID = 0;

  /**
   * The name.
   */
  public String name = "";

  /**
   * The type code.
   */
  public String typeCode = "";

  /**
   * The status code.
   */
  public String statusCode = "";

  /**
   * The benefit ind.
   */
  public boolean benefitInd = false;

  private static final long serialVersionUID = -1191304446L;

}
