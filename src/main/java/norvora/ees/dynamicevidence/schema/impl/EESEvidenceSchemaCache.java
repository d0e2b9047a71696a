/*
 * Contract for the schema lookup that the accessor uses when caching is on; Guice binds it to
 * EESEvidenceSchemaCacheImpl by default.
 */
package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Interface for generating and caching schemas for Evidence Types.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(EESEvidenceSchemaCacheImpl.class)
public interface EESEvidenceSchemaCache {

  /**
   * The accessor passes in its own argument and passes back this result, together with any
   * AppException or InformationalException.
   */
  public EESEvidenceSchema getSchema(
    final EvidenceTypeVersionDef evidenceTypeVersionDefObj)
    throws AppException, InformationalException;

  /**
   * Invalidates the cache. 
   */
  public void invalidate();
}
