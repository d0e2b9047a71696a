package norvora.dynamicevidence.ui.generator.page.util.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.sl.impl.GenericSLUtil;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage.PageType;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;
import norvora.util.rules.StringTokenizer;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for the generation of all page names used during the 
 * generation of the automatic user interfaces for evidence types. In particular:
 * <ul>
 *  <li> Each generated page name is associated with a specific page type and evidence type version. 
 *       Among others, the following page types exist:
 *        <ul>
 *         <li> View Object 
 *         <li> View 
 *         <li> View Verifications
 *         <li> View Issues 
 *         <li> View Object Relationships
 *         <li> Create 
 *         <li> Modify 
 *         <li> View Change History
 *         <li> View History 
 *         </ul>
 *  <li> All generated names follow the format: ${PREFIX}${PAGETYPE}_${EVDCODE}_${EFFECTIVEDATE}_false_Evidence. 
 *  
 *  Example names:
 *  <ul><li>Resolve page: Evidence_resolveDynEvdList
 * </ul>
 * </ul>
 */
public class PageNamingStrategy {

  private final EvidenceTypeVersionDef evidence;

  /**
   * This is set only by the String constructor and stays null otherwise. In that case getPageType
   * throws, and getAllPageNames adds no extra name.
   */
  private String pageName;

  /**
   *  Constructs a new page naming strategy for an evidence type version.
   *
   * @param  evidence  The evidence target of the user interface.
   */
  public PageNamingStrategy(EvidenceTypeVersionDef evidence) {
    GuiceWrapper.getInjector().injectMembers(this);
    this.evidence = evidence;
  }

  /*
   * Alternative constructor: create a PageNamingStrategy based on a pagename only
   */
  public PageNamingStrategy(String pageName) {
    // Null or blank names are rejected before injection or lookup. The message is logged as well
    // as thrown.
    if (pageName == null || pageName.trim().isEmpty()) {
      final String errString =
        "Error: page name " + pageName + " is not properly formatted";
      Trace.kTopLevelLogger.error(errString);
      throw new IllegalArgumentException(errString);
    }
    GuiceWrapper.getInjector().injectMembers(this);
    this.pageName = pageName;
    // Resolves the evidence type version from the type code and date embedded in the name. See
    // getEvidenceTypeVersionDefFromPageName.
    evidence = getEvidenceTypeVersionDefFromPageName(pageName);
  }

  /**
   * Return the name of the View Change History page.
   * @return  The View Change History page name.
   */
  public String getViewChangeHistoryPageName() {

    return kPrefix + kViewChHistory + getUniqueString();
  }

  /**
   * Return the name of the View Object Changes page.
   * @return  The View Object Changes page name.
   */
  public String getViewChangesPageName() {

    return kPrefix + kViewCH + getUniqueString();
  }

  /**
   * Return the alternate (lowercase 'h') name of the View Object Changes page.
   * @return  The View Object Changes page name.
   */
  public String getViewChangesAlternatePageName() {

    // This is the "viewCh" spelling of the View Changes name. getOperation compares names ignoring
    // case, so both spellings map to VIEWCH.
    return kPrefix + "viewCh" + getUniqueString();
  }

  /**
   * Return the name of the View Object page.
   * @return  The View Object page name.
   */
  public String getViewPageName() {

    return kPrefix + kView + getUniqueString();
  }

  /**
   * Return the name of the Object View History page.
   * @return  The View Object History page name.
   */
  public String getViewHistoryPageName() {

    return kPrefix + kViewHistory + getUniqueString();
  }

  /**
   * Return the name of the View Object Issues page.
   * @return  The View Object Issues page name.
   */
  public String getViewIssuesPageName() {

    return kPrefix + kViewIssues + getUniqueString();
  }

  /**
   * Return the name of the View Object Verifications page.
   * @return  The View Object Verifications page name.
   */
  public String getViewVerificationsPageName() {

    return kPrefix + kViewVerifications + getUniqueString();
  }

  /**
   * Return the name of the View History Record page.
   * @return  The View History Record page name.
   */
  public String getViewHistoryRecPageName() {

    return kPrefix + kViewHistoryRec + getUniqueString();
  }

  /**
   * Return the name of the View Object page.
   * @return  The View Object page name.
   */
  public String getViewObjectPageName() {

    return kPrefix + kViewObject + getUniqueString();
  }

  /**
   * Return the name of the List Verifications page.
   * @return  The List Verifications page name.
   */
  public String getListVerificationsPageName() {

    return kPrefix + kListVerifications + getUniqueString();
  }

  /**
   * Return the name of the List Issues page.
   * @return  The List Issues page name.
   */
  public String getListIssuesPageName() {

    return kPrefix + kListIssues + getUniqueString();
  }

  /**
   * Return the name of the List Change History page.
   * @return  The List Change History page name.
   */
  public String getListChangeHistPageName() {

    return kPrefix + kListChangeHistory + getUniqueString();
  }

  /**
   * Return the name of the View Object Relationships page.
   *
   * @return  The View Object Relationships page name.
   */
  public String getViewObjectRelPageName() {

    return kPrefix + kViewBoRel + getUniqueString();
  }

  /**
   * Return the name of the Modify page.
   * @return  The Modify page name.
   */
  public String getModifyPageName() {

    return kPrefix + kModify + getUniqueString();
  }

  /**
   * Return the name of the Resolve page.
   * @return  The Resolve page name.
   */
  public String getResolvePage() {
    // This is a fixed name that does not depend on the evidence type. getAllPageNames does not
    // include it.
    return "Evidence_resolveDynEvdList";
  }

  /**
   * Return the name of the Create page.
   * @return  The Create page name.
   */
  public String getCreatePage() {

    return kPrefix + kCreate + getUniqueString();
  }

  /**
   * Return the name of the Incoming Add To Case page.
   * @return  The Incoming Add To Case page name.
   */
  public String getIncomingAddToCasePageName() {

    return kPrefix + kIncomingAddToCase + getUniqueString();
  }

  /**
   * Return the name of the Incoming Modify page.
   * @return  The Incoming Modify page name.
   */
  public String getIncomingModifyPageName() {

    return kPrefix + kIncomingModify + getUniqueString();
  }

  /**
   * Builds the shared suffix. For type code PAY it gives "_PAY_<date>_false_Evidence", so the full
   * name is "DynEvd_create_PAY_<date>_false_Evidence". Reading the name back expects exactly five
   * "_"-separated fields after the prefix, so the code and date string must contain no underscore.
   */
  private String getUniqueString() {
    return kDelimiter + this.evidence.getEvidenceTypeDef()
      .getEvidenceTypeCode() + kDelimiter
      + dateToISOString(this.evidence.getEffectiveFromDate()) + kDelimiter
      + false
      + kDelimiter + kEvidence;
  }

  /**
   * The date text written here is read back by Date.fromISO8601 when a name is parsed, so both
   * formats must agree.
   */
  public static String dateToISOString(Date date) {
    return DateUtil.date2String(date);
  }

  /**
   * Return the PageType being generated by a page object, based on
   * information contained in its name.
   * 
   * @return The PageType
   */
  public DynamicEvidencePage.PageType getPageType() {
    if (pageName == null || pageName.trim().isEmpty()) {
      final String errString =
        "Error: page name " + pageName + " is not properly formatted";
      Trace.kTopLevelLogger.error(errString);
      throw new IllegalStateException(errString);
    }
    // The operation is the text before the first "_" after the prefix. A name with no "_" after
    // the prefix makes substring throw StringIndexOutOfBoundsException.
    final String pageNameNoPrefix = stripPrefix(pageName);
    final String operationName =
      pageNameNoPrefix.substring(0, pageNameNoPrefix.indexOf(kDelimiter));
    // This may return null for an unrecognised operation.
    return getOperation(operationName);
  }

  /*
   * Return the EvidenceTypeVersionDef for the page
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersionDef() {
    return evidence;
  }

  /**
   * Five fields mean operation, type code, date, "false" and suffix. Three fields mean no date, so
   * the current date is used. Any other count is only logged, and the lookup still runs with the
   * defaults set above.
   */
  private static EvidenceTypeVersionDef getEvidenceTypeVersionDefFromPageName(
    String pageName) {
    final String pageNameNoPrefix = stripPrefix(pageName);
    final ArrayList<String> fields =
      toArrayList(new StringTokenizer(pageNameNoPrefix, kDelimiter));
    String evidenceTypeCode = "";
    String effectiveDateString = "";
    Date effectiveFromDate = Date.getCurrentDate();
    if (fields.size() == 5) { // operation, type code, date, flag and suffix
      evidenceTypeCode = fields.get(1);
      effectiveDateString = fields.get(2);
      effectiveFromDate = Date.fromISO8601(effectiveDateString);
    } else if (fields.size() == 3) { // no effective date in the name
      evidenceTypeCode = fields.get(1);
      effectiveFromDate = Date.getCurrentDate();
    } else {
      Trace.kTopLevelLogger.error("Error: page name " + pageNameNoPrefix
        + " is not properly formatted");
    }
    return new GenericSLUtil().getEvidenceTypeVersion(effectiveFromDate,
      evidenceTypeCode);
  }

  private static ArrayList<String> toArrayList(StringTokenizer tokenizer) {
    final ArrayList<String> arrayList = new ArrayList<String>();
    while (tokenizer.hasMoreTokens()) {
      arrayList.add(tokenizer.nextToken());
    }
    return arrayList;
  }

  /**
   * Strip the prefix from a pageName.
   * 
   * @param pageName the full pageName
   * @return the pageName without the prefix
   */
  private static String stripPrefix(String pageName) {
    // The pattern is anchored, so only a leading "DynEvd_" is removed. The prefix holds no regex
    // metacharacters.
    return pageName.replaceAll("^" + kPrefix, "");
  }

  /**
   * Return the type of page being referenced by the PageNamingStrategy
   * 
   * @param operationName the operation name to look up
   * @return The type of page 
   */
  private static PageType getOperation(String operationName) {
    // Matching is exact but ignores case, so "viewCH" and "viewCh" both give VIEWCH. An unknown
    // operation is logged and null is returned.
    PageType op = null;
    if (operationName.equalsIgnoreCase(kView))
      op = PageType.VIEW;
    else if (operationName.equalsIgnoreCase(kViewObject))
      op = PageType.VIEWOBJECT;
    else if (operationName.equalsIgnoreCase(kListVerifications))
      op = PageType.LISTVERIFICATIONS;
    else if (operationName.equalsIgnoreCase(kListIssues))
      op = PageType.LISTISSUES;
    else if (operationName.equalsIgnoreCase(kListChangeHistory))
      op = PageType.LISTCHANGEHIST;
    else if (operationName.equalsIgnoreCase(kViewBoRel))
      op = PageType.VIEWBOREL;
    else if (operationName.equalsIgnoreCase(kCreate))
      op = PageType.CREATE;
    else if (operationName.equalsIgnoreCase(kCreateRedirect))
      op = PageType.CREATE_REDIRECT;
    else if (operationName.equalsIgnoreCase(kModify))
      op = PageType.MODIFY;
    else if (operationName.equalsIgnoreCase(kViewCH))
      op = PageType.VIEWCH;
    else if (operationName.equalsIgnoreCase(kViewHistory))
      op = PageType.VIEWHISTORY;
    else if (operationName.equalsIgnoreCase(kViewChHistory))
      op = PageType.VIEWHISTORYCH;
    else if (operationName.equalsIgnoreCase(kViewIssues))
      op = PageType.VIEWISSUES;
    else if (operationName.equalsIgnoreCase(kViewVerifications))
      op = PageType.VIEWVERIFICATIONS;
    else if (operationName.equalsIgnoreCase(kViewHistoryRec))
      op = PageType.VIEWHISTREC;
    else if (operationName.equalsIgnoreCase(kIncomingAddToCase))
      op = PageType.INCOMINGADDTOCASE;
    else if (operationName.equalsIgnoreCase(kIncomingModify))
      op = PageType.INCOMINGMODIFY;
    if (op == null)
      Trace.kTopLevelLogger
        .error("Error: page type " + operationName + " unknown");
    return op;
  }

  /**
   * Return the list of all page names belonging to the evidence type.
   * 
   * @param nrPages The number of indexed page sets to include.
   * @return The page names, each followed by its properties file name.
   */
  public List<String> getAllPageNames(int nrPages) {
    // Each name is followed by its ".properties" name. With nrPages 2 this gives 33 names, or 66
    // entries, plus 2 when pageName is set.
    final ArrayList<String> result = new ArrayList<String>();

    String createPageName = getCreatePage();
    String createRedirectPageName = getCreateRedirectPage();
    String incomingAddToCasePageName = getIncomingAddToCasePageName();

    addUIMAndProperties(result, createPageName);
    addUIMAndProperties(result, createRedirectPageName);
    addUIMAndProperties(result, incomingAddToCasePageName);
    // If nrPages is 0 or less, the loop does not run, and neither the indexed nor the unindexed
    // wizard names are added.
    for (int pageNr = 0; pageNr < nrPages; pageNr++) {
      // The index replaces the last character of the name. "..._false_Evidence" becomes
      // "..._false_Evidenc0", and index 10 gives "..._false_Evidenc10".
      String createPageWithIndex = createPageName
        .substring(0, createPageName.length() - 1) + Integer.toString(pageNr);
      String createRedirectPageWithIndex = createRedirectPageName.substring(0,
        createRedirectPageName.length() - 1) + Integer.toString(pageNr);
      String incomingAddToCasePageNameWithIndex =
        incomingAddToCasePageName.substring(0,
          incomingAddToCasePageName.length() - 1) + Integer.toString(pageNr);
      // indexed uims
      addUIMAndProperties(result, createPageWithIndex);
      addUIMAndProperties(result, createRedirectPageWithIndex);
      addUIMAndProperties(result, incomingAddToCasePageNameWithIndex);
      // indexed wizard uims
      addUIMAndProperties(result, createPageWithIndex + kWizard);
      addUIMAndProperties(result, createRedirectPageWithIndex + kWizard);
      addUIMAndProperties(result, incomingAddToCasePageNameWithIndex + kWizard);

      // The unindexed wizard names are added once, on the first pass only.
      if (pageNr == 0) {
        // wizard uims without an index
        addUIMAndProperties(result, createPageName + kWizard);
        addUIMAndProperties(result, createRedirectPageName + kWizard);
        addUIMAndProperties(result, incomingAddToCasePageName + kWizard);
      }
    }
    // uims for pages that have no index
    addUIMAndProperties(result, getModifyPageName());
    addUIMAndProperties(result, getViewObjectPageName());
    addUIMAndProperties(result, getViewPageName());
    addUIMAndProperties(result, getViewHistoryPageName());
    addUIMAndProperties(result, getIncomingModifyPageName());
    addUIMAndProperties(result, getListChangeHistPageName());
    addUIMAndProperties(result, getListIssuesPageName());
    addUIMAndProperties(result, getListVerificationsPageName());
    addUIMAndProperties(result, getViewHistoryRecPageName());
    addUIMAndProperties(result, getViewIssuesPageName());
    addUIMAndProperties(result, getViewObjectRelPageName());
    addUIMAndProperties(result, getViewVerificationsPageName());
    // change history uims
    addUIMAndProperties(result, getViewChangeHistoryPageName());
    addUIMAndProperties(result, getViewChangesPageName());
    addUIMAndProperties(result, getViewChangesAlternatePageName());

    // Adds the name this strategy was built from, without any ".properties" suffix, so it is
    // listed even when it matches no pattern above.
    if (pageName != null && !pageName.trim().isEmpty()) {
      addUIMAndProperties(result, pageName.replaceFirst("\\.properties$", ""));
    }
    return result;
  }

  /**
   * Return the list of all page names belonging to the evidence type. Defaults to having one set of pages. 
   * 
   * @return The page names, each followed by its properties file name.
   */
  public List<String> getAllPageNames() {
    // This covers only index 0. PageCleanup asks for at least
    // MIN_NUM_WIZARD_PAGES_FOR_AUTO_END_DATE sets instead.
    return getAllPageNames(1); // default to having 1 set of related pages
  }

  /**
   * Null or blank names are skipped. Otherwise the UIM name and its properties name are always
   * added as an adjacent pair.
   */
  private void addUIMAndProperties(List<String> target, String pageName) {
    if (pageName != null && !pageName.trim().isEmpty()) {
      target.add(pageName);
      target.add(pageName + ".properties");
    }
  }

  public String getCreateRedirectPage() {
    return kPrefix + kCreateRedirect + getUniqueString();
  }

  private final static String kPrefix = "DynEvd_";

  private final static String kView = "view";

  private final static String kViewHistory = "viewHistory";

  private final static String kViewChHistory = "viewChHistory";

  private final static String kViewCH = "viewCH";

  private final static String kViewIssues = "viewIssues";

  private final static String kViewVerifications = "viewVerifications";

  private final static String kViewHistoryRec = "viewHistoryRecord";

  private final static String kViewObject = "viewObject";

  private final static String kListVerifications = "ListVerifications";

  private final static String kListIssues = "ListIssues";

  private final static String kListChangeHistory = "ListChangeHistory";

  private final static String kViewBoRel = "viewBoRel";

  private final static String kCreate = "create";

  private final static String kCreateRedirect = "createRedirect";

  private final static String kModify = "modify";

  private final static String kEvidence = "Evidence";

  private final static String kWizard = "Wizard";

  private final static String kDelimiter = "_";

  private final static String kIncomingAddToCase = "incomingAddToCase";

  private final static String kIncomingModify = "incomingModify";

  /**
   * PageCleanup uses this as the lowest number of indexed page sets to delete.
   */
  public final static int MIN_NUM_WIZARD_PAGES_FOR_AUTO_END_DATE = 2;
}
