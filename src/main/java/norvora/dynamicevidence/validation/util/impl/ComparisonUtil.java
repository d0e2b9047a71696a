/*
 * Holds the shared checks used by the comparison helpers. One decides whether a data type counts
 * as numeric for mixed comparisons, and another whether the target names one of two special
 * evidence date fields. A third decides whether a rule's source, target and operator fit together
 * given the attribute data types. The containsValidData overloads decide when the Compare classes
 * skip comparing and return 0.
 */
package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;

/**
 * Provides a set of common methods for the Comparison Functions.
 */
public class ComparisonUtil {

  /**
   * Real, integer and money types may be compared with each other even when the two types differ.
   */
  public static boolean isMixedDataType(final DE_DATATYPEEntry dataType) {

    return dataType.equals(DE_DATATYPEEntry.DE_REAL)
      || dataType.equals(DE_DATATYPEEntry.DE_INTEGER)
      || dataType.equals(DE_DATATYPE.DE_MONEY);
  }

  public static boolean targetContainsSpecialDate(final String targetField) {

    return targetField.equals("evidenceReceivedDate")
      || targetField.equals("evidenceEffectiveDateOfChange");
  }

  /**
   * Returns false for any null argument, and true with no type check when the target is one of the
   * special date names.
   */
  public static boolean isValidConfiguration(final DynamicEvidenceDataDetails details,
      final String source, final String target, final String operator,
      final boolean isLiteralSpecified) {

    if (source == null || target == null || operator == null) {
      return false;
    }

    if (!ComparisonUtil.targetContainsSpecialDate(target)) {

      // With a literal there is no target attribute to look up, so the target type is taken to be
      // the source type.
      if (isLiteralSpecified) {

        final DomainType sourceDomainType = details.getAttribute(source)
          .getMetadata().getDomainType();
        final DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType(),
          targetDataType = sourceDataType;

        if (!sourceDataType.equals(targetDataType)) {
          if (!ComparisonUtil.isMixedDataType(sourceDataType)
            && !ComparisonUtil.isMixedDataType(targetDataType)) {

            return false;
          }
        }

      } else {

        final DomainType sourceDomainType = details.getAttribute(source)
          .getMetadata().getDomainType();
        final DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();

        final DomainType targetDomainType = details.getAttribute(target)
          .getMetadata().getDomainType();
        final DE_DATATYPEEntry targetDataType = targetDomainType.getDataType();

        // Differing types pass only when at least one side is real, integer or money; two
        // different types with neither numeric return false.
        if (!sourceDataType.equals(targetDataType)) {
          if (!ComparisonUtil.isMixedDataType(sourceDataType)
            && !ComparisonUtil.isMixedDataType(targetDataType)) {

            return false;
          }
        }
      }
    }

    return true;
  }

  /**
   * Only null checks apply, so an empty literal passes, unlike the attribute overload below where
   * empty values are rejected.
   */
  public static boolean containsValidData(final DynamicEvidenceDataAttributeDetails source,
      final String literal) {

    if (source == null || literal == null) {
      return false;
    }

    return true;
  }

  public static boolean containsValidData(final DynamicEvidenceDataAttributeDetails source,
      final DynamicEvidenceDataAttributeDetails target) {

    // Rejects a missing attribute, a null value or an empty value on either side, so a blank field
    // never reaches the comparison.
    if (source == null || source.getValue() == null || source.getValue().length() == 0
        || target == null || target.getValue() == null || target.getValue().length() == 0) {

      return false;
    }

    return true;
  }

}
