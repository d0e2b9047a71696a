package norvora.dynamicevidence.ui.generator.page.util.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;

import java.util.Locale;

/**
 * A localizable text whose value is given when it is created, for texts of
 * generated pages that are not held in the evidence type's metadata, such as
 * the static labels already read for the page's locale.
 */
public class SimpleLocalizableText implements LocalizableText {

  /**
   * The property ID of the text.
   */
  private final String id;

  /**
   * The value of the text.
   */
  private final String value;

  /**
   * Creates a text.
   *
   * @param id The property ID of the text.
   * @param value The value of the text.
   */
  public SimpleLocalizableText(final String id, final String value) {
    this.id = id;
    this.value = value;
  }

  @Override
  public String getID() {
    return id;
  }

  /**
   * Gets the value of the text, which is the same for every evidence type
   * version and locale.
   *
   * @param evidenceTypeVersion The evidence type version.
   * @param locale The locale.
   *
   * @return The value given when the text was created.
   */
  @Override
  public String getValue(final EvidenceTypeVersionDef evidenceTypeVersion,
    final Locale locale) {
    return value;
  }

}
