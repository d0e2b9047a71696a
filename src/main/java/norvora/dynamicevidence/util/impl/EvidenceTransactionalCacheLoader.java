/*
 * Cache loader that ignores its key and returns a new EvidenceTransactionalCache bound to the
 * transaction-local cache group.
 */
package norvora.dynamicevidence.util.impl;

import norvora.util.cache.CacheLoaderAdapter;

public class EvidenceTransactionalCacheLoader extends
  CacheLoaderAdapter<Long, EvidenceTransactionalCache> {

  @Override
  public EvidenceTransactionalCache load(Long key) throws Exception {

    final EvidenceTransactionalCache evidenceTransactionalCache = new EvidenceTransactionalCache();

    return evidenceTransactionalCache;
  }

}
