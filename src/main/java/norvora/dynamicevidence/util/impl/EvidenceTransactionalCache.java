/*
 * Keeps per-transaction caches of summary results and dynamic evidence data details, both keyed by
 * evidence ID and taken by name from the transaction-local cache group. Callers put a value once
 * it is computed and read it back by ID later in the same transaction. invalidationCache clears
 * only the data-details cache, so cached summary results remain.
 */
package norvora.dynamicevidence.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.summary.impl.SummaryResult;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheManagerEjb;
import norvora.util.persistence.TransactionScope;

import java.io.Serializable;

/**
 * This class stores evidence data for a given transaction.
 *
 */
@TransactionScope
public class EvidenceTransactionalCache implements Serializable {

  private final Cache<Long, SummaryResult> summaryResultCache;

  private final Cache<Long, DynamicEvidenceDataDetails> dynamicEvidenceDataDetailseCache;

  /**
   * Creates the cache, backed by the transaction local cache group.
   */
  public EvidenceTransactionalCache() {

    summaryResultCache = CacheManagerEjb.getTransactionLocalCacheGroup()
      .getCache("calculateSummaryResult");

    dynamicEvidenceDataDetailseCache = CacheManagerEjb
      .getTransactionLocalCacheGroup().getCache("dynamicEvidenceDataCache");

    new EvidenceTransactionalCacheLoader();
  }

  public SummaryResult getSummary(Long evidenceID) {

    return summaryResultCache.get(evidenceID);
  }

  public void putSummary(Long evidenceID, SummaryResult summaryResult) {

    summaryResultCache.put(evidenceID, summaryResult);
  }

  public void putDynamicEvidenceData(Long evidenceID,
    DynamicEvidenceDataDetails dynamicEvidenceDatastore) {

    dynamicEvidenceDataDetailseCache.put(evidenceID, dynamicEvidenceDatastore);
  }

  public DynamicEvidenceDataDetails getDynamicEvidenceData(Long evidenceID) {

    return dynamicEvidenceDataDetailseCache.get(evidenceID);
  }

  public void invalidationCache() {

    dynamicEvidenceDataDetailseCache.clear();
  }

}
