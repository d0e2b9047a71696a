package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Interface class specifically for use in Service Layer.
 */
public interface ServiceLayerInfrastructuralValidator {

  /**
   * The infrastructural validation check to perform.
   * 
   * @param slEvidenceData - The client evidence portion of the EvidenceDetails
   *          object passed into the create/modify in the service layer.
   * @throws AppException Platform exception.
   * @throws InformationalException Informational Exception.
   */
  public void validate(GenericSLDataDetails slEvidenceData)
    throws AppException, InformationalException;

}
