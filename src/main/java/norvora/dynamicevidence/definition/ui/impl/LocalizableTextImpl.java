package norvora.dynamicevidence.definition.ui.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;

import java.util.Locale;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A localizable text of the user interface metadata. The metadata gives the
 * text's property ID; its value is the property of that ID in the localizable
 * properties of the evidence type version.
 */
public abstract class LocalizableTextImpl implements LocalizableText {

  /**
   * The property ID of the text.
   */
  private String id;

  /**
   * Gets the property ID of the text.
   *
   * @return The property ID.
   */
  @Override
  @XmlAttribute(name = "id")
  public String getID() {

    return id;
  }

  /**
   * Sets the property ID of the text.
   *
   * @param id The property ID.
   */
  public void setID(final String id) {

    this.id = id;
  }

  /**
   * Gets the value of the text: the property of its ID in the localizable
   * properties of the evidence type version for the locale.
   *
   * @param evidenceTypeVersion The evidence type version.
   * @param locale The locale.
   *
   * @return The value, "Not Defined" if the properties do not hold the ID, or
   * an empty string if the version has no properties.
   */
  @Override
  public String getValue(final EvidenceTypeVersionDef evidenceTypeVersion,
    final Locale locale) {

    return LocalizableTextUtil.getLocalizablePropertyValue(id,
      evidenceTypeVersion, locale);
  }
}
