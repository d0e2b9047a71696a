/*
 * Stand-in for the platform's class norvora.core.facade.intf.System.
 */
package norvora.core.facade.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * System administration operations.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface System {

  /**
   * Makes changes to security identifiers and groups take effect: the
   * authorisation checks read them again.
   *
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void publishSecurityChanges() throws AppException, InformationalException;
}
