package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the validation of the dynamic evidence metadata.
 */
public final class METADATAVALIDATION {

  /**
   * The comparison validation '%1s' is ambiguous with the comparison
   * validation '%2s'.
   */
  public static final CatEntry ERR_AMBIGUOUS_COMPARISON_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_AMBIGUOUS_COMPARISON_VALIDATION",
    "The comparison validation '%1s' is ambiguous with the comparison"
      + " validation '%2s'.");

  /**
   * The validation of the attribute '%1s' with the literal date %2s is
   * ambiguous with its date option: %3s.
   */
  public static final CatEntry ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE = new CatEntry(
    "METADATAVALIDATION", "ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE",
    "The validation of the attribute '%1s' with the literal date %2s "
      + "is ambiguous with its date option: %3s.");

  /**
   * The validation of the attribute '%1s' with the literal date and time %2s
   * is ambiguous with its date time option: %3s.
   */
  public static final CatEntry ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME = new CatEntry(
    "METADATAVALIDATION", "ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME",
    "The validation of the attribute '%1s' with the literal date and "
      + "time %2s is ambiguous with its date time option: %3s.");

  /**
   * The dependent attribute validations '%1s' and '%2s' of the attributes
   * '%3s' and '%4s' are ambiguous.
   */
  public static final CatEntry ERR_AMBIGUOUS_DEPENDENT_ATTRIBUTE_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_AMBIGUOUS_DEPENDENT_ATTRIBUTE_VALIDATION",
    "The dependent attribute validations '%1s' and '%2s' of the "
      + "attributes '%3s' and '%4s' are ambiguous.");

  /**
   * The literal date validation '%1s' is ambiguous with the date option
   * validation '%2s'.
   */
  public static final CatEntry ERR_AMBIGUOUS_LITERAL_DATE = new CatEntry(
    "METADATAVALIDATION", "ERR_AMBIGUOUS_LITERAL_DATE",
    "The literal date validation '%1s' is ambiguous with the date "
      + "option validation '%2s'.");

  /**
   * The literal date time validation '%1s' is ambiguous with the date time
   * option validation '%2s'.
   */
  public static final CatEntry ERR_AMBIGUOUS_LITERAL_DATETIME = new CatEntry(
    "METADATAVALIDATION", "ERR_AMBIGUOUS_LITERAL_DATETIME",
    "The literal date time validation '%1s' is ambiguous with the "
      + "date time option validation '%2s'.");

  /**
   * The category of the attribute '%1s' cannot be changed from '%2s' to
   * '%3s'.
   */
  public static final CatEntry ERR_ATTRIBUTE_CATEGORY_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_ATTRIBUTE_CATEGORY_CANNOT_BE_CHANGED",
    "The category of the attribute '%1s' cannot be changed from '%2s'"
      + " to '%3s'.");

  /**
   * The data type of the attribute '%1s' cannot be changed from '%2s' to
   * '%3s'.
   */
  public static final CatEntry ERR_ATTRIBUTE_DATATYPE_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_ATTRIBUTE_DATATYPE_CANNOT_BE_CHANGED",
    "The data type of the attribute '%1s' cannot be changed from "
      + "'%2s' to '%3s'.");

  /**
   * The attribute '%1s' cannot be changed from %2s to %3s.
   */
  public static final CatEntry ERR_ATTRIBUTE_VOLATILITY_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_ATTRIBUTE_VOLATILITY_CANNOT_BE_CHANGED",
    "The attribute '%1s' cannot be changed from %2s to %3s.");

  /**
   * The case participant description ID of the cluster of the attribute
   * '%1s' must be entered.
   */
  public static final CatEntry ERR_BLANK_CLUSTER_CASE_PARTICIPANT_DESCRIPTION_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_CLUSTER_CASE_PARTICIPANT_DESCRIPTION_ID",
    "The case participant description ID of the cluster of the "
      + "attribute '%1s' must be entered.");

  /**
   * The description ID of the cluster of the attribute '%1s' must be
   * entered.
   */
  public static final CatEntry ERR_BLANK_CLUSTER_DESCRIPTION_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_CLUSTER_DESCRIPTION_ID",
    "The description ID of the cluster of the attribute '%1s' must be"
      + " entered.");

  /**
   * The first name ID of the cluster of the attribute '%1s' must be entered.
   */
  public static final CatEntry ERR_BLANK_CLUSTER_FIRST_NAME_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_CLUSTER_FIRST_NAME_ID",
    "The first name ID of the cluster of the attribute '%1s' must be "
      + "entered.");

  /**
   * The cluster ID of the attribute '%1s' must be entered.
   */
  public static final CatEntry ERR_BLANK_CLUSTER_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_CLUSTER_ID",
    "The cluster ID of the attribute '%1s' must be entered.");

  /**
   * The second name ID of the cluster of the attribute '%1s' must be
   * entered.
   */
  public static final CatEntry ERR_BLANK_CLUSTER_SECOND_NAME_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_CLUSTER_SECOND_NAME_ID",
    "The second name ID of the cluster of the attribute '%1s' must be"
      + " entered.");

  /**
   * The title ID of the cluster of the attribute '%1s' must be entered.
   */
  public static final CatEntry ERR_BLANK_CLUSTER_TITLE_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_CLUSTER_TITLE_ID",
    "The title ID of the cluster of the attribute '%1s' must be "
      + "entered.");

  /**
   * The label ID of the attribute '%1s' must be entered.
   */
  public static final CatEntry ERR_BLANK_FIELD_LABEL_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_FIELD_LABEL_ID",
    "The label ID of the attribute '%1s' must be entered.");

  /**
   * The description ID of the standard cluster must be entered.
   */
  public static final CatEntry ERR_BLANK_STANDARD_CLUSTER_DESCRIPTION_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_STANDARD_CLUSTER_DESCRIPTION_ID",
    "The description ID of the standard cluster must be entered.");

  /**
   * The description ID of the standard cluster with the description '%1s'
   * must be entered.
   */
  public static final CatEntry ERR_BLANK_STANDARD_CLUSTER_DESCRIPTION_ID_CONTAINS_DESC_VALUE = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_STANDARD_CLUSTER_DESCRIPTION_ID_CONTAINS_DESC_VALUE",
    "The description ID of the standard cluster with the description "
      + "'%1s' must be entered.");

  /**
   * The title ID of the standard cluster must be entered.
   */
  public static final CatEntry ERR_BLANK_STANDARD_CLUSTER_TITLE_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_STANDARD_CLUSTER_TITLE_ID",
    "The title ID of the standard cluster must be entered.");

  /**
   * The title ID of the standard cluster with the title '%1s' must be
   * entered.
   */
  public static final CatEntry ERR_BLANK_STANDARD_CLUSTER_TITLE_ID_CONTAINS_TITLE_VALUE = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_STANDARD_CLUSTER_TITLE_ID_CONTAINS_TITLE_VALUE",
    "The title ID of the standard cluster with the title '%1s' must "
      + "be entered.");

  /**
   * The label ID of the utility field must be entered.
   */
  public static final CatEntry ERR_BLANK_UTILITY_LABEL_FIELD_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_BLANK_UTILITY_LABEL_FIELD_ID",
    "The label ID of the utility field must be entered.");

  /**
   * The business end date attribute cannot be changed as the evidence type
   * has active versions.
   */
  public static final CatEntry ERR_BUSINESS_END_DATE_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_BUSINESS_END_DATE_CANNOT_BE_CHANGED",
    "The business end date attribute cannot be changed as the "
      + "evidence type has active versions.");

  /**
   * The business start date attribute cannot be changed as the evidence type
   * has active versions.
   */
  public static final CatEntry ERR_BUSINESS_START_DATE_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_BUSINESS_START_DATE_CANNOT_BE_CHANGED",
    "The business start date attribute cannot be changed as the "
      + "evidence type has active versions.");

  /**
   * The case participant role type of the attribute '%1s' is not valid.
   */
  public static final CatEntry ERR_CP_ROLE_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_CP_ROLE_TYPE",
    "The case participant role type of the attribute '%1s' is not "
      + "valid.");

  /**
   * The participant search type of the attribute '%1s' is not valid.
   */
  public static final CatEntry ERR_CP_SEARCH_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_CP_SEARCH_TYPE",
    "The participant search type of the attribute '%1s' is not valid.");

  /**
   * The date option of the attribute '%1s' is not valid.
   */
  public static final CatEntry ERR_DATE_OPTION_IS_INVALID = new CatEntry(
    "METADATAVALIDATION", "ERR_DATE_OPTION_IS_INVALID",
    "The date option of the attribute '%1s' is not valid.");

  /**
   * The default value calculator of the attribute '%1s' must give an item of
   * the code table '%2s'.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_CALCULATOR_INCORRECT_CODETABLE = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_CALCULATOR_INCORRECT_CODETABLE",
    "The default value calculator of the attribute '%1s' must give an"
      + " item of the code table '%2s'.");

  /**
   * The default value calculator of the attribute '%1s' must give a value of
   * the data type '%2s'.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_CALCULATOR_INCORRECT_DATA_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_CALCULATOR_INCORRECT_DATA_TYPE",
    "The default value calculator of the attribute '%1s' must give a "
      + "value of the data type '%2s'.");

  /**
   * The default value '%1s' of the attribute '%2s' is a disabled item of the
   * code table '%3s'.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_FOR_CODETABLE_ATTRIBUTE_IS_DISABLED_CODETABLE_TITEM = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_FOR_CODETABLE_ATTRIBUTE_IS_DISABLED_CODETABLE_TITEM",
    "The default value '%1s' of the attribute '%2s' is a disabled "
      + "item of the code table '%3s'.");

  /**
   * The default value '%1s' of the attribute '%2s' must not be greater than
   * the maximum value %3s.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_GREATER_THAN_MAX_VALUE = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_GREATER_THAN_MAX_VALUE",
    "The default value '%1s' of the attribute '%2s' must not be "
      + "greater than the maximum value %3s.");

  /**
   * The default value '%1s' of the attribute '%2s' must not be less than the
   * minimum value %3s.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_LESS_THAN_MIN_VALUE = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_LESS_THAN_MIN_VALUE",
    "The default value '%1s' of the attribute '%2s' must not be less "
      + "than the minimum value %3s.");

  /**
   * The default value '%1s' of the attribute '%2s' must not be longer than
   * %3s characters.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_LONGER_THAN_MAX_LENGTH = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_LONGER_THAN_MAX_LENGTH",
    "The default value '%1s' of the attribute '%2s' must not be "
      + "longer than %3s characters.");

  /**
   * The default value '%1s' of the attribute '%2s' must not be shorter than
   * %3s characters.
   */
  public static final CatEntry ERR_DEFAULT_VALUE_SHORTER_THAN_MIN_LENGTH = new CatEntry(
    "METADATAVALIDATION", "ERR_DEFAULT_VALUE_SHORTER_THAN_MIN_LENGTH",
    "The default value '%1s' of the attribute '%2s' must not be "
      + "shorter than %3s characters.");

  /**
   * The domain '%1s' is used with both the data type '%2s' and the data type
   * '%3s'.
   */
  public static final CatEntry ERR_DOMAIN_NAME_CONFLICT_DATA_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_DOMAIN_NAME_CONFLICT_DATA_TYPE",
    "The domain '%1s' is used with both the data type '%2s' and the "
      + "data type '%3s'.");

  /**
   * The comparison validation '%1s' duplicates the comparison validation
   * '%2s'.
   */
  public static final CatEntry ERR_DUPLICATE_COMPARISON_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_COMPARISON_VALIDATION",
    "The comparison validation '%1s' duplicates the comparison "
      + "validation '%2s'.");

  /**
   * The validation of the attribute '%1s' with the literal date %2s
   * duplicates its date option: %3s.
   */
  public static final CatEntry ERR_DUPLICATE_DEPENDENCY_LITERAL_DATE = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DEPENDENCY_LITERAL_DATE",
    "The validation of the attribute '%1s' with the literal date %2s "
      + "duplicates its date option: %3s.");

  /**
   * The validation of the attribute '%1s' with the literal date and time %2s
   * duplicates its date time option: %3s.
   */
  public static final CatEntry ERR_DUPLICATE_DEPENDENCY_LITERAL_DATETIME = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DEPENDENCY_LITERAL_DATETIME",
    "The validation of the attribute '%1s' with the literal date and "
      + "time %2s duplicates its date time option: %3s.");

  /**
   * The %1s dependent attribute validation of the attributes '%2s' and '%3s'
   * is defined more than once.
   */
  public static final CatEntry ERR_DUPLICATE_DEPENDENT_ATTRIBUTE_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DEPENDENT_ATTRIBUTE_VALIDATION",
    "The %1s dependent attribute validation of the attributes '%2s' "
      + "and '%3s' is defined more than once.");

  /**
   * The %1s dependent attribute validation of the attribute '%2s' with the
   * value '%3s' and the attribute '%4s' with the value '%5s' is defined more
   * than once.
   */
  public static final CatEntry ERR_DUPLICATE_DEPENDENT_BOTH_ATTRIBUTE_LITERAL_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DEPENDENT_BOTH_ATTRIBUTE_LITERAL_VALIDATION",
    "The %1s dependent attribute validation of the attribute '%2s' "
      + "with the value '%3s' and the attribute '%4s' with the value "
      + "'%5s' is defined more than once.");

  /**
   * The %1s dependent attribute validation of the attribute '%2s' with the
   * value '%3s' and the attribute '%4s' is defined more than once.
   */
  public static final CatEntry ERR_DUPLICATE_DEPENDENT_SOURCE_ATTRIBUTE_LITERAL_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DEPENDENT_SOURCE_ATTRIBUTE_LITERAL_VALIDATION",
    "The %1s dependent attribute validation of the attribute '%2s' "
      + "with the value '%3s' and the attribute '%4s' is defined more "
      + "than once.");

  /**
   * The %1s dependent attribute validation of the attribute '%2s' and the
   * attribute '%3s' with the value '%4s' is defined more than once.
   */
  public static final CatEntry ERR_DUPLICATE_DEPENDENT_TARGET_ATTRIBUTE_LITERAL_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DEPENDENT_TARGET_ATTRIBUTE_LITERAL_VALIDATION",
    "The %1s dependent attribute validation of the attribute '%2s' "
      + "and the attribute '%3s' with the value '%4s' is defined more "
      + "than once.");

  /**
   * The date of birth validation of the related case participant '%1s' with
   * the date '%2s' is defined more than once.
   */
  public static final CatEntry ERR_DUPLICATE_DOB_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DOB_VALIDATION",
    "The date of birth validation of the related case participant "
      + "'%1s' with the date '%2s' is defined more than once.");

  /**
   * The duplicate validation of the attribute '%1s' is defined more than
   * once.
   */
  public static final CatEntry ERR_DUPLICATE_DUPLICATE_ATTRIBUTE_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_DUPLICATE_ATTRIBUTE_VALIDATION",
    "The duplicate validation of the attribute '%1s' is defined more "
      + "than once.");

  /**
   * The literal date validation '%1s' duplicates the date option validation
   * '%2s'.
   */
  public static final CatEntry ERR_DUPLICATE_LITERAL_DATE = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_LITERAL_DATE",
    "The literal date validation '%1s' duplicates the date option "
      + "validation '%2s'.");

  /**
   * The literal date time validation '%1s' duplicates the date time option
   * validation '%2s'.
   */
  public static final CatEntry ERR_DUPLICATE_LITERAL_DATETIME = new CatEntry(
    "METADATAVALIDATION", "ERR_DUPLICATE_LITERAL_DATETIME",
    "The literal date time validation '%1s' duplicates the date time "
      + "option validation '%2s'.");

  /**
   * The code table '%1s' of the attribute '%2s' does not exist.
   */
  public static final CatEntry ERR_INVALID_CODETABLE_NAME = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_CODETABLE_NAME",
    "The code table '%1s' of the attribute '%2s' does not exist.");

  /**
   * The default value '%1s' of the attribute '%2s' is not an item of the
   * code table '%3s'.
   */
  public static final CatEntry ERR_INVALID_DEFAULT_VALUE_FOR_CODETABLE_ATTRIBUTE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_DEFAULT_VALUE_FOR_CODETABLE_ATTRIBUTE",
    "The default value '%1s' of the attribute '%2s' is not an item of"
      + " the code table '%3s'.");

  /**
   * The default value '%1s' of the attribute '%2s' does not match the data
   * type of the attribute.
   */
  public static final CatEntry ERR_INVALID_DEFAULT_VALUE_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_DEFAULT_VALUE_TYPE",
    "The default value '%1s' of the attribute '%2s' does not match "
      + "the data type of the attribute.");

  /**
   * The %1s dependent attribute validation of the attributes '%2s' and '%3s'
   * is not valid.
   */
  public static final CatEntry ERR_INVALID_DEPENDENT_ATTRIBUTE_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_DEPENDENT_ATTRIBUTE_VALIDATION",
    "The %1s dependent attribute validation of the attributes '%2s' "
      + "and '%3s' is not valid.");

  /**
   * The business end date attribute must be of the data type date.
   */
  public static final CatEntry ERR_INVALID_END_DATE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_END_DATE",
    "The business end date attribute must be of the data type date.");

  /**
   * The value '%1s' compared with the attribute '%2s' is not a valid value
   * of the data type %3s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_LITERAL_COMPARISON_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_LITERAL_COMPARISON_VALIDATION",
    "The value '%1s' compared with the attribute '%2s' is not a valid"
      + " value of the data type %3s.");

  /**
   * The value %3s of the attribute '%1s' must not be greater than %2s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_MAX_LITERAL = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_MAX_LITERAL",
    "The value %3s of the attribute '%1s' must not be greater than "
      + "%2s.");

  /**
   * The value %4s of the attribute '%1s' must be between %2s and %3s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_MINMAX_LITERAL = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_MINMAX_LITERAL",
    "The value %4s of the attribute '%1s' must be between %2s and "
      + "%3s.");

  /**
   * The value %3s of the attribute '%1s' must not be less than %2s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_MIN_LITERAL = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_MIN_LITERAL",
    "The value %3s of the attribute '%1s' must not be less than %2s.");

  /**
   * The maximum value '%1s' of the attribute '%2s' is not a valid value of
   * the data type %3s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_OPTION_MAX_VALUE_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_OPTION_MAX_VALUE_TYPE",
    "The maximum value '%1s' of the attribute '%2s' is not a valid "
      + "value of the data type %3s.");

  /**
   * The minimum value '%1s' of the attribute '%2s' is not a valid value of
   * the data type %3s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_OPTION_MIN_VALUE_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_OPTION_MIN_VALUE_TYPE",
    "The minimum value '%1s' of the attribute '%2s' is not a valid "
      + "value of the data type %3s.");

  /**
   * The value '%1s' of the attribute '%2s' in the dependent attribute
   * validation is not a valid value of the data type %3s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_SOURCE_LITERAL_DEPENDENCY_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_SOURCE_LITERAL_DEPENDENCY_VALIDATION",
    "The value '%1s' of the attribute '%2s' in the dependent "
      + "attribute validation is not a valid value of the data type %3s.");

  /**
   * The value '%1s' of the attribute '%2s' in the dependent attribute
   * validation is not a valid value of the data type %3s.
   */
  public static final CatEntry ERR_INVALID_NUMERIC_TARGET_LITERAL_DEPENDENCY_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_NUMERIC_TARGET_LITERAL_DEPENDENCY_VALIDATION",
    "The value '%1s' of the attribute '%2s' in the dependent "
      + "attribute validation is not a valid value of the data type %3s.");

  /**
   * The rule set '%1s' for the calculated attributes does not exist.
   */
  public static final CatEntry ERR_INVALID_RULESET_FOR_CALCULATED_ATTRIBUTES = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_RULESET_FOR_CALCULATED_ATTRIBUTES",
    "The rule set '%1s' for the calculated attributes does not exist.");

  /**
   * The rule set '%1s' for the summary information does not exist.
   */
  public static final CatEntry ERR_INVALID_RULESET_FOR_SUMMARY_INFORMATION = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_RULESET_FOR_SUMMARY_INFORMATION",
    "The rule set '%1s' for the summary information does not exist.");

  /**
   * The rule set '%1s' for the validations does not exist.
   */
  public static final CatEntry ERR_INVALID_RULESET_FOR_VALIDATIONS = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_RULESET_FOR_VALIDATIONS",
    "The rule set '%1s' for the validations does not exist.");

  /**
   * The business start date attribute must be of the data type date.
   */
  public static final CatEntry ERR_INVALID_START_DATE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_START_DATE",
    "The business start date attribute must be of the data type date.");

  /**
   * The value '%3s' of the attribute '%1s' must not be longer than %2s
   * characters.
   */
  public static final CatEntry ERR_INVALID_STRING_MAX_LITERAL = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_STRING_MAX_LITERAL",
    "The value '%3s' of the attribute '%1s' must not be longer than "
      + "%2s characters.");

  /**
   * The value '%4s' of the attribute '%1s' must be between %2s and %3s
   * characters long.
   */
  public static final CatEntry ERR_INVALID_STRING_MINMAX_LITERAL = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_STRING_MINMAX_LITERAL",
    "The value '%4s' of the attribute '%1s' must be between %2s and "
      + "%3s characters long.");

  /**
   * The value '%3s' of the attribute '%1s' must not be shorter than %2s
   * characters.
   */
  public static final CatEntry ERR_INVALID_STRING_MIN_LITERAL = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_STRING_MIN_LITERAL",
    "The value '%3s' of the attribute '%1s' must not be shorter than "
      + "%2s characters.");

  /**
   * The pattern of the attribute '%1s' is not a valid regular expression.
   */
  public static final CatEntry ERR_INVALID_STRING_PATTERN = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_STRING_PATTERN",
    "The pattern of the attribute '%1s' is not a valid regular "
      + "expression.");

  /**
   * Attributes used in validations must not be hidden: %1s.
   */
  public static final CatEntry ERR_INVISIBLE_FIELD_FOR_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_INVISIBLE_FIELD_FOR_VALIDATION",
    "Attributes used in validations must not be hidden: %1s.");

  /**
   * The mandatory attribute '%1s' must not be hidden.
   */
  public static final CatEntry ERR_INVISIBLE_MANDATORY_FIELD = new CatEntry(
    "METADATAVALIDATION", "ERR_INVISIBLE_MANDATORY_FIELD",
    "The mandatory attribute '%1s' must not be hidden.");

  /**
   * The related case participant attribute '%1s' must not be hidden.
   */
  public static final CatEntry ERR_INVISIBLE_RELATED_CP_FIELD = new CatEntry(
    "METADATAVALIDATION", "ERR_INVISIBLE_RELATED_CP_FIELD",
    "The related case participant attribute '%1s' must not be hidden.");

  /**
   * The related employment attribute '%1s' must not be hidden.
   */
  public static final CatEntry ERR_INVISIBLE_RELATED_EMPLOYMENT_FIELD = new CatEntry(
    "METADATAVALIDATION", "ERR_INVISIBLE_RELATED_EMPLOYMENT_FIELD",
    "The related employment attribute '%1s' must not be hidden.");

  /**
   * The Java class '%1s' for the calculated attributes is not accessible.
   */
  public static final CatEntry ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_ACCESSIBLE = new CatEntry(
    "METADATAVALIDATION", "ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_ACCESSIBLE",
    "The Java class '%1s' for the calculated attributes is not "
      + "accessible.");

  /**
   * The Java class '%1s' for the calculated attributes could not be found.
   */
  public static final CatEntry ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_FOUND = new CatEntry(
    "METADATAVALIDATION", "ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_FOUND",
    "The Java class '%1s' for the calculated attributes could not be "
      + "found.");

  /**
   * The Java class '%1s' for the calculated attributes could not be
   * instantiated.
   */
  public static final CatEntry ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_INSTANTIATABLE = new CatEntry(
    "METADATAVALIDATION", "ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_INSTANTIATABLE",
    "The Java class '%1s' for the calculated attributes could not be "
      + "instantiated.");

  /**
   * The description of the standard cluster has no text.
   */
  public static final CatEntry ERR_LOCALIZED_BLANK_STANDARD_CLUSTER_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_BLANK_STANDARD_CLUSTER_ID",
    "The description of the standard cluster has no text.");

  /**
   * The title of the standard cluster has no text.
   */
  public static final CatEntry ERR_LOCALIZED_BLANK_STANDARD_TITLE_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_BLANK_STANDARD_TITLE_ID",
    "The title of the standard cluster has no text.");

  /**
   * The case participant description of the cluster of the attribute '%1s'
   * has no text.
   */
  public static final CatEntry ERR_LOCALIZED_CASE_PARTICIPANT_DESCRIPTION_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_CASE_PARTICIPANT_DESCRIPTION_ID",
    "The case participant description of the cluster of the attribute"
      + " '%1s' has no text.");

  /**
   * The description of the cluster of the attribute '%1s' has no text.
   */
  public static final CatEntry ERR_LOCALIZED_CLUSTER_DESCRIPTION_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_CLUSTER_DESCRIPTION_ID",
    "The description of the cluster of the attribute '%1s' has no "
      + "text.");

  /**
   * The cluster of the attribute '%1s' has no text.
   */
  public static final CatEntry ERR_LOCALIZED_CLUSTER_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_CLUSTER_ID",
    "The cluster of the attribute '%1s' has no text.");

  /**
   * The label of the attribute '%1s' has no text.
   */
  public static final CatEntry ERR_LOCALIZED_FIELD_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_FIELD_ID",
    "The label of the attribute '%1s' has no text.");

  /**
   * The first name of the cluster of the attribute '%1s' has no text.
   */
  public static final CatEntry ERR_LOCALIZED_FIRST_NAME_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_FIRST_NAME_ID",
    "The first name of the cluster of the attribute '%1s' has no "
      + "text.");

  /**
   * The second name of the cluster of the attribute '%1s' has no text.
   */
  public static final CatEntry ERR_LOCALIZED_SECOND_NAME_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_SECOND_NAME_ID",
    "The second name of the cluster of the attribute '%1s' has no "
      + "text.");

  /**
   * The text '%1s' of the standard cluster has no localized text.
   */
  public static final CatEntry ERR_LOCALIZED_STANDARD_TITLE_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_STANDARD_TITLE_ID",
    "The text '%1s' of the standard cluster has no localized text.");

  /**
   * The title of the cluster of the attribute '%1s' has no text.
   */
  public static final CatEntry ERR_LOCALIZED_TITLE_ID = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_TITLE_ID",
    "The title of the cluster of the attribute '%1s' has no text.");

  /**
   * The label of the utility field has no text.
   */
  public static final CatEntry ERR_LOCALIZED_UTILITY_LABEL_FIELD_ID_CONTAINS_EMPTY_LABEL = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_UTILITY_LABEL_FIELD_ID_CONTAINS_EMPTY_LABEL",
    "The label of the utility field has no text.");

  /**
   * The label '%1s' of the utility field has no localized text.
   */
  public static final CatEntry ERR_LOCALIZED_UTILITY_LABEL_FIELD_ID_CONTAINS_LABEL = new CatEntry(
    "METADATAVALIDATION", "ERR_LOCALIZED_UTILITY_LABEL_FIELD_ID_CONTAINS_LABEL",
    "The label '%1s' of the utility field has no localized text.");

  /**
   * The label of the attribute '%1s' must be entered.
   */
  public static final CatEntry ERR_MANDATORY_FIELD_LABEL = new CatEntry(
    "METADATAVALIDATION", "ERR_MANDATORY_FIELD_LABEL",
    "The label of the attribute '%1s' must be entered.");

  /**
   * The label of the utility field must be entered.
   */
  public static final CatEntry ERR_MANDATORY_UTILITY_FIELD_LABEL = new CatEntry(
    "METADATAVALIDATION", "ERR_MANDATORY_UTILITY_FIELD_LABEL",
    "The label of the utility field must be entered.");

  /**
   * The minimum length %2s of the attribute '%1s' must not be greater than
   * its maximum length %3s.
   */
  public static final CatEntry ERR_MIN_LENGTH_GREATER_THAN_MAX_LENGTH = new CatEntry(
    "METADATAVALIDATION", "ERR_MIN_LENGTH_GREATER_THAN_MAX_LENGTH",
    "The minimum length %2s of the attribute '%1s' must not be "
      + "greater than its maximum length %3s.");

  /**
   * The minimum value %1s of the attribute '%3s' must not be greater than
   * its maximum value %2s.
   */
  public static final CatEntry ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE = new CatEntry(
    "METADATAVALIDATION", "ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE",
    "The minimum value %1s of the attribute '%3s' must not be greater"
      + " than its maximum value %2s.");

  /**
   * The code table name of the attribute '%1s' must be entered.
   */
  public static final CatEntry ERR_MISSING_CODETABLE_NAME = new CatEntry(
    "METADATAVALIDATION", "ERR_MISSING_CODETABLE_NAME",
    "The code table name of the attribute '%1s' must be entered.");

  /**
   * The rule set for the calculated attributes must be entered.
   */
  public static final CatEntry ERR_MISSING_RULESET_FOR_CALCULATED_ATTRIBUTES = new CatEntry(
    "METADATAVALIDATION", "ERR_MISSING_RULESET_FOR_CALCULATED_ATTRIBUTES",
    "The rule set for the calculated attributes must be entered.");

  /**
   * The rule set for the summary information must be entered.
   */
  public static final CatEntry ERR_MISSING_RULESET_FOR_SUMMARY_INFORMATION = new CatEntry(
    "METADATAVALIDATION", "ERR_MISSING_RULESET_FOR_SUMMARY_INFORMATION",
    "The rule set for the summary information must be entered.");

  /**
   * The rule set for the validations must be entered.
   */
  public static final CatEntry ERR_MISSING_RULESET_FOR_VALIDATIONS = new CatEntry(
    "METADATAVALIDATION", "ERR_MISSING_RULESET_FOR_VALIDATIONS",
    "The rule set for the validations must be entered.");

  /**
   * The evidence type version must have at least one attribute.
   */
  public static final CatEntry ERR_NO_ATTRIBUTES = new CatEntry(
    "METADATAVALIDATION", "ERR_NO_ATTRIBUTES",
    "The evidence type version must have at least one attribute.");

  /**
   * The Java class for the calculated attributes must be entered.
   */
  public static final CatEntry ERR_NO_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES = new CatEntry(
    "METADATAVALIDATION", "ERR_NO_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES",
    "The Java class for the calculated attributes must be entered.");

  /**
   * The on create calculator of the attribute '%1s' must give an item of the
   * code table '%2s'.
   */
  public static final CatEntry ERR_ONCREATE_CALCULATOR_INCORRECT_CODETABLE = new CatEntry(
    "METADATAVALIDATION", "ERR_ONCREATE_CALCULATOR_INCORRECT_CODETABLE",
    "The on create calculator of the attribute '%1s' must give an "
      + "item of the code table '%2s'.");

  /**
   * The on create calculator of the attribute '%1s' must give a value of the
   * data type '%2s'.
   */
  public static final CatEntry ERR_ONCREATE_CALCULATOR_INCORRECT_DATA_TYPE = new CatEntry(
    "METADATAVALIDATION", "ERR_ONCREATE_CALCULATOR_INCORRECT_DATA_TYPE",
    "The on create calculator of the attribute '%1s' must give a "
      + "value of the data type '%2s'.");

  /**
   * The calculated attributes rule set '%1s' is already used by the evidence
   * type '%2s'.
   */
  public static final CatEntry ERR_PROCESSINGRULESET_CALCULATEDATTRIBUTERULESETNAME_NOT_ET = new CatEntry(
    "METADATAVALIDATION", "ERR_PROCESSINGRULESET_CALCULATEDATTRIBUTERULESETNAME_NOT_ET",
    "The calculated attributes rule set '%1s' is already used by the "
      + "evidence type '%2s'.");

  /**
   * The summary rule set '%1s' is already used by the evidence type '%2s'.
   */
  public static final CatEntry ERR_PROCESSINGRULESET_SUMMARYRULESETNAME_NOT_ET = new CatEntry(
    "METADATAVALIDATION", "ERR_PROCESSINGRULESET_SUMMARYRULESETNAME_NOT_ET",
    "The summary rule set '%1s' is already used by the evidence type "
      + "'%2s'.");

  /**
   * The validation rule set '%1s' is already used by the evidence type
   * '%2s'.
   */
  public static final CatEntry ERR_PROCESSINGRULESET_VALIDATIONRULESETNAME_NOT_ET = new CatEntry(
    "METADATAVALIDATION", "ERR_PROCESSINGRULESET_VALIDATIONRULESETNAME_NOT_ET",
    "The validation rule set '%1s' is already used by the evidence "
      + "type '%2s'.");

  /**
   * The attribute '%1s' was removed from an earlier version and must be
   * added again with its category '%2s'.
   */
  public static final CatEntry ERR_REINTRODUCED_ATTRIBUTE_CATEGORY_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_REINTRODUCED_ATTRIBUTE_CATEGORY_CANNOT_BE_CHANGED",
    "The attribute '%1s' was removed from an earlier version and must"
      + " be added again with its category '%2s'.");

  /**
   * The attribute '%1s' was removed from an earlier version and its data
   * type cannot be changed from '%2s' to '%3s'.
   */
  public static final CatEntry ERR_REINTRODUCED_ATTRIBUTE_DATATYPE_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_REINTRODUCED_ATTRIBUTE_DATATYPE_CANNOT_BE_CHANGED",
    "The attribute '%1s' was removed from an earlier version and its "
      + "data type cannot be changed from '%2s' to '%3s'.");

  /**
   * The attribute '%1s' was removed from an earlier version and cannot be
   * changed from %2s to %3s.
   */
  public static final CatEntry ERR_REINTRODUCED_ATTRIBUTE_VOLATILITY_CANNOT_BE_CHANGED = new CatEntry(
    "METADATAVALIDATION", "ERR_REINTRODUCED_ATTRIBUTE_VOLATILITY_CANNOT_BE_CHANGED",
    "The attribute '%1s' was removed from an earlier version and "
      + "cannot be changed from %2s to %3s.");

  /**
   * The attribute name '%1s' is reserved and cannot be used.
   */
  public static final CatEntry ERR_RESTRICTED_ATTRIBUTE_NAME = new CatEntry(
    "METADATAVALIDATION", "ERR_RESTRICTED_ATTRIBUTE_NAME",
    "The attribute name '%1s' is reserved and cannot be used.");

  /**
   * The comparison validation must not compare the attribute '%1s' with
   * itself.
   */
  public static final CatEntry ERR_SAME_SOURCE_AND_TARGET_IN_COMPARISON_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_SAME_SOURCE_AND_TARGET_IN_COMPARISON_VALIDATION",
    "The comparison validation must not compare the attribute '%1s' "
      + "with itself.");

  /**
   * The dependent attribute validation must not make the attribute '%1s'
   * depend on itself.
   */
  public static final CatEntry ERR_SAME_SOURCE_AND_TARGET_IN_DEPENDENT_ATTRIBUTE_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_SAME_SOURCE_AND_TARGET_IN_DEPENDENT_ATTRIBUTE_VALIDATION",
    "The dependent attribute validation must not make the attribute "
      + "'%1s' depend on itself.");

  /**
   * The duplicate date range validation must not use the attribute '%1s' as
   * both its start date and its end date.
   */
  public static final CatEntry ERR_SAME_SOURCE_AND_TARGET_IN_DUPLICATE_DATE_RANGE_VALIDATION = new CatEntry(
    "METADATAVALIDATION", "ERR_SAME_SOURCE_AND_TARGET_IN_DUPLICATE_DATE_RANGE_VALIDATION",
    "The duplicate date range validation must not use the attribute "
      + "'%1s' as both its start date and its end date.");

  /**
   * The value '%1s' of the attribute '%2s' is not an item of its code table.
   */
  public static final CatEntry ERR_UNKNOWN_CODE_TABLE_ITEM = new CatEntry(
    "METADATAVALIDATION", "ERR_UNKNOWN_CODE_TABLE_ITEM",
    "The value '%1s' of the attribute '%2s' is not an item of its "
      + "code table.");

  /**
   * equal to
   */
  public static final CatEntry INF_COMPARISON_VALIDATION_EQUAL_TO = new CatEntry(
    "METADATAVALIDATION", "INF_COMPARISON_VALIDATION_EQUAL_TO",
    "equal to");

  /**
   * greater than
   */
  public static final CatEntry INF_COMPARISON_VALIDATION_GREATER_THAN = new CatEntry(
    "METADATAVALIDATION", "INF_COMPARISON_VALIDATION_GREATER_THAN",
    "greater than");

  /**
   * greater than or equal to
   */
  public static final CatEntry INF_COMPARISON_VALIDATION_GREATER_THAN_OR_EQUAL_TO = new CatEntry(
    "METADATAVALIDATION", "INF_COMPARISON_VALIDATION_GREATER_THAN_OR_EQUAL_TO",
    "greater than or equal to");

  /**
   * less than
   */
  public static final CatEntry INF_COMPARISON_VALIDATION_LESS_THAN = new CatEntry(
    "METADATAVALIDATION", "INF_COMPARISON_VALIDATION_LESS_THAN",
    "less than");

  /**
   * less than or equal to
   */
  public static final CatEntry INF_COMPARISON_VALIDATION_LESS_THAN_OR_EQUAL_TO = new CatEntry(
    "METADATAVALIDATION", "INF_COMPARISON_VALIDATION_LESS_THAN_OR_EQUAL_TO",
    "less than or equal to");

  /**
   * not equal to
   */
  public static final CatEntry INF_COMPARISON_VALIDATION_NOT_EQUAL_TO = new CatEntry(
    "METADATAVALIDATION", "INF_COMPARISON_VALIDATION_NOT_EQUAL_TO",
    "not equal to");

  /**
   * At Least One
   */
  public static final CatEntry INF_DEPENDNECY_VALIDATION_AT_LEAST_ONE = new CatEntry(
    "METADATAVALIDATION", "INF_DEPENDNECY_VALIDATION_AT_LEAST_ONE",
    "At Least One");

  /**
   * Must Enter
   */
  public static final CatEntry INF_DEPENDNECY_VALIDATION_MUST_ENTER = new CatEntry(
    "METADATAVALIDATION", "INF_DEPENDNECY_VALIDATION_MUST_ENTER",
    "Must Enter");

  /**
   * Must Not Enter
   */
  public static final CatEntry INF_DEPENDNECY_VALIDATION_MUST_NOT_ENTER = new CatEntry(
    "METADATAVALIDATION", "INF_DEPENDNECY_VALIDATION_MUST_NOT_ENTER",
    "Must Not Enter");

  /**
   * Only One
   */
  public static final CatEntry INF_DEPENDNECY_VALIDATION_ONLY_ONE = new CatEntry(
    "METADATAVALIDATION", "INF_DEPENDNECY_VALIDATION_ONLY_ONE",
    "Only One");

  /**
   * non-volatile
   */
  public static final CatEntry INF_NON_VOLATILE = new CatEntry(
    "METADATAVALIDATION", "INF_NON_VOLATILE",
    "non-volatile");

  /**
   * volatile
   */
  public static final CatEntry INF_VOLATILE = new CatEntry(
    "METADATAVALIDATION", "INF_VOLATILE",
    "volatile");

  /**
   * The evidence type metadata is not valid: %1s
   */
  public static final CatEntry ERR_INVALID_METADATA_STRUCTURE = new CatEntry(
    "METADATAVALIDATION", "ERR_INVALID_METADATA_STRUCTURE",
    "The evidence type metadata is not valid: %1s");

  /**
   * The evidence type metadata defines %1s comments attributes; at most one
   * is allowed.
   */
  public static final CatEntry ERR_MULTIPLE_COMMENTS_ATTRIBUTES = new CatEntry(
    "METADATAVALIDATION", "ERR_MULTIPLE_COMMENTS_ATTRIBUTES",
    "The evidence type metadata defines %1s comments attributes; at most "
      + "one is allowed.");

  /**
   * The class only holds static message entries, so this private constructor, together with the
   * final modifier, prevents any instance or subclass from being made. Every entry passes
   * "METADATAVALIDATION" as its catalogue and its own field name as its key, so a new or renamed
   * entry must keep the key string equal to the field name to stay in step with the others. Some
   * texts number their placeholders out of reading order. For example,
   * ERR_INVALID_NUMERIC_MAX_LITERAL shows %3s before %1s, and ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE
   * names the attribute as %3s. When rewording a text, each number must keep pointing at the same
   * value.
   */
  private METADATAVALIDATION() {
  }
}
