package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageHeaderUtil;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is responsible for generating the page used to add incoming
 * evidence to a case.
 */
public class IncomingAddToCasePage extends CreatePage {

  /**
   * Patterns Exit Point constant
   */
  private final String kAfterIncomingEvidenceActionResolve = "AdvancedEvidenceSearch_afterActionResolve";

  /**
   * Registers the page as type INCOMINGADDTOCASE. All other behaviour comes from CreatePage, apart
   * from the overrides below.
   */
  public IncomingAddToCasePage(EvidenceTypeVersionDef evidenceTypeVersionDef,
    String locale) {
    super(DynamicEvidencePage.PageType.INCOMINGADDTOCASE,
      evidenceTypeVersionDef, locale);
  }

  @Override
  public String getPageName() {

    String pageName = getStrategy().getIncomingAddToCasePageName();
    // A non-empty name already held in the pageName field takes precedence over both the strategy
    // name and the wizard suffix.
    if (this.pageName != null && !this.pageName.isEmpty())
      return this.pageName;

    // Truncate evidence pattern and append the same integer that the individual
    // wizard pages have been sequenced with.
    if (getWizard().isAvailable() && getWizard().nrPages() > 0) {
      // The strategy name must be non-empty here, or substring throws. Only the last character is
      // replaced: with 3 wizard pages "Page1" becomes "Page3", and with 12 pages it becomes
      // "Page12".
      pageName = pageName.substring(0, pageName.length() - 1);
      pageName = pageName + String.valueOf(getWizard().nrPages());
    }
    return pageName;
  }

  /**
   * Overridden so that no received date cluster is added to this page.
   *
   * @param doc
   * Page document
   * @param page
   * Top-level node of XML page document
   */
  @Override
  public void renderReceivedDateCluster(final Document doc,
    final Element page) {

    // Do nothing.

  }

  /**
   * Renders the page header as the standard information of the page.
   *
   * @param doc
   * The pages document
   * @param page
   * The page
   * @param props
   * The properties
   * @param type
   * unused
   */
  @Override
  protected void renderStandardInfoCluster(Document doc, Element page,
    Properties props, PageType type) {
    // Single-column layout with a label width of 30, set on the page element before the header
    // include is added.
    page.setAttribute("NUM_COLS", "1");
    page.setAttribute("LABEL_WIDTH", "30");
    renderHeader(doc, page, props);
  }

  void renderHeader(Document doc, Element page, Properties props) {
    // The header include is resolved with this page's locale string.
    new PageHeaderUtil().addIncludes(
      "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_modifyHeader.txt",
      doc, page, props, this.getLocale().toString());
  }

  @Override
  protected void renderBusinessDatesCluster(Document doc, Properties props,
    Element page) {
    /* New cluster for dates. */
    LocalizableText businessDatesTitle = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("Cluster.Title.BusinessDates");

    BasicClusterGenerator businessDatesCluster = new BasicClusterGenerator(
      businessDatesTitle, null, null);
    /* Start date field */
    LocalizableText startDateLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("Field.Label.StartDate");
    Field startDate = new Field(this, startDateLabel);
    businessDatesCluster.addField(startDate);
    /* End date field. */
    LocalizableText endDateLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("Field.Label.EndDate");
    Field endDate = new Field(this, endDateLabel);
    businessDatesCluster.addField(endDate);
  }

  /**
   * No participant list server interface is rendered on this page.
   *
   * @param page
   * The current page
   */
  @Override
  protected void renderParticipantListServerInterface(Element page) {
    // Do nothing.
  }

  /**
   * Creates the "Save" and "Cancel" action controls.
   *
   * @param doc
   * Page document
   * @param props
   * Page i18n properties
   */
  @Override
  protected void addSaveAndCancelButtons(
    final Document doc, final Properties props
  ) {

    /* Save button and action. */
    final LocalizableText saveLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText(isWizardPage()
        ? "ActionControl.Label.Finish"
        : "ActionControl.Label.Save");

    // The label chosen above is Finish on wizard pages and Save otherwise.
    final ActionControl saveButton = new ActionControl(saveLabel,
      "SaveButton");
    saveButton.setActionType("SUBMIT");
    /* So that controller can resolve next page. */
    saveButton.setLink(kAfterIncomingEvidenceActionResolve);
    // caseID and evidenceType use the two-argument form. The token and wizard state ID below also
    // pass ACTION and PAGE.
    saveButton.addPageParameter("caseID", "caseID");
    saveButton.addPageParameter("evidenceType", "evidenceType");
    // The page's modifyDtls$token value is passed on as the token parameter.
    saveButton.addPageParameter("modifyDtls$token",
      "token",
      "ACTION", "PAGE");
    saveButton.addPageParameter("wizardStateID",
      "wizardStateID", "ACTION",
      "PAGE");
    addLink(saveButton);

    /* Cancel button. */
    final LocalizableText cancelLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Cancel");

    final ActionControl cancelButton = new ActionControl(cancelLabel,
      "CancelButton");

    // Align the cancel button to the left on wizard pages.
    if (isWizardPage()) {
      cancelButton.setAlignment("LEFT");
    }

    addLink(cancelButton);
  }

  @Override
  public void renderServerInterface(Document doc, Element page) {
    // Pattern service interfaces are rendered on every path.
    renderPatternServiceInterfaces(doc, page);

    // Override interfaces replace the default interface entirely.
    if (overrideServerInterfaces != null) {
      renderOverrideServiceInterfaces(doc, page);
    } else {

      // The default incoming add-to-case interface is rendered only when no wizard is available.
      if (!wizard.isAvailable())
        DEServerInterface.renderIncomingAddToCase(doc, page);

    }
  }
}
