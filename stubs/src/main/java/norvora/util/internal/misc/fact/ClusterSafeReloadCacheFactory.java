/*
 * Stand-in for the platform's class norvora.util.internal.misc.fact.ClusterSafeReloadCacheFactory.
 */
package norvora.util.internal.misc.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Gives instances of the cluster-safe cache reload process.
 */
public final class ClusterSafeReloadCacheFactory extends
  norvora.util.internal.misc.impl.ClusterSafeReloadCache {

  /**
   * Instances are made by newInstance.
   */
  private ClusterSafeReloadCacheFactory() {
  }

  /**
   * Returns the class that replaces the process's implementation, where a
   * setting names one, else the process's own implementation.
   *
   * @return a new instance.
   */
  public static norvora.util.internal.misc.intf.ClusterSafeReloadCache
    newInstance() {

    norvora.util.internal.misc.intf.ClusterSafeReloadCache result =
      (norvora.util.internal.misc.intf.ClusterSafeReloadCache) ProcessFactory
        .getInstance(
          norvora.util.internal.misc.intf.ClusterSafeReloadCache.class);

    if (result == null) {
      result = (norvora.util.internal.misc.intf.ClusterSafeReloadCache)
        ProcessFactory.useInstance(new ClusterSafeReloadCacheFactory());
    }
    return result;
  }
}
