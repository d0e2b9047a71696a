/*
 * Shared names used by the dynamic evidence rule set generators. They cover rule set names, rule
 * class and calculator class names, the attribute names read from calculators, the attribute name
 * prefix, and resource bundle keys. Generators implement this interface so the constants are in
 * scope unqualified. Each value must match a name in the rule set it refers to: for example,
 * CaseParticipantRole must exist in CaseEntitiesRuleSet, and Employment in
 * ParticipantEntitiesRuleSet, for the related-object lookups to succeed.
 */
package norvora.dynamicevidence.cer.generator.impl;

/**
 * Constants classes for Rule Set generation.
 *
 */
public interface RuleSetGeneratorConstant {

  // String Constant
  public static final String EMPTY_STRING = "";

  // Constants for Address Rules
  // Rule set and rule class
  public static final String ADDRESS = "Address";

  /**
   * The related employment generator reads the Employment class from this rule set.
   */
  public static final String PARTICIPANT_ENTITIES_RULE_SET =
    "ParticipantEntitiesRuleSet";

  // Access the Address information
  public static final String ADDRESS_CALCULATOR = "AddressCalculator";

  public static final String ADDRESS_RECORD = "addressRecord";

  /**
   * The calculator classes created in related-object derivations, such as EmploymentCalculator and
   * CaseParticipantRoleCalculator, are looked up in this rule set.
   */
  public static final String DYNAMIC_EVIDENCE_RULE_SET =
    "DynamicEvidenceRuleSet";

  public static final String ADDRESS_TIMELINE_CALCULATOR =
    "AddressTimelineCalculator";

  public static final String ADDRESS_RECORD_TIMELINE = "addressRecordTimeline";

  // String Constants for related objects
  public static final String RELATED_OBJECT_PREFIX = "related_";

  public static final String DESCRIPTION = "description";

  public static final String RESOURCE_BUNDLE_VALUE =
    "norvora.dynamicevidence.cer.rules.InfrastructureRules";

  // Constants for succession set
  public static final String SUCESSIONID = "successionID";

  public static final String SUCCESSION_SET_DESCRIPTION =
    "DynamicEvidenceSuccessionSet.description";

  public static final String CHILD_RELATIONSHIP = "child";

  public static final String PARENT_RELATIONSHIP = "parent";

  public static final String GET_CHILD_LIST_METHOD = "getChildList";

  public static final String GET_PARENT_METHOD_LIST = "getParentList";

  public static final String GET_PARENT_METHOD = "getParent";

  // String Constants used in naming rule set are class
  public static final String RULE_SET_SUFFIX = "RuleSet";

  public static final String DATA_RULE_SET_SUFFIX = "DataRuleSet";

  // CP Role Rules
  public static final String CASE_PARTICIPANT_ROLE_TIMELINE_CALCULATOR =
    "CaseParticipantRoleTimelineCalculator";

  /**
   * The timeline case participant derivation reads this attribute from the created
   * CaseParticipantRoleTimelineCalculator.
   */
  public static final String CASE_PARTICIPANT_RECORD_TIMELINE =
    "caseParticipantRecordTimeline";

  /**
   * Looked up in CASE_ENTITIES_RULE_SET and used as the type of related case participant
   * attributes.
   */
  public static final String CASE_PARTICIPANT_ROLE = "CaseParticipantRole";

  public static final String CASE_ENTITIES_RULE_SET = "CaseEntitiesRuleSet";

  public static final String CASE_PARTICIPANT_ROLE_CALCULATOR =
    "CaseParticipantRoleCalculator";

  /**
   * Attribute read from the created CaseParticipantRoleCalculator to give the non-timelined
   * related case participant value.
   */
  public static final String CASE_PARTICIPANT_ROLE_RECORD =
    "caseParticipantRoleRecord";

  // Employment Rules
  public static final String EMPLOYMENT = "Employment";

  /**
   * Created in DYNAMIC_EVIDENCE_RULE_SET with the employment ID as its input.
   */
  public static final String EMPLOYMENT_CALCULATOR = "EmploymentCalculator";

  /**
   * Attribute read from the created EmploymentCalculator to give the related Employment value.
   */
  public static final String EMPLOYMENT_RECORD = "employmentRecord";

  // Active Succession Constants
  public static final String ACTIVE_SUCCESSION_SET = "ActiveSuccessionSet";

  /**
   * Constants for dynamic evidence
   */
  public static final String DYNAMIC_EVIDENCE = "DynamicEvidence";

  /**
   * Propagator Constants
   */
  public static final String PROPAGATOR_RULE_SET = "PropagatorRuleSet";

}
