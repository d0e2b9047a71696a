package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the verification of dynamic evidence.
 */
public final class DYNAMICEVIDENCEVERIFICATION {

  /**
   * The attributes compared for the verification have different data types.
   */
  public static final CatEntry ERR_DIFFERENT_ATTRIBUTE_DATA_TYPES = new CatEntry(
    "DYNAMICEVIDENCEVERIFICATION", "ERR_DIFFERENT_ATTRIBUTE_DATA_TYPES",
    "The attributes compared for the verification have different data"
      + " types.");

  private DYNAMICEVIDENCEVERIFICATION() {
  }
}
