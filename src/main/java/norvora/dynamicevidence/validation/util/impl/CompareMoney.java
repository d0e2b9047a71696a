/*
 * Evaluates a comparison operator on money values, either between two evidence attributes or
 * between an attribute and a numeric literal. Both entry points first check their inputs with
 * ComparisonUtil.containsValidData. They then wrap the attribute values in MoneyWrapper, reduce
 * them to double and delegate to compare. Every path yields 0 for a passing comparison or missing
 * data, and -1 for a failed or unrecognised comparison.
 */
package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.type.impl.MoneyWrapper;
import norvora.util.type.Money;

/**
 * Helps compare the Money field in the Evidence record with a specified value.
 */
public class CompareMoney {

  /**
   * Returns 0 without comparing when either attribute is null or has an empty value, so absent
   * data counts as satisfying the rule.
   */
  public static int compareMoney(final DynamicEvidenceDataAttributeDetails sourceField,
      final DynamicEvidenceDataAttributeDetails targetField, final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {

      final MoneyWrapper source = new MoneyWrapper(sourceField);
      final MoneyWrapper target = new MoneyWrapper(targetField);

      return compare(source.get().getValue(), target.get().getValue(), operator);
    }

    return 0;
  }

  public static int compareMoney(final DynamicEvidenceDataAttributeDetails sourceField,
      final String literal, final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, literal)) {

      final MoneyWrapper source = new MoneyWrapper(sourceField);
      // The literal must parse as a double or Double.parseDouble throws NumberFormatException. It
      // is passed through Money so both sides are read via getValue().
      final double targetMoney = new Money(Double.parseDouble(literal)).getValue();

      return compare(source.get().getValue(), targetMoney, operator);
    }

    return 0;
  }

  // Returns 0 when the comparison holds, -1 otherwise.
  public static int compare(final double source, final double target, final String operator) {

    // Operator names match case-insensitively; for source 10.5 and target 20, LessThan returns 0
    // and GreaterThan returns -1.
    if (operator.equalsIgnoreCase("EqualTo")) {
      if (source == target) {
        return 0;
      }
    } else if (operator.equalsIgnoreCase("NotEqualTo")) {
      if (source != target) {
        return 0;
      }
    } else if (operator.equalsIgnoreCase("LessThan")) {
      if (source < target) {
        return 0;
      }
    } else if (operator.equalsIgnoreCase("GreaterThan")) {
      if (source > target) {
        return 0;
      }
    } else if (operator.equalsIgnoreCase("GreaterThanOrEqualTo")) {
      if (source >= target) {
        return 0;
      }
    } else if (operator.equalsIgnoreCase("LessThanOrEqualTo")) {
      if (source <= target) {
        return 0;
      }
    }

    // Reached on a false comparison and on any unrecognised operator name, so a misspelled
    // operator always fails.
    return -1;
  }

}
