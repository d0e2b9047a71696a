/*
 * Stand-in for the platform's class norvora.message.BPOVALIDATEPERSONDETAILS.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Message catalogue BPOVALIDATEPERSONDETAILS: messages of the validation of a person's details.
 */
public final class BPOVALIDATEPERSONDETAILS {

  /**
   * The message "Marital Status must be entered.".
   */
  public static final CatEntry ERR_PERSON_FV_MARITAL_STATUS = new CatEntry("BPOVALIDATEPERSONDETAILS",
    "ERR_PERSON_FV_MARITAL_STATUS", "Marital Status must be entered.");

  /**
   * The message "Country of Birth must be entered.".
   */
  public static final CatEntry ERR_PERSON_FV_BIRTH_COUNTRY = new CatEntry("BPOVALIDATEPERSONDETAILS",
    "ERR_PERSON_FV_BIRTH_COUNTRY", "Country of Birth must be entered.");

  /**
   * The message "Nationality must be entered.".
   */
  public static final CatEntry ERR_PERSON_FV_NATIONALITY = new CatEntry("BPOVALIDATEPERSONDETAILS",
    "ERR_PERSON_FV_NATIONALITY", "Nationality must be entered.");

  private BPOVALIDATEPERSONDETAILS() {
  }
}
