/*
 * Stand-in for the platform's message catalogue norvora.util.message.INFRASTRUCTURE.
 */
package norvora.util.message;

/**
 * The platform's infrastructure messages.
 */
public final class INFRASTRUCTURE {

  private static final String kCatalogue = "INFRASTRUCTURE";

  /**
   * A record that was read does not exist.
   */
  public static final CatEntry ID_RECORD_NOT_FOUND = new CatEntry(kCatalogue,
    "ID_RECORD_NOT_FOUND", "The record could not be found.");

  /**
   * A read that expects one record found several.
   */
  public static final CatEntry ID_MULTIPLE_RECORD = new CatEntry(kCatalogue,
    "ID_MULTIPLE_RECORD", "More than one record was found.");

  /**
   * A record was changed since it was read.
   */
  public static final CatEntry ID_RECORD_CHANGED = new CatEntry(kCatalogue,
    "ID_RECORD_CHANGED",
    "The record has been changed by another user. Please refresh and try again.");

  /**
   * A database operation failed.
   */
  public static final CatEntry ID_DATABASE = new CatEntry(kCatalogue,
    "ID_DATABASE", "A database operation failed.");

  /**
   * A text could not be read as a date.
   */
  public static final CatEntry ID_DATE_CONVERSION = new CatEntry(kCatalogue,
    "ID_DATE_CONVERSION", "'%1s' is not a valid date.");

  /**
   * An operation is not implemented.
   */
  public static final CatEntry ID_UNIMPLEMENTED = new CatEntry(kCatalogue,
    "ID_UNIMPLEMENTED", "The operation is not implemented.");

  /**
   * A record with the same key already exists.
   */
  public static final CatEntry ID_DUPLICATE_RECORD = new CatEntry(kCatalogue,
    "ID_DUPLICATE_RECORD", "A record with the same key already exists.");

  /**
   * A security identifier of that name already exists.
   */
  public static final CatEntry ID_ADD_SID_DUPREC = new CatEntry(kCatalogue,
    "ID_ADD_SID_DUPREC", "The security identifier '%1s' already exists.");

  /**
   * There is no security group of that name.
   */
  public static final CatEntry ID_NO_GROUP_NAME = new CatEntry(kCatalogue,
    "ID_NO_GROUP_NAME", "There is no security group named '%1s'.");

  /**
   * A code-table item does not exist.
   */
  public static final CatEntry ID_READ_CODETABLEITEM_NOTFOUND = new CatEntry(
    kCatalogue, "ID_READ_CODETABLEITEM_NOTFOUND",
    "The code table item '%2s' of the code table '%1s' could not be found.");

  /**
   * A security identifier does not exist.
   */
  public static final CatEntry ID_SID_NOT_FOUND = new CatEntry(kCatalogue,
    "ID_SID_NOT_FOUND", "The security identifier '%1s' could not be found.");

  /**
   * A list read found more records than it may return.
   */
  public static final CatEntry ID_READMULTI_MAX = new CatEntry(kCatalogue,
    "ID_READMULTI_MAX", "More than %1s records were found.");

  /**
   * A batch holds as many statements as it may.
   */
  public static final CatEntry ID_BATCH_LIMIT = new CatEntry(kCatalogue,
    "ID_BATCH_LIMIT",
    "The batch of %1s holds %2s statements: run it before adding more.");

  /**
   * A security group of that name already exists.
   */
  public static final CatEntry ID_GROUP_EXISTS = new CatEntry(kCatalogue,
    "ID_GROUP_EXISTS", "The security group '%1s' already exists.");

  /**
   * A resource of that name and locale already exists.
   */
  public static final CatEntry ID_RESOURCE_EXISTS = new CatEntry(kCatalogue,
    "ID_RESOURCE_EXISTS",
    "The resource '%1s' already exists in the locale '%2s'.");

  /**
   * An XML document could not be read as the classes it should hold.
   */
  public static final CatEntry ID_XML_BINDING = new CatEntry(kCatalogue,
    "ID_XML_BINDING", "The XML could not be read as %1s: %2s");

  /**
   * A deferred process's name has no process class set for it.
   */
  public static final CatEntry ID_DP_PROCESS_UNKNOWN = new CatEntry(
    kCatalogue, "ID_DP_PROCESS_UNKNOWN",
    "No process is set for the deferred process '%1s' (setting %2s).");

  /**
   * A tab, navigation or menu configuration does not exist.
   */
  public static final CatEntry ID_TAB_CONFIG_NOT_FOUND = new CatEntry(
    kCatalogue, "ID_TAB_CONFIG_NOT_FOUND",
    "The %1s configuration '%2s' could not be found.");

  /**
   * No business object module handles a business object type.
   */
  public static final CatEntry ID_BO_TYPE_UNKNOWN = new CatEntry(kCatalogue,
    "ID_BO_TYPE_UNKNOWN",
    "No business object module handles the type '%1s'.");

  /**
   * A business object does not exist.
   */
  public static final CatEntry ID_BO_NOT_FOUND = new CatEntry(kCatalogue,
    "ID_BO_NOT_FOUND",
    "The business object '%2s' of type '%1s' could not be found.");

  /**
   * The user does not hold a security identifier a business object needs.
   */
  public static final CatEntry ID_BO_NOT_AUTHORISED = new CatEntry(
    kCatalogue, "ID_BO_NOT_AUTHORISED",
    "The user '%1s' does not hold the security identifier '%2s'.");

  private INFRASTRUCTURE() {
  }
}
