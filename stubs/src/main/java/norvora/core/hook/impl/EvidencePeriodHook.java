/*
 * Stand-in for the platform's class norvora.core.hook.impl.EvidencePeriodHook.
 */
package norvora.core.hook.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * Gives the start date of an evidence type's records whose own data has none.
 * Implementations are bound, by evidence type code, in a Guice map binder of
 * String to EvidencePeriodHook.
 */
public interface EvidencePeriodHook {

  /**
   * Returns the start date of an evidence record.
   *
   * @param descriptor the record's evidence descriptor.
   * @return the start date; the zero date where it has none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  Date getStartDate(EvidenceDescriptorDtls descriptor)
    throws AppException, InformationalException;
}
