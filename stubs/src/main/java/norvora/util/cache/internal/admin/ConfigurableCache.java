/*
 * Stand-in for the platform's interface norvora.util.cache.internal.admin.ConfigurableCache.
 */
package norvora.util.cache.internal.admin;

/**
 * A cache whose configuration can be read and changed.
 */
public interface ConfigurableCache {

  /**
   * @return the cache's configuration.
   */
  CacheConfiguration getConfiguration();

  /**
   * Changes the cache's configuration; the values held are dropped.
   *
   * @param configuration the new configuration.
   */
  void configure(CacheConfiguration configuration);
}
