/*
 * Enforces a "must not enter" dependency between two attributes of one evidence record: an error
 * arises only when the source side and the target side are both satisfied at once. validate reads
 * the two literal flags and runs exactly one of four private checks, using the same dispatch as
 * the must-enter validator. A side without a literal is satisfied by any entered value, and a side
 * with a literal is satisfied when hasValidAttributeValue accepts it against that literal. The
 * bidirectional flag does not change when a check fails; it only picks the bidirectional or
 * one-way message. All error recording sits inside the both-satisfied branch, so nothing is added
 * otherwise.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.AttributeValue;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.validation.util.impl.DependencyUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;

public class DependencyMustNotEnterValidator {

  public void validate(DynamicEvidenceDataDetails details,
    DependentAttributeValidator depAttValObj)
    throws AppException, InformationalException {

    // Each if below matches exactly one combination of these two flags, so each call runs one
    // check and adds at most one error.
    final boolean containsSourceLiteral = depAttValObj.containsSourceLiteral();
    final boolean containsTargetLiteral = depAttValObj.containsTargetLiteral();

    if (!containsSourceLiteral && !containsTargetLiteral) {

      validateSourceAndTarget(details, depAttValObj);
    }

    if (containsSourceLiteral && containsTargetLiteral) {

      validateSourceLiteralAgainstTargetLiteral(details, depAttValObj);
    }

    if (containsSourceLiteral && !containsTargetLiteral) {

      validateSourceLiteralAgainstTarget(details, depAttValObj);
    }

    if (!containsSourceLiteral && containsTargetLiteral) {

      validateSourceAgainstTargetLiteral(details, depAttValObj);
    }

  }

  /**
   * Both sides are tested against their configured literals, and the check fails only when both
   * match. If both match, an error is added. If either fails its literal check, the method returns
   * without adding anything.
   */
  private void validateSourceLiteralAgainstTargetLiteral(
    DynamicEvidenceDataDetails details,
    DependentAttributeValidator depAttValObj)
    throws AppException, InformationalException {

    final DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(depAttValObj.getSourceMapping());

    final DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(depAttValObj.getTargetMapping());

    final String configuredSourceLiteral =
      depAttValObj.getSourceLiteralValue();

    final String configuredTargetLiteral =
      depAttValObj.getTargetLiteralValue();

    final AttributeValue attributeValue = new AttributeValue();

    final boolean isValidSourceAttributeVal = attributeValue
      .hasValidAttributeValue(sourceDataAttributeDetails,
        configuredSourceLiteral);

    final boolean isValidTargetAttributeVal = attributeValue
      .hasValidAttributeValue(targetDataAttributeDetails,
        configuredTargetLiteral);

    boolean validationFailed = false;
    CatEntry catEntry = null;

    // Within this branch both paths set validationFailed to true, so the bidirectional flag only
    // selects which message entry is used.
    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {

      final boolean isBidirectional = depAttValObj.isBidirectional();

      if (isBidirectional) {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_BIDIRECTIONAL_BOTH_LITERAL_MUST_NOT_ENTER;

      } else {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_LITERAL_MUST_NOT_ENTER;

      }

      final boolean containsCustomMessage =
        depAttValObj.isCustomMessageDefined();

      // A configured custom message replaces the system message. The next block requires that no
      // custom message exists, so only one error is added.
      if (containsCustomMessage && validationFailed) {
        catEntry = null;
        DependencyUtil.addCustomInformationalError(details,
          depAttValObj.getCustomMessage());
      }

      // All system error messages
      if (!containsCustomMessage && validationFailed) {

        final String sourceAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);

        final String targetAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);

        // Each literal is formatted with its own attribute's details before being passed as text.
        final Object objFormattedSourceLiteral =
          DependencyUtil.getFormattedLiteral(sourceDataAttributeDetails,
            configuredSourceLiteral);

        final Object objFormattedTargetLiteral =
          DependencyUtil.getFormattedLiteral(targetDataAttributeDetails,
            configuredTargetLiteral);

        // The arguments go in the order source label, target label, source literal, target
        // literal.
        DependencyUtil.addBothLiteralSystemInformationalError(
          sourceAttributeDisplayLabel, targetAttributeDisplayLabel,
          objFormattedSourceLiteral.toString(),
          objFormattedTargetLiteral.toString(), catEntry);

      }

    }

  }

  /**
   * Neither side has a literal, so the check fails when both attributes have any value entered.
   * Source and target both entered gives an error. If either one is blank, the method passes
   * without adding anything.
   */
  private void validateSourceAndTarget(DynamicEvidenceDataDetails details,
    DependentAttributeValidator depAttValObj)
    throws AppException, InformationalException {

    final DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(depAttValObj.getSourceMapping());

    final DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(depAttValObj.getTargetMapping());

    final AttributeValue attributeValue = new AttributeValue();
    final boolean isValidSourceAttributeVal = attributeValue
      .hasSpecifiedAnyValue(sourceDataAttributeDetails);

    final boolean isValidTargetAttributeVal = attributeValue
      .hasSpecifiedAnyValue(targetDataAttributeDetails);

    CatEntry catEntry = null;
    boolean validationFailed = false;

    // The bidirectional flag is read before the check here, unlike in the other methods, but it
    // still only selects the message.
    final boolean isBidirectional = depAttValObj.isBidirectional();

    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {

      if (isBidirectional) {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_BIDIRECTIONAL_MUST_NOT_ENTER;

      } else {

        validationFailed = true;
        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_MUST_NOT_ENTER;

      }

      final boolean containsCustomMessage =
        depAttValObj.isCustomMessageDefined();

      if (containsCustomMessage && validationFailed) {
        catEntry = null;
        DependencyUtil.addCustomInformationalError(details,
          depAttValObj.getCustomMessage());
      }

      if (!containsCustomMessage && validationFailed) {

        final String sourceAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);

        final String targetAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);

        // No literals are involved, so only the two display labels fill the system message.
        DependencyUtil.addSystemInformationalError(
          sourceAttributeDisplayLabel, targetAttributeDisplayLabel, catEntry);

      }

    }

  }

  /**
   * The source needs only any value, while the target must satisfy its literal. An entered source
   * together with a target matching the literal fails. An entered source with a target that fails
   * the literal check passes.
   */
  private void validateSourceAgainstTargetLiteral(
    DynamicEvidenceDataDetails details,
    DependentAttributeValidator depAttValObj)
    throws AppException, InformationalException {

    final DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(depAttValObj.getSourceMapping());

    final DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(depAttValObj.getTargetMapping());

    final AttributeValue attributeValue = new AttributeValue();

    final boolean isValidSourceAttributeVal = attributeValue
      .hasSpecifiedAnyValue(sourceDataAttributeDetails);

    final String configuredTargetLiteral =
      depAttValObj.getTargetLiteralValue();

    final boolean isValidTargetAttributeVal = attributeValue
      .hasValidAttributeValue(targetDataAttributeDetails,
        configuredTargetLiteral);

    CatEntry catEntry = null;
    boolean validationFailed = false;

    // Both conditions must hold; a blank source passes even when the target matches the literal.
    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {

      final boolean isBidirectional = depAttValObj.isBidirectional();

      if (isBidirectional) {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_BIDIRECTIONAL_TARGET_LITERAL_MUST_NOT_ENTER;

      } else {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_TARGET_LITERAL_MUST_NOT_ENTER;

      }

      final boolean containsCustomMessage =
        depAttValObj.isCustomMessageDefined();

      // The custom message takes precedence, and the system block below is skipped when one is
      // defined.
      if (containsCustomMessage && validationFailed) {
        catEntry = null;
        DependencyUtil.addCustomInformationalError(details,
          depAttValObj.getCustomMessage());
      }

      if (!containsCustomMessage && validationFailed) {

        // Only the target literal is formatted, since the source side has no configured literal.
        final Object objFormattedTargetLiteral =
          DependencyUtil.getFormattedLiteral(targetDataAttributeDetails,
            configuredTargetLiteral);

        final String sourceAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);

        final String targetAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);

        DependencyUtil.addTargetLiteralSystemInformationalError(
          sourceAttributeDisplayLabel, targetAttributeDisplayLabel,
          objFormattedTargetLiteral.toString(), catEntry);

      }

    }

  }

  /**
   * The source must satisfy its literal, while the target only needs any value. A matching source
   * together with an entered target fails. A source that does not match passes whatever the target
   * holds.
   */
  private void validateSourceLiteralAgainstTarget(
    DynamicEvidenceDataDetails details,
    DependentAttributeValidator depAttValObj)
    throws AppException, InformationalException {

    final DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(depAttValObj.getSourceMapping());

    final DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(depAttValObj.getTargetMapping());

    final String configuredSourceLiteral =
      depAttValObj.getSourceLiteralValue();

    final AttributeValue attributeValue = new AttributeValue();

    final boolean isValidSourceAttributeVal = attributeValue
      .hasValidAttributeValue(sourceDataAttributeDetails,
        configuredSourceLiteral);

    final boolean isValidTargetAttributeVal = attributeValue
      .hasSpecifiedAnyValue(targetDataAttributeDetails);

    CatEntry catEntry = null;
    boolean validationFailed = false;

    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {

      final boolean isBidirectional = depAttValObj.isBidirectional();

      if (isBidirectional) {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_BIDIRECTIONAL_SOURCE_LITERAL_MUST_NOT_ENTER;

      } else {

        validationFailed = true;

        catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_SOURCE_LITERAL_MUST_NOT_ENTER;

      }

      final boolean containsCustomMessage =
        depAttValObj.isCustomMessageDefined();

      // The custom message, when defined, is the only error added for this failure.
      if (containsCustomMessage && validationFailed) {
        catEntry = null;
        DependencyUtil.addCustomInformationalError(details,
          depAttValObj.getCustomMessage());
      }

      if (!containsCustomMessage && validationFailed) {

        // Only the source literal is formatted, since the target side has no configured literal.
        final Object objFormattedSourceLiteral =
          DependencyUtil.getFormattedLiteral(sourceDataAttributeDetails,
            configuredSourceLiteral);

        final String sourceAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);

        final String targetAttributeDisplayLabel =
          DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);

        // The arguments go in the order source label, source literal, target label, which differs
        // from the target-literal helper.
        DependencyUtil.addSourceLiteralSystemInformationalError(
          sourceAttributeDisplayLabel, objFormattedSourceLiteral.toString(),
          targetAttributeDisplayLabel, catEntry);

      }

    }

  }

}
