/*
 * Stand-in for the platform's class norvora.core.sl.impl.LocalizableXMLStringHelper.
 */
package norvora.core.sl.impl;

/**
 * Turns the texts the evidence framework stores for list display into the
 * text shown to the user.
 */
public final class LocalizableXMLStringHelper {

  private LocalizableXMLStringHelper() {
  }

  /**
   * Returns the text to show for a stored list display text. The texts are
   * stored formatted for the client already (see
   * {@link norvora.util.exception.LocalisableString#toClientFormattedText()}),
   * so the text shown is the stored text, an absent text showing as empty.
   *
   * @param text the stored text.
   * @return the text to show.
   */
  public static String toClientFormattedText(final String text) {
    return text == null ? "" : text;
  }
}
