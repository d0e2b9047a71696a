/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ProductEvidenceSearchKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ProductEvidenceSearchKey.
 */
public final class ProductEvidenceSearchKey extends
  norvora.util.type.struct.Struct<ProductEvidenceSearchKey> {

  /**
   * The product ID.
   */
  public long productID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = -2088703841L;

}
