/*
 * Stand-in for the platform's class norvora.core.intf.CachedConcernRole.
 */
package norvora.core.intf;

import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Reads of the concern role entity.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CachedConcernRole {

  /**
   * Reads the name of a concern role.
   *
   * @param key the concern role's identifier.
   * @return the concern role's name.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ConcernRoleNameDetails readConcernRoleName(ConcernRoleKey key)
    throws AppException, InformationalException;
}
