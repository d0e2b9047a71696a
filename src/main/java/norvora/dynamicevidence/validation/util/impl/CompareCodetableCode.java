package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

/**
 * Codes are compared as plain strings. A result of 0 means pass, -1 means fail, and rejected input
 * passes.
 */
public class CompareCodetableCode {

  /**
   * Compare two codetable codes
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareCodetableCode(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {
      return compare(sourceField.getValue(), targetField.getValue(), operator);
    } else {
      return 0;
    }
  }

  /**
   * Compares two codetable codes
   *
   * @param sourceField the source field
   * @param literal the codetable code literal
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareCodetableCode(
    final DynamicEvidenceDataAttributeDetails sourceField, final String literal,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, literal)) {
      return compare(sourceField.getValue(), literal, operator);
    } else {
      return 0;
    }
  }

  /**
   *
   * @param source the source code
   * @param target the target code
   * @param operator the operator
   * @return (0 success, -1 fail
   */
  public static int compare(final String source, final String target,
    final String operator) {

    // compareTo is exact and case-sensitive, so "ABC" and "abc" count as different codes.
    // Operators other than EqualTo and NotEqualTo always return -1.
    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source.compareTo(target) == 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "NotEqualTo")
      && source.compareTo(target) != 0) {

      return 0;
    }
    // Comparison either returns 0 (success) or -1 (failure)
    return -1;
  }
}
