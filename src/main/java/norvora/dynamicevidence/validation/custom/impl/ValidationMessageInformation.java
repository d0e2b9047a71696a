package norvora.dynamicevidence.validation.custom.impl;

/**
 *
 * This interface provides a way of programmatic indication of the validation
 * message to be produced when the associated validation fails. This message
 * should be a based on the values from evidence data. For example: 'End date
 * should be after December 12, 2011 11:59 AM'
 *
 * For more complex messages use notification API of the validation service from
 * your custom evaluator.
 *
 *
 *
 */
public interface ValidationMessageInformation {

  /**
   * Returns the expression that defines how the display message will be
   * generated.
   *
   *
   * @return validation message expression
   */
  public ValidationMessageExpression getValidationMessageExpression();

}
