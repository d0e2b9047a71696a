/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor.
 */
package norvora.core.sl.infrastructure.entity.intf;

import norvora.core.sl.infrastructure.entity.struct.CaseIDAndChangePeriod;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.CaseIDCorrectionSetIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.CorrectionSetIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.EvdInstanceObjDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorIDRelatedIDAndEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeAndStatuses;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeCaseIDStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeStatusesAndConcernRoleType;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatus;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.struct.CaseCount;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CaseKeyList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The evidence descriptor entity: one record an evidence record of a case,
 * with its status, succession and correction set.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface EvidenceDescriptor {

  /**
   * Inserts an evidence descriptor; its version number is set to 1.
   *
   * @param details the evidence descriptor, with its identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(EvidenceDescriptorDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an evidence descriptor.
   *
   * @param key its identifier.
   * @return the evidence descriptor.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtls read(EvidenceDescriptorKey key)
    throws AppException, InformationalException;

  /**
   * Modifies an evidence descriptor.
   *
   * @param key its identifier.
   * @param details the evidence descriptor, with the version number read;
   * its version number is increased.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modify(EvidenceDescriptorKey key, EvidenceDescriptorDtls details)
    throws AppException, InformationalException;

  /**
   * Reads the evidence descriptor of an evidence record.
   *
   * @param key the evidence record's identifier and evidence type.
   * @return the evidence descriptor.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtls readByRelatedIDAndType(
    RelatedIDAndEvidenceTypeKey key) throws AppException,
    InformationalException;

  /**
   * Lists the evidence descriptors of a succession.
   *
   * @param key the succession's identifier.
   * @return the evidence descriptors.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtlsList searchBySuccessionID(SuccessionID key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence descriptors of a succession with one of two statuses.
   *
   * @param key the succession's identifier and the statuses.
   * @return the evidence descriptors.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtlsList searchBySuccessionIDAndStatusCodes(
    SuccessionIDAndStatusCodes key) throws AppException,
    InformationalException;

  /**
   * Lists the evidence descriptors of a succession with a status.
   *
   * @param key the succession's identifier and the status.
   * @return the evidence descriptors.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtlsList searchActiveBySuccessionID(
    SuccessionIDAndStatus key) throws AppException, InformationalException;

  /**
   * Lists the evidence descriptors of an evidence type on a case with a
   * status.
   *
   * @param key the case, the evidence type and the status.
   * @return the evidence descriptors.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtlsList searchByCaseIDEvidenceTypeAndStatus(
    EvidenceTypeCaseIDStatusesKey key) throws AppException,
    InformationalException;

  /**
   * Lists the evidence records of a correction set with a status.
   *
   * @param key the correction set and the status.
   * @return the evidence descriptors' identifiers and records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorIDRelatedIDAndEvidenceTypeList
    searchByCorrectionSetIDAndStatus(CorrectionSetIDAndStatusKey key)
      throws AppException, InformationalException;

  /**
   * Lists the evidence records of a correction set on a case with a status.
   *
   * @param key the case, the correction set and the status.
   * @return the evidence descriptors' identifiers and records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorIDRelatedIDAndEvidenceTypeList
    searchByCaseIDCorrectionSetIDAndStatus(
      CaseIDCorrectionSetIDAndStatusKey key) throws AppException,
      InformationalException;

  /**
   * Lists the evidence records of an evidence type on a case, whatever their
   * status.
   *
   * @param key the case and the evidence type.
   * @return the evidence records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EIEvidenceKeyList searchAllByTypeForCase(CaseIDAndEvidenceTypeKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence descriptors of a case.
   *
   * @param key the case's identifier.
   * @return the evidence descriptors.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorDtlsList searchByCaseID(CaseIDKey key)
    throws AppException, InformationalException;

  /**
   * Lists the evidence records of a case last changed within a period.
   *
   * @param key the case and the period.
   * @return the evidence descriptors' identifiers and records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceDescriptorIDRelatedIDAndEvidenceTypeList searchByCaseIDandChangeDate(
    CaseIDAndChangePeriod key) throws AppException, InformationalException;

  /**
   * Lists the active evidence records of a case and the records in edit that
   * modify active ones.
   *
   * @param key the case's identifier.
   * @return the evidence records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvdInstanceObjDtlsList searchAllActiveAndModifiedInstances(CaseKey key)
    throws AppException, InformationalException;

  /**
   * Lists the cases with evidence of a type with one of two statuses.
   *
   * @param key the evidence type and the statuses.
   * @return the cases' identifiers.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseKeyList searchByTypeAndStatuses(EvidenceTypeAndStatuses key)
    throws AppException, InformationalException;

  /**
   * Counts the cases, of participants of a concern role type, with evidence
   * of a type with one of two statuses.
   *
   * @param key the evidence type, the statuses and the concern role type.
   * @return the number of cases.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseCount countCasesByEvidenceTypeStatusesAndConcernRoleType(
    EvidenceTypeStatusesAndConcernRoleType key) throws AppException,
    InformationalException;
}
