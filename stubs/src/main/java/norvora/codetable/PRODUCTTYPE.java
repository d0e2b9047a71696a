/*
 * Stand-in for the platform's class norvora.codetable.PRODUCTTYPE.
 */
package norvora.codetable;

/**
 * Code table ProductType: the types of product.
 */
public final class PRODUCTTYPE {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ProductType";

  private PRODUCTTYPE() {
  }
}
