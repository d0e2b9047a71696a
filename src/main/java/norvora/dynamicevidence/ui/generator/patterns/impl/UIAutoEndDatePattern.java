package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.LocalizableTextUtil;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Condition;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Connect;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Link;
import norvora.dynamicevidence.ui.generator.page.elements.impl.List;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageParameter;
import norvora.dynamicevidence.ui.generator.page.elements.impl.SelectWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ServerInterface;
import norvora.dynamicevidence.ui.generator.page.elements.impl.WidgetParameter;
import norvora.dynamicevidence.ui.generator.page.elements.impl.WizardButton;
import norvora.dynamicevidence.ui.generator.page.impl.CreatePage;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.WizardCreatePage;
import norvora.dynamicevidence.ui.generator.page.impl.WizardPage;
import norvora.dynamicevidence.ui.generator.page.util.impl.SimpleLocalizableText;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;

import java.util.Locale;
import java.util.Properties;

/**
 * This class is responsible for contributing pattern elements to the
 * CREATE/CREATE_REDIRECT page of dynamic evidence UI types that have auto
 * end dating enabled.  In this scenario, before the final stage of creating
 * the new evidence through the DynamicEvidenceMaintenance.createAutoEndDateEvidence
 * service, the user first gets notified if any evidence records in the system
 * will automatically be end dated if the new evidence record is created.
 */
public class UIAutoEndDatePattern extends AbstractGeneratorPattern {

  /**
   * The name of the new server interface operation that is responsible for 
   * creating an evidence record and automatically end dating other evidence 
   * records.
   */
  private static final String kAutoEndDateEvidenceOpName =
      "autoEndDateEvidence";

  /**
   * The name of the server interface that is responsible for the action
   * controls on the auto end date page. 
   */
  private static final String kAutoEndDateEvidenceInterfaceID = 
    "AUTOENDDATEEVIDENCE";
  
  /**
   * The name of the new server interface operation that is responsible for
   * listing evidence records in the system that will be end dated
   * automatically when attempting to create a new evidence record.
   */
  private static final String kListAutoEndDateEvidenceOpName =
      "listEvidenceForAutoEndDating";

  /**
   * The name of the server interface that controls the data for the list
   * of evidence records that will be end dated automatically when creating
   * a new evidence record.
   */
  private static final String kListAutoEndDateEvidenceInterfaceId =
      "DISPLAYAUTOENDDATEEVIDENCE";

  /** Height of scroll area in list of evidence */
  private static final String kEvidenceListScrollHeight = "150";
  
  /** Results property name for size/summary of evidence */
  private static String kListEvidenceResultSummary =
    "result$list$summary";

  /** Results property name for participant name */
  private static String kListEvidenceResultParticipant =
    "result$list$participantDetails";

  /** Results property name for period of evidence */
  private static String kListEvidenceResultPeriod =
    "result$list$period";

  /** Results property name for hiding list */
  private static final String kEvidenceListConditionProperty = 
    "result$showListInd";

  /** Page parameter name for participant ID list */
  private static final String kParticipantIDList = "participantIDList";
  
  /** Page parameter name for evidence ID list */
  private static final String kEvidenceIDList = "evidenceIDList";

  /** Page parameter name for start date */
  private static final String kEvidenceStartDate = "startDate";

  /**
   * Contributes action control elements specific to the auto end date step
   * of creating an evidence record.
   * 
   * @param page The page to which the action controls will be contributed
   * 
   */

  @Override
  public void preContributeCreateElements(final DynamicEvidencePage page)
    throws AppException, InformationalException {

    // First step is to enable the wizard in the base page being acted on
    // before other methods losing access to it
    page.getWizard().enableWizard();

    // We have the base create page. Get the create page name and if the
    // UI type is a create redirect we need to get that page name instead.
    String pageName = page.getPageType().equals(
      DynamicEvidencePage.PageType.CREATE_REDIRECT) ? page.getStrategy()
      .getCreateRedirectPage() : page.getStrategy().getCreatePage();

    // Replaces the last character of the page name with "0", so "FooEvidence" becomes
    // "FooEvidenc0". That is the suffix isApplicable checks for, so this pattern later recognises
    // the renamed page. An empty page name makes substring throw StringIndexOutOfBoundsException.
    pageName = pageName.substring(0, pageName.length() - 1) + "0";

    // The wizard starts on the auto end date page: the name goes to its first
    // page, the page of a pattern applied before this one, if any.
    (page.getWizard().nrPages() > 0 ? page.getWizard().getPage(0) : page)
      .overridePageName(pageName);

    // add action controls required
    addCreateEvidencePageActionControls(page);
  }

  /**
   * Adds action controls to the set of action controls previously
   * contributed by the strat method. The controls contributed
   * by the strat method are all overridden.
   * 
   * @param page The page to which the action controls will be contributed.
   */
  private void addCreateEvidencePageActionControls(
    final DynamicEvidencePage page) {

    addCreateEvidencePageSaveActionControl(page);
    addCreateEvidencePageSaveAndNewActionControl(page);
    addSaveAndNextActionControl(page);
    addCancelActionControl(page);
  }

  /**
   * Adds action controls specific to the auto end dating page
   * listing existing evidence records in the system that
   * will be end dated automatically when a new evidence
   * record is created.
   * 
   * @param page The page to which the action controls will be contributed.
   */
  private void addListEvidencePageActionControls(
    final DynamicEvidencePage page) {

    // The list page gets only Finish and Cancel; save and new and save and next stay on the create
    // page.
    addListEvidencePageSaveActionControl(page);

    addCancelActionControl(page);
  }

  /**
   * Adds a save action control to the create evidence page.
   * 
   * @param page The page to which the action control will be contributed.
   */
  private void addCreateEvidencePageSaveActionControl(
    final DynamicEvidencePage page) {

    // Add a localizable text property for the save and exit action control
    // to the page properties so that it can be loaded later.
    ActionControl saveButton = null;

    page.getProperties().put(
      "ActionControl.Label.SaveAndExit",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.SaveAndExit", page.getLocale()));
    // The label refers to the key just put in the page properties, which hold the text in the
    // page's locale.
    saveButton = createSaveActionControl(DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.SaveAndExit"));

    // On a create redirect page, the token and wizard state ID are plain page parameters. On a
    // create page, the token comes from modifyDtls$token of the ACTION phase, which
    // addCreateEvidencePageParameterConnections fills from result$token of getUniqueToken.
    if (page.getPageType().equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {

      saveButton.addPageParameter("token", "token");
      saveButton.addPageParameter("wizardStateID", "wizardStateID");

    } else {

      saveButton.addPageParameter("modifyDtls$token", "token", "ACTION",
        "PAGE");

      saveButton.addPageParameter("wizardStateID", "wizardStateID", "ACTION",
        "PAGE");
    }

    page.addOverrideActionControl(saveButton);
  }
  
  /**
   * Adds the save action control to the auto end date list evidence page.
   * 
   * @param page The page to which the action control will be contributed.
   */
  private void addListEvidencePageSaveActionControl(
      final DynamicEvidencePage page) {
    
    ActionControl saveButton = null;
    
    saveButton = createSaveActionControl(
        DynEvdStaticPropertiesAccessor.getPropertyAsLocalizableText(
            "ActionControl.Label.Finish"));

    // Unlike the create page save, the list page save always passes token and wizardStateID as
    // plain page parameters, whatever the page type.
    saveButton.addPageParameter("token", "token");
    saveButton.addPageParameter("wizardStateID", "wizardStateID");
    
    page.addOverrideActionControl(saveButton);
    
  }
  
  /**
   * Creates a save action control. The subtle differences in attributes
   * between a create and create redirect page are handled by the calling
   * method.
   * 
   * 
   * @param label The localizable text to use to label the
   * action control.
   * @return The save action control.
   */
  private ActionControl createSaveActionControl(final LocalizableText label) {
    
    ActionControl saveButton = new ActionControl(label, "SaveButton");

    saveButton.setActionType("SUBMIT");
    
    saveButton.setLink("Evidence_DynamicEvidence_resolveNextPageAfterCreate");
    
    saveButton.addPageParameter("caseID", "caseID");

    saveButton.addPageParameter("evidenceType", "evidenceType");

    return saveButton;
  }

  /**
   * Adds a save and new action control, if enabled for the evidence type.
   * 
   * This override should only occur on the wizard Create Page.
   * 
   * @param page The page to which the action control will be contributed.
   */
  private void addCreateEvidencePageSaveAndNewActionControl(
    final DynamicEvidencePage page) {

    // check if the save and new button should be enabled from the EDT
    if (page.getEvidenceTypeVersion().isSaveAndNewEnabled()) {

      ActionControl saveAndNewButton = createSaveAndNewActionControl(page);

      // Same split as the save button: redirect pages pass token and wizardStateID directly, while
      // create pages take them from the ACTION phase.
      if (page.getPageType().equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {

        saveAndNewButton.addPageParameter("token", "token");
        saveAndNewButton.addPageParameter("wizardStateID", "wizardStateID");

      } else {

        saveAndNewButton.addPageParameter("modifyDtls$token", "token",
          "ACTION", "PAGE");
        saveAndNewButton.addPageParameter("wizardStateID", "wizardStateID",
          "ACTION", "PAGE");
      }

      // The effective date is carried over, so the next create page starts with the same date.
      saveAndNewButton.addPageParameter("effectiveDate", "effectiveDate");

      // The evidence and participant ID lists from the create result are passed back as page
      // parameters. The next create page declares both and hands them to the create operation.
      saveAndNewButton.addPageParameter("result$evidenceIDTabList",
          kEvidenceIDList, "ACTION", "PAGE");

      saveAndNewButton.addPageParameter("result$participantIDTabList",
          kParticipantIDList, "ACTION", "PAGE");

      saveAndNewButton.setActionType("SUBMIT");

      page.addOverrideActionControl(saveAndNewButton);
    }
  }

  /**
   * Creates a save and new action control.
   * 
   * @param page 
   *          DynamicEvidencePage instance the detail action control is being
   *          created for.
   * 
   * @return saveAndNew
   *    Save and New action control.
   */
  private ActionControl createSaveAndNewActionControl(
      final DynamicEvidencePage page) {

    LocalizableText saveAndNewLabel =
        DynEvdStaticPropertiesAccessor.getPropertyAsLocalizableText(
            "ActionControl.Label.SaveAndNew");

    Link linkToThisPage = new Link(saveAndNewLabel, page.getPageName());

    ActionControl saveAndNewButton =
        new ActionControl(linkToThisPage, "SaveAndNewButton");

    saveAndNewButton.setActionType("SUBMIT");

    saveAndNewButton.setLink(
        "Evidence_DynamicEvidence_resolveNextPageAfterAutoEndDateCreateSaveAndNew");

    saveAndNewButton.addPageParameter("caseID", "caseID");

    saveAndNewButton.addPageParameter("evidenceType", "evidenceType");

    return saveAndNewButton;
  }

  /**
   * Adds the save and next action control to the create evidence page.
   * 
   * @param page
   *          The page to which the action control will be contributed.
   */
  private void addSaveAndNextActionControl(final DynamicEvidencePage page) {

    // Add a localizable text property for save and next action control
    page.getProperties().put(
      "ActionControl.Label.SaveAndNext",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.SaveAndNext", page.getLocale()));

    LocalizableText saveAndNextLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.SaveAndNext");

    // Save and next resolves through a different page than the plain save
    // (resolveNextPageAfterCreate) and save and new
    // (resolveNextPageAfterAutoEndDateCreateSaveAndNew).
    String nextPageName =
      "Evidence_DynamicEvidence_resolveNextPageAfterAutoEndDateCreate";
    
    WizardButton nextButton = new WizardButton(nextPageName, 
        WizardButton.WizardButtonType.NEXT);

    nextButton.setLabel(saveAndNextLabel);

    // Pass on the case participant role ID of the related participant, if any
    RelatedCaseParticipantAttribute relCPAttr =
        page.getEvidenceTypeVersion().getRelatedParticipant();

    // Only evidence types with a related participant pass caseParticipantRoleID. For an attribute
    // named "claimant", the extended path is
    // "/dynamicEvidenceData/caseParticipants/claimant/caseParticipantRoleID". The list page
    // declares caseParticipantRoleID and feeds it into key$caseParticipantRoleID of the list
    // operation.
    if (relCPAttr != null) {

      String relCpExtPath = "/dynamicEvidenceData/caseParticipants/"
        + relCPAttr.getName() + "/"
        + "caseParticipantRoleID";
      nextButton.addPageParameter("evidence$data",
        "caseParticipantRoleID", "ACTION",
        "PAGE", relCpExtPath);
    }

    // These three results become the evidenceIDList, participantIDList and startDate page
    // parameters. The list page connects them into the keys of listEvidenceForAutoEndDating.
    nextButton.addPageParameter("result$evidenceIDTabList", kEvidenceIDList,
        "ACTION", "PAGE");

    nextButton.addPageParameter("result$participantIDTabList",
        kParticipantIDList, "ACTION", "PAGE");

    nextButton.addPageParameter("result$startDateStr",
        kEvidenceStartDate, "ACTION", "PAGE");

    nextButton.addPageParameter("modifyDtls$token", "token", "ACTION",
        "PAGE");

    page.addOverrideActionControl(nextButton);
  }

  /**
   * Adds a cancel action control to the create evidence page.
   * 
   * @param page
   *          The page to which the action control will be contributed.
   */
  private void addCancelActionControl(final DynamicEvidencePage page) {

    LocalizableText cancelLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Cancel");

    ActionControl cancelButton = new ActionControl(cancelLabel,
      "CancelButton");

    cancelButton.setAlignment("LEFT");
    page.addOverrideActionControl(cancelButton);
  }

  /**
   * Determines if this pattern applies to a page. The evidence type should
   * have auto end dating enabled. The resource name must end in
   * 'Evidenc0' to ensure it refers to the auto end date page only.
   * 
   * @param page The page to contribute pattern elements to.
   * @return true if this pattern applies to the page.
   * @throws AppException Thrown if a generic application exception 
   *         occurs.
   * @throws InformationalException Thrown if a generic informational
   *         message exception occurs.
   */
  @Override
  public boolean isApplicable(final DynamicEvidencePage page) 
    throws AppException, InformationalException {

    // The pattern applies only when the evidence type definition has auto end dating on; otherwise
    // the result is false whatever the resource name. Only a trailing "Wizard" is stripped first,
    // so "FooEvidenc0Wizard" and "FooEvidenc0" both match.
    if (page.getEvidenceTypeVersion().getEvidenceTypeDef()
      .isAutoEndDating()) {
      
      // The Auto End Date page will have the resource name: [evType]Evidenc0,
      // its wizard [evType]Evidenc0Wizard
      return page.getResourceName().replaceFirst("Wizard$", "")
        .endsWith("Evidenc0");
    }
    return false;
  }

  /**
   * Loads label and info message text for a wizard page.
   * 
   * @param currPage The page object to get the text from.
   * @param descId The description message ID.
   * @param titleId The title message ID.
   * @param textId The text message ID.
   * @return The wizard page object.
   * @throws AppException Thrown if a generic application exception occurs.
   * @throws InformationalException Thrown if a generic informational
   *         message exception occurs.
   */
  private WizardPage getWizPage(DynamicEvidencePage currPage, String descId,
    String titleId, String textId) throws AppException,
    InformationalException {

    // When the evidence type code is null, the three messages are loaded without the type
    // description argument.
    String evidenceType = currPage.getEvidenceType().getEvidenceTypeCode();
    String desc;
    String title;
    String textItem;

    if (evidenceType != null) {
      // The type description is read in the server's default locale, while the message templates
      // are resolved through the page.
      String typeDesc = GeneralUtility.readCodeTableItemDescription(
        evidenceType, CASEEVIDENCE.TABLENAME,
        ProgramLocale.getDefaultServerLocale());

      desc = LocalizableTextUtil.getLocalString(currPage, descId,
        new String[] {typeDesc});

      title = LocalizableTextUtil.getLocalString(currPage, titleId,
        new String[] {typeDesc});

      textItem = LocalizableTextUtil.getLocalString(currPage, textId,
        new String[] {typeDesc});
    }

    else {
      desc = LocalizableTextUtil.getLocalString(currPage, descId);

      title = LocalizableTextUtil.getLocalString(currPage, titleId);

      textItem = LocalizableTextUtil.getLocalString(currPage, textId);
    }

    return currPage.getWizard().getNewWizardPage(currPage.getPageType(),
        title, desc, textItem);
  }

  /**
   * Creates the wizard create page and the auto end date list page.
   * 
   * @param page The page being acted on.
   * @throws AppException Thrown if generic application exception occurs.
   * @throws InformationalException Thrown if generic informational message
   *         exception occurs.
   */
  @Override
  public void postContributeCreateElements(DynamicEvidencePage page) 
    throws AppException, InformationalException {

    // Create Wizard Page properties
    String title = getTitle(page);
    String desc = getTitle(page);
    String textItem = getTitle(page);
    
    // The page must be a CreatePage, on create redirect too; any other class throws
    // ClassCastException here.
    CreatePage createPage = (CreatePage) page;
    WizardPage wizCreatePage = new WizardCreatePage(
            page.getWizard(),
            createPage,
            title,
            desc,
            textItem,
            createPage.getDocument());

    // Copy the properties of the base page onto the wizard create page
    wizCreatePage.getProperties().putAll(page.getProperties());

    page.getWizard().addLastPage(wizCreatePage);

    WizardPage wizPage = getWizPage(page, "",
      "Auto.End.Date.Wizard.Page.Title",
      "Auto.End.Date.Wizard.Page.TextItem");

    // Add elements to the create page
    addCreateEvidencePageElements(wizCreatePage);

    // Now create the wizard page
    wizCreatePage.createPage();
    createPage.disableWizardPagesUpdate();

    // Auto End Date page.
    addListEvidencePageElements(wizPage);
  }

  /**
   * Responsible for adding pattern elements to the auto end dating create evidence page.
   * 
   * @param page The wizard page being acted on.
   */
  private void addCreateEvidencePageElements(WizardPage page) {
    // On a create page the token is fetched from getUniqueToken. On any other page type the
    // evidence is read for modify by token and wizard state ID instead. This split must match the
    // token connect in addCreateEvidencePageParameterConnections.
    addCreateEvidencePageParameters(page);
    overrideCreateEvidencePageActionServerInterface(page);
    addCreateEvidencePageParameterConnections(page);
    if (page.getPageType().equals(
        DynamicEvidencePage.PageType.CREATE)) {
      addCreateEvidencePageTokenServerInterface(page); 
    } else {
      addReadEvidenceServerInterface(page);
    }
    addCreateEvidencePageReadWizardPropertiesServerInterface(page);
  }

  /**
   * Responsible for adding pattern elements to the auto end dating list evidence page.
   * 
   * @param page The wizard page being acted on.
   */
  private void addListEvidencePageElements(WizardPage page) {
    addListEvidencePageParameters(page);
    addListEvidencePageActionControls(page);
    overrideListEvidencePageActionServerInterface(page);
    addListEvidencePageReadWizardPropertiesServerInterface(page);
    addListAutoEndDateServerInterface(page);
    addNoEvidenceStaticTextDetails(page);
    addChangeReasonDetails(page);
    addEndDateDetails(page);
    addAutoEndDateEvidenceList(page);
  }

  /**
   * Overrides the action server interface of the create evidence page
   * so that the evidence is created through the auto end date
   * create operation.
   * 
   * @param page
   *          The wizard page being acted on.
   */
  private void overrideCreateEvidencePageActionServerInterface(
      final WizardPage page) {

    // The create page keeps the interface ID "ACTION", so every connect into ACTION on this page
    // now feeds createAutoEndDateEvidence.
    ServerInterface evidenceActions = new ServerInterface(
        "ACTION", "DynamicEvidenceMaintenance",
        "createAutoEndDateEvidence",
        "ACTION");

    page.overrideWizardServerInterface(evidenceActions);
  }

  /**
   * Overrides the server interface for the list evidence page.
   * 
   * @param page
   *          The wizard page being acted on.
   */
  private void overrideListEvidencePageActionServerInterface(
      final WizardPage page) {

    // Unlike the create page, this page submits to DynamicEvidenceMaintenance.autoEndDateEvidence
    // under the interface ID AUTOENDDATEEVIDENCE. The change reason, end date and selected
    // evidence all target this ID.
    ServerInterface evidenceActions = new ServerInterface(
        kAutoEndDateEvidenceInterfaceID, "DynamicEvidenceMaintenance",
        kAutoEndDateEvidenceOpName, "ACTION");

    page.overrideWizardServerInterface(evidenceActions);
  }

  /**
   * Adds pattern elements for the page parameters for the 
   * auto end date creation page.
   * 
   * @param page The wizard page to add page parameters to.
   */
  private void addCreateEvidencePageParameters(WizardPage page) {

    page.addPatternElement(new PageParameter("caseID"));
    page.addPatternElement(new PageParameter("contextDescription"));
    page.addPatternElement(new PageParameter("evidenceType"));
    page.addPatternElement(new PageParameter("effectiveDate"));
    page.addPatternElement(new PageParameter("evidenceID"));
    page.addPatternElement(new PageParameter("receivedDate"));
    page.addPatternElement(new PageParameter("token"));
    page.addPatternElement(new PageParameter("wizardStateID"));
    page.addPatternElement(new PageParameter(kParticipantIDList));
    page.addPatternElement(new PageParameter(kEvidenceIDList));
  }
  
  /**
   * The parameters for the list evidence page. Used to pass values
   * on to the create page.
   * 
   * @param page The wizard page to add page parameters to.
   */
  private void addListEvidencePageParameters(final WizardPage page) {

    // The ID lists and start date are not declared here. addListAutoEndDateServerInterface
    // declares them, together with caseParticipantRoleID.
    page.addPatternElement(new PageParameter("caseID"));
    page.addPatternElement(new PageParameter("contextDescription"));
    page.addPatternElement(new PageParameter("evidenceType"));
    page.addPatternElement(new PageParameter("effectiveDate"));
    page.addPatternElement(new PageParameter("evidenceID"));
    page.addPatternElement(new PageParameter("receivedDate"));
    page.addPatternElement(new PageParameter("token"));
    page.addPatternElement(new PageParameter("wizardStateID"));
  }
  
  /**
   * Connects the effective date, evidence type, and updates the
   * token on the page.
   * 
   * @param page The wizard page to add connections to.
   */
  private void addCreateEvidencePageParameterConnections(WizardPage page) {

    page.addPatternElement(new Connect("effectiveDate",
      "effectiveDate",
      "TEXT", "ACTION")); 

    page.addPatternElement(new Connect("childEvidenceType",
      "evidenceType",
      "TEXT",
      "ACTION"));
    // The effective date goes to the create action twice: as effectiveDate and as
    // modifyDtls$effectiveDateUsed.
    page.addPatternElement(new Connect("effectiveDate",
      "modifyDtls$effectiveDateUsed",
      "TEXT",
      "ACTION"));
    // The token source must agree with the DISPLAY interface chosen in
    // addCreateEvidencePageElements. result$token exists only where getUniqueToken is the DISPLAY
    // operation, which is on CREATE pages.
    if (page.getPageType().equals(DynamicEvidencePage.PageType.CREATE)) { 
      page.addPatternElement(new Connect("result$token",
        "modifyDtls$token", 
        "DISPLAY", "ACTION"));
    } else {
      page.addPatternElement(new Connect("token",
        "modifyDtls$token",
        "PAGE", "ACTION"));
    }
    page.addPatternElement(new Connect("caseID",
        "evidence$caseIDKey$caseID",
        "PAGE", "ACTION"));
    // These page parameters, passed back by save and new, are handed to createAutoEndDateEvidence.
    page.addPatternElement(new Connect(kParticipantIDList,
        "evidence$participantIDTabList",
        "PAGE", "ACTION"));
    page.addPatternElement(new Connect(kEvidenceIDList,
        "evidence$evidenceIDTabList",
        "PAGE", "ACTION"));
  }
  
  /**
   * Adds the server interface that reads a unique token, together with
   * its case ID and evidence type connections.
   * 
   * @param page The page to add connections to.
   */
  private void addCreateEvidencePageTokenServerInterface(WizardPage page) {
    
    page.addPatternElement(new ServerInterface("DISPLAY",
        "DynamicEvidenceMaintenance", "getUniqueToken",
      "DISPLAY"));

    page.addPatternElement(new Connect("caseID",
      "details$caseID",
      "PAGE", "DISPLAY"));
    
    page.addPatternElement(new Connect("evidenceType",
        "details$evidenceTypeCode",
        "PAGE", "DISPLAY"));

  }
  
  /**
   * Adds pattern elements to the server interface to read an evidence
   * record for modify.
   * 
   * @param page
   *          The wizard page being acted on.
   */
  private void addReadEvidenceServerInterface(final WizardPage page) {

    page.addPatternElement(new ServerInterface(
        "DISPLAY",
        "DynamicEvidenceMaintenance", "readEvidenceForModify",
        "DISPLAY"));

    page.addPatternElement(new Connect("token",
        "token$token",
        "PAGE", "DISPLAY"));
  
    page.addPatternElement(new Connect("wizardStateID",
      "wizardStateID$wizardStateID",
      "PAGE", "DISPLAY"));
  }
  
  /**
   * Adds the server interface elements to get the properties of the 
   * create or create redirect wizard.
   * 
   * @param page The page to get wizard properties for.
   */
  private void addCreateEvidencePageReadWizardPropertiesServerInterface(
      WizardPage page) {

    ServerInterface wizardProperties = new ServerInterface(
        "DISPLAYWIZARD",
        "DynamicEvidenceMaintenance",
        page.getPageType().equals(DynamicEvidencePage.PageType.CREATE) 
          ? "getCreateWizardProperties"
          : "getCreateRedirectWizardProperties",
        "DISPLAY");

    page.addPatternElement(wizardProperties);

    // The create page feeds the wizard properties call from TEXT phase values, while the list page
    // version connects page parameters instead.
    page.addPatternElement(new Connect("effectiveDate",
      "effectiveDate",
      "TEXT",
      "DISPLAYWIZARD"));    

    page.addPatternElement(new Connect("childEvidenceType",
      "evidenceType",
      "TEXT",
      "DISPLAYWIZARD"));
  }

  /**
   * Adds the server interface elements to get the properties of the 
   * create or create redirect wizard.
   * 
   * This is for the list evidence wizard page.
   * 
   * @param page The page to get wizard properties for.
   */
  private void addListEvidencePageReadWizardPropertiesServerInterface(
      final WizardPage page) {

    ServerInterface wizardProperties = new ServerInterface(
        "DISPLAYWIZARD",
        "DynamicEvidenceMaintenance",
        page.getPageType().equals(DynamicEvidencePage.PageType.CREATE) 
          ? "getCreateWizardProperties"
          : "getCreateRedirectWizardProperties",
        "DISPLAY");

    page.addPatternElement(wizardProperties);

    page.addPatternElement(new Connect("effectiveDate",
      "effectiveDate",
      "PAGE",
      "DISPLAYWIZARD"));

    page.addPatternElement(new Connect("evidenceType",
      "evidenceType",
      "PAGE",
      "DISPLAYWIZARD"));
  }
  
  /**
   * Adds pattern elements to the server interface to list evidence records
   * that will end date automatically when the new evidence record is created.
   * 
   * @param page
   *          The page being acted on.
   */
  private void addListAutoEndDateServerInterface(
      final DynamicEvidencePage page) {

    page.addPatternElement(new PageParameter(
        "caseParticipantRoleID"));
    page.addPatternElement(new PageParameter(kParticipantIDList));
    page.addPatternElement(new PageParameter(kEvidenceIDList));
    page.addPatternElement(new PageParameter(kEvidenceStartDate));

    // The list comes from the Evidence interface, not DynamicEvidenceMaintenance. Its interface ID
    // is also the source of the showListInd condition and of the list and end date fields.
    ServerInterface evidenceList = new ServerInterface(
        kListAutoEndDateEvidenceInterfaceId,
        "Evidence",
        kListAutoEndDateEvidenceOpName, 
        "DISPLAY"); 

    page.addPatternElement(evidenceList);

    page.addPatternElement(new Connect("caseID",
        "caseID",
        "PAGE", kListAutoEndDateEvidenceInterfaceId));

    page.addPatternElement(new Connect("evidenceType",
        "key$evidenceType",
        "PAGE",
        kListAutoEndDateEvidenceInterfaceId));

    page.addPatternElement(new Connect(
        "caseParticipantRoleID",
        "key$caseParticipantRoleID",
        "PAGE",
        kListAutoEndDateEvidenceInterfaceId));

    page.addPatternElement(new Connect(kParticipantIDList,
        "key$participantIDList",
        "PAGE",
        kListAutoEndDateEvidenceInterfaceId));

    page.addPatternElement(new Connect(kEvidenceIDList,
        "key$evidenceIDList",
        "PAGE",
        kListAutoEndDateEvidenceInterfaceId));
    
    page.addPatternElement(new Connect(kEvidenceStartDate,
        "key$startDateStr",
        "PAGE",
        kListAutoEndDateEvidenceInterfaceId));
  }

  
  /**
   * Adds a static text item containing a message to the auto end date view
   * that is only enabled and displayed if no evidence records will automatically
   * be end dated.
   * 
   * @param page The page the elements will be added to.
   */
  private void addNoEvidenceStaticTextDetails(final DynamicEvidencePage page) {

    page.getProperties().put(
      "Auto.End.Date.Field.StaticText.NoEvidence",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Auto.End.Date.Field.StaticText.NoEvidence", page.getLocale()));
    
    // This cluster shows only when result$showListInd from the list operation is false. The change
    // reason, end date and evidence list show only when it is true. So the page shows either the
    // no-evidence message or the end dating inputs, never both.
    BasicClusterGenerator cluster = new BasicClusterGenerator(null, null, null);
    cluster.addElement(createAutoEndDateEvidenceCondition(Condition.Type.IS_FALSE));

    Field field = new Field(new StandardFieldImpl("TEXT",
        null, "TEXT", null), page);
    field.setUseTarget(false);
    field.setSrcExtendedPath(false);
    field.setDomain(null);
    field.setSourceProperty("Auto.End.Date.Field.StaticText.NoEvidence");

    // Label width 0, since the static text field has no label.
    cluster.setLabelWidth(0);
    cluster.addField(field);

    page.addPatternElement(cluster);
  }
  
  /**
   * Adds a change reason field to the auto end date page.
   * 
   * @param page The page to add the field to.
   */
  private void addChangeReasonDetails(final DynamicEvidencePage page) {

    BasicClusterGenerator changeReasonCluster = new BasicClusterGenerator(
        null, null, null);
    changeReasonCluster.setNumCols(1);
    changeReasonCluster.setLabelWidth(30);
    changeReasonCluster.addElement(
        createAutoEndDateEvidenceCondition(Condition.Type.IS_TRUE));
    changeReasonCluster.addStyle("remove-filler");
    changeReasonCluster.addStyle("remove-child-indent");

    addChangeReasonField(page, changeReasonCluster);

    page.addPatternElement(changeReasonCluster);
  }

  /**
   * Adds a change reason field to the page.
   * @param page The page associated with the strategy.
   * 
   * @param changeReasonCluster The cluster to add the field to.
   */
  private void addChangeReasonField(final DynamicEvidencePage page, 
      final BasicClusterGenerator changeReasonCluster) {

    page.getProperties().put(
      "Field.Label.ChangeReason",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Field.Label.ChangeReason", page.getLocale()));

    LocalizableText changeReasonLabel =
        DynEvdStaticPropertiesAccessor.getPropertyAsLocalizableText(
        "Field.Label.ChangeReason");

    // With no source, getActionField turns source use off. The reason is only entered by the user,
    // chosen from the EVIDENCE_CHANGE_REASON domain, and submitted to AUTOENDDATEEVIDENCE.
    Field changeReasonField = getActionField(null,
      "evidence$changeReason", changeReasonLabel, null,
      kAutoEndDateEvidenceInterfaceID,
      "EVIDENCE_CHANGE_REASON", 
      page);
    changeReasonField.setWidth("40");
    changeReasonCluster.addField(changeReasonField);
  }
  
  /**
   * Adds an end date field to the auto end date page. The field is a
   * date field.
   * 
   * @param page The page to add the field to.
   */
  private void addEndDateDetails(final DynamicEvidencePage page) {

    BasicClusterGenerator endDateCluster = new BasicClusterGenerator(
      null, null, null);
    endDateCluster.setNumCols(1);
    endDateCluster.setLabelWidth(30);
    endDateCluster.addElement(
        createAutoEndDateEvidenceCondition(Condition.Type.IS_TRUE));
    endDateCluster.addStyle("remove-filler");
    endDateCluster.addStyle("remove-child-indent");

    addEndDateField(page, endDateCluster);

    page.addPatternElement(endDateCluster);
  }

  /**
   * Adds an end date field to the page. The field is a date field.
   * 
   * @param page The page associated with the strategy.
   * 
   * @param endDateCluster The cluster to add the field to.
   */
  private void addEndDateField(final DynamicEvidencePage page, 
      final BasicClusterGenerator endDateCluster) {

    page.getProperties().put(
      "Auto.End.Date.Field.Label.EndDate",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Auto.End.Date.Field.Label.EndDate", page.getLocale()));

    // The end date field is prefilled from result$endDate of the list operation. It is submitted
    // as evidence$endDate to the autoEndDateEvidence operation.
    LocalizableText endDateLabel =
        DynEvdStaticPropertiesAccessor.getPropertyAsLocalizableText(
        "Auto.End.Date.Field.Label.EndDate");

    // Field is displayed in auto end date view as a date field
    Field endDateField = getActionField("result$endDate",
      "evidence$endDate", endDateLabel,
      kListAutoEndDateEvidenceInterfaceId,
      kAutoEndDateEvidenceInterfaceID, "NORVORA_DATE", page);
    endDateField.setWidth("40");
    endDateCluster.addField(endDateField);
  }

  /**
   * Adds the list of evidence records that will be end dated automatically when
   * a new evidence record is created. This list is configured as a multi-select
   * list. The field widgets will only be displayed if data is returned for the
   * list.
   * 
   * @param page
   *          The page to add the list to.
   */
  private void addAutoEndDateEvidenceList(final DynamicEvidencePage page) {

    List autoEndDateEvidenceList = new List();

    Locale locale = page.getLocale();
    SimpleLocalizableText listTitle = new SimpleLocalizableText(
      "Auto.End.Date.Evidence.List.Title",
      LocalizableTextUtil.getLocalString(page,
          "Auto.End.Date.Evidence.List.Title", 
          new String[] { page.getETVDescription()}));

    SimpleLocalizableText listDescription = new SimpleLocalizableText(
      "Auto.End.Date.Evidence.List.Description",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Auto.End.Date.Evidence.List.Description", locale));

    autoEndDateEvidenceList.setTitle(listTitle);
    autoEndDateEvidenceList.setDescription(listDescription);
    
    autoEndDateEvidenceList.setScrollHeight(kEvidenceListScrollHeight);

    addAutoEndDateEvidenceListDetails(page, autoEndDateEvidenceList);

    page.addPatternElement(autoEndDateEvidenceList);
  }

  /**
   * Adds the widgets and individual details to the auto end date evidence list.
   * The list is displayed only if data has been returned. List data is contained
   * within properties with the prefix 'result$list$'.
   * 
   * @param page
   *          The page that has the list.
   * @param autoEndDateEvidenceList
   *          The list to add the details to.
   */
  private void addAutoEndDateEvidenceListDetails(
      final DynamicEvidencePage page, List autoEndDateEvidenceList) {
    // The list and its select widget appear only when result$showListInd is true.
    autoEndDateEvidenceList.addElement(createAutoEndDateEvidenceCondition(
        Condition.Type.IS_TRUE));

    SelectWidget selectWidget = autoEndDateEvidenceList.getSelectWidget();
    selectWidget.setSelectMode(SelectWidget.SelectMode.MULTISELECT);

    WidgetParameter widgetParameterSource = new WidgetParameter(
        "MULTI_SELECT_SOURCE");

    // Each selected row contributes its evidenceDescriptorID and versionNo from the list operation
    // results. Both connects have no target, so they only feed the widget.
    Connect connect = new Connect(
        "result$list$evidenceDescriptorID",
        null, kListAutoEndDateEvidenceInterfaceId, null);
    connect.setUseTarget(false);
    widgetParameterSource.addConnect(connect);

    connect = new Connect(
        "result$list$versionNo",
        null, kListAutoEndDateEvidenceInterfaceId, null);
    connect.setUseTarget(false);
    widgetParameterSource.addConnect(connect);

    selectWidget.addParameter(widgetParameterSource);

    WidgetParameter widgetParameterTarget = new WidgetParameter(
        "MULTI_SELECT_TARGET");

    // The selection is written to evidenceList$multiSelectStr of AUTOENDDATEEVIDENCE, the
    // autoEndDateEvidence operation that the list page's Finish button submits to. This connect
    // has no source; only the widget supplies its value.
    connect = new Connect(null,
        "evidenceList$multiSelectStr",
        null, kAutoEndDateEvidenceInterfaceID);
    connect.setUseSource(false);
    widgetParameterTarget.addConnect(connect);

    selectWidget.addParameter(widgetParameterTarget);

    addAutoEndDateEvidenceListFields(page, autoEndDateEvidenceList);
  }

  /**
   * Adds field elements to the auto end date evidence list.
   * 
   * @param page
   *          The page the list belongs to.
   * @param autoEndDateEvidenceList
   *          The list to add the field elements to.
   */
  private void addAutoEndDateEvidenceListFields(
      final DynamicEvidencePage page, final List autoEndDateEvidenceList) {

    // The localizable properties for the list and its fields need to be
    // added to the page properties.
    Properties props = page.getProperties();
    Locale locale = page.getLocale();

    // Same key and text as the list title built in addAutoEndDateEvidenceList, stored here with
    // the field labels in the page properties.
    props.put("Auto.End.Date.Evidence.List.Title",
        LocalizableTextUtil.getLocalString(page,
            "Auto.End.Date.Evidence.List.Title",
            new String[] { page.getETVDescription() }));

    props.put(
        "Auto.End.Date.Field.Label.Evidence",
        DynEvdStaticPropertiesAccessor.getProperty(
            "Auto.End.Date.Field.Label.Evidence",
            locale));

    props.put(
        "Auto.End.Date.Field.Label.Participant",
        DynEvdStaticPropertiesAccessor.getProperty(
            "Auto.End.Date.Field.Label.Participant",
            locale));

    props.put(
        "Auto.End.Date.Field.Label.Period",
        DynEvdStaticPropertiesAccessor.getProperty(
            "Auto.End.Date.Field.Label.Period",
            locale));

    SimpleLocalizableText evidenceLabel = new SimpleLocalizableText(
        "Auto.End.Date.Field.Label.Evidence",
        DynEvdStaticPropertiesAccessor.getProperty(
            "Auto.End.Date.Field.Label.Evidence",
            locale));

    SimpleLocalizableText participantLabel = new SimpleLocalizableText(
        "Auto.End.Date.Field.Label.Participant",
        DynEvdStaticPropertiesAccessor.getProperty(
            "Auto.End.Date.Field.Label.Participant",
            locale));

    SimpleLocalizableText periodLabel = new SimpleLocalizableText(
        "Auto.End.Date.Field.Label.Period",
        DynEvdStaticPropertiesAccessor.getProperty(
            "Auto.End.Date.Field.Label.Period",
            locale));

    // The three column widths add up to 100: 30 participant, 45 evidence and 25 period.
    Field field = getDisplayField(kListEvidenceResultParticipant, 
     participantLabel, kListAutoEndDateEvidenceInterfaceId, page);
    field.setWidth("30");
    autoEndDateEvidenceList.addElement(field);

    field = getDisplayField(kListEvidenceResultSummary, 
        evidenceLabel, kListAutoEndDateEvidenceInterfaceId, page);
    field.setWidth("45");
    autoEndDateEvidenceList.addElement(field);
    
    field = getDisplayField(kListEvidenceResultPeriod, 
        periodLabel, kListAutoEndDateEvidenceInterfaceId, page); 
    field.setWidth("25");
    autoEndDateEvidenceList.addElement(field);

  }

  /**
   * Creates a condition on the page based on the list auto end date evidence
   * server interface information.
   * 
   * @param type
   *          Condition type.
   * @return The new condition.
   */
  private Condition createAutoEndDateEvidenceCondition(Condition.Type type) {

    Condition condition = new Condition(kEvidenceListConditionProperty,
      kListAutoEndDateEvidenceInterfaceId);
    condition.setType(type);

    return condition;
  }
  
  /**
   * Creates a display field.
   * 
   * @param source
   *          Field source name.
   * @param label
   *          Field label name.
   * @param sourcePhase
   *          Field source phase name.
   * @param page
   *          Page object of where this field resides.
   * 
   * @return The new Field.
   */
  private Field getDisplayField(String source, LocalizableText label, 
      String sourcePhase, DynamicEvidencePage page) {

    StandardFieldImpl sField = new StandardFieldImpl(source, label,
      sourcePhase, null);
    Field result = new Field(sField, page);
    result.setTgtExtendedPath(false);
    result.setSrcExtendedPath(false);
    result.setUseTarget(false);
    result.setSourceProperty(source);
    result.setRequiredOnCreate(true);

    return result;
  }

  /**
   * Creates a field on the page that is associated with the evidence details
   * auto end date action and results.
   * 
   * @param source
   *          Field source name.
   * @param target
   *          Field target name.
   * @param label
   *          Field label name.
   * @param sourcePhase
   *          Field source phase name.
   * @param targetPhase
   *          Field target phase name.
   * @param domain
   *          Field domain name.
   * @param page
   *          Page object of where this field resides.
   * 
   * @return The new Field.
   */
  private Field getActionField(String source, String target, 
      LocalizableText label,
      String sourcePhase, String targetPhase, String domain,
      DynamicEvidencePage page) {

    StandardFieldImpl sField = new StandardFieldImpl(source,
      target, label, sourcePhase, targetPhase);
    sField.setUseDefault(true);

    Field result = new Field(sField, page);

    result.setTgtExtendedPath(false);
    result.setSrcExtendedPath(false);
    // An empty source is treated like null: the field uses no source and no source property is
    // set.
    result.setUseSource(source != null && !source.isEmpty());

    if (source != null && !source.isEmpty()) {
      result.setSourceProperty(source);
    }

    result.setTargetProperty(target);
    result.setRequiredOnCreate(true);
    result.setUseBlank(false);
    result.setDomain(domain);

    return result;
  }
  
  /**
   * Gets the title of the Auto End Date page used to create the evidence.
   * 
   * @param page Page to get the title for.
   * @return Title to use.
   */
  protected String getTitle(final DynamicEvidencePage page)
  {
    
    String newStr = DynEvdStaticPropertiesAccessor.getProperty(
        "Page.Title.New.EvidenceDetails", 
        page.getLocale());

    // This is a literal replacement, not String.format, and it replaces every "%1s". A property
    // without "%1s" comes back unchanged. For "New %1s" and the description "Income", the title is
    // "New Income". A null description makes replace throw NullPointerException.
    return newStr.replace("%1s", page.getETVDescription());

  }

}
