package norvora.dynamicevidence.util.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAOImpl;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAOImpl;
import norvora.util.cache.CacheLoaderAdapter;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * Cache loader for the DynamicEvidence relationship cache. Reads the active
 * evidence types and their active versions and builds the cached value from
 * them.
 */
class EvidenceRelationshipCacheLoader extends
  CacheLoaderAdapter<String, EvidenceRelationshipCache>
{

  /**
   * Filled by the injector in the constructor, not by the cache framework.
   */
  @Inject
  private EvidenceTypeDefDAO etDefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO etVerDefDAO;

  /**
   * Default constructor; injects the DAO fields.
   */
  EvidenceRelationshipCacheLoader() {

    // The loader is created with new in a static initializer, so members must be injected by hand.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * The key is not used; every load rebuilds the whole relationship set.
   */
  @Override
  public EvidenceRelationshipCache load(final String key) {

    // disable second level caching before reading data from the database
    ((EvidenceTypeDefDAOImpl) etDefDAO).useCache = false;
    ((EvidenceTypeVersionDefDAOImpl) etVerDefDAO).useCache = false;

    // Versions are read only for active types, so every version's type code is in etSet.
    final Set<EvidenceTypeDef> etSet = etDefDAO.listAllActiveEvidenceTypes();
    // A set drops a version returned more than once.
    final Set<EvidenceTypeVersionDef> etvSet = new HashSet<EvidenceTypeVersionDef>();

    for (final EvidenceTypeDef et : etSet) {
      etvSet.addAll(etVerDefDAO.getActiveEvidenceTypeVersions(et));
    }

    // Built while the DAO caches are off, so it reflects the database rather than cached data.
    final EvidenceRelationshipCache evidenceRelationshipCache = new EvidenceRelationshipCache(
      etSet, etvSet);

    // Re-enable second level caching.
    ((EvidenceTypeDefDAOImpl) etDefDAO).useCache = true;
    ((EvidenceTypeVersionDefDAOImpl) etVerDefDAO).useCache = true;

    return evidenceRelationshipCache;
  }
}
