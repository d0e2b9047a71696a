package norvora.dynamicevidence.validation.util.impl;

import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.dynamicevidence.validation.impl.AttributeValidatorUtil;
import norvora.util.type.Date;

/**
 * Returns 0 for pass and -1 for fail. A missing or empty date on either side counts as a pass.
 */
public class CompareDate {

  /**
   * Compares a source field that has a date value and a special constant
   *
   * @param source the source field
   * @param target the target date as constant or literal value
   * @param operator the operator
   * @param evidenceDescriptor Evidence Descriptor Details
   * @return (0 success, -1 fail
   */
  public static int compareSourceAndSpecialAttribute(
    final DynamicEvidenceDataAttributeDetails source, final String target,
    final String operator,
    final EvidenceDescriptorDetails evidenceDescriptor) {

    // With no descriptor there is no special date to read, so the check passes.
    if (evidenceDescriptor != null) {

      final DateWrapper sourceDateWrapper = new DateWrapper(source);
      // Default to a new Date when the target names no special attribute.
      Date targetDate = new Date();

      // Assign target according to request
      if (target.equals(
        "evidenceReceivedDate")) {
        // The target must exactly match, in case, one of the two names to pick a descriptor date.
        // The two names differ, so at most one branch applies.
        targetDate = evidenceDescriptor.receivedDate;
      }
      if (target.equals(
        "evidenceEffectiveDateOfChange")) {
        targetDate = evidenceDescriptor.effectiveFrom;
      }
      // If either date is empty, no comparison is made and the check passes.
      if ( !(AttributeValidatorUtil.isEmptyDate(sourceDateWrapper.get()))
        && !(AttributeValidatorUtil.isEmptyDate(targetDate))) {

        return compare(sourceDateWrapper.get(), targetDate, operator);
      }
    }
    return 0;
  }

  /**
   * Compares two dates
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail
   */
  public static int compareDate(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, targetField)) {

      final DateWrapper sourceDate = new DateWrapper(sourceField);
      final DateWrapper targetDate = new DateWrapper(targetField);

      if ( !(AttributeValidatorUtil.isEmptyDate(sourceDate.get()))
        && !(AttributeValidatorUtil.isEmptyDate(targetDate.get()))) {

        return compare(sourceDate.get(), targetDate.get(), operator);
      }
    }
    return 0;
  }

  /**
   * Compares two dates depending on the operator
   *
   * @param sourceField the source field
   * @param literal the date literal
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareDate(
    final DynamicEvidenceDataAttributeDetails sourceField, final String literal,
    final String operator) {

    if (ComparisonUtil.containsValidData(sourceField, literal)) {

      final DateWrapper dateWrapper = new DateWrapper(sourceField);
      final Date sourceDate = dateWrapper.get();
      // The literal is parsed with DateUtil.getISODate, unlike field values, which are read
      // through DateWrapper.
      final Date targetDate = DateUtil.getISODate(literal);

      return compare(sourceDate, targetDate, operator);
    }
    return 0;
  }

  /**
   *
   * @param source the source date
   * @param target the target date
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compare(final Date source, final Date target,
    final String operator) {

    // Compare the source and target date based on the operator
    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source.equals(target)) {

      // Operator names match ignoring case. An unknown operator, or a pair that fails its test,
      // falls through to -1.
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
      && (source.equals(target) || source.after(target))) {

      // The inclusive operators also accept equal dates, so an equal pair passes both
      // GreaterThanOrEqualTo and LessThanOrEqualTo.
      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThanOrEqualTo")
      && (source.equals(target) || source.before(target))) {

      return 0;
    }
    // Comparison either returns 0 (success) or -1 (failure)
    return -1;
  }
}
