package norvora.ees.dynamicevidence.schema.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * EES schema generation implementation:
 * {@link EESEvidenceSchemaImpl EES Evidence Schemas} are generated for a
 * given {@link EvidenceTypeVersionDef evidence type version} using this
 * component.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(EESEvidenceSchemaGeneratorImpl.class)
interface EESEvidenceSchemaGenerator {

  /**
   * Generate an {@link EESEvidenceSchemaImpl EES Evidence Schema} for given
   * {@link EvidenceTypeVersionDef evidence type version}. A representation of
   * the data type schema is returned.
   *
   * @param evidenceTypeVersionDef
   *        The evidence type version to generate the schema for.
   * @return {@link EESEvidenceSchemaImpl EES Evidence Schema} as well as an
   *         associated validator instance.
   * @throws AppException
   *         Application errors
   * @throws InformationalException
   *         Informational messages
   */
  public EESEvidenceSchemaImpl getSchema(
    EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException;

}
