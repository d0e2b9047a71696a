/*
 * Stand-in for the platform's class norvora.util.administration.struct.CTDisplayNameDetails.
 */
package norvora.util.administration.struct;

/**
 * The display name of a code table.
 */
public final class CTDisplayNameDetails extends
  norvora.util.type.struct.Struct<CTDisplayNameDetails> {

  private static final long serialVersionUID = 1301851491L;

  /**
   * The display name.
   */
  public String text = "";
}
