/*
 * Stand-in for the platform's class norvora.core.intf.ConcernRole.
 */
package norvora.core.intf;

import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleTypeDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The concern role entity: one record a participant (person, prospect
 * person, representative, ...).
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ConcernRole {

  /**
   * Inserts a concern role.
   *
   * @param details the concern role, with its identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(ConcernRoleDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a concern role.
   *
   * @param key the concern role's identifier.
   * @return the concern role.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ConcernRoleDtls read(ConcernRoleKey key) throws AppException,
    InformationalException;

  /**
   * Reads the type of a concern role.
   *
   * @param key the concern role's identifier.
   * @return the concern role's type.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ConcernRoleTypeDetails readConcernRoleType(ConcernRoleKey key)
    throws AppException, InformationalException;
}
