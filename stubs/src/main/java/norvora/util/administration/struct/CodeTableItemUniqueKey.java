/*
 * Stand-in for the platform's class norvora.util.administration.struct.CodeTableItemUniqueKey.
 */
package norvora.util.administration.struct;

/**
 * The key of an item of a code table in one locale.
 */
public final class CodeTableItemUniqueKey extends
  norvora.util.type.struct.Struct<CodeTableItemUniqueKey> {

  private static final long serialVersionUID = -2094116168L;

  /**
   * The code table's name.
   */
  public String tableName = "";

  /**
   * The item's code.
   */
  public String code = "";

  /**
   * The locale.
   */
  public String locale = "";
}
