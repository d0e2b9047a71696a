/*
 * Stand-in for the platform's class norvora.util.administration.impl.CacheAdmin.
 */
package norvora.util.administration.impl;

import norvora.util.cache.CacheManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.security.Authorisation;
import norvora.util.tab.admin.impl.TabConfigureUtil;
import norvora.util.type.CodeTable;

/**
 * Drops the server-wide caches that the platform's readers fill, so that the
 * next reads see the data as it is now.
 */
public abstract class CacheAdmin implements
  norvora.util.administration.intf.CacheAdmin {

  @Override
  public void reloadCodetableCache() throws AppException,
    InformationalException {
    CacheManager.getDefaultCacheGroup().getCache(CodeTable.kCacheName)
      .clear();
  }

  @Override
  public void reloadConfigCache() throws AppException, InformationalException {
    CacheManager.getDefaultCacheGroup().getCache(TabConfigureUtil.kCacheName)
      .clear();
  }

  @Override
  public void reloadSecurityCache() throws AppException,
    InformationalException {
    CacheManager.getDefaultCacheGroup().getCache(Authorisation.kCacheName)
      .clear();
  }
}
