package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the business objects of the dynamic evidence types and their links.
 */
public final class DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME {

  /**
   * No active version of the evidence type '%1s' was found.
   */
  public static final CatEntry ERR_ACTIVE_EVIDENCE_TYPE_VERSION_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_ACTIVE_EVIDENCE_TYPE_VERSION_NOT_FOUND",
    "No active version of the evidence type '%1s' was found.");

  /**
   * The mandatory parent evidence type has an in edit version and no active
   * version.
   */
  public static final CatEntry ERR_ACTIVE_MANDATORY_PARENT_RECORD = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_ACTIVE_MANDATORY_PARENT_RECORD",
    "The mandatory parent evidence type has an in edit version and no"
      + " active version.");

  /**
   * The optional parent evidence type has an in edit version and no active
   * version.
   */
  public static final CatEntry ERR_ACTIVE_OPTIONAL_PARENT_RECORD = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_ACTIVE_OPTIONAL_PARENT_RECORD",
    "The optional parent evidence type has an in edit version and no "
      + "active version.");

  /**
   * The evidence type version '%1s' is active and cannot be modified.
   */
  public static final CatEntry ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED",
    "The evidence type version '%1s' is active and cannot be "
      + "modified.");

  /**
   * The evidence type '%1s' is canceled and cannot be modified.
   */
  public static final CatEntry ERR_CANCELLED_ET_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_CANCELLED_ET_CANNOT_BE_MODIFIED",
    "The evidence type '%1s' is canceled and cannot be modified.");

  /**
   * The integrated case '%1s' is canceled and its evidence type links cannot
   * be modified.
   */
  public static final CatEntry ERR_CANCELLED_INTEGRATED_CASE_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_CANCELLED_INTEGRATED_CASE_CANNOT_BE_MODIFIED",
    "The integrated case '%1s' is canceled and its evidence type "
      + "links cannot be modified.");

  /**
   * The product '%1s' is canceled and its evidence type links cannot be
   * modified.
   */
  public static final CatEntry ERR_CANCELLED_PRODUCT_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_CANCELLED_PRODUCT_CANNOT_BE_MODIFIED",
    "The product '%1s' is canceled and its evidence type links cannot"
      + " be modified.");

  /**
   * The evidence type version '%1s' is canceled and cannot be modified.
   */
  public static final CatEntry ERR_CANCELLED_VERSION_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_CANCELLED_VERSION_CANNOT_BE_MODIFIED",
    "The evidence type version '%1s' is canceled and cannot be "
      + "modified.");

  /**
   * An evidence type with the code '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_EVIDENCE_TYPE_CODE = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_DUPLICATE_EVIDENCE_TYPE_CODE",
    "An evidence type with the code '%1s' already exists.");

  /**
   * An evidence type with the name '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_EVIDENCE_TYPE_NAME = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_DUPLICATE_EVIDENCE_TYPE_NAME",
    "An evidence type with the name '%1s' already exists.");

  /**
   * An evidence type with the logical name '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_LOGICAL_NAME = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_DUPLICATE_LOGICAL_NAME",
    "An evidence type with the logical name '%1s' already exists.");

  /**
   * An evidence type with the security group name '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_SECURITY_NAME = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_DUPLICATE_SECURITY_NAME",
    "An evidence type with the security group name '%1s' already "
      + "exists.");

  /**
   * A temporal evidence approval setting with the name '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_TEMPORAL_EVIDENCE_TYPE_NAME = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_DUPLICATE_TEMPORAL_EVIDENCE_TYPE_NAME",
    "A temporal evidence approval setting with the name '%1s' already"
      + " exists.");

  /**
   * The evidence type code does not exist in the evidence type code table.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_CODE_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_EVIDENCE_TYPE_CODE_NOT_FOUND",
    "The evidence type code does not exist in the evidence type code "
      + "table.");

  /**
   * The evidence type definition could not be found.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_EVIDENCE_TYPE_DEF_RECORD_NOT_FOUND",
    "The evidence type definition could not be found.");

  /**
   * The evidence type version definition could not be found.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_EVIDENCE_TYPE_VERSION_DEF_RECORD_NOT_FOUND",
    "The evidence type version definition could not be found.");

  /**
   * The evidence type version '%1s' is in edit and cannot be modified.
   */
  public static final CatEntry ERR_INEDIT_EVIDENCE_TYPE_VERSION_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_INEDIT_EVIDENCE_TYPE_VERSION_CANNOT_BE_MODIFIED",
    "The evidence type version '%1s' is in edit and cannot be "
      + "modified.");

  /**
   * The code table item '%1s' of the integrated case could not be found.
   */
  public static final CatEntry ERR_INTEGRATED_CASE_CODE_TABLE_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_INTEGRATED_CASE_CODE_TABLE_NOT_FOUND",
    "The code table item '%1s' of the integrated case could not be "
      + "found.");

  /**
   * The links of the integrated case to the evidence types could not be
   * found.
   */
  public static final CatEntry ERR_INTEGRATED_CASE_EVIDENCE_TYPE_LINKS_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_INTEGRATED_CASE_EVIDENCE_TYPE_LINKS_NOT_FOUND",
    "The links of the integrated case to the evidence types could not"
      + " be found.");

  /**
   * The integrated case could not be found.
   */
  public static final CatEntry ERR_INTEGRTED_CASE_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_INTEGRTED_CASE_NOT_FOUND",
    "The integrated case could not be found.");

  /**
   * The mandatory parent evidence type could not be found.
   */
  public static final CatEntry ERR_MANDATORY_PARENT_RECORD_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_MANDATORY_PARENT_RECORD_NOT_FOUND",
    "The mandatory parent evidence type could not be found.");

  /**
   * The logical name of the evidence type cannot be changed to '%1s'.
   */
  public static final CatEntry ERR_NEW_LOGICAL_NAME_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_NEW_LOGICAL_NAME_FOUND",
    "The logical name of the evidence type cannot be changed to "
      + "'%1s'.");

  /**
   * The security group name of the evidence type cannot be changed to '%1s'.
   */
  public static final CatEntry ERR_NEW_SECURITY_GROUP_NAME_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_NEW_SECURITY_GROUP_NAME_FOUND",
    "The security group name of the evidence type cannot be changed "
      + "to '%1s'.");

  /**
   * The optional parent evidence type could not be found.
   */
  public static final CatEntry ERR_OPTIONAL_PARENT_RECORD_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_OPTIONAL_PARENT_RECORD_NOT_FOUND",
    "The optional parent evidence type could not be found.");

  /**
   * A version of the evidence type '%2s' with an effective from date on or
   * after %1s already exists.
   */
  public static final CatEntry ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION",
    "A version of the evidence type '%2s' with an effective from date"
      + " on or after %1s already exists.");

  /**
   * Evidence of this type has been recorded with a received date on or after
   * %1s.
   */
  public static final CatEntry ERR_OVERLAPPING_LIVE_EVIDENCE_DATA = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_OVERLAPPING_LIVE_EVIDENCE_DATA",
    "Evidence of this type has been recorded with a received date on "
      + "or after %1s.");

  /**
   * The evidence type version '%1s' is pending activation and cannot be
   * modified.
   */
  public static final CatEntry ERR_PENDING_VERSION_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_PENDING_VERSION_CANNOT_BE_MODIFIED",
    "The evidence type version '%1s' is pending activation and cannot"
      + " be modified.");

  /**
   * The code table item '%1s' could not be found. The product must be a
   * '%2s' or a '%3s'.
   */
  public static final CatEntry ERR_PRODUCT_CODE_TABLE_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_PRODUCT_CODE_TABLE_NOT_FOUND",
    "The code table item '%1s' could not be found. The product must "
      + "be a '%2s' or a '%3s'.");

  /**
   * The links of the product to the evidence types could not be found.
   */
  public static final CatEntry ERR_PRODUCT_EVIDENCE_TYPE_LINKS_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_PRODUCT_EVIDENCE_TYPE_LINKS_NOT_FOUND",
    "The links of the product to the evidence types could not be "
      + "found.");

  /**
   * The product could not be found.
   */
  public static final CatEntry ERR_PRODUCT_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_PRODUCT_NOT_FOUND",
    "The product could not be found.");

  /**
   * The security group could not be found.
   */
  public static final CatEntry ERR_SECURITY_GROUP_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_SECURITY_GROUP_NOT_FOUND",
    "The security group could not be found.");

  /**
   * The security identifiers of the security group could not be found.
   */
  public static final CatEntry ERR_SECURITY_IDENTIER_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_SECURITY_IDENTIER_NOT_FOUND",
    "The security identifiers of the security group could not be "
      + "found.");

  /**
   * The evidence type code does not exist in the temporal evidence approval
   * code table.
   */
  public static final CatEntry ERR_TEMPORAL_EVIDENCE_TYPE_CODE_NOT_FOUND = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "ERR_TEMPORAL_EVIDENCE_TYPE_CODE_NOT_FOUND",
    "The evidence type code does not exist in the temporal evidence "
      + "approval code table.");

  /**
   * Evidence Type
   */
  public static final CatEntry INF_EVIDENCE_TYPE_DEF_BUSINESS_OBJECT_TYPE = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "INF_EVIDENCE_TYPE_DEF_BUSINESS_OBJECT_TYPE",
    "Evidence Type");

  /**
   * Integrated Case Evidence Type Link
   */
  public static final CatEntry INF_INTEGRATED_CASE_EVIDENCE_TYPE_DEF_LINK_BUSINESS_OBJECT_TYPE = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "INF_INTEGRATED_CASE_EVIDENCE_TYPE_DEF_LINK_BUSINESS_OBJECT_TYPE",
    "Integrated Case Evidence Type Link");

  /**
   * Product Evidence Type Link
   */
  public static final CatEntry INF_PRODUCT_EVIDENCE_TYPE_DEF_LINK_BUSINESS_OBJECT_TYPE = new CatEntry(
    "DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME", "INF_PRODUCT_EVIDENCE_TYPE_DEF_LINK_BUSINESS_OBJECT_TYPE",
    "Product Evidence Type Link");

  private DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME() {
  }
}
