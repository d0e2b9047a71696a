/*
 * Collects the fixed values the dynamic evidence rule set code shares: rule category ids, XML
 * element and attribute names for rule sets and propagator configuration, and rule attribute
 * names. It also holds error message prefixes and the table, column and file names used to store
 * rule sets. The class is abstract and has only static fields, so code reads it through static
 * imports, as the propagator configuration does.
 */
package norvora.dynamicevidence.cer.generator.impl;

public abstract class DynamicEvidenceRuleSetConstants {

  /**
   * The five category ids are long constants; the l suffix makes each literal a long.
   */
  public static final long kDataRulesCategory = 2705l;

  public static final long kProcessingRulesCategory = 2704l;

  public static final long kCalculatedAttributesRulesCategory = 11000l;

  public static final long kSummaryRulesCategory = 11001l;

  public static final long kValidationRulesCategory = 11002l;

  /**
   * kRuleSet and kRuleSetElement differ only in case, and XML element names are case-sensitive.
   * DynamicEvidenceRuleSet.getName looks up elements named "RuleSet", while the propagator
   * configuration writes an element named "ruleset", so the two are not interchangeable.
   */
  public static final String kRuleSet = "RuleSet";

  public static final String kRuleSetElement = "ruleset";

  public static final String kRuleSets = "Rule Set";

  public static final String kErrorMsgDE = "Error while generating Dynamic Evidence";

  /**
   * The same "name" value is written on the propagator's ruleset element and read back by
   * DynamicEvidenceRuleSet.getName from the rule set document.
   */
  public static final String kRuleSetNameAttribute = "name";

  public static final String kEvidenceStatus = "status";

  public static final String kEvidenceEffectiveFromDate = "effectiveFrom";

  public static final String kEvidenceReceivedDate = "receivedDate";

  /**
   * kType and kPropagatorType hold the same string. The propagator configuration uses kType for
   * both its propagator and evidence elements.
   */
  public static final String kType = "type";

  public static final String kSuccessionIDAttribute = "successionID";

  public static final String kCorrectionSetIDAttribute = "correctionSetID";

  public static final String kEvidenceIDRuleAttribute = "evidenceID";

  /**
   * This is a prefix rather than a full attribute name.
   */
  public static final String kRelatedObjectRuleAttributeNamePrefix = "related_";

  public static final String kAddressDataRuleAttribute = "addressData";

  public static final String kConcernRoleNameRuleAttribute = "concernRoleName";

  public static final String kConcernRoleIDRuleAttribute = "concernRoleID";

  public static final String kCaseParticipantToParticipantRoleAssociation = "participantRole";

  public static final String kParticipantRoleIDRuleAttribute = "participantRoleID";

  public static final String kCaseIDRuleAttribute = "caseID";

  public static final String kCaseParticipantRoleIDRuleAttribute = "caseParticipantRoleID";

  public static final String kStartDateAttribute = "startDate";

  public static final String kConcernRoleTypeRuleAttribute = "concernRoleType";

  public static final String kEndDateAttribute = "endDate";

  public static final String kAlternateIDAttribute = "primaryAlternateID";

  public static final String kAddressIDAttribute = "primaryAddressID";

  public static final String kRoleTypeRuleAttribute = "typeCode";

  public static final String kEndReasonAttribute = "endReason";

  public static final String kFromDateAttribute = "fromDate";

  public static final String kToDateAttribute = "toDate";

  public static final String kEvidenceMetadataID = "metadataID";

  public static final String kSummaryAttribute = "summary";

  public static final String kIsEndDateAvailableAttribute = "isEndDateAvailable";

  public static final String kIsStartDateAvailableAttribute = "isStartDateAvailable";

  public static final String kParticipantDetailsAttribute = "participantDetails";

  public static final String kPropagatorElement = "propagator";

  public static final String kPropagatorType = "type";

  public static final String kConfiguration = "configuration";

  public static final String kEvidenceElement = "evidence";

  /**
   * Passed as a charset name to String.getBytes, which throws UnsupportedEncodingException for an
   * unknown name. UTF-8 is a charset every Java platform must support.
   */
  public static final String kutf8 = "UTF-8";

  /**
   * The generator's getDynamicEvidenceBaseRuleClass reads a rule set named with the same literal
   * text but does not use this constant, so changing one does not change the other.
   */
  public static final String kDynamicEvidenceRuleSet= "DynamicEvidenceRuleSet";

  public static final String kConcernRole = "ConcernRole";

  public static final String kCaseParticipantRole = "CaseParticipantRole";

  public static final String kAddress = "Address";

  // Error message
  public static final String kRulesetNotConf = "Rule Set not configured for evidence type: ";

  /**
   * Each error prefix ends in ": " so that an evidence type or its code can be appended directly
   * to it.
   */
  public static final String kRuleClassNotConf = "Rule Class not configured for evidence type: ";

  public static final String kInvalidEvidence = "Invalid evidence type code: ";

  // Creole Ruleset table columns
  public static final String kIdColumn = "CREOLERULESETID";

  /**
   * These column names are upper case and grouped with the CREOLERULESET table named by
   * kDmxFileName below.
   */
  public static final String kNameColumn = "NAME";

  public static final String kRulesetDefinitionColumn = "RULESETDEFINITION";

  public static final String kRulesetVersionColumn = "RULESETVERSION";

  // dmx file name of table
  public static final String kDmxFileName = "CREOLERULESET";

  // CreoleRuleSetEditAction table columns
  public static final String kCreoleRuleSetIdColumn = "CREOLERULESETEDITACTIONID";

  /**
   * Column names for the rule set edit action table, whose file name is
   * kDmxFileNameRuleSetEditAction.
   */
  public static final String kCreoleRulesetSnapshotColumn= "CREOLERULESETSNAPSHOTID";

  public static final String kActionTypeColumn = "ACTIONTYPE";

  public static final String kUserNameColumn = "USERNAME";

  public static final String kActionDateTimeColumn = "ACTIONDATETIME";

  public static final String kPendingPublicationIndColumn = "PENDINGPUBLICATIONIND";

  // CreoleRuleSetEditAction dmx file name
  public static final String kDmxFileNameRuleSetEditAction = "CREOLERULESETEDITACTION";

  /**
   * This is a suffix rather than a full rule set name.
   */
  public static final String kEditRulesetNameSuffix = "InEdit";

  public static final String kCreoleRulesetCategoryLinkID= "CREOLERULESETCATEGORYLINKID";

  /**
   * Holds the same string as kIdColumn; it sits with the category link columns and the
   * kCreoleRulesetCategoryLinkDmxFileName name.
   */
  public static final String kRulesetIDColumn = "CREOLERULESETID";

  public static final String kRulesetCategoryIDColumn = "CREOLERULESETCATEGORYID";

  public static final String kCreoleRulesetCategoryLinkDmxFileName = "CREOLERULESETCATEGORYLINK";
}
