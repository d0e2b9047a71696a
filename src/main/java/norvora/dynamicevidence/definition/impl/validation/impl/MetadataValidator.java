package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.InformationalException;

/**
 * A validation of the metadata of an evidence type version, run by
 * {@link MetadataValidationHandler} before the version is activated. A
 * validator adds an informational error for each problem it finds.
 */
public interface MetadataValidator {

  /**
   * Validates the metadata of an evidence type version.
   *
   * @param evidenceVersion The evidence type version to validate.
   * @param metadataAccess Access to the metadata of the active versions of
   * the same evidence type.
   *
   * @throws InformationalException If the validation cannot go on.
   */
  void validate(EvidenceTypeVersionDef evidenceVersion,
    ConsolidatedMetadataAccess metadataAccess) throws InformationalException;
}
