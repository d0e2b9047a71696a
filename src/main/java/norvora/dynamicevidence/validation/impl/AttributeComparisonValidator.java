/*
 * Compares evidence attribute values by dispatching on their declared data types to a family of
 * per-type comparator helpers, each returning an int result that this class passes straight back.
 * One compare overload pairs two attributes, another pairs an attribute with a string constant,
 * and compareSpecialDates handles date attributes checked against a validation descriptor. The
 * class keeps no state, so one instance can serve any number of calls; the operator string comes
 * from the caller and is only forwarded to the helpers.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.CodetableOptions;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.validation.util.impl.CompareBoolean;
import norvora.dynamicevidence.validation.util.impl.CompareCodetableCode;
import norvora.dynamicevidence.validation.util.impl.CompareDate;
import norvora.dynamicevidence.validation.util.impl.CompareDateTime;
import norvora.dynamicevidence.validation.util.impl.CompareFloat;
import norvora.dynamicevidence.validation.util.impl.CompareInteger;
import norvora.dynamicevidence.validation.util.impl.CompareMixedDataType;
import norvora.dynamicevidence.validation.util.impl.CompareMoney;
import norvora.dynamicevidence.validation.util.impl.CompareRelatedCaseParticipant;
import norvora.dynamicevidence.validation.util.impl.CompareString;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A utility class responsible for comparing two
 * {@code DynamicEvidenceDataAttributeDetails} objects and/or the value of the
 * {@code DynamicEvidenceDataAttributeDetails} object with a constant and
 * returns true or false depending on the result
 */
public class AttributeComparisonValidator {

  /**
   * Compares a date attribute with a constant in light of the validation's descriptor; in every
   * other case it returns 0 without calling a helper. Unlike the compare methods it declares no
   * checked exceptions.
   */
  public int compareSpecialDates(
    DynamicEvidenceDataAttributeDetails sourceEvidenceDataAttributeDetails,
    String constantValue, String operator, ValidationDetails validationDetails) {
    // Metadata and domain type are read without null checks, so the attribute must carry both
    // before any call here; the same holds in both compare overloads.
    DomainType sourceDomainType = sourceEvidenceDataAttributeDetails
        .getMetadata().getDomainType();
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();
    int returnValue = 0;

    // All three conditions must hold: with a null validationDetails, a null descriptor, or a
    // non-date type such as DE_TIME, returnValue stays at its initial 0.
    if (validationDetails != null
        && validationDetails.getDescriptor() != null
        && sourceDataType.equals(DE_DATATYPEEntry.DE_DATE)) {
      returnValue = CompareDate
          .compareSourceAndSpecialAttribute(sourceEvidenceDataAttributeDetails,
            constantValue, operator, validationDetails.getDescriptor());
    }
    return returnValue;
  }

  /**
   * The boolean flag reaches only the related-case-participant comparison; every other branch
   * ignores it.
   */
  public int compare(
    DynamicEvidenceDataAttributeDetails sourceEvidenceDataAttributeDetails,
    DynamicEvidenceDataAttributeDetails targetEvidenceDataAttributeDetails,
    String operator, boolean isReferentiallyRequiredAttributeEqualityCompare)
    throws AppException, InformationalException {

    DomainType sourceDomainType = sourceEvidenceDataAttributeDetails
        .getMetadata().getDomainType();
    DomainType targetDomainType = targetEvidenceDataAttributeDetails
        .getMetadata().getDomainType();
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();
    DE_DATATYPEEntry targetDataType = targetDomainType.getDataType();

    // Each branch requires source and target to share the same type, so at most one branch can
    // match and their order does not change the result. The integer and real tests read the type
    // again from the domain type rather than the cached locals, which yields the same value.
    if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_INTEGER)
        && targetDomainType.getDataType().equals(DE_DATATYPEEntry.DE_INTEGER)) {
      return CompareInteger.compareInteger(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_REAL)
        && targetDomainType.getDataType().equals(DE_DATATYPEEntry.DE_REAL)) {
      return CompareFloat.compareFloat(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_STRING)
        && targetDataType.equals(DE_DATATYPEEntry.DE_STRING)) {
      return CompareString.compareString(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_BOOL)
        && targetDataType.equals(DE_DATATYPEEntry.DE_BOOL)) {
      return CompareBoolean.compareBoolean(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_MONEY)
        && targetDataType.equals(DE_DATATYPEEntry.DE_MONEY)) {
      return CompareMoney.compareMoney(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_CODE)
        && targetDataType.equals(DE_DATATYPEEntry.DE_CODE)) {
      return CompareCodetableCode.compareCodetableCode(
        sourceEvidenceDataAttributeDetails, targetEvidenceDataAttributeDetails,
        operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_DATE)
        && targetDataType.equals(DE_DATATYPEEntry.DE_DATE)) {
      return CompareDate.compareDate(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_TIME)
        && targetDataType.equals(DE_DATATYPEEntry.DE_TIME)) {
      return CompareDateTime.compareDateTime(sourceEvidenceDataAttributeDetails,
        targetEvidenceDataAttributeDetails, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_RELATEDCP)
      && targetDataType.equals(DE_DATATYPEEntry.DE_RELATEDCP)) {
      return
        CompareRelatedCaseParticipant.compareRelatedCaseParticipant(
          sourceEvidenceDataAttributeDetails,
          targetEvidenceDataAttributeDetails,
          operator,
          isReferentiallyRequiredAttributeEqualityCompare);
    }

    // Reached whenever the two types differ or share a type not listed above; for example a
    // DE_DATE source against a DE_TIME target matches no branch and ends here.
    return CompareMixedDataType.compareMixedDataType(
      sourceEvidenceDataAttributeDetails, targetEvidenceDataAttributeDetails,
      operator);

  }

  /**
   * Dispatches on the source type alone and passes the constant string unchanged to the matching
   * helper, except for codes, where it is first translated.
   */
  public int compare(
    DynamicEvidenceDataAttributeDetails sourceEvidenceDataAttributeDetails,
    String constantValue, String operator) throws AppException,
    InformationalException {

    DomainType sourceDomainType = sourceEvidenceDataAttributeDetails
        .getMetadata().getDomainType();
    DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();

    if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_INTEGER)) {
      return CompareInteger.compareInteger(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    } else if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_REAL)) {
      return CompareFloat.compareFloat(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_STRING)) {
      return CompareString.compareString(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_BOOL)) {
      return CompareBoolean.compareBoolean(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_MONEY)) {
      return CompareMoney.compareMoney(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_CODE)) {
      // For a code attribute the constant is mapped to a code of the attribute's codetable through
      // AdminCodetableUtil, and that code, not the raw constant, is what gets compared.
      CodetableOptions codeTableOptions = sourceEvidenceDataAttributeDetails
          .getMetadata().getDomainType().getCodeTableOptions();

      // Without codetable options this branch ends without returning, so control falls through to
      // the final return 0.
      if (codeTableOptions != null) {
        String targetField = AdminCodetableUtil.getCodetableCode(
          codeTableOptions.getCodetableName(), constantValue);

        return CompareCodetableCode.compareCodetableCode(
          sourceEvidenceDataAttributeDetails, targetField, operator);
      }
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_DATE)) {
      return CompareDate.compareDate(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_TIME)) {
      return CompareDateTime.compareDateTime(sourceEvidenceDataAttributeDetails,
        constantValue, operator);
    }

    // Fallback for any type without a branch here, such as DE_RELATEDCP, and for code attributes
    // lacking codetable options.
    return 0;
  }
}
