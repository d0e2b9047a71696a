/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.AutoEndDateEvidenceHook.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails;
import norvora.core.facade.infrastructure.struct.AutoEndDateReturnEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A custom hook around the end-dating of several records at once. Bound by
 * a custom module; unbound, nothing runs.
 */
public interface AutoEndDateEvidenceHook {

  /**
   * Runs before the records are end-dated.
   *
   * @param details the records and the end date.
   * @throws AppException where the hook refuses the operation.
   * @throws InformationalException where the hook refuses the operation.
   */
  void preAutoEndDateEvidence(AutoEndDateEvidenceDetails details)
    throws AppException, InformationalException;

  /**
   * Runs after the records are end-dated.
   *
   * @param details the records and the end date.
   * @param result the end-dated records and their warnings.
   * @throws AppException where the hook refuses the operation.
   * @throws InformationalException where the hook refuses the operation.
   */
  void postAutoEndDateEvidence(AutoEndDateEvidenceDetails details,
    AutoEndDateReturnEvidenceDetails result)
    throws AppException, InformationalException;
}
