/*
 * Meets the MetadataValidator contract without checking anything: validate ignores both its
 * evidence version and metadata access arguments, adds no informational errors and returns at
 * once.
 */
package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.InformationalException;

/**
 * Metadata validator that performs no checks.
 */
public class MetadataFieldLabelPropertyValidatorImpl
  implements MetadataValidator {

  @Override
  public void validate(EvidenceTypeVersionDef evidenceVersion,
    ConsolidatedMetadataAccess metadataAccess) throws InformationalException {

  }

}
