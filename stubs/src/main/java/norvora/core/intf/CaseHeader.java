/*
 * Stand-in for the platform's class norvora.core.intf.CaseHeader.
 */
package norvora.core.intf;

import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderDtlsStruct1List;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseHeaderReadmultiDetails1List;
import norvora.core.struct.CaseHeaderReadmultiKey1;
import norvora.core.struct.CaseKey;
import norvora.core.struct.CaseTypeCode;
import norvora.core.struct.CaseTypeICTypeAndStartDate;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The case header entity: one record a case.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CaseHeader {

  /**
   * Inserts a case.
   *
   * @param details the case; its identifier is given a new unique ID where
   * it is 0.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(CaseHeaderDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a case.
   *
   * @param key the case's identifier.
   * @return the case.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseHeaderDtls read(CaseHeaderKey key) throws AppException,
    InformationalException;

  /**
   * Reads a case that may not exist.
   *
   * @param notFoundIndicator set where the case does not exist.
   * @param key the case's identifier.
   * @return the case, or null where it does not exist.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseHeaderDtls read(NotFoundIndicator notFoundIndicator, CaseHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Lists the identifiers of the cases of a case type.
   *
   * @param key the case type.
   * @return the cases' identifiers.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseHeaderDtlsStruct1List searchCaseIDbyCaseType(CaseTypeCode key)
    throws AppException, InformationalException;

  /**
   * Reads the case type of a case.
   *
   * @param key the case's identifier.
   * @return the case type.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseTypeCode readCaseTypeCode(CaseKey key) throws AppException,
    InformationalException;

  /**
   * Lists the cases of an integrated case.
   *
   * @param key the integrated case's identifier.
   * @return the cases.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseHeaderReadmultiDetails1List searchByIntegratedCaseID(
    CaseHeaderReadmultiKey1 key) throws AppException, InformationalException;

  /**
   * Reads the case and its primary participant, the concern role it is for.
   *
   * @param key the case's identifier.
   * @return the case, concernRoleID being its primary participant.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseHeaderDtls readCaseParticipantDetails(CaseHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Reads the case type, integrated case type and start date of a case.
   *
   * @param key the case's identifier.
   * @return the case's types and start date.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  CaseTypeICTypeAndStartDate readCaseTypeICTypeAndStartDate(CaseHeaderKey key)
    throws AppException, InformationalException;
}
