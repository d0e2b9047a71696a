/*
 * Stand-in for the platform's interface norvora.util.internal.misc.intf.ClusterSafeReloadCache.
 */
package norvora.util.internal.misc.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Reloads caches on every server of the cluster.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ClusterSafeReloadCache {

  /**
   * Drops the resources the web client has read, so that it reads them again
   * from the resource store.
   *
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void reloadAllClientResourceCaches() throws AppException,
    InformationalException;
}
