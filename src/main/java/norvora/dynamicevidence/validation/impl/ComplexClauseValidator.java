/*
 * Evaluates a ComparisonValidator's clause group against one set of evidence data details and
 * raises a single informational error when the group fails. validate pulls per-clause lists from
 * the validator and compares each clause with AttributeComparisonValidator. It then combines the
 * results with AND or OR, and records each failed clause in the wrapper list when no custom
 * message is defined. addComplexInformationalError builds the error text, either from the
 * validator's custom message expression or by joining the recorded failures with a localized
 * conjunction word. The failure list is instance state reset at the start of each validate call,
 * so the message always describes the latest call.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.dynamicevidence.validation.util.impl.ComparisonUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.List;

public class ComplexClauseValidator {

  /**
   * Constructor
   */
  public ComplexClauseValidator() {

  }

  /**
   * Failed clauses from the current validate call, in clause order; getLocalizedMessage reads them
   * to build the default message.
   */
  private List<ComplexComparisonWrapper> complexComparisonWrapper = new ArrayList<>();

  public void validate(DynamicEvidenceDataDetails details,
    ValidationDetails validationDetails,
    ComparisonValidator comparisonValidator)
    throws AppException, InformationalException {
    // A comparison result of zero means the clause holds; any other value counts as a failure.
    int compareVal = 0;
    boolean validationPassed = false;

    if (comparisonValidator.hasComplexValidations()) {
      List<String> sourceFieldList = comparisonValidator
        .getMultipleClauseSourceFieldMapping();
      List<String> targetFieldList = comparisonValidator
        .getMultipleClauseTargetFieldMapping();
      List<String> operatorList = comparisonValidator
        .getMultipleClauseOperatorFieldMapping();
      List<Boolean> clauseIsShallowList = comparisonValidator
        .getMultipleClauseIsShallow();
      List<Boolean> clauseIsLiteralList = comparisonValidator
        .getMultipleClauseIsLiteral();

      // The loop count comes from the source list, and entries at the same index in each list are
      // treated as one clause.
      int multipleClauseSize = sourceFieldList.size();
      String conjunction = comparisonValidator.getConjunctionType();

      // Cleared here so failures left from an earlier call on this instance do not appear in this
      // call's message.
      complexComparisonWrapper = new ArrayList<>();
      if (conjunction == null || conjunction.length() == 0)
        conjunction = "OR";
      // AND starts as passed and any failing clause clears it; OR starts as failed and the first
      // passing clause sets it. Any other conjunction leaves it false and records nothing.
      if (conjunction.equalsIgnoreCase("AND"))
        validationPassed = true;

      for (int i = 0; i < multipleClauseSize; i++) {
        String source = sourceFieldList.get(i);
        String target = targetFieldList.get(i);
        String operator = operatorList.get(i);
        boolean containsShallow = clauseIsShallowList.get(i);
        boolean containsLiteral = clauseIsLiteralList.get(i);

        // Clauses whose configuration does not check out against the details are skipped without
        // touching the result, so an AND group where every clause is skipped passes, while an OR
        // group in the same state fails.
        boolean isValidConfiguration = ComparisonUtil
          .isValidConfiguration(details, source, target, operator,
            containsLiteral);
        if (isValidConfiguration) {
          DynamicEvidenceDataAttributeDetails sourceAttribute = details
            .getAttribute(source);
          AttributeComparisonValidator validator = new AttributeComparisonValidator();

          // Three kinds of target: a literal value compared as given, a special-date token
          // resolved with the ValidationDetails context, or the name of another attribute in the
          // same details, compared with the clause's shallow flag.
          if (containsLiteral) {
            compareVal = validator.compare(sourceAttribute, target,
              operator);
          } else if (ComparisonUtil.targetContainsSpecialDate(target)) {
            compareVal = validator.compareSpecialDates(sourceAttribute,
              target, operator, validationDetails);
          } else {
            DynamicEvidenceDataAttributeDetails targetAttribute = details
              .getAttribute(target);
            compareVal = validator.compare(sourceAttribute, targetAttribute,
              operator, containsShallow);
          }

          // Under OR the first passing clause ends the loop; e.g. results 1, 0, 1 record the first
          // failure, then stop at the second clause with a pass, so no error is raised.
          if ((conjunction.equalsIgnoreCase("OR"))) {
            if (compareVal == 0) {
              validationPassed = true;
              break;
            } else {
              // Failures are recorded only for the default message; with a custom message the text
              // comes from its expression instead.
              if (!comparisonValidator.hasCustomMessageDefined()) {
                // Records the source attribute's name and the configured operator and target as
                // given, where the target may be a literal, a special-date token or an attribute
                // name.
                ComplexComparisonWrapper comparisonWrapper = new ComplexComparisonWrapper(
                  sourceAttribute.getName(), operator, target,
                  containsLiteral);
                complexComparisonWrapper.add(comparisonWrapper);
              }
            }
          }
          // Under AND the loop does not stop at a failure, so every failing clause is recorded;
          // e.g. results 0, 1, 1 leave validationPassed false with two recorded failures.
          if ((conjunction.equalsIgnoreCase("AND")) && (compareVal != 0)) {
            validationPassed = false;
            if (!comparisonValidator.hasCustomMessageDefined()) {
              ComplexComparisonWrapper comparisonWrapper = new ComplexComparisonWrapper(
                sourceAttribute.getName(), operator, target, containsLiteral);
              complexComparisonWrapper.add(comparisonWrapper);
            }
          }

        }
      }
      // Only one informational error is added for the whole group, however many clauses failed.
      if (!(validationPassed)) {
        addComplexInformationalError(details, validationDetails,
          comparisonValidator);
      }
    }
    validationPassed = false;
  }

  /**
   * Create a informational error based on whether its using custom message or
   * default message
   * 
   * @param details
   * @param evidenceDetails
   * @param comparisonValidator
   * @throws AppException
   * @throws InformationalException
   */
  private void addComplexInformationalError(
    DynamicEvidenceDataDetails details, ValidationDetails evidenceDetails,
    ComparisonValidator comparisonValidator)
    throws AppException, InformationalException {
    // Starts empty so that a conjunction other than AND or OR matches neither branch and no error
    // is added.
    String localizedMessage = "";
    // The conjunction is read again and defaulted to OR exactly as in validate, so the branch
    // taken matches how the clauses were combined.
    String conjunction = comparisonValidator.getConjunctionType();
    if (conjunction == null || conjunction.length() == 0)
      conjunction = "OR";

    if ((conjunction.equalsIgnoreCase("AND"))) {
      if (comparisonValidator.hasCustomMessageDefined()) {
        ValidationMessageInformationImpl customValidationMessage = comparisonValidator
          .getCustomMessage();
        ValidationMessageExpression expression = customValidationMessage
          .getValidationMessageExpression();
        // The expression is first evaluated against the data details; when ValidationDetails
        // context exists, that result is replaced by one evaluated against the context's own
        // details.
        ValidationMessageResult result = expression.evaluate(evidenceDetails,
          details);
        if (evidenceDetails != null) {
          result = expression.evaluate(evidenceDetails,
            evidenceDetails.getDtls());
        }
        localizedMessage = result.getValidationMessage();
        // An empty custom message adds the unsupported-comparison error instead and returns before
        // the complex message error can be added.
        if (localizedMessage.length() == 0) {
          ValidationUtil.addInformationalError(
            DYNAMICEVIDENCEVALIDATION.ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND);
          return;
        }
      } else {
        // The default text joins the recorded failures with the AND catalogue word.
        localizedMessage = getLocalizedMessage(details, true);
      }
    }
    if ((conjunction.equalsIgnoreCase("OR"))) {
      if (comparisonValidator.hasCustomMessageDefined()) {
        ValidationMessageInformationImpl customValidationMessage = comparisonValidator
          .getCustomMessage();
        ValidationMessageExpression expression = customValidationMessage
          .getValidationMessageExpression();
        ValidationMessageResult result = expression.evaluate(evidenceDetails,
          details);
        if (evidenceDetails != null) {
          result = expression.evaluate(evidenceDetails,
            evidenceDetails.getDtls());
        }
        localizedMessage = result.getValidationMessage();
        if (localizedMessage.length() == 0) {
          ValidationUtil.addInformationalError(
            DYNAMICEVIDENCEVALIDATION.ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND);
          return;
        }
      } else {
        // The default text joins the recorded failures with the OR catalogue word.
        localizedMessage = getLocalizedMessage(details, false);
      }
    }

    // The text becomes the argument of the complex validation message; an empty default text, as
    // in an OR group whose clauses were all skipped, adds no error.
    if (localizedMessage.length() > 0) {
      ValidationUtil.addInformationalError(
        DYNAMICEVIDENCEVALIDATION.ERR_COMPLEX_VALIDATION_MESSAGE,
        localizedMessage);

    }

  }

  /**
   * Get the localized message. Get the details, compose with text from
   * localized messages.
   * 
   * @param details
   * @param isConjunctionAndType
   * @return
   * @throws InformationalException
   * @throws AppException
   */
  private String getLocalizedMessage(DynamicEvidenceDataDetails details,
    boolean isConjunctionAndType)
    throws InformationalException, AppException {
    // Defaults to the OR joining entry and switches to the AND entry when asked.
    CatEntry catEntry = DYNAMICEVIDENCEVALIDATION.ERR_COMPLEX_VALIDATION_OR_CONJUNCTION;
    if (isConjunctionAndType) {
      catEntry = DYNAMICEVIDENCEVALIDATION.ERR_COMPLEX_VALIDATION_AND_CONJUNCTION;
    }
    int index = 0;

    String localizedMessage = "";
    // The first failure's text stands alone, and each later one is prefixed with the localized
    // conjunction in the program locale, giving "A and B and C" for three failures; an empty list
    // gives an empty string.
    for (ComplexComparisonWrapper equalToAttribute : complexComparisonWrapper) {
      if (index == 0) {
        localizedMessage = getMessageAsText(details,
          equalToAttribute.getWrapperSource(),
          equalToAttribute.getWrapperOperator(),
          equalToAttribute.getWrapperTarget(),
          equalToAttribute.hasWrapperContainsLiterals());
      } else {
        localizedMessage = localizedMessage + " "
          + catEntry.getMessageText(TransactionInfo.getProgramLocale()) + " "
          + getMessageAsText(details, equalToAttribute.getWrapperSource(),
            equalToAttribute.getWrapperOperator(),
            equalToAttribute.getWrapperTarget(),
            equalToAttribute.hasWrapperContainsLiterals());
      }
      ++index;
    }
    return localizedMessage;
  }

  /**
   * Base its message on whether its comparing with literals or any other same
   * type attribute. Get the message itself. Compose all the message parts.
   * 
   * @param details
   * @param source
   * @param operator
   * @param target
   * @param isLiteralSpecified
   * @return
   * @throws InformationalException
   * @throws AppException
   */
  private String getMessageAsText(DynamicEvidenceDataDetails details,
    String source, String operator, String target,
    boolean isLiteralSpecified)
    throws InformationalException, AppException {
    // Delegates wholly to AttributeValidatorUtil, passing the details together with the clause's
    // source, operator, target and literal flag.
    String message = AttributeValidatorUtil
      .getComplexValidationMessageAsText(details, source, operator, target,
        isLiteralSpecified);
    return message;
  }

  /**
   * Wrapper class to hold information of those that fail Validations for
   * complex validations. Used to generate the default message.
   */
  public class ComplexComparisonWrapper {
    /**
     * The source defaults to empty and the literal flag to false for wrappers made with the
     * no-argument constructor.
     */
    String source = "", target;
    DynamicEvidenceDataDetails details;
    boolean literalInd = false;
    String operator;

    /**
     * Constructor for the wrapped attribute
     * 
     * @param source
     * @param operator
     * @param target
     * @param isLiteral
     */
    public ComplexComparisonWrapper(String source, String operator,
      String target, boolean isLiteral) {
      setWrapperDataDetails(details);
      setWrapperSource(source);
      setWrapperOperator(operator);
      setWrapperTarget(target);
      setWrapperLiteral(isLiteral);
    }

    ComplexComparisonWrapper() {

    }

    public void setWrapperSource(String sourceName) {
      this.source = sourceName;
    }

    public void setWrapperTarget(String target) {
      this.target = target;
    }

    public String getWrapperSource() {
      return this.source;
    }

    public String getWrapperTarget() {
      return this.target;
    }

    public void setWrapperDataDetails(
      DynamicEvidenceDataDetails details) {
      this.details = details;
    }

    public DynamicEvidenceDataDetails getWrapperDataDetails() {
      return this.details;
    }

    public void setWrapperOperator(String operator) {
      this.operator = operator;
    }

    public String getWrapperOperator() {
      return this.operator;
    }

    public void setWrapperLiteral(boolean literalInd) {
      this.literalInd = literalInd;
    }

    public boolean hasWrapperContainsLiterals() {
      return this.literalInd;
    }

  }
}
