/*
 * Stand-in for the platform's class norvora.util.administration.struct.CodeTableHeaderDetails.
 */
package norvora.util.administration.struct;

/**
 * A code table.
 */
public final class CodeTableHeaderDetails extends
  norvora.util.type.struct.Struct<CodeTableHeaderDetails> {

  private static final long serialVersionUID = 236843199L;

  /**
   * The code table's name.
   */
  public String tableName = "";
}
