/*
 * Adds related employment UI to dynamic evidence pages whose evidence type version has a related
 * employment attribute, through the pre hooks that AbstractGeneratorPattern selects by page type.
 * View pages get a RelatedEmploymentWidget, with links only on VIEWOBJECT, and modify pages get
 * one without links. Create pages get a widget too, plus an EmployerList server interface, three
 * Connect elements aimed at it, and a five-column employment list. Each of these additions runs
 * only when the attribute's cluster is flagged for that page kind; no post hook is overridden.
 */
package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.LocalizableTextUtil;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Connect;
import norvora.dynamicevidence.ui.generator.page.elements.impl.EmployementList;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedEmploymentWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ServerInterface;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.Wizard;
import norvora.dynamicevidence.ui.generator.page.util.impl.SimpleLocalizableText;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.Locale;
import java.util.Properties;

public class UIEmploymentPattern extends AbstractGeneratorPattern {

  /**
   * Row path in the listEmployments result that is used as both the source and the source property
   * of the participant column; the other four constants follow the same result$dtls$ form.
   */
  private static String kListResultName = "result$dtls$participantName";

  private static String kListResultEmployer = "result$dtls$employerName";

  private static String kListResultOccupationType = "result$dtls$occupationType";

  private static String kListResultStartDate = "result$dtls$startDate";

  private static String kListResultToDate = "result$dtls$toDate";

  /**
   * Passed as the source phase of every list column, and matches the ServerInterface id and the
   * Connect targets set up in preContributeCreateElements.
   */
  final String interfaceId = "EmployerList";

  /**
   * When reached through preProcessPage, isApplicable has already found a related employment
   * attribute, so relEmpAttribute below is not null; the modify and view hooks check for null
   * themselves.
   */
  @Override
   public void preContributeCreateElements(DynamicEvidencePage currPage)
    throws AppException, InformationalException {

    DynamicEvidencePage page = currPage;

    // The widget goes onto currPage before any wizard page exists, so it stays on the original
    // page even when the later elements move to a new wizard page.
    contributeToCreatePage(page);
    page.getProperties();

    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    RelatedEmploymentAttribute relEmpAttribute =
      eVer.getRelatedEmploymentAttribute();

    RelatedEmploymentCluster relEmpCluster =
      eVer.getClusterForRelatedEmpAttribute(relEmpAttribute);

    // contributeToCreatePage checks this same flag, so when it is false the create page gets no
    // employment elements at all.
    if (relEmpCluster.isOnCreatePage()) {
      // From here on, page may be a new wizard page rather than currPage, and the interface,
      // connects and list below are all added to it.
      page =
        getWizPage(page, "Employment.Attribute.Description",
          "Employment.Attribute.Title", "Employment.Attribute.TextItem");

      final ServerInterface serverInterface =
        new ServerInterface("EmployerList", "DynamicEvidenceMaintenance",
          "listEmployments", "DISPLAY");
      page.addInterface(serverInterface);
      // All three Connect elements name EmployerList as their last argument, the id of the
      // interface added just above.
      Connect connect = new Connect("effectiveDate", "evidenceInfo$date",
        "PAGE", "EmployerList");

      page.addPatternElement(connect);

      connect = new Connect("caseID", "caseID", "PAGE", "EmployerList");

      page.addPatternElement(connect);

      // Copies childEvidenceType from the original page to the page in use; without a wizard both
      // are the same page. The original page must hold this property, because
      // Properties.setProperty throws NullPointerException for a null value.
      page.getProperties().setProperty("childEvidenceType",
        currPage.getProperties().getProperty("childEvidenceType"));

      connect = new Connect("childEvidenceType", "key$evidenceKey$evType",
        "TEXT", "EmployerList");

      page.addPatternElement(connect);
      // Elements that need translation.
      final EmployementList employementList = new EmployementList(
        "employments", "EmployerList", page, relEmpAttribute);

      // addEmploymentDetails fills in the columns first and adds the list to the page only at its
      // end.
      addEmploymentDetails(page, page.getProperties(), employementList);
    }

  }

  @Override
   public void preContributeModifyElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    RelatedEmploymentAttribute relEmpAttribute =
      eVer.getRelatedEmploymentAttribute();

    if (null != relEmpAttribute) {

      RelatedEmploymentCluster relEmpCluster =
        eVer.getClusterForRelatedEmpAttribute(relEmpAttribute);

      // Uses setEmploymentDetails, the same no-link form that VIEW and VIEWCH pages get.
      if (relEmpCluster.isOnModifyPage()) {
        final RelatedEmploymentWidget employmentWidget =
          new RelatedEmploymentWidget(relEmpAttribute, page, "", "");

        // Modify page so no links
        employmentWidget.setEmploymentDetails();
        page.addPatternElement(employmentWidget);
      }
    }
  }

  @Override
   public void preContributeViewElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    RelatedEmploymentAttribute relEmpAttribute =
      eVer.getRelatedEmploymentAttribute();

    if (null != relEmpAttribute) {

      RelatedEmploymentCluster relEmpCluster =
        eVer.getClusterForRelatedEmpAttribute(relEmpAttribute);

      if (relEmpCluster.isOnViewPage()) {
        final RelatedEmploymentWidget employmentWidget =
          new RelatedEmploymentWidget(relEmpAttribute, page, "", "");

        // The page type picks the link form: VIEW and VIEWCH get none and VIEWOBJECT gets links.
        // Any other type calls neither setter, but the widget is still added.
        if (page.getPageType().equals(DynamicEvidencePage.PageType.VIEW)
          || page.getPageType().equals(DynamicEvidencePage.PageType.VIEWCH)) {
          // View page no links
          employmentWidget.setEmploymentDetails();
        } else if (page.getPageType().equals(
          DynamicEvidencePage.PageType.VIEWOBJECT)) {
          // View case participant evidence page has links
          employmentWidget.setEmploymentDetailsWithLinks();
        }

        page.addPatternElement(employmentWidget);
      }
    }
  }

  private void contributeToCreatePage(DynamicEvidencePage page) {

    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    RelatedEmploymentAttribute relEmpAttribute =
      eVer.getRelatedEmploymentAttribute();

    if (null != relEmpAttribute) {
      final RelatedEmploymentCluster relEmpCluster =
        eVer.getClusterForRelatedEmpAttribute(relEmpAttribute);
      if (relEmpCluster.isOnCreatePage()) {
        final RelatedEmploymentWidget employmentWidget =
          new RelatedEmploymentWidget(relEmpAttribute, page, "", "", false);

        employmentWidget.setEmploymentDetails();

        page.addPatternElement(employmentWidget);

      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * This pattern is applicable if the evidence type contains cluster
   * of related employment attributes.
   */
  @Override
   public boolean isApplicable(DynamicEvidencePage page)
    throws AppException, InformationalException {

    // Only the presence of the attribute is tested here; each hook checks the cluster's per-page
    // flag on its own.
    final boolean applicable =
      page.getEvidenceTypeVersion().getRelatedEmploymentAttribute() != null;

    return applicable;
  }

  /**
  *
  * Creates the Display UI for the Employment details.
  *
  */
  private void addEmploymentDetails(final DynamicEvidencePage page,
    final Properties props, final EmployementList employementList) {

    // Headers are resolved in the transaction's program locale, so the same page built under two
    // locales shows different header text.
    final Locale locale = ProgramLocale.parseLocale(TransactionInfo
      .getProgramLocale());
    // Each header text is stored in props under its key and is also wrapped in a
    // SimpleLocalizableText under that same key, which ties the page properties to the column
    // labels.
    props.put("List.Title.EmpParticipant", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.EmpParticipant", locale));
    props.put("List.Title.Employer", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.Employer", locale));
    props.put("List.Title.OccupationType", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.OccupationType", locale));
    props.put("List.Title.EmpStartDate", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.EmpStartDate", locale));
    props.put("List.Title.EmpEndDate", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.EmpEndDate", locale));

    final SimpleLocalizableText empParticipantLabel =
      new SimpleLocalizableText("List.Title.EmpParticipant",
        DynEvdStaticPropertiesAccessor.getProperty(
          "List.Title.EmpParticipant", locale));

    final SimpleLocalizableText employerLabel =
      new SimpleLocalizableText("List.Title.Employer",
        DynEvdStaticPropertiesAccessor.getProperty("List.Title.Employer",
          locale));

    final SimpleLocalizableText occupationTypeLabel =
      new SimpleLocalizableText("List.Title.OccupationType",
        DynEvdStaticPropertiesAccessor.getProperty(
          "List.Title.OccupationType", locale));

    final SimpleLocalizableText empStartDateLabel =
      new SimpleLocalizableText("List.Title.EmpStartDate",
        DynEvdStaticPropertiesAccessor.getProperty("List.Title.EmpStartDate",
          locale));

    final SimpleLocalizableText empToDateLabel =
      new SimpleLocalizableText("List.Title.EmpEndDate",
        DynEvdStaticPropertiesAccessor.getProperty("List.Title.EmpEndDate",
          locale));

    // add columns
    Field field = getField(kListResultName, empParticipantLabel,
        interfaceId, null, page);
    // Columns are added in display order: participant, employer, occupation type, start date, end
    // date. Each reads from EmployerList and has a null target phase.
    employementList.addElement(field);

    field = getField(kListResultEmployer, employerLabel, interfaceId, null,
        page);
    employementList.addElement(field);

    field = getField(kListResultOccupationType, occupationTypeLabel,
            interfaceId, null, page);
    employementList.addElement(field);

     field = getField(kListResultStartDate, empStartDateLabel,
            interfaceId, null, page);
    employementList.addElement(field);

    field = getField(kListResultToDate, empToDateLabel, interfaceId, null,
        page);
    employementList.addElement(field);

    // add details
    page.addPatternElement(employementList);

  }

  private DynamicEvidencePage getWizPage(DynamicEvidencePage currPage,
    String descId, String titleId, String textId) {
    DynamicEvidencePage wizPage = currPage;
    // Wizard.wizardEnabled is static, so one setting applies to every page. When it is off,
    // currPage comes back unchanged and the three text keys are never looked up.
    if (Wizard.wizardEnabled) {
      final String desc =
        LocalizableTextUtil.getLocalString(currPage, descId);

      final String title =
        LocalizableTextUtil.getLocalString(currPage, titleId);

      final String textItem =
        LocalizableTextUtil.getLocalString(currPage, textId);

      // The new wizard page keeps the current page's type and gets the title, description and text
      // item resolved against currPage.
      wizPage = currPage.getWizard().getNewWizardPage(currPage.getPageType(),
        title, desc, textItem);
    }
    return wizPage;
  }

  /**
   * Populate field details
   *
   * @param source
   * @param label
   * @param sourcePhase
   * @param targetPhase
   */
  private Field getField(String source, LocalizableText label,
    String sourcePhase, String targetPhase, DynamicEvidencePage page) {
    final StandardFieldImpl sField = new StandardFieldImpl(source, label,
        sourcePhase, targetPhase);
    // Every column built here is modifiable and required on create, and reads straight from its
    // source with no extended paths and no target.
    sField.setModifiable(true);

    final Field result = new Field(sField, page);
    result.setTgtExtendedPath(false);
    result.setSrcExtendedPath(false);
    result.setUseTarget(false);
    result.setSourceProperty(source);
    result.setRequiredOnCreate(true);

    return result;

  }

  protected void addDefaultInterface(DynamicEvidencePage page) {
  }
}
