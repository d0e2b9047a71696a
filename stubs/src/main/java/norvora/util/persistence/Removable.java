/*
 * Stand-in for the platform's interface norvora.util.persistence.Removable.
 */
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/**
 * An entity that can be removed with no version check.
 */
public interface Removable {

  /**
   * Removes the entity's record.
   *
   * @throws InformationalException where the record cannot be removed.
   */
  void remove() throws InformationalException;
}
