package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 *
 * Class for storing Evidence record's reference and
 * Correction Set ID and Successions ID for the Evidence descriptor.
 *
 */
class EvidenceSuccessionAndCorrectionSetIDDetails {

  /**
   * Correction Set i.d. for this Evidence.
   */
  private String correctionSetID;

  /**
   * Succession i.d. for this Evidence.
   */
  private Long successionID;
  /**
   * Evidence record identifier for which Descriptor Correction Set ID and
   * Related ID will be retrieved.
   */
  private final long evidenceID;

  /**
   * Evidence type for this Evidence
   */
  private final String evidenceTypeCode;

  /**
   * Creates the details for an evidence record.
   *
   * @param evidenceID The evidence record identifier.
   * @param evidenceTypeCode The evidence type.
   */
  EvidenceSuccessionAndCorrectionSetIDDetails(final long evidenceID,
    final String evidenceTypeCode) {
    this.evidenceID = evidenceID;
    this.evidenceTypeCode = evidenceTypeCode;
  }

  /**
   * Gets the correction set's id for this evidence.
   *
   * @return The correction set's id..
   *
   * @throws AppException When application occurs
   * @throws InformationalException When Informational occurs.
   */
  public String getCorectionSetID()
    throws AppException,
      InformationalException {

    // The descriptor is read lazily, and a null field means it has not been read yet. One read
    // fills both IDs, so a following call to the other getter does not read again unless the
    // descriptor itself held null for that ID.
    if (correctionSetID == null) {
      readEvidenceDescriptor();
    }

    return this.correctionSetID;

  }

  /**
   * Gets the succession's id for this evidence.
   *
   * @return The succession's id.
   *
   * @throws AppException When application occurs
   * @throws InformationalException When Informational occurs.
   */
  public long getSuccsessionID()
    throws AppException,
      InformationalException {

    // This shares the same lazy read as getCorectionSetID. Whichever getter is called first loads
    // both IDs.
    if (successionID == null) {
      readEvidenceDescriptor();
    }

    return this.successionID;

  }

  /**
   * Gets the evidence related id.
   *
   * @return The evidence related id..
   */
  public long getEvidenceID() {

    return this.evidenceID;

  }

  /**
   * Checks if this Evidence is in the same set or correction series as passed
   * Evidence.
   * @param otherEvidence
   *
   * @return true, if two evidences have same type and the same correction set i.d.
   *         or same successio nId. false, otherwise
   */
  public boolean isSameSuccsessionOrCorrectionSet(
    final EvidenceSuccessionAndCorrectionSetIDDetails otherEvidence)
    throws AppException,
      InformationalException {

    // Evidence of different types never matches, whatever their IDs. For the same type, sharing
    // either the correction set ID or the succession ID is enough. The result is false only when
    // both differ.
    if (!this.evidenceTypeCode.equals(otherEvidence.evidenceTypeCode)) {
      return false;
    } else if (!this.getCorectionSetID()
      .equals(otherEvidence.getCorectionSetID())
      && this.getSuccsessionID() != otherEvidence.getSuccsessionID()) {
      return false;
    } else {
      return true;
    }

  }

  /**
   * Reads evidence descriptor from database and sets Correction set and
   * succession ID
   *
   * @throws AppException When application occurs
   * @throws InformationalException When Informational occurs.
   */
  private void readEvidenceDescriptor()
    throws AppException,
      InformationalException {

    // The key is built from the two final fields, so every read for this object looks up the same
    // descriptor.
    final RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey =
      new RelatedIDAndEvidenceTypeKey();

    relatedIDAndEvidenceTypeKey.evidenceType = evidenceTypeCode;
    relatedIDAndEvidenceTypeKey.relatedID = evidenceID;

    final EvidenceDescriptor evidenceDescriptorObj =
      EvidenceDescriptorFactory.newInstance();

    final EvidenceDescriptorDtls evidenceDescriptor =
      evidenceDescriptorObj.readByRelatedIDAndType(relatedIDAndEvidenceTypeKey);

    // Both IDs are cached together, so later getter calls do not read the descriptor again.
    this.correctionSetID = evidenceDescriptor.correctionSetID;
    this.successionID = evidenceDescriptor.successionID;
  }

}
