/*
 * Stand-in for the platform's class norvora.util.administration.struct.CodeTableAdminListAllTablesOut.
 */
package norvora.util.administration.struct;

/**
 * The code tables.
 */
public final class CodeTableAdminListAllTablesOut extends
  norvora.util.type.struct.Struct<CodeTableAdminListAllTablesOut> {

  private static final long serialVersionUID = -612080887L;

  /**
   * The tables.
   */
  public final norvora.util.type.ValueList<CodeTableHeaderDetails> dtls =
    new norvora.util.type.ValueList<>(CodeTableHeaderDetails.class);
}
