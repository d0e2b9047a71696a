package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the upload and download of the dynamic evidence metadata.
 */
public final class DYNAMICEVIDENCEMETADATALOADER {

  /**
   * More than one canceled version of the evidence type is effective from
   * %1s.
   */
  public static final CatEntry ERR_DOWNLOAD_EVIDENCE_TYPE_VERSION_MULTIPLE_CANCELED = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_DOWNLOAD_EVIDENCE_TYPE_VERSION_MULTIPLE_CANCELED",
    "More than one canceled version of the evidence type is effective"
      + " from %1s.");

  /**
   * The download of the metadata was interrupted: %1s
   */
  public static final CatEntry ERR_DOWNLOAD_INTERRUPTED = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_DOWNLOAD_INTERRUPTED",
    "The download of the metadata was interrupted: %1s");

  /**
   * The download directory '%1s' could not be created.
   */
  public static final CatEntry ERR_INVALID_DOWNLOAD_DIRECTORY = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_INVALID_DOWNLOAD_DIRECTORY",
    "The download directory '%1s' could not be created.");

  /**
   * The effective date is not a valid date.
   */
  public static final CatEntry ERR_INVALID_EFFECTIVE_DATE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_INVALID_EFFECTIVE_DATE",
    "The effective date is not a valid date.");

  /**
   * The upload file '%1s' could not be read.
   */
  public static final CatEntry ERR_INVALID_UPLOAD_FILE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_INVALID_UPLOAD_FILE",
    "The upload file '%1s' could not be read.");

  /**
   * The metadata loader failed: %1s
   */
  public static final CatEntry ERR_LOADER_FAILED_REASON = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_LOADER_FAILED_REASON",
    "The metadata loader failed: %1s");

  /**
   * The effective date must be entered.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_EFFECTIVE_DATE_NAME = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_MISSING_MANDATORY_EFFECTIVE_DATE_NAME",
    "The effective date must be entered.");

  /**
   * The evidence type must be entered.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_EVIDENCE_TYPE_NAME = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_MISSING_MANDATORY_EVIDENCE_TYPE_NAME",
    "The evidence type must be entered.");

  /**
   * The location of the metadata file must be entered.
   */
  public static final CatEntry ERR_MISSING_MANDATORY_LOCATION_NAME = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_MISSING_MANDATORY_LOCATION_NAME",
    "The location of the metadata file must be entered.");

  /**
   * The upload of the metadata was interrupted: %1s
   */
  public static final CatEntry ERR_UPLOAD_INTERRUPTED = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "ERR_UPLOAD_INTERRUPTED",
    "The upload of the metadata was interrupted: %1s");

  /**
   * An active version and a canceled version of the evidence type are
   * effective from %1s.
   */
  public static final CatEntry INF_ACTIVE_AND_CANCEL_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_ACTIVE_AND_CANCEL_EXISTS",
    "An active version and a canceled version of the evidence type "
      + "are effective from %1s.");

  /**
   * Downloading the metadata of the evidence type '%1s'.
   */
  public static final CatEntry INF_BEGIN_DOWNLOAD_ACTIVITY = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_BEGIN_DOWNLOAD_ACTIVITY",
    "Downloading the metadata of the evidence type '%1s'.");

  /**
   * Finished reading the metadata from the database.
   */
  public static final CatEntry INF_BEGIN_FINISHED_READING_METADATA_FROM_DATABASE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_BEGIN_FINISHED_READING_METADATA_FROM_DATABASE",
    "Finished reading the metadata from the database.");

  /**
   * Reading the metadata from the database.
   */
  public static final CatEntry INF_BEGIN_READING_METADATA_FROM_DATABASE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_BEGIN_READING_METADATA_FROM_DATABASE",
    "Reading the metadata from the database.");

  /**
   * Reading the metadata from the file '%1s'.
   */
  public static final CatEntry INF_BEGIN_READING_UPLOAD_METADATA = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_BEGIN_READING_UPLOAD_METADATA",
    "Reading the metadata from the file '%1s'.");

  /**
   * Updating the metadata in the database.
   */
  public static final CatEntry INF_BEGIN_UPDATING_METADATA_IN_DATABASE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_BEGIN_UPDATING_METADATA_IN_DATABASE",
    "Updating the metadata in the database.");

  /**
   * Uploading the metadata.
   */
  public static final CatEntry INF_BEGIN_UPLOAD_ACTIVITY = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_BEGIN_UPLOAD_ACTIVITY",
    "Uploading the metadata.");

  /**
   * The metadata was written to the file '%1s'.
   */
  public static final CatEntry INF_FINISHED_DOWNLOAD_ACTIVITY = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_FINISHED_DOWNLOAD_ACTIVITY",
    "The metadata was written to the file '%1s'.");

  /**
   * Finished reading the metadata from the file '%1s'.
   */
  public static final CatEntry INF_FINISHED_READING_UPLOAD_METADATA = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_FINISHED_READING_UPLOAD_METADATA",
    "Finished reading the metadata from the file '%1s'.");

  /**
   * Finished updating the metadata in the database.
   */
  public static final CatEntry INF_FINISHED_UPDATING_METADATA_IN_DATABASE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_FINISHED_UPDATING_METADATA_IN_DATABASE",
    "Finished updating the metadata in the database.");

  /**
   * The metadata of the evidence type '%1s' effective from %2s was uploaded.
   */
  public static final CatEntry INF_FINISHED_UPLOAD_ACTIVITY = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_FINISHED_UPLOAD_ACTIVITY",
    "The metadata of the evidence type '%1s' effective from %2s was "
      + "uploaded.");

  /**
   * An in edit version and an active version of the evidence type are
   * effective from %1s.
   */
  public static final CatEntry INF_INEDIT_AND_ACTIVE_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_INEDIT_AND_ACTIVE_EXISTS",
    "An in edit version and an active version of the evidence type "
      + "are effective from %1s.");

  /**
   * An in edit version and a canceled version of the evidence type are
   * effective from %1s.
   */
  public static final CatEntry INF_INEDIT_AND_CANCEL_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_INEDIT_AND_CANCEL_EXISTS",
    "An in edit version and a canceled version of the evidence type "
      + "are effective from %1s.");

  /**
   * No version of the evidence type is effective from %1s.
   */
  public static final CatEntry INF_NO_EFFECTIVE_DATE_ON_SYSTEM = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_NO_EFFECTIVE_DATE_ON_SYSTEM",
    "No version of the evidence type is effective from %1s.");

  /**
   * No evidence type has the logical name '%1s'.
   */
  public static final CatEntry INF_NO_EVIDENCE_TYPE_ON_SYSTEM = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_NO_EVIDENCE_TYPE_ON_SYSTEM",
    "No evidence type has the logical name '%1s'.");

  /**
   * Only a canceled version of the evidence type exists.
   */
  public static final CatEntry INF_ONLY_CANCEL_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_ONLY_CANCEL_EXISTS",
    "Only a canceled version of the evidence type exists.");

  /**
   * A single version of the evidence type is effective from %1s.
   */
  public static final CatEntry INF_SINGLE_VERSION_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_SINGLE_VERSION_EXISTS",
    "A single version of the evidence type is effective from %1s.");

  /**
   * Writing the metadata to the file '%1s'.
   */
  public static final CatEntry INF_WRITING_METADATA_FILE = new CatEntry(
    "DYNAMICEVIDENCEMETADATALOADER", "INF_WRITING_METADATA_FILE",
    "Writing the metadata to the file '%1s'.");

  /**
   * The class only holds static constants, so no instance is ever needed; this private constructor
   * is its only constructor, and with the class final, no other code can create or extend it.
   * Every entry passes the class name as its first argument and its own field name as its second,
   * so these must stay in step when a field is renamed or added. Several texts take no
   * placeholder, and the others use %1s for a file name, a directory, an evidence type name, a
   * date or a reason. The one text with two placeholders, INF_FINISHED_UPLOAD_ACTIVITY, takes the
   * evidence type as %1s and the date as %2s. The texts on active, in edit and canceled versions
   * each describe one combination of versions found for a single effective date. A new combination
   * needs its own entry rather than a reworded existing one.
   */
  private DYNAMICEVIDENCEMETADATALOADER() {
  }
}
