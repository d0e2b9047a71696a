/*
 * Text with an ID, resolved to a display value per evidence type version and locale.
 */
package norvora.dynamicevidence.definition.ui.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;

import java.util.Locale;

public interface LocalizableText {

  public String getID();

  public String getValue(EvidenceTypeVersionDef evidenceTypeVersion,
    Locale locale);

}
