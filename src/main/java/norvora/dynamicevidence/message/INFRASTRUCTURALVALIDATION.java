package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the infrastructural validation of dynamic evidence.
 */
public final class INFRASTRUCTURALVALIDATION {

  /**
   * The %1s record cannot be discarded as it has an active or in edit %2s
   * record. The %4s record must be discarded before the %3s record.
   */
  public static final CatEntry ERR_CHILD_EXISTS_FOR_PARENT_TO_DISCARD = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CHILD_EXISTS_FOR_PARENT_TO_DISCARD",
    "The %1s record cannot be discarded as it has an active or in "
      + "edit %2s record. The %4s record must be discarded before the %3s"
      + " record.");

  /**
   * The effective date of change must not be before the start date of the
   * evidence.
   */
  public static final CatEntry ERR_CONTROLLER_EFFECTIVE_DATE_BEFORE_BUSINESS_START_DATE = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CONTROLLER_EFFECTIVE_DATE_BEFORE_BUSINESS_START_DATE",
    "The effective date of change must not be before the start date "
      + "of the evidence.");

  /**
   * %1s must be the current date and time.
   */
  public static final CatEntry ERR_CURRENT_DATETIME_IS_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATETIME_IS_EQUALTO",
    "%1s must be the current date and time.");

  /**
   * %1s must be after the current date and time.
   */
  public static final CatEntry ERR_CURRENT_DATETIME_IS_GREATERTHAN = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATETIME_IS_GREATERTHAN",
    "%1s must be after the current date and time.");

  /**
   * %1s must be on or after the current date and time.
   */
  public static final CatEntry ERR_CURRENT_DATETIME_IS_GREATERTHAN_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATETIME_IS_GREATERTHAN_EQUALTO",
    "%1s must be on or after the current date and time.");

  /**
   * %1s must be before the current date and time.
   */
  public static final CatEntry ERR_CURRENT_DATETIME_IS_LESSTHAN = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATETIME_IS_LESSTHAN",
    "%1s must be before the current date and time.");

  /**
   * %1s must be on or before the current date and time.
   */
  public static final CatEntry ERR_CURRENT_DATETIME_IS_LESSTHAN_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATETIME_IS_LESSTHAN_EQUALTO",
    "%1s must be on or before the current date and time.");

  /**
   * %1s must not be the current date and time.
   */
  public static final CatEntry ERR_CURRENT_DATETIME_IS_NOT_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATETIME_IS_NOT_EQUALTO",
    "%1s must not be the current date and time.");

  /**
   * %1s must be the current date.
   */
  public static final CatEntry ERR_CURRENT_DATE_IS_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATE_IS_EQUALTO",
    "%1s must be the current date.");

  /**
   * %1s must be after the current date.
   */
  public static final CatEntry ERR_CURRENT_DATE_IS_GREATERTHAN = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATE_IS_GREATERTHAN",
    "%1s must be after the current date.");

  /**
   * %1s must be on or after the current date.
   */
  public static final CatEntry ERR_CURRENT_DATE_IS_GREATERTHAN_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATE_IS_GREATERTHAN_EQUALTO",
    "%1s must be on or after the current date.");

  /**
   * %1s must be before the current date.
   */
  public static final CatEntry ERR_CURRENT_DATE_IS_LESSTHAN = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATE_IS_LESSTHAN",
    "%1s must be before the current date.");

  /**
   * %1s must be on or before the current date.
   */
  public static final CatEntry ERR_CURRENT_DATE_IS_LESSTHAN_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATE_IS_LESSTHAN_EQUALTO",
    "%1s must be on or before the current date.");

  /**
   * %1s must not be the current date.
   */
  public static final CatEntry ERR_CURRENT_DATE_IS_NOT_EQUALTO = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_CURRENT_DATE_IS_NOT_EQUALTO",
    "%1s must not be the current date.");

  /**
   * The year of %1s is not valid.
   */
  public static final CatEntry ERR_DATE_YEAR_EXCEEDED = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_DATE_YEAR_EXCEEDED",
    "The year of %1s is not valid.");

  /**
   * The evidence is related to more than one %1s record.
   */
  public static final CatEntry ERR_DUPLICATE_RELATIONSHIP = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_DUPLICATE_RELATIONSHIP",
    "The evidence is related to more than one %1s record.");

  /**
   * The evidence record '%1s' does not exist in the evidence data store.
   */
  public static final CatEntry ERR_EVIDENCE_RECORD_NOT_IN_DATASTORE = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_EVIDENCE_RECORD_NOT_IN_DATASTORE",
    "The evidence record '%1s' does not exist in the evidence data "
      + "store.");

  /**
   * The case participant of the attribute '%1s' does not exist.
   */
  public static final CatEntry ERR_INVALID_RELATED_CASEPARTICIPANT_ROLE = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_INVALID_RELATED_CASEPARTICIPANT_ROLE",
    "The case participant of the attribute '%1s' does not exist.");

  /**
   * The related %1s record does not exist.
   */
  public static final CatEntry ERR_INVALID_RELATIONSHIP = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_INVALID_RELATIONSHIP",
    "The related %1s record does not exist.");

  /**
   * %1s must be entered.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_ATTRIBUTE = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_MISSING_MANDATORY_ATTRIBUTE",
    "%1s must be entered.");

  /**
   * The evidence must have a %1s parent record.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_PARENT = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_MISSING_MANDATORY_PARENT",
    "The evidence must have a %1s parent record.");

  /**
   * The evidence must have a parent record of one of the types: %1s.
   */
  public static final CatEntry ERR_MISSING_OPTIONAL_PARENT = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_MISSING_OPTIONAL_PARENT",
    "The evidence must have a parent record of one of the types: %1s.");

  /**
   * The evidence must not have more than one parent record of the types:
   * %1s.
   */
  public static final CatEntry ERR_MULTIPLE_OPTIONAL_PARENTS = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_MULTIPLE_OPTIONAL_PARENTS",
    "The evidence must not have more than one parent record of the "
      + "types: %1s.");

  /**
   * %1s cannot be changed.
   */
  public static final CatEntry ERR_NONVOLATILE_ATTRIBUTE_CHANGED = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_NONVOLATILE_ATTRIBUTE_CHANGED",
    "%1s cannot be changed.");

  /**
   * The evidence cannot be related to a %1s record.
   */
  public static final CatEntry ERR_UNKNOWN_RELATIONSHIP = new CatEntry(
    "INFRASTRUCTURALVALIDATION", "ERR_UNKNOWN_RELATIONSHIP",
    "The evidence cannot be related to a %1s record.");

  private INFRASTRUCTURALVALIDATION() {
  }
}
