/*
 * Stand-in for the platform's interface norvora.util.persistence.Modifiable.
 */
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/**
 * An entity that can be modified with no version check.
 */
public interface Modifiable {

  /**
   * Validates the entity and modifies its record.
   *
   * @throws InformationalException where the entity is not valid.
   */
  void modify() throws InformationalException;
}
