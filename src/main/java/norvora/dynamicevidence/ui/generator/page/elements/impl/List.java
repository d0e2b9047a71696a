/*
 * Wraps child page elements in a LIST element. It adds optional SCROLL_HEIGHT, TITLE and
 * DESCRIPTION attributes, then the select widget's XML as the first child, then each added
 * element's XML in insertion order. Title and description store only the text id as the attribute
 * value. Their localized value, resolved with the transaction's program locale, goes into the
 * caller's properties under that id.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Wrapper around list elements.
 */
public class List implements PageElement {

  /**
   * Returns the element parameter for the passed document.
   */
  @Override
  public Element getXML(final Document doc, final Properties props,
    final DynamicEvidencePage page) {

    final Element list = doc.createElement("LIST");

    // isNotBlank rejects null, empty and whitespace-only values, so none of these produce a
    // SCROLL_HEIGHT attribute.
    if (StringUtils.isNotBlank(scrollHeight)) {
      list.setAttribute("SCROLL_HEIGHT", scrollHeight);
    }

    if(this.title != null) {
      this.addListLocalizableText(doc, page, list, "TITLE", this.title, props);
    }

    if (this.description != null) {
      this.addListLocalizableText(doc, page, list, "DESCRIPTION", this.description, props);
    }

    // The widget is appended before any added element, so it is always the LIST's first child.
    list.appendChild(widget.getXML(doc, props, page));

    addElements(doc, list, props, page);

    return list;
  }

  /**
   * Adds an element into the list.
   */
  public void addElement(final PageElement element) {

    elements.add(element);
  }

  /**
   * Delegates to the widget created with the list, the same instance that getSelectWidget returns.
   */
  public void setSelectMode(final SelectWidget.SelectMode mode) {

    widget.setSelectMode(mode);
  }

  public void setScrollHeight(final String scrollHeight) {

    this.scrollHeight = scrollHeight;
  }

  public void setTitle(LocalizableText title) {

    this.title = title;
  }

  public void setDescription(LocalizableText description) {

    this.description = description;
  }

  private void addElements(final Document doc, final Element clusterElement,
                           final Properties props, final DynamicEvidencePage page) {

    for (int i = 0; i < elements.size(); i++) {

      // Each child renders into the same document and properties, so its property entries
      // accumulate alongside the list's own.
      final Element field = elements.get(i).getXML(doc, props, page);

      clusterElement.appendChild(field);
    }
  }

  public SelectWidget getSelectWidget() {

    return widget;
  }

  /**
   * Adds localizable text to list element (TITLE or DESCRIPTION)
   */
  private void addListLocalizableText(final Document doc, final DynamicEvidencePage page,
                                      final Element containerElement, final String attributeName,
                                      final LocalizableText localizableText, final Properties props) {

    // The attribute value is the text id, not the localized text. The text itself is stored in
    // props under that id below.
    final Attr attr = doc.createAttribute(attributeName);
    attr.setNodeValue(localizableText.getID());

    containerElement.setAttributeNode(attr);

    props.setProperty(localizableText.getID(), localizableText.getValue(
      page.getEvidenceTypeVersion(), ProgramLocale.parseLocale(TransactionInfo.getProgramLocale())));
  }

  protected ArrayList<PageElement> elements = new ArrayList<PageElement>();

  protected SelectWidget widget = new SelectWidget();

  protected LocalizableText title;

  protected LocalizableText description;

  protected String scrollHeight;

}
