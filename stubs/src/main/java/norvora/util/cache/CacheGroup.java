/*
 * Stand-in for the platform's class norvora.util.cache.CacheGroup.
 */
package norvora.util.cache;

import java.util.HashMap;
import java.util.Map;

import norvora.util.transaction.TransactionInfo;

/**
 * A group of named caches, each made when first asked for. A transaction that
 * uses a cache of the group and fails empties the group's caches, since what
 * they hold may have been changed by the failed work.
 */
public final class CacheGroup {

  private final Map<String, MemoryCache<?, ?>> caches = new HashMap<>();

  private final TransactionInfo.TransactionListener rollbackListener =
    new TransactionInfo.TransactionListener() {

      @Override
      public void commit() {
        // What the caches hold stands.
      }

      @Override
      public void rollback() {
        synchronized (CacheGroup.this) {
          caches.values().forEach(MemoryCache::clear);
        }
      }
    };

  /**
   * Has the current transaction empty the group's caches if it fails.
   */
  void used() {
    TransactionInfo.enlist(rollbackListener);
  }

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
      cacheName -> new MemoryCache<>(this));
  }
}
