package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.util.impl.SimpleLocalizableText;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Creates a select widget to connect to server interface for driving the link
 * from the participant to the Employer home page. Each page, dependent on
 * create or view / modify, generates UIL.
 * 
 */

public class RelatedEmploymentWidget implements PageElement {

  private final RelatedEmploymentAttribute relEmpAttribute;

  private final DynamicEvidencePage page;

  private final String opName;

  private final String listId;

  RelatedEmploymentCluster relEmpCluster;

  LocalizableText labelName;

  LocalizableText descriptionName;

  private PageElement employmentDetails;

  /**
   * Query the pageType to determine the current rendering state of the last
   * page of a wizard. This is to determine whether we are dealing with a create
   * of a edit / view situation. The participant related /employer link in create
   * is edit /view on the last wizard page.
   * 
   */
  private boolean forLastPage = true;

  /**
   * Returns the XML of the first related employment widget found in the given
   * pattern elements, or null if there is none.
   */
   static public Element getRelEmpCluster(String id,ArrayList<PageElement> patternElements,
    Document doc, Properties props, DynamicEvidencePage page) {
    // Only the first RelatedEmploymentWidget in the list is rendered and any later ones are
    // ignored. The result is null when there is none, and also on view and modify pages, where
    // getXML appends to the document root and returns null.
    Element result = null;
    for (PageElement element : patternElements) {
      if (element instanceof RelatedEmploymentWidget) {
        RelatedEmploymentWidget relatedEmploymentWidget = (RelatedEmploymentWidget) element;
        result = relatedEmploymentWidget.getXML(doc, props, page);
        break;
      }
    }
    return result;
  }

  /**
   * Constructor.
   * 
   * @param attribute
   *          The related employment attribute.
   * @param page
   *          The DynamicEvidencePage
   * @param opName
   *          The name of the server operation used as the select source phase.
   * @param listId
   *          Not used; the attribute name is used as the list id.
   */
  public RelatedEmploymentWidget(RelatedEmploymentAttribute attribute,
    DynamicEvidencePage page, String opName, String listId) {
    // name the id for the element clusters
    this.relEmpAttribute = attribute;
    // This cluster supplies the title, help and column count for both detail clusters built by
    // setEmploymentDetails and setEmploymentDetailsWithLinks.
    this.relEmpCluster = page.getEvidenceTypeVersion().
     getClusterForRelatedEmpAttribute(attribute);
    this.page = page;
    this.opName = opName;
    // The attribute name is the path segment under /dynamicEvidenceData/employments that the
    // create widget reads its initial selection from and writes its selection to.
    this.listId = attribute.getName();
  }

  /**
   * Constructor.
   * 
   * @param attribute
   *          The related employment attribute.
   * @param page
   *          The DynamicEvidencePage
   * @param opName
   *          The name of the server operation used as the select source phase.
   * @param listId
   *          Not used; the attribute name is used as the list id.
   * @param isWizard
   *          set by caller to indicate whether this is the last wizard
   *          page or not.
   */
  public RelatedEmploymentWidget(RelatedEmploymentAttribute attribute,
    DynamicEvidencePage page, String opName, String listId, boolean isWizard) {
    this(attribute, page, opName, listId);
    // forLastPage is true unless this constructor is used, and it changes both the branch taken in
    // getXML and the bindings made in getField.
    this.forLastPage = isWizard;
  }

  /**
   * {@inheritDoc}
   * 
   * @see norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement#getXML(org.w3c.dom.Document,
   *      java.util.Properties,
   *      norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage)
   */
  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    DynamicEvidencePage.PageType type = page.getPageType();

    Element createElement = null;

    // Detail clusters are used when not on the last page, or on any view or modify page. Only the
    // create case returns an element. In the other case null is returned, and the cluster, if one
    // was set, goes straight onto the document root.
    if (!forLastPage
      || (type.equals(DynamicEvidencePage.PageType.VIEW)
        || type.equals(DynamicEvidencePage.PageType.VIEWCH)
        || type.equals(DynamicEvidencePage.PageType.VIEWOBJECT) || type.
          equals(DynamicEvidencePage.PageType.MODIFY))) {

      // If neither setEmploymentDetails method was called first, nothing is emitted on view and
      // modify pages.
      if (employmentDetails != null) {
        DocumentFragment docFrag = doc.createDocumentFragment();
        // Appending the fragment moves its content, so the cluster ends up as a direct child of
        // the document element.
        docFrag.appendChild(employmentDetails.getXML(doc, props, page));
        doc.getDocumentElement().appendChild(docFrag);
      }
    } else {
      createElement = contributeToCreateElement(doc, props, page);
    }

    return createElement;
  }

  /**
   * Add fields for relationship in VIEW / MODIFY pages but its WITHOUT LINKS.
   */
  public void setEmploymentDetails() {

    Properties props = page.getProperties();

    LocalizableText title = relEmpCluster.getTitle();
    LocalizableText help = relEmpCluster.getHelp();

    // set up cluster to paint in view and modify modes -
    BasicClusterGenerator cluster = new BasicClusterGenerator(title,
      descriptionName, help, relEmpCluster.getNumberOfColumns());

    // add first column to the cluster
    // Participant - source = employments/<attribute name>/participantName

    Locale locale = ProgramLocale.parseLocale(TransactionInfo
      .getProgramLocale());

    // The label text goes into the page properties under the same key the field label uses, so the
    // key and its text stay in step.
    props.put("Field.Label.ParticipantName", DynEvdStaticPropertiesAccessor.
      getProperty("Field.Label.ParticipantName", locale));

    SimpleLocalizableText empParticipantLabel = new SimpleLocalizableText(
      "Field.Label.ParticipantName",
      DynEvdStaticPropertiesAccessor.getProperty("Field.Label.ParticipantName",
        locale));

    // For an attribute named "job" the source is "employments/job/participantName".
    Field participantNameField = getField(
      "employments" + "/" + relEmpAttribute.getName() + "/" + "participantName",
      empParticipantLabel, getDisplayPhaseOp(), null);

    // disable use of target phase as we will never claim to bind
    // anything to it
    participantNameField.setUseTarget(false);

    cluster.addElement(participantNameField);

    // add second column to the cluster
    // Employer - source = employments/<attribute name>/employerName

    props.put("Field.Label.EmployerName", DynEvdStaticPropertiesAccessor.
      getProperty("Field.Label.EmployerName", locale));

    SimpleLocalizableText employerLabel = new SimpleLocalizableText(
      "Field.Label.EmployerName",
      DynEvdStaticPropertiesAccessor.getProperty("Field.Label.EmployerName",
        locale));

    Field employerNameField = getField(
      "employments" + "/" + relEmpAttribute.getName() + "/" + "employerName",
      employerLabel, getDisplayPhaseOp(), null);

    // disable use of target phase as we will never claim to bind
    // anything to it
    employerNameField.setUseTarget(false);

    cluster.addElement(employerNameField);

    // This replaces any cluster set earlier, so whichever of the two setEmploymentDetails methods
    // ran last decides what getXML renders.
    this.employmentDetails = cluster;

  }

  /**
   * Add fields for relationship in display pages, with links to the
   * participant and employer home pages.
   */
  public void setEmploymentDetailsWithLinks() {

    Properties props = page.getProperties();

    LocalizableText title = relEmpCluster.getTitle();
    LocalizableText help = relEmpCluster.getHelp();

    // set up cluster to paint in view and modify modes -
    BasicClusterGenerator cluster = new BasicClusterGenerator(title,
      descriptionName, help, relEmpCluster.getNumberOfColumns());

    // add first column to the cluster
    // Participant - source = employments/<attribute name>/participantName

    Locale locale = ProgramLocale.parseLocale(TransactionInfo
      .getProgramLocale());

    props.put("Field.Label.ParticipantName", DynEvdStaticPropertiesAccessor.
      getProperty("Field.Label.ParticipantName", locale));

    SimpleLocalizableText empParticipantLabel = new SimpleLocalizableText(
      "Field.Label.ParticipantName",
      DynEvdStaticPropertiesAccessor.getProperty("Field.Label.ParticipantName",
        locale));

    // For an attribute named "job" this gives
    // "/dynamicEvidenceData/employments/job/participantConcernRoleID".
    String relParticipantExtPath = "/" + "dynamicEvidenceData" + "/"
      + "employments" + "/" + relEmpAttribute.getName() + "/"
      + "participantConcernRoleID";

    Field participantNameField = getField(
      "employments" + "/" + relEmpAttribute.getName() + "/" + "participantName",
      empParticipantLabel, "DISPLAY", null);

    // disable use of target phase as we will never claim to bind
    // anything to it
    participantNameField.setUseTarget(false);

    SimpleLocalizableText participantID = new SimpleLocalizableText("concernRoleID",
      "concernRoleID");
    // The participant page opens in a new window.
    Link participantLink = new Link(participantID, "Participant_resolve");
    participantLink.setOpenNew(true);

    // The link's concernRoleID comes from the DISPLAY result, narrowed to the participant ID by
    // the extended path.
    Connect conn = new Connect("result$data", "concernRoleID", "DISPLAY", "PAGE");
    conn.setSrcExtendedPath(relParticipantExtPath);
    participantLink.addConnect(conn);

    participantNameField.setLink(participantLink);

    cluster.addElement(participantNameField);

    // add second column to the cluster
    // Employer - source = employments/<attribute name>/employerName,
    // linked to the employer home page
    String relEmploymentExtPath = "/" + "dynamicEvidenceData" + "/"
      + "employments" + "/" + relEmpAttribute.getName() + "/"
      + "employerConcernroleID";

    props.put("Field.Label.EmployerName", DynEvdStaticPropertiesAccessor.
      getProperty("Field.Label.EmployerName", locale));

    SimpleLocalizableText employerLabel = new SimpleLocalizableText(
      "Field.Label.EmployerName",
      DynEvdStaticPropertiesAccessor.getProperty("Field.Label.EmployerName",
        locale));

    Field employerNameField = getField(
      "employments" + "/" + relEmpAttribute.getName() + "/" + "employerName",
      employerLabel, "DISPLAY", null);

    // disable use of target phase as we will never claim to bind
    // anything to it
    employerNameField.setUseTarget(false);

    SimpleLocalizableText employerID = new SimpleLocalizableText("concernRoleID",
      "concernRoleID");
    Link employerLink = new Link(employerID, "Employer_home");
    employerLink.setOpenNew(true);

    Connect empConn = new Connect("result$data", "concernRoleID", "DISPLAY", "PAGE");
    empConn.setSrcExtendedPath(relEmploymentExtPath);

    employerLink.addConnect(empConn);

    employerNameField.setLink(employerLink);

    cluster.addElement(employerNameField);

    this.employmentDetails = cluster;

  }

  /**
   * Add the select widget to choose a employment from a list - presented on the
   * create evidence page.
   * 
   * @param doc
   *          the document object
   * @param props
   *          the page properties
   * @param page
   *          the page object
   * @return the container element holding the select widget
   */
  private Element contributeToCreateElement(Document doc, Properties props,
    DynamicEvidencePage page) {
    // This is built by hand with a fixed parameter order: source, initial, target. SelectWidget
    // would emit its parameters in HashSet order.
    Element container = doc.createElement("CONTAINER");
    container.setAttribute("WIDTH", "5");
    Element widget = doc.createElement("WIDGET");
    widget.setAttribute("TYPE", "SINGLESELECT");
    Element srcWidgetParam = doc.createElement("WIDGET_PARAMETER");
    srcWidgetParam.setAttribute("NAME", "SELECT_SOURCE");
    // The option list comes from the opName operation's employmentID results. Only a source
    // binding is emitted.
    Connect connect = new Connect("result$dtls$employmentID", null, this.opName,
        null);

    connect.setUseTarget(false);
    srcWidgetParam.appendChild(connect.getXML(doc, props, page));
    widget.appendChild(srcWidgetParam);

    // initial selection comes from the related employment in the
    // dynamic evidence data

    Element initWidgetParam = doc.createElement("WIDGET_PARAMETER");
    initWidgetParam.setAttribute("NAME", "SELECT_INITIAL");
    connect = new Connect("result$data", null, "DISPLAY", null);

    // For listId "job" the initial value is read from /dynamicEvidenceData/employments/job, the
    // same path the target below writes to. The two paths must stay identical.
    connect.setSrcExtendedPath("/"+ "dynamicEvidenceData" + "/"
      + "employments" + "/" + this.listId);
    connect.setUseTarget(false);
    initWidgetParam.appendChild(connect.getXML(doc, props, page));
    widget.appendChild(initWidgetParam);

    // the select target is the dynamic evidence data form bean
    Element tgtWidgetParam = doc.createElement("WIDGET_PARAMETER");
    tgtWidgetParam.setAttribute("NAME", "SELECT_TARGET");
    // The chosen value is written into evidence$data on the ACTION phase, and no source is
    // emitted.
    connect = new Connect(null, "evidence$data", null, "ACTION");
    // connect the dynamic evidence block onto the list id
    connect.setTargetExtendedPath("/"+ "dynamicEvidenceData" + "/" + "employments" + "/"
      + this.listId);

    connect.setUseSource(false);
    tgtWidgetParam.appendChild(connect.getXML(doc, props, page));
    widget.appendChild(tgtWidgetParam);

    container.appendChild(widget);
    return container;

  }

  /**
   * Get the field for the PageElement
   * 
   * @param source
   *          the binding source path
   * @param label
   *          the field label
   * @param sourcePhase
   *          the source phase
   * @param targetPhase
   *          the target phase
   * @return The Field object
   */
  private Field getField(String source, LocalizableText label,
    String sourcePhase, String targetPhase) {
    StandardFieldImpl sField = new StandardFieldImpl(source, label,
      sourcePhase, targetPhase);
    sField.setModifiable(true);
    Field result = new Field(sField, page);

    // Because && binds tighter than ||, a page that is not the last one always gets a source
    // binding, even when sourcePhase is null. Otherwise a non-null phase on a create-redirect,
    // modify or view page is also needed.
    if (sourcePhase != null
      && ((page.getPageType().equals(DynamicEvidencePage.PageType.CREATE_REDIRECT))
        || (page.getPageType().equals(DynamicEvidencePage.PageType.MODIFY))
        || (page.getPageType().equals(DynamicEvidencePage.PageType.VIEW))
        || (page.getPageType().equals(DynamicEvidencePage.PageType.VIEWCH))
        || (page.getPageType().equals(DynamicEvidencePage.PageType.VIEWOBJECT)))
      || !forLastPage) {
      // don't use target for create, target will be provided by dependency.
      // DISPLAY acts as both redirect as well as View.
      result.setUseSource(true);
    } else {
      result.setUseSource(false);
    }

    // when not on the last page the field is required on create
    if (!forLastPage) {
      // Fields become required on create only when forLastPage is false. In the default case they
      // are left optional.
      result.setRequiredOnCreate(true);
    }

    // Every field built here reads from result$data.
    result.setSourceProperty(getResultProp());
    return result;
  }

  /**
   * Returns the phase used for displaying the fields.
   *
   * @return DISPLAY phase operation
   */
  private String getDisplayPhaseOp() {

    String dPhase = "DISPLAY";

    if (!forLastPage) {
      dPhase = "DISPLAY";
    }

    return dPhase;
  }

  /**
   * Returns the result property name.
   * 
   * @return the property name
   */
  private String getResultProp() {

    String dProp = "result$data";

    return "result$data";

  }
}
