package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An interface representing elements, attributes, text, etc, on the page.
 */
public interface PageElement {

  /**
   * Get the XML element.
   *
   */
  Element getXML(Document doc, Properties props,
    DynamicEvidencePage page);
}
