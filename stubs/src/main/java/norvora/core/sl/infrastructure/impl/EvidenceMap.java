/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceMap.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Gives the implementation of an evidence type.
 */
public interface EvidenceMap {

  /**
   * Gives the implementation of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return the implementation.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  StandardEvidenceInterface getEvidenceType(
    String evidenceType)
    throws AppException, InformationalException;
}
