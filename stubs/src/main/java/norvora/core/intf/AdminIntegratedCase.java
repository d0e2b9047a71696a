/*
 * Stand-in for the platform's class norvora.core.intf.AdminIntegratedCase.
 */
package norvora.core.intf;

import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.AdminIntegratedCaseKey;
import norvora.core.struct.IntegratedCaseTypeStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The administration integrated case entity: the configuration of a type of
 * integrated case.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AdminIntegratedCase {

  /**
   * Inserts an administration integrated case.
   *
   * @param details the administration integrated case; its identifier is
   * given a new unique ID where it is 0.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(AdminIntegratedCaseDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an administration integrated case.
   *
   * @param key its identifier.
   * @return the administration integrated case.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  AdminIntegratedCaseDtls read(AdminIntegratedCaseKey key)
    throws AppException, InformationalException;

  /**
   * Reads an administration integrated case that may not exist.
   *
   * @param notFoundIndicator set where it does not exist.
   * @param key its identifier.
   * @return the administration integrated case, or null where it does not
   * exist.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  AdminIntegratedCaseDtls read(NotFoundIndicator notFoundIndicator,
    AdminIntegratedCaseKey key) throws AppException, InformationalException;

  /**
   * Reads the administration integrated case of an integrated case type.
   *
   * @param key the integrated case type.
   * @return the administration integrated case's identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  AdminIntegratedCaseKey readAdminIntegratedCaseIDByType(
    IntegratedCaseTypeStruct key) throws AppException, InformationalException;

  /**
   * Reads the integrated case type of an administration integrated case.
   *
   * @param key its identifier.
   * @return the integrated case type.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  IntegratedCaseTypeStruct readIntegratedCaseType(AdminIntegratedCaseKey key)
    throws AppException, InformationalException;
}
