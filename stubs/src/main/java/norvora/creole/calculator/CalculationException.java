/*
 * Stand-in for the platform's class norvora.creole.calculator.CalculationException.
 */
package norvora.creole.calculator;

import norvora.util.exception.AppRuntimeException;
import norvora.util.message.CatEntry;

/**
 * The value of a rule object's attribute cannot be given.
 */
public class CalculationException extends AppRuntimeException {

  private static final long serialVersionUID = -3121609772265315467L;

  /**
   * Creates the error for a message.
   *
   * @param catEntry the message.
   */
  public CalculationException(final CatEntry catEntry) {
    super(catEntry);
  }
}
