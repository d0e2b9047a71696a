package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.creole.execution.session.Session;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Defines the modes this validator can be run in.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public enum ValidationMode {

  /** Insert/Create a Dynamic Evidence Object. */
  INSERT,
  /** Modify a Dynamic Evidence Object when there is no pending change for it. */
  MODIFY,
  /** Validate the modification of a Dynamic Evidence Object when there are
   * pending changes for it, but it has not yet been approved. */
  VALIDATE_CHANGES,
  /** Apply the changes of a approved modification of a Dynamic Evidence
   * Object. */
  APPLY_CHANGES,
  /** Approve the changes of a pending modification of a Dynamic Evidence
   * Object. */
  APPROVE;

  /** Return INSERT */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static ValidationMode
    insert(final Session session) {

    // The session is not read. This method and the four below each return only their fixed
    // constant.
    return ValidationMode.INSERT;
  }

  /** Return MODIFY */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static ValidationMode
    modify(final Session session) {

    return ValidationMode.MODIFY;
  }

  /** Return APPROVE */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static ValidationMode
    approve(final Session session) {

    return ValidationMode.APPROVE;
  }

  /** Return APPLY_CHANGES */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static ValidationMode
    applyChanges(final Session session) {

    return ValidationMode.APPLY_CHANGES;
  }

  /** Return VALIDATE_CHANGES */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static ValidationMode
    validateChanges(final Session session) {

    return ValidationMode.VALIDATE_CHANGES;
  }

  /**
   * Method returns the correct ValidationMode given a ValidateMode struct.
   *
   * @param validateMode the validate mode struct
   * @return the corresponding ValidationMode
   * @throws AppRuntimeException if no mode is set on the struct
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static ValidationMode
    validationMode(final ValidateMode validateMode)
      throws AppRuntimeException {

    // A null struct throws NullPointerException here. The flags are tested in a fixed order, so
    // when several are set the first match wins: applyChanges, then approve, insert, modify and
    // validateChanges. Reordering these checks changes the mode returned for such structs.
    if (validateMode.applyChanges) {
      return ValidationMode.APPLY_CHANGES;
    } else if (validateMode.approve) {
      return ValidationMode.APPROVE;
    } else if (validateMode.insert) {
      return ValidationMode.INSERT;
    } else if (validateMode.modify) {
      return ValidationMode.MODIFY;
    } else if (validateMode.validateChanges) {
      return ValidationMode.VALIDATE_CHANGES;
    }

    // Report a ValidateMode that is not mapped onto a ValidationMode.
    final AppException exception =
      new AppException(
        DYNAMICEVIDENCEVALIDATION.RUN_VALIDATIONMODE_UNKNOWN);
    // The struct's text form becomes the message argument, so the unmatched flags appear in the
    // report.
    exception.arg(validateMode.toString());
    // The error is marked loggable and then wrapped in AppRuntimeException, the only exception
    // this method declares.
    exception.setLoggable(true);
    throw new AppRuntimeException(exception);
  }
}
