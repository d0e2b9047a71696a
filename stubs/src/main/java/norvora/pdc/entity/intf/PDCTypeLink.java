/*
 * Stand-in for the platform's class norvora.pdc.entity.intf.PDCTypeLink.
 */
package norvora.pdc.entity.intf;

import norvora.pdc.entity.struct.PDCTypeLinkDtls;
import norvora.pdc.entity.struct.PDCTypeLinkKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The codes of the participant data case types.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface PDCTypeLink {

  /**
   * Records the code of a participant data case type.
   *
   * @param details the type's ID and code.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(PDCTypeLinkDtls details)
    throws AppException, InformationalException;

  /**
   * Reads the code of a participant data case type.
   *
   * @param key the type's ID.
   * @return the type's ID and code.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  PDCTypeLinkDtls read(PDCTypeLinkKey key)
    throws AppException, InformationalException;
}
