/*
 * Adds the page elements for related case participant attributes to generated dynamic evidence
 * pages. Each of the three pre-contribute methods walks the evidence type version's related case
 * participant attributes. For each one it registers server interfaces and connections through
 * addParticipantInterface. It then adds a RelatedCPWidget when the attribute's cluster says it
 * belongs on that kind of page. Create skips attributes with no cluster and logs a warning, while
 * modify and view still add the interfaces for them but no widget.
 */
package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCELOGGING;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Connect;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ServerInterface;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

import java.util.List;

/**
 * Custom generator pattern to add the elements to the Dynamic Evidence server
 * page which are needed to support related case participant attributes.
 *
 */
public class UISearchCPPattern extends AbstractGeneratorPattern {

  /**
   * Target field names on the server operations. kEvidenceId is fed only to the conditional
   * operation, while kEvidenceType receives the child evidence type for both the conditional and
   * the list operation.
   */
  final private String kEvidenceId = "key$evidenceKey$evidenceID";
  final private String kEvidenceType = "key$evidenceKey$evType";

  @Override
  public boolean isApplicable(final DynamicEvidencePage page)
  throws AppException, InformationalException
  {
    // An empty attribute list gives false; a version with two such attributes gives true.
    boolean applicable = page.getEvidenceTypeVersion()
        .listRelatedCaseParticipantAttributes().size() > 0;
    return applicable;
  }

  @Override
  public void preContributeCreateElements(final DynamicEvidencePage page)
  throws AppException, InformationalException {

    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    List <RelatedCaseParticipantAttribute>relCPs =
        eVer.listRelatedCaseParticipantAttributes();
    for (RelatedCaseParticipantAttribute relCP : relCPs) {
      RelCPCluster relCpcluster = eVer.getClusterForRelatedCPAttribute(relCP);
      // A null cluster means the attribute has no cluster. On create the attribute then gets
      // neither interface nor widget, only a warning naming the attribute and the evidence type's
      // logical name.
      if (relCpcluster != null) {

        // add interface
        addParticipantInterface(page, relCP);

        // The interface is already added at this point, so this flag controls only whether the
        // widget is shown on the create page.
        if (relCpcluster.isOnCreatePage()) {
          PageElement relatedCpWidget = new RelatedCPWidget(relCP, page);
          page.addPatternElement(relatedCpWidget);
        }
      } else {
        DynamicEvidenceLogger.warn(
            new LocalisableString(DYNAMICEVIDENCELOGGING.WARN_ATT_NOT_IN_CLUSTER)
                .arg(relCP.getName())
                .arg(page.getEvidenceType().getLogicalName()));
      }
    }
  }

  @Override
  public void preContributeModifyElements(final DynamicEvidencePage page)
  throws AppException, InformationalException {

    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    List <RelatedCaseParticipantAttribute>relCPs =
        eVer.listRelatedCaseParticipantAttributes();
    for (RelatedCaseParticipantAttribute relCP : relCPs) {
      // Unlike create, the interfaces are added even when the cluster is null. The widget built
      // below is added only when a cluster exists and flags the modify page, after its participant
      // name is set.
      RelCPCluster relCpcluster = eVer.getClusterForRelatedCPAttribute(relCP);
      // add interface
      addParticipantInterface(page, relCP);
      RelatedCPWidget relatedCpWidget = new RelatedCPWidget(relCP, page);
      if (relCpcluster != null && relCpcluster.isOnModifyPage()) {
        relatedCpWidget.setParticipantName(relCP);
        page.addPatternElement(relatedCpWidget);
      }
    }
  }

  @Override
  public void preContributeViewElements(final DynamicEvidencePage page)
  throws AppException, InformationalException {

    EvidenceTypeVersionDef eVer = page.getEvidenceTypeVersion();
    List <RelatedCaseParticipantAttribute>relCPs =
        eVer.listRelatedCaseParticipantAttributes();
    for (RelatedCaseParticipantAttribute relCP : relCPs) {
      RelCPCluster relCpcluster = eVer.getClusterForRelatedCPAttribute(relCP);
      // add interface
      addParticipantInterface(page, relCP);
      // The interfaces above are registered for every attribute, but the widget only for clustered
      // attributes marked for view pages.
      if (relCpcluster != null && relCpcluster.isOnViewPage()) {
        RelatedCPWidget relatedCpWidget = new RelatedCPWidget(relCP, page);
        // VIEW, VIEWCH and VIEWOBJECT pages get a participant link on the widget; any other page
        // type adds the widget without one.
        if (page.getPageType().equals(DynamicEvidencePage.PageType.VIEW)
          || page.getPageType().equals(DynamicEvidencePage.PageType.VIEWCH)) {
          relatedCpWidget.setParticipantLink(relCP);
        } else if (page.getPageType().equals(DynamicEvidencePage.PageType.VIEWOBJECT)) {
          relatedCpWidget.setParticipantLink(relCP);
        }
        page.addPatternElement(relatedCpWidget);
      }
    }
  }

  /**
   * Adds the participant interface.
   *
   * @param page page
   * @param relCP related case participant attribute
   */
  private void
    addParticipantInterface(final DynamicEvidencePage page,
      final RelatedCaseParticipantAttribute relCP) {
    // The operation names come from the same RelatedCPWidget helpers the widget uses, so the
    // widget and the interfaces agree. This name is reused as the target of the four trailing
    // connections.
    String listParticipantOpName = RelatedCPWidget
      .getListParticipantOpName(relCP);
    ServerInterface listParticipantInterface = new ServerInterface(
        RelatedCPWidget.getListParticipantOpName(relCP),
        "DynamicEvidenceMaintenance",
        RelatedCPWidget.kListCaseParticipant);
    ServerInterface getDefaultRelCPInterface = new ServerInterface(
        RelatedCPWidget.getGetDefaultRelCPOpName(relCP),
        "DynamicEvidenceMaintenance", RelatedCPWidget.kgetDefaultRelCP);

    page.addPatternElement(listParticipantInterface);
    page.addPatternElement(getDefaultRelCPInterface);
    Connect connect = null;
    // Modify and the three view page types also register the optional participant details
    // operation in the DISPLAY phase. It is fed the case ID, the evidence ID and type keys, and
    // the participant indicator.
    if (DynamicEvidencePage.PageType.MODIFY.equals(page.getPageType())
      || DynamicEvidencePage.PageType.VIEW.equals(page.getPageType())
      || DynamicEvidencePage.PageType.VIEWCH.equals(page.getPageType())
      || DynamicEvidencePage.PageType.VIEWOBJECT.equals(page
        .getPageType())) {
      String opName = RelatedCPWidget.getConditionalOpName(relCP);
      ServerInterface optionalInterface =
          new ServerInterface(opName,
              "DynamicEvidenceMaintenance",
              RelatedCPWidget.kGetOptionalParticipantDetailsOp, "DISPLAY");
      page.addPatternElement(optionalInterface);
      connect =
          new Connect("caseID", "caseID", "PAGE",
              opName);
      page.addPatternElement(connect);
      connect =
          new Connect("evidenceID", kEvidenceId, "PAGE",
              opName);
      page.addPatternElement(connect);
      connect =
          new Connect("childEvidenceType", kEvidenceType, "TEXT", opName);
      page.addPatternElement(connect);
      connect =
          new Connect("Participant." + relCP.getName(),
              "indicator$participantInd", "TEXT",
              opName);
      page.addPatternElement(connect);
    } else if (DynamicEvidencePage.PageType.CREATE.equals(page.getPageType())) {
      connect =
          new Connect("caseID", "caseID", "PAGE",
              RelatedCPWidget.getGetDefaultRelCPOpName(relCP));
      page.addPatternElement(connect);
    }
    connect =
        new Connect("effectiveDate", "evidenceInfo$date", "PAGE",
            listParticipantOpName);
    page.addPatternElement(connect);
    connect =
        new Connect("Participant." + relCP.getName(), "relCpName", "TEXT",
            listParticipantOpName);
    page.addPatternElement(connect);
    // The property key equals the source of the TEXT connection above, so relCpName receives the
    // attribute name. For example, an attribute named Employer sets Participant.Employer to
    // Employer.
    page.getProperties().setProperty("Participant." + relCP.getName(),
        relCP.getName());
    page.addPatternElement(connect);
    connect =
        new Connect("caseID", "caseID", "PAGE",
            listParticipantOpName);
    page.addPatternElement(connect);
    connect =
        new Connect("childEvidenceType", kEvidenceType, "TEXT",
            listParticipantOpName);
    page.addPatternElement(connect);
  }
}
