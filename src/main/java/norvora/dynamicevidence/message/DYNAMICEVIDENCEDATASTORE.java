package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the dynamic evidence data store.
 */
public final class DYNAMICEVIDENCEDATASTORE {

  /**
   * The attribute name '%1s' must not be longer than %2s characters.
   */
  public static final CatEntry ERR_ATTRIBUTE_NAME_TOO_LONG = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_ATTRIBUTE_NAME_TOO_LONG",
    "The attribute name '%1s' must not be longer than %2s characters.");

  /**
   * The value of the attribute '%1s' must not be longer than %2s characters.
   */
  public static final CatEntry ERR_ATTRIBUTE_VALUE_TOO_LONG = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_ATTRIBUTE_VALUE_TOO_LONG",
    "The value of the attribute '%1s' must not be longer than %2s "
      + "characters.");

  /**
   * The attribute name must be entered.
   */
  public static final CatEntry ERR_MANDATORY_ATTRIBUTE_NAME = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_MANDATORY_ATTRIBUTE_NAME",
    "The attribute name must be entered.");

  /**
   * The evidence the attribute belongs to must be entered.
   */
  public static final CatEntry ERR_MANDATORY_EVIDENCE_DATA = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_MANDATORY_EVIDENCE_DATA",
    "The evidence the attribute belongs to must be entered.");

  /**
   * The identifier of the evidence must be entered.
   */
  public static final CatEntry ERR_MANDATORY_EVIDENCE_DATA_IDENTIFIER = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_MANDATORY_EVIDENCE_DATA_IDENTIFIER",
    "The identifier of the evidence must be entered.");

  /**
   * The evidence type version of the evidence must be entered.
   */
  public static final CatEntry ERR_MANDATORY_EVIDENCE_TYPE_VERSION_DEFINITION = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_MANDATORY_EVIDENCE_TYPE_VERSION_DEFINITION",
    "The evidence type version of the evidence must be entered.");

  /**
   * The version number of the evidence must be entered.
   */
  public static final CatEntry ERR_NO_VERSION_NO = new CatEntry(
    "DYNAMICEVIDENCEDATASTORE", "ERR_NO_VERSION_NO",
    "The version number of the evidence must be entered.");

  private DYNAMICEVIDENCEDATASTORE() {
  }
}
