/*
 * Renders a named WIDGET_PARAMETER element that wraps the XML of every Connect added to it.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WidgetParameter implements PageElement {

  private final String name;

  private final List<Connect> connectList;

  public WidgetParameter(String name) {
    this.name = name;
    this.connectList = new ArrayList<Connect>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {
    Element wpElement = doc.createElement("WIDGET_PARAMETER");
    wpElement.setAttribute("NAME", name);
    // Connects are appended in the order they were added. With none, only the NAME attribute is
    // written.
    for (Connect connect : connectList) {
      wpElement.appendChild(connect.getXML(doc, props, page));
    }
    return wpElement;
  }

  public void addConnect(Connect connect) {
    this.connectList.add(connect);
  }

}
