package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Interface class specifically for use on the commands on the underlying TEF
 * functionality. When a Service Layer validator requires access to underlying
 * TEF DynamicEvidenceDataDetails or DynamicEvidenceData, this interface is to
 * be used.
 */
public interface TEFInfrastructuralValidator {

  /**
   * The infrastructural validation check to perform.
   * 
   * @param evidenceData - The evidence data to be used in the calculations.
   * @throws AppException Platform exception.
   * @throws InformationalException Informational Exception.
   */
  public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException;

}
