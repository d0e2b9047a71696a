package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the validation of dynamic evidence.
 */
public final class DYNAMICEVIDENCEVALIDATION {

  /**
   * An alternate ID must not be entered when a registered participant is
   * selected.
   */
  public static final CatEntry ERR_ALTID_MUST_NOT_BE_ENTERED = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_ALTID_MUST_NOT_BE_ENTERED",
    "An alternate ID must not be entered when a registered "
      + "participant is selected.");

  /**
   * %1s must be after %2s.
   */
  public static final CatEntry ERR_COMPARE_DATE_GREATERTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_DATE_GREATERTHAN",
    "%1s must be after %2s.");

  /**
   * %1s must be on or after %2s.
   */
  public static final CatEntry ERR_COMPARE_DATE_GREATERTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_DATE_GREATERTHAN_EQUALTO",
    "%1s must be on or after %2s.");

  /**
   * %1s must be before %2s.
   */
  public static final CatEntry ERR_COMPARE_DATE_LESSTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_DATE_LESSTHAN",
    "%1s must be before %2s.");

  /**
   * %1s must be on or before %2s.
   */
  public static final CatEntry ERR_COMPARE_DATE_LESSTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_DATE_LESSTHAN_EQUALTO",
    "%1s must be on or before %2s.");

  /**
   * %1s must be greater than %2s.
   */
  public static final CatEntry ERR_COMPARE_GREATERTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_GREATERTHAN",
    "%1s must be greater than %2s.");

  /**
   * %1s must be greater than or equal to %2s.
   */
  public static final CatEntry ERR_COMPARE_GREATERTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_GREATERTHAN_EQUALTO",
    "%1s must be greater than or equal to %2s.");

  /**
   * %1s must be equal to %2s.
   */
  public static final CatEntry ERR_COMPARE_IS_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_IS_EQUALTO",
    "%1s must be equal to %2s.");

  /**
   * %1s must be less than %2s.
   */
  public static final CatEntry ERR_COMPARE_LESSTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LESSTHAN",
    "%1s must be less than %2s.");

  /**
   * %1s must be less than or equal to %2s.
   */
  public static final CatEntry ERR_COMPARE_LESSTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LESSTHAN_EQUALTO",
    "%1s must be less than or equal to %2s.");

  /**
   * %1s must be %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATETIME_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATETIME_EQUALTO",
    "%1s must be %2s.");

  /**
   * %1s must be after %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATETIME_GREATERTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATETIME_GREATERTHAN",
    "%1s must be after %2s.");

  /**
   * %1s must be on or after %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATETIME_GREATERTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATETIME_GREATERTHAN_EQUALTO",
    "%1s must be on or after %2s.");

  /**
   * %1s must be before %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATETIME_LESSTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATETIME_LESSTHAN",
    "%1s must be before %2s.");

  /**
   * %1s must be on or before %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATETIME_LESSTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATETIME_LESSTHAN_EQUALTO",
    "%1s must be on or before %2s.");

  /**
   * %1s must not be %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATETIME_NOT_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATETIME_NOT_EQUALTO",
    "%1s must not be %2s.");

  /**
   * %1s must be %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATE_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATE_EQUALTO",
    "%1s must be %2s.");

  /**
   * %1s must be after %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATE_GREATERTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATE_GREATERTHAN",
    "%1s must be after %2s.");

  /**
   * %1s must be on or after %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATE_GREATERTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATE_GREATERTHAN_EQUALTO",
    "%1s must be on or after %2s.");

  /**
   * %1s must be before %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATE_LESSTHAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATE_LESSTHAN",
    "%1s must be before %2s.");

  /**
   * %1s must be on or before %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATE_LESSTHAN_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATE_LESSTHAN_EQUALTO",
    "%1s must be on or before %2s.");

  /**
   * %1s must not be %2s.
   */
  public static final CatEntry ERR_COMPARE_LITERAL_DATE_NOT_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_LITERAL_DATE_NOT_EQUALTO",
    "%1s must not be %2s.");

  /**
   * %1s must not be equal to %2s.
   */
  public static final CatEntry ERR_COMPARE_NOT_EQUALTO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPARE_NOT_EQUALTO",
    "%1s must not be equal to %2s.");

  /**
   * and
   */
  public static final CatEntry ERR_COMPLEX_VALIDATION_AND_CONJUNCTION = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPLEX_VALIDATION_AND_CONJUNCTION",
    "and");

  /**
   * %1s.
   */
  public static final CatEntry ERR_COMPLEX_VALIDATION_MESSAGE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPLEX_VALIDATION_MESSAGE",
    "%1s.");

  /**
   * or
   */
  public static final CatEntry ERR_COMPLEX_VALIDATION_OR_CONJUNCTION = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_COMPLEX_VALIDATION_OR_CONJUNCTION",
    "or");

  /**
   * The current date options of %1s are not specified.
   */
  public static final CatEntry ERR_CURRENT_DATE_OPTIONS_NOT_SPECIFIED = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_CURRENT_DATE_OPTIONS_NOT_SPECIFIED",
    "The current date options of %1s are not specified.");

  /**
   * %1s
   */
  public static final CatEntry ERR_CUSTOM_VALIDATION_MESSAGE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_CUSTOM_VALIDATION_MESSAGE",
    "%1s");

  /**
   * At least one of %1s and %2s must be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_ATLEAST_ONE_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_ATLEAST_ONE_ATTRIBUTE",
    "At least one of %1s and %2s must be entered.");

  /**
   * %1s must be %2s if and only if %3s is %4s.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_BOTH_LITERAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_BOTH_LITERAL_MUST_ENTER",
    "%1s must be %2s if and only if %3s is %4s.");

  /**
   * %1s must not be %2s when %3s is %4s, and %3s must not be %4s when %1s is
   * %2s.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_BOTH_LITERAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_BOTH_LITERAL_MUST_NOT_ENTER",
    "%1s must not be %2s when %3s is %4s, and %3s must not be %4s "
      + "when %1s is %2s.");

  /**
   * %1s and %2s must both be entered if either of them is entered.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_MUST_ENTER",
    "%1s and %2s must both be entered if either of them is entered.");

  /**
   * %1s and %2s must not both be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_MUST_NOT_ENTER",
    "%1s and %2s must not both be entered.");

  /**
   * %3s must be entered if and only if %1s is %2s.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_SOURCE_LITERAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_SOURCE_LITERAL_MUST_ENTER",
    "%3s must be entered if and only if %1s is %2s.");

  /**
   * %3s must not be entered when %1s is %2s, and %1s must not be %2s when
   * %3s is entered.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_SOURCE_LITERAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_SOURCE_LITERAL_MUST_NOT_ENTER",
    "%3s must not be entered when %1s is %2s, and %1s must not be %2s"
      + " when %3s is entered.");

  /**
   * %2s must be %3s if and only if %1s is entered.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_TARGET_LITERAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_TARGET_LITERAL_MUST_ENTER",
    "%2s must be %3s if and only if %1s is entered.");

  /**
   * %2s must not be %3s when %1s is entered, and %1s must not be entered
   * when %2s is %3s.
   */
  public static final CatEntry ERR_DEPENDENCY_BIDIRECTIONAL_TARGET_LITERAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BIDIRECTIONAL_TARGET_LITERAL_MUST_NOT_ENTER",
    "%2s must not be %3s when %1s is entered, and %1s must not be "
      + "entered when %2s is %3s.");

  /**
   * If %1s is %2s, %3s must be %4s.
   */
  public static final CatEntry ERR_DEPENDENCY_BOTH_LITERAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_BOTH_LITERAL_MUST_ENTER",
    "If %1s is %2s, %3s must be %4s.");

  /**
   * Either %1s must be %2s or %3s must be %4s.
   */
  public static final CatEntry ERR_DEPENDENCY_LITERAL_BOTH_ATLEAST_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_LITERAL_BOTH_ATLEAST_ONE",
    "Either %1s must be %2s or %3s must be %4s.");

  /**
   * %1s may be %2s or %3s may be %4s, but not both.
   */
  public static final CatEntry ERR_DEPENDENCY_LITERAL_BOTH_ONLY_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_LITERAL_BOTH_ONLY_ONE",
    "%1s may be %2s or %3s may be %4s, but not both.");

  /**
   * If %1s is %2s, %3s must not be %4s.
   */
  public static final CatEntry ERR_DEPENDENCY_LITERAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_LITERAL_MUST_NOT_ENTER",
    "If %1s is %2s, %3s must not be %4s.");

  /**
   * If %1s is entered, %2s must be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_MUST_ENTER",
    "If %1s is entered, %2s must be entered.");

  /**
   * If %1s is entered, %2s must not be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_MUST_NOT_ENTER",
    "If %1s is entered, %2s must not be entered.");

  /**
   * Only one of %1s and %2s may be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_ONLY_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_ONLY_ONE",
    "Only one of %1s and %2s may be entered.");

  /**
   * Either %1s must be %2s or %3s must be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_SOURCE_LITERAL_ATLEAST_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_SOURCE_LITERAL_ATLEAST_ONE",
    "Either %1s must be %2s or %3s must be entered.");

  /**
   * If %1s is %2s, %3s must be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_SOURCE_LITERAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_SOURCE_LITERAL_MUST_ENTER",
    "If %1s is %2s, %3s must be entered.");

  /**
   * If %1s is %2s, %3s must not be entered.
   */
  public static final CatEntry ERR_DEPENDENCY_SOURCE_LITERAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_SOURCE_LITERAL_MUST_NOT_ENTER",
    "If %1s is %2s, %3s must not be entered.");

  /**
   * %1s may be %2s or %3s may be entered, but not both.
   */
  public static final CatEntry ERR_DEPENDENCY_SOURCE_LITERAL_ONLY_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_SOURCE_LITERAL_ONLY_ONE",
    "%1s may be %2s or %3s may be entered, but not both.");

  /**
   * Either %1s must be entered or %2s must be %3s.
   */
  public static final CatEntry ERR_DEPENDENCY_TARGET_LITERAL_ATLEAST_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_TARGET_LITERAL_ATLEAST_ONE",
    "Either %1s must be entered or %2s must be %3s.");

  /**
   * If %1s is entered, %2s must be %3s.
   */
  public static final CatEntry ERR_DEPENDENCY_TARGET_LITERAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_TARGET_LITERAL_MUST_ENTER",
    "If %1s is entered, %2s must be %3s.");

  /**
   * If %1s is entered, %2s must not be %3s.
   */
  public static final CatEntry ERR_DEPENDENCY_TARGET_LITERAL_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_TARGET_LITERAL_MUST_NOT_ENTER",
    "If %1s is entered, %2s must not be %3s.");

  /**
   * %1s may be entered or %2s may be %3s, but not both.
   */
  public static final CatEntry ERR_DEPENDENCY_TARGET_LITERAL_ONLY_ONE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DEPENDENCY_TARGET_LITERAL_ONLY_ONE",
    "%1s may be entered or %2s may be %3s, but not both.");

  /**
   * A date of birth must not be entered when a registered participant is
   * selected.
   */
  public static final CatEntry ERR_DOB_MUST_NOT_BE_ENTERED = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DOB_MUST_NOT_BE_ENTERED",
    "A date of birth must not be entered when a registered "
      + "participant is selected.");

  /**
   * A record with the %1s '%2s' already exists in the period from %3s to
   * %4s.
   */
  public static final CatEntry ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS",
    "A record with the %1s '%2s' already exists in the period from "
      + "%3s to %4s.");

  /**
   * A record with the %1s '%2s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_ATTRIBUTE_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DUPLICATE_ATTRIBUTE_EXISTS",
    "A record with the %1s '%2s' already exists.");

  /**
   * A record with the %1s %2s already exists.
   */
  public static final CatEntry ERR_DUPLICATE_DATE_ATTRIBUTE_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DUPLICATE_DATE_ATTRIBUTE_EXISTS",
    "A record with the %1s %2s already exists.");

  /**
   * A %1s record already exists for a period that overlaps the period from
   * %2s to %3s.
   */
  public static final CatEntry ERR_DUPLICATE_DATE_RANGE_DATE_OVERLAP_DATE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DUPLICATE_DATE_RANGE_DATE_OVERLAP_DATE",
    "A %1s record already exists for a period that overlaps the "
      + "period from %2s to %3s.");

  /**
   * A record with the %1s %2s already exists.
   */
  public static final CatEntry ERR_DUPLICATE_DATE_TIME_ATTRIBUTE_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_DUPLICATE_DATE_TIME_ATTRIBUTE_EXISTS",
    "A record with the %1s %2s already exists.");

  /**
   * A gender must not be entered when a registered participant is selected.
   */
  public static final CatEntry ERR_GENDER_MUST_NOT_BE_ENTERED = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_GENDER_MUST_NOT_BE_ENTERED",
    "A gender must not be entered when a registered participant is "
      + "selected.");

  /**
   * No
   */
  public static final CatEntry ERR_INVALID_BOOLEAN_LITERAL_FALSE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_INVALID_BOOLEAN_LITERAL_FALSE",
    "No");

  /**
   * Yes
   */
  public static final CatEntry ERR_INVALID_BOOLEAN_LITERAL_TRUE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_INVALID_BOOLEAN_LITERAL_TRUE",
    "Yes");

  /**
   * %1s and %2s must both be entered if either of them is entered.
   */
  public static final CatEntry ERR_LITERAL_DATETIME_ATTRIBUTE_BIDIRECTIOAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATETIME_ATTRIBUTE_BIDIRECTIOAL_MUST_ENTER",
    "%1s and %2s must both be entered if either of them is entered.");

  /**
   * %1s and %2s must not both be entered.
   */
  public static final CatEntry ERR_LITERAL_DATETIME_ATTRIBUTE_MUST_BIDIRECTIOAL_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATETIME_ATTRIBUTE_MUST_BIDIRECTIOAL_NOT_ENTER",
    "%1s and %2s must not both be entered.");

  /**
   * At least one of %1s and %2s must be entered.
   */
  public static final CatEntry ERR_LITERAL_DATE_ATLEAST_ONE_ATTRIBUTE_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATE_ATLEAST_ONE_ATTRIBUTE_MUST_ENTER",
    "At least one of %1s and %2s must be entered.");

  /**
   * %1s and %2s must both be entered if either of them is entered.
   */
  public static final CatEntry ERR_LITERAL_DATE_ATTRIBUTE_BIDIRECTIOAL_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATE_ATTRIBUTE_BIDIRECTIOAL_MUST_ENTER",
    "%1s and %2s must both be entered if either of them is entered.");

  /**
   * %1s and %2s must not both be entered.
   */
  public static final CatEntry ERR_LITERAL_DATE_ATTRIBUTE_MUST_BIDIRECTIOAL_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATE_ATTRIBUTE_MUST_BIDIRECTIOAL_NOT_ENTER",
    "%1s and %2s must not both be entered.");

  /**
   * If %1s is entered, %2s must be entered.
   */
  public static final CatEntry ERR_LITERAL_DATE_ATTRIBUTE_MUST_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATE_ATTRIBUTE_MUST_ENTER",
    "If %1s is entered, %2s must be entered.");

  /**
   * If %1s is entered, %2s must not be entered.
   */
  public static final CatEntry ERR_LITERAL_DATE_ATTRIBUTE_MUST_NOT_ENTER = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATE_ATTRIBUTE_MUST_NOT_ENTER",
    "If %1s is entered, %2s must not be entered.");

  /**
   * Only one of %1s and %2s may be entered.
   */
  public static final CatEntry ERR_LITERAL_DATE_ENTER_ONLY_ONE_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_LITERAL_DATE_ENTER_ONLY_ONE_ATTRIBUTE",
    "Only one of %1s and %2s may be entered.");

  /**
   * Effective Date of Change
   */
  public static final CatEntry ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE",
    "Effective Date of Change");

  /**
   * Received Date
   */
  public static final CatEntry ERR_SPECIAL_RECEIEVED_DATE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_SPECIAL_RECEIEVED_DATE",
    "Received Date");

  /**
   * %1s must not be before the date of birth %2s.
   */
  public static final CatEntry ERR_START_DATE_DOB = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_START_DATE_DOB",
    "%1s must not be before the date of birth %2s.");

  /**
   * The comparison of %1s and %2s is not known.
   */
  public static final CatEntry ERR_UNKNOWN_COMPARATOR = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_UNKNOWN_COMPARATOR",
    "The comparison of %1s and %2s is not known.");

  /**
   * The evidence has a comparison validation that is not supported.
   */
  public static final CatEntry ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND",
    "The evidence has a comparison validation that is not supported.");

  /**
   * must be after
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_AFTER_DATE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_AFTER_DATE",
    "must be after");

  /**
   * must be before
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_BEFORE_DATE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_BEFORE_DATE",
    "must be before");

  /**
   * must be equal to
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_EQUAL_TO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_EQUAL_TO",
    "must be equal to");

  /**
   * must be greater than
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_GREATER_THAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_GREATER_THAN",
    "must be greater than");

  /**
   * must be greater than or equal to
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_GREATER_THAN_EQUAL_TO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_GREATER_THAN_EQUAL_TO",
    "must be greater than or equal to");

  /**
   * must be less than
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_LESS_THAN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_LESS_THAN",
    "must be less than");

  /**
   * must be less than or equal to
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_LESS_THAN_EQUAL_TO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_LESS_THAN_EQUAL_TO",
    "must be less than or equal to");

  /**
   * must not be equal to
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_NOT_EQUAL_TO = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_NOT_EQUAL_TO",
    "must not be equal to");

  /**
   * must be on or after
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_ON_OR_AFTER_DATE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_ON_OR_AFTER_DATE",
    "must be on or after");

  /**
   * must be on or before
   */
  public static final CatEntry ERR_VALIDATION_OPERATOR_ON_OR_BEFORE_DATE = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "ERR_VALIDATION_OPERATOR_ON_OR_BEFORE_DATE",
    "must be on or before");

  /**
   * The validation mode '%1s' is not known.
   */
  public static final CatEntry RUN_VALIDATIONMODE_UNKNOWN = new CatEntry(
    "DYNAMICEVIDENCEVALIDATION", "RUN_VALIDATIONMODE_UNKNOWN",
    "The validation mode '%1s' is not known.");

  private DYNAMICEVIDENCEVALIDATION() {
  }
}
