/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.struct.TextTranslationDtlsList.
 */
package norvora.workspaceservices.localization.struct;

/**
 * A list of translations.
 */
public final class TextTranslationDtlsList
  extends norvora.util.type.struct.Struct<TextTranslationDtlsList> {

  private static final long serialVersionUID = 2838762364L;

  /**
   * The translations.
   */
  public final norvora.util.type.ValueList<TextTranslationDtls> dtls =
    new norvora.util.type.ValueList<>(TextTranslationDtls.class);
}
