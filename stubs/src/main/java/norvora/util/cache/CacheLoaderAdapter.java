/*
 * Stand-in for the platform's class norvora.util.cache.CacheLoaderAdapter.
 */
package norvora.util.cache;

/**
 * Loads the values a cache does not hold.
 *
 * @param <K> the type of the keys.
 * @param <V> the type of the values.
 */
public abstract class CacheLoaderAdapter<K, V> {

  /**
   * Loads a value.
   *
   * @param key its key.
   * @return the value.
   * @throws Exception where it cannot be loaded.
   */
  public abstract V load(K key) throws Exception;
}
