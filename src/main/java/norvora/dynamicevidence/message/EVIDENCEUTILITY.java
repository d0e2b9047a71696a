package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the evidence utilities.
 */
public final class EVIDENCEUTILITY {

  /**
   * A participant must be selected or entered.
   */
  public static final CatEntry ERR_EVIDENCEUTILITY_FV_PARTICIPANT_EMPTY = new CatEntry(
    "EVIDENCEUTILITY", "ERR_EVIDENCEUTILITY_FV_PARTICIPANT_EMPTY",
    "A participant must be selected or entered.");

  private EVIDENCEUTILITY() {
  }
}
