/*
 * Builds the XML document for the evidence View page. constructPage first fills the inherited
 * props with localized labels and the evidence type code. It then starts a document for this
 * page's name and adds, in this order, the optional history navigation, the ACTION_SET of links,
 * the title, the server interfaces, the pattern elements and the clusters. The inPageHistNav flag,
 * set through setInPageNav, decides whether the navigation template is rendered. Subclasses can
 * reuse this sequence through the PageType constructor and the protected render methods.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Button;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageHeaderUtil;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Java class to represent the View page.
 * This class extends the default Page.
 *
 */
public class ViewPage extends DynamicEvidencePage {

  /**
   * When true, which is the default, constructPage adds the details navigation from its template
   * before the links; setInPageNav(false) leaves that block out.
   */
  boolean inPageHistNav = true;

  /**
   *
   * Constructor.
   *
   * @param evidenceTypeVersionDef EvidenceTypeVersionDef
   * @param locale the locale of the page
   */
  public ViewPage(EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {
    super(PageType.VIEW, evidenceTypeVersionDef, "", locale);
  }

  /**
   *  Constructor for subclass object.
   *
   * @param type
   * @param evidenceTypeVersionDef
   * @param locale
   */
  public ViewPage(PageType type, EvidenceTypeVersionDef evidenceTypeVersionDef,
      String locale) {
    // Lets a subclass give its own PageType while the rest of the setup stays the same as the View
    // page's.
    super(type, evidenceTypeVersionDef, "", locale);
  }

  /**
   * Constructs the XML for the View page.
   *
   * @return Document The constructed XML Document
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  protected Document constructPage() throws AppException,
      InformationalException {
    ViewDetailsHistoryNavUtil navUtil = new ViewDetailsHistoryNavUtil();

    // The evidence type code is stored under childEvidenceType before any render step runs, so
    // every later step that reads props can use it.
    props.put("childEvidenceType", this.getEvidenceTypeVersion()
        .getEvidenceTypeDef().getEvidenceTypeCode());
    addProperties(props, getLocale().toString());

    props.put("ActionControl.Label.Close",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.Close", getLocale()));

    // The close control is registered here because renderLinks, a few steps later, builds the
    // ACTION_SET from the registered action controls.
    this.setupCloseLink();
    Document doc = PageUtility.getPageDocument(getPageName(), true, 900, 600);
    Element page = doc.getDocumentElement();
    // This block is the only part of the sequence that depends on the flag; every other step
    // always runs.
    if (inPageHistNav) {
      navUtil.renderNavigationDetails(
        doc,
        page,
        props,
        getPageName(),
        "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewDetailsNav.txt");
    }
    this.renderLinks(doc, page, props);
    this.renderPageTitle(doc, page, props, getTitle());
    // add the help text property
    this.addPageProperties(props);

    this.renderServerInterface(doc, page);
    // render patterns after the view objects have been built
    this.renderPatternElements(doc, page);

    this.renderClusters(doc, page, props);

    return doc;
  }

  /**
   * Adds at most one property, and only if the user interface defines a help text. The help ID is
   * cut at its first dot and the remainder becomes the key: for example, "Evidence.Help.Text"
   * gives the key "Help.Text". An ID with no dot adds nothing.
   */
  private void addPageProperties(Properties props) {

    UserInterface ui = getEvidenceTypeVersion().getUserInterface();
    LocalizableText viewHelp = ui.getModifyHelp();
    if (viewHelp != null) {

      String helpID = viewHelp.getID();

      // the property key is the part of the ID after the first dot
      if (helpID.indexOf(".") != -1) {

        String ID = helpID.substring(helpID.indexOf(".") + 1, helpID.length());

        props.put(ID, viewHelp.getValue(this.getEvidenceTypeVersion(), locale));
      }

    }

  }

  protected String getTitle() {
    String viewStr = DynEvdStaticPropertiesAccessor.getProperty(
      "Page.Title.View.EvidenceDetails", getLocale());
    // Every "%1s" in the localized template is replaced with the evidence type version
    // description, so a template "View %1s" with description "Income" gives "View Income".
    return viewStr.replace("%1s", this.getETVDescription());
  }

  /**
   *
   * @param doc Document for View
   * @param page Root element of page
   *
   */
  protected void renderServerInterface(Document doc, Element page) {

    this.renderPatternServiceInterfaces(doc, page);

    DEServerInterface.renderView(doc, page);
  }

  /**
   * Renders all the Links for the View Page
   *
   * @param doc Document for View
   * @param page Root element of page
   * @param props page properties
   */
  protected void renderLinks(Document doc, Element page, Properties props) {
    // Controls are added in list order. A control whose getXML returns null is skipped, so an
    // empty ACTION_SET is still appended when every control returns null or the list is empty.
    Element actionSet = doc.createElement("ACTION_SET");
    actionSet.setAttribute("ALIGNMENT", "CENTER");
    for (int i = 0; i < this.actionControls.size(); i++) {
      PageElement current = this.actionControls.get(i);
      Element control = current.getXML(doc, props, this);
      if (control != null) {
        actionSet.appendChild(control);
      }
    }
    page.appendChild(actionSet);
  }

  private void renderHeader(Document doc, Element page, Properties props) {
    PageHeaderUtil util = new PageHeaderUtil();
    util.addIncludes(
      "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewHeader.txt",
      doc, page, props, getLocale().toString());
  }

  /**
   * This method adds the Close button as a PageElement.
   */
  protected void setupCloseLink () {
    LocalizableText closeLabel = DynEvdStaticPropertiesAccessor.getPropertyAsLocalizableText("ActionControl.Label.Close");
    ActionControl closeButton = new ActionControl(closeLabel, "CloseButton");
    this.addLink(closeButton);
  }

  @Override
  public void addButton(Button button) {
    this.topButtons.add(button);
  }

  @Override
  public String getPageName() {
    return getStrategy().getViewPageName();
  }

  @Override
  protected void renderStandardInfoCluster(Document doc, Element page,
      Properties props, PageType pageType) {

    // This page's standard info cluster is only the View header include, loaded from its template
    // resource.
    this.renderHeader(doc, page, props);
  }

  /**
   * Each key is stored under the same name it has in the static properties for the given locale.
   * An existing entry in props with the same key is overwritten.
   */
  protected void addProperties(Properties props, String locale) {
    props.put("View.ActionControl.Label.Details",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Details", locale));

    props.put("View.ActionControl.Label.Details.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Details.Help", locale));
    props.put("View.ActionControl.Label.History",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.History", locale));

    props.put("View.ActionControl.Label.History.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.History.Help", locale));

    props.put("ActionControl.Label.ViewHistory",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.ViewHistory", locale));
    props.put("ActionControl.Label.ViewHistoryCloseBracket",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.ViewHistoryCloseBracket", locale));

    props.put("View.ActionControl.Label.Issues",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Issues", locale));
    props.put("View.ActionControl.Label.Verifications",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Verifications", locale));
    props.put("navigation-group.ChangeHistory.title",
      DynEvdStaticPropertiesAccessor.getProperty(
        "navigation-group.ChangeHistory.title", locale));
  }

  public void setInPageNav(boolean inPageNav) {
    this.inPageHistNav = inPageNav;
  }
}
