/*
 * Stand-in for the platform's class norvora.util.persistence.ValidationHelper.
 */
package norvora.util.persistence;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

/**
 * Gathers the validation errors of the entities of a transaction.
 */
public final class ValidationHelper {

  private ValidationHelper() {
  }

  /**
   * Adds a validation error to the transaction's informational manager.
   *
   * @param error the error.
   */
  public static void addValidationError(final AppException error) {

    try {
      TransactionInfo.getInformationalManager().addInformationalMsg(error, "",
        InformationalElement.InformationalType.kError);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Fails the operation where validation errors have been added.
   *
   * @throws InformationalException where there are errors.
   */
  public static void failIfErrorsExist() throws InformationalException {
    TransactionInfo.getInformationalManager().failOperation();
  }
}
