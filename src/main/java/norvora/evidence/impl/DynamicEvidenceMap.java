/*
 * Serves dynamic evidence implementations by turning an evidence type code into a
 * CASEEVIDENCEEntry and asking StandardDynamicEvidenceFactory for the matching implementation.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.EvidenceMap;
import norvora.core.sl.infrastructure.impl.StandardEvidenceInterface;
import norvora.dynamicevidence.impl.StandardDynamicEvidenceFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This class maps all the Dynamic Evidence Implementation to Dynamic Evidence facade.
 *
 */
public class DynamicEvidenceMap implements EvidenceMap, EvidenceImplFactory {

  @Override
  public StandardEvidenceInterface getEvidenceType(final String evidenceType)
    throws AppException, InformationalException {
    return StandardDynamicEvidenceFactory.getEvidenceImpl(CASEEVIDENCEEntry
      .get(evidenceType));
  }

  /**
   * Registration is ignored, and lookups go straight to the factory, so nothing passed here
   * changes what getEvidenceType returns.
   */
  public void putEvidenceType(
    final String evidenceType,
    final Class<? extends StandardEvidenceInterface> evidenceFactory)
    throws AppException, InformationalException {
    // nothing to do
  }

  public StandardEvidenceInterface getEvidenceImpl(
    final CASEEVIDENCEEntry evidenceType) {

    // The entry is looked up again by its code before the factory call.
    return StandardDynamicEvidenceFactory.getEvidenceImpl(CASEEVIDENCEEntry
      .get(evidenceType.getCode()));
  }

}
