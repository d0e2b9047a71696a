/*
 * Evaluates an operator on string attribute values, either between two evidence attributes or
 * between an attribute and a literal. Both overloads check inputs with
 * ComparisonUtil.containsValidData, unwrap through StringWrapper and delegate to compare. The
 * result is 0 for a pass or missing data and -1 otherwise.
 */
package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.type.impl.StringWrapper;

/**
 * Helps compare the String/TextArea field in the Evidence record with
 * a specified value.
 */
public class CompareString {

  public static int compareString(final DynamicEvidenceDataAttributeDetails sourceField,
      final DynamicEvidenceDataAttributeDetails targetField, final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {

      final StringWrapper source = new StringWrapper(sourceField);
      final StringWrapper target = new StringWrapper(targetField);

      return compare(source.get(), target.get(), operator);
    }

    return 0;
  }

  public static int compareString(final DynamicEvidenceDataAttributeDetails sourceField,
      final String literal, final String operator) {

    // Only nulls are rejected here, so an empty literal is still compared against the source
    // value.
    if (ComparisonUtil.containsValidData(sourceField, literal)) {

      final StringWrapper source = new StringWrapper(sourceField);
      return compare(source.get(), literal, operator);
    }

    return 0;
  }

  // Returns 0 when the comparison holds, -1 otherwise.
  public static int compare(final String source, final String target, final String operator) {

    // Only EqualTo and NotEqualTo are handled; LessThan or any other operator falls through to -1.
    // Matching is case sensitive, so "Abc" and "abc" fail EqualTo.
    if (operator.equalsIgnoreCase("EqualTo")) {
      // compareTo() method is case sensitive.
      if (source.compareTo(target) == 0) {
        return 0;
      }
    } else if (operator.equalsIgnoreCase("NotEqualTo")) {
      if (source.compareTo(target) != 0) {
        return 0;
      } else if (!source.equalsIgnoreCase(target)) {
        return 0;
      }
    }

    return -1;
  }

}
