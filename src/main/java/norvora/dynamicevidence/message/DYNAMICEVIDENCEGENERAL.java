package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the maintenance of dynamic evidence.
 */
public final class DYNAMICEVIDENCEGENERAL {

  /**
   * Activate %1s evidence effective from %2s
   */
  public static final CatEntry ACTIVATE_EVIDENCE_MSG = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ACTIVATE_EVIDENCE_MSG",
    "Activate %1s evidence effective from %2s");

  /**
   * A new employment must be recorded for the related employment.
   */
  public static final CatEntry CREATE_NEW_RELEMP_EVIDENCE = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "CREATE_NEW_RELEMP_EVIDENCE",
    "A new employment must be recorded for the related employment.");

  /**
   * The value '%2s' calculated for the attribute '%1s' by the rule class
   * '%3s' could not be mapped.
   */
  public static final CatEntry ERR_CALCULATED_RULESET_ATTR_VALUE_MAPPING = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_CALCULATED_RULESET_ATTR_VALUE_MAPPING",
    "The value '%2s' calculated for the attribute '%1s' by the rule "
      + "class '%3s' could not be mapped.");

  /**
   * The effective date %1s is not valid.
   */
  public static final CatEntry ERR_EV_EFFECTIVE_DATE_INVALID = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_EV_EFFECTIVE_DATE_INVALID",
    "The effective date %1s is not valid.");

  /**
   * The employment of the evidence must be entered.
   */
  public static final CatEntry ERR_EV_EFFECTIVE_EMPLOYMENT_ID_MISSING = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_EV_EFFECTIVE_EMPLOYMENT_ID_MISSING",
    "The employment of the evidence must be entered.");

  /**
   * The mandatory parent of the evidence must be entered.
   */
  public static final CatEntry ERR_EV_EFFECTIVE_MANDATORY_PARENT_MISSING = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_EV_EFFECTIVE_MANDATORY_PARENT_MISSING",
    "The mandatory parent of the evidence must be entered.");

  /**
   * One of the optional parents of the evidence must be entered.
   */
  public static final CatEntry ERR_EV_EFFECTIVE_OPTIONAL_PARENT_MISSING = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_EV_EFFECTIVE_OPTIONAL_PARENT_MISSING",
    "One of the optional parents of the evidence must be entered.");

  /**
   * You do not have the permission to perform this operation on the
   * evidence.
   */
  public static final CatEntry ERR_EV_OPERATION_PERMISSION_DENIED = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_EV_OPERATION_PERMISSION_DENIED",
    "You do not have the permission to perform this operation on the "
      + "evidence.");

  /**
   * %1s: a name must be entered for the new participant.
   */
  public static final CatEntry ERR_FV_CREATE_PROVIDER_DETAILS_SET_NO_NAME = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_FV_CREATE_PROVIDER_DETAILS_SET_NO_NAME",
    "%1s: a name must be entered for the new participant.");

  /**
   * %1s: an address must be entered for the new participant.
   */
  public static final CatEntry ERR_FV_CREATE_PROVIDER_NAME_SET_NO_ADDRESS = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_FV_CREATE_PROVIDER_NAME_SET_NO_ADDRESS",
    "%1s: an address must be entered for the new participant.");

  /**
   * %1s: a participant must be selected or entered.
   */
  public static final CatEntry ERR_FV_PARTICIPANT_EMPTY = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_FV_PARTICIPANT_EMPTY",
    "%1s: a participant must be selected or entered.");

  /**
   * No version of the evidence type is effective on the received date.
   */
  public static final CatEntry ERR_NO_ETV_FOR_DATE = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_NO_ETV_FOR_DATE",
    "No version of the evidence type is effective on the received "
      + "date.");

  /**
   * The details of the person are missing.
   */
  public static final CatEntry ERR_PERSON_DETAILS_MISSING = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_PERSON_DETAILS_MISSING",
    "The details of the person are missing.");

  /**
   * The received date must be entered.
   */
  public static final CatEntry ERR_RECEIVED_DATE_MUST_BE_ENTERED = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_RECEIVED_DATE_MUST_BE_ENTERED",
    "The received date must be entered.");

  /**
   * %1s: only one of a case participant, a registered participant or the
   * details of a new participant may be entered.
   */
  public static final CatEntry ERR_XFV_MORE_THAN_ONE_PART = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_XFV_MORE_THAN_ONE_PART",
    "%1s: only one of a case participant, a registered participant or"
      + " the details of a new participant may be entered.");

  /**
   * The phone area code must be entered when a phone number is entered.
   */
  public static final CatEntry ERR_XFV_PHONE_AREA_CODE = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_XFV_PHONE_AREA_CODE",
    "The phone area code must be entered when a phone number is "
      + "entered.");

  /**
   * The phone number must be entered when a phone area code is entered.
   */
  public static final CatEntry ERR_XFV_PHONE_NUMBER = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "ERR_XFV_PHONE_NUMBER",
    "The phone number must be entered when a phone area code is "
      + "entered.");

  /**
   * No summary is available.
   */
  public static final CatEntry EVIDENCE_EMPTY_SUMMARY_DESC = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "EVIDENCE_EMPTY_SUMMARY_DESC",
    "No summary is available.");

  /**
   * %1s
   */
  public static final CatEntry EVIDENCE_SUMMARY_DESC = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "EVIDENCE_SUMMARY_DESC",
    "%1s");

  /**
   * %1s
   */
  public static final CatEntry INFORMATIONAL_MESSAGE = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "INFORMATIONAL_MESSAGE",
    "%1s");

  /**
   * The rule class '%2s' calculated no value for the attribute '%1s'.
   */
  public static final CatEntry WARN_CALCULATED_RULESET_ATTR_VALUE_EMPTY = new CatEntry(
    "DYNAMICEVIDENCEGENERAL", "WARN_CALCULATED_RULESET_ATTR_VALUE_EMPTY",
    "The rule class '%2s' calculated no value for the attribute "
      + "'%1s'.");

  /**
   * The class only holds static constants, so no instance is ever needed; this private constructor
   * is its only constructor, and with the class final, no other code can create or extend it. Each
   * entry passes the class name as its first argument and its own field name as its second, so a
   * renamed field or a new entry must keep the second argument equal to the field name, spelled
   * exactly as it stands. Several texts are just "%1s", where the caller supplies the whole
   * wording. The others number their placeholders, as in "Activate %1s evidence effective from
   * %2s", where the first argument is the evidence and the second the date.
   */
  private DYNAMICEVIDENCEGENERAL() {
  }
}
