/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.ListAutoEndDateEvidence.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Lists the records of an evidence type of one nature on a case that could
 * be end-dated automatically; bound under the EVIDENCENATURE code.
 */
public interface ListAutoEndDateEvidence {

  /**
   * Lists the active records of an evidence type on a case that have no
   * end date and no pending change or removal.
   *
   * @param key the case and the evidence type.
   * @return the descriptors of the records.
   * @throws AppException where a record cannot be read.
   * @throws InformationalException where a record cannot be read.
   */
  EvidenceDescriptorDtlsList listEvidenceForAutoEndDating(
    CountAutoEndDateEvidenceKey key)
    throws AppException, InformationalException;
}
