package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.validation.util.impl.ComparisonUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Validates WhenClause and ThenClause of Comparison Validator.
 */
public class ClauseValidator {


  /**
   * Entry-point of clause validation.
   *
   * @param details
   *          Evidence data details.
   * @param evidenceDetails
   *          Evidence Details
   * @param comparisonValidator
   *          Comparison Validator.
   * @throws AppException
   *           Application exception.
   * @throws InformationalException
   *           Informational.
   */
  public void validate(DynamicEvidenceDataDetails details,
    ValidationDetails evidenceDetails, ComparisonValidator comparisonValidator)
    throws AppException, InformationalException {

    String source = comparisonValidator.getSourceFieldMapping();
    String operator = comparisonValidator.getOperatorMapping();
    String target = comparisonValidator.getTargetFieldMapping();
    boolean isLiteralSpecified = comparisonValidator.isLiteral();
    boolean isShallow = comparisonValidator.isShallow();
    boolean hasCustomMessageDefined =
      comparisonValidator.hasCustomMessageDefined();

    // An invalid configuration is skipped silently, with no comparison and no informational.
    if (ComparisonUtil
      .isValidConfiguration(details, source, target, operator,
        isLiteralSpecified)) {

      DynamicEvidenceDataAttributeDetails sourceAttribute =
        details.getAttribute(source);
      int compareVal = 0;

      AttributeComparisonValidator validator =
        new AttributeComparisonValidator();

      // The special-date check runs first, so a special-date target takes that path even when the
      // literal flag is set.
      if (ComparisonUtil.targetContainsSpecialDate(target)) {
        // Special date implies that special date functionality will be
        // invoked to get the date value
        compareVal =
          validator.compareSpecialDates(sourceAttribute, target, operator,
            evidenceDetails);
      } else if (isLiteralSpecified) {
        // A blank Date field may be passed as an empty string, so the
        // parameters are checked for emptiness before comparing.
        if (!AttributeValidatorUtil.hasEmptyParameters(details.getAttribute(
          source).getValue(), target, operator)) {
          // With empty parameters compareVal stays 0, so a blank source or target raises no error.
          compareVal = validator.compare(sourceAttribute, target, operator);
        }
      } else {
        // Without the literal flag, target names another attribute of the same evidence.
        DynamicEvidenceDataAttributeDetails targetAttribute =
          details.getAttribute(target);
        // A blank Date field may be passed as an empty string, so the
        // parameters are checked for emptiness before comparing.
        if (!AttributeValidatorUtil.hasEmptyParameters(sourceAttribute
          .getValue(), targetAttribute.getValue(), operator)) {
          compareVal =
            validator.compare(sourceAttribute, targetAttribute, operator,
              isShallow);
        }
      }

      // Any non-zero result is a failure. A custom message, when defined, replaces the default
      // one.
      if (compareVal != 0) {
        if (!hasCustomMessageDefined) {
          AttributeValidatorUtil.addInformationalError(details, source, target,
            operator, isLiteralSpecified);
        } else {
          AttributeValidatorUtil.addCustomInformationalError(details,
            evidenceDetails, comparisonValidator);
        }

      }
    }

  }

}
