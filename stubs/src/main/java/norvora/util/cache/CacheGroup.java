/*
 * Stand-in for the platform's class norvora.util.cache.CacheGroup.
 */
package norvora.util.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A group of named caches, each made when first asked for.
 */
public final class CacheGroup {

  private final Map<String, MemoryCache<?, ?>> caches = new HashMap<>();

  /**
   * Returns a cache of the group.
   *
   * @param name the cache's name.
   * @param <K> the type of the keys.
   * @param <V> the type of the values.
   * @return the cache.
   */
  @SuppressWarnings("unchecked")
  public synchronized <K, V> Cache<K, V> getCache(final String name) {
    return (Cache<K, V>) caches.computeIfAbsent(name,
      cacheName -> new MemoryCache<>());
  }
}
