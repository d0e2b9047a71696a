/*
 * Enforces an "at least one of two" rule between a source and a target attribute of an evidence
 * record, as set up in a DependentAttributeValidator. validate looks at which sides of the
 * configuration carry a literal and picks one of four checks. The four conditions cover every case
 * and exclude each other, so exactly one check runs. Each check reads both attributes by their
 * mappings and treats a side as satisfied when it holds any value (no literal) or matches its
 * configured literal. Only when neither side is satisfied is an informational error added: the
 * configured custom message if one is defined, otherwise a catalog message naming both fields and
 * any literals.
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
 * This is a utility class to support validation against atleast one attribute from a group of two attributes.
 * The check is performed based on the source mapping and target mapping values. The scope of this validation
 * is limited to evidence type validation.
 */
public class DependencyAtleaseOneValidator {

  /**
   * Calling this function will execute the validations configured in the TEF
   * @param details
   *   Evidence data which needs to be validated
   * @param validator
   *   Dependency configuration to validate against
   * @throws AppException
   * @throws InformationalException
   */
  public void validate(DynamicEvidenceDataDetails details, DependentAttributeValidator validator)
    throws AppException, InformationalException {


    // These two flags alone decide which check runs; for example, a literal on the source only
    // leads to validateSourceLiteralAgainstTarget.
    boolean containsSourceLiteral = validator.containsSourceLiteral();
    boolean containsTargetLiteral = validator.containsTargetLiteral();

    // Validate the source literal against the target attribute
    if (containsSourceLiteral && !containsTargetLiteral) {
      validateSourceLiteralAgainstTarget(details, validator);
    }

    // Validate the source against target literal.
    if (!containsSourceLiteral && containsTargetLiteral) {
      validateSourceAgainstTargetLiteral(details, validator);
    }

    // Validate source literal against target literal
    if (containsSourceLiteral && containsTargetLiteral) {
      validateSourceLiteralAgainstTargetLiteral(details, validator);
    }

    // Validate none of the attributes (source/target) contain literals
    if (!containsSourceLiteral && !containsTargetLiteral) {
      validateSourceAgainstTarget(details, validator);
    }
  }

  /**
   * This method will validate against source and target both.
   */
  private void validateSourceAgainstTarget(DynamicEvidenceDataDetails details,
     DependentAttributeValidator dependentAttributeValidator) throws AppException, InformationalException {

    // Both attributes are found by the mapping names held in the configuration.
    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails = details.
      getAttribute(dependentAttributeValidator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getTargetMapping());

    AttributeValue attributeValue = new AttributeValue();

    // With no literals, a side counts as satisfied when any value is present.
    boolean isValidSourceAttributeVal = attributeValue.
      hasSpecifiedAnyValue(sourceDataAttributeDetails);
    boolean isValidTargetAttributeVal = attributeValue.
      hasSpecifiedAnyValue(targetDataAttributeDetails);


    // The rule fails only when both sides are unsatisfied; for example, source empty and target
    // set passes, while both empty fails.
    if (!isValidSourceAttributeVal && !isValidTargetAttributeVal) {

      // A custom message, when defined, replaces the catalog message and is evaluated against the
      // whole evidence record.
      boolean containsCustomMessage = dependentAttributeValidator.isCustomMessageDefined();

      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details, dependentAttributeValidator.getCustomMessage());
      } else{
        CatEntry catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_ATLEAST_ONE_ATTRIBUTE;
        // Display labels for both attributes fill in the catalog message so that the user sees
        // which two fields are involved.
        String sourceAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);
        String targetAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);
        DependencyUtil.addSystemInformationalError(sourceAttributeDisplayLabel, targetAttributeDisplayLabel, catEntry);
      }
    }
  }

  /**
   * This method will validate against source and target literal.
   */
  private void validateSourceLiteralAgainstTargetLiteral(DynamicEvidenceDataDetails details,
    DependentAttributeValidator dependentAttributeValidator) throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getTargetMapping());

    AttributeValue attributeValue = new AttributeValue();
    String configuredSourceLiteral = dependentAttributeValidator.getSourceLiteralValue();
    String configuredTargetLiteral = dependentAttributeValidator.getTargetLiteralValue();

    // With a literal on each side, a side counts as satisfied only when its value passes the check
    // against that side's own configured literal.
    boolean isValidSourceAttributeVal = attributeValue.
      hasValidAttributeValue(sourceDataAttributeDetails, configuredSourceLiteral);
    boolean isValidTargetAttributeVal = attributeValue.
      hasValidAttributeValue(targetDataAttributeDetails, configuredTargetLiteral);

    // The error is raised only when neither attribute passes its literal check.
    if (!isValidSourceAttributeVal && !isValidTargetAttributeVal) {
      boolean containsCustomMessage = dependentAttributeValidator.isCustomMessageDefined();
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details, dependentAttributeValidator.getCustomMessage());
      } else {
        CatEntry catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_LITERAL_BOTH_ATLEAST_ONE;
        // The literals are formatted with each attribute's details before being turned to text for
        // the message.
        Object objFormattedSourceLiteral = DependencyUtil.getFormattedLiteral(sourceDataAttributeDetails, configuredSourceLiteral);
        Object objFormattedTargetLiteral = DependencyUtil.getFormattedLiteral(targetDataAttributeDetails, configuredTargetLiteral);
        String sourceAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);
        String targetAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);
        // The argument order here is both labels, then both literals.
        DependencyUtil.addBothLiteralSystemInformationalError(sourceAttributeDisplayLabel, targetAttributeDisplayLabel, objFormattedSourceLiteral.toString(), objFormattedTargetLiteral.toString(), catEntry);
      }
    }
  }

  /**
   * This method will validate against target literal.
   */
  private void validateSourceAgainstTargetLiteral(DynamicEvidenceDataDetails details,
    DependentAttributeValidator dependentAttributeValidator) throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getTargetMapping());

    // Only the target side carries a literal, so only the target is checked against it.
    String configuredTargetLiteral = dependentAttributeValidator.getTargetLiteralValue();
    AttributeValue attributeValue = new AttributeValue();


    // The source is satisfied by any value; the target must pass the check against the target
    // literal.
    boolean isValidSourceAttributeVal = attributeValue.
      hasSpecifiedAnyValue(sourceDataAttributeDetails);
    boolean isValidTargetAttributeVal = attributeValue.
      hasValidAttributeValue(targetDataAttributeDetails, configuredTargetLiteral);

    // For example, an empty source together with a target that fails its literal check triggers
    // the error.
    if (!isValidSourceAttributeVal && !isValidTargetAttributeVal) {
      boolean containsCustomMessage = dependentAttributeValidator.isCustomMessageDefined();
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details, dependentAttributeValidator.getCustomMessage());
      } else {
        CatEntry catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_TARGET_LITERAL_ATLEAST_ONE;
        Object objFormattedTargetLiteral = DependencyUtil.getFormattedLiteral(targetDataAttributeDetails, configuredTargetLiteral);
        String sourceAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);
        String targetAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);
        // The argument order is both labels, then the formatted target literal.
        DependencyUtil.addTargetLiteralSystemInformationalError(sourceAttributeDisplayLabel, targetAttributeDisplayLabel, objFormattedTargetLiteral.toString(), catEntry);
      }
    }
  }

  /**
   * This method will validate against source literal.
   */
  private void validateSourceLiteralAgainstTarget(DynamicEvidenceDataDetails details,
    DependentAttributeValidator dependentAttributeValidator) throws AppException, InformationalException {

    DynamicEvidenceDataAttributeDetails sourceDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getSourceMapping());
    DynamicEvidenceDataAttributeDetails targetDataAttributeDetails = details
      .getAttribute(dependentAttributeValidator.getTargetMapping());

    // Only the source side carries a literal, the mirror image of
    // validateSourceAgainstTargetLiteral.
    String configuredSourceLiteral = dependentAttributeValidator.getSourceLiteralValue();
    AttributeValue attributeValue = new AttributeValue();

    // The source must pass the check against the source literal, while the target is satisfied by
    // any value.
    boolean isValidSourceAttributeVal = attributeValue
      .hasValidAttributeValue(sourceDataAttributeDetails, configuredSourceLiteral);
    boolean isValidTargetAttributeVal = attributeValue.
      hasSpecifiedAnyValue(targetDataAttributeDetails);

    // The error is raised only when the source fails its literal check and the target is empty as
    // well.
    if (!isValidSourceAttributeVal && !isValidTargetAttributeVal) {
      boolean containsCustomMessage = dependentAttributeValidator.isCustomMessageDefined();
      if (containsCustomMessage) {
        DependencyUtil.addCustomInformationalError(details, dependentAttributeValidator.getCustomMessage());
      } else{
        CatEntry catEntry = DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_SOURCE_LITERAL_ATLEAST_ONE;
        Object objFormattedSourceLiteral = DependencyUtil.getFormattedLiteral(sourceDataAttributeDetails, configuredSourceLiteral);
        String sourceAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, sourceDataAttributeDetails);
        String targetAttributeDisplayLabel = DependencyUtil.getDisplayLabel(details, targetDataAttributeDetails);
        // The argument order differs from the target-literal case: source label, source literal,
        // then target label.
        DependencyUtil.addSourceLiteralSystemInformationalError(sourceAttributeDisplayLabel, objFormattedSourceLiteral.toString(), targetAttributeDisplayLabel, catEntry);
      }
    }
  }
}
