/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.StandardEvidenceCallOuts.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorInsertDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorModifyDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Call-outs the evidence controller makes before and after it creates or
 * modifies a record, where evidence call-outs are switched on.
 */
public interface StandardEvidenceCallOuts {

  /**
   * Runs before a record is created.
   *
   * @param descriptor the descriptor of the new record.
   * @param parentKeyList the parents of the new record.
   * @param evidenceObject the record.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void preCreate(
    EvidenceDescriptorInsertDtls descriptor,
    EIEvidenceKeyList parentKeyList,
    Object evidenceObject)
    throws AppException, InformationalException;

  /**
   * Runs after a record is created.
   *
   * @param evidenceObject the record.
   * @param returnEvidenceDetails the record and the warnings raised.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void postCreate(
    Object evidenceObject,
    ReturnEvidenceDetails returnEvidenceDetails)
    throws AppException, InformationalException;

  /**
   * Runs before a record is modified.
   *
   * @param key the record.
   * @param mDescriptor the changed descriptor details.
   * @param evidenceObject the record.
   * @param parentKey the first parent of the record, or an empty key.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void preModify(
    EIEvidenceKey key,
    EvidenceDescriptorModifyDtls mDescriptor,
    Object evidenceObject,
    EIEvidenceKey parentKey)
    throws AppException, InformationalException;

  /**
   * Runs after a record is modified.
   *
   * @param key the record.
   * @param evidenceObject the record.
   * @param returnEvidenceDetails the record and the warnings raised.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void postModify(
    EIEvidenceKey key,
    Object evidenceObject,
    ReturnEvidenceDetails returnEvidenceDetails)
    throws AppException, InformationalException;
}
