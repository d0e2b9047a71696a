/*
 * Stand-in for the platform's class norvora.util.cache.MemoryCache.
 */
package norvora.util.cache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

import norvora.util.cache.internal.admin.CacheConfiguration;
import norvora.util.cache.internal.admin.ConfigurableCache;
import norvora.util.exception.AppRuntimeException;

/**
 * A cache held in memory: values are dropped once they are older than the
 * expiration (seconds), the least used ones when the cache holds more than
 * its slots, and by the garbage collector where soft references are used
 * (the default).
 *
 * @param <K> the type of the keys.
 * @param <V> the type of the values.
 */
final class MemoryCache<K, V> implements Cache<K, V>, ConfigurableCache {

  private final Map<K, Entry<V>> entries = new LinkedHashMap<>(16, 0.75f,
    true);

  private CacheConfiguration configuration = new CacheConfiguration(null,
    null, null, null, null);

  private CacheLoaderAdapter<K, V> loader;

  private final CacheGroup group;

  /**
   * Creates a cache of a group.
   *
   * @param group the group.
   */
  MemoryCache(final CacheGroup group) {
    this.group = group;
  }

  /**
   * A value with the time it was held.
   */
  private static final class Entry<V> {

    private final Object value;

    private final long created = System.currentTimeMillis();

    private Entry(final V value, final boolean soft) {
      this.value = soft ? new SoftReference<>(value) : value;
    }

    @SuppressWarnings("unchecked")
    private V value() {
      return value instanceof SoftReference ? ((SoftReference<V>) value).get()
        : (V) value;
    }
  }

  @Override
  public synchronized V get(final K key) {

    group.used();
    final Entry<V> entry = entries.get(key);
    final Integer expiration = configuration.getExpiration();

    if (entry != null && (expiration == null || System.currentTimeMillis()
      - entry.created < expiration * 1000L)) {
      final V value = entry.value();

      if (value != null) {
        return value;
      }
    }
    entries.remove(key);
    if (loader == null) {
      return null;
    }
    final V loaded;

    try {
      loaded = loader.load(key);
    } catch (final RuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
    put(key, loaded);
    return loaded;
  }

  @Override
  public synchronized void put(final K key, final V value) {

    entries.put(key, new Entry<>(value,
      !Boolean.FALSE.equals(configuration.getUseSoftReferences())));
    final Integer maxSlots = configuration.getMaxSlots();

    while (maxSlots != null && entries.size() > maxSlots) {
      entries.remove(entries.keySet().iterator().next());
    }
  }

  @Override
  public synchronized void remove(final K key) {
    entries.remove(key);
  }

  @Override
  public synchronized void clear() {
    entries.clear();
  }

  @Override
  public synchronized void registerCacheLoader(
    final CacheLoaderAdapter<K, V> cacheLoader) {
    loader = cacheLoader;
  }

  @Override
  public synchronized CacheConfiguration getConfiguration() {
    return configuration;
  }

  @Override
  public synchronized void configure(
    final CacheConfiguration newConfiguration) {

    configuration = newConfiguration;
    entries.clear();
  }
}
