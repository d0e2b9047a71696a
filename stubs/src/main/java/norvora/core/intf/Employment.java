/*
 * Stand-in for the platform's class norvora.core.intf.Employment.
 */
package norvora.core.intf;

import norvora.core.struct.EmploymentDtls;
import norvora.core.struct.EmploymentKey;
import norvora.core.struct.EmploymentReadMultiDtlsList;
import norvora.core.struct.EmploymentReadMultiKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The employment entity: a participant's employment by an employer.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Employment {

  /**
   * Inserts an employment.
   *
   * @param details the employment; its identifier is given a new unique ID
   * where it is 0.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(EmploymentDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an employment.
   *
   * @param key the employment's identifier.
   * @return the employment.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EmploymentDtls read(EmploymentKey key) throws AppException,
    InformationalException;

  /**
   * Lists the employments of a participant, with their employers' names.
   *
   * @param key the employee's concern role identifier.
   * @return the employments.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EmploymentReadMultiDtlsList searchEmploymentsByConcernRole(
    EmploymentReadMultiKey key) throws AppException, InformationalException;
}
