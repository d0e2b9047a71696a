package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

/**
 * Returns 0 for pass and -1 for fail. Values are parsed as long, and anything that will not parse
 * counts as a pass.
 */
public class CompareInteger {

  /**
   * Compares two integers
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail)
   * @throws AppException
   */
  public static int compareInteger(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator)
    throws AppException {

    if (containsValidData(sourceField, targetField)) {

      // containsValidData has already parsed both values, so these calls cannot throw.
      final Long source = Long.parseLong(sourceField.getValue());
      final Long target = Long.parseLong(targetField.getValue());

      // Long arguments pick the compare(Long, Long, String) overload, not the Integer one.
      return compare(source, target, operator);
    } else {
      // Early exit
      return 0;
    }
  }

  /**
   * Compares an interger and literal depending on the operator
   *
   * @param sourceField the source field
   * @param literal the integer literal
   * @param operator the operator
   * @return (0 success, -1 fail)
   * @throws AppException
   */
  public static int compareInteger(
    final DynamicEvidenceDataAttributeDetails sourceField, final String literal,
    final String operator)
    throws AppException {

    if (containsValidData(sourceField, literal)) {

      final Long source = Long.parseLong(sourceField.getValue());
      final Long target = Long.parseLong(literal);

      return compare(source, target, operator);
    } else {
      // Early exit
      return 0;
    }
  }

  /**
   * Compares two integers depending on the operator
   *
   * @param source the source integer
   * @param target the target integer
   * @param operator the operator
   * @return (0 success, -1 failure)
   */
  public static int compare(
    final Integer source, final Integer target, final String operator) {

    // Operator names match ignoring case. An unknown operator returns -1.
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

  private static boolean containsValidData(
    final DynamicEvidenceDataAttributeDetails sourceDetails,
    final DynamicEvidenceDataAttributeDetails targetDetails) {

    // A null detail, a null value or an empty value on either side returns false, which makes the
    // caller pass the check.
    if (sourceDetails == null || sourceDetails.getValue() == null
      || sourceDetails.getValue().length() == 0 || targetDetails == null
      || targetDetails.getValue() == null
      || targetDetails.getValue().length() == 0) {

      return false;
    }

    Long source = null, target = null;

    // Parsing here keeps NumberFormatException out of the callers. Text like "1.0", " 5" or
    // 9223372036854775808 (one past the long maximum) returns false and so passes.
    try {
      source = Long.parseLong(sourceDetails.getValue());
      target = Long.parseLong(targetDetails.getValue());
    } catch (final NumberFormatException exception) {
      // Value could not be converted to a number.
      return false;
    }

    if (source == null || target == null) {
      return false;
    }

    return true;
  }

  private static boolean containsValidData(
    final DynamicEvidenceDataAttributeDetails sourceDetails,
    final String literalValue) {

    // Same rules as the two-field version, applied to the field value and the literal.
    if (sourceDetails == null || literalValue == null
      || sourceDetails.getValue() == null
      || sourceDetails.getValue().length() == 0
      || literalValue.length() == 0) {

      return false;
    }

    Long source = null, target = null;

    try {
      source = Long.parseLong(sourceDetails.getValue());
      target = Long.parseLong(literalValue);
    } catch (final NumberFormatException exception) {
      // Value could not be converted to a number.
      return false;
    }

    if (source == null || target == null) {
      return false;
    }

    return true;
  }

  /**
   * This is the overload used by both compareInteger methods. It follows the same operator rules
   * as the Integer version above.
   */
  public static int compare(
    final Long source, final Long target, final String operator) {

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
