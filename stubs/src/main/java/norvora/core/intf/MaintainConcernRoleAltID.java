/*
 * Stand-in for the platform's class norvora.core.intf.MaintainConcernRoleAltID.
 */
package norvora.core.intf;

import norvora.core.struct.AlternateIDDetails;
import norvora.core.struct.MaintainConcernRoleAltIDKey;
import norvora.core.struct.ReadmultiByConcernRoleIDAltIDResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Maintains the alternate IDs of a concern role.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface MaintainConcernRoleAltID {

  /**
   * Lists the alternate IDs of a concern role.
   *
   * @param key the concern role's identifier.
   * @return the alternate IDs.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ReadmultiByConcernRoleIDAltIDResult readmultiByConcernRoleID(
    MaintainConcernRoleAltIDKey key) throws AppException,
    InformationalException;

  /**
   * Modifies an alternate ID of a concern role.
   *
   * @param key the concern role's identifier.
   * @param details the alternate ID (concernRoleAlternateID says which) with
   * its new values and the version number read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modifyAlternateID(MaintainConcernRoleAltIDKey key,
    AlternateIDDetails details) throws AppException, InformationalException;
}
