package norvora.dynamicevidence.message.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.util.exception.AppException;

/**
 * Creates the exceptions for the messages of the catalogue DYNAMICEVIDENCEADMINISTRATION.
 */
public final class DYNAMICEVIDENCEADMINISTRATIONExceptionCreator {

  /**
   * Creates the exception for the message ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED:
   * An active evidence type version cannot be modified.
   *
   * @return the exception.
   */
  public static AppException ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED);
  }

  /**
   * Creates the exception for the message ERR_ADMINIC_EVIDENCE_LINK_ALREADY_EXISTS:
   * The evidence type is already linked to this integrated case.
   *
   * @return the exception.
   */
  public static AppException ERR_ADMINIC_EVIDENCE_LINK_ALREADY_EXISTS() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_ADMINIC_EVIDENCE_LINK_ALREADY_EXISTS);
  }

  /**
   * Creates the exception for the message ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED:
   * A canceled evidence type version cannot be activated.
   *
   * @return the exception.
   */
  public static AppException ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_CANCELED_EVIDENCE_TYPE_VERSION_CANNOT_BE_ACTIVATED);
  }

  /**
   * Creates the exception for the message ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED:
   * A canceled evidence type version cannot be modified.
   *
   * @return the exception.
   */
  public static AppException ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED);
  }

  /**
   * Creates the exception for the message ERR_DUPLICATE_EVIDENCE_TYPE_NAME:
   * An evidence type with the name '%1s' already exists.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @return the exception.
   */
  public static AppException ERR_DUPLICATE_EVIDENCE_TYPE_NAME(
    final String evidenceTypeName) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_DUPLICATE_EVIDENCE_TYPE_NAME)
      .arg(evidenceTypeName);
  }

  /**
   * Creates the exception for the message ERR_DUPLICATE_TYPECODE:
   * An evidence type with the code '%1s' already exists.
   *
   * @param evidenceTypeCode the evidence type code.
   * @return the exception.
   */
  public static AppException ERR_DUPLICATE_TYPECODE(
    final String evidenceTypeCode) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_DUPLICATE_TYPECODE)
      .arg(evidenceTypeCode);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_CODE_IS_NON_MODIFIABLE:
   * The evidence type code cannot be modified.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_CODE_IS_NON_MODIFIABLE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_CODE_IS_NON_MODIFIABLE);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS:
   * The evidence type '%1s' cannot be canceled as it has active versions.
   *
   * @param evidenceTypeDescription the description of the evidence type.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS(
    final String evidenceTypeDescription) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS)
      .arg(evidenceTypeDescription);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_HAS_INEDIT_VERSIONS:
   * The evidence type '%1s' cannot be canceled as it has in edit versions.
   *
   * @param evidenceTypeDescription the description of the evidence type.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_HAS_INEDIT_VERSIONS(
    final String evidenceTypeDescription) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_HAS_INEDIT_VERSIONS)
      .arg(evidenceTypeDescription);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS:
   * The evidence type '%1s' cannot be canceled as it has a version pending
   * activation.
   *
   * @param evidenceTypeDescription the description of the evidence type.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS(
    final String evidenceTypeDescription) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS)
      .arg(evidenceTypeDescription);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_NAME_TOO_LONG:
   * The evidence type name must not be longer than %1s characters.
   *
   * @param maxLength the maximum length of the name.
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_NAME_TOO_LONG(
    final int maxLength) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_NAME_TOO_LONG)
      .arg(maxLength);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE:
   * The evidence type version is already active.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_VERSION_ALREADY_CANCELED:
   * The evidence type version is already canceled.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_VERSION_ALREADY_CANCELED() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_ALREADY_CANCELED);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE:
   * An evidence type version cannot be activated and modified at the same
   * time.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_ACTIVATE_AND_UPDATE);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_CANCEL_AND_UPDATE:
   * An evidence type version cannot be canceled and modified at the same
   * time.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_CANCEL_AND_UPDATE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_CANNOT_MIX_CANCEL_AND_UPDATE);
  }

  /**
   * Creates the exception for the message ERR_EVIDENCE_TYPE_VERSION_HAS_LIVE_DATA:
   * The evidence type version cannot be canceled as evidence has been
   * recorded using it.
   *
   * @return the exception.
   */
  public static AppException ERR_EVIDENCE_TYPE_VERSION_HAS_LIVE_DATA() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_HAS_LIVE_DATA);
  }

  /**
   * Creates the exception for the message ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION:
   * An in edit version already exists for this evidence type.
   *
   * @return the exception.
   */
  public static AppException ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION);
  }

  /**
   * Creates the exception for the message ERR_EXISTING_SECURITY_GROUP:
   * A security group with the name '%1s' already exists.
   *
   * @param securityGroupName the name of the security group.
   * @return the exception.
   */
  public static AppException ERR_EXISTING_SECURITY_GROUP(
    final String securityGroupName) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_EXISTING_SECURITY_GROUP)
      .arg(securityGroupName);
  }

  /**
   * Creates the exception for the message ERR_FIELD_MUST_BE_SPECIFED:
   * The field '%1s' must be entered.
   *
   * @param fieldName the name of the field.
   * @return the exception.
   */
  public static AppException ERR_FIELD_MUST_BE_SPECIFED(
    final String fieldName) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_FIELD_MUST_BE_SPECIFED)
      .arg(fieldName);
  }

  /**
   * Creates the exception for the message ERR_FIELD_TOO_LONG:
   * The field '%1s' must not be longer than %2s characters.
   *
   * @param fieldName the name of the field.
   * @param maxLength the maximum length of the field.
   * @return the exception.
   */
  public static AppException ERR_FIELD_TOO_LONG(
    final String fieldName, final long maxLength) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_FIELD_TOO_LONG)
      .arg(fieldName)
      .arg(maxLength);
  }

  /**
   * Creates the exception for the message ERR_LOGICAL_NAME_INVALID_FORMAT:
   * The logical name '%1s' is not valid. A logical name must start with a
   * letter and contain only letters, digits and underscores.
   *
   * @param logicalName the logical name.
   * @return the exception.
   */
  public static AppException ERR_LOGICAL_NAME_INVALID_FORMAT(
    final String logicalName) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_LOGICAL_NAME_INVALID_FORMAT)
      .arg(logicalName);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_EFFECTIVE_FROM_DATE:
   * The effective from date must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_EFFECTIVE_FROM_DATE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EFFECTIVE_FROM_DATE);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_EVIDENCE_TYPE_NAME:
   * The evidence type name must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_EVIDENCE_TYPE_NAME() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EVIDENCE_TYPE_NAME);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_LOGICAL_NAME:
   * The logical name must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_LOGICAL_NAME() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_LOGICAL_NAME);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC:
   * The evidence type '%1s' cannot be linked to the integrated case '%2s' as
   * its mandatory parent evidence types are not linked to it: %3s.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @param integratedCaseName the name of the integrated case.
   * @param parentNames the names of the parent evidence types.
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC(
    final String evidenceTypeName, final String integratedCaseName, final String parentNames) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC)
      .arg(evidenceTypeName)
      .arg(integratedCaseName)
      .arg(parentNames);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PDC:
   * The evidence type '%1s' cannot be linked to the participant data case
   * '%2s' as its mandatory parent evidence types are not linked to it: %3s.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @param pdcType the type of the participant data case.
   * @param parentNames the names of the parent evidence types.
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PDC(
    final String evidenceTypeName, final String pdcType, final String parentNames) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PDC)
      .arg(evidenceTypeName)
      .arg(pdcType)
      .arg(parentNames);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PRODUCT:
   * The evidence type '%1s' cannot be linked to the product '%2s' as its
   * mandatory parent evidence types are not linked to it: %3s.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @param productName the name of the product.
   * @param parentNames the names of the parent evidence types.
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PRODUCT(
    final String evidenceTypeName, final String productName, final String parentNames) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_PARENTS_MUST_BE_LINKED_TO_PRODUCT)
      .arg(evidenceTypeName)
      .arg(productName)
      .arg(parentNames);
  }

  /**
   * Creates the exception for the message ERR_MANDATORY_SECURITY_GROUP_NAME:
   * The security group name must be entered.
   *
   * @return the exception.
   */
  public static AppException ERR_MANDATORY_SECURITY_GROUP_NAME() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_SECURITY_GROUP_NAME);
  }

  /**
   * Creates the exception for the message ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION:
   * A new in edit version can only be created from an active evidence type
   * version.
   *
   * @return the exception.
   */
  public static AppException ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION);
  }

  /**
   * Creates the exception for the message ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS:
   * A new in edit version cannot be created as the evidence type '%1s' has a
   * version pending activation.
   *
   * @param evidenceTypeDescription the description of the evidence type.
   * @return the exception.
   */
  public static AppException ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS(
    final String evidenceTypeDescription) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS)
      .arg(evidenceTypeDescription);
  }

  /**
   * Creates the exception for the message ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC:
   * The evidence type '%1s' cannot be linked to the integrated case '%2s' as
   * none of its optional parent evidence types are linked to it: %3s.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @param integratedCaseName the name of the integrated case.
   * @param parentNames the names of the parent evidence types.
   * @return the exception.
   */
  public static AppException ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC(
    final String evidenceTypeName, final String integratedCaseName, final String parentNames) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_ADMIN_IC)
      .arg(evidenceTypeName)
      .arg(integratedCaseName)
      .arg(parentNames);
  }

  /**
   * Creates the exception for the message ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PDC:
   * The evidence type '%1s' cannot be linked to the participant data case
   * '%2s' as none of its optional parent evidence types are linked to it:
   * %3s.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @param pdcType the type of the participant data case.
   * @param parentNames the names of the parent evidence types.
   * @return the exception.
   */
  public static AppException ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PDC(
    final String evidenceTypeName, final String pdcType, final String parentNames) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PDC)
      .arg(evidenceTypeName)
      .arg(pdcType)
      .arg(parentNames);
  }

  /**
   * Creates the exception for the message ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PRODUCT:
   * The evidence type '%1s' cannot be linked to the product '%2s' as none of
   * its optional parent evidence types are linked to it: %3s.
   *
   * @param evidenceTypeName the name of the evidence type.
   * @param productName the name of the product.
   * @param parentNames the names of the parent evidence types.
   * @return the exception.
   */
  public static AppException ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PRODUCT(
    final String evidenceTypeName, final String productName, final String parentNames) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_OPTIONAL_PARENTS_MUST_BE_LINKED_TO_PRODUCT)
      .arg(evidenceTypeName)
      .arg(productName)
      .arg(parentNames);
  }

  /**
   * Creates the exception for the message ERR_PDC_EVIDENCE_LINK_ALREADY_EXISTS:
   * The evidence type is already linked to this participant data case.
   *
   * @return the exception.
   */
  public static AppException ERR_PDC_EVIDENCE_LINK_ALREADY_EXISTS() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_PDC_EVIDENCE_LINK_ALREADY_EXISTS);
  }

  /**
   * Creates the exception for the message ERR_PDC_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE:
   * The evidence type cannot be unlinked from the participant data case as
   * evidence of this type exists on a case.
   *
   * @return the exception.
   */
  public static AppException ERR_PDC_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_PDC_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE);
  }

  /**
   * Creates the exception for the message ERR_PRODUCT_EVIDENCE_LINK_ALREADY_EXISTS:
   * The evidence type is already linked to this product.
   *
   * @return the exception.
   */
  public static AppException ERR_PRODUCT_EVIDENCE_LINK_ALREADY_EXISTS() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_PRODUCT_EVIDENCE_LINK_ALREADY_EXISTS);
  }

  /**
   * Creates the exception for the message ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE:
   * The evidence type cannot be unlinked from the product as evidence of
   * this type exists on a case.
   *
   * @return the exception.
   */
  public static AppException ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE() {

    return new AppException(
      DYNAMICEVIDENCEADMINISTRATION.ERR_PRODUCT_EVIDENCE_LINK_EVIDENCE_TYPE_ON_CASE);
  }

  /**
   * Creates the exception for the message ERR_UNIQUE_LOGICAL_NAME:
   * The logical name '%1s' is already used by the evidence type '%2s'.
   *
   * @param logicalName the logical name.
   * @param evidenceTypeName the name of the evidence type that uses it.
   * @return the exception.
   */
  public static AppException ERR_UNIQUE_LOGICAL_NAME(
    final String logicalName, final String evidenceTypeName) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_UNIQUE_LOGICAL_NAME)
      .arg(logicalName)
      .arg(evidenceTypeName);
  }

  /**
   * Creates the exception for the message ERR_UNIQUE_SECURITY_GROUP_NAME:
   * The security group name '%1s' is already used by the evidence type
   * '%2s'.
   *
   * @param securityGroupName the name of the security group.
   * @param evidenceTypeName the name of the evidence type that uses it.
   * @return the exception.
   */
  public static AppException ERR_UNIQUE_SECURITY_GROUP_NAME(
    final String securityGroupName, final String evidenceTypeName) {

    return new AppException(DYNAMICEVIDENCEADMINISTRATION.ERR_UNIQUE_SECURITY_GROUP_NAME)
      .arg(securityGroupName)
      .arg(evidenceTypeName);
  }

  private DYNAMICEVIDENCEADMINISTRATIONExceptionCreator() {
  }
}
