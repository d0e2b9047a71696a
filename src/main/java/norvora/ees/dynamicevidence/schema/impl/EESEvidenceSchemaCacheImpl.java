package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheLoaderAdapter;
import norvora.util.cache.CacheManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Cache implementation for EES Evidence Schemas.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaCacheImpl implements EESEvidenceSchemaCache {

  /**
   * Identifies the associated cache.
   */
  private final static String kCacheName = EESEvidenceSchemaCacheImpl.class.getName();

  /**
   * The actual cache that will store evidence schemas by primary key
   * identifier.
   */
  private final static Cache<Long, EESEvidenceSchemaImpl> schemaCache =
    CacheManager.getDefaultCacheGroup().getCache(kCacheName);

  /** Static initialization of {@link EESEvidenceSchemaCacheImpl} */
  static {
    // Registered once, when the class loads, so every cache miss on any instance is filled by
    // generating the schema for that key.
    schemaCache.registerCacheLoader(new EESSchemaCacheLoader());
  }

  /**
   * Loader for the {@link EESEvidenceSchemaCacheImpl} cache. Uses a
   * {@link EvidenceTypeVersionDefDAO} and {@link EESEvidenceSchemaGenerator}
   * under the hood to populate the cache.
   */
  private static class EESSchemaCacheLoader
    extends CacheLoaderAdapter<Long, EESEvidenceSchemaImpl> {

    /**
     * Used to look up {@link EvidenceTypeVersionDef evidence type versions}
     */
    @Inject
    private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;

    /**
     * Used to generate {@link EESEvidenceSchemaImpl EES Evidence Schemas}
     */
    @Inject
    private EESEvidenceSchemaGenerator eesEvidenceSchemaGenerator;

    /**
     * Cache loader; injects its dependencies.
     */
    public EESSchemaCacheLoader() {

      // The static initializer builds this loader with new, not through Guice, so its fields stay
      // null until they are injected here by hand.
      GuiceWrapper.getInjector().injectMembers(this);

    }


    /**
     * Load evidence schema by primary key.
     *
     * @param key
     *        primary ID of {@link EvidenceTypeVersionDef evidence type
     *        version}
     * @return the generated schema
     * @throws Exception
     *         error loading schema
     */
    @Override
    public EESEvidenceSchemaImpl load(final Long key)
      throws Exception {

      // The key is the primary ID of the evidence type version, the same value getSchema passes
      // in.
      final EvidenceTypeVersionDef evidenceTypeVersionDef =
        evidenceTypeVersionDefDAO.get(key);

      return eesEvidenceSchemaGenerator.getSchema(evidenceTypeVersionDef);

    }
  }


  /** {@inheritDoc} */
  @Override
  public EESEvidenceSchema getSchema(
    final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    // Keyed only by the version ID. A changed definition under the same ID keeps its old schema
    // until invalidate is called.
    return schemaCache.get(evidenceTypeVersionDef.getID());

  }


  /** {@inheritDoc} */
  @Override
  public void invalidate() {
    // Drops every cached schema. Later calls regenerate each one through the loader.
    schemaCache.clear();
  }

}
