/*
 * Stand-in for the platform's class norvora.core.intf.ConcernRoleAlternateID.
 */
package norvora.core.intf;

import norvora.core.struct.ConcernRoleAlternateIDDtls;
import norvora.core.struct.ConcernRoleAlternateIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The concern role alternate ID entity: the identifiers a participant is
 * known by (insurance number, ...).
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ConcernRoleAlternateID {

  /**
   * Inserts an alternate ID.
   *
   * @param details the alternate ID, with its identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(ConcernRoleAlternateIDDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an alternate ID.
   *
   * @param key the alternate ID's identifier.
   * @return the alternate ID.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ConcernRoleAlternateIDDtls read(ConcernRoleAlternateIDKey key)
    throws AppException, InformationalException;

  /**
   * Modifies an alternate ID.
   *
   * @param key the alternate ID's identifier.
   * @param details the alternate ID, with the version number read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modify(ConcernRoleAlternateIDKey key,
    ConcernRoleAlternateIDDtls details) throws AppException,
    InformationalException;
}
