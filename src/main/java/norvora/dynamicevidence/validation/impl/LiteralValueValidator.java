/*
 * Routes a literal value to a type-specific validator chosen from the attribute's data type,
 * building a fresh AttributeDataType checker and a fresh delegate on each call. The three-argument
 * form checks only date and date-time attributes, passing its third argument through unchanged.
 * The two-argument form picks exactly one delegate, with numeric validation as the fallback for
 * any type not matched as string, code table, date or date-time.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.util.exception.InformationalException;

/**
 * Validates input value based on attribute data type
 *
 *
 */
public class LiteralValueValidator implements LiteralValidator {

  /**
   * Creates an instance of a dynamic data type validator
   *
   */
  public LiteralValueValidator() {
    super();

  }

  @Override
  public void doValidation(final Attribute attribute,
    final String inputValue, final String contactCustomId)
    throws InformationalException {

    final AttributeDataType dataType = new AttributeDataType();

    // These are separate ifs rather than else-if, so each matching test runs its own delegate;
    // string, code table and other attributes pass through this overload with no check.
    if (dataType.isDateType(attribute)) {
      final LiteralValidator val = new LiteralDateOptionsValidator();
      val.doValidation(attribute, inputValue, contactCustomId);

    }
    if (dataType.isDateTimeType(attribute)) {
      final LiteralValidator val = new LiteralDateTimeOptionsValidator();
      val.doValidation(attribute, inputValue, contactCustomId);

    }
  }

  @Override
  public void doValidation(final Attribute attribute, final String inputValue)
    throws InformationalException {

    final AttributeDataType dataType = new AttributeDataType();

    // The first matching test wins, so the order of these tests decides which delegate an
    // attribute gets.
    if (dataType.isStringType(attribute)) {
      final LiteralValidator val = new StringOptionsValidator();
      val.doValidation(attribute, inputValue);
    } else if (dataType.isCodetableType(attribute)) {
      final LiteralValidator val = new LiteralCodetableCodeValidator();
      val.doValidation(attribute, inputValue);
    } else if (dataType.isDateType(attribute)) {
      final LiteralValidator val = new LiteralDateOptionsValidator();
      val.doValidation(attribute, inputValue);
    } else if (dataType.isDateTimeType(attribute)) {
      final LiteralValidator val = new LiteralDateTimeOptionsValidator();
      val.doValidation(attribute, inputValue);

    } else {
      // Any type not matched above reaches this validator, not only numeric ones.
      final LiteralValidator val = new NumericOptionsValidator();
      val.doValidation(attribute, inputValue);
    }

  }

}
