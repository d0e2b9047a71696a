package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;

/**
 * Options that apply only to date-typed domains. Both values may be null when they are not
 * configured.
 */
public interface DateOptions {

  /**
   * Gets the current date option.
   * 
   * @return The current date option
   */
  public String getCurrentDateOption();

  /**
   * Gets the custom validation message.
   * 
   * @return The custom validation message information
   */
  public ValidationMessageInformationImpl getCustomMessage();
}
