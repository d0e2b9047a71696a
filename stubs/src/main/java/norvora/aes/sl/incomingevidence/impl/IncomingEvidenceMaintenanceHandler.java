/*
 * Stand-in for the platform's class norvora.aes.sl.incomingevidence.impl.IncomingEvidenceMaintenanceHandler.
 */
package norvora.aes.sl.incomingevidence.impl;

import norvora.aes.sl.impl.IncomingEvidenceDescriptors;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceInsertDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIMultiParentEvidenceInsertDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Writes the evidence that incoming evidence adds to or changes on its case,
 * through the evidence controller, and closes the incoming records taken in.
 */
public class IncomingEvidenceMaintenanceHandler {

  /**
   * Adds incoming evidence to its case as new evidence, under its parents,
   * and closes the incoming record.
   *
   * @param evidenceData the details of the new evidence.
   * @param incoming the incoming record.
   * @param parents the parents of the new evidence; none for evidence that
   *          has no parent.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void addToCaseInBulk(final Object evidenceData,
    final EvidenceDescriptorDtls incoming, final EIEvidenceKeyList parents)
    throws AppException, InformationalException {

    if (parents.dtls.isEmpty()) {
      final EIEvidenceInsertDtls insertDtls = new EIEvidenceInsertDtls();

      insertDtls.descriptor.assign(incoming);
      insertDtls.evidenceObject = evidenceData;
      controller().insertEvidence(insertDtls);
    } else {
      final EIMultiParentEvidenceInsertDtls insertDtls =
        new EIMultiParentEvidenceInsertDtls();

      insertDtls.descriptor.assign(incoming);
      insertDtls.evidenceObject = evidenceData;
      insertDtls.parentKeyList.assign(parents);
      controller().insertEvidenceWithMutipleParents(insertDtls);
    }
    IncomingEvidenceDescriptors.close(incoming.evidenceDescriptorID);
  }

  /**
   * Changes an evidence record.
   *
   * @param evidenceData the record's changed details.
   * @param target the record, with its changed descriptor.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void modifyEvidence(final Object evidenceData,
    final EvidenceDescriptorDtls target)
    throws AppException, InformationalException {

    final EIEvidenceKey key = new EIEvidenceKey();
    final EIEvidenceModifyDtls modifyDtls = new EIEvidenceModifyDtls();

    key.evidenceID = target.relatedID;
    key.evidenceType = target.evidenceType;
    modifyDtls.descriptor.assign(target);
    modifyDtls.evidenceObject = evidenceData;
    controller().modifyEvidence(key, modifyDtls);
  }

  /**
   * Keeps the existing evidence, as a new version taking effect from the
   * existing record's descriptor, and closes the incoming record. The new
   * version keeps the parents of the existing record.
   *
   * @param evidenceData the details of the new version.
   * @param incoming the incoming record.
   * @param parents the parents chosen for the evidence.
   * @param existing the existing record, with its changed descriptor.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void retainExistingEvidenceNewVersion(final Object evidenceData,
    final EvidenceDescriptorDtls incoming, final EIEvidenceKeyList parents,
    final EvidenceDescriptorDtls existing)
    throws AppException, InformationalException {

    retainExisting(evidenceData, incoming, existing);
  }

  /**
   * Keeps the existing evidence, corrected, and closes the incoming record.
   * The corrected record keeps its parents.
   *
   * @param evidenceData the corrected details.
   * @param incoming the incoming record.
   * @param parents the parents chosen for the evidence.
   * @param existing the existing record, with its changed descriptor.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void retainExistingEvidenceCorrection(final Object evidenceData,
    final EvidenceDescriptorDtls incoming, final EIEvidenceKeyList parents,
    final EvidenceDescriptorDtls existing)
    throws AppException, InformationalException {

    retainExisting(evidenceData, incoming, existing);
  }

  private void retainExisting(final Object evidenceData,
    final EvidenceDescriptorDtls incoming,
    final EvidenceDescriptorDtls existing)
    throws AppException, InformationalException {

    modifyEvidence(evidenceData, existing);
    IncomingEvidenceDescriptors.close(incoming.evidenceDescriptorID);
  }

  private static EvidenceControllerInterface controller() {
    return (EvidenceControllerInterface) EvidenceControllerFactory
      .newInstance();
  }
}
