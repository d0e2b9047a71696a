package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.util.exception.InformationalException;

/**
 * Literal validator for string options; literal values are checked with the
 * string min/max validation.
 */
public class StringOptionsValidator implements LiteralValidator {

  /**
   * {@inheritDoc}
   */
  @Override
  public void doValidation(Attribute attribute, String attributeValue,
    String operator) throws InformationalException {
    // trans:StringOptions has no effect on its own here.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void doValidation(Attribute attribute, String literalValue)
    throws InformationalException {
    // Literal values of a string-options attribute are checked by the same min/max string rules
    // that plain string literals use.
    LiteralValidator minmaxValidator = new LiteralMinMaxStringValidator();
    minmaxValidator.doValidation(attribute, literalValue);
  }

}
