package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.validation.impl.AttributeValidatorUtil;
import norvora.util.type.DateTime;

/**
 * Returns 0 for pass and -1 for fail. Rejected or empty values count as a pass.
 */
public class CompareDateTime {

  /**
   * Compares two date times
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareDateTime(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {

      final DateTimeWrapper source = new DateTimeWrapper(sourceField);
      final DateTimeWrapper target = new DateTimeWrapper(targetField);

      // If either date time is empty, no comparison is made and the check passes.
      if ( !(AttributeValidatorUtil.isEmptyDateTime(
        source.get()))
        && !(AttributeValidatorUtil.isEmptyDateTime(
          target.get()))) {

        return compare(source.get(), target.get(), operator);
      }
    }
    return 0;
  }

  /**
   * Compares two date times
   *
   * @param sourceField the source field
   * @param literal the date time literal
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareDateTime(
    final DynamicEvidenceDataAttributeDetails sourceField, final String literal,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, literal)) {

      final DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(sourceField);
      final DateTime sourceDateTime = dateTimeWrapper.get();
      // Split the literal value into its date and time parts
      final String sub_str_Date = literal.substring(0, 8);
      // The literal must be at least 8 characters long, or substring throws
      // StringIndexOutOfBoundsException. Everything after the first 8 characters is taken as the
      // time part.
      final String sub_str_HHMMSS = literal.substring(8, literal.length());
      // adding 'T' needed to parse a correct dateTime
      final String formatedValue = sub_str_Date + "T" + sub_str_HHMMSS + "00";
      // For a 12-character literal the text passed here is 8 + 1 + 4 + 2 = 15 characters: the
      // date, "T", the remaining four characters and "00".
      final DateTime targetDateTime = DateTime.getDateTime(formatedValue);

      return compare(sourceDateTime, targetDateTime, operator);
    }
    return 0;
  }

  /**
   *
   * @param source the source date time
   * @param target the target date time
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compare(final DateTime source, final DateTime target,
    final String operator) {

    // Compare the source and target date times based on the operator
    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source.compareTo(target) == 0) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "NotEqualTo")
      && !source.equals(target)) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThan")
      && source.before(target)) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThan")
      && source.after(target)) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThanOrEqualTo")
      && source.compareTo(target) >= 0) {

      // The inclusive operators use compareTo, so equal values pass both.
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
