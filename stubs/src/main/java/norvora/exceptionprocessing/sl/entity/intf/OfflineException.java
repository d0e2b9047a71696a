/*
 * Stand-in for the platform's class norvora.exceptionprocessing.sl.entity.intf.OfflineException.
 */
package norvora.exceptionprocessing.sl.entity.intf;

import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtls;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionDtlsList;
import norvora.exceptionprocessing.sl.entity.struct.OfflineExceptionKey;
import norvora.exceptionprocessing.sl.entity.struct.SearchByRelatedDetailsKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The errors met by processing done offline, kept for the records they relate
 * to.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface OfflineException {

  /**
   * Records an exception.
   *
   * @param details the exception.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(OfflineExceptionDtls details)
    throws AppException, InformationalException;

  /**
   * Reads an exception.
   *
   * @param key the exception's ID.
   * @param forUpdate whether the record is read to be changed.
   * @return the exception.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  OfflineExceptionDtls read(OfflineExceptionKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Changes an exception, where its version number is the one recorded.
   *
   * @param key the exception's ID.
   * @param details the changed exception.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modify(OfflineExceptionKey key, OfflineExceptionDtls details)
    throws AppException, InformationalException;

  /**
   * Removes an exception.
   *
   * @param key the exception's ID.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void remove(OfflineExceptionKey key)
    throws AppException, InformationalException;

  /**
   * Lists the exceptions of a record that have a status.
   *
   * @param key the record and the status.
   * @return the exceptions.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  OfflineExceptionDtlsList searchByRelatedDetails(
    SearchByRelatedDetailsKey key) throws AppException, InformationalException;
}
