package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.Cluster;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.RelCPClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.RelEmpClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Button;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Condition;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Connect;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Informational;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Link;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageTitle;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedEmploymentWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.SelectWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ServerInterface;
import norvora.dynamicevidence.ui.generator.page.elements.impl.WidgetParameter;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageNamingStrategy;
import norvora.dynamicevidence.ui.generator.page.util.impl.SimpleLocalizableText;
import norvora.dynamicevidence.ui.generator.patterns.impl.Controller;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.ieg.codetable.RESOURCESTORECATEGORY;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstraction of a dynamic evidence web page.
 */
public abstract class DynamicEvidencePage {
  
  /** Identification of the property used to control the evidence list. */
  private static final String kEvidenceListConditionProperty = "result$showListInd";
  
  /** Identification of the participant field property. */
  private static final String kParticipantFieldProperty = "result$list$participantDetails";
  
  /** Identification of the evidence field property. */
  private static final String kEvidenceFieldProperty = "result$list$summary";
  
  /** Identification of the period field property. */
  private static final String kPeriodFieldProperty = "result$list$period";
  
  /** Specification of the scroll height of the evidence list. */
  private static final String kEvidenceListScrollHeight = "150";
 
  /** Specification of the width of the participant field. */
  private static final String kParticipantFieldWidth = "25";
  
  /** Specification of the width of the evidence field. */
  private static final String kEvidenceFieldWidth = "55";
  
  /** Specification of the width of the period field. */
  private static final String kPeriodFieldWidth = "20";
  
  /** Identification of the MultiSelectOption multi-select field property. */
  private static final String kEvidenceMultiSelectProperty = "multiOperationEvidenceListOpt$multiSelectStr";
  
  /** Identification of the Evidence Descriptor ID field property. */
  private static final String kEvidenceIDProperty = "result$list$evidenceDescriptorID";
  
  /** Identification of the version no field property. */
  private static final String kVersionNoProperty = "result$list$versionNo";

  /** The type of page to be rendered, create, view, modify, etc... */
  private final PageType pageType;

  /** Additional information used in the page name. */
  private final String additionalPageNameInfo;

  /** The evidence type version for which the page is generated. */
  private final EvidenceTypeVersionDef evidenceType;

  /** The strategy used in the page name. */
  private PageNamingStrategy strategy;
  
  /** Pattern cluster, will contain sub clusters. */
  private PageElement patternCluster;

  /** The properties that the page refers to. */
  protected Properties props;

  /** The wizard to which this page may belong. */
  protected Wizard wizard;

  /**
   * Enumeration of the different dynamic evidence page types.
   */
  public enum PageType {
    /** Type corresponding to a dynamic evidence view page. */
    VIEW,
    
    VIEWOBJECT,
    
    VIEWBOREL,
    
    VIEWHISTREC,
    
    /** Type corresponding to a dynamic evidence create page. */
    CREATE,
    
    CREATE_REDIRECT,

    /** Type corresponding to a dynamic evidence modify page. */
    MODIFY,
    
    PREASSOCSELECT,
    
    /** Evidence change history review page . */
    VIEWCH,
    
    VIEWHISTORYCH,

    VIEWHISTORY,
    
    VIEWISSUES,

    VIEWVERIFICATIONS,

    /** Type corresponding to a dynamic evidence list verifications page. */
    LISTVERIFICATIONS,
    
    /** Evidence change history list page . */
    LISTCHANGEHIST,
    
    /** Evidence issues list page. */
    LISTISSUES,
    
    INCOMINGADDTOCASE,
    
    INCOMINGMODIFY
  };

  /** The buttons rendered at the top.. */
  protected ArrayList<Button> topButtons = new ArrayList<Button>();

  /** The links rendered at the top.. */
  protected ArrayList<Link> links = new ArrayList<Link>();

  /** The action controls rendered at the top.. */
  protected ArrayList<ActionControl> topActionControls = new ArrayList<ActionControl>();

  /** The links rendered at the top.. */
  protected ArrayList<PageElement> actionControls = new ArrayList<PageElement>();

  /** Interfaces that can be used. */
  protected ArrayList<ServerInterface> patternInterfaces = new ArrayList<ServerInterface>();

  /** Pattern elements of the page. */
  protected ArrayList<PageElement> patternElements = new ArrayList<PageElement>();

  /** Connections that can be used. */
  protected ArrayList<Connect> connections = new ArrayList<Connect>();

  /** The locale of this page. */
  protected Locale locale;

  /** Any informational messages that may be present. */
  private final ArrayList<Informational> informationals = new ArrayList<Informational>();

  /**
   * Consulted only for CREATE pages; see shouldUseFieldSource.
   */
  private boolean useFieldSource = false;

  /** Specialized interface that override the defaults. */
  protected ArrayList<ServerInterface> overrideServerInterfaces;

  /** Specialized action controls that override the defaults. */
  protected ArrayList<PageElement> overrideActionControls;

  protected String pageName;

  /** The name of the resource that is being rendered. */
  protected String resourceName;

  /**
   * Creates an instance of a DynamicEvidencePage.
   *
   * @param type
   *          The type of page to be rendered, create, view, modify, etc...
   * @param evidenceTypeVersionDef
   *          The evidence type version for which to generate a page.
   * @param extras
   *          Additional information used in the page name.
   * @param strLocale
   *          The locale value representation of for the page to be rendered in.
   */
  public DynamicEvidencePage(PageType type,
    EvidenceTypeVersionDef evidenceTypeVersionDef, String extras, String strLocale) {

    pageType = type;
    evidenceType = evidenceTypeVersionDef;
    additionalPageNameInfo = extras;

    // If the locale string cannot be parsed, the default server locale is used instead.
    locale = ProgramLocale.parseLocale(strLocale);
    if (locale == null) {
      locale = ProgramLocale.parseLocale(ProgramLocale.getDefaultServerLocale());

    }
    props = new Properties();
    wizard = new Wizard(evidenceType, locale);
    // Empty until insert or setResourceName assigns it.
    resourceName = new String();
  }

  /**
   * Returns the locale this page is being generated in.
   *
   * @return The page locale.
   */
  public Locale getLocale() {

    return locale;
  }

  /**
   * Return the page type of this page.
   *
   * @return The page type.
   */
  public PageType getPageType() {

    return pageType;
  }

  /**
   * Created on first use and reused afterwards.
   */
  public PageNamingStrategy getStrategy() {
    if (strategy == null) {
      strategy = new PageNamingStrategy(evidenceType);
    }
    return strategy;

  }

  public String getAdditionalPageNameInfo() {
    return additionalPageNameInfo;
  }

  /**
   * Return the evidence type of this page.
   *
   * @return The evidence type.
   */
  public EvidenceTypeDef getEvidenceType() {

    return evidenceType.getEvidenceTypeDef();
  }

  /**
   * Return the evidence type version of this page.
   *
   * @return The evidence type version.
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersion() {

    return evidenceType;
  }

  /**
   * Method to construct the resource name to prefix to properties if required.
   * Typically prepended to message resource property references.
   *
   * @return The String name of the page bean this UI page will be associated
   *         with.
   */
  public abstract String getPageName();

  /**
   * Renders the clusters into the Page
   *
   * @param doc
   *          The Document to generate this page in.
   * @param page
   *          The Element page to add content to.
   * @param props
   *          The properties the page refers to.
   */
  protected void renderClusters(Document doc, Element page, Properties props) {
    UserInterface ui = evidenceType.getUserInterface();
    if (ui != null) {
      List<ClusterCommon> clusterMetadata = ui.getClustersList();
      // Get the generators for the clusters.

      ArrayList<PageElement> clusters = new ArrayList<PageElement>();
      boolean multiCaseMemberOperationInd = evidenceType.isMultiCaseMemberOperationEnabled();
      boolean evidenceClusterAddedInd = false;
      for (int i = 0; i < clusterMetadata.size(); i++) {
        ClusterCommon currentCluster = clusterMetadata.get(i);
        // On a MODIFY page with multi-case-member operation enabled, the evidence list goes
        // directly before the comments cluster. The flag is not checked inside the loop, so every
        // comments cluster gets its own list in front of it.
        if (currentCluster.getClusterCategory().equals(
          ClusterCategory.COMMENTS_CLUSTER)
          && getPageType().equals(PageType.MODIFY)
          && multiCaseMemberOperationInd) {
          clusters.add(createEvidenceList());
          evidenceClusterAddedInd = true;
        }
          PageElement cur = Cluster.getClusterGenerator(currentCluster, this);

          clusters.add(cur);
      }
      
     // Add the evidence list at the end if no comments cluster preceded it.
     
      if (getPageType().equals(PageType.MODIFY)
          && multiCaseMemberOperationInd && !evidenceClusterAddedInd) {
        clusters.add(createEvidenceList());
      }

      // Render all the clusters
      int clustersRendered = 0;
      for (int i = 0; i < clusters.size(); i++) {
        Element curClusterElement = clusters.get(i).getXML(doc, props, this);
        // Before the first cluster, MODIFY, VIEW, VIEWCH, VIEWOBJECT and INCOMINGADDTOCASE pages
        // get a two-column standard details cluster with label width 40, followed by the business
        // dates cluster. The counter is incremented here, so this happens once. If the cluster
        // list is empty, no standard details are rendered.
        if (clustersRendered == 0 && isStandardClusterDetails()) {
          Element standardClusterNode = doc.createElement("CLUSTER");
          standardClusterNode.setAttribute("NUM_COLS", "2");
          standardClusterNode.setAttribute("LABEL_WIDTH", "40");

          // Put the title property in place for the standard details
          props.put(
              "Title.Childe.Details",
              DynEvdStaticPropertiesAccessor.getProperty(
                  "Title.Childe.Details", getLocale()));

          renderStandardInfoCluster(doc, standardClusterNode, props,
          getPageType());
          page.appendChild(standardClusterNode);
          // The default implementation adds nothing; subclasses append their cluster straight to
          // page, after the standard details.
          renderBusinessDatesCluster(doc, props, page);
          clustersRendered++;
        }
        if (clusters.get(i) instanceof RelCPClusterGenerator) {
          RelCPClusterGenerator relCpClusterGen = (RelCPClusterGenerator) clusters
            .get(i);
          // for all related cp clusters, find the related cp widgets with the
          // same id and add their xml to this cluster.
          curClusterElement = RelatedCPWidget.getRelCpCluster(
            relCpClusterGen.getId(), patternElements, doc, props, this);
        }else if(clusters.get(i) instanceof RelEmpClusterGenerator){
          RelEmpClusterGenerator relEmpClusterGenerator = (RelEmpClusterGenerator)clusters.get(i);
          curClusterElement = RelatedEmploymentWidget.getRelEmpCluster(relEmpClusterGenerator.getId(), patternElements, doc, props, this);
        }
        // A generator may return null; nothing is appended and the cluster is not counted.
        if (curClusterElement != null) {
          page.appendChild(curClusterElement);
          clustersRendered++;
        }
      }
    }
    // now that clusters have been rendered we can render
    // the pattern's cluster with its associated sub clusters 
    if (this.patternCluster != null) {
      page.appendChild(this.patternCluster.getXML(doc, props, this));
    }
    
  }

  protected void renderBusinessDatesCluster(Document doc, Properties props, Element page) {}
  
  /**
   * Page types that get the standard details cluster ahead of their own clusters.
   */
  private boolean isStandardClusterDetails() {
    return getPageType().equals(PageType.MODIFY)
      || getPageType().equals(PageType.VIEW)
      || getPageType().equals(PageType.VIEWCH)
      || getPageType().equals(PageType.VIEWOBJECT)
      || getPageType().equals(PageType.INCOMINGADDTOCASE);
  }
  
  /**
   * The default implementation renders nothing, which leaves an empty standard CLUSTER element on
   * the page.
   */
  protected void renderStandardInfoCluster(Document doc, Element element, 
    Properties props, PageType pageType) {
  }

  public String getName() {
    return trim(evidenceType.getEvidenceTypeDef().getLogicalName());
  }

  public static String getName(EvidenceTypeVersionDef evidence) {
    return trim(evidence.getEvidenceTypeDef().getLogicalName());
  }

  /**
   * Matches a run of two or more whitespace characters that sits between word characters. Single
   * spaces are left alone, so "Income  Support (Earned)" becomes "IncomeSupport (Earned)" here and
   * "IncomeSupport Earned" once punctuation is stripped.
   */
  private static String allWhitespace = "\\b\\s{2,}\\b";

  /**
   * Builds the page name from the logical name by deleting multi-space runs and then every
   * punctuation run. Whitespace goes first so that "A  (B)" still loses its double space. A null
   * name throws NullPointerException.
   */
  private static String trim(String name) {
    String noWhitespace = name.replaceAll(allWhitespace, "");
    String stripped = noWhitespace.replaceAll("\\p{Punct}+", "");

    return stripped;
  }

  /**
   * Adds a button to the page.
   *
   * @param button
   *          Button to be added.
   */
  public void addButton(Button button) {

    // Rendered inside the static MENU element by renderMenu.
    topButtons.add(button);
  }
  
  /**
   * Goes into actionControls, which renderTopLinks uses only when no override action control has
   * been added. The links list is not used.
   */
  public void addLink(PageElement actionControl) {

    actionControls.add(actionControl);
  }
  
  /**
   * Renders the top buttons into the page.
   *
   * @param doc
   *          The Document to generate this page in.
   * @param page
   *          The Element page to add content to.
   * @param props
   *          The properties the page refers to.
   */
  protected void renderTopButtons(Document doc, Element page, Properties props) {

    for (int i = 0; i < topButtons.size(); i++) {
      Button current = topButtons.get(i);

      Element button = current.getXML(doc, props, this);
      if (button != null) {
        page.appendChild(button);
      }
    }
  }
  
  /**
   * Renders the connections into the page.
   *
   * @param doc
   *          The Document to generate this page in.
   * @param page
   *          The Element page to add content to.
   * @param props
   *          The properties the page refers to.
   */
  protected void renderConnections(Document doc, Element page, Properties props) {

    for (int i = 0; i < connections.size(); i++) {
      Connect current = connections.get(i);

      Element connect = current.getXML(doc, props, this);
      if (connect != null) {
        page.appendChild(connect);
      }
    }
  }
  
  /**
   * Renders the links at the top of the page.
   *
   * @param doc
   *          The Document to generate this page in.
   * @param page
   *          The Element page to add content to.
   * @param props
   *          The properties the page refers to.
   */
  protected void renderTopLinks(Document doc, Element page, Properties props) {

    if (overrideActionControls != null) {

      // Any override action control replaces the whole default action set. The override set is
      // appended to the document root element, not to the page element passed in.
      renderOverrideActionControls(doc, doc.getDocumentElement());
    } else {
      Element actionSet = doc.createElement("ACTION_SET");

      boolean hasActionControl = false;
      for (int i = 0; i < actionControls.size(); i++) {
        PageElement current = actionControls.get(i);

        Element link = current.getXML(doc, props, this);
        if (link != null) {
          // An ACTION_SET is appended only when at least one control produced XML. An empty set is
          // never added.
          actionSet.setAttribute("ALIGNMENT", "CENTER");
          actionSet.appendChild(link);
          hasActionControl = true;
        }
      }

      if (hasActionControl) {
        page.appendChild(actionSet);
      }
    }
  }

  protected void renderPatternServiceInterfaces(Document doc, Element page) {
    for (int i = 0; i < patternInterfaces.size(); i++) {
      ServerInterface serviceInterface = patternInterfaces.get(i);
      // Each interface renders against a fresh empty Properties, so anything it writes there does
      // not reach the page properties that insertResources stores.
      Element si = serviceInterface.getXML(doc, new Properties(), this);
      if (si != null) {
        page.appendChild(si);
      }
    }
  }
  
  protected void renderPatternElements(Document doc, Element page) {
    for (int i = 0; i < patternElements.size(); i++) {
      PageElement element = patternElements.get(i);
      // Related-participant and related-employment widgets are rendered inside their clusters by
      // renderClusters, not here.
      if (!(element instanceof RelatedCPWidget)
          && !(element instanceof RelatedEmploymentWidget)) {
        Element si = element.getXML(doc, props, this);
        // Skips an element that returned the page itself, because it added its content straight
        // into page; appending it again would make page a child of itself.
        if (si != null && !si.equals(page)) {
          page.appendChild(si);
        }
      }
    }
  }  

  /**
   * Renders the Informational tags embedded into the page.
   *
   * @param doc
   *          The Document to generate this page in.
   * @param page
   *          The Element page to add content to.
   */
  protected void renderInformationals(Document doc, Element page) {
    for (int i = 0; i < informationals.size(); i++) {
      Element currInformational = informationals.get(i).getXML(doc, props, this);
      if (currInformational != null) {
        page.appendChild(currInformational);
      }
    }
  }

  /**
   * Add method for pattern's cluster definition with an ordered 
   * set of sub clusters which are processed after the pattern's
   * cluster. 
   * 
   * @param cluster supporting the pattern
   */
  public void setPatternCluster(PageElement cluster) {
    this.patternCluster = cluster;
  }

  /**
   * Add method for the interface for the page
   *
   * @param serverInterface
   *          required to support the pattern
   */
  public void addInterface(ServerInterface serverInterface) {
    patternInterfaces.add(serverInterface);
  }

  /**
   * @return the interface used by the page
   */
  public List<ServerInterface> getInterfaces() {
    // Returns the live list, so changes made by callers affect what is rendered.
    return patternInterfaces;
  }

  /**
   * Add method for a page element associated to the pattern.
   *
   * @param element
   *          required to support the pattern.
   */
  public void addPatternElement(PageElement element) {
    patternElements.add(element);
  }

  /**
   * @return the pattern elements associated to the page
   */
  public List<PageElement> getElements() {
    // Returns the live list, so changes made by callers affect what is rendered.
    return patternElements;
  }

  /**
   * Adds a connection.
   *
   * @param connect
   *          The connection to be rendered in the page.
   */
  public void addConnection(Connect connect) {
    connections.add(connect);
  }

  /**
   * Returns a list of connections added to the page.
   *
   * @return List of connections.
   */
  public List<Connect> getConnections() {

    // Returns the live list, so changes made by callers affect what is rendered.
    return connections;
  }

  /**
   * Returns the properties of the page.
   *
   * @return The properties of the page.
   */
  public Properties getProperties() {
    // Recreated if a subclass has set the field to null, so callers always get a usable object.
    if (props == null) {
      props = new Properties();
    }
    return props;
  }

  /**
   * Renders a PageTitle tag into the page.
   *
   * @param doc
   *          DOM of the page
   * @param page
   *          The base page XML to add cluster to.
   * @param props
   *          The Properties to persist.
   *  @param title The property to be used for the title.
   */
  protected static void renderPageTitle(Document doc, Element page,
    Properties props, String title) {
    PageTitle.renderPageTitle(doc, page, props, title);
  }

  /**
   * @return A display value that describes this record's evidence type
   * The value returned will be localized to the user's locale.
   */
  public String getETVDescription() {
    String typeCode = getEvidenceType().getEvidenceTypeCode();

    try {
      // Looks the description up in the transaction's program locale, not the page locale. On any
      // failure the stack trace is printed and an empty string is returned.
      return CodeTable.getOneItem(CASEEVIDENCE.TABLENAME, typeCode,
          TransactionInfo.getProgramLocale());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  
  /**
   * The MENU element is appended even when there are no top buttons.
   */
  protected void renderMenu(Document doc, Element page, Properties props) {
    Element menu = doc.createElement("MENU");
    menu.setAttribute("MODE", "STATIC");
    renderTopButtons(doc, menu, props);
    page.appendChild(menu);
  }
  
  /**
   * Adds a informational embedded in the page.<BR>
   * Note the expression to embedded in the tag is normally generated
   * by the page depending on the contents of the information.
   */
  protected void addInformational(Informational informational) {
    // Null informationals are ignored.
    if (informational != null) {
      informationals.add(informational);
    }
  }

  public Wizard getWizard() {
    return wizard;
  }
  
  /**
   * Creates the evidence list to be included on a page.
   * The evidence list is not added to the page here.
   * 
   * @return The evidence list to be added.
   */
  private PageElement createEvidenceList() {
    
    // Fully qualified because java.util.List is imported.
    norvora.dynamicevidence.ui.generator.page.elements.impl.List evidenceList = new norvora.dynamicevidence.ui.generator.page.elements.impl.List();
    
    SimpleLocalizableText listTitle = new SimpleLocalizableText(
        "MPE.Evidence.List.Title", DynEvdStaticPropertiesAccessor.getProperty(
            "MPE.Evidence.List.Title", locale));
    
    SimpleLocalizableText listDescription = new SimpleLocalizableText(
        "MPE.Evidence.List.Description", DynEvdStaticPropertiesAccessor
            .getProperty("MPE.Evidence.List.Description", locale));
    
    evidenceList.setTitle(listTitle);
    evidenceList.setDescription(listDescription);
    evidenceList.setScrollHeight(kEvidenceListScrollHeight);
    
    // The list is shown only when the showListInd property of the listEvidence interface is true.
    Condition condition = new Condition(kEvidenceListConditionProperty,
        "listEvidence");
    condition.setType(Condition.Type.IS_TRUE);
    evidenceList.addElement(condition);
    
    SelectWidget selectWidget = evidenceList.getSelectWidget();

    selectWidget.setSelectMode(SelectWidget.SelectMode.MULTISELECT);
    // Each selected row supplies its evidence descriptor ID and version number. Both connections
    // are source-only.
    WidgetParameter widgetParameterSource = new WidgetParameter(
        "MULTI_SELECT_SOURCE");
    Connect connect = new Connect(kEvidenceIDProperty, null, "listEvidence",
        null);
    connect.setUseTarget(false);
    widgetParameterSource.addConnect(connect);
    connect = new Connect(kVersionNoProperty, null, "listEvidence", null);
    connect.setUseTarget(false);
    widgetParameterSource.addConnect(connect);
    selectWidget.addParameter(widgetParameterSource);

    WidgetParameter widgetParameterTarget = new WidgetParameter(
        "MULTI_SELECT_TARGET");
    // The selection is written, as a target only, to the multiSelectStr field of the ACTION
    // interface.
    connect = new Connect(null, kEvidenceMultiSelectProperty, null, "ACTION");
    connect.setUseSource(false);
    widgetParameterTarget.addConnect(connect);
    selectWidget.addParameter(widgetParameterTarget);
    
    addEvidenceListFields(evidenceList);

    return evidenceList;
  }
  
  /**
   * Adds the participant, evidence summary and period columns in that order. Their widths of 25,
   * 55 and 20 add up to 100. All three are display-only: no target, and not required on create.
   */
  private void addEvidenceListFields(norvora.dynamicevidence.ui.generator.page.elements.impl.List evidenceList) {

    SimpleLocalizableText participantLabel = new SimpleLocalizableText(
        "MPE.Evidence.Field.Label.Participant", DynEvdStaticPropertiesAccessor
            .getProperty("MPE.Evidence.Field.Label.Participant", locale));

    Field participantField = new Field(new StandardFieldImpl(
        kParticipantFieldProperty, participantLabel, "listEvidence", null),
        this);
    participantField.setTgtExtendedPath(false);
    participantField.setSrcExtendedPath(false);
    participantField.setUseTarget(false);
    participantField.setSourceProperty(kParticipantFieldProperty);
    participantField.setRequiredOnCreate(false);
    participantField.setWidth(kParticipantFieldWidth);
    participantField.setDomain("LOCALIZED_MESSAGE");
    evidenceList.addElement(participantField);

    SimpleLocalizableText evidenceLabel = new SimpleLocalizableText(
        "MPE.Evidence.Field.Label.Evidence", DynEvdStaticPropertiesAccessor
            .getProperty("MPE.Evidence.Field.Label.Evidence", locale));

    Field evidenceField = new Field(new StandardFieldImpl(
        kEvidenceFieldProperty, evidenceLabel, "listEvidence", null), this);
    evidenceField.setTgtExtendedPath(false);
    evidenceField.setSrcExtendedPath(false);
    evidenceField.setUseTarget(false);
    evidenceField.setSourceProperty(kEvidenceFieldProperty);
    evidenceField.setRequiredOnCreate(false);
    evidenceField.setWidth(kEvidenceFieldWidth);
    evidenceField.setDomain("LOCALIZED_MESSAGE");
    evidenceList.addElement(evidenceField);

    SimpleLocalizableText periodLabel = new SimpleLocalizableText(
        "MPE.Evidence.Field.Label.Period", DynEvdStaticPropertiesAccessor
            .getProperty("MPE.Evidence.Field.Label.Period", locale));

    Field periodField = new Field(new StandardFieldImpl(kPeriodFieldProperty,
        periodLabel, "listEvidence", null), this);
    periodField.setTgtExtendedPath(false);
    periodField.setSrcExtendedPath(false);
    periodField.setUseTarget(false);
    periodField.setSourceProperty(kPeriodFieldProperty);
    periodField.setRequiredOnCreate(false);
    periodField.setWidth(kPeriodFieldWidth);
    periodField.setDomain("LOCALIZED_MESSAGE");
    evidenceList.addElement(periodField);
  }
  
  /**
   * Method to validate the evidence type information and form the generation
   * of the page that this generator is handling.
   *
   * @exception AppException, InformationalException
   * @return Document containing the UI page.
   */
  protected abstract Document constructPage() throws AppException,
    InformationalException;

  /**
   * Entry point for the creation of a page element.
   *
   * @return Document representing the page to be generated.
   */
  public Document createPage() throws AppException, InformationalException {

    Document document = null;
    // Order is pre-processing, construction, then post-processing. If constructPage throws,
    // post-processing does not run.
    preConstruct();

    // Construct the page.
    document = constructPage();
    postConstruct();
    return document;
  }

  protected void preConstruct() throws AppException, InformationalException {
    Controller.preProcessPage(this);
  }

  protected void postConstruct() throws AppException, InformationalException {
    Controller.postProcessPage(this);
  }

  protected void setWizard(Wizard wizard) {
    this.wizard = wizard;

  }

  /**
   * Start content creation.
   *
   * @param resourceKey
   */
  public void insert(ResourceKey resourceKey) {
    // Removes only the last dot and what follows it: "Foo.uim" gives "Foo", and "a.b.c" gives
    // "a.b". A name without a dot is used unchanged. resourceName is set before createPage so that
    // generation can read it.
    String resourceNameNoSuffix = resourceKey.name;
    if (resourceKey.name.contains(".")) {
      resourceNameNoSuffix = resourceKey.name.substring(0,
        resourceKey.name.lastIndexOf("."));
    }
    this.resourceName = resourceNameNoSuffix;

    try {
      insertResources(createPage(), resourceNameNoSuffix, resourceKey.locale);
    } catch (Exception e) {
      // Any checked or runtime failure from generation or storage is rethrown unchecked.
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Insert properties in the Document into a new 'resource'.
   *
   * @param doc
   *          Document to be persisted as the contents of a resource.
   * @param resourceName
   *          Name of resource to be added.
   * @param locale
   *          Locale of the properties resource.
   * @throws AppException
   * @throws InformationalException
   */
  private void insertResources(Document doc, String resourceName, String locale)
    throws AppException, InformationalException {
    // When the page belongs to a wizard, the wizard stores the resources and the generated
    // document is not stored here. Otherwise the XML and the properties are stored separately, the
    // properties under resourceName plus ".properties" for the given locale.
    if (getWizard().isAvailable()) {
      getWizard().insertResources(resourceName, locale);
    } else {
      AppResourceUtil.insertXMLResource(doc, resourceName,
        RESOURCESTORECATEGORY.RS_DYNEVD);

      AppResourceUtil.insertPropertiesResource(props, resourceName
        + ".properties", RESOURCESTORECATEGORY.RS_PROP, locale);
    }
  }

  public WizardPage getNewWizardPage(PageType pageType, String title,
    String desc, String textItem) {
    return getWizard().getNewWizardPage(pageType, title, desc, textItem);
  }

  /**
   * @return is this page part of a wizard?
   */
  public boolean isWizardPage() {
    // Same condition that makes insertResources defer to the wizard.
    return getWizard().isAvailable();
  }

  /**
   * Indicate that the CreatePage is using separate model fields for its
   * apply method instead of its entity type.
   */
  public void enableFieldSource() {
    this.useFieldSource = true;

  }

  public boolean shouldUseFieldSource() {
    // Every page type except CREATE always uses field sources. A CREATE page uses them only after
    // enableFieldSource.
    return !this.getPageType().equals(PageType.CREATE) || this.useFieldSource;
  }

  /**
   * Add an interface to already existing interfaces
   *
   * @param serverInterface
   *          to add
   */
  public void addOverrideServerInterface(ServerInterface serverInterface) {
    // A null list means no overrides, which renderTopLinks relies on. The list is created on the
    // first addition.
    if (overrideServerInterfaces == null) {
      overrideServerInterfaces = new ArrayList<ServerInterface>();
    }
    overrideServerInterfaces.add(serverInterface);
  }

  protected void renderOverrideServiceInterfaces(Document doc, Element page) {
    // Null means no override interfaces have been added, and nothing is rendered.
    if (overrideServerInterfaces != null) {

      for (ServerInterface serviceInterface : overrideServerInterfaces) {
        Element si = serviceInterface.getXML(doc, new Properties(), this);
        if (si != null) {
          page.appendChild(si);
        }
      }
    }
  }

  /**
   * Add an ActionControl to already existing actionControls
   *
   * @param pageElement
   *          to add
   */
  public void addOverrideActionControl(PageElement pageElement) {
    // A null list means the default action controls are used. The list is created on the first
    // addition, after which the defaults are skipped.
    if (overrideActionControls == null) {
      overrideActionControls = new ArrayList<PageElement>();
    }
    overrideActionControls.add(pageElement);
  }

  /**
   * Renders the action controls in place of existing links/buttons within the
   * action set
   *
   * @param doc
   *          The Document
   * @param page
   *          The Element page
   */
  protected void renderOverrideActionControls(Document doc, Element page) {
    Element actionSet = doc.createElement("ACTION_SET");
    boolean hasActionControl = false;

    // Reached only through renderTopLinks after a null check. Calling it directly while no
    // override has been added throws NullPointerException.
    for (int i = 0; i < overrideActionControls.size(); i++) {
      PageElement current = overrideActionControls.get(i);

      Element link = current.getXML(doc, props, this);
      if (link != null) {
        actionSet.setAttribute("ALIGNMENT", "CENTER");
        actionSet.appendChild(link);
        hasActionControl = true;
      }
    }

    if (hasActionControl) {
      page.appendChild(actionSet);
    }
  }

  public void overridePageName(String pageName) {
    this.pageName = pageName;
  }

  public void setResourceName(String resourceName) {
    this.resourceName = resourceName;
  }

  public String getResourceName() {
    return this.resourceName;
  }

}
