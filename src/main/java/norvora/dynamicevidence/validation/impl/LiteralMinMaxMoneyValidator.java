package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.InformationalException;
import norvora.util.type.Money;

/**
 * This class validate numeric data type selections. AdminApp allows users to
 * configure min and max values for few numeric data type. This informational
 * is produced when selected value is not within min and max range.
 */
public class LiteralMinMaxMoneyValidator implements LiteralValidator {

  /**
   * {@inheritDoc}
   */
  @Override
  public void doValidation(final Attribute attribute, final String literalValue,
  final String operator) {

  }

  /**
   * {@inheritDoc}
   *
   * Validates literal field value is between min and max values
   *
   * @param attribute
   * @param literalValue
   */
  @Override
  public void doValidation(final Attribute attribute, final String literalValue)
    throws InformationalException {
    if (attribute != null && literalValue != null && literalValue != ""
      && literalValue.toString().length() > 0) {
      validate(attribute, literalValue);
    }
  }

  /**
   * Validates if literal value for money data type is between min and max
   * values. If it is not in range it generates informational error.
   *
   * @param attribute
   * @param literalValue
   */
  public void validate(final Attribute attribute, final String literalValue) {
    final NumericOptions numericOptions =
      attribute.getDomainType().getNumericOptions();
    if (numericOptions != null) {
      // The 0 default is compared only when validate is called directly with an empty literal.
      double typedValue = 0d;
      Double minValue = null;
      Double maxValue = null;
      // get min/max number values
      if (numericOptions.getMinValue() != null) {
        // Each limit and the literal is parsed as a double, wrapped in Money, and read back with
        // getValue(). All three values therefore go through the same conversion before comparison.
        final Money minMoney =
          new Money(Double.parseDouble(numericOptions.getMinValue()));
        minValue = minMoney.getValue();
      }
      if (numericOptions.getMaxValue() != null) {
        final Money maxMoney =
          new Money(Double.parseDouble(numericOptions.getMaxValue()));
        maxValue = maxMoney.getValue();
      }
      // Double.parseDouble accepts "12.5" but throws NumberFormatException on grouped text such as
      // "1,000".
      if (literalValue != null && literalValue.length() > 0) {
        final Money typedMoney = new Money(Double.parseDouble(literalValue));
        typedValue = typedMoney.getValue();
      }
      // Bounds are inclusive, and only one informational is added per call. With min 0 and max
      // 500, 500 passes and 500.01 gives the min-max error. A missing limit means that side is
      // unchecked.
      if (minValue != null && maxValue == null && typedValue < minValue) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_NUMERIC_MIN_LITERAL,
          attribute.getName(),
          GeneralUtility.getNumberFormatter().format(minValue),
          GeneralUtility.getNumberFormatter().format(typedValue));
        return;
      } else if (minValue == null && maxValue != null && typedValue > maxValue) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_NUMERIC_MAX_LITERAL,
          attribute.getName(),
          GeneralUtility.getNumberFormatter().format(maxValue),
          GeneralUtility.getNumberFormatter().format(typedValue));
        return;
      } else if (minValue != null && maxValue != null
        && ((typedValue > minValue && typedValue > maxValue)
          || typedValue < minValue || typedValue > maxValue)) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_INVALID_NUMERIC_MINMAX_LITERAL,
          attribute.getName(),
          GeneralUtility.getNumberFormatter().format(minValue),
          GeneralUtility.getNumberFormatter().format(maxValue),
          GeneralUtility.getNumberFormatter().format(typedValue));
        return;
      }
    }
  }

}
