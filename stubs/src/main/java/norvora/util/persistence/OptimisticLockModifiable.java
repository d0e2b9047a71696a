/*
 * Stand-in for the platform's interface norvora.util.persistence.OptimisticLockModifiable.
 */
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/**
 * An entity that is modified only where its record has not changed since it
 * was read.
 */
public interface OptimisticLockModifiable {

  /**
   * Validates the entity and modifies its record.
   *
   * @param versionNo the version number of the record as it was read.
   * @throws InformationalException where the entity is not valid.
   */
  void modify(Integer versionNo) throws InformationalException;
}
