/*
 * Stand-in for the platform's interface norvora.util.deferredprocessing.impl.DPCallback.
 */
package norvora.util.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Handles the failure of a deferred process: named when the process is
 * started, made through its public no-argument constructor and called in a
 * transaction of its own once the process's transaction has been undone.
 */
public interface DPCallback {

  /**
   * Handles the failure.
   *
   * @param processName the deferred process's name.
   * @param instDataID the identifier the process was started with.
   * @throws AppException where the handling fails.
   * @throws InformationalException where the handling fails.
   */
  void dpHandleError(String processName, long instDataID)
    throws AppException, InformationalException;
}
