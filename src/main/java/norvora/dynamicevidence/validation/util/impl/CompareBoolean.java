package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

/**
 * Every method returns 0 for pass and -1 for fail. Inputs that containsValidData rejects count as
 * a pass.
 */
public class CompareBoolean {

  /**
   * Compares two boolean
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareBoolean(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {

      // parseBoolean gives true only for "true" in any letter case. Text such as "yes" or "1"
      // reads as false.
      final boolean source = Boolean.parseBoolean(sourceField.getValue());
      final boolean target = Boolean.parseBoolean(targetField.getValue());

      return compare(source, target, operator);
    } else {
      return 0;
    }
  }

  /**
   * Compares two booleans
   *
   * @param sourceField the source field
   * @param literal the boolean literal
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareBoolean(
    final DynamicEvidenceDataAttributeDetails sourceField, final String literal,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, literal)) {

      final boolean source = Boolean.parseBoolean(sourceField.getValue());
      final boolean target = Boolean.parseBoolean(literal);

      return compare(source, target, operator);
    } else {
      return 0;
    }
  }

  /**
   * Compare two boolean values depending the operator
   *
   * @param source the source boolean
   * @param target the target boolean
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compare(
    final boolean source, final boolean target, final String operator) {

    // Operator names match ignoring case. Only EqualTo and NotEqualTo can succeed; any other
    // operator returns -1. A null operator throws NullPointerException.
    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source == target) {
      return 0;
    } else if (operator.equalsIgnoreCase(
      "NotEqualTo") && source != target) {

      return 0;
    }
    // Comparison either returns 0 (success) or -1 (failure)
    return -1;
  }
}
