/*
 * Stand-in for the platform's class norvora.core.sl.intf.ClientMerge.
 */
package norvora.core.sl.intf;

import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.NorvoraInd;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Tells which participants are marked as duplicates of others.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ClientMerge {

  /**
   * Tells whether a concern role is marked as the duplicate of another.
   *
   * @param key the concern role's identifier.
   * @return statusInd true where it is a duplicate.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  NorvoraInd isConcernRoleDuplicate(ConcernRoleKey key) throws AppException,
    InformationalException;
}
