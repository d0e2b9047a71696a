/*
 * Enforces an "only one" dependency between two attributes of a dynamic evidence record: a rule
 * fails when both sides are filled in. The validate method reads the two literal flags from the
 * supplied DependentAttributeValidator and hands off to one of four private checks. Each check
 * looks up the source and target attributes by the validator's mappings. It tests each side either
 * for any value or against a configured literal. When both sides pass, it raises an informational
 * error, either the validator's custom message or a catalog message built from display labels and
 * formatted literals. The class holds no state of its own.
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

/**
 * Created fresh for each validation by DependentAttributeValidator when its dependency setting is
 * OnlyOne, and reads all its configuration from that validator.
 */
public class DependencyOnlyOneValidator {

  /**
   * The four conditions cover every combination of the two flags and do not overlap, so exactly
   * one helper runs per call. For example, useSourceLiteral true and useTargetLiteral false takes
   * the first branch and compares the source against its literal while the target only needs any
   * value.
   */
  public void validate(DynamicEvidenceDataDetails details,
    DependentAttributeValidator validator)
    throws AppException, InformationalException {

    boolean containsSourceLiteral = validator.containsSourceLiteral();
    boolean containsTargetLiteral = validator.containsTargetLiteral();

    if (containsSourceLiteral && !containsTargetLiteral) {
      validateSourceLiteralAgainstTargetAttribute(details, validator);
    }
    if (!containsSourceLiteral && containsTargetLiteral) {
      validateSourceAttributeAgainstTargetLiteral(details, validator);
    }
    if (containsSourceLiteral && containsTargetLiteral) {
      validateSourceLiteralAgainstTargetLiteral(details, validator);
    }
    if (!containsSourceLiteral && !containsTargetLiteral) {
      validateSourceAgainstTarget(details, validator);
    }
  }

  /**
   * Case with no literals: the rule is broken as soon as both attributes hold any value at all. If
   * one side or neither side has a value, nothing is reported.
   */
  private void validateSourceAgainstTarget(DynamicEvidenceDataDetails details,
    DependentAttributeValidator validator)
    throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(validator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(validator.getTargetMapping());

    // A new AttributeValue is made on every call, so the value checks share no state between
    // validations.
    AttributeValue attributeValue = new AttributeValue();

    boolean isValidSourceAttributeVal =
      attributeValue.hasSpecifiedAnyValue(sourceDataAttributeDetails);

    boolean isValidTargetAttributeVal =
      attributeValue.hasSpecifiedAnyValue(targetDataAttributeDetails);

    // Only the combination where both checks pass is reported. A single filled-in side is exactly
    // what the rule allows.
    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {
      boolean containsCustomMessage = validator.isCustomMessageDefined();
      // A defined custom message replaces the catalog message entirely, so labels and literals are
      // not computed on that path.
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details,
          validator.getCustomMessage());
      } else {

        // Catalog message for the plain case takes only the two attribute display labels, in
        // source-then-target order.
        CatEntry catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_ONLY_ONE;
        String sourceAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, sourceDataAttributeDetails);
        String targetAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, targetDataAttributeDetails);

        DependencyUtil.addSystemInformationalError(sourceAttributeDisplayLabel,
          targetAttributeDisplayLabel, catEntry);
      }
    }
  }

  // Both Source and target attributes should have user entered values for
  // source literal and target literal values
  private void validateSourceLiteralAgainstTargetLiteral(
    DynamicEvidenceDataDetails details,
    DependentAttributeValidator validator)
    throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(validator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(validator.getTargetMapping());

    AttributeValue attributeValue = new AttributeValue();

    String configuredSourceLiteral = validator.getSourceLiteralValue();
    String configuredTargetLiteral = validator.getTargetLiteralValue();

    // The configured literals come straight from the validator's sourceLiteral and targetLiteral
    // XML attributes, and each attribute is compared against its own literal.
    boolean isValidSourceAttributeVal = attributeValue.hasValidAttributeValue(
      sourceDataAttributeDetails, configuredSourceLiteral);

    boolean isValidTargetAttributeVal = attributeValue.hasValidAttributeValue(
      targetDataAttributeDetails, configuredTargetLiteral);

    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {

      boolean containsCustomMessage = validator.isCustomMessageDefined();
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details,
          validator.getCustomMessage());
      } else {

        // Both-literal variant of the message, which carries both labels and both literal values.
        CatEntry catEntry =
          DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_LITERAL_BOTH_ONLY_ONE;

        // Each literal is passed through getFormattedLiteral together with its own attribute's
        // details before toString, so the message shows that result rather than the raw configured
        // string.
        Object objFormattedSourceLiteral = DependencyUtil
          .getFormattedLiteral(sourceDataAttributeDetails,
            configuredSourceLiteral);

        Object objFormattedTargetLiteral = DependencyUtil
          .getFormattedLiteral(targetDataAttributeDetails,
            configuredTargetLiteral);

        String sourceAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, sourceDataAttributeDetails);

        String targetAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, targetDataAttributeDetails);

        // Arguments go as source label, target label, source literal, then target literal. Keep
        // this order if the catalog entry's placeholders change.
        DependencyUtil.addBothLiteralSystemInformationalError(
          sourceAttributeDisplayLabel, targetAttributeDisplayLabel,
          objFormattedSourceLiteral.toString(),
          objFormattedTargetLiteral.toString(), catEntry);
      }
    }
  }

  // Source attribute should have any data value and target attribute should
  // contain user entered value.
  private void validateSourceAttributeAgainstTargetLiteral(
    DynamicEvidenceDataDetails details,
    DependentAttributeValidator validator)
    throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(validator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(validator.getTargetMapping());

    String configuredTargetLiteral = validator.getTargetLiteralValue();

    AttributeValue attributeValue = new AttributeValue();

    boolean isValidSourceAttributeVal =
      attributeValue.hasSpecifiedAnyValue(sourceDataAttributeDetails);

    // The target is checked against its configured literal, while the source counts as filled by
    // any value.
    boolean isValidTargetAttributeVal = attributeValue.hasValidAttributeValue(
      targetDataAttributeDetails, configuredTargetLiteral);

    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {
      boolean containsCustomMessage = validator.isCustomMessageDefined();
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details,
          validator.getCustomMessage());
      } else {

        // Target-literal message variant, which shows only the target's literal alongside both
        // labels.
        CatEntry catEntry =
          DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_TARGET_LITERAL_ONLY_ONE;

        Object objFormattedTargetLiteral = DependencyUtil
          .getFormattedLiteral(targetDataAttributeDetails,
            configuredTargetLiteral);

        String sourceAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, sourceDataAttributeDetails);

        String targetAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, targetDataAttributeDetails);

        // Argument order is source label, target label, then target literal.
        DependencyUtil.addTargetLiteralSystemInformationalError(
          sourceAttributeDisplayLabel, targetAttributeDisplayLabel,
          objFormattedTargetLiteral.toString(), catEntry);
      }
    }
  }

  // source attribute should hold user entered value and target attribute
  // should contain any value.
  private void validateSourceLiteralAgainstTargetAttribute(
    DynamicEvidenceDataDetails details,
    DependentAttributeValidator validator)
    throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails =
      details.getAttribute(validator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails =
      details.getAttribute(validator.getTargetMapping());

    String configuredSourceLiteral = validator.getSourceLiteralValue();

    AttributeValue attributeValue = new AttributeValue();

    // The source is checked against its configured literal, while the target only needs any value.
    boolean isValidSourceAttributeVal = attributeValue.hasValidAttributeValue(
      sourceDataAttributeDetails, configuredSourceLiteral);

    boolean isValidTargetAttributeVal =
      attributeValue.hasSpecifiedAnyValue(targetDataAttributeDetails);

    if (isValidSourceAttributeVal && isValidTargetAttributeVal) {
      boolean containsCustomMessage = validator.isCustomMessageDefined();
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details,
          validator.getCustomMessage());
      } else {

        CatEntry catEntry =
          DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_SOURCE_LITERAL_ONLY_ONE;

        Object objFormattedSourceLiteral = DependencyUtil
          .getFormattedLiteral(sourceDataAttributeDetails,
            configuredSourceLiteral);

        String sourceAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, sourceDataAttributeDetails);

        String targetAttributeDisplayLabel = DependencyUtil
          .getDisplayLabel(details, targetDataAttributeDetails);

        // The order here is source label, source literal, then target label, which differs from
        // the target-literal variant. Callers and the catalog entry must agree on this order.
        DependencyUtil.addSourceLiteralSystemInformationalError(
          sourceAttributeDisplayLabel, objFormattedSourceLiteral.toString(),
          targetAttributeDisplayLabel, catEntry);
      }
    }
  }

}
