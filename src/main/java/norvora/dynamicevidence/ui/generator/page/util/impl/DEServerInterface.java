/*
 * Builds page-description XML with the W3C DOM by appending SERVER_INTERFACE, PAGE_PARAMETER and
 * CONNECT elements under a parent element supplied by the caller, for view, modify, create,
 * wizard, redirect and list pages of dynamic evidence. Each public render method handles one kind
 * of page and combines private helpers. Those helpers declare page parameters and add server
 * interfaces that carry a CLASS, an OPERATION and a NAME such as DISPLAY or ACTION. They also wire
 * values between the two with CONNECT elements. Every CONNECT comes from one of the
 * renderPPConnect overloads, which pair a SOURCE (PAGE by default) with a TARGET (DISPLAY by
 * default). The class holds only string constants, so the calls share no state, but the order of
 * calls fixes the order of child elements in the output.
 */
package norvora.dynamicevidence.ui.generator.page.util.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helper function class to perform rendering of Server interfaces in the .pagxml
 * file
 *
 *
 */
public class DEServerInterface  {

  /**
   * Class and operation names written into CLASS and OPERATION attributes. kClassName and
   * kDynamicEvidenceClassName hold the same string, so elements built with either constant name
   * the same server class.
   */
  private final static String kClassName = "DynamicEvidenceMaintenance";
  private final static String kReadObjectOp = "readEvidenceObject";
  private final static String kReadOp = "readEvidence";
  public final static String kReadModifyOp = "readEvidenceForModify";
  public final static String kCreateOp = "createEvidence";

  public final static String kIncomingAddToCaseOp = "addIncomingEvidenceToCase";
  
  public final static String kWizardPropertiesOp = "getCreateWizardProperties";
  public final static String kWizardRedirectPropertiesOp = "getCreateRedirectWizardProperties";
  public final static String kWizardIncomingAddToCasePropertiesOp= "getIncomingAddToCaseWizardProperties";
  public final static String kSetWizardEvidenceData = "setWizardEvidenceData";
  public final static String kReadWizardEvidenceData = "readEvidenceForWizard";
  public final static String kReadLastPageEvidenceData = "readEvidenceForLastPage";
  public final static String kReadEvidenceForIncomingAddToCase = "readEvidenceForIncomingAddToCase";
  
  private final static String kModifyOp = "modifyEvidence";
  public final static String kListAssocEvByTypeOp = "getEvidenceListByType";
  public final static String kGetTokenOp = "getUniqueToken";
  public final static String kDynamicEvidenceClassName = "DynamicEvidenceMaintenance";
  public final static String kListCaseParticipantOp = "listCaseParticipant";

  public final static String kGetDefaultParentDetails = "getDefaultParent";
  public final static String kGetDefailtParentOp = "getDefaultParentOp";
  public final static String kGetRedirectPageInfoOp = "getRedirectPageInfo";

  public final static String kEvidenceClassName = "Evidence";
  public final static String klistBusinessObjects = "listBusinessObjects";
  public final static String kListParentEvidence = "listParentEvidence";
  public final static String kgetEvidenceAndCaseFromSuccession = "getEvidenceAndCaseFromSuccession";



  /**
   * Names for the NAME attribute of server interfaces and for CONNECT sources and targets.
   * kReadOpName, kReadWizardInfoOpName and kGetTokenOpName are all DISPLAY, and kSetWizardOpName
   * and kCreateOpName are both ACTION. Interfaces built with any of these therefore share one name
   * per phase, and connects that name DISPLAY or ACTION line up with them.
   */
  public final static String kReadOpName = "DISPLAY";
  public final static String kReadWizardOpName = "DISPLAYWIZARD";
  public final static String kReadWizardInfoOpName = "DISPLAY";

  public final static String kSetWizardOpName = "ACTION";
  public final static String kGetTokenOpName = "DISPLAY";
  public final static String kGetTokenDisplayOpName = "TOKENDISPLAY";
  public final static String kCreateOpName = "ACTION";
  public final static String kPreAssocListName = "PREASSOCLIST";
  public final static String kServerInterface = "SERVER_INTERFACE";
  public final static String kClassConst = "CLASS";
  public final static String kOperation = "OPERATION";
  /**
   * Dollar-separated property paths used as PROPERTY values on CONNECT sources and targets.
   */
  public final static String kEvidenceIDKey = "key$evidenceKey$evidenceID";
  public final static String kEvidenceTypeKey = "key$evidenceKey$evType";
  public final static String kCaseIDKey = "key$caseIDKey$caseID";
  public final static String kToken = "token$token";
  public final static String kResultToken = "result$token";
  public final static String kModDtlsToken = "modifyDtls$token";

  public final static String kTextEffectiveDate = "ETV.EffectiveDate";

  public final static String kModDtlsEffDateUsed = "modifyDtls$effectiveDateUsed";


  /**
   * Element name for page parameters and the attribute that holds an interface's phase.
   */
  private final static String kPageParameter = "PAGE_PARAMETER";
  private final static String kPhaseConst = "PHASE";

  private final static String kSuccessionIDKey = "key$successionID";

  private final static String kSingleAssocCaseIDKey = "key$caseID";
  private final static String kSingleAssocEvidenceTypeKey = "key$evidenceType";
  private final static String kDescriptorEvidenceType = "evidence$descriptor$evidenceType";

  private final static String kDescriptorEvidenceID = "evidence$descriptor$evidenceDescriptorID";

  public final static String kCaseId = "evidence$caseIDKey$caseID";
 
  private final static String kMultiAssocCaseIDKey = "key$caseID";
  private final static String kMultiAssocEvidenceTypeKey = "evidenceTypeKey$evidenceType";

  public final static String kGetTokenCaseID = "details$caseID";
  public final static String kGetTokenEvidenceType = "details$evidenceTypeCode";

  public final static String kListEmployments = "listEmployments";
  public final static String kGetEmployments = "Employments";

  /**
   * Constants for the participant list interface built by renderParticipantList.
   * kListParticipantIDProperty is the property read from the listParticipant source, and
   * kParticipantIDProperty is the last step of the target EXTENDED_PATH. kParticipantIDProperty is
   * also the suffix of the interface name in renderParentChildInterface.
   */
  private final static String kListParticipantClassName = "Evidence";
  private final static String kListParticipantOp = "listParticipantsForMultiCreate";
  public final static String kListParticipantOpName = "listParticipant";
  private final static String kListParticipantOpCaseIDKey = "key$caseID";
  private final static String kListParticipantOpEvidenceTypeKey = "key$key$evidenceType";
  private final static String kListParticipantOpReceivedDateKey = "key$key$receivedDate";
  private final static String kListParticipantIDProperty = "dtls$caseParticipantRoleID";
  private final static String kParticipantIDProperty = "caseParticipantRoleID";

  /**
   * Constants for the multi-modify evidence list. renderEvidenceList uses kListEvidenceOp as its
   * OPERATION, while renderList writes kListEvidenceOpName instead.
   */
  private final static String kListEvidenceClassName = "Evidence";
  private final static String kListEvidenceOp = "listEvidenceForMultiModify";
  public final static String kListEvidenceOpName = "listEvidence";
  private final static String kListEvidenceOpEvidenceIDKey = "key$key$evidenceID";
  private final static String kListEvidenceOpEvidenceTypeKey = "key$key$evidenceType";
  private final static String kListEvidenceOpReceivedDateKey = "key$key$receivedDate";
  private final static String kListEvidenceOpEffectiveFromKey = "key$key$effectiveFrom";

  /**
   * Read-only view page. It adds a DISPLAY interface that calls readEvidence, then the view page
   * parameters and connects that carry caseID, evidenceID and evidenceType from PAGE into the
   * DISPLAY keys. In the output the interface element comes before its connects.
   */
  public static void renderView(Document doc,Element parent) {
    renderDisplaySI(doc, parent);
    renderViewPageParams(doc,parent);
  }

  /**
   * NAME is DISPLAY, which is the default target name of the four-argument renderPPConnect, so
   * connects added without explicit names target this interface.
   */
  private static void renderDisplaySI(Document doc, Element parent){
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kReadOp);
    serverInterface.setAttribute("NAME", kReadOpName);
    serverInterface.setAttribute(kClassConst, kClassName);
    parent.appendChild(serverInterface);
  }

  /**
   * Same as renderDisplaySI except the OPERATION is readEvidenceForModify. renderModify pairs it
   * with the modifyEvidence ACTION interface.
   */
  private static void renderDisplaySIModify(Document doc, Element parent){
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kReadModifyOp);
    serverInterface.setAttribute("NAME", kReadOpName);
    serverInterface.setAttribute(kClassConst, kClassName);
    parent.appendChild(serverInterface);
  }

  /**
   * Business-object view: a DISPLAY interface that calls readEvidenceObject, plus five page
   * parameters. Only successionID is connected, from PAGE to key$successionID. caseID,
   * contextDescription, evidenceID and effectiveDate are declared but not wired here.
   */
  public static void renderBOView(Document doc,Element parent) {
    renderBODisplaySI(doc, parent);
    renderPageParameter(doc,parent,"successionID");
    renderPageParameter(doc,parent,"contextDescription");
    renderPageParameter(doc,parent,"caseID");
    renderPageParameter(doc,parent,"evidenceID");
    renderPageParameter(doc,parent,"effectiveDate");
    renderPPConnect(doc, parent, "successionID", kSuccessionIDKey);
  }

  private static void renderBODisplaySI(Document doc, Element parent){
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kReadObjectOp);
    serverInterface.setAttribute("NAME", kReadOpName);
    serverInterface.setAttribute(kClassConst, kClassName);
    parent.appendChild(serverInterface);
  }

  /**
   * Output order is page parameters with their connects first, then the DISPLAY read-for-modify
   * interface, then the modifyEvidence ACTION interface, whose connects come before its own
   * element.
   */
  public static void renderModify(Document doc, Element parent) {

    renderModifyPageParams(doc, parent);

    renderDisplaySIModify(doc,parent);
    renderModifyActionSI(doc, parent);
  }

  /**
   * Create page. getUniqueToken runs on the interface named DISPLAY. renderCreatePageParams
   * connects DISPLAY result$token to ACTION modifyDtls$token, so createEvidence receives the token
   * that the DISPLAY interface fetched.
   */
  public static void renderCreate(Document doc, Element parent) {

    renderCreatePageParams(doc, parent);

    renderCreateTokenSI(doc, parent);
    renderCreateActionSI(doc, parent);
  }

  /**
   * Incoming add-to-case page with three interfaces: a token lookup named TOKENDISPLAY, a DISPLAY
   * read of the incoming evidence keyed by case, evidence ID and type, and the
   * addIncomingEvidenceToCase ACTION.
   */
  public static void renderIncomingAddToCase(Document doc, Element parent) {

    renderCreatePageParamsCommon(doc, parent);

    // DISPLAY is used below by readEvidenceForIncomingAddToCase, so the token interface gets its
    // own name, TOKENDISPLAY, and the token is taken from there rather than from DISPLAY.
    renderPPConnect(doc, parent, kResultToken, kModDtlsToken, "ACTION", "TOKENDISPLAY");
    Element serverInterface = doc.createElement(kServerInterface);

    serverInterface.setAttribute(kOperation, kGetTokenOp);
    serverInterface.setAttribute("NAME", kGetTokenDisplayOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    // The PHASE is still DISPLAY (kGetTokenOpName) even though the NAME is TOKENDISPLAY.
    serverInterface.setAttribute(kPhaseConst, kGetTokenOpName);
    renderPPConnect(doc, parent, "caseID",kGetTokenCaseID,kGetTokenDisplayOpName,"PAGE");
    renderPPConnect(doc, parent, "evidenceType",kGetTokenEvidenceType,kGetTokenDisplayOpName,"PAGE");
    // Appended after its two connects, so in the output those CONNECT elements come before this
    // SERVER_INTERFACE.
    parent.appendChild(serverInterface);

    renderPPConnect(doc, parent, "caseID", kCaseIDKey,"DISPLAY", "PAGE");
    renderPPConnect(doc, parent, "evidenceID", kEvidenceIDKey,"DISPLAY", "PAGE");
    renderPPConnect(doc, parent, "evidenceType", kEvidenceTypeKey,"DISPLAY", "PAGE");

    // The variable now holds a new element. This DISPLAY interface gets no PHASE attribute, unlike
    // the token interface above.
    serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute("NAME", kGetTokenOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);

    serverInterface.setAttribute(kOperation, kReadEvidenceForIncomingAddToCase);
    parent.appendChild(serverInterface);

    // Adds the ACTION interface and its four connects: descriptor ID, versionNo, evidenceID and
    // effectiveDate.
    renderIncomingAddToCaseActionSI(doc,parent);

  }

  /**
   * Incoming modify page. Both interfaces are keyed by wizardStateID rather than by case and
   * evidence keys, and the page parameters omit contextDescription.
   */
  public static void renderIncomingModify(Document doc, Element parent) {

    renderIncomingModifyPageParams(doc, parent);
    renderDisplaySIIncomingModify(doc,parent);
    renderIncomingModifyActionSI(doc, parent);
  }

  /**
   * The read is driven only by wizardStateID from PAGE, mapped to key$wizardStateID, and the
   * connect follows the element.
   */
  private static void renderDisplaySIIncomingModify(Document doc, Element parent){
    Element serverInterface1 = doc.createElement(kServerInterface);
    serverInterface1.setAttribute(kOperation, "readEvidenceForIncomingModify");
    serverInterface1.setAttribute("NAME", kGetTokenOpName);
    serverInterface1.setAttribute(kClassConst, kClassName);
    parent.appendChild(serverInterface1);
    renderPPConnect(doc,parent,"wizardStateID", "key$wizardStateID", kGetTokenOpName,"PAGE");

  }

  /**
   * ACTION interface that calls incomingModify. It receives the wizard state key and the effective
   * date, both from PAGE.
   */
  private static void renderIncomingModifyActionSI(Document doc,Element parent) {
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, "incomingModify");
    serverInterface.setAttribute("NAME", kCreateOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kPhaseConst, kCreateOpName);
    parent.appendChild(serverInterface);

    renderPPConnect(doc, parent, "wizardStateID","wizardKey$wizardStateID", kCreateOpName, "PAGE");

    // effectiveDate comes from PAGE here, whereas the create paths take it from the TEXT source.
    renderPPConnect(doc, parent, "effectiveDate", kModDtlsEffDateUsed, "ACTION", "PAGE");

  }

  /**
   * Wizard create step with up to three interfaces. The DISPLAYWIZARD properties interface takes
   * its operation from pageType, the DISPLAY interface reads evidence data, and the ACTION
   * interface either saves the step or performs the final create. A null pageType throws
   * NullPointerException at the first equals call.
   */
  public static void renderWizardCreate(DynamicEvidencePage.PageType pageType, Document doc, Element parent, boolean finalPage) {

    renderCreateWizardPageParamsCommon(doc, parent, finalPage);

    Element serverInterface = doc.createElement(kServerInterface);

    // CREATE, CREATE_REDIRECT and INCOMINGADDTOCASE each get their own properties operation. Any
    // other page type leaves OPERATION unset on this element.
    if(pageType.equals(DynamicEvidencePage.PageType.CREATE)){
      serverInterface.setAttribute(kOperation, kWizardPropertiesOp);
    } else if (pageType.equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)) {
      serverInterface.setAttribute(kOperation, kWizardRedirectPropertiesOp);
    }
    else if (pageType.equals(DynamicEvidencePage.PageType.INCOMINGADDTOCASE)) {
      serverInterface.setAttribute(kOperation, kWizardIncomingAddToCasePropertiesOp);
    }
    serverInterface.setAttribute("NAME", kReadWizardOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kPhaseConst, kReadWizardInfoOpName);
    parent.appendChild(serverInterface);

    // The DISPLAY operation depends first on finalPage, then on pageType. finalPage=false gives
    // readEvidenceForWizard. finalPage=true with INCOMINGADDTOCASE gives
    // readEvidenceForIncomingAddToCase plus three key connects. finalPage=true with any other type
    // gives readEvidenceForLastPage.
    serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute("NAME", kReadWizardInfoOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);

    if(!finalPage) {
      serverInterface.setAttribute(kOperation, kReadWizardEvidenceData);
    } else if (pageType.equals(DynamicEvidencePage.PageType.INCOMINGADDTOCASE)) {
      renderPPConnect(doc, parent, "caseID",kCaseIDKey,"DISPLAY", "PAGE");
      renderPPConnect(doc, parent, "evidenceID",kEvidenceIDKey,"DISPLAY", "PAGE");
      renderPPConnect(doc, parent, "evidenceType",kEvidenceTypeKey,"DISPLAY", "PAGE");
      serverInterface.setAttribute(kOperation, kReadEvidenceForIncomingAddToCase);
    } else {
    	serverInterface.setAttribute(kOperation, kReadLastPageEvidenceData);
    }
    parent.appendChild(serverInterface);
    // The wizard state ID reaches DISPLAY on every step, final or not.
    renderPPConnect(doc, parent, "wizardStateID","wizardStateID$wizardStateID","DISPLAY", "PAGE");

    // Non-final steps only store data through setWizardEvidenceData. Final steps add the create
    // page parameters and then the real create or add-to-case action.
    if(!finalPage) {
      serverInterface = doc.createElement(kServerInterface);
      serverInterface.setAttribute(kOperation, kSetWizardEvidenceData);
      serverInterface.setAttribute("NAME", kCreateOpName);
      serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
      serverInterface.setAttribute(kPhaseConst, kCreateOpName);
      parent.appendChild(serverInterface);
    } else if (pageType.equals(DynamicEvidencePage.PageType.INCOMINGADDTOCASE)) {
        // Final pages need these parameters here because renderCreateWizardPageParamsCommon
        // declares caseID, contextDescription and the rest only when finalPage is false. Calling
        // this on non-final pages too would emit them twice.
        renderCreatePageParamsCommon(doc, parent);	
        renderIncomingAddToCaseActionSI(doc, parent);
    } else {
      renderCreatePageParamsCommon(doc, parent);
      // renderCreateActionSI adds no connects, so effectiveDate is wired here. In the incoming
      // branch this connect comes from renderIncomingAddToCaseActionSI instead.
      renderPPConnect(doc, parent, "effectiveDate", kModDtlsEffDateUsed, "ACTION", "TEXT");
      renderCreateActionSI(doc, parent);
    }
  }

  /**
   * Adds only the createEvidence ACTION element with PHASE ACTION. Every caller wires its inputs
   * separately.
   */
  private static void renderCreateActionSI(Document doc, Element parent) {
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kCreateOp);
    serverInterface.setAttribute("NAME", kCreateOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kPhaseConst, kCreateOpName);
    parent.appendChild(serverInterface);
  }

  /**
   * ACTION interface that calls addIncomingEvidenceToCase. The descriptor ID and versionNo come
   * from DISPLAY results, evidenceID from PAGE (mapped to evidenceId), and the effective date from
   * TEXT.
   */
  private static void renderIncomingAddToCaseActionSI(Document doc, Element parent) {
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kIncomingAddToCaseOp);
    serverInterface.setAttribute("NAME", kCreateOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kPhaseConst, kCreateOpName);
    parent.appendChild(serverInterface);
    
    renderPPConnect(doc, parent, "evidenceDescriptorID", "evidence$descriptor$evidenceDescriptorID"
    		, "ACTION", "DISPLAY");
    renderPPConnect(doc, parent, "result$versionNo", "evidence$versionNo"
    		, "ACTION", "DISPLAY");
    
    renderPPConnect(doc, parent, "evidenceID", "evidenceId", "ACTION", "PAGE");    
    renderPPConnect(doc, parent, "effectiveDate", kModDtlsEffDateUsed, "ACTION", "TEXT");
  }

  /**
   * Token interface named DISPLAY with PHASE DISPLAY. caseID and evidenceType go from PAGE into
   * details$caseID and details$evidenceTypeCode, and those connects come before the element.
   */
  private static void renderCreateTokenSI(Document doc, Element parent) {
    Element serverInterface = doc.createElement(kServerInterface);

    serverInterface.setAttribute(kOperation, kGetTokenOp);
    serverInterface.setAttribute("NAME", kGetTokenOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kPhaseConst, kGetTokenOpName);
    renderPPConnect(doc, parent, "caseID",kGetTokenCaseID,kGetTokenOpName,"PAGE");
    renderPPConnect(doc, parent, "evidenceType",kGetTokenEvidenceType,kGetTokenOpName,"PAGE");
    parent.appendChild(serverInterface);
  }

  /**
   * modifyEvidence ACTION interface with five connects. evidenceDescriptorID and result$versionNo
   * come from DISPLAY, and caseID, evidenceID and evidenceType come from PAGE. The element is
   * appended last.
   */
  private static void renderModifyActionSI(Document doc,Element parent) {
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kModifyOp);
    serverInterface.setAttribute("NAME", kCreateOpName);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kPhaseConst, kCreateOpName);

    renderPPConnect(doc, parent, "evidenceDescriptorID", "evidence$descriptor$evidenceDescriptorID"
    		, "ACTION", "DISPLAY");
    renderPPConnect(doc, parent, "result$versionNo", "evidence$versionNo"
    		, "ACTION", "DISPLAY");
    renderPPConnect(doc, parent, "caseID", "evidence$caseIDKey$caseID", "ACTION", "PAGE");
    renderPPConnect(doc, parent, "evidenceID", "evidenceId", "ACTION", "PAGE");
    renderPPConnect(doc, parent, "evidenceType", "evidence$descriptor$evidenceType", "ACTION", "PAGE");
    parent.appendChild(serverInterface);
  }

 /**
  * Six view parameters. The three keys are connected through the four-argument overload, so each
  * goes from PAGE to DISPLAY.
  */
 private static void renderViewPageParams(Document doc,Element parent) {

   renderPageParameter(doc,parent,"caseID");
   renderPageParameter(doc,parent,"contextDescription");
   renderPageParameter(doc,parent,"evidenceID");
   renderPageParameter(doc,parent,"evidenceType");
   renderPageParameter(doc,parent,"effectiveDate");
   renderPageParameter(doc,parent,"evidenceDescriptorID");

   renderPPConnect(doc, parent, "evidenceID", kEvidenceIDKey);
   renderPPConnect(doc, parent, "evidenceType", kEvidenceTypeKey);
   renderPPConnect(doc, parent, "caseID", kCaseIDKey);
 }

 /**
  * token feeds two targets: DISPLAY token$token through the default names, and ACTION
  * modifyDtls$token. effectiveDate goes from PAGE to the ACTION effective-date property.
  */
 private static void renderModifyPageParams(Document doc, Element parent) {

    renderPageParameter(doc,parent,"caseID");
    renderPageParameter(doc,parent,"contextDescription");
    renderPageParameter(doc,parent,"evidenceID");
    renderPageParameter(doc,parent,"evidenceType");
    renderPageParameter(doc,parent,"effectiveDate");
    renderPageParameter(doc,parent,"token");
    renderPageParameter(doc,parent,"effectiveFrom");
    renderPageParameter(doc,parent,"receivedDate");

    renderPPConnect(doc, parent, "evidenceID", kEvidenceIDKey);
    renderPPConnect(doc, parent, "evidenceType", kEvidenceTypeKey);
    renderPPConnect(doc, parent, "caseID", kCaseIDKey);
    renderPPConnect(doc, parent, "token", kToken);

    renderPPConnect(doc, parent, "token", kModDtlsToken, "ACTION", "PAGE");
    renderPPConnect(doc, parent, "effectiveDate", kModDtlsEffDateUsed, "ACTION", "PAGE");
  }

  /**
   * Declares parameters only. renderDisplaySIIncomingModify and renderIncomingModifyActionSI add
   * the wizardStateID and effectiveDate connects.
   */
  private static void renderIncomingModifyPageParams(Document doc, Element parent) {

    renderPageParameter(doc,parent,"caseID");
    renderPageParameter(doc,parent,"evidenceID");
    renderPageParameter(doc,parent,"evidenceType");
    renderPageParameter(doc,parent,"effectiveDate");
    renderPageParameter(doc,parent,"wizardStateID");
    renderPageParameter(doc,parent,"effectiveFrom");
    renderPageParameter(doc,parent,"receivedDate");

  }
	
 /**
  * Seven page parameters plus PAGE-to-DISPLAY connects for evidence ID, evidence type and case ID.
  * No interface is added here.
  */
 private static void renderShareToCasePageParams(Document doc, Element parent) {

    renderPageParameter(doc,parent,"caseID");
    renderPageParameter(doc,parent,"contextDescription");
    renderPageParameter(doc,parent,"evidenceID");
    renderPageParameter(doc,parent,"evidenceType");
    renderPageParameter(doc,parent,"effectiveDate");
    renderPageParameter(doc,parent,"effectiveFrom");
    renderPageParameter(doc,parent,"receivedDate");

    renderPPConnect(doc, parent, "evidenceID", kEvidenceIDKey);
    renderPPConnect(doc, parent, "evidenceType", kEvidenceTypeKey);
    renderPPConnect(doc, parent, "caseID", kCaseIDKey);

  }

 /**
  * Common create parameters, then the token from DISPLAY result$token and the effective date from
  * TEXT, both wired into the ACTION modify details.
  */
 private static void renderCreatePageParams(Document doc, Element parent) {

   renderCreatePageParamsCommon(doc, parent);

   renderPPConnect(doc, parent, kResultToken, kModDtlsToken, "ACTION", "DISPLAY");
   renderPPConnect(doc, parent, "effectiveDate", kModDtlsEffDateUsed, "ACTION", "TEXT");

  }

  private static void renderWizardCreateRedirectPageParams(Document doc, Element parent) {

  }

  /**
   * Redirect create parameters. wizardStateID feeds both DISPLAY wizardStateID$wizardStateID and
   * ACTION evidence$wizardStateID, and token and effectiveDate go from PAGE to ACTION.
   */
  private static void renderCreateRedirectPageParams(Document doc, Element parent) {

    renderPageParameter(doc,parent,"token");
    renderPageParameter(doc,parent,"wizardStateID");

    renderCreatePageParamsCommon(doc, parent);


    renderPPConnect(doc, parent, "token", kModDtlsToken, "ACTION", "PAGE");
    renderPPConnect(doc, parent, "wizardStateID","wizardStateID$wizardStateID","DISPLAY", "PAGE");
    renderPPConnect(doc, parent, "wizardStateID","evidence$wizardStateID","ACTION", "PAGE");
    renderPPConnect(doc, parent, "effectiveDate", kModDtlsEffDateUsed, "ACTION", "PAGE");

  }

  /**
   * Shared by the create, redirect, incoming add-to-case and final wizard pages. It declares six
   * parameters and adds two ACTION connects.
   */
  private static void renderCreatePageParamsCommon(Document doc, Element parent) {
    renderPageParameter(doc,parent,"caseID");
    renderPageParameter(doc,parent,"contextDescription");
    renderPageParameter(doc,parent,"evidenceType");
    renderPageParameter(doc,parent,"effectiveDate");
    renderPageParameter(doc, parent, "evidenceID");
    renderPageParameter(doc,parent,"receivedDate");
    // The child evidence type comes from the TEXT source and lands in the descriptor's
    // evidenceType on ACTION.
    renderPPConnect(doc, parent, "childEvidenceType", kDescriptorEvidenceType, "ACTION", "TEXT");
    // Sync case ID parameter
    renderPPConnect(doc, parent, "caseID", kCaseId, "ACTION", "PAGE");
  }

  /**
   * On a final page the first six parameters and their TEXT-to-ACTION connects are skipped,
   * because renderWizardCreate adds them through renderCreatePageParamsCommon. token and
   * wizardStateID are declared on every step.
   */
  private static void renderCreateWizardPageParamsCommon(Document doc, Element parent, boolean finalPage) {

    if(!finalPage) {
      renderPageParameter(doc,parent,"caseID");
      renderPageParameter(doc,parent,"contextDescription");
      renderPageParameter(doc,parent,"evidenceType");
      renderPageParameter(doc,parent,"effectiveDate");
      renderPageParameter(doc,parent, "evidenceID");
      renderPageParameter(doc,parent,"receivedDate");
      renderPPConnect(doc, parent, "effectiveDate", "effectiveDate", "ACTION", "TEXT");
      renderPPConnect(doc, parent, "childEvidenceType", "evidenceType", "ACTION", "TEXT");
    }
    renderPageParameter(doc,parent,"token");
    renderPageParameter(doc,parent,"wizardStateID");

    renderPPConnect(doc, parent, "wizardStateID", "wizardStateID$wizardStateID","DISPLAY", "PAGE");
    // The wizard state ID returned as DISPLAY result$wizardStateID$wizardStateID is passed to
    // ACTION evidence$wizardStateID.
    renderPPConnect(doc, parent, "result$wizardStateID$wizardStateID", "evidence$wizardStateID","ACTION", "DISPLAY");
    // effectiveDate and childEvidenceType from TEXT always reach the DISPLAYWIZARD properties
    // interface, on final and non-final steps alike.
    renderPPConnect(doc, parent, "effectiveDate", "effectiveDate", "DISPLAYWIZARD", "TEXT");
    renderPPConnect(doc, parent, "childEvidenceType", "evidenceType", "DISPLAYWIZARD", "TEXT");

  }

  public static void renderWizardCreateRedirect(Document doc, Element parent) {

    // No more server interfaces to render on a redirect page
    renderWizardCreateRedirectPageParams(doc,parent);
  }

  /**
   * Redirect create page: parameters and connects first, then the createEvidence ACTION, then a
   * DISPLAY read-for-modify interface fed by the token.
   */
  public static void renderCreateRedirect(Document doc, Element parent) {

    renderCreateRedirectPageParams(doc,parent);

    renderCreateActionSI(doc,parent);
    renderCreateRedirectSI(doc,parent);
  }

  /**
   * Uses kReadModifyOp on the interface named DISPLAY with PHASE DISPLAY. The token goes from PAGE
   * into token$token.
   */
  private static void renderCreateRedirectSI(Document doc, Element parent) {

    Element serverInterfaceInitial = doc.createElement(kServerInterface);

    serverInterfaceInitial.setAttribute(kOperation, kReadModifyOp);
    serverInterfaceInitial.setAttribute("NAME", kGetTokenOpName);
    serverInterfaceInitial.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterfaceInitial.setAttribute(kPhaseConst, kGetTokenOpName);
    parent.appendChild(serverInterfaceInitial);
    renderPPConnect(doc, parent, "token", kToken);

  }

  /**
   * Shorthand for the six-argument form with both names null, so the SOURCE is PAGE and the TARGET
   * is DISPLAY.
   */
  private static void renderPPConnect(Document doc, Element parent, String param, String key) {
    renderPPConnect(doc, parent, param, key, null, null);
  }

  /**
   * The target name comes before the source name in the argument list. For example, (doc, parent,
   * "token", "token$token", null, null) gives SOURCE NAME=PAGE PROPERTY=token and TARGET
   * NAME=DISPLAY PROPERTY=token$token. doc must be the owner of parent, or the DOM rejects
   * appendChild with WRONG_DOCUMENT_ERR.
   */
  private static void renderPPConnect(Document doc, Element parent, String param, String key, String tName, String sName) {
    Element connect = doc.createElement("CONNECT");

    Element source = doc.createElement("SOURCE");
    source.setAttribute("PROPERTY", param);
    if(sName == null){
      source.setAttribute("NAME", "PAGE");
    }else{
      source.setAttribute("NAME", sName);
    }

    Element target = doc.createElement("TARGET");
    target.setAttribute("PROPERTY", key);
    if(tName == null){
      target.setAttribute("NAME", "DISPLAY");
    }else{
      target.setAttribute("NAME", tName);
    }

    // SOURCE is appended before TARGET inside each CONNECT.
    connect.appendChild(source);
    connect.appendChild(target);
    parent.appendChild(connect);
  }

  /**
   * Adds a PAGE_PARAMETER element carrying only a NAME. Repeated calls with the same name add
   * duplicate elements.
   */
  public static void renderPageParameter(Document doc, Element parent, String paramName){

    Element pageParam = doc.createElement(kPageParameter);
    pageParam.setAttribute("NAME", paramName);
    parent.appendChild(pageParam);
  }

  /**
   * Lists case participants for one evidence type under an interface named by joining evidenceType
   * and caseParticipantRoleID. For example, evidenceType "X" gives the name
   * "XcaseParticipantRoleID", and the caseID connect targets that same name.
   */
  public static void renderParentChildInterface(Document doc, Element parent,
    String evidenceType) {

    String ifOpId = evidenceType + kParticipantIDProperty;
    renderPageParameter(doc, parent, "caseID");
    // List parties of type for source evidenceType
    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kClassConst, kDynamicEvidenceClassName);
    serverInterface.setAttribute(kOperation, kListCaseParticipantOp);
    serverInterface.setAttribute("NAME", evidenceType + kParticipantIDProperty);
    parent.appendChild(serverInterface);

    renderPPConnect(doc, parent, "caseID", kCaseIDKey, ifOpId, "PAGE");
  }

  /**
   * Adds a DISPLAY interface on class Evidence and records an "evidenceType" label in the caller's
   * props, overwriting any earlier value for that key. If props is null, NullPointerException is
   * thrown after the interface has already been appended.
   */
  public static void renderList(Document doc, Element parent, Properties props) {

    Element serverInterface = doc.createElement(kServerInterface);
    serverInterface.setAttribute(kClassConst, kListEvidenceClassName);
    serverInterface.setAttribute(kOperation, kListEvidenceOpName);
    serverInterface.setAttribute("NAME", "DISPLAY");
    parent.appendChild(serverInterface);
    props.put("evidenceType","Evidence Type");
    renderPPConnect(doc,parent,"evidenceType","key$evidenceType","DISPLAY", "PAGE");
    renderPPConnect(doc,parent,"caseID","key$caseID","DISPLAY", "PAGE");
  }

  /**
   * Uses the parent's owner document, so parent must belong to a Document. Case ID, evidence type
   * and received date go from PAGE into the listParticipant keys.
   */
  public static void renderParticipantList(Element parent, String participantName) {

   Element serverInterface = parent.getOwnerDocument().createElement(kServerInterface);
   serverInterface.setAttribute(kOperation, kListParticipantOp);
   serverInterface.setAttribute("NAME", "listParticipant");
   serverInterface.setAttribute(kClassConst, kListParticipantClassName);
   parent.appendChild(serverInterface);

   renderPPConnect(parent.getOwnerDocument(),parent, "caseID", kListParticipantOpCaseIDKey, "listParticipant", "PAGE");
   renderPPConnect(parent.getOwnerDocument(),parent, "evidenceType", kListParticipantOpEvidenceTypeKey, "listParticipant", "PAGE");
   renderPPConnect(parent.getOwnerDocument(),parent, "receivedDate", kListParticipantOpReceivedDateKey, "listParticipant", "PAGE");

   // Seven-argument form: the source is listParticipant property dtls$caseParticipantRoleID and
   // the target is ACTION evidence$data with an EXTENDED_PATH. For example, participantName "p"
   // gives /dynamicEvidenceData/caseParticipants/p/caseParticipantRoleID.
   renderPPConnect(parent, kListParticipantIDProperty, "evidence$data", "ACTION", "listParticipant", "/dynamicEvidenceData/caseParticipants/" + participantName + "/" + kParticipantIDProperty, null);
 }

  /**
   * Multi-modify evidence list. Four PAGE values go into listEvidence keys, and all elements are
   * created from the parent's owner document.
   */
  public static void renderEvidenceList(Element parent) {

    Element serverInterface = parent.getOwnerDocument().createElement(kServerInterface);
    serverInterface.setAttribute(kOperation, kListEvidenceOp);
    serverInterface.setAttribute("NAME", "listEvidence");
    serverInterface.setAttribute(kClassConst, kListEvidenceClassName);
    parent.appendChild(serverInterface);

    renderPPConnect(parent.getOwnerDocument(),parent, "evidenceID", kListEvidenceOpEvidenceIDKey, "listEvidence", "PAGE");
    renderPPConnect(parent.getOwnerDocument(),parent, "evidenceType", kListEvidenceOpEvidenceTypeKey, "listEvidence", "PAGE");
    renderPPConnect(parent.getOwnerDocument(),parent, "receivedDate", kListEvidenceOpReceivedDateKey, "listEvidence", "PAGE");
    renderPPConnect(parent.getOwnerDocument(),parent, "effectiveFrom", kListEvidenceOpEffectiveFromKey, "listEvidence", "PAGE");

  }

  /**
   * Argument order is target name, source name, target path, source path. An EXTENDED_PATH
   * attribute is written only when its path is non-null, and the names default to PAGE and DISPLAY
   * as in the six-argument form.
   */
  private static void renderPPConnect(Element parent, String param, String key, String tName, String sName, String tExtPath, String sExtPath) {
    Element connect = parent.getOwnerDocument().createElement("CONNECT");

    Element source = parent.getOwnerDocument().createElement("SOURCE");
    source.setAttribute("PROPERTY", param);
    if(sName == null){
      source.setAttribute("NAME", "PAGE");
    }else{
      source.setAttribute("NAME", sName);
    }
    if(sExtPath != null){
      source.setAttribute("EXTENDED_PATH", sExtPath);
    }
    // target
    Element target = parent.getOwnerDocument().createElement("TARGET");
    target.setAttribute("PROPERTY", key);
    if(tName == null){
      target.setAttribute("NAME", "DISPLAY");
    }else{
      target.setAttribute("NAME", tName);
    }
    if(tExtPath != null){
      target.setAttribute("EXTENDED_PATH", tExtPath);
    }
    connect.appendChild(source);
    connect.appendChild(target);
    parent.appendChild(connect);
  }

}
