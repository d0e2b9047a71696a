/*
 * Stand-in for the platform's interface norvora.util.persistence.Insertable.
 */
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/**
 * An entity that can be inserted.
 */
public interface Insertable {

  /**
   * Validates the entity and inserts its record.
   *
   * @throws InformationalException where the entity is not valid.
   */
  void insert() throws InformationalException;
}
