/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceAttributePropagator.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Map;

/**
 * Reads the attributes of an evidence record of one nature, for sharing
 * them with another record; bound under the EVIDENCENATURE code.
 */
public interface EvidenceAttributePropagator {

  /**
   * Reads the attributes of a record.
   *
   * @param evidenceObject the record.
   * @param evidencenatureEntry the nature of its evidence type.
   * @return the attributes, by name.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Map<String, EvidenceAttributeDetails> propagateEvidenceAttributes(
    Object evidenceObject,
    EVIDENCENATUREEntry evidencenatureEntry)
    throws AppException, InformationalException;
}
