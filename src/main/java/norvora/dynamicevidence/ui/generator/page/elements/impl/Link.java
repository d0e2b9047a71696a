/*
 * Builds a LINK element that points at a page id, with flag attributes and one child per Connect
 * parameter, in the order they were added. Flags are written only when they differ from their
 * defaults: SAVE_LINK and DISMISS_MODAL appear only as false, and OPEN_NEW and OPEN_MODAL appear
 * only as TRUE. The label's localized text goes into the caller's properties under the label's id.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A link element, used on a field or on a page.
 */
public class Link implements PageElement {

  public Link(final LocalizableText label, final String target) {

    this.linkLabel = label;
    this.linkTarget = target;
  }

  /**
   * constructor
   *
   */
  public Link(final String target) {

    // With no label set, getXML adds no property entry for this link.
    this.linkTarget = target;
  }

  /**
   * add a parameter for the link
   *
   * Parameter name which will be dynamically set
   *
   */
  public void addParam(final String paramName) {

    final Connect conn = new Connect(paramName);
    params.add(conn);
  }

  public void setOpenNew(final boolean openNew) {

    this.openNew = openNew;
  }

  public void setOpenModal(final boolean openModal) {

    this.openModal = openModal;
  }

  public void setSaveLink(final boolean saveLink) {

    this.saveLink = saveLink;
  }

  public void addConnect(final Connect connect) {

    params.add(connect);
  }

  public LocalizableText getLabel() {

    return linkLabel;
  }

  /**
   * Returns the element parameter for the passed document.
   *
   */
  @Override
  public Element getXML(final Document doc, final Properties props,
    final DynamicEvidencePage page) {

    final Element link = doc.createElement("LINK");

    if (!saveLink) {
      // Boolean.toString(false).toUpperCase() gives "FALSE", so this writes SAVE_LINK="FALSE",
      // while DISMISS_MODAL below is written as lowercase "false".
      link.setAttribute("SAVE_LINK", Boolean.toString(saveLink).toUpperCase());
    }

    if (openNew) {
      link.setAttribute("OPEN_NEW", Boolean.toString(openNew).toUpperCase());
    }

    if (openModal) {
      link.setAttribute("OPEN_MODAL", Boolean.toString(openModal).toUpperCase());
    }

    if (!dismissModal) {
      link.setAttribute("DISMISS_MODAL", "false");
    }

    link.setAttribute("PAGE_ID", this.linkTarget);

    renderParams(doc, props, page, link);

    // Here the locale comes from the page, whereas List and Field resolve text with the
    // transaction's program locale.
    if (linkLabel != null) {
      props.put(linkLabel.getID(), linkLabel.getValue(page.getEvidenceTypeVersion(), page.getLocale()));
    }
    return link;
  }

  private void renderParams(final Document doc, final Properties props,
    final DynamicEvidencePage page, final Element link) {

    for (int i = 0; i < this.params.size(); i++) {
      final Connect curParam = this.params.get(i);
      link.appendChild(curParam.getXML(doc, props, page));
    }
  }

  public void setDismissModal(final boolean dismiss) {

    dismissModal = dismiss;
  }

  private LocalizableText linkLabel;

  private final String linkTarget;

  private boolean saveLink = true;

  private boolean openNew = false;

  private boolean dismissModal = true;

  private boolean openModal = false;

  /**
   * Parameters from addParam and addConnect share this list and render in insertion order.
   */
  private final ArrayList<Connect> params = new ArrayList<Connect>();

}
