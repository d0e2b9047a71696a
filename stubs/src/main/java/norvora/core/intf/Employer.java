/*
 * Stand-in for the platform's class norvora.core.intf.Employer.
 */
package norvora.core.intf;

import norvora.core.struct.EmployerDtls;
import norvora.core.struct.EmployerKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The employer entity: the details of a concern role of type employer.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Employer {

  /**
   * Reads an employer.
   *
   * @param key the employer's concern role identifier.
   * @return the employer.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EmployerDtls read(EmployerKey key) throws AppException,
    InformationalException;
}
