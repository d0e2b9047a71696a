/*
 * Stand-in for the platform's class norvora.util.cache.CacheManager.
 */
package norvora.util.cache;

/**
 * Gives the server-wide cache group.
 */
public final class CacheManager {

  private static final CacheGroup kDefaultGroup = new CacheGroup();

  private CacheManager() {
  }

  /**
   * @return the cache group shared by every transaction of the server.
   */
  public static CacheGroup getDefaultCacheGroup() {
    return kDefaultGroup;
  }
}
