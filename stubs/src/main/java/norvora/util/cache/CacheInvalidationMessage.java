/*
 * Stand-in for the platform's class norvora.util.cache.CacheInvalidationMessage.
 */
package norvora.util.cache;

import java.io.Serializable;

/**
 * Tells the servers to drop a value of a cache.
 */
public final class CacheInvalidationMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String cacheName;

  private final Object key;

  /**
   * Creates the message.
   *
   * @param cacheName the cache's name.
   * @param key the key of the value to drop.
   */
  public CacheInvalidationMessage(final String cacheName, final Object key) {

    this.cacheName = cacheName;
    this.key = key;
  }

  /**
   * @return the cache's name.
   */
  public String getCacheName() {
    return cacheName;
  }

  /**
   * @return the key of the value to drop.
   */
  public Object getKey() {
    return key;
  }
}
