package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the log of the dynamic evidence pages and data.
 */
public final class DYNAMICEVIDENCELOGGING {

  /**
   * Generating the page '%1s'.
   */
  public static final CatEntry DEBUG_GEN_PAGE = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "DEBUG_GEN_PAGE",
    "Generating the page '%1s'.");

  /**
   * Inserting the properties resource '%1s' for the locale '%2s'.
   */
  public static final CatEntry DEBUG_INSERT_PROPS = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "DEBUG_INSERT_PROPS",
    "Inserting the properties resource '%1s' for the locale '%2s'.");

  /**
   * No version of the evidence type '%1s' could be found.
   */
  public static final CatEntry ERR_CANT_FIND_ETV = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "ERR_CANT_FIND_ETV",
    "No version of the evidence type '%1s' could be found.");

  /**
   * A domain definition has no name.
   */
  public static final CatEntry ERR_NO_NAME_FOR_DOMAINDEF = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "ERR_NO_NAME_FOR_DOMAINDEF",
    "A domain definition has no name.");

  /**
   * The related case participant attribute '%1s' of the evidence type '%2s'
   * is not in a cluster.
   */
  public static final CatEntry WARN_ATT_NOT_IN_CLUSTER = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "WARN_ATT_NOT_IN_CLUSTER",
    "The related case participant attribute '%1s' of the evidence "
      + "type '%2s' is not in a cluster.");

  /**
   * The value of the date attribute '%1s' is not in the expected format.
   */
  public static final CatEntry WARN_DATE_FORMAT = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "WARN_DATE_FORMAT",
    "The value of the date attribute '%1s' is not in the expected "
      + "format.");

  /**
   * No dynamic evidence page was found.
   */
  public static final CatEntry WARN_NO_DYNEVD_PAGE = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "WARN_NO_DYNEVD_PAGE",
    "No dynamic evidence page was found.");

  /**
   * The attribute '%1s' is not known.
   */
  public static final CatEntry WARN_UNKNOWN_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCELOGGING", "WARN_UNKNOWN_ATTRIBUTE",
    "The attribute '%1s' is not known.");

  private DYNAMICEVIDENCELOGGING() {
  }
}
