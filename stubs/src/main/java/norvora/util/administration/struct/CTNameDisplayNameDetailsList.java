/*
 * Stand-in for the platform's class norvora.util.administration.struct.CTNameDisplayNameDetailsList.
 */
package norvora.util.administration.struct;

/**
 * Code tables' names and display names.
 */
public final class CTNameDisplayNameDetailsList extends
  norvora.util.type.struct.Struct<CTNameDisplayNameDetailsList> {

  private static final long serialVersionUID = -838024692L;

  /**
   * The tables.
   */
  public final norvora.util.type.ValueList<CTNameDisplayNameDetails> dtls =
    new norvora.util.type.ValueList<>(CTNameDisplayNameDetails.class);
}
