/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.struct.TextTranslationDtls.
 */
package norvora.workspaceservices.localization.struct;

/**
 * A localizable text in one locale.
 */
public final class TextTranslationDtls
  extends norvora.util.type.struct.Struct<TextTranslationDtls> {

  private static final long serialVersionUID = 3606492662L;

  /**
   * The translation's ID.
   */
  public long textTranslationID = 0;

  /**
   * The ID of the text translated.
   */
  public long localizableTextID = 0;

  /**
   * The locale.
   */
  public String localeCode = "";

  /**
   * The text.
   */
  public String text = "";

  /**
   * The text's first characters, for searching.
   */
  public String shortText = "";

  /**
   * The short text in upper case, for searching.
   */
  public String upperShortText = "";
}
