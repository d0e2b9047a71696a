package norvora.evidence.impl;

/**
 * Tells whether the validations of evidence are disabled in a transaction,
 * and which kinds of validation stay enabled when they are.
 */
public class Indicator {

  /**
   * Whether the validations are disabled.
   */
  public boolean indicator = false;

  /**
   * The kinds of validation that stay enabled while the validations are
   * disabled: a sum of the filter constants of
   * {@link EvidenceValidationMode}.
   */
  public int enabledValidations = 0;

}
