/*
 * Stand-in for the platform's class norvora.core.sl.intf.Representative.
 */
package norvora.core.sl.intf;

import norvora.core.sl.struct.RepresentativeRegistrationDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Registers representatives.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface Representative {

  /**
   * Registers a representative: its concern role, representative details,
   * address and alternate ID.
   *
   * @param details the registration details; representativeDtls.concernRoleID
   * is set to the new concern role's identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void registerRepresentative(RepresentativeRegistrationDetails details)
    throws AppException, InformationalException;
}
