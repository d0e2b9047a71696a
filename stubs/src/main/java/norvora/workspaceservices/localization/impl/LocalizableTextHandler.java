/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.impl.LocalizableTextHandler.
 */
package norvora.workspaceservices.localization.impl;

import norvora.util.exception.InformationalException;

/**
 * Collects the translations of a new localizable text and stores them.
 */
public interface LocalizableTextHandler {

  /**
   * Sets the text in the locale of the transaction.
   *
   * @param value the text.
   */
  void addValue(String value);

  /**
   * Stores the text with its translations.
   *
   * @return the ID of the stored text.
   * @throws InformationalException where the text cannot be stored.
   */
  long store() throws InformationalException;
}
