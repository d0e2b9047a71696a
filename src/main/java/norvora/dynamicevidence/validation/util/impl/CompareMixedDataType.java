package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.type.impl.MoneyWrapper;

public class CompareMixedDataType {

  /**
   * Compares mixed data type
   *
   * @param sourceField the source field
   * @param targetField the target field
   * @param operator the operator
   * @return (0 success, -1 fail)
   */
  public static int compareMixedDataType(
    final DynamicEvidenceDataAttributeDetails sourceField,
    final DynamicEvidenceDataAttributeDetails targetField,
    final String operator) {

    int val = 0;

    if (!ComparisonUtil.containsValidData(sourceField, targetField)) {
      return val;
    }

    final DomainType sourceDomainType =
      sourceField.getMetadata().getDomainType();
    final DomainType targetDomainType =
      targetField.getMetadata().getDomainType();

    final DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();
    final DE_DATATYPEEntry targetDataType = targetDomainType.getDataType();

    // Comparison of float and money compares the value without checking
    // the money currency.
    if (sourceDataType.equals(DE_DATATYPEEntry.DE_REAL)
      && targetDataType.equals(DE_DATATYPEEntry.DE_MONEY)) {

      // Get the values from the attributes.
      final Double source = Double.parseDouble(sourceField.getValue());
      final MoneyWrapper target = new MoneyWrapper(targetField);

      val = compare(source.doubleValue(), target.get().getValue(), operator);
    }

    // Comparison of money and float compares the value without checking
    // the money currency.
    if (sourceDataType.equals(DE_DATATYPEEntry.DE_MONEY)
      && targetDataType.equals(DE_DATATYPEEntry.DE_REAL)) {

      // Get the values from the attributes.
      final MoneyWrapper source = new MoneyWrapper(sourceField);
      final Double target = Double.parseDouble(targetField.getValue());

      val = compare(source.get().getValue(), target.doubleValue(), operator);
    }

    // Comparison of interger and money compares the value without
    // checking the money currency.
    if (sourceDataType.equals(DE_DATATYPEEntry.DE_INTEGER)
      && targetDataType.equals(DE_DATATYPEEntry.DE_MONEY)) {

      // Get the values from the attributes.
      final Integer source = Integer.parseInt(sourceField.getValue());
      final MoneyWrapper target = new MoneyWrapper(targetField);

      val = compare(source.doubleValue(), target.get().getValue(), operator);
    }

    // Comparison of money and integer compares the value without
    // checking the money currency.
    if (sourceDataType.equals(DE_DATATYPEEntry.DE_MONEY)
      && targetDataType.equals(DE_DATATYPEEntry.DE_INTEGER)) {

      // Get the values from the attributes.
      final MoneyWrapper source = new MoneyWrapper(sourceField);
      final Integer target = Integer.parseInt(targetField.getValue());

      val = compare(source.get().getValue(), target.doubleValue(), operator);
    }

    // Comparison of interger and float compares the values.
    if (sourceDataType.equals(DE_DATATYPEEntry.DE_INTEGER)
      && targetDataType.equals(DE_DATATYPEEntry.DE_REAL)) {

      // Get the values from the attributes.
      final Integer source = Integer.parseInt(sourceField.getValue());
      final Float target = Float.parseFloat(targetField.getValue());

      val = compare(source.intValue(), target.floatValue(), operator);
    }

    // Comparison of float and integer compares the values.
    if (sourceDataType.equals(DE_DATATYPEEntry.DE_REAL)
      && targetDataType.equals(DE_DATATYPEEntry.DE_INTEGER)) {

      // Get the values from the attributes.
      final Float source = Float.parseFloat(sourceField.getValue());
      final Integer target = Integer.parseInt(targetField.getValue());

      val = compare(source.floatValue(), target.intValue(), operator);
    }

    return val;
  }

  /**
   *
   * @param source the source value
   * @param target the target value
   * @param operator the operator
   * @return (0 success, -1 fail
   */
  public static int compare(
    final double source, final double target, final String operator) {

    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source == target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "NotEqualTo")
      && source != target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThan")
      && source < target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThan")
      && source > target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThanOrEqualTo")
      && source >= target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThanOrEqualTo")
      && source <= target) {

      return 0;
    }
    // Comparison either returns 0 (success) or -1 (failure)
    return -1;
  }

  /**
   *
   * @param source the source value
   * @param target the target value
   * @param operator the operator
   * @return (0 success, -1 fail
   */
  public static int compare(
    final long source, final long target, final String operator) {

    if (operator.equalsIgnoreCase(
      "EqualTo")
      && source == target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "NotEqualTo")
      && source != target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThan")
      && source < target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThan")
      && source > target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "GreaterThanOrEqualTo")
      && source >= target) {

      return 0;
    } else if (operator.equalsIgnoreCase(
      "LessThanOrEqualTo")
      && source <= target) {

      return 0;
    }
    // Comparison either returns 0 (success) or -1 (failure)
    return -1;
  }
}
