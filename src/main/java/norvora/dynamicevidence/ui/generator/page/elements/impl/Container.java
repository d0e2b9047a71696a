/*
 * Builds a container element holding an ordered list of fields. The label attribute is written
 * first, then each field's XML in insertion order. setFields wraps standard fields using the page
 * given at construction, and the label text is also resolved against that page, while the page
 * passed to getXML is handed to each field when it renders.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.StandardField;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A container which holds a collection of fields
 * as defined in the dmx.
 */
public class Container implements PageElement {

  private final DynamicEvidencePage page;
  private final java.util.List<Field> fields = new ArrayList<Field>();
  LocalizableText label;

  public Container(LocalizableText label, DynamicEvidencePage page) {

    this.label = label;
    this.page = page;
  }

  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    Element container = doc.createElement(Constants.Container);
    addLabel(doc, container, props, page.getPageType());
    addFields(doc, container, props, page);
    return container;
  }

  /**
   * Add a collection of fields to this container.
   * @param fieldsList A list of {@link StandardField}s to add.
   */
  public void setFields(java.util.List<StandardField> fieldsList) {

    // Each StandardField is wrapped with the page given at construction, not a page supplied
    // later, and appended after any fields already present.
    for (int i = 0; i < fieldsList.size(); i++) {
      StandardField cur = fieldsList.get(i);
      Field field = new Field(cur, page);
      fields.add(field);
    }
  }

  /**
   * Add a field to this container.
   * @param field
   */
  public void addField(Field field) {

    fields.add(field);
  }

  private void addFields(Document doc, Element containerElement,
    Properties props, DynamicEvidencePage page) {

    for (int i = 0; i < fields.size(); i++) {
      Element field = fields.get(i).getXML(doc, props, page);
      containerElement.appendChild(field);
    }
  }

  private void addLabel(Document doc, Element containerElement,
    Properties props, DynamicEvidencePage.PageType type) {

    Attr attr;
    attr = doc.createAttribute(Constants.LabelField);
    // The label must be non-null; its ID becomes the attribute value and the key under which the
    // localized text is stored.
    attr.setNodeValue(label.getID());
    containerElement.setAttributeNode(attr);
    // The text is resolved for the program locale of the current transaction rather than the
    // page's own locale.
    props.setProperty(label.getID(), label.getValue(
      page.getEvidenceTypeVersion(),
      ProgramLocale.parseLocale(TransactionInfo.getProgramLocale())));
  }

}
