/*
 * Emits a FIELD element whose CONTROL is SKIP, ignoring the properties and page it receives, so a
 * layout slot stays empty.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SkipField implements PageElement {
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Element getXML(Document doc, Properties props, DynamicEvidencePage page) {
    Element field = doc.createElement("FIELD");
    field.setAttribute("CONTROL", "SKIP");
    return field;
  }

}
