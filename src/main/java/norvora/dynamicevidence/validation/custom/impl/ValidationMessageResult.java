package norvora.dynamicevidence.validation.custom.impl;

/**
 * The result of evaluating a custom validation message: the message text with
 * its parameters filled in.
 */
public class ValidationMessageResult {

  /**
   * The message text.
   */
  private String validationMessage = "";

  /**
   * Gets the message text.
   *
   * @return The message text, empty if the validation has no custom message.
   */
  public String getValidationMessage() {
    return validationMessage;
  }

  /**
   * Sets the message text.
   *
   * @param validationMessage The message text.
   */
  public void setValidationMessage(final String validationMessage) {
    this.validationMessage = validationMessage;
  }

}
