/*
 * Builds the XML for one related-case-participant attribute on a dynamic evidence page, choosing
 * which clusters, fields, lists and search popups to emit by page type and by the settings of the
 * attribute's RelCPCluster. The constructor resolves that cluster from the page's evidence type
 * version and caches its texts, substituting placeholder texts where some are absent. getXML then
 * builds either a multi-select participant list paired with a fallback cluster, or a participant
 * select field with optional registered and non-registered entry clusters nested in an outer
 * cluster. The result is appended to the document root instead of being returned.
 * setParticipantName or setParticipantLink must run before getXML for the participant details
 * cluster they prepare to appear first. Every field path is built as caseParticipants/<attribute
 * name>/<field>, so one widget's fields never mix with another attribute's.
 */
package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.LocalizableTextUtil;
import norvora.dynamicevidence.definition.ui.impl.ModifyOption;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.SearchOption;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage.PageType;
import norvora.dynamicevidence.ui.generator.page.util.impl.SimpleLocalizableText;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Generator class for the Related Case participant Widget <BR>
 *
 */

@SuppressWarnings({ "serial", "boxing", "rawtypes" })
public class RelatedCPWidget implements PageElement
{

  // Suffix joined to the attribute name by getConditionalOpName; for an attribute named
  // "applicant" the result is "applicantOptionalParticipant".
  public static String kOptionalParticipant = "OptionalParticipant";

  public static String kGetOptionalParticipantDetailsOp = "getOptionalParticipantDetails";

  public static String kListCaseParticipant = "listCaseParticipant";

  // Prefix for getGetDefaultRelCPOpName; "applicant" gives "getDefaultRelCPapplicant".
  public static String kgetDefaultRelCP = "getDefaultRelCP";

  // Prefix for getListParticipantOpName; "applicant" gives "listCPapplicant".
  public static String kListCaseParticipantShort = "listCP";

  // Condition property read from the optional-participant operation to show the details cluster
  // built by setParticipantName and setParticipantLink.
  private static String kDisplayParticipantLink = "displayParticipantLink";

  // Condition property read from the same operation, but only on MODIFY pages, to gate the select
  // and entry clusters.
  private static String kDisplayAddParticipantClusters = "displayAddParticipantCluster";

  // Used both as the last segment of the role ID path and as the property name of the participant
  // link and its connect.
  private static String kCaseParticipantRoleID = "caseParticipantRoleID";

  private static String kParticipantName = "participantName";

  private static String kParticipantSecondName = "participantSecondName";

  private static String kPhoneAreaCode = "phoneAreaCode";

  private static String kPhoneNumber = "phoneNumber";

  // Field segment for the address, placed under caseParticipants/<attribute name>/ and given the
  // DYNAMIC_ADDRESS_DATA domain.
  public static String kAddress = "dynEvdAddress";

  private static String kParticipantRoleID = "participantRoleID";

  private static String kParticipantType = "participantType";

  // Domain given to the select field on MODIFY and INCOMINGADDTOCASE pages, where its values come
  // from the role ID list.
  private static String kSvrString = "SVR_STRING";

  // Prefix of every popup key written into props, e.g.
  // "popup-config-DYNAMIC_EVIDENCE_PERSON_POPUP_ID.WIDTH".
  private static String kPopUpConfigStr = "popup-config-";

  // Tested IS_TRUE by the participant list and IS_FALSE by the fallback cluster, so for a given
  // value only one of the two is shown.
  private static final String kParticipantListConditionProperty =
    "showListInd";

  // Serves as both the field name and the source property of the list's single column.
  private static final String kParticipantListFieldProperty =
    "list$nameAndAge";

  // Passed as a string because setScrollHeight takes the height in text form.
  private static final String kParticipantListScrollHeight = "150";

  // Source of the MULTI_SELECT_SOURCE connect, so each selected row contributes its role ID.
  private static final String kParticipantListParticipantIDProperty =
    "list$caseParticipantRoleID";

  // The "[]" form names the multi-valued path written by the multi-select list, unlike the
  // single-valued kCaseParticipantRoleID path.
  private static final String kCaseParticipantRoleIDList =
    "caseParticipantRoleID[]";

  // Shown by the fallback cluster when the list condition is false.
  private static final String kParticipantDetailsFieldProperty =
    "dtls$nameAndAge";

  /** RelatedCasePariticipantAttribute details */
  private final RelatedCaseParticipantAttribute relCP;

  /** Correct and Parent Page */
  private final DynamicEvidencePage page;

  /* Basic items cluster to display CP information */
  private BasicClusterGenerator participantDetails;

  // Resolved once in the constructor and read by every builder method for titles, help, options
  // and flags; must be non-null, since the constructor dereferences it at once.
  RelCPCluster relCpcluster;

  // Never null after construction; passed as the substitution argument by getLTFromLabel and
  // getLTFromLabelAndPfx and used as the label of the participant name field.
  LocalizableText labelName;

  // Never null after construction; its value is the argument substituted by getLTFromDescription.
  LocalizableText descriptionName;

  // Never null after construction; supplies the second argument in getLTFromLabelAndPfx.
  LocalizableText relCpPfx;

  // May stay null; the non-registered builders then fall back to the localized
  // "relCpCluster.Field.Label.firstName" text.
  LocalizableText firstName;

  // May stay null; used only when the cluster is not set to single-name mode, with its own
  // localized fallback.
  LocalizableText secondName;

  public RelatedCPWidget(RelatedCaseParticipantAttribute relCP,
    DynamicEvidencePage page)
  {
    this.relCP = relCP;
    this.page = page;
    relCpcluster =
      page.getEvidenceTypeVersion().getClusterForRelatedCPAttribute(relCP);
    // The fallbacks keep the later getValue calls in the getLT* helpers from dereferencing a null
    // text.
    labelName = relCpcluster.getLabelName();
    if (labelName == null)
    {
      // placeholder if cluster localizable text is not set
      labelName =
        LocalizableTextUtil.getLocalizibleText("labelName.empty");
    }
    descriptionName = relCpcluster.getDescriptionName();
    if (descriptionName == null)
    {
      // placeholder if cluster localizable text is not set
      descriptionName =
        LocalizableTextUtil.getLocalizibleText("descriptionName.empty");
    }

    relCpPfx = relCpcluster.getRelCpPfx();
    if (relCpPfx == null)
    {
      // placeholder if cluster localizable text is not set
      relCpPfx =
        LocalizableTextUtil.getLocalizibleText("relCpPfx.empty");
    }

    // These two keep their null values here; the fallback is resolved where they are used, since
    // it depends on the label text.
    firstName = relCpcluster.getFirstName();
    secondName = relCpcluster.getSecondName();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page)
  {

    // Left null except on the four editable page types, so on other page types the clusters built
    // below carry no title or help.
    LocalizableText title = null;
    LocalizableText help = null;
    LocalizableText description = relCpcluster.getDescription();
    LocalizableText relCpDescription = relCpcluster.getDescription();
    if (relCpDescription == null)
    {
      // placeholder if cluster localizable text is not set
      relCpDescription =
        LocalizableTextUtil.getLocalizibleText("descriptionName.empty");
    }

    // Fragment to return
    DocumentFragment docFrag = doc.createDocumentFragment();
    // On MODIFY pages ModifyOption.NO keeps the select cluster out and stops cpBaseCluster from
    // being appended; MULTIPLE adds a read-only name field.
    ModifyOption modOption = relCpcluster.getModifyOption();
    PageType type = page.getPageType();
    if (type.equals(PageType.CREATE)
      || type.equals(PageType.CREATE_REDIRECT)
      || type.equals(PageType.MODIFY)
      || type.equals(PageType.INCOMINGADDTOCASE))
    {
      title = relCpcluster.getClusterName();
      help = relCpcluster.getHelp();
    }
    // Set only by setParticipantName or setParticipantLink; emitted first, on every page type,
    // ahead of the other clusters.
    if (participantDetails != null)
    {
      docFrag.appendChild(participantDetails.getXML(doc, props, page));
    }

    // Only CREATE and CREATE_REDIRECT with multi-member updates take this path; the list and the
    // fallback cluster carry opposite showListInd conditions, so one of them renders.
    if (((type.equals(PageType.CREATE) || type
      .equals(PageType.CREATE_REDIRECT)) && relCpcluster
      .isMultiMemberUpdatesEnabled()))
    {
      // if multimember then list is added. Multimember implies full create
      docFrag.appendChild(createParticipantList().getXML(doc, props, page));

      docFrag.appendChild(createParticipantCluster().getXML(doc, props,
        page));
    }
    else
    {
      /*
       * basic cluster will be created remove title from create as use a
       * container with child indent
       */

      BasicClusterGenerator cpBaseCluster =
        new BasicClusterGenerator(null, null, null);

      // Non-null only on MODIFY; elsewhere addConditionIfNotNull adds nothing, so the clusters are
      // always visible.
      Condition condition = null;

      if (type.equals(PageType.MODIFY))
      {

        condition =
          new Condition(kDisplayAddParticipantClusters,
            getConditionalOpName(relCP));
      }
      BasicClusterGenerator cluster = null;
      // VIEW, VIEWCH and VIEWOBJECT skip all of this and, failing the check further down too,
      // output only participantDetails.
      if (!(type.equals(PageType.VIEW) || type.equals(PageType.VIEWCH) || type
        .equals(PageType.VIEWOBJECT)))
      {
        // Passed on to the registered cluster builder; the second one does not take it.
        boolean isRedirect = type.equals(PageType.CREATE_REDIRECT);

        // MODIFY with ModifyOption.NO fails every test here, skips the select cluster, and still
        // builds the entry clusters below, which are then not appended.
        if (type.equals(PageType.CREATE)
          || isRedirect
          || !ModifyOption.NO.equals(modOption)
          || type.equals(PageType.INCOMINGADDTOCASE))
        {
          // Without full creation the inner cluster has no description; with it the description
          // names the option of picking an existing case participant.
          if (!relCpcluster.isFullCreateParticipant())
          {

            description = null;

          }
          else
          {
            description =
              getLTFromDescription("relCpCluster.Description.RelCpParticipant");

          }
          // On the four editable types the select cluster nests inside the titled cpBaseCluster;
          // any other page type reaching here gives the select cluster the title itself and
          // appends it directly.
          if (type.equals(PageType.CREATE)
            || type.equals(PageType.CREATE_REDIRECT)
            || type.equals(PageType.MODIFY)
            || type.equals(PageType.INCOMINGADDTOCASE))
          {

            // only create mode supports full participant creation
            cluster = new BasicClusterGenerator(null, description, help);
            cpBaseCluster =
              new BasicClusterGenerator(title, null, help);

            // One column so the nested select, registered, name, address and phone clusters stack
            // vertically.
            cpBaseCluster.setNumCols(1);
            cpBaseCluster.addStyle("outer-cluster-borderless");
          }
          else
          {
            cluster = new BasicClusterGenerator(title, description, help);
            cluster.addStyle("outer-cluster-borderless");

          }
          // Two columns: the select field and the SkipField after it fill one row, or the
          // read-only name field and the select field on MODIFY with MULTIPLE.
          cluster.setNumCols(2);

          cluster.addStyle("remove-child-indent");

          // always add the participant cluster with multiple participants
          // always and fields filled in to match name at top of the page
          addConditionIfNotNull(cluster, condition);
          // MODIFY with ModifyOption.MULTIPLE adds the participant's current name, with a
          // placeholder label, before the select field.
          if ((type.equals(PageType.MODIFY))
            && ModifyOption.MULTIPLE.equals(modOption))
          {

            LocalizableText labelName_tmp =
              LocalizableTextUtil.getLocalizibleText("labelName.empty");

            Field cprField =
              getField("caseParticipants/" + relCP.getName() + "/name",
                labelName_tmp, "DISPLAY", null);
            // Target use is off and the target phase null, so this field only shows the name.
            cprField.setUseTarget(false);
            cluster.addElement(cprField);

          }
          // add select field
          addListParticipantField(cluster, isRedirect, type);

          // Pads the two-column row so the next element starts on a fresh row.
          cluster.addElement(new SkipField());

          if (type.equals(PageType.CREATE)
            || type.equals(PageType.CREATE_REDIRECT)
            || type.equals(PageType.MODIFY)
            || type.equals(PageType.INCOMINGADDTOCASE))
          {
            cpBaseCluster.addElement(cluster);

          }
          else
          {
            // option for when not passed in cluster where part of
            // attribute cluster
            docFrag.appendChild(cluster.getXML(doc, props, page));

          }
        }

        // On MODIFY the same condition now sits on both the inner and outer cluster, so either
        // stays hidden when it is false.
        addConditionIfNotNull(cpBaseCluster, condition);

        // Entry clusters are added whether or not the select cluster was, on every non-view page
        // where full creation is enabled.
        if (relCpcluster.isFullCreateParticipant())
        {
          // Add fields to add participant details

          addRegisteredCluster1(doc, props, page.getPageType(),
            cpBaseCluster, condition, isRedirect);

          addNonRegisteredCluster1(doc, props, page.getPageType(),
            cpBaseCluster, condition);

        }
      }
      // Only the four editable types append cpBaseCluster; MODIFY further requires a modify option
      // other than NO.
      if (type.equals(PageType.CREATE)
        || type.equals(PageType.CREATE_REDIRECT)
        || type.equals(PageType.MODIFY)
        || type.equals(PageType.INCOMINGADDTOCASE))
      {

        if (type.equals(PageType.MODIFY))
        {
          if (!ModifyOption.NO.equals(modOption))
          {
            docFrag.appendChild(cpBaseCluster.getXML(doc, props, page));
          }
        }
        else
        {
          docFrag.appendChild(cpBaseCluster.getXML(doc, props, page));
        }
      }
    }

    // The output goes into the caller's document under its root element; this method returns null,
    // so callers read the result from doc.
    doc.getDocumentElement().appendChild(docFrag);

    return null;
  }

  // For an attribute named "applicant" returns "applicantOptionalParticipant", the operation read
  // by the display conditions.
  public static String getConditionalOpName(
    RelatedCaseParticipantAttribute relCp)
  {
    return relCp.getName() + kOptionalParticipant;
  }

  // For "applicant" returns "listCPapplicant", the operation supplying the select field's initial
  // list.
  public static String getListParticipantOpName(
    RelatedCaseParticipantAttribute relCp)
  {
    return kListCaseParticipantShort + relCp.getName();
  }

  // For "applicant" returns "getDefaultRelCPapplicant", used as the source phase that prefills the
  // select field.
  public static String getGetDefaultRelCPOpName(
    RelatedCaseParticipantAttribute relCp)
  {
    return kgetDefaultRelCP + relCp.getName();
  }

  // if cluster set to not editable option then must not provide it
  // for final step of multiple participant case
  public void setParticipantName(RelatedCaseParticipantAttribute relCp)
  {

    // Returning here leaves participantDetails as it was, null unless set earlier, so getXML emits
    // no details cluster.
    if (ModifyOption.MULTIPLE.equals(relCpcluster.getModifyOption())
      && (page.getPageType().equals(PageType.MODIFY)))
    {
      return;
    }
    LocalizableText title = relCpcluster.getClusterName();
    LocalizableText description = relCpcluster.getDescription();
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(title, description, help);

    // The cluster renders only when displayParticipantLink from the optional-participant operation
    // allows it.
    Condition condition =
      new Condition(kDisplayParticipantLink, getConditionalOpName(relCp));
    cluster.addElement(condition);
    // Shows caseParticipants/<attribute name>/name under the cached label.
    Field cprField =
      getField("caseParticipants/" + relCp.getName() + "/name", labelName,
        "DISPLAY", null);
    cprField.setUseTarget(false);
    cluster.addElement(cprField);

    // Replaces any cluster stored earlier, so the last setter called before getXML wins.
    participantDetails = cluster;

  }

  // Builds the same details cluster as setParticipantName but makes the name a link that opens the
  // participant's home page in a new window, and never returns early.
  public void setParticipantLink(RelatedCaseParticipantAttribute relCp)
  {

    LocalizableText title = relCpcluster.getClusterName();
    LocalizableText description = relCpcluster.getDescription();
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(title, description, help);

    Condition condition =
      new Condition(kDisplayParticipantLink, getConditionalOpName(relCp));
    cluster.addElement(condition);
    Field cprField =
      getField("caseParticipants/" + relCp.getName() + "/name", labelName,
        "DISPLAY", null);
    cprField.setUseTarget(false);
    // For "applicant" the path is
    // "/dynamicEvidenceData/caseParticipants/applicant/caseParticipantRoleID", narrowing
    // result$data to this attribute's role ID.
    String relCpExtPath =
      "/dynamicEvidenceData/caseParticipants/" + relCp.getName() + "/"
        + kCaseParticipantRoleID;
    // add link for cpr ID
    SimpleLocalizableText cprID =
      new SimpleLocalizableText(kCaseParticipantRoleID,
        kCaseParticipantRoleID);
    Link cprLink = new Link(cprID, "Participant_resolveCaseParticipantHome");
    cprLink.setOpenNew(true);
    // Reads from result$data, narrowed by the extended path below, to give the link its
    // caseParticipantRoleID value.
    Connect conn =
      new Connect("result$data", kCaseParticipantRoleID, "DISPLAY", "PAGE");
    conn.setSrcExtendedPath(relCpExtPath);
    cprLink.addConnect(conn);
    cprField.setLink(cprLink);

    cluster.addElement(cprField);

    participantDetails = cluster;

  }

  // Builds the registered-participant search cluster and appends its XML straight into docFrag;
  // addRegisteredCluster1 builds the same cluster but nests it in cpBaseCluster.
  private void addRegisteredCluster(Document doc, Properties props,
    PageType type, DocumentFragment docFrag, Condition condition,
    boolean isRedirect)
  {

    LocalizableText description =
      getLTFromDescription("relCpCluster.Description.RegisteredParticipant");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    cluster.setNumCols(1);
    cluster.setLabelWidth(20);
    addConditionIfNotNull(cluster, condition);

    boolean useParticipantTypeFilter = true;

    // Placeholder of a single space when the cluster has no label, used only as the container
    // label below.
    LocalizableText label = relCpcluster.getLabelName();
    if (label == null)
    {
      label = new SimpleLocalizableText("temp.string.id", " ");
    }
    // A single-type search option gives one role ID field with that type's popup; a null option or
    // MULTIPLESEARCH gives a participant type dropdown plus a role ID field with the shared popup.
    if ((relCpcluster.getSearchOption() != null)
      && (!relCpcluster.getSearchOption().equals(
        SearchOption.MULTIPLESEARCH)))
    {

      // Writes the popup settings into props under the same name the field's domain uses just
      // below.
      addSearchPopupProperties(props, relCpcluster.getSearchOption());

      label =
        LocalizableTextUtil
          .getLocalizibleText("relCpCluster.Field.Label.ParticipantID");
      Field field =
        getField("caseParticipants/" + relCP.getName() + "/"
          + kParticipantRoleID, label, "DISPLAY", "ACTION");

      field.setDomain(getSearchPopUpName(relCpcluster.getSearchOption()));

      cluster.addElement(field);
    }
    else
    {
      // Groups the type dropdown and the ID field under one label on the same row.
      Container container = new Container(label, page);

      label =
        LocalizableTextUtil
          .getLocalizibleText("relCpCluster.Field.Label.ParticipantType");
      Field field =
        getField("caseParticipants/" + relCP.getName() + "/"
          + kParticipantType, label, "DISPLAY", "ACTION");
      // Widths 22 and 70 size the type dropdown and ID field to share the container row.
      field.setWidth("22");
      field.setUseSource(false);
      container.addField(field);
      field.setDomain("DYNAMIC_EVIDENCE_SEARCH_PARTICIPANT_TYPE");

      label =
        LocalizableTextUtil
          .getLocalizibleText("relCpCluster.Field.Label.ParticipantID");
      field =
        getField("caseParticipants/" + relCP.getName() + "/"
          + kParticipantRoleID, label, "DISPLAY", "ACTION");
      field.setUseSource(false);
      field.setWidth("70");

      field.setDomain(getSearchPopUpName());
      container.addField(field);
      cluster.addElement(container);

    }

    // add registered partial name details to cluster
    docFrag.appendChild(cluster.getXML(doc, props, page));

  }

  // Builds the registered-participant search cluster, nesting it in cpBaseCluster rather than in a
  // fragment and adding two layout styles.
  private void addRegisteredCluster1(Document doc, Properties props,
    PageType type, BasicClusterGenerator cpBaseCluster, Condition condition,
    boolean isRedirect)
  {

    LocalizableText description =
      getLTFromDescription("relCpCluster.Description.RegisteredParticipant");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    cluster.setNumCols(1);
    cluster.setLabelWidth(20);
    // Styles leave the nested cluster without filler or child indent inside the outer cluster.
    cluster.addStyle("remove-filler");
    cluster.addStyle("remove-child-indent");
    addConditionIfNotNull(cluster, condition);

    boolean useParticipantTypeFilter = true;

    LocalizableText label = relCpcluster.getLabelName();
    if (label == null)
    {
      label = new SimpleLocalizableText("temp.string.id", " ");
    }
    // A single-type search option gives one role ID field with that type's popup; a null option or
    // MULTIPLESEARCH gives a participant type dropdown plus a role ID field with the shared popup.
    if ((relCpcluster.getSearchOption() != null)
      && (!relCpcluster.getSearchOption().equals(
        SearchOption.MULTIPLESEARCH)))
    {

      // Writes the popup settings into props under the same name the field's domain uses just
      // below.
      addSearchPopupProperties(props, relCpcluster.getSearchOption());

      label =
        LocalizableTextUtil
          .getLocalizibleText("relCpCluster.Field.Label.ParticipantID");
      Field field =
        getField("caseParticipants/" + relCP.getName() + "/"
          + kParticipantRoleID, label, "DISPLAY", "ACTION");

      field.setDomain(getSearchPopUpName(relCpcluster.getSearchOption()));

      cluster.addElement(field);
    }
    else
    {
      // Groups the type dropdown and the ID field under one label on the same row.
      Container container = new Container(label, page);

      label =
        LocalizableTextUtil
          .getLocalizibleText("relCpCluster.Field.Label.ParticipantType");
      Field field =
        getField("caseParticipants/" + relCP.getName() + "/"
          + kParticipantType, label, "DISPLAY", "ACTION");
      // Widths 22 and 70 size the type dropdown and ID field to share the container row.
      field.setWidth("22");
      field.setUseSource(false);
      container.addField(field);
      field.setDomain("DYNAMIC_EVIDENCE_SEARCH_PARTICIPANT_TYPE");

      label =
        LocalizableTextUtil
          .getLocalizibleText("relCpCluster.Field.Label.ParticipantID");
      field =
        getField("caseParticipants/" + relCP.getName() + "/"
          + kParticipantRoleID, label, "DISPLAY", "ACTION");
      field.setUseSource(false);
      field.setWidth("70");

      field.setDomain(getSearchPopUpName());
      container.addField(field);
      cluster.addElement(container);

    }

    // add registered partial name details to cluster
    cpBaseCluster.addElement(cluster);

  }

  // Fixed popup name shared by every search that first picks a participant type.
  private String getSearchPopUpName()
  {

    return "DYNAMIC_EVIDENCE_MULTIPLE_POPUP_ID";
  }

  // Maps each of the four single-type options to its popup name; any other option leaves the empty
  // string. A null argument throws NullPointerException at the switch, so callers test for null
  // first.
  private String getSearchPopUpName(SearchOption searchType)
  {

    String result = "";
    switch (searchType) {
      case PERSON:
        result = "DYNAMIC_EVIDENCE_PERSON_POPUP_ID";
        break;
      case EMPLOYER:
        result = "DYNAMIC_EVIDENCE_EMPLOYER_POPUP_ID";
        break;
      case PRODUCTPROVIDER:
        result = "DYNAMIC_EVIDENCE_PP_POPUP_ID";
        break;
      case SERVICESUPPLIER:
        result = "DYNAMIC_EVIDENCE_SS_POPUP_ID";
        break;
    }

    return result;
  }

  // For PERSON this writes "popup-config-DYNAMIC_EVIDENCE_PERSON_POPUP_ID.PAGE_ID" =
  // "Person_relativeSearchPopup1", then size, scrollbar, label and image keys under the same
  // prefix.
  private void addSearchPopupProperties(Properties props,
    SearchOption searchType)
  {

    String ddName = getSearchPopUpName(searchType);
    switch (searchType) {
      case PERSON:
        props.put(kPopUpConfigStr + ddName + ".PAGE_ID",
          "Person_relativeSearchPopup1");
        break;
      case EMPLOYER:
        props.put(kPopUpConfigStr + ddName + ".PAGE_ID",
          "Employer_searchPopup1");
        break;
      case PRODUCTPROVIDER:
        props.put(kPopUpConfigStr + ddName + ".PAGE_ID",
          "ProductProvider_searchPopup1");
        break;
      case SERVICESUPPLIER:
        props.put(kPopUpConfigStr + ddName + ".PAGE_ID",
          "ServiceSupplier_searchPopup1");
        break;
    }
    // These keys are written for every option, giving each popup an 800 by 600 window with an
    // empty label and a search icon.
    props.put(kPopUpConfigStr + ddName + ".WIDTH", "800");
    props.put(kPopUpConfigStr + ddName + ".HEIGHT", "600");
    props.put(kPopUpConfigStr + ddName + ".SCROLLBARS", "false");
    props.put(kPopUpConfigStr + ddName + ".LABEL", "");
    props.put(kPopUpConfigStr + ddName + ".IMAGE",
      "../themes/v6/images/search--20-enabled.svg");

  }

  /**
   * create new field and ensure is modifiable
   * 
   * @param source
   * @param label
   * @param sourcePhase
   * @param targetPhase
   * @return
   */
  private Field getField(String source, LocalizableText label,
    String sourcePhase, String targetPhase)
  {

    // Marked modifiable so the generated field accepts input.
    StandardFieldImpl sField =
      new StandardFieldImpl(source, label, sourcePhase, targetPhase);
    sField.setModifiable(true);

    // labels will have been set on create
    Field result = new Field(sField, page);
    // sometimes value from "source" can be non-null.
    // this means we try to override the user-provided
    // values with the "source" which is undersirable.
    // we turn this off here for the create page
    if (sourcePhase != null
      && (page.getPageType().equals(PageType.CREATE_REDIRECT)
        || page.getPageType().equals(PageType.MODIFY)
        || page.getPageType().equals(PageType.VIEW)
        || page.getPageType().equals(PageType.VIEWCH)
        || page.getPageType().equals(PageType.VIEWOBJECT) || page
        .getPageType().equals(PageType.INCOMINGADDTOCASE)))
    {
      // Source use is on only with a source phase and one of the listed page types; CREATE with
      // "DISPLAY" gives false, and MODIFY with a null phase also gives false.
      result.setUseSource(true);
    }
    else
    {
      result.setUseSource(false);
    }
    return result;
  }

  /**
   * create new field and ensure is modifiable
   * 
   * @param source
   * @param target
   * @param label
   * @param sourcePhase
   * @param targetPhase
   * @return
   */
  private Field getField(String source, String target,
    LocalizableText label, String sourcePhase, String targetPhase)
  {

    // Separate source and target paths; unlike the four-argument form this leaves source use at
    // the Field default, so callers set it themselves.
    StandardFieldImpl sField =
      new StandardFieldImpl(source, target, label, sourcePhase,
        targetPhase);
    sField.setModifiable(true);

    return new Field(sField, page);
  }

  // Appends three separate fragments in order: the name cluster, the address cluster and the phone
  // cluster, all under the same condition.
  private void addNonRegisteredCluster(Document doc, Properties props,
    PageType type, DocumentFragment docFrag, Condition condition)
  {

    LocalizableText description =
      getLTFromDescription("relCpCluster.Description.NonRegisteredParticipant");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    addConditionIfNotNull(cluster, condition);

    // Falls back to an attribute-specific localized label with labelName substituted.
    LocalizableText relCpFirstNameLabel = firstName;
    if (relCpFirstNameLabel == null)
    {
      relCpFirstNameLabel =
        getLTFromLabel("relCpCluster.Field.Label.firstName");
    }
    addBasicFieldToCluster(kParticipantName, relCpFirstNameLabel, cluster);

    /** if we are not displaying the second name then add blank field
     to give correct spacing*/
    if (relCpcluster.isUseSingleName())
    {
      cluster.addElement(new SkipField());
    }
    else
    {
      LocalizableText relCpSecondNameLabel = secondName;
      if (relCpSecondNameLabel == null)
      {

        relCpSecondNameLabel =
          getLTFromLabel("relCpCluster.Field.Label.secondName");
      }
      addBasicFieldToCluster(kParticipantSecondName, relCpSecondNameLabel,
        cluster);
    }

    // add non-registered details to cluster
    docFrag.appendChild(cluster.getXML(doc, props, page));

    // Address Element
    addAddressElement(doc, props, type, docFrag, condition);

    // Add Phone details in separate cluster
    addPhoneDetailsElement(doc, props, type, docFrag, condition);

  }

  // Nests the name, address and phone clusters, in that order, in cpBaseCluster instead of a
  // fragment.
  private void addNonRegisteredCluster1(Document doc, Properties props,
    PageType type, BasicClusterGenerator cpBaseCluster, Condition condition)
  {

    LocalizableText description =
      getLTFromDescription("relCpCluster.Description.NonRegisteredParticipant");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    addConditionIfNotNull(cluster, condition);

    // Falls back to an attribute-specific localized label with labelName substituted.
    LocalizableText relCpFirstNameLabel = firstName;
    if (relCpFirstNameLabel == null)
    {
      relCpFirstNameLabel =
        getLTFromLabel("relCpCluster.Field.Label.firstName");
    }
    addBasicFieldToCluster(kParticipantName, relCpFirstNameLabel, cluster);

    /** if we are not displaying the second name then add blank field
     to give correct spacing*/
    if (relCpcluster.isUseSingleName())
    {
      cluster.addElement(new SkipField());
    }
    else
    {
      LocalizableText relCpSecondNameLabel = secondName;
      if (relCpSecondNameLabel == null)
      {

        relCpSecondNameLabel =
          getLTFromLabel("relCpCluster.Field.Label.secondName");
      }
      addBasicFieldToCluster(kParticipantSecondName, relCpSecondNameLabel,
        cluster);
    }

    // add non-registered details to cluster
    cluster.addStyle("remove-child-indent");
    cpBaseCluster.addElement(cluster);

    // Address Element
    addAddressElement1(doc, props, type, cpBaseCluster, condition);

    // Add Phone details in separate cluster
    addPhoneDetailsElement1(doc, props, type, cpBaseCluster, condition);

  }

  // Builds a cluster with the phone area code then number fields, e.g.
  // caseParticipants/applicant/phoneAreaCode, and appends it to docFrag.
  private void addPhoneDetailsElement(Document doc, Properties props,
    PageType type, DocumentFragment docFrag, Condition condition)
  {

    // An empty description text under a fixed id.
    LocalizableText description =
      new SimpleLocalizableText("description.id", "");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    addConditionIfNotNull(cluster, condition);

    LocalizableText areaCodeLabel =
      LocalizableTextUtil
        .getLocalizibleText("relCpCluster.Field.Label.phoneAreaCode");
    addBasicFieldToCluster(kPhoneAreaCode, areaCodeLabel, cluster);

    LocalizableText phoneNoLabel =
      LocalizableTextUtil
        .getLocalizibleText("relCpCluster.Field.Label.phoneNumber");
    addBasicFieldToCluster(kPhoneNumber, phoneNoLabel, cluster);

    // add phone details to cluster
    docFrag.appendChild(cluster.getXML(doc, props, page));

  }

  // Same phone cluster as addPhoneDetailsElement, without child indent, nested in cpBaseCluster.
  private void addPhoneDetailsElement1(Document doc, Properties props,
    PageType type, BasicClusterGenerator cpBaseCluster, Condition condition)
  {

    LocalizableText description =
      new SimpleLocalizableText("description.id", "");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);
    cluster.addStyle("remove-child-indent");
    addConditionIfNotNull(cluster, condition);

    LocalizableText areaCodeLabel =
      LocalizableTextUtil
        .getLocalizibleText("relCpCluster.Field.Label.phoneAreaCode");
    addBasicFieldToCluster(kPhoneAreaCode, areaCodeLabel, cluster);

    LocalizableText phoneNoLabel =
      LocalizableTextUtil
        .getLocalizibleText("relCpCluster.Field.Label.phoneNumber");
    addBasicFieldToCluster(kPhoneNumber, phoneNoLabel, cluster);

    // add phone details to cluster
    cpBaseCluster.addElement(cluster);

  }

  // On MODIFY the address field gets no source phase, so getField sets source use off; on other
  // pages it reads with the "DISPLAY" phase.
  private void addAddressElement(Document doc, Properties props,
    PageType type, DocumentFragment docFrag, Condition condition)
  {

    LocalizableText description =
      new SimpleLocalizableText("description.id", "");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    addConditionIfNotNull(cluster, condition);

    LocalizableText label =
      LocalizableTextUtil.getLocalizibleText("Field.Label.address");
    // add address field
    Field addressField;
    if (type == PageType.MODIFY)
    {
      addressField = addBasicFieldToCluster(kAddress, label, cluster, true);
    }
    else
    {
      addressField = addBasicFieldToCluster(kAddress, label, cluster);
    }
    // The domain applies in both cases because the field is returned from the helper.
    addressField.setDomain("DYNAMIC_ADDRESS_DATA");

    // add address to cluster
    docFrag.appendChild(cluster.getXML(doc, props, page));

  }

  // Same address cluster as addAddressElement, without child indent, nested in cpBaseCluster.
  private void addAddressElement1(Document doc, Properties props,
    PageType type, BasicClusterGenerator cpBaseCluster, Condition condition)
  {

    LocalizableText description =
      new SimpleLocalizableText("description.id", "");
    LocalizableText help = relCpcluster.getClusterName();

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(null, description, help);

    addConditionIfNotNull(cluster, condition);

    LocalizableText label =
      LocalizableTextUtil.getLocalizibleText("Field.Label.address");
    // add address field
    Field addressField;
    if (type == PageType.MODIFY)
    {
      addressField = addBasicFieldToCluster(kAddress, label, cluster, true);
    }
    else
    {
      addressField = addBasicFieldToCluster(kAddress, label, cluster);
    }
    addressField.setDomain("DYNAMIC_ADDRESS_DATA");
    cluster.addStyle("remove-child-indent");
    // add address to cluster
    cpBaseCluster.addElement(cluster);

  }

  // Builds the participant select field in one of three shapes: list-sourced on MODIFY and
  // INCOMINGADDTOCASE, empty on create when defaultToBlank is set, otherwise prefilled from the
  // default-participant operation.
  private void addListParticipantField(BasicClusterGenerator cluster,
    boolean isRedirect, PageType type)
  {

    LocalizableText label =
      getLTFromLabelAndPfx("RepCp.Field.Label.CaseParticipantRoleId");
    Field cpField = null;
    // Source is the list path, e.g. "caseParticipants/applicant/caseParticipantRoleID[]", while
    // the target is the single role ID of the same attribute.
    if (type.equals(PageType.MODIFY)
      || type.equals(PageType.INCOMINGADDTOCASE))
    {
      // for mutiple member the field is a list of names and values can be
      // picked from original value of CPR
      cpField =
        getField("caseParticipants/" + relCP.getName() + "/"
          + "caseParticipantRoleID[]", "caseParticipants/"
          + relCP.getName() + "/" + "caseParticipantRoleID", label, "DISPLAY",
          "ACTION");
      cpField.setSourceProperty("result$data");
      cpField.setTgtExtendedPath(true);
      cpField.setDomain(kSvrString);
    }
    else
    {
      // With no source phase and source use off the field starts empty; the other path uses
      // "getDefaultRelCP<name>" as source phase so the default participant is preselected.
      if (relCpcluster.isDefaultToBlank())
      {
        // otherwise need an input field for case participant
        cpField =
          getField("relCpId", "caseParticipants/" + relCP.getName() + "/"
            + kCaseParticipantRoleID, label, null, "ACTION");
        cpField.setUseSource(false);
        cpField.setRequiredOnCreate(true);
        // avoid issue of losing srcExt.path from connect on backings
        // need this console link so navigate to default record
        // this is similar to a list which will scan to tgtExtPath to find a
        // field with setSourceProperty
        cpField.setSrcExtendedPath(false);
        cpField.setSourceProperty("relCpId");
        cpField.setDomain("INTERNAL_ID");
      }
      else
      {
        // need to get default CPR for case to prefill address and phone number
        // fields
        cpField =
          getField("relCpId", "caseParticipants/" + relCP.getName() + "/"
            + kCaseParticipantRoleID, label, getGetDefaultRelCPOpName(relCP),
            "ACTION");
        cpField.setUseSource(true);
        cpField.setRequiredOnCreate(true);
        // avoid issue of losing srcExtPath from connect on backings
        // need this console link so navigate to default record
        // this is similar to a list which will scan to tgtExtPath to find a
        // 'field with setSourceProperty'
        cpField.setSrcExtendedPath(false);
        cpField.setSourceProperty("relCpId");
        cpField.setDomain("INTERNAL_ID");
      }

    }

    // Shared by all three shapes: options come from "listCP<name>" with nameAndAgeOpt, and the
    // value is written to evidence$data.
    cpField.setTargetProperty("evidence$data");
    cpField
      .setInitial("searchCaseParticipantDetails$caseParticipantRoleID",
        "nameAndAgeOpt", getListParticipantOpName(relCP));
    // Offers a blank entry so no participant need be preselected.
    cpField.setUseBlank(true);
    // Mandatory when full creation is off and the modify option is NO, or always on
    // INCOMINGADDTOCASE; with full creation on, e.g. on CREATE, the field is optional.
    if (((!relCpcluster.isFullCreateParticipant() && (ModifyOption.NO
      .equals(relCpcluster.getModifyOption()))) || (PageType.INCOMINGADDTOCASE
      .equals(page.getPageType()))))
    {

      cpField.setMandatory(true);
    }
    else
    {

      cpField.setMandatory(false);
    }
    cluster.addElement(cpField);

  }

  // Scans the elements in order, skips any that are not this widget, and runs getXML on the first
  // whose attribute name equals id. That getXML writes into doc and returns null, as does a search
  // with no match; a null id throws at id.equals.
  public static Element getRelCpCluster(String id,
    ArrayList<PageElement> patternElements, Document doc,
    Properties props, DynamicEvidencePage page)
  {

    Element result = null;
    Iterator<PageElement> it = patternElements.iterator();
    while (it.hasNext())
    {
      PageElement element = it.next();
      if (element instanceof RelatedCPWidget)
      {
        RelatedCPWidget relCpWidget = (RelatedCPWidget) element;
        if (id.equals(relCpWidget.relCP.getName()))
        {
          result = element.getXML(doc, props, page);
          break;
        }
      }
    }
    return result;
  }

  // Resolves dynPropId for this attribute and evidence type version, substituting the label's
  // value in the page locale.
  private LocalizableText getLTFromLabel(String dynPropId)
  {

    return LocalizableTextUtil.getLocalizibleText(page
      .getEvidenceTypeVersion(), dynPropId, relCP.getName(),
      new String[] { labelName.getValue(page.getEvidenceTypeVersion(),
        page.getLocale()) });
  }

  // Like getLTFromLabel but substitutes two arguments: the label, then the prefix.
  private LocalizableText getLTFromLabelAndPfx(String dynPropId)
  {

    return LocalizableTextUtil.getLocalizibleText(page
      .getEvidenceTypeVersion(), dynPropId, relCP.getName(),
      new String[] {
        labelName.getValue(page.getEvidenceTypeVersion(), page.getLocale()),
        relCpPfx.getValue(page.getEvidenceTypeVersion(), page.getLocale()) });
  }

  // Substitutes the description name's value in the page locale.
  private LocalizableText getLTFromDescription(String dynPropId)
  {

    return LocalizableTextUtil.getLocalizibleText(page
      .getEvidenceTypeVersion(), dynPropId, relCP.getName(),
      new String[] { descriptionName.getValue(
        page.getEvidenceTypeVersion(), page.getLocale()) });
  }

  // Default form: the field reads its source in the "DISPLAY" phase.
  private Field addBasicFieldToCluster(String fieldName,
    LocalizableText label, BasicClusterGenerator cluster)
  {

    return addBasicFieldToCluster(fieldName, label, cluster, false);
  }

  // Both paths target the "ACTION" phase; noSource only drops the source phase. The field is
  // returned after being added so callers can set a domain.
  private Field addBasicFieldToCluster(String fieldName,
    LocalizableText label, BasicClusterGenerator cluster, boolean noSource)
  {

    Field field;
    if (noSource)
    {
      field =
        getField("caseParticipants/" + relCP.getName() + "/" + fieldName,
          label, null, "ACTION");
    }
    else
    {
      field =
        getField("caseParticipants/" + relCP.getName() + "/" + fieldName,
          label, "DISPLAY", "ACTION");
    }
    cluster.addElement(field);
    return field;
  }

  // Keeps the null condition of non-MODIFY pages out of the cluster.
  private void addConditionIfNotNull(BasicClusterGenerator cluster,
    Condition condition)
  {

    if (condition != null)
    {
      cluster.addElement(condition);
    }
  }

  // Builds a multi-select list of the case's participants, shown only while showListInd is true;
  // selected role IDs go to caseParticipantRoleID[] under evidence$data.
  private PageElement createParticipantList()
  {

    List participantList = new List();

    // Title text comes from static properties in the page locale.
    SimpleLocalizableText listTitle =
      new SimpleLocalizableText("MPE.Participant.List.Title",
        DynEvdStaticPropertiesAccessor.getProperty(
          "MPE.Participant.List.Title", page.getLocale()));

    participantList.setTitle(listTitle);

    // set scroll height in case too big to display
    participantList.setScrollHeight(kParticipantListScrollHeight);

    // set condition so list is displayed only when there is at least one valid
    // row in list, otherwise a 'no results message would be displayed
    Condition condition =
      new Condition(kParticipantListConditionProperty,
        "listParticipant");
    // IS_TRUE, paired with IS_FALSE on the fallback cluster.
    condition.setType(Condition.Type.IS_TRUE);
    participantList.addElement(condition);

    SelectWidget selectWidget = participantList.getSelectWidget();
    // Multi-select lets one create step cover several participants.
    selectWidget.setSelectMode(SelectWidget.SelectMode.MULTISELECT);

    WidgetParameter widgetParameterSource = null;
    // Source side: each selected row supplies its list$caseParticipantRoleID from listParticipant.
    widgetParameterSource = new WidgetParameter("MULTI_SELECT_SOURCE");

    Connect connect =
      new Connect(kParticipantListParticipantIDProperty, null,
        "listParticipant", null);
    connect.setUseTarget(false);
    widgetParameterSource.addConnect(connect);
    selectWidget.addParameter(widgetParameterSource);

    WidgetParameter widgetParameterTarget =
      new WidgetParameter("MULTI_SELECT_TARGET");

    // Target side: the selected IDs go to evidence$data in the ACTION phase.
    connect = new Connect(null, "evidence$data", null, "ACTION");

    // For "applicant" the path is
    // "/dynamicEvidenceData/caseParticipants/applicant/caseParticipantRoleID[]".
    connect.setTargetExtendedPath("/dynamicEvidenceData/caseParticipants/"
      + relCP.getName() + "/" + kCaseParticipantRoleIDList);
    connect.setUseSource(false);
    widgetParameterTarget.addConnect(connect);

    selectWidget.addParameter(widgetParameterTarget);

    // add fields to list
    addParticipantListFields(participantList);

    return participantList;
  }

  // Adds the one list column, the participant's name and age from listParticipant, as a localized
  // message with no target.
  private void addParticipantListFields(List evidenceList)
  {

    SimpleLocalizableText participantLabel =
      new SimpleLocalizableText("MPE.Evidence.Field.Label.Participant",
        DynEvdStaticPropertiesAccessor.getProperty(
          "MPE.Evidence.Field.Label.Participant", page.getLocale()));
    Field participantField =
      new Field(new StandardFieldImpl(kParticipantListFieldProperty,
        participantLabel, "listParticipant", null), page);
    // Both extended paths are off, so the plain list$nameAndAge property is used.
    participantField.setTgtExtendedPath(false);
    participantField.setSrcExtendedPath(false);
    participantField.setUseTarget(false);
    participantField.setSourceProperty(kParticipantListFieldProperty);
    participantField.setRequiredOnCreate(true);
    participantField.setDomain("LOCALIZED_MESSAGE");

    evidenceList.addElement(participantField);
  }

  // Shown only when showListInd is false, in place of the list, titled with the cluster name and
  // help.
  private PageElement createParticipantCluster()
  {

    BasicClusterGenerator cluster =
      new BasicClusterGenerator(relCpcluster.getClusterName(), null,
        relCpcluster.getHelp());
    Condition condition =
      new Condition(kParticipantListConditionProperty,
        "listParticipant");
    condition.setType(Condition.Type.IS_FALSE);
    cluster.addElement(condition);

    addParticipantClusterField(cluster);

    return cluster;
  }

  // Shows dtls$nameAndAge from listParticipant with the label-and-prefix text, read-only as target
  // use is off; added with addField.
  private void addParticipantClusterField(BasicClusterGenerator cluster)
  {

    LocalizableText participantLabel =
      getLTFromLabelAndPfx("RepCp.Field.Label.CaseParticipantRoleId");
    Field participantField =
      new Field(new StandardFieldImpl(kParticipantDetailsFieldProperty,
        participantLabel, "listParticipant", null), page);
    participantField.setTgtExtendedPath(false);
    participantField.setSrcExtendedPath(false);
    participantField.setUseTarget(false);
    participantField.setSourceProperty(kParticipantDetailsFieldProperty);
    participantField.setRequiredOnCreate(true);
    participantField.setDomain("LOCALIZED_MESSAGE");

    cluster.addField(participantField);
  }
}
