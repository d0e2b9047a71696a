/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceNature.
 */
package norvora.evidence.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Tells the nature (static, dynamic, ...) of an evidence type, which selects
 * the implementations the evidence framework uses for it.
 */
@ImplementedBy(EvidenceNatureImpl.class)
public interface EvidenceNature {

  /**
   * Gives the nature of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return its nature.
   * @throws AppException where the nature cannot be read.
   * @throws InformationalException where the nature cannot be read.
   */
  EVIDENCENATUREEntry getEvidenceNatureCode(CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException;
}
