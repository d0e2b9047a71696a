/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceControllerInterface.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.ECWarningsDtlsList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The operations of the evidence controller on single records: the object
 * EvidenceControllerFactory gives implements them too.
 */
public interface EvidenceControllerInterface extends EvidenceController {

  /**
   * Creates a record: the record of its evidence type, its descriptor (in
   * edit, starting a new succession) and the link to its parent, and
   * validates it.
   *
   * @param details the descriptor, the record and the parent.
   * @return the new record.
   * @throws AppException where the record is refused.
   * @throws InformationalException where the validations fail.
   */
  EIEvidenceKey insertEvidence(EIEvidenceInsertDtls details)
    throws AppException, InformationalException;

  /**
   * Creates a record that has several parents.
   *
   * @param details the descriptor, the record and the parents.
   * @return the new record.
   * @throws AppException where the record is refused.
   * @throws InformationalException where the validations fail.
   */
  EIEvidenceKey insertEvidenceWithMutipleParents(
    EIMultiParentEvidenceInsertDtls details)
    throws AppException, InformationalException;

  /**
   * Modifies a record: a record in edit is changed in place; an active
   * record gets a change in edit in its succession, a correction where the
   * effective date stays the same. The descriptor of a record in edit is
   * changed at the version the details give.
   *
   * @param key the record.
   * @param details the changed descriptor details and record.
   * @throws AppException where the record cannot be modified.
   * @throws InformationalException where the validations fail.
   */
  void modifyEvidence(EIEvidenceKey key, EIEvidenceModifyDtls details)
    throws AppException, InformationalException;

  /**
   * Reads a record and its descriptor.
   *
   * @param key the record.
   * @return the descriptor and the record.
   * @throws AppException where the record cannot be read.
   * @throws InformationalException where the record cannot be read.
   */
  EIEvidenceReadDtls readEvidence(EIEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Reads an evidence descriptor.
   *
   * @param key the descriptor.
   * @return the descriptor.
   * @throws AppException where the descriptor cannot be read.
   * @throws InformationalException where the descriptor cannot be read.
   */
  EvidenceDescriptorDtls readEvidenceDescriptorDtls(EvidenceDescriptorKey key)
    throws AppException, InformationalException;

  /**
   * Reads the descriptor of the latest record of a succession: its change in
   * edit, or else its active record with the latest effective date.
   *
   * @param key the succession.
   * @return the descriptor.
   * @throws AppException where the succession has no record.
   * @throws InformationalException where a descriptor cannot be read.
   */
  EvidenceDescriptorDtls getBusinessObjectDescriptor(SuccessionID key)
    throws AppException, InformationalException;

  /**
   * Keeps the active records.
   *
   * @param list the records.
   * @return the active records, in the same order.
   * @throws AppException where a descriptor cannot be read.
   * @throws InformationalException where a descriptor cannot be read.
   */
  EIEvidenceKeyList filterActive(EIEvidenceKeyList list)
    throws AppException, InformationalException;

  /**
   * Keeps the incoming records marked identical to a record on the case.
   *
   * @param list the records.
   * @return the records kept, in the same order.
   * @throws AppException where a descriptor cannot be read.
   * @throws InformationalException where a descriptor cannot be read.
   */
  EIEvidenceKeyList filterIndenticalIncomingEvidences(EIEvidenceKeyList list)
    throws AppException, InformationalException;

  /**
   * Gives the warnings the last create or modify of this controller raised.
   *
   * @return the warnings.
   */
  ECWarningsDtlsList getWarnings();
}
