package norvora.dynamicevidence.ui.generator.page.elements.impl;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class contributes the page title UIL to the page element.
 *
 */
public class PageTitle {
  
  /**
   * @param doc the document object
   * @param page the page
   * @param props the page properties
   * @param title the title text
   */
  public static void renderPageTitle(Document doc, Element page, Properties props, String title) {
    Element pageTitle = doc.createElement("PAGE_TITLE");
    Element connectPT = doc.createElement("CONNECT");
    Element sourcePT = doc.createElement("SOURCE");
    // The SOURCE reads the "Page.Title" property rather than holding the text, so the title only
    // appears because props gets that key below.
    sourcePT.setAttribute("PROPERTY", "Page.Title");
    sourcePT.setAttribute("NAME", "TEXT");
    connectPT.appendChild(sourcePT);
    pageTitle.appendChild(connectPT);
    page.appendChild(pageTitle);
    props.setProperty("Page.Title", title);
  }

}
