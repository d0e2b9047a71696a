/*
 * Stand-in for the platform's interface norvora.util.persistence.OptimisticLockRemovable.
 */
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/**
 * An entity that is removed only where its record has not changed since it
 * was read.
 */
public interface OptimisticLockRemovable {

  /**
   * Removes the entity's record.
   *
   * @param versionNo the version number of the record as it was read.
   * @throws InformationalException where the record cannot be removed.
   */
  void remove(Integer versionNo) throws InformationalException;
}
