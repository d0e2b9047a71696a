/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.AutoEndDateEvidenceOperations.
 */
package norvora.core.sl.infrastructure.impl;

import com.google.inject.ImplementedBy;

import norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The automatic end-dating of the open records of an evidence type when a
 * new record of it is created.
 */
@ImplementedBy(AutoEndDateEvidenceOperationsImpl.class)
public interface AutoEndDateEvidenceOperations {

  /**
   * Counts the records of an evidence type on a case that could be
   * end-dated automatically.
   *
   * @param key the case and the evidence type.
   * @return the number of records.
   * @throws AppException where a record cannot be read.
   * @throws InformationalException where a record cannot be read.
   */
  int countEvidenceForAutoEndDating(CountAutoEndDateEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Validates a request to end-date records: records must be selected and an
   * end date given.
   *
   * @param details the records selected and the end date.
   * @throws AppException where the request is invalid.
   * @throws InformationalException where the request is invalid.
   */
  void validateAutoEndDateEvidenceDetails(AutoEndDateEvidenceDetails details)
    throws AppException, InformationalException;
}
