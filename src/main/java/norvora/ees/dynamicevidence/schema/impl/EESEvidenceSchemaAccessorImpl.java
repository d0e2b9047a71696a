/*
 * Finds the schema for an evidence type version by sending the request either to the cache or to
 * the generator, chosen by isCacheEnabled(). As shown, that method returns true, so each call goes
 * to the cache unless a subclass overrides it. Guice injects both collaborators, and the singleton
 * scope means all callers share them.
 */
package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Responsible for obtaining EESEvidenceSchema representing particular
 * EvidenceTypeVersionDef. Depending on configuration may obtain the schema
 * from cache or generate it.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@Singleton
class EESEvidenceSchemaAccessorImpl implements EESEvidenceSchemaAccessor {

  @Inject
  private EESEvidenceSchemaGenerator eesEvidenceSchemaGenerator;
  
  @Inject
  private EESEvidenceSchemaCache eesEvidenceSchemaCache;

  @Override
  public EESEvidenceSchema getEvidenceSchema(
    final EvidenceTypeVersionDef evidenceTypeVersionDefObj)
    throws AppException, InformationalException {

    final EESEvidenceSchema schema;
    
    if (isCacheEnabled()) {
      schema = eesEvidenceSchemaCache.getSchema(evidenceTypeVersionDefObj);
    } else {
      schema = eesEvidenceSchemaGenerator.getSchema(evidenceTypeVersionDefObj);
    }
    return schema;
  }

  /**
   * Checked on every call, so an override that returns false sends each lookup straight to the
   * generator and skips the cache.
   */
  protected boolean isCacheEnabled() {
    return true;
  }
}
