/*
 * Stand-in for the platform's class norvora.ieg.codetable.RESOURCESTORECATEGORY.
 */
package norvora.ieg.codetable;

/**
 * Code table ResourceStoreCategory: the categories of stored resources.
 */
public final class RESOURCESTORECATEGORY {

  /**
   * The code table's name.
   */
  public static final String TABLENAME = "ResourceStoreCategory";

  /**
   * Properties.
   */
  public static final String RS_PROP = "RSC1";

  /**
   * XML.
   */
  public static final String RS_XML = "RSC2";

  /**
   * Dynamic Evidence.
   */
  public static final String RS_DYNEVD = "RSC3";

  private RESOURCESTORECATEGORY() {
  }
}
