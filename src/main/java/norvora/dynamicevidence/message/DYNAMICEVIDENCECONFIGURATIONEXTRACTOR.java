package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the extraction of the dynamic evidence configuration.
 */
public final class DYNAMICEVIDENCECONFIGURATIONEXTRACTOR {

  /**
   * The BLOB directory '%1s' could not be created in '%2s'.
   */
  public static final CatEntry ERR_CANNOT_CREATE_BLOB_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_CANNOT_CREATE_BLOB_DIR",
    "The BLOB directory '%1s' could not be created in '%2s'.");

  /**
   * The CLOB directory '%1s' could not be created in '%2s'.
   */
  public static final CatEntry ERR_CANNOT_CREATE_CLOB_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_CANNOT_CREATE_CLOB_DIR",
    "The CLOB directory '%1s' could not be created in '%2s'.");

  /**
   * The code table directory '%1s' could not be created in '%2s'.
   */
  public static final CatEntry ERR_CANNOT_CREATE_CTX_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_CANNOT_CREATE_CTX_DIR",
    "The code table directory '%1s' could not be created in '%2s'.");

  /**
   * The data manager directory '%1s' could not be created in '%2s'.
   */
  public static final CatEntry ERR_CANNOT_CREATE_DATAMANAGER_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_CANNOT_CREATE_DATAMANAGER_DIR",
    "The data manager directory '%1s' could not be created in '%2s'.");

  /**
   * The DMX directory '%1s' could not be created in '%2s'.
   */
  public static final CatEntry ERR_CANNOT_CREATE_DMX_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_CANNOT_CREATE_DMX_DIR",
    "The DMX directory '%1s' could not be created in '%2s'.");

  /**
   * The tab directory '%1s' could not be created in '%2s'.
   */
  public static final CatEntry ERR_CANNOT_CREATE_TAB_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_CANNOT_CREATE_TAB_DIR",
    "The tab directory '%1s' could not be created in '%2s'.");

  /**
   * The evidence types to extract are not given: choose to extract all
   * evidence types, or enter a list of logical names or an evidence type
   * code prefix.
   */
  public static final CatEntry ERR_EXTRACTION_STRATEGY_NOT_DETERMINED = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_EXTRACTION_STRATEGY_NOT_DETERMINED",
    "The evidence types to extract are not given: choose to extract "
      + "all evidence types, or enter a list of logical names or an "
      + "evidence type code prefix.");

  /**
   * The key range %1s to %2s is too small for the keys to be replaced.
   */
  public static final CatEntry ERR_INSUFFICIENT_KEY_RANGE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_INSUFFICIENT_KEY_RANGE",
    "The key range %1s to %2s is too small for the keys to be "
      + "replaced.");

  /**
   * The key '%1s' is not a valid number.
   */
  public static final CatEntry ERR_INVALID_KEY_NUMBER = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_INVALID_KEY_NUMBER",
    "The key '%1s' is not a valid number.");

  /**
   * The lower key %1s must be less than the upper key %2s.
   */
  public static final CatEntry ERR_INVALID_KEY_RANGE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_INVALID_KEY_RANGE",
    "The lower key %1s must be less than the upper key %2s.");

  /**
   * The key range to preserve '%1s' is not valid. A range must be given as
   * lower-upper.
   */
  public static final CatEntry ERR_INVALID_PRESERVE_KEY_RANGE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_INVALID_PRESERVE_KEY_RANGE",
    "The key range to preserve '%1s' is not valid. A range must be "
      + "given as lower-upper.");

  /**
   * The component name must be entered.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_COMPONENT_NAME = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_MISSING_MANDATORY_COMPONENT_NAME",
    "The component name must be entered.");

  /**
   * The server directory must be entered.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_SERVER_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_MISSING_MANDATORY_SERVER_DIR",
    "The server directory must be entered.");

  /**
   * The server directory '%1s' does not exist.
   */
  public static final CatEntry ERR_NON_EXISTING_SERVER_DIR = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_NON_EXISTING_SERVER_DIR",
    "The server directory '%1s' does not exist.");

  /**
   * Both the lower key and the upper key must be entered.
   */
  public static final CatEntry ERR_ONLY_ONE_KEY_RANGE_PARAMETER = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "ERR_ONLY_ONE_KEY_RANGE_PARAMETER",
    "Both the lower key and the upper key must be entered.");

  /**
   * Extracting the code table '%1s'.
   */
  public static final CatEntry INF_BEGIN_EXTRACTION_OF_CODETABLE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_BEGIN_EXTRACTION_OF_CODETABLE",
    "Extracting the code table '%1s'.");

  /**
   * Extracting the entity '%1s'.
   */
  public static final CatEntry INF_BEGIN_EXTRACTION_OF_ENTITY = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_BEGIN_EXTRACTION_OF_ENTITY",
    "Extracting the entity '%1s'.");

  /**
   * The code table file '%1s' is empty and was not written.
   */
  public static final CatEntry INF_EMPTY_CTX_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_EMPTY_CTX_FILE",
    "The code table file '%1s' is empty and was not written.");

  /**
   * The data manager file '%1s' is empty and was not written.
   */
  public static final CatEntry INF_EMPTY_DMX_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_EMPTY_DMX_FILE",
    "The data manager file '%1s' is empty and was not written.");

  /**
   * Extracting all evidence types.
   */
  public static final CatEntry INF_EXTRACTING_ALL_EVIDENCE_TYPES = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_EXTRACTING_ALL_EVIDENCE_TYPES",
    "Extracting all evidence types.");

  /**
   * Extracting the evidence types with the code prefix '%1s'.
   */
  public static final CatEntry INF_EXTRACTING_EVIDENCE_TYPES_WITH_CODE_PREFIX = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_EXTRACTING_EVIDENCE_TYPES_WITH_CODE_PREFIX",
    "Extracting the evidence types with the code prefix '%1s'.");

  /**
   * Extracting the evidence types '%1s'.
   */
  public static final CatEntry INF_EXTRACTING_LIST_OF_EVIDENCE_TYPES = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_EXTRACTING_LIST_OF_EVIDENCE_TYPES",
    "Extracting the evidence types '%1s'.");

  /**
   * No evidence types were found for the logical names '%1s'.
   */
  public static final CatEntry INF_NO_EVIDENCE_TYPES_FOR_LOGICAL_NAME_LIST = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_NO_EVIDENCE_TYPES_FOR_LOGICAL_NAME_LIST",
    "No evidence types were found for the logical names '%1s'.");

  /**
   * No evidence types were found with the code prefix '%1s'.
   */
  public static final CatEntry INF_NO_EVIDENCE_TYPES_FOR_PREFFIX = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_NO_EVIDENCE_TYPES_FOR_PREFFIX",
    "No evidence types were found with the code prefix '%1s'.");

  /**
   * No evidence types were found on the system.
   */
  public static final CatEntry INF_NO_EVIDENCE_TYPES_ON_SYSTEM = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_NO_EVIDENCE_TYPES_ON_SYSTEM",
    "No evidence types were found on the system.");

  /**
   * The original keys are kept.
   */
  public static final CatEntry INF_NO_KEY_REPLACEMENT = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_NO_KEY_REPLACEMENT",
    "The original keys are kept.");

  /**
   * Replacing the keys with keys in the range %1s to %2s.
   */
  public static final CatEntry INF_REPLACING_KEYS_WITH_RANGE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_REPLACING_KEYS_WITH_RANGE",
    "Replacing the keys with keys in the range %1s to %2s.");

  /**
   * No evidence type has the logical name '%1s'.
   */
  public static final CatEntry INF_UNKNOWN_LOGICAL_NAME = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_UNKNOWN_LOGICAL_NAME",
    "No evidence type has the logical name '%1s'.");

  /**
   * Writing the BLOB file '%1s'.
   */
  public static final CatEntry INF_WRITING_BLOB_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_WRITING_BLOB_FILE",
    "Writing the BLOB file '%1s'.");

  /**
   * Writing the CLOB file '%1s'.
   */
  public static final CatEntry INF_WRITING_CLOB_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_WRITING_CLOB_FILE",
    "Writing the CLOB file '%1s'.");

  /**
   * Writing the code table file '%1s'.
   */
  public static final CatEntry INF_WRITING_CODETABLE_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_WRITING_CODETABLE_FILE",
    "Writing the code table file '%1s'.");

  /**
   * Writing the data manager file '%1s'.
   */
  public static final CatEntry INF_WRITING_DATAMANAGER_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_WRITING_DATAMANAGER_FILE",
    "Writing the data manager file '%1s'.");

  /**
   * Writing the section file '%1s'.
   */
  public static final CatEntry INF_WRITING_SECTION_FILE = new CatEntry(
    "DYNAMICEVIDENCECONFIGURATIONEXTRACTOR", "INF_WRITING_SECTION_FILE",
    "Writing the section file '%1s'.");

  private DYNAMICEVIDENCECONFIGURATIONEXTRACTOR() {
  }
}
