/*
 * Builds a selection widget as a CONTAINER holding a single WIDGET element. The widget's TYPE is
 * the current select mode, and its children come from each WidgetParameter added beforehand.
 * Callers set the mode and add parameters before calling getXML.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SelectWidget implements PageElement {

  public enum SelectMode {

    SINGLESELECT, MULTISELECT
  }

  SelectMode mode = SelectMode.SINGLESELECT;

  /**
   * Because this is a HashSet, parameters are written in hash order rather than the order they
   * were added.
   */
  private final Set<WidgetParameter> params = new HashSet<WidgetParameter>();

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {
    Element container = doc.createElement("CONTAINER");
    container.setAttribute("WIDTH", "5");
    Element widget = doc.createElement("WIDGET");
    // The enum constant name becomes the TYPE attribute as is, for example SINGLESELECT by
    // default.
    widget.setAttribute("TYPE", mode.name());
    for (WidgetParameter wp : params) {
      widget.appendChild(wp.getXML(doc, props, page));
    }
    container.appendChild(widget);
    return container;
  }

  public void setSelectMode(SelectMode mode) {
    this.mode = mode;
  }

  public void addParameter(WidgetParameter param) {
    this.params.add(param);
  }
}
