package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.util.exception.InformationalException;

/**
 * Interface for all data type literal validator.
 *
 *
 *
 */
public interface LiteralValidator {

  /**
   * List paramteres for operators
   * 
   * @param attribute
   *          Provides attribute definition
   * @param inputValue
   *          attribute input value
   * @param operatorCode
   *          operator code
   * @throws InformationalException
   */
  public void doValidation(Attribute attribute, final String inputValue,
    final String operatorCode) throws InformationalException;

  /**
   * List paramteres for non operators
   * 
   * @param attribute
   *          Provides attribute definition
   * @param inputValue
   *          attribute input value
   * @throws InformationalException
   */
  public void doValidation(Attribute attribute, final String inputValue)
    throws InformationalException;

}
