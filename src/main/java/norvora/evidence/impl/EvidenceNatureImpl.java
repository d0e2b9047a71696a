package norvora.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.struct.EvidenceNatureCode;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * Gives the nature of an evidence type from its evidence type definition,
 * where the dynamic evidence types are recorded with the dynamic nature.
 */
public class EvidenceNatureImpl implements EvidenceNature {

  /**
   * Gives the nature recorded for an evidence type.
   *
   * @param evidenceType The evidence type.
   *
   * @return The nature, or an entry with an empty code if the evidence type
   * has no evidence type definition.
   *
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   */
  @Override
  public EVIDENCENATUREEntry getEvidenceNatureCode(
    final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    final EvidenceTypeKey key = new EvidenceTypeKey();

    key.evidenceType = evidenceType.getCode();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    final EvidenceNatureCode evidenceNatureCode = EvidenceTypeDefinitionFactory
      .newInstance().readEvidenceNatureByType(nfIndicator, key);

    if (nfIndicator.isNotFound() || evidenceNatureCode == null) {
      return EVIDENCENATUREEntry.get("");
    }
    return EVIDENCENATUREEntry.get(evidenceNatureCode.evidenceNature);
  }

}
