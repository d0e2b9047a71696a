/*
 * Stand-in for the platform's class norvora.aes.sl.delivery.processor.impl.DeliveryPlanProcessorUtil.
 */
package norvora.aes.sl.delivery.processor.impl;

import java.util.Map;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.impl.EvidenceInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.evidence.impl.EvidenceImplFactory;
import norvora.evidence.impl.EvidenceNature;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Finds the implementation of an evidence type, and reads its evidence.
 */
public class DeliveryPlanProcessorUtil {

  private static final Key<Map<EVIDENCENATUREEntry, EvidenceImplFactory>>
    kImplementationsKey = Key.get(
      new TypeLiteral<Map<EVIDENCENATUREEntry, EvidenceImplFactory>>() {
        // the implementations of the evidence types, by nature
      });

  /**
   * Returns the implementation of an evidence type: the one that the
   * factory bound for the type's nature gives.
   *
   * @param evidenceType the evidence type.
   * @return the implementation.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public EvidenceInterface getEvidenceInterface(final String evidenceType)
    throws AppException, InformationalException {

    final CASEEVIDENCEEntry type = CASEEVIDENCEEntry.get(evidenceType);
    final EVIDENCENATUREEntry nature = GuiceWrapper.getInjector()
      .getInstance(EvidenceNature.class).getEvidenceNatureCode(type);

    return (EvidenceInterface) GuiceWrapper.getInjector()
      .getInstance(kImplementationsKey).get(nature).getEvidenceImpl(type);
  }

  /**
   * Reads the details of an evidence record.
   *
   * @param evidenceType the evidence type.
   * @param evidenceID the record's ID.
   * @return the details, as the type's implementation reads them.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public Object getEvidenceObject(final String evidenceType,
    final long evidenceID) throws AppException, InformationalException {

    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceID = evidenceID;
    key.evidenceType = evidenceType;
    return getEvidenceInterface(evidenceType).readEvidence(key);
  }
}
