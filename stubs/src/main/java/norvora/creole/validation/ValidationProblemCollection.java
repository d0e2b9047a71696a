/*
 * Stand-in for the platform's class norvora.creole.validation.ValidationProblemCollection.
 */
package norvora.creole.validation;

import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;

/**
 * The errors found when rule sets were validated.
 */
public final class ValidationProblemCollection {

  private final List<LocalisableString> errors = new ArrayList<>();

  /**
   * Adds an error.
   *
   * @param error the message of the error.
   */
  public void addError(final LocalisableString error) {
    errors.add(error);
  }

  /**
   * Fails the transaction's operation, with the errors as its informationals,
   * where there are errors.
   *
   * @throws InformationalException where there are errors.
   */
  public void failIfErrorsExist() throws InformationalException {

    if (errors.isEmpty()) {
      return;
    }
    final InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();

    for (final LocalisableString error : errors) {
      informationalManager.addInformationalMsg(error, "",
        InformationalElement.InformationalType.kError);
    }
    informationalManager.failOperation();
  }
}
