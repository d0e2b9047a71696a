/*
 * Stand-in for the platform's class norvora.codetable.PRODUCTCATEGORY.
 */
package norvora.codetable;

/**
 * Code table ProductCategory: the categories of product.
 */
public final class PRODUCTCATEGORY {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ProductCategory";

  private PRODUCTCATEGORY() {
  }
}
