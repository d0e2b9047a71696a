/*
 * Stand-in for the platform's class norvora.message.GENERALCONCERN.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Message catalogue GENERALCONCERN: messages about participants.
 */
public final class GENERALCONCERN {

  /**
   * The message "Date of Birth must be entered.".
   */
  public static final CatEntry ERR_PERSON_FV_DOB_EMPTY = new CatEntry("GENERALCONCERN",
    "ERR_PERSON_FV_DOB_EMPTY", "Date of Birth must be entered.");

  /**
   * The message "Registration Date must be entered.".
   */
  public static final CatEntry ERR_PERSON_XFV_REGISTRATIONDATE_EMPTY = new CatEntry("GENERALCONCERN",
    "ERR_PERSON_XFV_REGISTRATIONDATE_EMPTY", "Registration Date must be entered.");

  /**
   * The message "Registration Date must not be later than today.".
   */
  public static final CatEntry ERR_PERSON_XFV_REG_DATE_LARGE = new CatEntry("GENERALCONCERN",
    "ERR_PERSON_XFV_REG_DATE_LARGE", "Registration Date must not be later than today.");

  /**
   * The message "Registration Date must not be earlier than Date of Birth.".
   */
  public static final CatEntry ERR_PERSON_XFV_REG_DATE_DOB = new CatEntry("GENERALCONCERN",
    "ERR_PERSON_XFV_REG_DATE_DOB", "Registration Date must not be earlier than Date of Birth.");

  /**
   * The message "Gender must be entered.".
   */
  public static final CatEntry ERR_PERSON_FV_GENDER = new CatEntry("GENERALCONCERN",
    "ERR_PERSON_FV_GENDER", "Gender must be entered.");

  private GENERALCONCERN() {
  }
}
