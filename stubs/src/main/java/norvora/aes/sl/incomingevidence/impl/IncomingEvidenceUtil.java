/*
 * Stand-in for the platform's class norvora.aes.sl.incomingevidence.impl.IncomingEvidenceUtil.
 */
package norvora.aes.sl.incomingevidence.impl;

import norvora.aes.facade.struct.IncomingModifyWizardStoreDetails;
import norvora.aes.message.AESINCOMINGEVIDENCE;
import norvora.aes.sl.entity.fact.IncomingEvidenceLinkFactory;
import norvora.aes.sl.entity.struct.IncomingEvidenceLinkDtls;
import norvora.aes.sl.impl.IncomingEvidenceDescriptors;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EvidenceControllerInterface;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * Takes incoming evidence into the evidence of its case: an incoming record
 * updates an existing record, is linked to the record it updated, and is
 * closed; once every record of an incoming business object is closed, the
 * incoming records are removed.
 */
public class IncomingEvidenceUtil {

  /**
   * The kind of link from an incoming record to the record it updated.
   */
  private static final String kRecordLink = "RECORD";

  /**
   * The kind of link that carries the verifications of an incoming record to
   * the record it updated.
   */
  private static final String kVerificationLink = "VERIFICATIONS";

  /**
   * Reads an evidence record.
   *
   * @param evidenceDescriptorID the record's ID.
   * @return the record.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public EvidenceDescriptorDtls readEvidenceDescriptorDtls(
    final long evidenceDescriptorID)
    throws AppException, InformationalException {

    return IncomingEvidenceDescriptors.read(evidenceDescriptorID);
  }

  /**
   * Returns the date from which an update from incoming evidence takes
   * effect: for a correction, the date of the existing record; for a new
   * version, that of the incoming record, or the date it was received where it
   * has none.
   *
   * @param store the state of the update's wizard.
   * @return the date.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public Date getModifyEvidenceEffectiveDate(
    final IncomingModifyWizardStoreDetails store)
    throws AppException, InformationalException {

    if (store.correction) {
      return IncomingEvidenceDescriptors.read(
        store.existingEvidenceDescriptorID).effectiveFrom;
    }
    final EvidenceDescriptorDtls incoming =
      IncomingEvidenceDescriptors.read(store.incomingEvidenceDescriptorID);

    return incoming.effectiveFrom.isZero() ? incoming.receivedDate
      : incoming.effectiveFrom;
  }

  /**
   * Checks that an existing record may take effect from a new date: no other
   * open record of its business object may take effect on it.
   *
   * @param evidenceDescriptorID the existing record.
   * @param effectiveFrom the new date.
   * @throws AppException where another record takes effect on the date.
   * @throws InformationalException Generic Exception Signature.
   */
  public void validateEffectiveDateChange(final long evidenceDescriptorID,
    final Date effectiveFrom) throws AppException, InformationalException {

    final EvidenceDescriptorDtls existing =
      IncomingEvidenceDescriptors.read(evidenceDescriptorID);

    for (final EvidenceDescriptorDtls other : succession(
      existing.successionID).dtls) {
      if (other.evidenceDescriptorID != evidenceDescriptorID
        && !IncomingEvidenceDescriptors.isClosed(other)
        && other.effectiveFrom.equals(effectiveFrom)) {
        throw new AppException(AESINCOMINGEVIDENCE.ERR_EFFECTIVE_DATE_IN_USE)
          .arg(effectiveFrom);
      }
    }
  }

  /**
   * Writes the update of an existing record from incoming evidence, through
   * the evidence controller.
   *
   * @param target the existing record.
   * @param updatedDescriptor the record's updated descriptor.
   * @param evidenceData the record's updated details.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void updateWithIncoming(final EvidenceDescriptorDtls target,
    final EvidenceDescriptorDtls updatedDescriptor, final Object evidenceData)
    throws AppException, InformationalException {

    final EIEvidenceKey key = new EIEvidenceKey();
    final EIEvidenceModifyDtls modifyDtls = new EIEvidenceModifyDtls();

    key.evidenceID = target.relatedID;
    key.evidenceType = target.evidenceType;
    modifyDtls.descriptor.assign(updatedDescriptor);
    modifyDtls.evidenceObject = evidenceData;
    ((EvidenceControllerInterface) EvidenceControllerFactory.newInstance())
      .modifyEvidence(key, modifyDtls);
  }

  /**
   * Links an incoming record to the record it updated.
   *
   * @param incoming the incoming record.
   * @param updated the record it updated.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void linkRecords(final EvidenceDescriptorDtls incoming,
    final EvidenceDescriptorDtls updated)
    throws AppException, InformationalException {

    link(incoming, updated, kRecordLink);
  }

  /**
   * Carries the verifications of an incoming record to the record it
   * updated.
   *
   * @param updated the record updated.
   * @param incoming the incoming record.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void updateVDIEDLink(final EvidenceDescriptorDtls updated,
    final EvidenceDescriptorDtls incoming)
    throws AppException, InformationalException {

    link(incoming, updated, kVerificationLink);
  }

  /**
   * Checks that an existing record can take a new version from incoming
   * evidence: the incoming record must be open, and the new version must take
   * effect after the existing record.
   *
   * @param existingEvidenceDescriptorID the existing record.
   * @param incomingEvidenceDescriptorID the incoming record.
   * @param effectiveFrom the date the new version takes effect.
   * @throws AppException where the update does not fit.
   * @throws InformationalException Generic Exception Signature.
   */
  public void validateRetainExistingNewVersionTimelineIntegrity(
    final long existingEvidenceDescriptorID,
    final long incomingEvidenceDescriptorID, final Date effectiveFrom)
    throws AppException, InformationalException {

    checkOpen(incomingEvidenceDescriptorID);
    final EvidenceDescriptorDtls existing =
      IncomingEvidenceDescriptors.read(existingEvidenceDescriptorID);

    if (!existing.effectiveFrom.isZero()
      && !effectiveFrom.after(existing.effectiveFrom)) {
      throw new AppException(
        AESINCOMINGEVIDENCE.ERR_NEW_VERSION_NOT_AFTER_EXISTING)
          .arg(existing.effectiveFrom);
    }
  }

  /**
   * Checks that an existing record can be corrected from incoming evidence:
   * the incoming record must be open, and no other record of the existing
   * record's business object may take effect on the corrected date.
   *
   * @param existingEvidenceDescriptorID the existing record.
   * @param incomingEvidenceDescriptorID the incoming record.
   * @param effectiveFrom the date the corrected record takes effect.
   * @throws AppException where the update does not fit.
   * @throws InformationalException Generic Exception Signature.
   */
  public void validateRetainExistingCorrectionTimelineIntegrity(
    final long existingEvidenceDescriptorID,
    final long incomingEvidenceDescriptorID, final Date effectiveFrom)
    throws AppException, InformationalException {

    checkOpen(incomingEvidenceDescriptorID);
    validateEffectiveDateChange(existingEvidenceDescriptorID, effectiveFrom);
  }

  /**
   * Removes the records of an incoming business object once every one of
   * them is closed.
   *
   * @param successionID the incoming business object.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public void checkIncomingBusinessObjectAndRemoveIfNeeded(
    final long successionID) throws AppException, InformationalException {

    final EvidenceDescriptorDtlsList records = succession(successionID);

    for (final EvidenceDescriptorDtls record : records.dtls) {
      if (!IncomingEvidenceDescriptors.isClosed(record)) {
        return;
      }
    }
    for (final EvidenceDescriptorDtls record : records.dtls) {
      IncomingEvidenceDescriptors.remove(record.evidenceDescriptorID);
    }
  }

  private static EvidenceDescriptorDtlsList succession(
    final long successionID) throws AppException, InformationalException {

    final SuccessionID key = new SuccessionID();

    key.successionID = successionID;
    return EvidenceDescriptorFactory.newInstance().searchBySuccessionID(key);
  }

  private static void checkOpen(final long incomingEvidenceDescriptorID)
    throws AppException, InformationalException {

    if (IncomingEvidenceDescriptors.isClosed(
      IncomingEvidenceDescriptors.read(incomingEvidenceDescriptorID))) {
      throw new AppException(AESINCOMINGEVIDENCE.ERR_INCOMING_ALREADY_HANDLED);
    }
  }

  private static void link(final EvidenceDescriptorDtls incoming,
    final EvidenceDescriptorDtls updated, final String linkType)
    throws AppException, InformationalException {

    final IncomingEvidenceLinkDtls linkDtls = new IncomingEvidenceLinkDtls();

    linkDtls.incomingEvidenceLinkID = UniqueIDFactory.newInstance().getNextID();
    linkDtls.incomingEvidenceDescriptorID = incoming.evidenceDescriptorID;
    linkDtls.evidenceDescriptorID = updated.evidenceDescriptorID;
    linkDtls.linkType = linkType;
    IncomingEvidenceLinkFactory.newInstance().insert(linkDtls);
  }
}
