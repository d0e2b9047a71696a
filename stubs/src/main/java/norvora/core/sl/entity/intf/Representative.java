/*
 * Stand-in for the platform's class norvora.core.sl.entity.intf.Representative.
 */
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.RepresentativeDtls;
import norvora.core.sl.entity.struct.RepresentativeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The representative entity: the details of a concern role of type
 * representative.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Representative {

  /**
   * Inserts a representative.
   *
   * @param details the representative, with its concern role's identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(RepresentativeDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a representative.
   *
   * @param key the representative's concern role identifier.
   * @return the representative.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  RepresentativeDtls read(RepresentativeKey key) throws AppException,
    InformationalException;

  /**
   * Modifies a representative.
   *
   * @param key the representative's concern role identifier.
   * @param details the representative.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modify(RepresentativeKey key, RepresentativeDtls details)
    throws AppException, InformationalException;
}
