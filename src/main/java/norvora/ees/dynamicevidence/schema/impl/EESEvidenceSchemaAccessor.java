package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.ImplementedBy;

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
@ImplementedBy(EESEvidenceSchemaAccessorImpl.class)
public interface EESEvidenceSchemaAccessor {

  /**
   * Returns the schema for the given type version, taken from the cache or generated, as the
   * implementation decides.
   */
  EESEvidenceSchema getEvidenceSchema(
    EvidenceTypeVersionDef evidenceTypeVersionDefObj)
    throws AppException, InformationalException;
}
