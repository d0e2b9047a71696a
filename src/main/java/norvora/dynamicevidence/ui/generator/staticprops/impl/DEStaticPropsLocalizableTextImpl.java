package norvora.dynamicevidence.ui.generator.staticprops.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;

import java.util.Locale;

/**
 * 
 * Implementation of the LocalizableText interface. 
 * Its value is static content read from the static properties resource.
 *
 */

class DEStaticPropsLocalizableTextImpl implements LocalizableText {

  /**
   * Text id and lookup key in the static properties resource; it is resolved on every getValue
   * call, so a reload is picked up.
   */
  private final String id;


  DEStaticPropsLocalizableTextImpl(String id) {
    this.id = id;
  }

  public String getID() {
    return id;
  }


  /**
   * The locale must not be null. An id missing in every locale yields an empty string.
   */
  public String getValue(EvidenceTypeVersionDef evidenceTypeVersion, Locale locale) {

    // Value is loaded from the static properties resource;
    // the evidenceTypeVersion parameter is ignored
    return DynEvdStaticPropertiesAccessor.getProperty(id, locale);
  }

}
