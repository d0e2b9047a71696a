/*
 * Stand-in for the platform's class norvora.util.administration.struct.CTTranslationSearchKey.
 */
package norvora.util.administration.struct;

/**
 * A code table and a locale to find the table's display name in.
 */
public final class CTTranslationSearchKey extends
  norvora.util.type.struct.Struct<CTTranslationSearchKey> {

  private static final long serialVersionUID = -9612714L;

  /**
   * The code table's name.
   */
  public String tableName = "";

  /**
   * The locale.
   */
  public String localeId = "";
}
