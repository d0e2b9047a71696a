/*
 * Builds the shared parts of one page in a multi-page wizard as XML DOM elements. The page takes
 * its number from the wizard once, at construction, and looks up neighbouring pages by adding or
 * subtracting one. Those neighbours drive the previous/next buttons. Rendering adds a progress-bar
 * menu, a server interface (the default or a pattern override), an optional description cluster,
 * and merges the collected action controls into an ACTION_SET. getDocument builds the document
 * only while doc is null and returns the cached one after that.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Connect;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ServerInterface;
import norvora.dynamicevidence.ui.generator.page.elements.impl.WizardButton;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class WizardPage extends DynamicEvidencePage {

  /**
   * Held as a decimal string and parsed with Integer.parseInt by the neighbour lookups, so it must
   * stay numeric. The constructor always replaces this initial "0".
   */
  String pageNumber = String.valueOf(0);
  private String title = "";
  private String desc = "";
  private String textItem = "";
  protected Document doc;
  protected boolean isEvidencePage;

  /**
   * This needs to be set to override the default server interface, otherwise 
   * the default serverinterface is rendered
   */
  private ServerInterface overrideWizardServerInterface = null;

  public WizardPage(Wizard w, DynamicEvidencePage.PageType page,
    EvidenceTypeVersionDef evidenceType, String locale) {
    super(page, evidenceType, "", locale);
    wizard = w;
    // Page "2", for example, looks up pages 1 and 3 through getPrevPage and getNextPage.
    pageNumber = wizard.getNextAvailablePageNumber();
  }

  public String getWizTitle() {
    return title;
  }

  public void setWizTitle(String title) {
    this.title = title;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getTextItem() {
    return textItem;
  }

  public void setTextItem(String textItem) {
    this.textItem = textItem;
  }

  /**
   * Callers in this class treat a null result as meaning there is no next page.
   */
  public WizardPage getNextPage() {
    return wizard.getPage(Integer.parseInt(pageNumber) + 1);
  }

  public WizardPage getPrevPage() {
    return wizard.getPage(Integer.parseInt(pageNumber) - 1);
  }

  /**
   * render the wizard
   */
  public void renderWizard(Document doc, Element page, boolean finalPage) {
    // render the wizard server interfaces
    renderWizardServerInterface(doc, page, finalPage);
    // render for the menu
    renderWizardMenu(doc, page);
  }

  /**
   * Render the menu of the wizard
   */
  public void renderWizardMenu(Document doc, Element page) {
    // One MENU in progress-bar mode, holding a single connect to the DISPLAYWIZARD source of
    // wizardMenu. It is appended after whatever the page already contains.
    Element menu = doc.createElement("MENU");
    menu.setAttribute("MODE",
      "WIZARD_PROGRESS_BAR");
    Connect connect = new Connect("wizardMenu", null,
      "DISPLAYWIZARD", null);
    connect.setUseTarget(false);
    menu.appendChild(connect.getXML(doc, props, this));
    page.appendChild(menu);
  }

  /**
   * Render the wizard server interface
   */
  public void renderWizardServerInterface(Document doc, Element page,
    boolean finalPage) {

    // A pattern override replaces the default entirely; the default renderer is then not called at
    // all.
    if (overrideWizardServerInterface != null) {
      // use the serverinterface defined by the pattern
      page.appendChild(
        overrideWizardServerInterface.getXML(doc, props, this));
    } else {
      // default wizard serverinterface
      DEServerInterface.renderWizardCreate(getPageType(), doc, page,
        finalPage);
    }
  }

  /**
   * Render the page descriptor
   */
  protected void renderWizardDesc(Document doc, Element page,
    Properties prop, String desc) {

    // A null or empty description renders nothing and adds no properties.
    if (desc != null && !desc.isEmpty()) {
      // Both keys are prefixed with the page name, so page "X" gets "X.Wizard.Page.Desc" and
      // "X.Wizard.Page.DescDummy". The first holds the text shown as the field label. The empty
      // Dummy property is the field's TEXT source, so only the label carries the description.
      prop.put(getPageName() + ".Wizard.Page.Desc", desc);
      prop.put(getPageName() + ".Wizard.Page.Desc" + "Dummy", "");

      Element cluster = doc.createElement("CLUSTER");
      cluster.setAttribute("STYLE",
        "outer-cluster-borderless");
      cluster.setAttribute("SHOW_LABELS",
        Boolean.TRUE.toString());
      cluster.setAttribute("NUM_COLS",
        Integer.toString(1));
      cluster.setAttribute("LABEL_WIDTH",
        Integer.toString(100));

      Element field = doc.createElement("FIELD");
      field.setAttribute("LABEL",
        getPageName() + ".Wizard.Page.Desc");
      Element connect = doc.createElement("CONNECT");
      Element source = doc.createElement("SOURCE");
      source.setAttribute("NAME",
        "TEXT");
      source.setAttribute("PROPERTY",
        getPageName() + ".Wizard.Page.Desc" + "Dummy");
      connect.appendChild(source);
      field.appendChild(connect);
      cluster.appendChild(field);

      page.appendChild(cluster);
    }
  }

  /**
   * Create a navigation buttons - left and right
   */
  protected void addNavigationButtons() {

    // Each button targets the neighbour's page name. The first page therefore gets no PREV button,
    // and the last page gets no NEXT button.
    if (getPrevPage() != null) {
      addLink(new WizardButton(getPrevPage().getPageName(),
        WizardButton.WizardButtonType.PREV));
    }

    if (getNextPage() != null) {
      addLink(new WizardButton(getNextPage().getPageName(),
        WizardButton.WizardButtonType.NEXT));
    }
  }

  /**
   * Add the action controls, including the navigation buttons, to the
   * page's action set
   */
  protected void updateNavigation(Document doc, Element page,
    Properties props) {

    // When a pattern supplied its own action controls, this method leaves the document unchanged.
    if (overrideActionControls == null) {

      // Check whether the ACTION_SET already exists
      NodeList nodeList = doc
        .getElementsByTagName("ACTION_SET");

      Element actionSet = null;

      // Only the first ACTION_SET anywhere in the document is reused.
      if (nodeList.getLength() > 0) {
        actionSet = (Element) nodeList.item(0);
      }

      boolean actionSetExistInd = actionSet != null;
      Node actionControl = null;

      if (actionSet == null) {
        actionSet = doc.createElement("ACTION_SET");
      } else {
        // find the action control
        NodeList actionControlList = actionSet
          .getElementsByTagName("ACTION_CONTROL");

        if (actionControlList.getLength() > 0) {
          // Links from this page are placed before the first existing ACTION_CONTROL, so they come
          // ahead of the controls already there. Without an existing control they are appended in
          // list order.
          actionControl = actionControlList.item(0);
        }
      }

      boolean hasActionControl = false;

      for (int i = 0; i < actionControls.size(); i++) {

        PageElement current = actionControls.get(i);
        Element link = current.getXML(doc, props, this);
        if (link != null) {

          // Alignment is set only when at least one control produced an element.
          actionSet.setAttribute("ALIGNMENT",
            "CENTER");

          if (actionControl != null) {
            actionSet.insertBefore(link, actionControl);
          } else {
            actionSet.appendChild(link);
          }
          hasActionControl = true;
        }
      }

      // A newly created set is attached only if it received a link, so no empty ACTION_SET is
      // added. A set that already existed is already in the tree.
      if (!actionSetExistInd && hasActionControl) {
        page.appendChild(actionSet);
      }

    }

  }

  /**
   * Get the document of the full page
   * 
   * @return Document representing the page
   * @throws InformationalException
   * @throws AppException
   */
  public Document getDocument()
    throws AppException, InformationalException {

    // Lazy build: a page whose doc was supplied up front never calls createPage here.
    if (doc == null) {
      doc = createPage();
    }
    return doc;
  }

  /************************************************************************
   * Section for overrides from the pattern framework *
   ************************************************************************/

  /**
   * Override the default wizard server interface
   */
  public void overrideWizardServerInterface(
    ServerInterface serverInterface) {
    // A non-null value makes renderWizardServerInterface emit this interface instead of the
    // default one.
    overrideWizardServerInterface = serverInterface;
  }
}
