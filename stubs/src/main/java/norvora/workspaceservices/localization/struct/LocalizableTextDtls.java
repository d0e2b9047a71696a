/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.struct.LocalizableTextDtls.
 */
package norvora.workspaceservices.localization.struct;

/**
 * A text kept in several locales.
 */
public final class LocalizableTextDtls
  extends norvora.util.type.struct.Struct<LocalizableTextDtls> {

  private static final long serialVersionUID = 3540659171L;

  /**
   * The text's ID.
   */
  public long localizableTextID = 0;

  /**
   * Whether the text is rich text.
   */
  public boolean richTextInd = false;

  /**
   * Whether the text is short text.
   */
  public boolean shortTextInd = false;

  /**
   * The group the text belongs to.
   */
  public String groupCode = "";
}
