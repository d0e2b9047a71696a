package norvora.dynamicevidence.impl;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A wrapper facade to holding service. This is to get a handle to 
 * {@link norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails}.
 *
 */
public interface HoldingEvidenceDEWrapper {

  /**
   * This method provides a handle to holding evidence service to get
   * a handle to ReadEvidenceDetails.
   * 
   * @param evidenceCaseKey
   *                evidence case key
   *                
   * @return the corresponding {@link ReadEvidenceDetails}
   *                
   * @throws AppException
   *              Generic Application Exception
   * @throws InformationalException
   *              Generic Informational Exception
   */
  public ReadEvidenceDetails process(EvidenceCaseKey evidenceCaseKey)
    throws AppException, InformationalException;
}
