/*
 * Stand-in for the platform's interface norvora.util.persistence.helper.LogicallyDeleteable.
 */
package norvora.util.persistence.helper;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.InformationalException;

/**
 * An entity whose record is canceled rather than removed.
 */
public interface LogicallyDeleteable {

  /**
   * Cancels the entity's record.
   *
   * @param versionNo the version number of the record as it was read.
   * @throws InformationalException where the record cannot be canceled.
   */
  void cancel(int versionNo) throws InformationalException;

  /**
   * @return the record status of the entity.
   */
  RECORDSTATUSEntry getLifecycleState();
}
