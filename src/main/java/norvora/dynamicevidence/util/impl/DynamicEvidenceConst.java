/*
 * Holds the shared constants of the dynamic evidence code as public static final fields:
 * comparison and conjunction words, date and time patterns, XML element, attribute and data-type
 * names, UI page, button and property-key names, classpath paths to UI generator templates, and
 * regular-expression and format patterns. There are no methods and no mutable state. Every field
 * except one is a literal. selectPatternFirstNonEmptyCaseParticipantRoleIDText is built once, when
 * the class initialises, from kCaseParticipantRoleID.
 */
package norvora.dynamicevidence.util.impl;

/**
 * Class for holding DynamicEvidence Constants
 */
public class DynamicEvidenceConst {

  public static final String kEmptyString = "";

  /**
   * Comparison operators are kept as spelled-out words. The symbol forms are separate constants:
   * kLessThanSymbol, kGreatedThanSymbol and kEqualSymbol.
   */
  public static final String kLesserThan = "LessThan";

  public static final String kGreaterThan = "GreaterThan";

  public static final String kNotEqualTo = "NotEqualTo";

  public static final String kEqualTo = "EqualTo";

  /**
   * The value contains "Or" although the field name does not, so text compared against it must
   * read GreaterThanOrEqualTo in full.
   */
  public static final String kGreaterThanEqualTo = "GreaterThanOrEqualTo";

  public static final String kLessThanEqualTo = "LessThanOrEqualTo";

  /**
   * Lower-case, so it equals what Boolean.toString produces for false; kTrue does the same for
   * true.
   */
  public static final String kFalse = "false";

  public static final String kTrue = "true";

  public static final String kBefore = "Before";

  public static final String kAfter = "After";

  public static final String kAtleastOne = "AtLeastOne";

  public static final String kOnlyOne = "OnlyOne";
  
  public static final String kMustEnter = "MustEnter";
  
  public static final String kMustNotEnter= "MustNotEnter";

  public static final String kEqual = "Equal";
  
 /**
  * These camel-case values must keep their exact case, because String.equals and map keys treat
  * differently cased text as different.
  */
 public static final String kEvidenceDescriptorEffectiveDate = "evidenceEffectiveDateOfChange";
  
  public static final String kEvidenceDescriptorReceivedDate = "evidenceReceivedDate";

  public static final int kZero = 0;
  
  /**
   * The conjunction words are upper-case. Callers that compare with equals rather than
   * equalsIgnoreCase will not match "and" or "or".
   */
  public static final String kConjunctionAnd = "AND";

  public static final String kConjunctionOR = "OR";
  
  /**
   * Same pattern as kMddyyyyFormat. Under SimpleDateFormat rules, M prints the month with no
   * padding, while dd always prints the day as two digits.
   */
  public static final String kDefaultDateFormat = "M/dd/yyyy";
  /**
   * Fixed eight-digit layout with the year first, so for four-digit years, plain string order of
   * formatted values is the same as chronological order.
   */
  public static final String kyyyyMmdd="yyyyMMdd";

  public static final String kMddyyyyFormat = "M/dd/yyyy";

  /**
   * Neither month nor day is padded here, so formatted values vary in length, unlike the two
   * patterns above.
   */
  public static final String kMdyyyyFormat = "M/d/yyyy";
  
  /**
   * HH is the 0 to 23 hour, so formatted values are always twelve characters long with no AM/PM
   * marker.
   */
  public static final String kyyyyMmddHhmm = "yyyyMMddHHmm";

  public static final String kForwardSlash ="/";
  
  /**
   * Despite its name, the escaped literal holds a single double-quote character, not a backslash.
   */
  public static final String kBackSlash = "\"";
  
  /**
   * A letter T followed by six zeros. This matches the width of the HHmmss tail of
   * kDateTimeFormatString, with every time field at zero.
   */
  public static final String kDefaultTime = "T000000";
  
  public static final String kLessThanSymbol = "<";
  
  public static final String kGreatedThanSymbol = ">";
  
  public static final String kEqualSymbol = "=";
  
  public static final String kSpace = " ";
  
  /**
   * The escape makes this one tab character, not a backslash followed by t.
   */
  public static final String kSlashT = "\t";
  
  public static final String kComma = ",";
  
  public static final String kAsterisk = "*";
  
  /**
   * This field and KColon start with a capital K, so references must use that exact spelling.
   */
  public static final String KUnderScore = "_";
  
  public static final String KColon = ":";

  public static final String kEvidenceGroup = "EVIDENCEGROUP";

  public static final String kEvidence = "evidence";

  /**
   * Ends with a colon and a space, so a rule-set name can be appended directly to form the
   * message.
   */
  public static final String kInvalidNameforCA = "Invalid name given for calculated attributes Rule Set: ";

  public static final String kNoCACLassFound = "No Calculated Attribute Rule Class found for this evidence";

  public static final String kEvidenceCalculatedAttributesRuleSet = "EvidenceCalculatedAttributesRuleSet";
  
  public static final String kAbstractEvidenceCalculatedAttributes = "AbstractEvidenceCalculatedAttributes";

  /**
   * Constants Related to TabName
   */
  public static final String kChangeHistory = "ChangeHistory";

  public static final String kDetails = "Details";

  public static final String kVerifications = "Verifications";

  public static final String kIssues = "Issues";

  /**
   * These parameter names are camel-case with an upper-case ID suffix, which differs from
   * ksuccessionId further down.
   */
  public static final String kSuccessionID = "successionID";
  public static final String kEvidenceType = "evidenceType";
  public static final String kEvidenceID = "evidenceID";
  public static final String kEffectiveDate = "effectiveDate";
  public static final String kCaseID = "caseID";

  public static final String kPageId = "DynamicEvidence_EvidenceObjectTabDetails";

  public static final String kNav = "Nav";

  public final static String kDynamicEvidenceObjectMenu = "Menu";

  public static final String kDefaultKeyName = "DefaultKey";

  public static final String kDymanic = "DYNAMIC";

  public static final String kContentTypeUTF8 = "text/plain;charset=utf-8";

  /**
   * Starts with a dot, so it forms a suffix when appended to another name.
   */
  public static final String kDynamicEvidenceLog = ".DynamicEvidence";

  public static final String kLogLang = "en";

  public static final String kPerson = "Person";

  public static final String kEmployer = "Employer";

  /**
   * This value and kServiceSupplier contain a space, unlike the other participant type words.
   */
  public static final String kProductProvider = "Product Provider";

  public static final String kServiceSupplier = "Service Supplier";
  
  public static final String kYes = "yes";
  
  public static final String kNo = "no";

  public static final String kSingle = "single";

  public static final String kMultiple = "multiple";

  public static final String kNotDefined = "Not Defined";

  /**
   * This is the well-known Xalan output property name, in JAXP's braces-namespace form, that
   * Transformer.setOutputProperty uses to set the indentation width.
   */
  public static final String kIndentAmount = "{http://xml.apache.org/xslt}indent-amount";

  public static final String kIsRichText = "isRichText";
  
  public final static String kDynamicEvidenceConfigExtractor = "DynamicEvidenceConfigExtractor";

  public static final String kFloatPointNumber = "Floating Point Number";

  public static final String kIntegerNumber = "Integer Number";

  public static final String kMoney = "Money";

  public static final String kString = "String";

  public static final String kDateTime = "DateTime";

  /**
   * These dd-prefixed qualified names only resolve as namespaced XML when the dd prefix is
   * declared, which is the attribute named by kXmlns.
   */
  public static final String kDDDomain = "dd:domain";

  public static final String kDDDomains = "dd:domains";

  public static final String kName = "name";

  public static final String kDDOptions = "dd:options";

  public static final String kDDOption = "dd:option";

  /**
   * Upper-case server data-type names. They sit beside the display names above, such as kMoney and
   * kDateTime, so the two vocabularies should not be mixed when comparing.
   */
  public static final String kSvrInt64 = "SVR_INT64";

  public static final String kSvrMoney = "SVR_MONEY";

  public static final String kSvrBoolean = "SVR_BOOLEAN";

  public static final String kSvrDouble = "SVR_DOUBLE";

  public static final String kAddressData = "ADDRESS_DATA";

  public static final String kCodeTableCodeDataType = "CODETABLE_CODE";

  public static final String kSvrString = "SVR_STRING";

  public static final String kSvrDate = "SVR_DATE";

  public static final String kSvrDateTime = "SVR_DATETIME";

  public static final String kXmlns = "xmlns:dd";

  public static final String kDomainDef = "http://www.curamsoftware.com/norvora/util/common/domain-def";

  /**
   * Domain facet names are lower-case and hyphenated, the form used for XML attribute names.
   */
  public static final String kMaxSize = "max-size";

  public static final String kCodeTableRoot = "code-table-root";

  public static final String kCodeTableName = "code-table-name";

  public static final String kCompress = "compress";

  public static final String kTrimTrailing = "trim-trailing";

  public static final String kTrimLeading = "trim-leading";

  public static final String kMinimum = "minimum";

  public static final String kMaximum = "maximum";

  public static final String kMinSize = "min-size";

  public static final String kToUpper = "to-upper";

  public static final String kPattern = "pattern";

  public static final String kDefault = "default";

  public static final String kNorvoraAmount = "NORVORA_AMOUNT";

  public static final String kParticipantRoleIDName = "PARTICIPANT_ROLE_ID";

  public static final String kParticipantRoleID = "participantRoleID";

  public static final String kAddressString = "ADDRESS_STRING";

  public static final String kEvidenceSummary = "EVIDENCE_SUMMARY";

  /**
   * The trailing slash here and the leading slash in kDynamicEVAddress are shaped so that the two
   * join into one path segment.
   */
  public static final String kAddressesSlash = "addresses/";

  public static final String kDynamicEVAddress = "/dynEvdAddress";

  public static final String kCreate = "create";

  public static final String kModify = "modify";

  public static final String kDynEvdStaticProperties = "DynEvdStaticProperties.properties";

  public static final String kNrWdPages = "Number.Wizard.Pages";

  /**
   * These fragments begin with a dot and kWdPageId ends with one, so a full wizard property key is
   * formed by concatenating a page identifier on the open side.
   */
  public static final String kWdPgTitle = ".Wizard.Page.Title";

  public static final String kWdTextItem = ".Wizard.Item.Text";

  public static final String kWdPageDesc = ".Wizard.Page.Desc";

  public static final String kWdPageId = "Wizard.PageID.";

  public static final String kWizardProperties = "Wizard.properties";

  public static final String kSkipLabel = "Field.Skip.Label";

  public static final String kView = "view";
  
  public static final String kViewCh = "viewCh";

  public static final String kViewHistory = "viewHistory";
  
  public static final String kViewHistoryCh = "viewChHistory";

  public static final String kViewIssues = "viewIssues";

  public static final String kViewVerifications = "viewVerifications";

  public static final String kViewDetailsTabPageName = "ViewDetailsTabPageName";

  public static final String kViewHistoryTabPageName = "ViewHistoryTabPageName";
  
  public static final String kViewChTabPageName = "ViewChTabPageName";
  
  public static final String kViewHistoryChTabPageName = "ViewHistoryChTabPageName";
  
  public static final String kViewIssuesTabPageName = "ViewIssuesTabPageName";
  
  public static final String kViewVerificationsTabPageName = "ViewVerificationsTabPageName";

  public final static String kRelatedObjectEvidenceType = "RelatedObject.EvidenceType";

  /**
   * Includes the equals sign, so a number can be appended directly to form a width=value option;
   * kHeightEqual works the same way.
   */
  public final static String kWidthEqual = "width=";
  
  public final static String kWidth = "WIDTH";

  public final static String kHeightEqual = "height=";

  public final static String kCancelButton = "CancelButton";
  
  public final static String kSaveButton = "SaveButton";
  
  public final static String kSubmit = "SUBMIT";
  
  public final static String kToken = "token";
  
  public final static String kActionID = "ACTION_ID";
  
  public final static String kActionIDProperty = "ACTION_ID_PROPERTY";
  
  public final static String kEvdDyResNext = "Evidence_DynamicEvidence_resolveNextPageAfterModify";
  
  /**
   * These hold digit and letter text, not numbers. Comparing them with numeric values requires
   * parsing, and k00 is two characters long.
   */
  public final static String k1 = "1";
  
  public final static String k30 = "30";

  public final static String k2 = "2";
  
  public final static String k5 = "5";
  
  public final static String kc = "c";
  
  public final static String kT = "T";
  
  public final static String k0 = "0";
  
  public final static String k00 = "00";
  
  public final static String kTypeCap = "TYPE";
  
  public final static String kDefaultCap = "DEFAULT";
  
  public final static String kAlignment = "ALIGNMENT";
  
  public static final String kContextDescription = "contextDescription";
  
  public final static String kPageCap = "PAGE";
  
  public final static String kPageIdCap = "PAGE_ID";
  
  public final static String kDISMISSMODAL = "DISMISS_MODAL";
  
  public final static String kWindowOptions = "WINDOW_OPTIONS";

  public final static String kContainerElement = "CONTAINER";
  
  public final static String kWidgetElement = "WIDGET";
  
  public final static String kSingleSelect = "SINGLESELECT";
  
  public final static String kMultiSelect = "MULTISELECT";
  
  public final static String kWidgetParameter = "WIDGET_PARAMETER";
  
  public final static String kNameCap = "NAME";
  
  public final static String kSelectSource = "SELECT_SOURCE";
  
  public final static String kSelectInitial = "SELECT_INITIAL";
  
  public final static String kSelectTarget = "SELECT_TARGET";
  
  public final static String kMultiSelectSource = "MULTI_SELECT_SOURCE";
  
  public final static String kMultiSelectTarget = "MULTI_SELECT_TARGET";

  public final static String kParticipantResolve = "Participant_resolve";

  public final static String kEmployerHome = "Employer_home";
  
  public final static String kEVDLlist = "EVD_list";

  public final static String kEvidenceFor = "EvidenceFor";
  
  public static final String kEvidenceTypeDefinition = "evidenceTypeDefinition";
  
  /**
   * XPath count() returns the number of CommentsAttribute elements under that absolute path as a
   * number. It is zero when none exist, rather than empty.
   */
  public static final String kXPathExpression = "count(/EvidenceTypeVersion/Model/Attributes/Attribute/CommentsAttribute)";
  
  public static final String kXmlMetadata = "xmlMetadata";
  
  /**
   * A classpath resource name with no leading slash. This is the form ClassLoader.getResource
   * expects, since that method does not accept names beginning with a slash.
   */
  public static final String kMetadataSchemaFileName = "norvora/dynamicevidence/definition/impl/xmlresources/DynamicEvidenceMetadata.xsd";
  
  /**
   * The template paths below share the ui/generator/impl/resources folder. Moving a template file
   * requires changing its constant to match.
   */
  public final static String kEvidenceViewHeaderFileName = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewHeader.txt";
  
  public final static String kEvidenceViewDetailsNavCH = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewDetailsNavCH.txt";
  
  public final static String kEvidenceViewHistoryNavCH = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewHistoryNavCH.txt";
  
  public final static String kEvidenceViewDetailsNav = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewDetailsNav.txt";
  
  public final static String kEvidenceViewHistoryNav = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewHistoryNav.txt";
  
  public final static String kEvidenceViewIssuesNav = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewIssuesNav.txt";
  
  public final static String kEvidenceViewVerificationsNav = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewVerificationsNav.txt";
  
  public final static String kEvidenceViewObjectReleFileName = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listRelatedEvidenceForBusinessObject.txt";

  public final static String kEvidenceViewObjectHeaderFileName = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewObjectHeader.txt";

  public final static String kEvidenceModifyHeaderFileName = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_modifyHeader.txt";

  public final static String kEvidenceModifyHeaderFileNameForCorrectionOnly = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_modifyHeaderForCorrectionOnly.txt";

  public final static String kEvidenceListVerifications = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listVerificationsForObject.txt";

  public final static String kEvidenceListIssues = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listIssuesForObject.txt";

  public final static String kEvidenceListChangeHistory = "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listChangeHistoryForObject.txt";

  /**
   * Fourteen digits, year first. Its last six positions, HHmmss, are the ones that kDefaultTime
   * fills with zeros.
   */
  public static final String kDateTimeFormatString = "yyyyMMddHHmmss";

  public static final String kCodeTableItem = "CodeTableItem";

  public static final String kBoolean = "Boolean";

  public static final String kDateAttribute = "Date";

  public static final String kDateElement = "date";

  public static final String kTimeElement = "time";

  public static final String krelatedCPElement = "relatedCP";

  public static final String kcpRoleAttribute = "cpRole";

  public static final String kParticipantNameAttribute = "participantName";

  public static final String kCaseParticipantRoleID = "caseParticipantRoleID";

  public static final String kPhoneAreaCode = "phoneAreaCode";

  public static final String kPhoneNumber = "phoneNumber";

  public static final String kParticipantSecondName = "participantSecondName";

  public static final String kssn = "ssn";

  public static final String kEmployerName = "employerName";

  public static final String kParticipantConcernRoleID = "participantConcernRoleID";

  public static final String kEmployerConcernroleID = "employerConcernroleID";

  public static final String kDomain = "domain";

  public static final String ksuccessionId = "successionId";
  
  public static final String ksuccessionIds = "successionIds";
  
  /**
   * Ends with a comma, while kAccessingData ends with a colon and space, so the two read as parts
   * of one message with values inserted between and after them.
   */
  public static final String kInvalidFieldname = "Invalid Field Name,";

  public static final String kAccessingData = "provided while accessing data from evidence: ";
  
  public static final String kModal = "modal";
  
  public static final String kRelatedEvidence = "RelatedEvidence";
  
  /**
   * The DynEvd_ prefixes end with an underscore, so an evidence type name can be appended directly
   * to form a page name.
   */
  public static final String kDynEvdViewBoRel = "DynEvd_viewBoRel_";
  
  public static final String kFalseEvidence = "_false_Evidence";
  
  public static final String kEvidenceName = "Evidence"; 
  
  public static final String kDynamicEvidenceObject = "DynamicEvidenceObject";
  
  public final static String kDynamicEvidenceViewObject = "DynEvd_viewObject_";
  
  public static final String kDynamicEvidenceCreate =  "DynEvd_create_";
  
  public static final String kCreateChild = "CreateChild";
  
  public static final String kStartDate = "startDate";
  
  public static final String kEndDate = "endDate";

  public static final String kSummary = "summary";

  public static final String kIsEndDateAvailable = "isEndDateAvailable";

  public static final String kIsStartDateAvailable = "isStartDateAvailable";

  public static final String kParticipantDetails = "participantDetails";
  
  /**
   * The dollar signs separate nested field names in these path-like keys; for example
   * result$dtls$successionID names successionID inside dtls inside result.
   */
  public static final String kResultParentListDtlsEvidenceId = "result$parentList$dtls$evidenceID" ;

  public static final String kDynamicEvidenceData = "dynamicEvidenceData";
  
  public static final String kConcernRoleId = "concernRoleID";
  
  public static final String kResultData = "result$data";

  public static final String kResultDtlsEmploymentId = "result$dtls$employmentID";

  public static final String kEvidenceData = "evidence$data";

  public static final String kResultDtlsSuccessionId = "result$dtls$successionID";

  public static final String kParentDetails = "parentDetails";
  
  public static final String kEvidencewizardStateId = "evidence$wizardStateID";

  public static final String kWizardStateId = "wizardStateID";
  
  public static final String kDot = ".";
  
  /**
   * Formatter reads %1s as a string conversion with minimum width one, not as an argument index,
   * so any value of one or more characters prints unchanged.
   */
  public static final String kLocaleReplacer = "%1s";
  
  public static final String kXMLFileType = "xml";

  public static final String kSuppressValidations = "suppressValidations";

  public static final String kCustomEnabled = "norvora.dynamicevidence.evidencetype.customisation.enabled";

  public static final String kCcalculateSummaryResult = "calculateSummaryResult";

  public static final String kDynamicEvidenceDataCache = "dynamicEvidenceDataCache";

  public static final String kDummy = "Dummy";
  
  public static final String kInternalID = "INTERNAL_ID";
  
  public static final String kLocalizedMessage = "LOCALIZED_MESSAGE";
  
  /**
   * Takes three arguments: a tag, an inner regex and the same tag again. For example,
   * String.format(xmlNodePattern, "ssn", includeAllPattern, "ssn") yields <ssn>((.*?))</ssn>, a
   * regex whose first group captures the element's text.
   */
  public static final String xmlNodePattern = "<%s>(%s)</%s>";
  
  /**
   * A self-closing element with no content. It does not match xmlNodePattern, so empty elements
   * need this separate pattern.
   */
  public static final String xmlEmptyNodePattern = "<%s/>";
  
  /**
   * A reluctant match of any characters, so it stops at the first closing tag that follows.
   * Without the DOTALL flag, the dot does not match line breaks.
   */
  public static final String includeAllPattern = "(.*?)";
  
  /**
   * An optional minus sign followed by zero or more digits. Because no digit is required, it also
   * matches a lone minus sign or nothing at all.
   */
  public static final String includeNumbersPattern = "(-?\\d*)";
  
  /**
   * Matches one or more whitespace characters in a row, including tabs and newlines, so a split or
   * replaceAll treats each run as a single separator.
   */
  public static final String includeAllWhiteSpacePattern = "\\s+";
  
  public static final String kAddressElement = "dynEvdAddress";
  
  /**
   * Evaluated once at class initialisation to .//caseParticipantRoleID[node()]/text()[1]. This
   * selects, for each descendant caseParticipantRoleID element that has at least one child node,
   * its first text node.
   */
  public static final String selectPatternFirstNonEmptyCaseParticipantRoleIDText = String.format(".//%s[node()]/text()[1]", kCaseParticipantRoleID);
  
  public static final String kPropertiesExt = ".properties";
  
  /**
   * Equal to String.format(xmlEmptyNodePattern, kDynamicEvidenceData), so it matches the
   * self-closing pattern rather than xmlNodePattern.
   */
  public static final String kEmptyDynamicEvidenceData = "<dynamicEvidenceData/>";
}
