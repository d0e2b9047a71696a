/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.ValidationManager.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;

/**
 * Raises the validation errors of the evidence framework, leaving out those
 * that the configuration switches off.
 */
public interface ValidationManager {

  /**
   * Tells whether a validation is switched on.
   *
   * @param message the message the validation raises.
   * @param kind the kind of check it is within its message.
   * @param number the number of the check within its kind.
   * @return whether the validation is switched on.
   */
  boolean enabled(CatEntry message, String kind, int number);

  /**
   * Throws a validation error, unless the validation is switched off.
   *
   * @param error the error.
   * @param kind the kind of check it is within its message.
   * @param number the number of the check within its kind.
   * @throws AppException the error, where the validation is switched on.
   */
  void throwWithLookup(AppException error, String kind, int number)
    throws AppException;

  /**
   * Throws an error that cannot be switched off.
   *
   * @param error the error.
   * @throws AppException the error.
   */
  void throwNoLookup(AppException error) throws AppException;
}
