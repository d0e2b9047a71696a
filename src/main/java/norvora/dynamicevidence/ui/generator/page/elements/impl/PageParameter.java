/*
 * Emits a bare PAGE_PARAMETER element carrying only the name given at construction. The properties
 * and page arguments are not used.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A page parameter element.
 */
public class PageParameter implements PageElement {

  @Override
  public Element getXML(final Document doc, final Properties props,
    final DynamicEvidencePage page) {

    final Element pageParameter = doc.createElement("PAGE_PARAMETER");
    pageParameter.setAttribute("NAME", name);

    return pageParameter;
  }

  public PageParameter(final String name) {

    this.name = name;
  }

  /**
   * The name is fixed at construction, so repeated getXML calls produce identical elements.
   */
  private final String name;
}
