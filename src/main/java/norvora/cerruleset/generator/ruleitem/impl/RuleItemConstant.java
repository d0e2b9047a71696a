package norvora.cerruleset.generator.ruleitem.impl;

/**
 * Defines the various extension points for producing XML for the missing
 * toplevel node for Rules.
 *
 */
public interface RuleItemConstant {

  /** Rule class type tag */
  static final String kRuleClassTypeElement = "ruleclass";
  /** Rule set name tag */
  static final String kRuleSetName = "ruleset";
  /** Name tag */
  static final String kName = "name";
  /** Extends attribute */
  static final String kExtendsRuleSetAttribute = "extendsRuleSet";
  /** Extends attribute */
  static final String kExtendsAttribute = "extends";
  /** Attribute of a rule class */
  static final String kRuleClassNameAttribute = "name";
  /** Rule class */
  static final String kRuleClassElement = "Class";
  /** Attribute of a rule class */
  static final String kAttributeElementName = "Attribute";
  /** Attribute of a rule class */
  static final String kNameAttribute = "name";
  /** JAVA class */
  static final String kJavaClassElement = "javaclass";
  /** THIS Element */
  static final String KThisElement = "this";
  /** kSuccessionSetPopulation */
  static final String kSuccessionSetPopulation = "SuccessionSetPopulation";
  /** kEndDateAttribute */
  static final String kEndDateAttribute = "endDateAttribute";
  /** kStartDateAttribute */
  static final String kStartDateAttribute = "startDateAttribute";
  /** kStringElement */
  static final String kStringElement = "String";
  /** kValueAttribute */
  static final String kValueAttribute = "value";
  /** kSpecified */
  static final String kSpecified = "specified";
  /** kResourceMessage */
  static final String kResourceMessage = "ResourceMessage";
  /** kKey */
  static final String kKey = "key";
  /** kResourceBundle */
  static final String kResourceBundle = "resourceBundle";
  /** kRelatedSuccessionSet */
  static final String kRelatedSuccessionSet = "relatedSuccessionSet";
  /** kReference */
  static final String kReference = "reference";
  /** kAttribute */
  static final String kAttribute = "attribute";
  /** kNullElement */
  static final String kNullElement = "null";
  /** kLabel */
  static final String kLabel = "Label";
  /** kCreate */
  static final String kCreate = "create";
  /** JAVA Call */
  static final String KJavaCall = "call";
  /** JAVA Class Attribute */
  static final String KJavaClassAttribute = "class";
  /** JAVA method Attribute */
  static final String KJavaMethodAttribute = "method";
  /** Arguments Element */
  static final String KArgumentsElement = "arguments";
  /** Derivation Element */
  static final String kDerivationElement = "derivation";
  /** Codetable type element */
  static final String kCodeTableTypeElement = "codetableentry";
  /** name of table atribute */
  static final String kTableAttribute = "table";
  /** Annotation */
  static final String kAnnotations = "Annotations";
  /** Type element */
  static final String KType = "type";
  /** Rule set name attribute */
  static final String kRuleSetNameAttribute = "name";
  /** Rule set */
  static final String kRuleSetAttribute = "RuleSet";
  /** kBoolean */
  static final String kBoolean = "true";
}
