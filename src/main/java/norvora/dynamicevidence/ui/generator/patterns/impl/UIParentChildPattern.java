package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.LocalizableTextUtil;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Connect;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.SelectWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ServerInterface;
import norvora.dynamicevidence.ui.generator.page.elements.impl.WidgetParameter;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.Wizard;
import norvora.dynamicevidence.ui.generator.page.util.impl.SimpleLocalizableText;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.dynamicevidence.util.impl.EvidenceRelationshipCache;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Custom generator pattern to add the elements to the Dynamic Evidence server
 * page which are needed to support parents and children evidences. If the
 * evidence type has parents or children defined, appropriate widgets need to
 * be defined to capture them.
 *
 */
public class UIParentChildPattern extends AbstractGeneratorPattern {

  private static String kOptionalParentList = "OptionalParentList";
  private static String kMandatoryParentList = "MandatoryParentList";
  private static String kListResultType = "result$dtls$evidenceType";

  private static String kListResultName = "result$dtls$participantName";
  private static String kListResultSummary = "result$dtls$summary";
  private static String kListResultPeriod = "result$dtls$period";
  private static String kChildEvidenceKey = "childEvidenceKey$evType";


  /**
   * Whether generation applicable.
   *
   * @param page - the DynamicEvidencePage representing the page object.
   * @return true if the evidence type has mandatory or optional parents
   *
   * {@inheritDoc}
   */
  @Override
  public boolean isApplicable(final DynamicEvidencePage page)
    throws AppException, InformationalException {
    boolean applicable = page.getEvidenceTypeVersion()
        .listMandatoryParents().size() > 0
        || page.getEvidenceTypeVersion().listOptionalParents().size() > 0;
    return applicable;

  }

  /** {@inheritDoc} */
  @Override
  public void preContributeViewElements(final DynamicEvidencePage page)
    throws AppException, InformationalException {
    // nothing to do
  }

  /** {@inheritDoc} */
  @Override
  public void preContributeModifyElements(final DynamicEvidencePage page) {
    // nothing to do
  }

  @Override
  public void preContributeCreateElements(final DynamicEvidencePage page)
    throws AppException, InformationalException {

    List <EvidenceTypeVersionDef>mandatoryParents =
        EvidenceRelationshipCache.instance()
          .getMandatoryParents(page.getEvidenceTypeVersion());
    List <EvidenceTypeVersionDef>optionalParents =
        EvidenceRelationshipCache.instance()
          .getOptionalParents(page.getEvidenceTypeVersion());
    Properties props = page.getProperties();
    addDefaultInterface(page);
    addOptionalParentsList(page, optionalParents, props);
    addMandatoryParentLists(page, mandatoryParents, props);
  }

  /**
   * Add default interface and parameters.
   * @param currPage - current page
   */
  private void addDefaultInterface(final DynamicEvidencePage currPage) {
    ServerInterface serverInterface = new ServerInterface(
        "getDefaultParentOp", "DynamicEvidenceMaintenance",
        "getDefaultParent");
    currPage.addInterface(serverInterface);
    currPage.addConnection(
        new Connect("caseID", "key$caseIDKey$caseID", "PAGE",
            "getDefaultParentOp"));
    currPage.addConnection(
        new Connect("evidenceType", "key$evidenceKey$evType", "PAGE",
            "getDefaultParentOp"));
    currPage.addConnection(new Connect("evidenceID",
        "key$evidenceKey$evidenceID", "PAGE", "getDefaultParentOp"));
    currPage.addConnection(
        new Connect("wizardStateID", "wizardStateID", "PAGE",
            "getDefaultParentOp"));
  }

  /**
   * Returns a new wizard page when the wizard is enabled, otherwise the
   * current page.
   *
   * @param currPage - current page
   * @param descId - description text key
   * @param titleId - title text key
   * @param textId - text item key
   * @param typeCode - evidence type code used in the description, may be null
   * @return the page to which elements are added
   */
  private DynamicEvidencePage getWizPage(final DynamicEvidencePage currPage,
    final String descId, final String titleId, final String textId,
    final String typeCode) throws AppException, InformationalException {
    DynamicEvidencePage wizPage = currPage;
    if (Wizard.wizardEnabled) {
      String desc = "";

      if (typeCode != null) {
        String typeDesc = GeneralUtility.readCodeTableItemDescription(
            typeCode, CASEEVIDENCE.TABLENAME,
            ProgramLocale.getDefaultServerLocale());
        desc = LocalizableTextUtil.getLocalString(currPage, descId,
            new String[] {typeDesc});
      } else {
        desc = LocalizableTextUtil.getLocalString(currPage, descId);
      }

      String title = LocalizableTextUtil.getLocalString(currPage, titleId);
      String textItem = LocalizableTextUtil.getLocalString(currPage, textId);

      wizPage = currPage.getWizard().getNewWizardPage(
          currPage.getPageType(), title, desc, textItem);
      addDefaultInterface(wizPage);
    }
    return wizPage;
  }

  /**
   * Adds a parent list for each distinct mandatory parent evidence type.
   *
   * @param currPage - current page
   * @param mandatoryParents - mandatory parents
   * @param props - properties list
   * @throws InformationalException
   * @throws AppException
   */
  private void addMandatoryParentLists(final DynamicEvidencePage currPage,
    final List<EvidenceTypeVersionDef> mandatoryParents,
    final Properties props)
    throws AppException, InformationalException {

    DynamicEvidencePage page = currPage;
    Locale locale = ProgramLocale.parseLocale(
        TransactionInfo.getProgramLocale());
    List <String>alreadyAdded = new ArrayList <String>();
    if (mandatoryParents.size() > 0) {
      for (EvidenceTypeVersionDef parent : mandatoryParents) {
        String evidenceType =
            parent.getEvidenceTypeDef().getEvidenceTypeCode().toString();
        if (!alreadyAdded.contains(evidenceType)) {
          page = getWizPage(page, "Mandatory.Parent.Description",
              "Mandatory.Parent.Title", "Mandatory.Parent.TextItem",
              evidenceType);
          String eTypes = (parent.getEvidenceTypeDef().getEvidenceTypeCode())
            + '|';
          String interfaceId = evidenceType + '.'
            + kMandatoryParentList;
          // add a server interface
          ServerInterface serverInterface = new ServerInterface(
              interfaceId, "DynamicEvidenceMaintenance",
              "listParentEvidence");
          page.addConnection(new Connect("childEvidenceType",
              kChildEvidenceKey, "TEXT", interfaceId));

          page.addInterface(serverInterface);
          page.addConnection(
              new Connect("caseID", "key$caseID", "PAGE", interfaceId));
          page.addConnection(new Connect(
              "evidenceType." + evidenceType + kMandatoryParentList,
              "key$evidenceTypeList", "TEXT", interfaceId));
          page.getProperties().setProperty(
              "evidenceType." + evidenceType + kMandatoryParentList,
              eTypes);
          page.addConnection(new Connect("EvidenceType.ParentList",
              "parentType", "TEXT", "getDefaultParentOp"));
          norvora.dynamicevidence.ui.generator.page.elements.impl.List parentList =
              new norvora.dynamicevidence.ui.generator.page.elements.impl.List();
          page.getProperties().setProperty("EvidenceType.ParentList",
              evidenceType);
          updateFieldsAndProps(page, page.getProperties(), locale, parentList,
              interfaceId, evidenceType);
          page.addPatternElement(parentList);

          alreadyAdded.add(evidenceType);
        }
      }

    }
  }

  /**
   * Update fields and properties and add to interface.
   * @param page - current page
   * @param props - properties
   * @param locale - current locale
   * @param parentList - parent list and fields
   * @param interfaceId - interface name
   * @param evidenceType - evidence type
   */
  private void updateFieldsAndProps(final DynamicEvidencePage page,
    final Properties props, final Locale locale,
    final norvora.dynamicevidence.ui.generator.page.elements.impl.List parentList,
    final String interfaceId, final String evidenceType) {

    props.put("List.Title.Type", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.Type", locale));
    props.put("List.Title.Participant", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.Participant", locale));
    props.put("List.Title.Description", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.Description", locale));
    props.put("List.Title.Period", DynEvdStaticPropertiesAccessor
      .getProperty("List.Title.Period", locale));
    SimpleLocalizableText typeLabel = new SimpleLocalizableText(
        "List.Title.Type", DynEvdStaticPropertiesAccessor
          .getProperty("List.Title.Type", locale));
    SimpleLocalizableText participantLabel = new SimpleLocalizableText(
        "List.Title.Participant", DynEvdStaticPropertiesAccessor
          .getProperty("List.Title.Participant", locale));
    SimpleLocalizableText descriptionLabel = new SimpleLocalizableText(
        "List.Title.Description", DynEvdStaticPropertiesAccessor
          .getProperty("List.Title.Description", locale));
    SimpleLocalizableText periodLabel = new SimpleLocalizableText(
        "List.Title.Period", DynEvdStaticPropertiesAccessor
          .getProperty("List.Title.Period", locale));
    setListParameters(page, parentList, interfaceId, evidenceType);
    Field field;
    field = getField(kListResultType, typeLabel, interfaceId, null, page);
    parentList.addElement(field);

    field = getField(kListResultName, participantLabel, interfaceId, null,
        page);
    parentList.addElement(field);
    field = getField(kListResultSummary, descriptionLabel, interfaceId,
        null, page);
    parentList.addElement(field);
    field = getField(kListResultPeriod, periodLabel, interfaceId, null,
        page);
    parentList.addElement(field);
  }

  /**
   * Adds a single parent list covering all optional parent evidence types.
   *
   * @param currPage       - current page
   * @param optionalParents - optional parents
   * @param props           - properties list
   * @throws InformationalException
   * @throws AppException
   */
  private void addOptionalParentsList(final DynamicEvidencePage currPage,
    final List<EvidenceTypeVersionDef> optionalParents, final Properties props)
    throws AppException, InformationalException {

    DynamicEvidencePage page = currPage;
    Locale locale = ProgramLocale.parseLocale(
        TransactionInfo.getProgramLocale());
    if (optionalParents.size() > 0) {
      String eTypes = getEvidenceTypeList(optionalParents);
      page = getWizPage(page, "Optional.Parent.Description",
          "Optional.Parent.Title", "Optional.Parent.TextItem", null);
      String interfaceId = kOptionalParentList;
      // add a server interface
      ServerInterface serverInterface = new ServerInterface(interfaceId,
          "Evidence", "listBusinessObjects");
      page.addInterface(serverInterface);
      page.addConnection(
          new Connect("caseID", "key$caseID", "PAGE", interfaceId));
      page.addConnection(new Connect(
          "evidenceType." + kOptionalParentList,
          "key$evidenceTypeList", "TEXT", interfaceId));
      page.addConnection(new Connect("EvidenceType.ParentList",
          "parentType", "TEXT", "getDefaultParentOp"));
      page.getProperties().setProperty(
          "evidenceType." + kOptionalParentList, eTypes);
      page.getProperties().setProperty("EvidenceType.ParentList",
          "optionalList");
      norvora.dynamicevidence.ui.generator.page.elements.impl.List parentList =
          new norvora.dynamicevidence.ui.generator.page.elements.impl.List();
      updateFieldsAndProps(page, page.getProperties(), locale, parentList,
          interfaceId, "optionalList");
      page.addPatternElement(parentList);
    }
  }

  /**
   * Builds a '|' separated list of the distinct evidence type codes.
   *
   * @param typesList - evidence type versions
   * @return the separated list of evidence type codes
   */
  private String getEvidenceTypeList(final List <EvidenceTypeVersionDef>
    typesList) {
    StringBuffer buff = new StringBuffer("");
    int count = 0;
    int elSize = typesList.size();
    List <String>alreadyAdded = new ArrayList <String>();
    for (EvidenceTypeVersionDef eType : typesList) {
      String eCode = eType.getEvidenceTypeDef().getEvidenceTypeCode();
      if (!alreadyAdded.contains(eCode)) {
        // Add to list
        buff.append(eCode);
        count++;
        alreadyAdded.add(eCode);
        if (count < elSize) {
          buff.append('|');
        }
      }
    }
    return buff.toString();
  }

  /**
   * Creates a list field read from the given source.
   *
   * @param source - source property
   * @param label - field label
   * @param sourcePhase - source phase
   * @param targetPhase - target phase
   * @param page - current page
   * @return the field
   */
  private Field getField(final String source, final LocalizableText label,
    final String sourcePhase, final String targetPhase,
    final DynamicEvidencePage page) {
    StandardFieldImpl sField = new StandardFieldImpl(source, label,
        sourcePhase, targetPhase);
    sField.setModifiable(true);
    Field result = new Field(sField, page);
    result.setTgtExtendedPath(false);
    result.setSrcExtendedPath(false);
    result.setUseTarget(false);
    result.setSourceProperty(source);
    result.setRequiredOnCreate(true);

    return result;
  }

  /**
   * Adds the source, initial and target parameters to the list's select
   * widget.
   *
   * @param page - current page
   * @param parentList - parent list
   * @param interfaceId - interface name
   * @param evidenceType - evidence type
   */
  private void setListParameters(final DynamicEvidencePage page,
    final norvora.dynamicevidence.ui.generator.page.elements.impl.List parentList,
    final String interfaceId, final String evidenceType) {
    // Add widget parameters
    WidgetParameter widgetParameterSource =
        new WidgetParameter("SELECT_SOURCE");
    Connect connect = new Connect("result$dtls$successionID", null,
        interfaceId, null);
    connect.setUseTarget(false);
    widgetParameterSource.addConnect(connect);
    // add widget parameters to TypeSelect Element
    SelectWidget selectWidget = parentList.getSelectWidget();
    selectWidget.addParameter(widgetParameterSource);
    WidgetParameter widgetParameterInitial =
        new WidgetParameter("SELECT_INITIAL");
    String extendedPath = "/dynamicEvidenceData/parents/"
      + evidenceType + "/" + "successionId";
    if (page.getPageType().equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {
      connect = new Connect("result$data", null, "DISPLAY", null);
      connect.setSrcExtendedPath(extendedPath);
    } else {
      connect = new Connect("parentDetails", null, "getDefaultParentOp",
          null);
    }
    connect.setUseTarget(false);
    widgetParameterInitial.addConnect(connect);
    selectWidget.addParameter(widgetParameterInitial);
    WidgetParameter widgetParameterTarget =
        new WidgetParameter("SELECT_TARGET");
    connect = new Connect(null, "evidence$data", null, "ACTION");
    connect.setTargetExtendedPath(extendedPath);
    connect.setUseSource(false);
    widgetParameterTarget.addConnect(connect);
    selectWidget.addParameter(widgetParameterTarget);
  }
}
