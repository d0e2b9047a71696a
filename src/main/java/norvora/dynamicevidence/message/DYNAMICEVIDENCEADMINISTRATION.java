package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the administration of the dynamic evidence types and their versions.
 */
public final class DYNAMICEVIDENCEADMINISTRATION {

  /**
   * An active evidence type version cannot be modified.
   */
  public static final CatEntry ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED",
    "An active evidence type version cannot be modified.");

  /**
   * The evidence type is already linked to this integrated case.
   */
  public static final CatEntry ERR_ADMINIC_EVIDENCE_LINK_ALREADY_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_ADMINIC_EVIDENCE_LINK_ALREADY_EXISTS",
    "The evidence type is already linked to this integrated case.");

  /**
   * A canceled evidence type version cannot be activated.
   */
  public static final CatEntry ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED",
    "A canceled evidence type version cannot be activated.");

  /**
   * A canceled evidence type version cannot be modified.
   */
  public static final CatEntry ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED",
    "A canceled evidence type version cannot be modified.");

  /**
   * An evidence type with the name '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_EVIDENCE_TYPE_NAME = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_DUPLICATE_EVIDENCE_TYPE_NAME",
    "An evidence type with the name '%1s' already exists.");

  /**
   * An evidence type with the code '%1s' already exists.
   */
  public static final CatEntry ERR_DUPLICATE_TYPECODE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_DUPLICATE_TYPECODE",
    "An evidence type with the code '%1s' already exists.");

  /**
   * The evidence type code cannot be modified.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_CODE_IS_NON_MODIFIABLE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_CODE_IS_NON_MODIFIABLE",
    "The evidence type code cannot be modified.");

  /**
   * The evidence type code prefix '%1s' must not be longer than %2s
   * characters.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_CODE_PREFIX_TOO_LONG = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_CODE_PREFIX_TOO_LONG",
    "The evidence type code prefix '%1s' must not be longer than %2s "
      + "characters.");

  /**
   * The evidence type '%1s' cannot be canceled as it has active versions.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS",
    "The evidence type '%1s' cannot be canceled as it has active "
      + "versions.");

  /**
   * The evidence type '%1s' cannot be canceled as it has in edit versions.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_HAS_INEDIT_VERSIONS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_HAS_INEDIT_VERSIONS",
    "The evidence type '%1s' cannot be canceled as it has in edit "
      + "versions.");

  /**
   * The evidence type '%1s' cannot be canceled as it has a version pending
   * activation.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS",
    "The evidence type '%1s' cannot be canceled as it has a version "
      + "pending activation.");

  /**
   * The evidence type name must not be longer than %1s characters.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_NAME_TOO_LONG = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_NAME_TOO_LONG",
    "The evidence type name must not be longer than %1s characters.");

  /**
   * The evidence type version cannot be read only as the active versions of
   * the evidence type are not read only.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_NOT_READ_ONLY = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_NOT_READ_ONLY",
    "The evidence type version cannot be read only as the active "
      + "versions of the evidence type are not read only.");

  /**
   * The evidence type version must be read only as the active versions of
   * the evidence type are read only.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_READ_ONLY = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_READ_ONLY",
    "The evidence type version must be read only as the active "
      + "versions of the evidence type are read only.");

  /**
   * The activation of the evidence type version failed.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_ACTIVATION_FAILED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_ACTIVATION_FAILED",
    "The activation of the evidence type version failed.");

  /**
   * The evidence type version is already active.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE",
    "The evidence type version is already active.");

  /**
   * The evidence type version is already canceled.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_ALREADY_CANCELED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_ALREADY_CANCELED",
    "The evidence type version is already canceled.");

  /**
   * The cancellation of the evidence type version failed.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_CANCELLATION_FAILED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_CANCELLATION_FAILED",
    "The cancellation of the evidence type version failed.");

  /**
   * An evidence type version cannot be activated and modified at the same
   * time.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE",
    "An evidence type version cannot be activated and modified at the"
      + " same time.");

  /**
   * An evidence type version cannot be canceled and modified at the same
   * time.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_CANCEL_AND_UPDATE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_CANCEL_AND_UPDATE",
    "An evidence type version cannot be canceled and modified at the "
      + "same time.");

  /**
   * The evidence type version cannot be canceled as evidence has been
   * recorded using it.
   */
  public static final CatEntry ERR_EVIDENCE_TYPE_VERSION_HAS_LIVE_DATA = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EVIDENCE_TYPE_VERSION_HAS_LIVE_DATA",
    "The evidence type version cannot be canceled as evidence has "
      + "been recorded using it.");

  /**
   * An in edit version already exists for this evidence type.
   */
  public static final CatEntry ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION",
    "An in edit version already exists for this evidence type.");

  /**
   * A security group with the name '%1s' already exists.
   */
  public static final CatEntry ERR_EXISTING_SECURITY_GROUP = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_EXISTING_SECURITY_GROUP",
    "A security group with the name '%1s' already exists.");

  /**
   * The field '%1s' must be entered.
   */
  public static final CatEntry ERR_FIELD_MUST_BE_SPECIFED = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_FIELD_MUST_BE_SPECIFED",
    "The field '%1s' must be entered.");

  /**
   * The field '%1s' must not be longer than %2s characters.
   */
  public static final CatEntry ERR_FIELD_TOO_LONG = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_FIELD_TOO_LONG",
    "The field '%1s' must not be longer than %2s characters.");

  /**
   * The logical name '%1s' is not valid. A logical name must start with a
   * letter and contain only letters, digits and underscores.
   */
  public static final CatEntry ERR_LOGICAL_NAME_INVALID_FORMAT = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_LOGICAL_NAME_INVALID_FORMAT",
    "The logical name '%1s' is not valid. A logical name must start "
      + "with a letter and contain only letters, digits and underscores.");

  /**
   * The effective from date must be entered.
   */
  public static final CatEntry ERR_MANDATORY_EFFECTIVE_FROM_DATE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_EFFECTIVE_FROM_DATE",
    "The effective from date must be entered.");

  /**
   * The evidence type name must be entered.
   */
  public static final CatEntry ERR_MANDATORY_EVIDENCE_TYPE_NAME = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_EVIDENCE_TYPE_NAME",
    "The evidence type name must be entered.");

  /**
   * The logical name must be entered.
   */
  public static final CatEntry ERR_MANDATORY_LOGICAL_NAME = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_LOGICAL_NAME",
    "The logical name must be entered.");

  /**
   * The evidence type '%1s' cannot be linked to the integrated case '%2s' as
   * its mandatory parent evidence types are not linked to it: %3s.
   */
  public static final CatEntry ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC",
    "The evidence type '%1s' cannot be linked to the integrated case "
      + "'%2s' as its mandatory parent evidence types are not linked to "
      + "it: %3s.");

  /**
   * The evidence type '%1s' cannot be linked to the participant data case
   * '%2s' as its mandatory parent evidence types are not linked to it: %3s.
   */
  public static final CatEntry ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PDC = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PDC",
    "The evidence type '%1s' cannot be linked to the participant data"
      + " case '%2s' as its mandatory parent evidence types are not "
      + "linked to it: %3s.");

  /**
   * The evidence type '%1s' cannot be linked to the product '%2s' as its
   * mandatory parent evidence types are not linked to it: %3s.
   */
  public static final CatEntry ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PRODUCT = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PRODUCT",
    "The evidence type '%1s' cannot be linked to the product '%2s' as"
      + " its mandatory parent evidence types are not linked to it: %3s.");

  /**
   * The security group name must be entered.
   */
  public static final CatEntry ERR_MANDATORY_SECURITY_GROUP_NAME = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_MANDATORY_SECURITY_GROUP_NAME",
    "The security group name must be entered.");

  /**
   * A new in edit version can only be created from an active evidence type
   * version.
   */
  public static final CatEntry ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION",
    "A new in edit version can only be created from an active "
      + "evidence type version.");

  /**
   * A new in edit version cannot be created as the evidence type '%1s' has a
   * version pending activation.
   */
  public static final CatEntry ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS",
    "A new in edit version cannot be created as the evidence type "
      + "'%1s' has a version pending activation.");

  /**
   * The evidence type '%1s' cannot be linked to the integrated case '%2s' as
   * none of its optional parent evidence types are linked to it: %3s.
   */
  public static final CatEntry ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC",
    "The evidence type '%1s' cannot be linked to the integrated case "
      + "'%2s' as none of its optional parent evidence types are linked "
      + "to it: %3s.");

  /**
   * The evidence type '%1s' cannot be linked to the participant data case
   * '%2s' as none of its optional parent evidence types are linked to it:
   * %3s.
   */
  public static final CatEntry ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PDC = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PDC",
    "The evidence type '%1s' cannot be linked to the participant data"
      + " case '%2s' as none of its optional parent evidence types are "
      + "linked to it: %3s.");

  /**
   * The evidence type '%1s' cannot be linked to the product '%2s' as none of
   * its optional parent evidence types are linked to it: %3s.
   */
  public static final CatEntry ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PRODUCT = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PRODUCT",
    "The evidence type '%1s' cannot be linked to the product '%2s' as"
      + " none of its optional parent evidence types are linked to it: "
      + "%3s.");

  /**
   * A version of this evidence type with the same or a later effective from
   * date already exists.
   */
  public static final CatEntry ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION",
    "A version of this evidence type with the same or a later "
      + "effective from date already exists.");

  /**
   * Evidence of this type has been recorded with a received date on or after
   * the effective from date.
   */
  public static final CatEntry ERR_OVERLAPPING_LIVE_EVIDENCE_DATA = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_OVERLAPPING_LIVE_EVIDENCE_DATA",
    "Evidence of this type has been recorded with a received date on "
      + "or after the effective from date.");

  /**
   * The evidence type is already linked to this participant data case.
   */
  public static final CatEntry ERR_PDC_EVIDENCE_LINK_ALREADY_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_PDC_EVIDENCE_LINK_ALREADY_EXISTS",
    "The evidence type is already linked to this participant data "
      + "case.");

  /**
   * The evidence type cannot be unlinked from the participant data case as
   * evidence of this type exists on a case.
   */
  public static final CatEntry ERR_PDC_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_PDC_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE",
    "The evidence type cannot be unlinked from the participant data "
      + "case as evidence of this type exists on a case.");

  /**
   * The evidence type is already linked to this product.
   */
  public static final CatEntry ERR_PRODUCT_EVIDENCE_LINK_ALREADY_EXISTS = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_PRODUCT_EVIDENCE_LINK_ALREADY_EXISTS",
    "The evidence type is already linked to this product.");

  /**
   * The evidence type cannot be unlinked from the product as evidence of
   * this type exists on a case.
   */
  public static final CatEntry ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE",
    "The evidence type cannot be unlinked from the product as "
      + "evidence of this type exists on a case.");

  /**
   * A unique evidence type code could not be generated for the evidence type
   * '%1s'. Please contact your system administrator.
   */
  public static final CatEntry ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_CRITICAL = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_CRITICAL",
    "A unique evidence type code could not be generated for the "
      + "evidence type '%1s'. Please contact your system administrator.");

  /**
   * A unique evidence type code could not be generated for the evidence type
   * '%1s'. Please try again.
   */
  public static final CatEntry ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_TRY_AGAIN = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_UNABLE_TO_GENERATE_EVIDENCE_TYPE_CODE_TRY_AGAIN",
    "A unique evidence type code could not be generated for the "
      + "evidence type '%1s'. Please try again.");

  /**
   * The logical name '%1s' is already used by the evidence type '%2s'.
   */
  public static final CatEntry ERR_UNIQUE_LOGICAL_NAME = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_UNIQUE_LOGICAL_NAME",
    "The logical name '%1s' is already used by the evidence type "
      + "'%2s'.");

  /**
   * The security group name '%1s' is already used by the evidence type
   * '%2s'.
   */
  public static final CatEntry ERR_UNIQUE_SECURITY_GROUP_NAME = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_UNIQUE_SECURITY_GROUP_NAME",
    "The security group name '%1s' is already used by the evidence "
      + "type '%2s'.");

  /**
   * The value of the modify option of the related case participant cluster
   * is not supported.
   */
  public static final CatEntry ERR_UNSUPPORTED_VALUE_IN_RELATED_CP_CLUSTER_MODIFY_OPTION = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "ERR_UNSUPPORTED_VALUE_IN_RELATED_CP_CLUSTER_MODIFY_OPTION",
    "The value of the modify option of the related case participant "
      + "cluster is not supported.");

  /**
   * Address Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_ADDRESS_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_ADDRESS_ATTRIBUTE",
    "Address Attribute");

  /**
   * Calculated Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_CALCULATED_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_CALCULATED_ATTRIBUTE",
    "Calculated Attribute");

  /**
   * Comments Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_COMMENTS_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_COMMENTS_ATTRIBUTE",
    "Comments Attribute");

  /**
   * Data Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_DATA_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_DATA_ATTRIBUTE",
    "Data Attribute");

  /**
   * End Date Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_ENDDATE_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_ENDDATE_ATTRIBUTE",
    "End Date Attribute");

  /**
   * Employment Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_EMPLOYMENT_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_EMPLOYMENT_ATTRIBUTE",
    "Employment Attribute");

  /**
   * Related Case Participant Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_RELATED_CP_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_RELATED_CP_ATTRIBUTE",
    "Related Case Participant Attribute");

  /**
   * Start Date Attribute
   */
  public static final CatEntry INF_ATTRIBUTE_CATEGORY_STARTDATE_ATTRIBUTE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_ATTRIBUTE_CATEGORY_STARTDATE_ATTRIBUTE",
    "Start Date Attribute");

  /**
   * Generated Propagator
   */
  public static final CatEntry INF_GENERATED_PROPAGATOR_SUFFIX = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_GENERATED_PROPAGATOR_SUFFIX",
    "Generated Propagator");

  /**
   * Security group of the evidence type %1s.
   */
  public static final CatEntry INF_SECURITY_GROUP_DESCRIPTION = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "INF_SECURITY_GROUP_DESCRIPTION",
    "Security group of the evidence type %1s.");

  /**
   * The generated evidence type code has reached its maximum value %1s.
   */
  public static final CatEntry LOG_MAX_GENERATED_EVIDENCE_TYPE_CODE = new CatEntry(
    "DYNAMICEVIDENCEADMINISTRATION", "LOG_MAX_GENERATED_EVIDENCE_TYPE_CODE",
    "The generated evidence type code has reached its maximum value "
      + "%1s.");

  private DYNAMICEVIDENCEADMINISTRATION() {
  }
}
