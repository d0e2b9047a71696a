package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Link;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageNamingStrategy;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The create page - the page for creating a new evidence
 */
public class WizardCreatePage extends WizardPage {

  /**
   * Type of the create page - determined by whether it is a stand alone page or
   * a redirect to pages in an evidence descriptor
   * 
   */
  DynamicEvidencePage.PageType pageType;

  /**
   * Construct the page with the EvidenceType
   * 
   * @param evidenceType
   *          The BDO object representing the EvidenceType
   */
  public WizardCreatePage(Wizard w,
    DynamicEvidencePage.PageType page,
    EvidenceTypeVersionDef evidenceType, String locale) {
    super(w, page, evidenceType, locale);
    this.pageType = page;
  }

  /**
   * Builds the page on a document that a pattern already produced. The supplied doc makes
   * constructPage take its early branch. The override fields are copied so that the pattern's
   * action controls, server interfaces and page name apply here too.
   */
  public WizardCreatePage(Wizard w, CreatePage page, String title,
    String desc, String textitem, Document document) {
    super(w, page.getPageType(), page.getEvidenceTypeVersion(),
      page.getLocale().toString());

    doc = document;
    setDesc(desc);
    setTextItem(textitem);
    setWizTitle(title);
    this.pageType = page.getPageType();

    // page configuration variable
    this.overrideActionControls = page.overrideActionControls;
    this.overrideServerInterfaces = page.overrideServerInterfaces;
    this.pageName = page.pageName;

  }

  /**
   * @see norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage#constructPage()
   */
  @Override
  protected Document constructPage() throws AppException, InformationalException {

    // A pattern-supplied document gets only the wizard parts and the pattern elements. Title, save
    // and cancel buttons, top links, connections and informationals are skipped on this path.
    if (doc != null) {

      // render the page created by the pattern
      Element page = doc.getDocumentElement();

      // add the wizard render
      renderWizard(doc, page, isFinalPage());

      // Navigation buttons are added first so they are present when updateNavigation writes the
      // action controls into the ACTION_SET.
      addNavigationButtons();
      updateNavigation(doc, page, props);

      renderPatternElements(doc, page);

      return doc;

    }

    Document doc = PageUtility.getPageDocument(getPageName(), true, 900,
      600);

    Element page = doc.getDocumentElement();

    // Both values are stored in props so the rendered page can refer to them by key.
    props.put("effectiveDate",
      PageNamingStrategy.dateToISOString(getEvidenceTypeVersion()
        .getEffectiveFromDate()));

    props.put("childEvidenceType", getEvidenceTypeVersion()
      .getEvidenceTypeDef().getEvidenceTypeCode());

    renderPageTitle(doc, page, props, getTitle());
    addNavigationButtons();
    addSaveAndCancelButtons(doc, props);
    renderTopLinks(doc, page, props);
    renderConnections(doc, page, props);
    renderServerInterface(doc, page);

    // add the wizard render
    renderWizardMenu(doc, page);
    renderWizard(doc, page, isFinalPage());
    renderWizardDesc(doc, page, props, getDesc());

    // render the rest of the informationals and pattern parts
    renderInformationals(doc, page);
    renderPatternElements(doc, page);

    // Merged last, so any key in getProperties() overwrites an entry of the same name put above.
    props.putAll(getProperties());

    return doc;

  }

  /**
   * Get the name of the CreatePage
   * 
   * @see norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage#getPageName()
   */
  @Override
  public String getPageName() {
    String createPageName = "";

    // Check whether the pagename is set externally
    if (pageName != null && !pageName.isEmpty()) {
      // A name set from outside wins outright, and no page-number suffix is applied to it.
      return pageName;
    }

    if (pageType.equals(DynamicEvidencePage.PageType.CREATE)) {
      createPageName = getStrategy().getCreatePage();
    } else if (pageType
      .equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {
      createPageName = getStrategy().getCreateRedirectPage();
    } else if (pageType
      .equals(DynamicEvidencePage.PageType.INCOMINGADDTOCASE)) {
      createPageName = getStrategy().getIncomingAddToCasePageName();
    }

    // For any page but the first, the last character of the strategy name is swapped for the page
    // number. For example, "EvdCreate0" with pageNumber "3" gives "EvdCreate3". The name must be
    // non-empty here, or substring(0, -1) throws.
    if (!"0".equals(pageNumber)) {
      createPageName = createPageName.substring(0,
        createPageName.length() - 1);
      createPageName = createPageName + pageNumber;
    }

    return createPageName;
  }

  /**
   * Get the page title
   * 
   * @return The page title
   */
  protected String getTitle() {
    String newStr = DynEvdStaticPropertiesAccessor.getProperty(
      "Page.Title.New.EvidenceDetails",
      getLocale());
    // This is a literal text replace of "%1s", not String.format.
    return newStr.replace("%1s", getETVDescription());
  }

  /**
   * Render the page's server interface
   * 
   * @param doc
   * @param page
   */
  public void renderServerInterface(Document doc, Element page) {

    // Render the server interface defined by a pattern
    renderPatternServiceInterfaces(doc, page);

    // Pattern interfaces are always rendered. Override interfaces replace the default create
    // interface rather than adding to it.
    if (overrideServerInterfaces != null) {
      renderOverrideServiceInterfaces(doc, page);
    } else {
      // only render on the final evidence page of an available wizard
      if (wizard.isAvailable() && isFinalPage() && isEvidencePage) {
        // The default create interface goes only on the last evidence page of an available wizard.
        DEServerInterface.renderCreate(doc, page);
      }
    }
  }

  /**
   * Get the width of the page in pixels
   * 
   * @return The width of the page in pixels
   */
  protected int getPageWidth() {
    return getEvidenceTypeVersion().getUserInterface()
      .getCreateDialogWidth();
  }

  /**
   * Create a 'Cancel' button
   * 
   */
  private void addCancelButton() {
    // Add an cancel button
    LocalizableText cancelLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Cancel");
    ActionControl cancelButton = new ActionControl(cancelLabel,
      "CancelButton");
    // Cancel is left-aligned, apart from the save buttons.
    cancelButton.setAlignment("LEFT");
    addLink(cancelButton);
  }

  @Override
  protected void preConstruct() throws AppException, InformationalException {
    // no pre construction required for the create page
  }

  @Override
  protected void postConstruct() throws AppException, InformationalException {
    // no post construction required for the create page
  }

  /**
   * Add save, save and new and cancel buttons
   * 
   * @param doc
   * @param props
   */
  private void addSaveAndCancelButtons(Document doc,
    Properties props) {
    // only the final page of the wizard gets the save buttons
    if (isFinalPage()) {
      // Add an save button
      LocalizableText saveLabel = DynEvdStaticPropertiesAccessor
        .getPropertyAsLocalizableText(isWizardPage()
          ? "ActionControl.Label.Finish"
          : "ActionControl.Label.Save");

      // The label is "Finish" on wizard pages and "Save" otherwise.
      ActionControl saveButton = new ActionControl(saveLabel,
        "SaveButton");
      saveButton
        .setActionType("SUBMIT");
      saveButton
        .setLink("Evidence_DynamicEvidence_resolveNextPageAfterCreate");
      saveButton.addPageParameter("caseID", "caseID");
      saveButton.addPageParameter("evidenceType", "evidenceType");
      // Token and wizard-state parameters differ between CREATE_REDIRECT and the other page types.
      setSaveButtonTokenId(saveButton);
      addLink(saveButton);

      // Check whether 'Save and New' button must be added
      if (getEvidenceTypeVersion().isSaveAndNewEnabled()) {
        // Add a save and new button

        LocalizableText saveAndNewLabel = DynEvdStaticPropertiesAccessor
          .getPropertyAsLocalizableText(
            "ActionControl.Label.SaveAndNew");

        // The link targets this page's own name, so "Save and New" comes back to the same create
        // page.
        Link linkToThisPage = new Link(saveAndNewLabel, getPageName());

        ActionControl saveAndNewButton = new ActionControl(
          linkToThisPage,
          "SaveAndNewButton");
        saveAndNewButton
          .setLink("Evidence_DynamicEvidence_resolveNextPageAfterCreateSaveAndNew");
        saveAndNewButton.addPageParameter("caseID", "caseID");
        saveAndNewButton.addPageParameter("evidenceType",
          "evidenceType");

        // This mirrors setSaveButtonTokenId, and both branches also pass effectiveDate.
        if (getPageType()
          .equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {
          saveAndNewButton.addPageParameter("token", "token");
          saveAndNewButton.addPageParameter("wizardStateID",
            "wizardStateID");
          saveAndNewButton.addPageParameter("effectiveDate",
            "effectiveDate");

        } else {
          saveAndNewButton.addPageParameter("modifyDtls$token",
            "token", "ACTION", "PAGE");
          saveAndNewButton.addPageParameter("wizardStateID",
            "wizardStateID", "ACTION",
            "PAGE");
          saveAndNewButton.addPageParameter("effectiveDate",
            "effectiveDate");
        }
        saveAndNewButton
          .setActionType("SUBMIT");
        addLink(saveAndNewButton);
      }

    }

    // Cancel is added on every page, not only the final one.
    addCancelButton();
  }

  /**
   * Add the token and wizard state parameters to the save button
   * 
   * @param saveButton
   */
  private void setSaveButtonTokenId(ActionControl saveButton) {

    if (getPageType().equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {
      saveButton.addPageParameter("token", "token");
      saveButton.addPageParameter("wizardStateID", "wizardStateID");
    } else {
      saveButton.addPageParameter("modifyDtls$token", "token",
        "ACTION", "PAGE");
      saveButton.addPageParameter("wizardStateID", "wizardStateID",
        "ACTION", "PAGE");

    }
  }

  /**
   * A page is final when the wizard has no page at pageNumber + 1.
   */
  private boolean isFinalPage() {
    return getNextPage() == null;
  }

}
