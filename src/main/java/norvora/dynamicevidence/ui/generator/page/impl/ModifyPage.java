/*
 * Builds the XML page document for modifying an existing evidence record. constructPage first puts
 * the child evidence type code and the Close and Save labels into the shared props. It then
 * creates the document at the evidence type's modify dialog width and renders, in a fixed order,
 * the title, the help property, the action controls, the top links, the server interfaces, an
 * informational, the clusters and the pattern elements. Subclasses change the result by overriding
 * getPageName, addSaveAndCancelButtons and renderServerInterface, all of which constructPage
 * calls. The evidence list server interface is added only when the evidence type enables
 * multi-case member operations.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Informational;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageHeaderUtil;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is responsible for generating a modify page.
 *
 */
public class ModifyPage extends DynamicEvidencePage {

  public ModifyPage(EvidenceTypeVersionDef evidenceTypeVersionDef,
    String locale) {
    super(PageType.MODIFY, evidenceTypeVersionDef, "", locale);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Document constructPage()
    throws AppException, InformationalException {
    /* Evidence type code of the evidence being modified. */
    props.put("childEvidenceType", getEvidenceTypeVersion()
      .getEvidenceTypeDef().getEvidenceTypeCode());

    // These labels are resolved for the page locale and stored in props before any render step
    // that receives props, so they are available while the title, top links and clusters are
    // rendered.
    props.put("ActionControl.Label.Close", DynEvdStaticPropertiesAccessor
      .getProperty("ActionControl.Label.Close", getLocale()));
    props.put("ActionControl.Label.Save", DynEvdStaticPropertiesAccessor
      .getProperty("ActionControl.Label.Save", getLocale()));

    Document doc = PageUtility.getPageDocument(getPageName(), true,
      getPageWidth());
    Element page = doc.getDocumentElement();

    renderPageTitle(doc, page, props, getTitle());
    addPageProperties(props);
    // Buttons are registered through addLink before renderTopLinks runs.
    addSaveAndCancelButtons();
    renderTopLinks(doc, page, props);
    renderServerInterface(doc, page);

    if (getEvidenceTypeVersion().isMultiCaseMemberOperationEnabled()) {
      renderEvidenceListServerInterface(page);
    }

    addInformational(new Informational());
    renderClusters(doc, page, props);
    renderPatternElements(doc, page);

    return doc;
  }

  /**
   * Derives the property key from the modify help ID by dropping everything up to and including
   * the first dot. For example, "Evidence.Modify.Help" becomes "Modify.Help". Nothing is added
   * when there is no modify help or when the ID has no dot.
   */
  private void addPageProperties(Properties props) {

    UserInterface ui = getEvidenceTypeVersion().getUserInterface();
    LocalizableText modifyHelp = ui.getModifyHelp();

    if (modifyHelp != null) {
      String helpID = modifyHelp.getID();

      // Use the part of the help ID after the first '.' as the property key.
      if (helpID.indexOf(".") != -1) {
        String ID = helpID.substring(helpID.indexOf(".") + 1,
          helpID.length());
        props.put(ID, modifyHelp.getValue(getEvidenceTypeVersion(), locale));
      }
    }

  }

  /**
   * Every "%1s" in the localized title template is replaced with the evidence type version
   * description.
   */
  private String getTitle() {
    String modifyStr = DynEvdStaticPropertiesAccessor
      .getProperty("Page.Title.Modify.EvidenceDetails", getLocale());
    return modifyStr.replace("%1s", getETVDescription());
  }

  /**
   * This value is passed to getPageDocument as the page width, so the modify dialog size comes
   * from the evidence type's user interface definition.
   */
  private int getPageWidth() {
    return getEvidenceTypeVersion().getUserInterface().getModifyDialogWidth();
  }

  /**
   * Correction-only evidence types get their own header include, and all other types use the
   * standard modify header. Both are rendered from renderStandardInfoCluster.
   */
  private void renderHeader(Document doc, Element page, Properties props) {

    if (getEvidenceTypeVersion().isCorrectionOnlyEvidenceType()) {
      new PageHeaderUtil().addIncludes(
        "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_modifyHeaderForCorrectionOnly.txt",
        doc, page, props, this.getLocale().toString());
    } else {
      new PageHeaderUtil().addIncludes(
        "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_modifyHeader.txt",
        doc, page, props, this.getLocale().toString());
    }

  }

  /**
   * Builds a business dates cluster. Its title and its start and end date labels all come from the
   * static localizable properties.
   */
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
   * Save submits to the resolve-next-page-after-modify link and passes caseID, evidenceID,
   * evidenceType, effectiveDate and token as page parameters.
   */
  protected void addSaveAndCancelButtons() {
    /* Save button and action. */
    LocalizableText saveLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Save");

    ActionControl saveButton = new ActionControl(saveLabel, "SaveButton");
    saveButton.setActionType("SUBMIT");
    addLink(saveButton);
    saveButton.setLink("Evidence_DynamicEvidence_resolveNextPageAfterModify");
    saveButton.addPageParameter("caseID", "caseID");
    saveButton.addPageParameter("evidenceID", "evidenceID");
    saveButton.addPageParameter("evidenceType", "evidenceType");
    saveButton.addPageParameter("effectiveDate", "effectiveDate");
    saveButton.addPageParameter("token", "token");

    /* Cancel button. */
    LocalizableText cancelLabel = DynEvdStaticPropertiesAccessor
      .getPropertyAsLocalizableText("ActionControl.Label.Cancel");

    ActionControl cancelButton = new ActionControl(cancelLabel, "CancelButton");

    addLink(cancelButton);
  }

  /**
   * This is package-private so that IncomingModify, in the same package, can override it.
   */
  void renderServerInterface(Document doc, Element page) {
    renderPatternServiceInterfaces(doc, page);
    DEServerInterface.renderModify(doc, page);
  }

  @Override
  public String getPageName() {
    return getStrategy().getModifyPageName();
  }

  /**
   * The page is set to one column with a label width of 30 before the header include is added. The
   * pageType argument is not read here.
   */
  @Override
  protected void renderStandardInfoCluster(Document doc, Element page,
    Properties props, PageType pageType) {
    page.setAttribute("NUM_COLS", "1");
    page.setAttribute("LABEL_WIDTH", "30");
    renderHeader(doc, page, props);
  }

  private void renderEvidenceListServerInterface(Element page) {
    DEServerInterface.renderEvidenceList(page);
  }
}
