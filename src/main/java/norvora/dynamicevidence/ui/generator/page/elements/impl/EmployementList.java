/*
 * Produces a list element whose first child is the related employment widget, followed by the XML
 * of each element added through addElement, in insertion order.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * A list rendering the related employment widget followed by
 * any additional page elements.
 */
public class EmployementList implements PageElement {

  protected ArrayList<PageElement> elements = new ArrayList<PageElement>();
  protected RelatedEmploymentWidget widget;
  protected RelatedEmploymentAttribute employmentAttribute;
  private final String opName;
  private final String listId;

  public EmployementList(String listId, String opName, DynamicEvidencePage page,
    RelatedEmploymentAttribute employmentAttribute) {

    this.opName = opName;
    this.listId = listId;
    this.employmentAttribute = employmentAttribute;
    this.widget = new RelatedEmploymentWidget(employmentAttribute, page, opName,
      listId);
  }

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    Element list = doc.createElement(Constants.List);
    // The widget is rebuilt on every call with the page passed in, replacing the one created by
    // the constructor, so it reflects the page currently being rendered.
    widget = new RelatedEmploymentWidget(employmentAttribute, page, opName,
      listId);
    // Add the widget to the list element
    list.appendChild(widget.getXML(doc, props, page));
    addElements(doc, list, props, page);
    return list;
  }

  public void addElement(PageElement element) {

    elements.add(element);
  }

  private void addElements(Document doc, Element clusterElement,
    Properties props, DynamicEvidencePage page) {

    // Elements are rendered in the order they were added; with none added, the list holds only the
    // widget.
    for (int i = 0; i < elements.size(); i++) {
      Element field = elements.get(i).getXML(doc, props, page);
      clusterElement.appendChild(field);
    }
  }

}
