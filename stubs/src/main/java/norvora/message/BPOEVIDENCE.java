/*
 * Stand-in for the platform's class norvora.message.BPOEVIDENCE.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Message catalogue BPOEVIDENCE: messages about evidence.
 */
public final class BPOEVIDENCE {

  /**
   * The message "The end date of evidence of type '%1s' cannot be set: the type has no business end date.".
   */
  public static final CatEntry ERR_ENT_EVIDENCE_ERROR_ENDDATE_FV_ERRORMSG_NOT_SET = new CatEntry("BPOEVIDENCE",
    "ERR_ENT_EVIDENCE_ERROR_ENDDATE_FV_ERRORMSG_NOT_SET", "The end date of evidence of type '%1s' cannot be set: the type has no business end date.");

  /**
   * The message "The start date of evidence of type '%1s' cannot be set: the type has no business start date.".
   */
  public static final CatEntry ERR_ENT_EVIDENCE_ERROR_STARTDATE_FV_ERRORMSG_NOT_SET = new CatEntry("BPOEVIDENCE",
    "ERR_ENT_EVIDENCE_ERROR_STARTDATE_FV_ERRORMSG_NOT_SET", "The start date of evidence of type '%1s' cannot be set: the type has no business start date.");

  private BPOEVIDENCE() {
  }
}
