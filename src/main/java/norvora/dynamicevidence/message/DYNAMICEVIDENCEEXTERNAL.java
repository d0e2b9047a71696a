package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the maintenance of dynamic evidence by external callers.
 */
public final class DYNAMICEVIDENCEEXTERNAL {

  /**
   * The value '%1s' is not valid for the attribute '%2s'.
   */
  public static final CatEntry ERR_EVIDENCE_DATA_INVALID = new CatEntry(
    "DYNAMICEVIDENCEEXTERNAL", "ERR_EVIDENCE_DATA_INVALID",
    "The value '%1s' is not valid for the attribute '%2s'.");

  /**
   * The evidence type '%1s' could not be found.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEEXTERNAL", "ERR_EVIDENCE_TYPE_NOT_FOUND",
    "The evidence type '%1s' could not be found.");

  /**
   * No version of the evidence type '%1s' is effective on %2s.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEEXTERNAL", "ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND",
    "No version of the evidence type '%1s' is effective on %2s.");

  /**
   * The received date of the evidence of type '%1s' must be entered.
   */
  public static final CatEntry ERR_RECEIVED_DATE_MUST_BE_ENTERED = new CatEntry(
    "DYNAMICEVIDENCEEXTERNAL", "ERR_RECEIVED_DATE_MUST_BE_ENTERED",
    "The received date of the evidence of type '%1s' must be entered.");

  private DYNAMICEVIDENCEEXTERNAL() {
  }
}
