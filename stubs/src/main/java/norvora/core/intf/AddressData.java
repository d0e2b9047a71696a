/*
 * Stand-in for the platform's class norvora.core.intf.AddressData.
 */
package norvora.core.intf;

import norvora.core.struct.OtherAddressData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Builds address data texts.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface AddressData {

  /**
   * Returns the empty address of the program locale: the address data text
   * with the locale's layout and elements and no values.
   *
   * @return the address data text.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  OtherAddressData getAddressDataForLocale() throws AppException,
    InformationalException;
}
