/*
 * Checks the pattern validators of one evidence type version for configuration mistakes, such as a
 * field compared with itself, duplicate or conflicting rules, and literals that do not parse for
 * the attribute's data type. Each finding is reported through
 * ValidationUtil.addInformationalError. validate builds a blank evidence data instance and uses it
 * only to read attribute metadata by name, then routes each validator by its exact class to one
 * checker. Comparison, duplicate-attribute and participant-date checks compare each new validator
 * against wrappers kept in lists that live for one call, and the wrappers' equals decides what
 * counts as a match. Dependent-attribute checks instead rescan the whole validator list, and the
 * mapValidationMessage field stops the same dependency message from being added twice in one call.
 */
package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.impl.ComparisonValidator;
import norvora.dynamicevidence.validation.impl.DependentAttributeValidator;
import norvora.dynamicevidence.validation.impl.DuplicateValidator;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceValidator;
import norvora.dynamicevidence.validation.impl.LiteralValidator;
import norvora.dynamicevidence.validation.impl.LiteralValueValidator;
import norvora.dynamicevidence.validation.impl.ParticipantDatesValidator;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.Money;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrappers over the validator types supply the equality rules used for matching, and the text
 * helpers turn operators and dependencies into localized phrases for the messages.
 */
final class MetadataPatternValidationsValidatorImpl implements MetadataValidator {

  /**
   * Maps an exception's message to the exception and serves as a seen-set, so each duplicate or
   * ambiguous dependency message is added once per validate call; validate replaces it at the
   * start of each run.
   */
  private Map<String, AppException> mapValidationMessage = new HashMap<>();

  /**
   * Runs every check in a single pass over getPatternValidators(). Reports go through
   * ValidationUtil, so a problem does not stop the loop unless that utility throws.
   */
  @Override
  public void validate(EvidenceTypeVersionDef evidenceVersion,
      ConsolidatedMetadataAccess metadataAccess)
      throws InformationalException {
    // These lists are local, so matching only happens between validators of the same evidence
    // version and nothing carries over from one call to the next.
    List<ComparisonValidatorWrapper> comparisonValidators = new ArrayList<>();
    List<DuplicateValidatorWrapper> duplicateAttributeValidators = new ArrayList<>();
    // Gives access to each attribute's metadata, such as its mandatory flag and domain type,
    // without real evidence values.
    DynamicEvidenceDataDetails blankEvidenceData =
      DynamicEvidenceDataDetailsFactory.newInstance(evidenceVersion);

    List<ParticipantDatesValidatorWrapper> participantDatesValidators =
      new ArrayList<>();

    // Clearing the map here keeps message suppression per call; otherwise a message from an
    // earlier evidence version would hide an equal one in this version.
    mapValidationMessage = new HashMap<>();
    // Uses exact class comparison, so a subclass of any of these validator types matches no
    // branch, and validator types not listed here are skipped.
    for (DynamicEvidenceValidator validator : evidenceVersion.getPatternValidators()) {
      if (validator.getClass() == ComparisonValidator.class) {
        validateComparisonValidation(comparisonValidators,
          (ComparisonValidator) validator, blankEvidenceData);
      } else if (validator.getClass() == DependentAttributeValidator.class) {
        // Dependent-attribute validators are not collected into a list;
        // validateDependencyValidations compares each one against the full validator list instead.
        DependentAttributeValidatorWrapper checkedValidator =
          new DependentAttributeValidatorWrapper(
            (DependentAttributeValidator) validator);
        validateDependentAttributeValidation(checkedValidator,
          blankEvidenceData, evidenceVersion);
      } else if (validator.getClass() == ParticipantDatesValidator.class) {
        // Despite its name, this checker only looks for repeated participant-date validators.
        validateDOBValidation(participantDatesValidators,
          (ParticipantDatesValidator) validator);
      } else if (validator.getClass() == DuplicateValidator.class) {
        validateDuplicateAttributeValidation(duplicateAttributeValidators,
          (DuplicateValidator) validator);
      }
    }
  }

  // Dependent Attribute
  private void validateDependentAttributeValidation(DependentAttributeValidatorWrapper checkedValidator,
      DynamicEvidenceDataDetails blankEvidenceData, EvidenceTypeVersionDef evidenceVersion)
      throws InformationalException {

    // An exact, case-sensitive match of source and target is reported and ends the checks for this
    // validator, including the duplicate and ambiguity scan. Names that differ only in case pass
    // here, even though the later scans compare names ignoring case.
    if (checkedValidator.getSource().equals(checkedValidator.getTarget())) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_SAME_SOURCE_AND_TARGET_IN_DEPENDENT_ATTRIBUTE_VALIDATION,
          checkedValidator.getSource());

      return;
    }

    // Check for literal validation
    if (checkedValidator.containsSourceLiteral()
      || checkedValidator.containsTargetLiteral()) {

      // Validate Against Numeric Domain Restriction
      validateDependencyLiteralsAgainstNumericOptions1(blankEvidenceData,
        checkedValidator);
    } else {
      // Just check for mandatory attributes
      if (checkedValidator.getDependency().equals("OnlyOne")) {
        // Validators with a literal on either side skip these mandatory checks and get literal
        // checks instead. Only OnlyOne and MustNotEnter have a mandatory rule; AtLeastOne and
        // MustEnter get none. OnlyOne is reported when both attributes are mandatory.
        if (isMandatoryAttribute(checkedValidator.getSource(), blankEvidenceData)
            && isMandatoryAttribute(checkedValidator.getTarget(), blankEvidenceData)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_INVALID_DEPENDENT_ATTRIBUTE_VALIDATION,
              getDependencyAsText(checkedValidator), checkedValidator.getSource(),
              checkedValidator.getTarget());
        }
      } else if (checkedValidator.getDependency().equals("MustNotEnter")) {
        // A unidirectional MustNotEnter constrains only the target, so only the target's mandatory
        // flag matters; otherwise a mandatory flag on either side is reported.
        if (checkedValidator.isUnidirectional()) {
          if (isMandatoryAttribute(checkedValidator.getTarget(), blankEvidenceData)) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_INVALID_DEPENDENT_ATTRIBUTE_VALIDATION,
                getDependencyAsText(checkedValidator), checkedValidator.getSource(),
                checkedValidator.getTarget());
          }
        } else {
          if (isMandatoryAttribute(checkedValidator.getSource(), blankEvidenceData)
              || isMandatoryAttribute(checkedValidator.getTarget(), blankEvidenceData)) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_INVALID_DEPENDENT_ATTRIBUTE_VALIDATION,
                getDependencyAsText(checkedValidator), checkedValidator.getSource(),
                checkedValidator.getTarget());
          }
        }
      }
    }

    // Check for other 'duplicate' and 'ambiguous' dependent attribute
    // validations
    validateDependencyValidations(checkedValidator, evidenceVersion);
  }

  /**
   * Compares the checked validator against every dependent-attribute validator, itself included,
   * because it is also in getPatternValidators(). A stored validator counts as a match when source
   * and target are equal ignoring case in the same direction, the literal layouts fit one of the
   * branches below, the dependency is the same, and the compared literal values are equal ignoring
   * case.
   */
  private void validateDependencyValidations(DependentAttributeValidatorWrapper checkedValidator,
      EvidenceTypeVersionDef evidenceVersion) {

    // Counts matches across all branches. The first match is never reported, because that match
    // may be the checked validator meeting itself.
    int index = 0;
    // Ambiguity is checked for every dependent-attribute validator, and duplication only for those
    // on the same source and target.
    for (DynamicEvidenceValidator validator : evidenceVersion.getPatternValidators()) {
      if (validator.getClass() == DependentAttributeValidator.class) {
        DependentAttributeValidatorWrapper storedValidator =
          new DependentAttributeValidatorWrapper(
            (DependentAttributeValidator) validator);

        // Ambiguous Validation checks
        validateAmbiguousDependencyValidations(checkedValidator,
          storedValidator);

        // Duplication Validation Checks
        if (storedValidator.getSource().equalsIgnoreCase(
          checkedValidator.getSource())
          && storedValidator.getTarget().equalsIgnoreCase(
            checkedValidator.getTarget())) {

          // Both source and target literals present in both validations
          if (checkedValidator.containsSourceLiteral()
            && storedValidator.containsSourceLiteral()
            && checkedValidator.containsTargetLiteral()
            && storedValidator.containsTargetLiteral()) {
            // When both validators carry both literals, a match needs the same dependency and
            // equal source and target literal values.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getSourceLiteralValue().equalsIgnoreCase(
                checkedValidator.getSourceLiteralValue())
              && storedValidator.getTargetLiteralValue().equalsIgnoreCase(
                checkedValidator.getTargetLiteralValue())) {
              // Worked case: two identical MustEnter validators from X to Y without literals.
              // Checking the first, its own entry raises index to 1 and the second entry is
              // reported. Checking the second, the first entry raises index to 1, and its own
              // entry would be reported, but the message key is already in the map.
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
            // Stored has a source literal only, checked has both literals
          } else if (storedValidator.containsSourceLiteral()
            && !storedValidator.containsTargetLiteral()
            && checkedValidator.containsSourceLiteral()
            && checkedValidator.containsTargetLiteral()) {
            // When the stored validator has only a source literal and the checked one has both,
            // only the source literals are compared and the checked target literal is ignored.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getSourceLiteralValue().equalsIgnoreCase(
                checkedValidator.getSourceLiteralValue())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;

            }
            // Stored has a target literal only, checked has both literals
          } else if (!storedValidator.containsSourceLiteral()
            && storedValidator.containsTargetLiteral()
            && checkedValidator.containsSourceLiteral()
            && checkedValidator.containsTargetLiteral()) {
            // Mirror of the case above for the target side: only the target literals are compared.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getTargetLiteralValue().equalsIgnoreCase(
                checkedValidator.getTargetLiteralValue())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
            // Reverse
          } else if (storedValidator.containsSourceLiteral()
            && storedValidator.containsTargetLiteral()
            && checkedValidator.containsSourceLiteral()
            && !checkedValidator.containsTargetLiteral()) {
            // The layout is swapped here: the stored validator has both literals and the checked
            // one has only a source literal, so again only the source literals are compared.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getSourceLiteralValue().equalsIgnoreCase(
                checkedValidator.getSourceLiteralValue())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
            // Reverse
          } else if (storedValidator.containsSourceLiteral()
            && storedValidator.containsTargetLiteral()
            && !checkedValidator.containsSourceLiteral()
            && checkedValidator.containsTargetLiteral()) {
            // Swapped layout on the target side: the stored validator has both literals and the
            // checked one has only a target literal.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getTargetLiteralValue().equalsIgnoreCase(
                checkedValidator.getTargetLiteralValue())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
            // Source literal present - no target literal present in either
            // validation
          } else if (storedValidator.containsSourceLiteral()
            && !storedValidator.containsTargetLiteral()
            && checkedValidator.containsSourceLiteral()
            && !checkedValidator.containsTargetLiteral()) {
            // Both validators carry only a source literal. The same dependency and equal source
            // literals make a match.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getSourceLiteralValue().equalsIgnoreCase(
                checkedValidator.getSourceLiteralValue())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
            // Target literal present - no source literal present in either
            // validation
          } else if (!storedValidator.containsSourceLiteral()
            && storedValidator.containsTargetLiteral()
            && !checkedValidator.containsSourceLiteral()
            && checkedValidator.containsTargetLiteral()) {
            // Both validators carry only a target literal. The same dependency and equal target
            // literals make a match.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())
              && storedValidator.getTargetLiteralValue().equalsIgnoreCase(
                checkedValidator.getTargetLiteralValue())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
            // No literals present in either validation
          } else if (!checkedValidator.containsSourceLiteral()
            && !storedValidator.containsSourceLiteral()
            && !checkedValidator.containsTargetLiteral()
            && !storedValidator.containsTargetLiteral()) {
            // With no literals on either side, the same dependency on the same pair is enough. A
            // pair where one validator has only a source literal and the other only a target
            // literal matches no branch and is never counted.
            if (storedValidator.getDependency().equalsIgnoreCase(
              checkedValidator.getDependency())) {
              if (index >= 1) {
                addDuplicationExceptionForDependency(storedValidator);
              }
              index++;
            }
          }
        }
      }
    }
  }

  /**
   * Reports two validators on the same source and target, matched ignoring case and in the same
   * direction, whose dependencies differ and conflict, provided their literal layouts and literal
   * values line up as in the duplicate scan. The only conflicting pairs are MustEnter with
   * MustNotEnter and MustEnter with OnlyOne, in either order. AtLeastOne, and OnlyOne paired with
   * MustNotEnter, are never reported.
   */
  private void validateAmbiguousDependencyValidations(DependentAttributeValidatorWrapper checkedValidator,
      DependentAttributeValidatorWrapper storedValidator) {
    if (storedValidator.getSource().equalsIgnoreCase(
      checkedValidator.getSource())
      && storedValidator.getTarget().equalsIgnoreCase(
        checkedValidator.getTarget())) {

      // A validator compared with itself, and any validator with the same dependency, stops here;
      // those cases belong to the duplicate scan.
      if (!storedValidator.getDependency().equalsIgnoreCase(
        checkedValidator.getDependency())) {

        // No literals present in either validation
        if (!storedValidator.containsSourceLiteral()
          && !checkedValidator.containsSourceLiteral()
          && !storedValidator.containsTargetLiteral()
          && !checkedValidator.containsTargetLiteral()) {
          // && binds tighter than ||, so each pair of lines forms one conjunction and the
          // condition accepts four ordered pairs. For example, X to Y with MustEnter and X to Y
          // with OnlyOne, both without literals, is reported.
          if (checkedValidator.getDependency().equalsIgnoreCase(
            "MustNotEnter")
            && storedValidator.getDependency().equalsIgnoreCase(
              "MustEnter")
            || checkedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustNotEnter")
            || checkedValidator.getDependency().equalsIgnoreCase(
                "OnlyOne")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
            || checkedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "OnlyOne")) {
            // The same conflict is found again when the other validator becomes the checked one.
            // getDependencyTextMessages returns the same texts for both orders, so the second
            // message has an equal key and is skipped.
            addAmbiguousExceptionForDependency(checkedValidator,
              storedValidator);
          }
          // Both source and target literals present in both validations
        } else if (storedValidator.containsSourceLiteral()
          && checkedValidator.containsSourceLiteral()
          && storedValidator.containsTargetLiteral()
          && checkedValidator.containsTargetLiteral()) {
          // With both literals on both sides, the validators only conflict when both literal
          // values match ignoring case.
          if (storedValidator.getSourceLiteralValue().equalsIgnoreCase(
            checkedValidator.getSourceLiteralValue())
            && storedValidator.getTargetLiteralValue().equalsIgnoreCase(
              checkedValidator.getTargetLiteralValue())) {
            if (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")) {
              addAmbiguousExceptionForDependency(checkedValidator,
                storedValidator);

            }
          }

          // Stored has a source literal only, checked has both literals
        } else if (storedValidator.containsSourceLiteral()
          && !storedValidator.containsTargetLiteral()
          && checkedValidator.containsSourceLiteral()
          && checkedValidator.containsTargetLiteral()) {
          // When the stored validator has only a source literal, only the source literal values
          // must match before the dependencies are tested.
          if (storedValidator.getSourceLiteralValue().equalsIgnoreCase(
            checkedValidator.getSourceLiteralValue())) {
            if (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")) {
              addAmbiguousExceptionForDependency(checkedValidator,
                storedValidator);
            }
          }
          // Stored has a target literal only, checked has both literals
        } else if (!storedValidator.containsSourceLiteral()
          && storedValidator.containsTargetLiteral()
          && checkedValidator.containsSourceLiteral()
          && checkedValidator.containsTargetLiteral()) {
          // When the stored validator has only a target literal, only the target literal values
          // must match.
          if (storedValidator.getTargetLiteralValue().equalsIgnoreCase(
            checkedValidator.getTargetLiteralValue())) {
            if (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")) {
              addAmbiguousExceptionForDependency(checkedValidator,
                storedValidator);
            }
          }
          // Reverse
        } else if (storedValidator.containsSourceLiteral()
          && storedValidator.containsTargetLiteral()
          && checkedValidator.containsSourceLiteral()
          && !checkedValidator.containsTargetLiteral()) {
          // Swapped layout: the stored validator has both literals and the checked one has only a
          // source literal, so only the source literal values are compared.
          if (storedValidator.getSourceLiteralValue().equalsIgnoreCase(
            checkedValidator.getSourceLiteralValue())) {
            if (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")) {
              addAmbiguousExceptionForDependency(checkedValidator,
                storedValidator);
            }
          }
          // Reverse
        } else if (storedValidator.containsSourceLiteral()
          && storedValidator.containsTargetLiteral()
          && !checkedValidator.containsSourceLiteral()
          && checkedValidator.containsTargetLiteral()) {
          // Swapped layout on the target side: only the target literal values are compared.
          if (storedValidator.getTargetLiteralValue().equalsIgnoreCase(
            checkedValidator.getTargetLiteralValue())) {
            if (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")) {
              addAmbiguousExceptionForDependency(checkedValidator,
                storedValidator);
            }
          }
          // Source literal present - no target literal present in either
          // validation
        } else if (storedValidator.containsSourceLiteral()
          && !storedValidator.containsTargetLiteral()
          && checkedValidator.containsSourceLiteral()
          && !checkedValidator.containsTargetLiteral()) {
          // Both validators carry only a source literal, and those values must be equal ignoring
          // case.
          if (storedValidator.getSourceLiteralValue().equalsIgnoreCase(
            checkedValidator.getSourceLiteralValue())) {
            if (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne")) {
              addAmbiguousExceptionForDependency(checkedValidator,
                storedValidator);
            }
          }
          // Target literal present - no source literal present in either
          // validation
        } else if (!storedValidator.containsSourceLiteral()
          && storedValidator.containsTargetLiteral()
          && !checkedValidator.containsSourceLiteral()
          && checkedValidator.containsTargetLiteral()) {
          // Both carry only a target literal. The literal test and the dependency test are
          // combined in one condition, with the parentheses grouping the four dependency pairs.
          if (storedValidator.getTargetLiteralValue().equalsIgnoreCase(
            checkedValidator.getTargetLiteralValue())
            && (checkedValidator.getDependency().equalsIgnoreCase(
              "MustNotEnter")
              && storedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustNotEnter")
              || checkedValidator.getDependency().equalsIgnoreCase(
                "OnlyOne")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "MustEnter") || checkedValidator.getDependency().equalsIgnoreCase(
                "MustEnter")
                && storedValidator.getDependency().equalsIgnoreCase(
                  "OnlyOne"))) {
            addAmbiguousExceptionForDependency(checkedValidator,
              storedValidator);
          }
        }
      }
    }

  }

  /**
   * Picks one of four message categories from which literal values are non-null. It tests the
   * values, not the containsSourceLiteral or containsTargetLiteral flags. The key is built from
   * the category, source and target only, so a second duplicate on the same pair in the same
   * category is suppressed even if its dependency or literals differ.
   */
  private void addDuplicationExceptionForDependency(DependentAttributeValidatorWrapper storedValidator) {
    // Both literal values are present, so the message names both attributes together with their
    // literals.
    if (storedValidator.getSourceLiteralValue() != null
      && storedValidator.getTargetLiteralValue() != null) {

      final CatEntry catEntry =
        METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_BOTH_ATTRIBUTE_LITERAL_VALIDATION;
      final AppException appException = new AppException(catEntry);
      appException.arg(storedValidator.getSource());
      appException.arg(storedValidator.getTarget());

      // The message is added only the first time this key appears in the current validate call.
      if (!mapValidationMessage.containsKey(appException.getMessage())) {
        mapValidationMessage.put(appException.getMessage(), appException);

        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_BOTH_ATTRIBUTE_LITERAL_VALIDATION,
            getDependencyAsText(storedValidator), storedValidator.getSource(), storedValidator.getSourceLiteralValue(), storedValidator.getTarget(),
            storedValidator.getTargetLiteralValue());
      }
    } else if (storedValidator.getSourceLiteralValue() != null
      && storedValidator.getTargetLiteralValue() == null) {
      // Only a source literal is present, so the message carries the source literal but not a
      // target literal.
      final CatEntry catEntry =
        METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_SOURCE_ATTRIBUTE_LITERAL_VALIDATION;
      final AppException appException = new AppException(catEntry);
      appException.arg(storedValidator.getSource());
      appException.arg(storedValidator.getTarget());

      // The same first-time-only rule applies to this category.
      if (!mapValidationMessage.containsKey(appException.getMessage())) {
        mapValidationMessage.put(appException.getMessage(), appException);

        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_SOURCE_ATTRIBUTE_LITERAL_VALIDATION,
            getDependencyAsText(storedValidator), storedValidator.getSource(), storedValidator.getSourceLiteralValue(), storedValidator.getTarget());
      }
    } else if (storedValidator.getSourceLiteralValue() == null
      && storedValidator.getTargetLiteralValue() != null) {
      // Only a target literal is present, and the target literal is passed as the last message
      // argument.
      final CatEntry catEntry =
        METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_TARGET_ATTRIBUTE_LITERAL_VALIDATION;
      final AppException appException = new AppException(catEntry);
      appException.arg(storedValidator.getSource());
      appException.arg(storedValidator.getTarget());

      // The same first-time-only rule applies to this category.
      if (!mapValidationMessage.containsKey(appException.getMessage())) {
        mapValidationMessage.put(appException.getMessage(), appException);
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_TARGET_ATTRIBUTE_LITERAL_VALIDATION,
            getDependencyAsText(storedValidator), storedValidator.getSource(), storedValidator.getTarget(),
            storedValidator.getTargetLiteralValue());
      }
    } else {
      // Neither literal value is present, so the message carries only the dependency text and the
      // two attribute names.
      final CatEntry catEntry =
        METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_ATTRIBUTE_VALIDATION;
      final AppException appException = new AppException(catEntry);
      appException.arg(storedValidator.getSource());
      appException.arg(storedValidator.getTarget());

      if (!mapValidationMessage.containsKey(appException.getMessage())) {
        mapValidationMessage.put(appException.getMessage(), appException);

        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_DUPLICATE_DEPENDENT_ATTRIBUTE_VALIDATION,
            getDependencyAsText(storedValidator), storedValidator.getSource(), storedValidator.getTarget());
      }
    }
  }

  /**
   * Builds a key from both dependency texts plus the checked source and target, then adds the
   * message only the first time that key is seen in the current call.
   */
  private void addAmbiguousExceptionForDependency(DependentAttributeValidatorWrapper checkedValidator, DependentAttributeValidatorWrapper storedValidator) {
    // Element 0 and element 1 fill the first two message arguments. For the conflicting pairs
    // their order does not depend on which validator is the checked one.
    String[] textMessage =
      getDependencyTextMessages(checkedValidator, storedValidator);
    final CatEntry catEntry =
      METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENT_ATTRIBUTE_VALIDATION;
    final AppException appException = new AppException(catEntry);
    appException.arg(textMessage[0]);
    appException.arg(textMessage[1]);
    appException.arg(checkedValidator.getSource());
    appException.arg(checkedValidator.getTarget());

    // Without this check, each conflicting pair would be reported twice, once from each side.
    if (!mapValidationMessage.containsKey(appException.getMessage())) {
      mapValidationMessage.put(appException.getMessage(), appException);

      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENT_ATTRIBUTE_VALIDATION,
          textMessage[0], textMessage[1], checkedValidator.getSource(), checkedValidator.getTarget());
    }
  }

  // Duplicate Attribute Validation
  private void validateDuplicateAttributeValidation(List<DuplicateValidatorWrapper> dependentAttributeValidators,
      DuplicateValidator validator) throws InformationalException {
    // The list parameter holds DuplicateValidatorWrapper entries, despite its name.
    DuplicateValidatorWrapper checkedValidator = new DuplicateValidatorWrapper(validator);
    // A range whose start and end mappings are equal is reported using the start date's name. The
    // method then returns without storing the wrapper, so later validators are never compared
    // against it.
    if (checkedValidator.getStartDate() != null && checkedValidator.getEndDate() != null && checkedValidator.getStartDate().equals(
      checkedValidator.getEndDate())) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_SAME_SOURCE_AND_TARGET_IN_DUPLICATE_DATE_RANGE_VALIDATION,
          checkedValidator.getStartDate().getName());
      return;
    }

    // ArrayList.contains and indexOf call the argument's equals, so the checked wrapper's rule
    // decides the match: the same date range in either order when it has both dates, an equal
    // attribute list, or any attribute name shared ignoring case.
    if (dependentAttributeValidators.contains(checkedValidator)) {
      // indexOf returns the first matching stored wrapper. Only that wrapper is compared, and the
      // checked wrapper is not stored.
      DuplicateValidatorWrapper storedValidator =
        dependentAttributeValidators.get(dependentAttributeValidators.indexOf(checkedValidator));

      // Reports every shared name using the stored spelling. For example, stored [Amount, Type]
      // and checked [amount] produce one error naming Amount.
      for (String checkedOtherAttribute : checkedValidator.getDuplicateCheckAttributes()) {
        for (String storedOtherAttribute : storedValidator.getDuplicateCheckAttributes()) {
          if (storedOtherAttribute.equalsIgnoreCase(checkedOtherAttribute)) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_DUPLICATE_DUPLICATE_ATTRIBUTE_VALIDATION,
                storedOtherAttribute);
          }
        }
      }

      // Start dates are compared only when both validators set one, and a match is reported under
      // the stored start date's name.
      if (storedValidator.getStartDate() != null && checkedValidator.getStartDate() != null) {
        if (checkedValidator.getStartDate().equals(
          storedValidator.getStartDate())) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_DUPLICATE_ATTRIBUTE_VALIDATION,
              storedValidator.getStartDate().getName());
        }
      }

      // End dates follow the same rule as start dates.
      if (storedValidator.getEndDate() != null && checkedValidator.getEndDate() != null) {
        if (checkedValidator.getEndDate().equals(
          storedValidator.getEndDate())) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_DUPLICATE_ATTRIBUTE_VALIDATION,
              storedValidator.getEndDate().getName());
        }
      }
    } else {
      // Only validators that matched nothing are stored, so the list holds the first validator of
      // each matching group.
      dependentAttributeValidators.add(checkedValidator);
    }
  }

  /**
   * Looks up the attribute by name in the blank data and reads the mandatory flag from its
   * metadata. It is used only for the source and target names of dependent-attribute validators.
   */
  private boolean isMandatoryAttribute(String attributeName, DynamicEvidenceDataDetails blankEvidenceData) {
    Attribute attribute =
      blankEvidenceData.getAttribute(attributeName).getMetadata();
    return attribute.isMandatory();
  }

  // Comparison Validation
  private void validateComparisonValidation(List<ComparisonValidatorWrapper> comparisonValidators,
      ComparisonValidator validator, DynamicEvidenceDataDetails blankEvidenceData) throws InformationalException {
    // A complex validator keeps its clauses in four parallel lists aligned by position, so clause
    // i is source i, operator i, target i and literal flag i. The operator, target and literal
    // lists must be at least as long as the source list, or get fails. Each clause is checked and
    // stored on its own, so clauses from the same validator can also clash with each other.
    if (validator.hasComplexValidations()) {
      List<String> sourceList = validator.getMultipleClauseSourceFieldMapping();
      List<String> operatorList = validator.getMultipleClauseOperatorFieldMapping();
      List<String> targetList = validator.getMultipleClauseTargetFieldMapping();
      List<Boolean> literalList = validator.getMultipleClauseIsLiteral();

      int index = 0;
      for (String source : sourceList) {
        String target = targetList.get(index);
        String operator = operatorList.get(index);
        // booleanValue unboxes the stored Boolean for the wrapper constructor.
        boolean literal = literalList.get(index).booleanValue();
        ComparisonValidatorWrapper checkedValidator = new ComparisonValidatorWrapper(
          source, operator, target, literal);
        validateClause(comparisonValidators, checkedValidator,
          blankEvidenceData);
        index++;
      }
    } else {
      // A plain validator becomes a single clause built from its top-level mappings.
      ComparisonValidatorWrapper checkedValidator = new ComparisonValidatorWrapper(
        validator.getSourceFieldMapping(), validator.getOperatorMapping(),
        validator.getTargetFieldMapping(), validator.isLiteral());
      validateClause(comparisonValidators, checkedValidator,
        blankEvidenceData);
    }
  }

  /**
   * Checks one clause, then matches it against the clauses already stored in this call. The first
   * clause on a pair of fields is stored, and later clauses on the same pair are reported as
   * duplicate or ambiguous.
   */
  private void validateClause(List<ComparisonValidatorWrapper> comparisonValidationWrapper,
      ComparisonValidatorWrapper checkedValidator, DynamicEvidenceDataDetails blankEvidenceData)
      throws InformationalException {

    // For a literal clause the target holds the literal text, not a field name. The text is
    // checked against the source attribute's type, and the same-field test is skipped.
    if (checkedValidator.hasLiteralIndicator()) {
      // This will check for potential numeric value errors
      // Validate Against Numeric Domain Restriction
      validateComparisonLiteralsAgainstNumericOptions1(blankEvidenceData,
        checkedValidator);
    } else {
      // Do not need to validate the literal value as there is no 'literal'
      // Check Comparison mapping is not the same field
      if (checkedValidator.getSource().equals(checkedValidator.getTarget())) {
        // Exact, case-sensitive equality. The clause is reported and returns before it is stored.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_SAME_SOURCE_AND_TARGET_IN_COMPARISON_VALIDATION,
            checkedValidator.getSource());

        return;
      }
    }
    // Wrappers are equal when they compare the same two fields, in either
    // order
    if (comparisonValidationWrapper.contains(checkedValidator)) {
      // Literal clauses take part in this matching too. age GreaterThan 18 followed by age
      // LessThan 18 is ambiguous, while age GreaterThan 21 has a different target and is stored
      // separately.
      ComparisonValidatorWrapper storedValidator =
        comparisonValidationWrapper.get(comparisonValidationWrapper.indexOf(checkedValidator));
      // Same direction: an equal operator is a duplicate and any other operator is ambiguous. For
      // example, a LessThan b followed by a GreaterThan b is reported as ambiguous.
      if (storedValidator.getSource().equals(checkedValidator.getSource())) {
        if (checkedValidator.getOpertation().equals(
          storedValidator.getOpertation())) {
          // Same fields, same operation
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_COMPARISON_VALIDATION,
              getComparisonValidationAsText(storedValidator),
              getComparisonValidationAsText(checkedValidator));
        } else {
          // Same fields, different operation
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_COMPARISON_VALIDATION,
              getComparisonValidationAsText(storedValidator),
              getComparisonValidationAsText(checkedValidator));
        }
      } else {
        // Source and target reversed, e.g. x < y and y > x
        boolean isDuplicate = false;
        // Reversed direction: only the four mirrored pairs below count as duplicates. For example,
        // a LessThan b and b GreaterThan a are duplicates, while every other combination, such as
        // a EqualTo b with b NotEqualTo a, is reported as ambiguous.
        if (checkedValidator.getOpertation().equals(
          "LessThan")
          && storedValidator.getOpertation().equals(
            "GreaterThan")) {
          isDuplicate = true;
        } else if (checkedValidator.getOpertation().equals(
          "LessThanOrEqualTo")
          && storedValidator.getOpertation().equals(
            "GreaterThanOrEqualTo")) {
          isDuplicate = true;
        } else if (checkedValidator.getOpertation().equals(
          "GreaterThan")
          && storedValidator.getOpertation().equals(
            "LessThan")) {
          isDuplicate = true;
        } else if (checkedValidator.getOpertation().equals(
          "GreaterThanOrEqualTo")
          && storedValidator.getOpertation().equals(
            "LessThanOrEqualTo")) {
          isDuplicate = true;
        }

        // Both messages show the stored clause first and the checked clause second, each rendered
        // as source, operator text and target.
        if (isDuplicate) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_COMPARISON_VALIDATION,
              getComparisonValidationAsText(storedValidator),
              getComparisonValidationAsText(checkedValidator));
        } else {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_COMPARISON_VALIDATION,
              getComparisonValidationAsText(storedValidator),
              getComparisonValidationAsText(checkedValidator));
        }
      }
    } else {
      // Stores the clause as the reference for later clauses on the same pair. Because indexOf
      // returns the first match, a third clause is compared only with this one.
      comparisonValidationWrapper.add(checkedValidator);
      if (comparisonValidationWrapper.contains(checkedValidator)) {
        ComparisonValidatorWrapper storedValidator =
          comparisonValidationWrapper.get(comparisonValidationWrapper.indexOf(checkedValidator));
        if (storedValidator.getSource().equals(checkedValidator.getSource())
          && checkedValidator.getTarget().equals(
            storedValidator.getTarget())
          && !checkedValidator.getOpertation().equals(
            storedValidator.getOpertation())) {
          // Ambiguous
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_COMPARISON_VALIDATION,
              getComparisonValidationAsText(storedValidator),
              getComparisonValidationAsText(checkedValidator));
        }
      }
    }
  }

  // Domain Validation
  @Deprecated
  private void validateComparisonLiteralsAgainstNumericOptions(DynamicEvidenceDataDetails blankEvidenceData,
      String source, String literalValue, String operator) throws InformationalException {
    // Validates one literal against the attribute named by source. It runs only when the
    // attribute's own name equals source ignoring case.
    Attribute attribute =
      blankEvidenceData.getAttribute(source).getMetadata();
    // Check that the attribute name matches the source
    if (attribute.getName().equalsIgnoreCase(source)) {
      // LiteralValueValidator does the actual value check; which exceptions it raises depends on
      // that class.
      LiteralValidator literalValueValidator =
        new LiteralValueValidator();
      // Check if it is a DATE or TIME
      DomainType sourceDomainType =
        blankEvidenceData.getAttribute(source).getMetadata().getDomainType();
      DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();
      // Date and time attributes get the three-argument form, which also receives the operator.
      // All other types get the two-argument form.
      if (!sourceDataType.equals(DE_DATATYPEEntry.DE_DATE)
        && !sourceDataType.equals(DE_DATATYPEEntry.DE_TIME)) {
        literalValueValidator.doValidation(attribute, literalValue);
      } else {
        // Case for attributes that are Date or Time
        literalValueValidator.doValidation(attribute, literalValue, operator);
      }
    }
  }

  /**
   * Looks up only the source attribute. The source literal is checked when that attribute's name
   * matches source. The target literal is checked against the same source attribute, and only when
   * its name equals target ignoring case.
   */
  @Deprecated
  private void validateDependencyLiteralsAgainstNumericOptions(DynamicEvidenceDataDetails blankEvidenceData,
      String source, String sourceLiteralValue, String target, String targetLiteralValue)
      throws InformationalException {

    // Check source
    Attribute attribute = blankEvidenceData.getAttribute(source).getMetadata();
    // Check that the attribute name matches the source
    if (attribute.getName().equalsIgnoreCase(source)) {
      LiteralValidator literalValueValidator =
        new LiteralValueValidator();
      literalValueValidator.doValidation(attribute, sourceLiteralValue);
    }
    // Check target
    if (attribute.getName().equalsIgnoreCase(target)) {
      LiteralValidator literalValueValidator =
        new LiteralValueValidator();
      literalValueValidator.doValidation(attribute, targetLiteralValue);
    }
  }

  // DOB Validation check
  private void validateDOBValidation(List<ParticipantDatesValidatorWrapper> participantDatesValidators,
      ParticipantDatesValidator validator) {
    // Two participant-date validators match when the related participant mapping's name and the
    // input date mapping are both equal, with case-sensitive comparison.
    ParticipantDatesValidatorWrapper checkedValidator =
      new ParticipantDatesValidatorWrapper(validator);

    // A repeat is reported with both matching values, and the first validator stays the stored
    // one.
    if (participantDatesValidators.contains(checkedValidator)) {
      ValidationUtil.addInformationalError(
        METADATAVALIDATION.ERR_DUPLICATE_DOB_VALIDATION,
          checkedValidator.getRelatedCP(), checkedValidator.getInputDate());
    } else {
      participantDatesValidators.add(checkedValidator);
    }
  }

  // Wrapper Definitions
  private class ComparisonValidatorWrapper {
    /**
     * These defaults are always replaced by the constructor.
     */
    private String source = "";
    private String operator = "";
    private String target = "";
    /**
     * When true, target carries a literal value and not a field name.
     */
    private boolean useLiteral = false;

    ComparisonValidatorWrapper(String source, String operator, String target,
        boolean literalSpecified) {
      this.source = source;
      this.operator = operator;
      this.target = target;
      this.useLiteral = literalSpecified;
    }

    /**
     * Equality ignores the operator and the literal flag and compares source and target as an
     * unordered pair. For example, (a, LessThan, b) equals (b, GreaterThan, a), which is what lets
     * validateClause find reversed clauses.
     */
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ComparisonValidatorWrapper other = (ComparisonValidatorWrapper) obj;
      if (this.getSource().equals(other.getSource())
        && this.getTarget().equals(other.getTarget())) {
        return true;
      } else if (this.getSource().equals(other.getTarget())
        && this.getTarget().equals(other.getSource())) {
        return true;
      }
      return false;
    }

    /**
     * Combines source, then target, with the factor 31. The list lookups in this class use equals,
     * not this value.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 31 + this.getSource().hashCode();
      hashCode = hashCode * 31 + this.getTarget().hashCode();
      return hashCode;
    }

    String getSource() {
      return this.source;
    }

    String getTarget() {
      return this.target;
    }

    /**
     * Returns the operator string, one of the names tested in getComparisonValidationAsText, such
     * as LessThan.
     */
    String getOpertation() {
      return this.operator;
    }

    /**
     * Returns a boxed Boolean, which is unboxed when used in an if condition.
     */
    Boolean hasLiteralIndicator() {
      return this.useLiteral;
    }
  }

  /**
   * Adapts a DuplicateValidator for list matching. Every getter reads straight through to the
   * wrapped validator.
   */
  private class DuplicateValidatorWrapper {
    private final DuplicateValidator validator;

    DuplicateValidatorWrapper(DuplicateValidator validator) {
      this.validator = validator;
    }

    /**
     * This relation is not symmetric: the date-range test uses this wrapper's dates, and the
     * attribute test runs only when this wrapper's list is non-null. For example, attribute lists
     * [a, b] and [B, c] are equal because a and B do not match, but b and B do.
     */
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      DuplicateValidatorWrapper other = (DuplicateValidatorWrapper) obj;

      // Check date range
      if (this.getStartDate() != null && this.getEndDate() != null) {
        // The range matches in either order, so start X with end Y equals start Y with end X.
        if (this.getStartDate().equals(other.getStartDate())
          && this.getEndDate().equals(other.getEndDate())) {
          return true;
        } else if (this.getStartDate().equals(other.getEndDate())
          && this.getEndDate().equals(other.getStartDate())) {
          return true;
        }
      }

      // Check attributes
      if (this.getDuplicateCheckAttributes() != null) {
        // List.equals needs the same names in the same order with case-sensitive comparison.
        // Otherwise a single name shared ignoring case is enough.
        if (this.getDuplicateCheckAttributes().equals(
          other.getDuplicateCheckAttributes())) {
          return true;
        } else {
          // Check attribute names one by one
          for(String thisAttribute :
            this.getDuplicateCheckAttributes()) {
            for (String otherAttribute :
              other.getDuplicateCheckAttributes()) {
              if (thisAttribute.equalsIgnoreCase(otherAttribute)) {
                return true;
              }
            }
          }
        }
      }

      return false;
    }

    /**
     * Combines start date, end date and the attribute list, in that order, with the factor 31. The
     * ArrayList lookups in this class use equals, not this value.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 31 + this.getStartDate().hashCode();
      hashCode = hashCode * 31 + this.getEndDate().hashCode();
      hashCode =
        hashCode * 31 + this.getDuplicateCheckAttributes().hashCode();
      return hashCode;
    }

    /**
     * Returns the start date mapping, which may be null; the callers above check for null before
     * comparing.
     */
    DataAttribute getStartDate() {
      return this.validator.getStartDateMapping();
    }

    DataAttribute getEndDate() {
      return this.validator.getEndDateMapping();
    }

    List<String> getDuplicateCheckAttributes() {
      return this.validator.getDuplicateCheckAttributes();
    }
  }

  /**
   * Adapts a DependentAttributeValidator so the dependency checks read source, target, dependency
   * and literals through one type. Every getter delegates to the wrapped validator.
   */
  private class DependentAttributeValidatorWrapper {
    private final DependentAttributeValidator validator;

    DependentAttributeValidatorWrapper(
      DependentAttributeValidator validator) {
      this.validator = validator;
    }

    /**
     * Equality compares source and target as an unordered pair with case-sensitive comparison, and
     * ignores dependency and literals.
     */
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      DependentAttributeValidatorWrapper other = (DependentAttributeValidatorWrapper) obj;
      if (this.getSource().equals(other.getSource())
        && this.getTarget().equals(other.getTarget())) {
        return true;
      } else if (this.getSource().equals(other.getTarget())
        && this.getTarget().equals(other.getSource())) {
        return true;
      }
      return false;
    }

    /**
     * Combines source, then target, with the factor 31.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 31 + this.getSource().hashCode();
      hashCode = hashCode * 31 + this.getTarget().hashCode();
      return hashCode;
    }

    String getSource() {
      return this.validator.getSourceMapping();
    }

    String getTarget() {
      return this.validator.getTargetMapping();
    }

    /**
     * Returns the dependency name, such as AtLeastOne, OnlyOne, MustEnter or MustNotEnter, as
     * matched in getDependencyAsText.
     */
    String getDependency() {
      return this.validator.getDependencyToValidate();
    }

    /**
     * Used only for MustNotEnter, where it limits the mandatory check to the target.
     */
    boolean isUnidirectional() {
      return this.validator.isUnidirectional();
    }

    /**
     * The literal flags and the literal values come from separate getters. The literal checks test
     * both the flag and the value, while addDuplicationExceptionForDependency tests only the
     * values.
     */
    boolean containsSourceLiteral() {
      return this.validator.containsSourceLiteral();
    }

    String getSourceLiteralValue() {
      return this.validator.getSourceLiteralValue();
    }

    boolean containsTargetLiteral() {
      return this.validator.containsTargetLiteral();
    }

    String getTargetLiteralValue() {
      return this.validator.getTargetLiteralValue();
    }

  }

  /**
   * Adapts a ParticipantDatesValidator so validateDOBValidation can find repeats with list
   * contains.
   */
  private class ParticipantDatesValidatorWrapper {
    private final ParticipantDatesValidator validator;

    ParticipantDatesValidatorWrapper(
      ParticipantDatesValidator validator) {
      this.validator = validator;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ParticipantDatesValidatorWrapper other = (ParticipantDatesValidatorWrapper) obj;
      // Both values are strings, so the comparison is exact and case-sensitive.
      return this.getRelatedCP().equals(other.getRelatedCP())
        && this.getInputDate().equals(other.getInputDate());
    }

    /**
     * Combines the related participant name, then the input date mapping, with the factor 31.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 31 + this.getRelatedCP().hashCode();
      hashCode = hashCode * 31 + this.getInputDate().hashCode();
      return hashCode;
    }

    /**
     * Returns the name of the related participant mapping, not the mapping itself.
     */
    String getRelatedCP() {
      return this.validator.getRelatedCPMapping().getName();
    }

    String getInputDate() {
      return this.validator.getInputDateMapping();
    }

  }

  // Return enriched error message for comparison validation
  private String getComparisonValidationAsText(
      ComparisonValidatorWrapper validator) {
    // Maps each of the six operator names to its localized phrase. Any other name throws an
    // AppRuntimeException, which is unchecked and therefore escapes validate, instead of being
    // collected as an informational error.
    String operation = validator.getOpertation();
    String operationText;
    if ("LessThan".equals(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_LESS_THAN.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("GreaterThan".equals(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_GREATER_THAN.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("NotEqualTo".equals(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_NOT_EQUAL_TO.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("EqualTo".equals(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_EQUAL_TO.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("GreaterThanOrEqualTo".equals(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_GREATER_THAN_OR_EQUAL_TO.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("LessThanOrEqualTo".equals(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_LESS_THAN_OR_EQUAL_TO.getMessageText(TransactionInfo.getProgramLocale());
    } else {
      throw new AppRuntimeException(
        new UnsupportedOperationException(operation));
    }

    // Produces source, operator text and target separated by single spaces. For example, startDate
    // LessThan endDate becomes startDate followed by the localized less-than phrase and endDate.
    StringBuilder sb = new StringBuilder();
    sb.append(validator.getSource());
    sb.append(" ");
    sb.append(operationText);
    sb.append(" ");
    sb.append(validator.getTarget());

    return sb.toString();
  }

  // Return enriched error message for dependency validation
  private String getDependencyAsText(DependentAttributeValidatorWrapper validator) {
    // Returns the localized phrase for the four known dependencies. Any other value throws an
    // unchecked AppRuntimeException.
    String dependency = validator.getDependency();

    if ("AtLeastOne".equals(dependency)) {
      return METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_AT_LEAST_ONE.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("OnlyOne".equals(dependency)) {
      return METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_ONLY_ONE.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("MustEnter".equals(dependency)) {
      return METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_MUST_ENTER.getMessageText(TransactionInfo.getProgramLocale());
    } else if ("MustNotEnter".equals(dependency)) {
      return METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_MUST_NOT_ENTER.getMessageText(TransactionInfo.getProgramLocale());
    } else {
      throw new AppRuntimeException(
        new UnsupportedOperationException(dependency));
    }
  }

  // Supply appropriate strings for certain ambiguous dependency cases
  private String[] getDependencyTextMessages(DependentAttributeValidatorWrapper checkedValidator, DependentAttributeValidatorWrapper storedValidator) {
    // Returns the two dependency texts for an ambiguity message. The first two branches fix the
    // order, so both directions of a conflict give the same texts and the same message key.
    String[] textMessage = new String[2];

    String checkedDependency = checkedValidator.getDependency();
    String storedDependency = storedValidator.getDependency();

    // MustEnter with MustNotEnter, in either order, always yields the MustEnter text first and the
    // MustNotEnter text second.
    if ((checkedDependency.equals("MustEnter")
      && storedDependency.equals("MustNotEnter"))
      || (checkedDependency.equals("MustNotEnter")
        && storedDependency.equals("MustEnter"))) {
      textMessage[0] =
        METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_MUST_ENTER.getMessageText(TransactionInfo.getProgramLocale());
      textMessage[1] =
        METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_MUST_NOT_ENTER.getMessageText(TransactionInfo.getProgramLocale());
    } else if ((checkedDependency.equals("MustEnter")
      && storedDependency.equals("OnlyOne"))
      || (checkedDependency.equals("OnlyOne")
        && storedDependency.equals("MustEnter"))) {
      textMessage[0] =
        METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_MUST_ENTER.getMessageText(TransactionInfo.getProgramLocale());
      textMessage[1] =
        METADATAVALIDATION.INF_DEPENDNECY_VALIDATION_ONLY_ONE.getMessageText(TransactionInfo.getProgramLocale());
    } else {
      // Any other pair falls back to each validator's own text, in checked-then-stored order.
      textMessage[0] = getDependencyAsText(checkedValidator);
      textMessage[1] = getDependencyAsText(storedValidator);
    }

    return textMessage;
  }

  /**
   * Checks a literal comparison clause, where the target holds the literal text, against the
   * source attribute's data type. The check runs only when the attribute found by that name
   * reports the same name ignoring case.
   */
  private void validateComparisonLiteralsAgainstNumericOptions1(
      DynamicEvidenceDataDetails blankEvidenceData,
      ComparisonValidatorWrapper comparisonWrapper)
      throws InformationalException {
    // target is the literal value here, because this method is called only for clauses whose
    // literal flag is set.
    String source = comparisonWrapper.getSource();
    String target = comparisonWrapper.getTarget();
    String operator = comparisonWrapper.getOpertation();

    Attribute attribute =
      blankEvidenceData.getAttribute(source).getMetadata();
    // Check that the attribute name matches the source
    if (attribute.getName().equalsIgnoreCase(source)) {
      // One validator instance serves whichever branch below is taken.
      LiteralValidator literalValueValidator =
        new LiteralValueValidator();
      // Check if it is a DATE or TIME
      DomainType sourceDomainType =
        blankEvidenceData.getAttribute(source).getMetadata().getDomainType();
      DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();
      // Date and time attributes skip the parse attempts and get the three-argument doValidation
      // with the operator.
      if (!sourceDataType.equals(DE_DATATYPEEntry.DE_DATE)
        && !sourceDataType.equals(DE_DATATYPEEntry.DE_TIME)) {
        // Each parse exists only to raise NumberFormatException for text that does not fit the
        // type. For example, an integer attribute with literal 12.5 fails Long.parseLong and is
        // reported, and doValidation is never reached.
        try {
          if (sourceDomainType.getDataType().equals(
            DE_DATATYPEEntry.DE_INTEGER)) {
            Long.parseLong(target);
          }
          if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_REAL)) {
            Double.parseDouble(target);
          }
          if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_DATE)) {
            Date.fromISO8601(target);
          }
          if (sourceDomainType.getDataType().equals(
            DE_DATATYPEEntry.DE_MONEY)) {
            // A money literal must parse as a double before a Money is built from it.
            new Money(Double.parseDouble(target));
          }
          // Runs only when the parse for this type succeeded. A NumberFormatException thrown by
          // doValidation would be caught below as well.
          literalValueValidator.doValidation(attribute, target);
        } catch (NumberFormatException exception) {
          // The error carries the literal, the source attribute name and the data type code.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_INVALID_NUMERIC_LITERAL_COMPARISON_VALIDATION,
              target, source, sourceDataType.getCode());
        }
      } else {
        // Case for attributes that are Date or Time
        literalValueValidator.doValidation(attribute, target, operator);
      }
    }
  }

  /**
   * Checks each literal of a dependent-attribute validator against its own attribute's data type.
   * Both attributes are looked up before any literal is examined, even when only one side carries
   * a literal.
   */
  private void validateDependencyLiteralsAgainstNumericOptions1(
      DynamicEvidenceDataDetails blankEvidenceData,
      DependentAttributeValidatorWrapper dependencyWrapper)
      throws InformationalException {

    // Check source
    String source = dependencyWrapper.getSource();
    Attribute sourceAttribute =
      blankEvidenceData.getAttribute(source).getMetadata();
    String sourceLiteralValue = dependencyWrapper.getSourceLiteralValue();
    // Check target
    String target = dependencyWrapper.getTarget();
    Attribute targetAttribute =
      blankEvidenceData.getAttribute(target).getMetadata();
    String targetLiteralValue = dependencyWrapper.getTargetLiteralValue();

    // Check that the source attribute name matches and it carries a literal
    if (sourceAttribute.getName().equalsIgnoreCase(source)) {
      // The source side is checked only when the looked-up attribute reports the same name as
      // source, ignoring case.
      DomainType sourceDomainType =
        blankEvidenceData.getAttribute(source).getMetadata().getDomainType();

      // A side is checked only when its literal flag is set and its value is non-empty, so null or
      // empty text skips the check.
      if (dependencyWrapper.containsSourceLiteral()
        && sourceLiteralValue != null && sourceLiteralValue.length() > 0) {
        // Check literal value
        try {
          if (sourceDomainType.getDataType().equals(
            DE_DATATYPEEntry.DE_INTEGER)) {
            Long.parseLong(sourceLiteralValue);
          }
          if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_REAL)) {
            Double.parseDouble(sourceLiteralValue);
          }
          if (sourceDomainType.getDataType().equals(DE_DATATYPEEntry.DE_DATE)) {
            // Dates are parsed here as well, because this method has no separate date and time
            // path. Only NumberFormatException is caught, so any other exception from a parse
            // escapes the method.
            Date.fromISO8601(sourceLiteralValue);
          }
          if (sourceDomainType.getDataType().equals(
            DE_DATATYPEEntry.DE_MONEY)) {
            new Money(Double.parseDouble(sourceLiteralValue));
          }

          // Runs after every parse for the attribute's type has succeeded.
          LiteralValidator literalValueValidator =
            new LiteralValueValidator();
          literalValueValidator.doValidation(sourceAttribute,
            sourceLiteralValue);
        } catch (NumberFormatException exception) {
          // The error carries the literal, the source attribute name and the data type code.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_INVALID_NUMERIC_SOURCE_LITERAL_DEPENDENCY_VALIDATION,
            sourceLiteralValue, source, sourceDomainType.getDataType().getCode());
        }
      }
    }

    // Check that the target attribute name matches and it carries a literal
    if (targetAttribute.getName().equalsIgnoreCase(target)) {
      // The target side is checked the same way, against the target attribute's own domain type.
      DomainType targetDomainType =
        blankEvidenceData.getAttribute(target).getMetadata().getDomainType();

      // Same rule as for the source: the flag must be set and the value must be non-empty.
      if (dependencyWrapper.containsTargetLiteral()
        && targetLiteralValue != null && targetLiteralValue.length() > 0) {
        // Check literal value
        try {
          if (targetDomainType.getDataType().equals(
            DE_DATATYPEEntry.DE_INTEGER)) {
            Long.parseLong(targetLiteralValue);
          }
          if (targetDomainType.getDataType().equals(DE_DATATYPEEntry.DE_REAL)) {
            Double.parseDouble(targetLiteralValue);
          }
          if (targetDomainType.getDataType().equals(DE_DATATYPEEntry.DE_DATE)) {
            Date.fromISO8601(targetLiteralValue);
          }
          if (targetDomainType.getDataType().equals(
            DE_DATATYPEEntry.DE_MONEY)) {
            new Money(Double.parseDouble(targetLiteralValue));
          }

          LiteralValidator literalValueValidator =
            new LiteralValueValidator();
          literalValueValidator.doValidation(targetAttribute,
            targetLiteralValue);
        } catch (NumberFormatException exception) {
          // The error carries the target literal, the target attribute name and its data type
          // code.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_INVALID_NUMERIC_TARGET_LITERAL_DEPENDENCY_VALIDATION,
              targetLiteralValue, target, targetDomainType.getDataType().getCode());
        }
      }
    }
  }

}
