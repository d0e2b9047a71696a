/*
 * Stand-in for the platform's class norvora.util.administration.struct.CTNameDisplayNameDetails.
 */
package norvora.util.administration.struct;

/**
 * A code table's name and display name.
 */
public final class CTNameDisplayNameDetails extends
  norvora.util.type.struct.Struct<CTNameDisplayNameDetails> {

  private static final long serialVersionUID = -1360017568L;

  /**
   * The code table's name.
   */
  public String tableName = "";

  /**
   * Its display name.
   */
  public String displayName = "";
}
