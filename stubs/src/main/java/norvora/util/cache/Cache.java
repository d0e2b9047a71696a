/*
 * Stand-in for the platform's interface norvora.util.cache.Cache.
 */
package norvora.util.cache;

/**
 * A named cache of values by key; a value not held is loaded by the cache's
 * loader, where one is registered.
 *
 * @param <K> the type of the keys.
 * @param <V> the type of the values.
 */
public interface Cache<K, V> {

  /**
   * Returns a value, loading it where it is not held and a loader is
   * registered.
   *
   * @param key the key.
   * @return the value, or null where it is neither held nor loaded.
   */
  V get(K key);

  /**
   * Holds a value.
   *
   * @param key the key.
   * @param value the value.
   */
  void put(K key, V value);

  /**
   * Drops a value.
   *
   * @param key the key.
   */
  void remove(K key);

  /**
   * Drops every value.
   */
  void clear();

  /**
   * Sets the loader of the values not held.
   *
   * @param loader the loader.
   */
  void registerCacheLoader(CacheLoaderAdapter<K, V> loader);
}
