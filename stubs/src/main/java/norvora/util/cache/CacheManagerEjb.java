/*
 * Stand-in for the platform's class norvora.util.cache.CacheManagerEjb.
 */
package norvora.util.cache;

import norvora.util.transaction.TransactionInfo;

/**
 * Gives the cache group of the current transaction and spreads cache
 * invalidations to every server.
 */
public final class CacheManagerEjb {

  private static final String kTransactionGroupKey = CacheManagerEjb.class
    .getName() + ".transactionLocalCacheGroup";

  private CacheManagerEjb() {
  }

  /**
   * @return the cache group of the current transaction, made on first use
   * and dropped with the transaction.
   */
  public static CacheGroup getTransactionLocalCacheGroup() {

    CacheGroup group = (CacheGroup) TransactionInfo.getFacadeScopeObject(
      kTransactionGroupKey);

    if (group == null) {
      group = new CacheGroup();
      TransactionInfo.setFacadeScopeObject(kTransactionGroupKey, group);
    }
    return group;
  }

  /**
   * Drops, from the named cache of the server-wide group, the value that a
   * message names. This server is the only one, so the message is applied
   * here.
   *
   * @param message the message.
   */
  public static void postInvalidationMessage(
    final CacheInvalidationMessage message) {

    CacheManager.getDefaultCacheGroup().<Object, Object>getCache(message
      .getCacheName()).remove(message.getKey());
  }
}
