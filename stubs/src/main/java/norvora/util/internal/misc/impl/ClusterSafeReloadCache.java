/*
 * Stand-in for the platform's class norvora.util.internal.misc.impl.ClusterSafeReloadCache.
 */
package norvora.util.internal.misc.impl;

import norvora.util.cache.CacheManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.ClientResources;

/**
 * Reloads caches; this server is the only one of its cluster.
 */
public abstract class ClusterSafeReloadCache implements
  norvora.util.internal.misc.intf.ClusterSafeReloadCache {

  @Override
  public void reloadAllClientResourceCaches() throws AppException,
    InformationalException {
    CacheManager.getDefaultCacheGroup().getCache(ClientResources.kCacheName)
      .clear();
  }
}
