package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

/**
 * Returns 0 for pass and -1 for fail. Inputs that containsValidData rejects count as a pass.
 */
public class CompareFloat {

  /**
   * Compares two floats
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareFloat(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {

      // If text reaches here that Float.parseFloat cannot read, NumberFormatException propagates
      // to the caller.
      final Float source = Float.parseFloat(sourceField.getValue());
      final Float target = Float.parseFloat(targetField.getValue());

      return compare(source, target, operator);
    } else {
      return 0;
    }
  }

  /**
   * Compares a float to a literal depending on the operator
   *
   * @param sourceField the source field
   * @param literal the float literal
   * @param operator the operator
   * @return (0 success, -1 fail
   */
  public static int compareFloat(
    final DynamicEvidenceDataAttributeDetails sourceField, final String literal,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, literal)) {

      final Float source = Float.parseFloat(sourceField.getValue());
      final Float target = Float.parseFloat(literal);

      return compare(source, target, operator);
    } else {
      return 0;
    }
  }

  /**
   *
   * @param source the source float
   * @param target the target float
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compare(
    final Float source, final Float target, final String operator) {

    // Float.compareTo is not ==. NaN equals NaN, and -0.0 is less than 0.0, so a source of "-0"
    // passes LessThan against "0".
    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source.compareTo(target) == 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "NotEqualTo")
      && source.compareTo(target) != 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThan")
      && source.compareTo(target) < 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThan")
      && source.compareTo(target) > 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThanOrEqualTo")
      && source.compareTo(target) >= 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThanOrEqualTo")
      && source.compareTo(target) <= 0) {

      return 0;
    }
    // Comparison either returns 0 (success) or -1 (failure)
    return -1;
  }
}
