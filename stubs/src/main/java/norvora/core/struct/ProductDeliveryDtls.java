/*
 * Stand-in for the platform's class norvora.core.struct.ProductDeliveryDtls.
 */
package norvora.core.struct;

/**
 * A record of the ProductDelivery entity: the case that delivers a product.
 */
public final class ProductDeliveryDtls extends
  norvora.util.type.struct.Struct<ProductDeliveryDtls> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  /**
   * The product delivered.
   */
  public long productID = 0;

  private static final long serialVersionUID = 1648203571L;

}
