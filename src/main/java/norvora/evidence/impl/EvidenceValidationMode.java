package norvora.evidence.impl;

/**
 * The validation mode of evidence in a transaction, kept as the facade scope
 * object "suppressValidations": it tells whether the validations of evidence
 * are disabled and which kinds of validation stay enabled when they are.
 */
public class EvidenceValidationMode {

  /**
   * Filter keeping the duplicate validations enabled.
   */
  public static final int kDuplicateValidations = 1;

  /**
   * Filter keeping the validations against identical evidence enabled.
   */
  public static final int kIdenticalValidations = 2;

  /**
   * Filter keeping the validations against identical incoming evidence
   * enabled.
   */
  public static final int kIdenticalWithIncomingValidations = 4;

  /**
   * Filter keeping the validations of the evidence type's rule set enabled.
   */
  public static final int kCerValidations = 8;

  /**
   * Filter keeping the dependent attribute validations enabled.
   */
  public static final int kDependencyValidations = 16;

  /**
   * Filter keeping the comparison validations enabled.
   */
  public static final int kComparisonValidations = 32;

  /**
   * Filter keeping the validations of participant dates enabled.
   */
  public static final int kParticipantValidations = 64;

  /**
   * Filter keeping the validations of non-volatile attributes enabled.
   */
  public static final int kNonVolatileValidations = 128;

  /**
   * Filter keeping the custom validations enabled.
   */
  public static final int kCustomValidations = 256;

  /**
   * Whether the validations are disabled, and the filter of those that stay
   * enabled; null until set.
   */
  private Indicator validationsDisabled;

  /**
   * Sets whether the validations are disabled and which stay enabled.
   *
   * @param validationsDisabled The indicator.
   */
  public void setValidationsDisabled(final Indicator validationsDisabled) {
    this.validationsDisabled = validationsDisabled;
  }

  /**
   * Gets whether the validations are disabled and which stay enabled.
   *
   * @return The indicator, or null if none has been set.
   */
  public Indicator areValidationsDisabled() {
    return validationsDisabled;
  }

  /**
   * Tells whether the duplicate validations stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean duplicateValidationsEnabled() {
    return isEnabled(kDuplicateValidations);
  }

  /**
   * Tells whether the validations against identical evidence stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean identicalValidationsEnabled() {
    return isEnabled(kIdenticalValidations);
  }

  /**
   * Tells whether the validations against identical incoming evidence stay
   * enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean identicalWithIncomingValidationsEnabled() {
    return isEnabled(kIdenticalWithIncomingValidations);
  }

  /**
   * Tells whether the validations of the evidence type's rule set stay
   * enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean cerValidationsEnabled() {
    return isEnabled(kCerValidations);
  }

  /**
   * Tells whether the dependent attribute validations stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean dependencyValidationsEnabled() {
    return isEnabled(kDependencyValidations);
  }

  /**
   * Tells whether the comparison validations stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean comparisonValidationsEnabled() {
    return isEnabled(kComparisonValidations);
  }

  /**
   * Tells whether the validations of participant dates stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean participantValidationsEnabled() {
    return isEnabled(kParticipantValidations);
  }

  /**
   * Tells whether the validations of non-volatile attributes stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean nonVolatileValidationsEnabled() {
    return isEnabled(kNonVolatileValidations);
  }

  /**
   * Tells whether the custom validations stay enabled.
   *
   * @return Whether the filter enables them.
   */
  public boolean customValidationsEnabled() {
    return isEnabled(kCustomValidations);
  }

  /**
   * Tells whether the filter enables a kind of validation.
   *
   * @param filter The filter constant of the kind.
   *
   * @return Whether the filter enables it.
   */
  private boolean isEnabled(final int filter) {
    return validationsDisabled != null
      && (validationsDisabled.enabledValidations & filter) != 0;
  }

}
