/*
 * Stand-in for the platform's class norvora.aes.message.AESINCOMINGEVIDENCE.
 */
package norvora.aes.message;

import norvora.util.message.CatEntry;

/**
 * Message catalogue AESINCOMINGEVIDENCE: the errors of taking incoming
 * evidence into a case.
 */
public final class AESINCOMINGEVIDENCE {

  /**
   * The message "The incoming evidence has already been dismissed or taken
   * into the case.".
   */
  public static final CatEntry ERR_INCOMING_ALREADY_HANDLED = new CatEntry(
    "AESINCOMINGEVIDENCE", "ERR_INCOMING_ALREADY_HANDLED",
    "The incoming evidence has already been dismissed or taken into the case.");

  /**
   * The message "Another record of this evidence already takes effect on
   * %1s.".
   */
  public static final CatEntry ERR_EFFECTIVE_DATE_IN_USE = new CatEntry(
    "AESINCOMINGEVIDENCE", "ERR_EFFECTIVE_DATE_IN_USE",
    "Another record of this evidence already takes effect on %1s.");

  /**
   * The message "The new version must take effect after %1s, the date the
   * existing evidence takes effect.".
   */
  public static final CatEntry ERR_NEW_VERSION_NOT_AFTER_EXISTING =
    new CatEntry("AESINCOMINGEVIDENCE", "ERR_NEW_VERSION_NOT_AFTER_EXISTING",
      "The new version must take effect after %1s, the date the existing "
        + "evidence takes effect.");

  /**
   * The message "Incoming evidence of type %1s cannot update existing
   * evidence of type %2s.".
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_MISMATCH = new CatEntry(
    "AESINCOMINGEVIDENCE", "ERR_EVIDENCE_TYPE_MISMATCH",
    "Incoming evidence of type %1s cannot update existing evidence of type "
      + "%2s.");

  /**
   * The message "The incoming evidence is about another participant than the
   * existing evidence.".
   */
  public static final CatEntry ERR_PARTICIPANT_MISMATCH = new CatEntry(
    "AESINCOMINGEVIDENCE", "ERR_PARTICIPANT_MISMATCH",
    "The incoming evidence is about another participant than the existing "
      + "evidence.");

  /**
   * The message "The parent evidence of type %1s has been canceled.".
   */
  public static final CatEntry ERR_PARENT_CANCELED = new CatEntry(
    "AESINCOMINGEVIDENCE", "ERR_PARENT_CANCELED",
    "The parent evidence of type %1s has been canceled.");

  /**
   * The message "The parent evidence of type %1s is on another case than the
   * incoming evidence.".
   */
  public static final CatEntry ERR_PARENT_ON_OTHER_CASE = new CatEntry(
    "AESINCOMINGEVIDENCE", "ERR_PARENT_ON_OTHER_CASE",
    "The parent evidence of type %1s is on another case than the incoming "
      + "evidence.");

  private AESINCOMINGEVIDENCE() {
  }
}
