/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.MultiEvidenceOperations.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.ListMultiEvidenceKey;
import norvora.core.sl.struct.ListMultiParticipantKey;
import norvora.core.sl.struct.MultiEvidenceDtls;
import norvora.core.sl.struct.MultiParticipantDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Lists the participants and the records that one operation on a
 * multi case member evidence type covers.
 */
public interface MultiEvidenceOperations {

  /**
   * Lists the participants for multi create.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  List<MultiParticipantDtls> listParticipantsForMultiCreate(
    ListMultiParticipantKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence for multi modify.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  List<MultiEvidenceDtls> listEvidenceForMultiModify(
    ListMultiEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence for multi discard.
   *
   * @param key the key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  List<MultiEvidenceDtls> listEvidenceForMultiDiscard(
    EIEvidenceKey key)
    throws AppException, InformationalException;
}
