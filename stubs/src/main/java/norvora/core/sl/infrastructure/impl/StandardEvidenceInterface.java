/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.StandardEvidenceInterface.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.AttributedDateDetails;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.EIFieldsForListDisplayDtls;
import norvora.core.sl.infrastructure.struct.EvidenceTransferDetails;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The operations that the evidence controller runs on the evidence records
 * of one evidence type: insert, modify, read, validate and list them.
 */
public interface StandardEvidenceInterface {

  /**
   * Copies the case participants a record names to another case, for a
   * record transferred there.
   *
   * @param details the record transferred from and the one transferred to.
   * @param fromCaseKey the case transferred from.
   * @param toCaseKey the case transferred to.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void transferEvidence(
    EvidenceTransferDetails details,
    CaseHeaderKey fromCaseKey,
    CaseHeaderKey toCaseKey)
    throws AppException, InformationalException;

  /**
   * Calculates the dates from which a record is attributed to a case.
   *
   * @param caseKey the case.
   * @param eiEvidenceKey the record.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  AttributedDateDetails calcAttributionDatesForCase(
    CaseKey caseKey,
    EIEvidenceKey eiEvidenceKey)
    throws AppException, InformationalException;

  /**
   * Gives the summary of a record for lists.
   *
   * @param eiEvidenceKey the record.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EIFieldsForListDisplayDtls getDetailsForListDisplay(
    EIEvidenceKey eiEvidenceKey)
    throws AppException, InformationalException;

  /**
   * Inserts a record.
   *
   * @param evidenceObject the record.
   * @param parEvKey the parent record, or an empty key.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EIEvidenceKey insertEvidence(
    Object evidenceObject,
    EIEvidenceKey parEvKey)
    throws AppException, InformationalException;

  /**
   * Inserts the record of a change to an active record.
   *
   * @param evidenceObject the record.
   * @param parEvKey the parent record, or an empty key.
   * @param originalEvidenceKey the active record changed.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EIEvidenceKey insertEvidenceOnModify(
    Object evidenceObject,
    EIEvidenceKey parEvKey,
    EIEvidenceKey originalEvidenceKey)
    throws AppException, InformationalException;

  /**
   * Modifies a record in place.
   *
   * @param eiEvidenceKey the record.
   * @param evidenceObject the record.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void modifyEvidence(
    EIEvidenceKey eiEvidenceKey,
    Object evidenceObject)
    throws AppException, InformationalException;

  /**
   * Lists the child records of this evidence type of a record.
   *
   * @param eiEvidenceKey the record.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EIEvidenceKeyList readAllByParentID(
    EIEvidenceKey eiEvidenceKey)
    throws AppException, InformationalException;

  /**
   * Reads a record.
   *
   * @param eiEvidenceKey the record.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  Object readEvidence(
    EIEvidenceKey eiEvidenceKey)
    throws AppException, InformationalException;

  /**
   * Lists the records a validation of a record covers: the record first,
   * then its children and parents.
   *
   * @param evKey the record.
   * @return the result.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  EIEvidenceKeyList selectForValidation(
    EIEvidenceKey evKey)
    throws AppException, InformationalException;

  /**
   * Validates a record in one of the modes of the evidence controller.
   *
   * @param eiEvidenceKey the record.
   * @param eiEvidenceKeyList the records the validation covers.
   * @param mode the mode: insert, modify, validate or apply changes.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void validate(
    EIEvidenceKey eiEvidenceKey,
    EIEvidenceKeyList eiEvidenceKeyList,
    ValidateMode mode)
    throws AppException, InformationalException;
}
