/*
 * Stand-in for the platform's class norvora.aes.sl.impl.AESDataIntegrityCheck.
 */
package norvora.aes.sl.impl;

import norvora.aes.message.AESINCOMINGEVIDENCE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Checks that incoming evidence fits the evidence it is taken into.
 */
public class AESDataIntegrityCheck {

  /**
   * Checks that incoming evidence can be added under a parent record: the
   * parent must not be canceled and must be on the incoming evidence's case.
   *
   * @param incoming the incoming evidence record.
   * @param parent the parent record.
   * @throws AppException where the parent does not fit.
   * @throws InformationalException Generic Exception Signature.
   */
  public void validateObjectLevelDataIntegrity(
    final EvidenceDescriptorKey incoming, final EvidenceDescriptorKey parent)
    throws AppException, InformationalException {

    final EvidenceDescriptorDtls incomingDtls =
      IncomingEvidenceDescriptors.read(incoming.evidenceDescriptorID);
    final EvidenceDescriptorDtls parentDtls =
      IncomingEvidenceDescriptors.read(parent.evidenceDescriptorID);

    if (EVIDENCEDESCRIPTORSTATUS.CANCELED.equals(parentDtls.statusCode)) {
      throw new AppException(AESINCOMINGEVIDENCE.ERR_PARENT_CANCELED)
        .arg(parentDtls.evidenceType);
    }
    if (parentDtls.caseID != incomingDtls.caseID) {
      throw new AppException(AESINCOMINGEVIDENCE.ERR_PARENT_ON_OTHER_CASE)
        .arg(parentDtls.evidenceType);
    }
  }

  /**
   * Checks that incoming evidence can update an existing record: both must be
   * of the same evidence type and about the same participant.
   *
   * @param incoming the incoming evidence record.
   * @param existing the existing record.
   * @throws AppException where the records do not match.
   * @throws InformationalException Generic Exception Signature.
   */
  public void validateRecordLevelDataIntegrity(
    final EvidenceDescriptorKey incoming, final EvidenceDescriptorKey existing)
    throws AppException, InformationalException {

    final EvidenceDescriptorDtls incomingDtls =
      IncomingEvidenceDescriptors.read(incoming.evidenceDescriptorID);
    final EvidenceDescriptorDtls existingDtls =
      IncomingEvidenceDescriptors.read(existing.evidenceDescriptorID);

    if (!incomingDtls.evidenceType.equals(existingDtls.evidenceType)) {
      throw new AppException(AESINCOMINGEVIDENCE.ERR_EVIDENCE_TYPE_MISMATCH)
        .arg(incomingDtls.evidenceType).arg(existingDtls.evidenceType);
    }
    if (incomingDtls.participantID != existingDtls.participantID) {
      throw new AppException(AESINCOMINGEVIDENCE.ERR_PARTICIPANT_MISMATCH);
    }
  }
}
