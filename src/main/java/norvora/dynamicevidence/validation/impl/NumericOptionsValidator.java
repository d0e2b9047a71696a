/*
 * Runs min-max checks on a literal attribute value, passing it to the integer, float or money
 * validator chosen by the attribute's data type. Values given with an operator are accepted
 * unchecked.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.util.exception.InformationalException;

/**
 * Validator for numeric literal values of attributes.
 */
public class NumericOptionsValidator implements LiteralValidator {
  /*
   * No validation is performed for an attribute value with an operator.
   */
  public void doValidation(Attribute attribute, String attributeValue,
    String operator) {

  }

  /**
   * Apply min-max validation for integer/money/float attributes.
   */
  public void doValidation(Attribute attribute, String literalValue)
    throws InformationalException {
    // The three type tests are separate ifs, not else-if, so an attribute that passes more than
    // one test is checked by each matching validator, and one that passes none gets no check at
    // all.
    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isIntegerType(attribute)) {
      final LiteralMinMaxIntegerValidator validator = new LiteralMinMaxIntegerValidator();
      validator.doValidation(attribute, literalValue);
    }
    if (dataType.isFloatType(attribute)) {
      final LiteralMinMaxFloatValidator validator = new LiteralMinMaxFloatValidator();
      validator.doValidation(attribute, literalValue);
    }
    if (dataType.isMoneyType(attribute)) {
      final LiteralMinMaxMoneyValidator validator = new LiteralMinMaxMoneyValidator();
      validator.doValidation(attribute, literalValue);
    }
  }

}
