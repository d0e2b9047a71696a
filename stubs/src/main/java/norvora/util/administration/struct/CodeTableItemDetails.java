/*
 * Stand-in for the platform's class norvora.util.administration.struct.CodeTableItemDetails.
 */
package norvora.util.administration.struct;

/**
 * An item of a code table in one locale.
 */
public final class CodeTableItemDetails extends
  norvora.util.type.struct.Struct<CodeTableItemDetails> {

  private static final long serialVersionUID = 143400862L;

  /**
   * The code table's name.
   */
  public String tableName = "";

  /**
   * The item's code.
   */
  public String code = "";

  /**
   * Its description.
   */
  public String description = "";

  /**
   * Its annotation.
   */
  public String annotation = "";

  /**
   * The locale of the description.
   */
  public String locale = "";

  /**
   * Whether the item may be chosen.
   */
  public boolean isEnabled = false;

  /**
   * Its place in lists.
   */
  public int sortOrder = 0;

  /**
   * Its version number.
   */
  public int versionNo = 0;
}
