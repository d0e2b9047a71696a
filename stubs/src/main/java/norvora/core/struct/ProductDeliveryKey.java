/*
 * Stand-in for the platform's class norvora.core.struct.ProductDeliveryKey.
 */
package norvora.core.struct;

/**
 * Details of the ProductDeliveryKey.
 */
public final class ProductDeliveryKey extends
  norvora.util.type.struct.Struct<ProductDeliveryKey> {

  /**
   * The case ID.
   */
  public long caseID = 0;

  private static final long serialVersionUID = -1910053463L;

}
