/*
 * Stand-in for the platform's class norvora.codetable.PRODUCTNAME.
 */
package norvora.codetable;

/**
 * Code table ProductName: the names of product.
 */
public final class PRODUCTNAME {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ProductName";

  private PRODUCTNAME() {
  }
}
