package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the maintenance of dynamic evidence through the evidence services.
 */
public final class EESDEEVIDENCEMAINTANENCE {

  /**
   * The effective from date of the evidence must be entered.
   */
  public static final CatEntry ERR_EVIDENCE_EFFECTIVE_FROM_UNSPECIFIED = new CatEntry(
    "EESDEEVIDENCEMAINTANENCE", "ERR_EVIDENCE_EFFECTIVE_FROM_UNSPECIFIED",
    "The effective from date of the evidence must be entered.");

  /**
   * The evidence could not be read: %1s
   */
  public static final CatEntry ERR_EVIDENCE_PARSE_VALIDATION_EXCEPTION = new CatEntry(
    "EESDEEVIDENCEMAINTANENCE", "ERR_EVIDENCE_PARSE_VALIDATION_EXCEPTION",
    "The evidence could not be read: %1s");

  /**
   * The evidence type '%1s' could not be found.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_NOT_FOUND = new CatEntry(
    "EESDEEVIDENCEMAINTANENCE", "ERR_EVIDENCE_TYPE_NOT_FOUND",
    "The evidence type '%1s' could not be found.");

  /**
   * No version of the evidence type '%1s' is effective on %2s.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND = new CatEntry(
    "EESDEEVIDENCEMAINTANENCE", "ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND",
    "No version of the evidence type '%1s' is effective on %2s.");

  private EESDEEVIDENCEMAINTANENCE() {
  }
}
