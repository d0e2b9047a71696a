/*
 * Stand-in for the platform's interface norvora.util.dataaccess.ReadmultiOperation.
 */
package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Is given, one by one, the records a readmulti operation finds.
 *
 * @param <T> the struct of a record.
 */
public interface ReadmultiOperation<T> {

  /**
   * Takes one record.
   *
   * @param record the record.
   * @return whether to go on with the next one.
   * @throws AppException where the record cannot be taken.
   * @throws InformationalException where the record cannot be taken.
   */
  boolean operation(T record) throws AppException, InformationalException;
}
