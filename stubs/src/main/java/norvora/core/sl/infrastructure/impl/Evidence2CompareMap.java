/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.Evidence2CompareMap.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Gives the comparison implementation of an evidence type.
 */
public interface Evidence2CompareMap {

  /**
   * Registers the comparison class of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @param evidenceFactory the class, with a public no-argument constructor.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void putEvidenceType(
    String evidenceType,
    Class evidenceFactory)
    throws AppException, InformationalException;

  /**
   * Gives the comparison implementation of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return the implementation.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Evidence2Compare getEvidenceType(
    String evidenceType)
    throws AppException, InformationalException;
}
