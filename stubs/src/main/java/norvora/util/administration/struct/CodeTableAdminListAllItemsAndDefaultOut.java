/*
 * Stand-in for the platform's class norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut.
 */
package norvora.util.administration.struct;

/**
 * The items of a code table, in every locale, and its default code.
 */
public final class CodeTableAdminListAllItemsAndDefaultOut extends
  norvora.util.type.struct.Struct<CodeTableAdminListAllItemsAndDefaultOut> {

  private static final long serialVersionUID = 960904933L;

  /**
   * The table's default code.
   */
  public String defaultCode = "";

  /**
   * The items.
   */
  public final norvora.util.type.ValueList<CodeTableItemDetails> dtls =
    new norvora.util.type.ValueList<>(CodeTableItemDetails.class);
}
