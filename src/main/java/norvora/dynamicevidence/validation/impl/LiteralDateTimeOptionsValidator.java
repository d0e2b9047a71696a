/*
 * Checks a literal date-time against an attribute's date options by comparing it with the current
 * date and time under the attribute's current-date option, and in the three-argument path also
 * under the operator passed as optionalParameter. The doValidation methods drop null or empty
 * input and call the matching validate overload, which reads the DateOptions, stores the attribute
 * name in the source field and parses the literal with getFormatedDateTime. Conflicts are
 * recorded, not thrown: the two-argument path adds them to the transaction's InformationalManager,
 * and the three-argument path uses ValidationUtil.addInformationalError. Message text comes from
 * getComparisonAsText, which is given the source field, so validate sets that field before any
 * comparison.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.DateOptions;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

/**
 * Implementation of Validator<br>
 * For literal date time values
 * <p>
 * Extract dateoptions from attribute metadata
 * Get the current date and compare against the datetime option CURRENTDATEOPTION.
 */


public class LiteralDateTimeOptionsValidator implements LiteralValidator {

  /**
   * Name of the attribute being validated. Each validate overload writes it once date options are
   * found, and every message passes it to getComparisonAsText as the left-hand name. It keeps the
   * last attribute's name between calls, so the instance carries this value from one validation to
   * the next.
   */
  private String source = "";

  /**
   * Validates the literal from the optional parameter and determined the Error
   * or Warning against the Attribute referenced DateOptions attribute.
   * 
   * @param attribute {@link Attribute}
   * @param literalValue {@link String}
   * @throws InformationalException are returned by the a validation when encountered
   */
  @Override
  public void doValidation(Attribute attribute, String literalValue,
    String optionalParameter)
    throws InformationalException {

    // Only a non-null attribute, a literal of at least one character and an optional parameter of
    // at least one character reach validation; anything else returns without recording a message.
    // The length checks are what reject an empty literal or operator.
    if (attribute != null && literalValue != null && optionalParameter != null
        && literalValue != ""
        && literalValue.toString().length() > 0 && optionalParameter.length() > 0) {
      // Hands off to the three-argument validate, which combines the attribute's current-date
      // option with optionalParameter as a second operator applied to the literal.
      this.validate(attribute, literalValue, optionalParameter);
    }
  }

  /**
   * Two-argument entry point for when only the attribute's own current-date option applies. It
   * guards null and empty input the same way as the three-argument form and then calls the
   * two-argument validate, whose messages go through addInformationalDependencyMessage.
   */
  @Override
  public void doValidation(Attribute attribute, String literalRHSValue)
    throws InformationalException {

    // A null attribute or a null or empty literal ends the call silently, with no message and no
    // parse.
    if (attribute != null && literalRHSValue != null
        && literalRHSValue != ""
        && literalRHSValue.toString().length() > 0) {
      this.validate(attribute, literalRHSValue);
    }
  }


  /**
   * Compares the literal with the current date and time under the single rule named by the
   * attribute's current-date option, and records at most one error because every branch returns
   * after its first hit. Each branch tests equals, after and before on DateTime; for LessThan, a
   * literal equal to now or later is flagged, while an earlier one passes with no message. The
   * attribute and its domain type must be non-null here, since both are dereferenced before any
   * check.
   */
  public void validate(Attribute attribute, String literalRHSValue)
    throws InformationalException {

    DateOptions datetimeOptions = attribute.getDomainType().getDateOptions();
    // Without date options on the domain type there is nothing to compare against, so the method
    // ends without parsing the literal.
    if (datetimeOptions != null) {
      // Set before any message is built, because getComparisonAsText receives this field as the
      // name at the start of the comparison text.
      source = attribute.getName();

      // Get the actual literal date value
      DateTime literalRHSDate = getFormatedDateTime(literalRHSValue);

      // get the current date time option
      String currentDateOption = datetimeOptions.getCurrentDateOption();
      // The literal has already been parsed at this point, so a literal too short for
      // getFormatedDateTime fails with an exception even when no current-date option is set.
      // Otherwise a null option skips every comparison.
      if (currentDateOption == null) {
        return;
      }

      // Get the current date and time
      DateTime currentDate = DateTime.getCurrentDateTime();

      // Perform validation
      if (currentDateOption.equalsIgnoreCase("LessThan")) {
        // LessThan expects a literal before now. An equal and a later literal both get the
        // ambiguous-dependency error; equality is tested first, so only one message is added.
        if (literalRHSDate.equals(currentDate)) {
          // throw informational message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;

        }
        // Reached only when the literal is not equal to now; a literal after now breaks the
        // LessThan rule.
        if (literalRHSDate.after(currentDate)) {
          // Throw Informational message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }

      } else if (currentDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        // LessThanOrEqualTo allows equality, so only a literal later than now is flagged.
        if (literalRHSDate.after(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }
      } else if (currentDateOption.equalsIgnoreCase("GreaterThan")) {
        // GreaterThan mirrors LessThan: a literal equal to now or earlier is flagged, and a later
        // one passes.
        if (literalRHSDate.equals(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;

        }
        // Example: with GreaterThan and a literal one minute before now, the equality test fails,
        // this test passes, and one ambiguous error is recorded. Its third argument reads the
        // attribute name, the localized GreaterThan text and now.
        if (literalRHSDate.before(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }

      } else if (currentDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        // GreaterThanOrEqualTo accepts equal and later literals; only an earlier literal is
        // flagged.
        if (literalRHSDate.before(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }
      } else if (currentDateOption.equalsIgnoreCase("EqualTo")) {
        // For EqualTo, a literal matching now gets the duplicate-dependency error instead of the
        // ambiguous one. The two following checks flag a literal on either side of now, so a
        // literal that DateTime reports as equal, after or before always records exactly one
        // message.
        if (literalRHSDate.equals(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_DUPLICATE_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }
        if (literalRHSDate.after(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }
        if (literalRHSDate.before(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }
      } else { // any other option: a literal equal to the current date time is ambiguous
        // getComparisonAsText throws an AppRuntimeException for any option outside its six names,
        // so for such an option an equal literal ends in that exception rather than a message.
        // NotEqualTo is one of the six names and gets the ambiguous error.
        if (literalRHSDate.equals(currentDate)) {
          // Throw Informational Message
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATETIME,
            attribute.getName(),
            literalRHSDate,
            getComparisonAsText(source, currentDate, currentDateOption));
          return;
        }

      }
    }
  }

  /**
   * Records one error with the current transaction's InformationalManager. The error is an
   * AppException built from the given catalog entry with three arguments: the attribute name, the
   * literal date-time and the comparison text for now. The AppException is handed to the manager
   * with type kError rather than thrown by this method.
   */
  private void
    addInformationalDependencyMessage(CatEntry message, String attributeName,
      DateTime literalRHSDate, String dateTimeOptionComment)
      throws InformationalException {
    // The manager is looked up on each call through TransactionInfo, so messages attach to
    // whichever transaction TransactionInfo reports as current.
    InformationalManager infm =
      TransactionInfo.getInformationalManager();

    // The arguments are attached in the order attribute name, literal, comparison text. Reordering
    // these calls changes the order in which the message receives them.
    AppException appex = new AppException(message);
    appex.arg(attributeName);
    appex.arg(literalRHSDate);
    appex.arg(dateTimeOptionComment);

    infm.addInformationalMsg(appex, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Three-argument form: the attribute's current-date option is the rule that holds against now,
   * and optionalParameter is the operator the literal is used with. Unlike the two-argument form,
   * it declares no checked exception and reports through ValidationUtil. Each of the five helpers
   * acts only when the current-date option matches its own name, so at most one of them records a
   * message. An EqualTo option, or any name outside the five, matches no helper and records
   * nothing.
   */
  public void validate(Attribute attribute, String literalRHSValue,
    String optionalParameter) {

    // As in the two-argument form, the attribute and its domain type must be non-null. Missing
    // date options end the call with no parse and no message.
    DateOptions datetimeOptions = attribute.getDomainType().getDateOptions();
    if (datetimeOptions != null) {

      // source attribute name
      source = attribute.getName();
      
      // Get the current date option
      String currentDateOption = datetimeOptions.getCurrentDateOption();
      // Unlike the two-argument form, the null option is checked before parsing, so the literal is
      // parsed only when an option is present.
      if(currentDateOption != null){
      
        // Parsed once and shared by all five helpers; each helper reads the current time itself.
        DateTime literalRHSDateTime =
          getFormatedDateTime(literalRHSValue);
        // The order of these calls does not change the result. The five option names are distinct
        // under equalsIgnoreCase, so only the helper whose name matches does any work.
        validateGreaterThanEqualToOptions(optionalParameter,
          currentDateOption, literalRHSDateTime);
        validateGreaterThanOptions(optionalParameter, currentDateOption,
          literalRHSDateTime);
        validateLessThanOrEqualToOptions(optionalParameter,
          currentDateOption, literalRHSDateTime);
        validateLessThanOptions(optionalParameter, currentDateOption,
          literalRHSDateTime);
        validateNotEqualToOption(optionalParameter, currentDateOption,
          literalRHSDateTime);
      }
     
    }

  }

  /**
   * Handles a GreaterThanOrEqualTo current-date option, which accepts literals at or after now.
   * For each operator in optionalParameter it decides whether that operator applied to the literal
   * conflicts with the rule. No branch flags a literal later than now, and every branch flags one
   * earlier than now. Each error carries two comparison texts: the attribute against the literal
   * with optionalParameter, then the attribute against now with the current-date option.
   */
  private void validateGreaterThanEqualToOptions(String optionalParameter,
    String currentDateOption, DateTime literalRHSDateTime) {
    // Read once per call, so every equality and ordering test in this helper compares against the
    // same instant.
    DateTime currentDateTime = DateTime.getCurrentDateTime();
    // Only a GreaterThanOrEqualTo option, compared case-insensitively, enters; for any other
    // option the helper does nothing.
    if (currentDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
      // Same operator on both sides: a literal equal to now repeats the rule exactly and gets the
      // duplicate error, and one before now gets the ambiguous error.
      if (optionalParameter.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        // A later literal satisfies GreaterThanOrEqualTo, so this test adds nothing and control
        // falls through to the earlier-than test.
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("GreaterThan")) {
        // With GreaterThan as operator, a literal equal to now is flagged as well as an earlier
        // one.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThanOrEqualTo")) {
        // With LessThanOrEqualTo as operator, equal and later literals pass; only an earlier one
        // is flagged.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThan")){
        
        // LessThan as operator flags equality as well as an earlier literal, and so does
        // NotEqualTo in the next branch.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("NotEqualTo")){
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else {
        // An operator outside the five names reaches this branch, and equal and later literals
        // pass. When an earlier literal is flagged, getComparisonAsText receives that operator and
        // throws an AppRuntimeException unless it is EqualTo, so no message is recorded in that
        // case.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      }

    }

  }

  /**
   * Handles a GreaterThan current-date option. Every operator branch flags both a literal equal to
   * now and one earlier than now, and no branch flags a later literal. The branches differ only in
   * that a GreaterThan operator reports equality as a duplicate rather than as ambiguous.
   */
  private void validateGreaterThanOptions(String optionalParameter,
    String currentDateOption, DateTime literalRHSDateTime) {
    DateTime currentDateTime = DateTime.getCurrentDateTime();

    if (currentDateOption.equalsIgnoreCase("GreaterThan")) {
      if (optionalParameter.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("GreaterThan")) {
        // Example: with GreaterThan as both the rule and the operator, a literal equal to now gets
        // ERR_DUPLICATE_LITERAL_DATETIME. Both of its texts read the attribute name, the
        // GreaterThan text and the same date-time formatted for the program locale.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;

        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw information message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      
      } else if (optionalParameter.equalsIgnoreCase("LessThan")){
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      } else if (optionalParameter.equalsIgnoreCase("NotEqualTo")){
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Information Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // Do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Information Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      }else {
        // Unlisted operators are flagged like the others here, but building the message throws
        // through getComparisonAsText unless the operator is EqualTo.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Information Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
      }
    }

  }

  /**
   * Handles a LessThanOrEqualTo current-date option, the mirror of the GreaterThanOrEqualTo
   * helper. No branch flags a literal earlier than now, and every branch flags one later than now.
   * Equality passes for a GreaterThanOrEqualTo operator and for an unlisted operator, is a
   * duplicate for LessThanOrEqualTo, and is ambiguous for GreaterThan, LessThan and NotEqualTo.
   */
  private void validateLessThanOrEqualToOptions(String optionalParameter,
    String currentDateOption, DateTime literalRHSDateTime) {
    DateTime currentDateTime = DateTime.getCurrentDateTime();

    if (currentDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
      if (optionalParameter.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // do nothing
        }
        // Example: with rule LessThanOrEqualTo, operator GreaterThanOrEqualTo and a literal one
        // hour after now, the equality test is false and this test is true, so one ambiguous error
        // is recorded before returning.
        if (literalRHSDateTime.after(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("GreaterThan")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // Throw Informational Message

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // Throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThanOrEqualTo")) {
        // Same operator on both sides: equality is reported as a duplicate of the rule, and a
        // later literal as ambiguous.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // Do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThan")){
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // Do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("NotEqualTo")){
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // Do nothing
        }
      } else {
        // Unlisted operator: only a later literal is flagged, and building its message throws
        // through getComparisonAsText unless the operator is EqualTo.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      }
    }

  }

  /**
   * Handles a LessThan current-date option, the mirror of the GreaterThan helper. Every operator
   * branch flags a literal equal to now and one later than now, and an earlier literal passes in
   * every branch. Only a LessThan operator reports equality with the duplicate error; every other
   * branch uses the ambiguous one.
   */
  private void validateLessThanOptions(String optionalParameter,
    String currentDateOption, DateTime literalRHSDateTime) {
    DateTime currentDateTime = DateTime.getCurrentDateTime();

    if (currentDateOption.equalsIgnoreCase("LessThan")) {
      if (optionalParameter.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("GreaterThan")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));

          return;

        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // Throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThan")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("NotEqualTo")){
        // NotEqualTo as operator is treated like the other non-duplicate operators: equal and
        // later literals are ambiguous.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw Informational Message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));

          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else {
        // Unlisted operator: equal and later literals are flagged. An operator that
        // getComparisonAsText does not know makes that call throw instead of recording the error.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // throw Informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      }
    }

  }

  /**
   * Handles a NotEqualTo current-date option, which only cares whether the literal equals now, so
   * no branch flags an earlier or later literal. Equality is a duplicate for a NotEqualTo
   * operator, is ambiguous for GreaterThanOrEqualTo, GreaterThan, LessThanOrEqualTo and unlisted
   * operators, and passes with no message for LessThan.
   */
  private void validateNotEqualToOption(String optionalParameter,
    String currentDateOption, DateTime literalRHSDateTime) {
    DateTime currentDateTime = DateTime.getCurrentDateTime();

    if (currentDateOption.equalsIgnoreCase("NotEqualTo")) {
      if (optionalParameter.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw information message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("GreaterThan")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));

          return;

        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("LessThan")) {
        // With a LessThan operator every outcome passes, so this branch records nothing.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else if (optionalParameter.equalsIgnoreCase("NotEqualTo")) {
        // Same operator on both sides: equality repeats the rule and is the only outcome reported,
        // as a duplicate.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw informational message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      } else {
        // Unlisted operator: equality is flagged, with the same getComparisonAsText exception for
        // names it does not know.
        if (literalRHSDateTime.equals(currentDateTime)) {
          // throw information message
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATETIME,
            getComparisonAsText(source, literalRHSDateTime,
              optionalParameter),
            getComparisonAsText(source, currentDateTime,
              currentDateOption));
          return;
        }
        if (literalRHSDateTime.after(currentDateTime)) {
          // do nothing
        }
        if (literalRHSDateTime.before(currentDateTime)) {
          // do nothing
        }
      }
    }

  }

  /**
   * Builds the readable comparison used as a message argument: the source name, the localized
   * operator text and the target date-time formatted for the program locale, joined by single
   * spaces. The source parameter shadows the field of the same name, and every caller passes that
   * field.
   */
  private String getComparisonAsText(String source, DateTime target,
    String operation) {
    String operationText;

    // The operator is matched case-insensitively against six names by calling equalsIgnoreCase on
    // each constant, so a null operator matches none and falls through to the exception.
    if ("LessThan".equalsIgnoreCase(operation)) {
      operationText = METADATAVALIDATION.INF_COMPARISON_VALIDATION_LESS_THAN
        .getMessageText(TransactionInfo.getProgramLocale());
    } else if ("GreaterThan".equalsIgnoreCase(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_GREATER_THAN
          .getMessageText(TransactionInfo.getProgramLocale());
    } else if ("NotEqualTo".equalsIgnoreCase(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_NOT_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
    } else if ("EqualTo".equalsIgnoreCase(operation)) {
      operationText = METADATAVALIDATION.INF_COMPARISON_VALIDATION_EQUAL_TO
        .getMessageText(TransactionInfo.getProgramLocale());
    } else if ("GreaterThanOrEqualTo".equalsIgnoreCase(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_GREATER_THAN_OR_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
    } else if ("LessThanOrEqualTo".equalsIgnoreCase(operation)) {
      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_LESS_THAN_OR_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
    } else {
      // The exception carries the unmatched operator, so any caller that passes a name outside the
      // six gets this runtime exception instead of a message.
      throw new AppRuntimeException(
        new UnsupportedOperationException(operation));
    }
    StringBuilder builder = new StringBuilder();
    builder.append(source);
    builder.append(" ");
    builder.append(operationText);
    builder.append(" ");
    // Uses the same program locale as the operator text, so both halves of the string follow one
    // locale.
    builder.append(target.toString(TransactionInfo.getProgramLocale()));
    return builder.toString();
  }

  /**
   * Turns the stored literal into a DateTime. The first eight characters are taken as the date
   * part and the rest as the time part; a 'T' goes between them and two zero characters are
   * appended as seconds. Example: a 12-character literal gives 8 date characters, 'T', 4 time
   * characters and '00', a 15-character string passed to DateTime.getDateTime. A literal shorter
   * than eight characters makes substring throw StringIndexOutOfBoundsException, and how other
   * malformed input is handled depends on DateTime.getDateTime.
   */
  private DateTime getFormatedDateTime(String literalRHSValue) {

    // get the date segment
    String dateString = literalRHSValue.substring(0, 8);

    // get the time segment
    String timeString =
      literalRHSValue.substring(8, literalRHSValue.length());

    // Pad with 00 seconds
    String updatedTimeString = timeString + "00";
    // insert the 'T' character between the date and time segments

    String formattedDateTime = dateString + "T" + updatedTimeString;

    // parse and return string to date time
    DateTime literalRHSDateTime =
      DateTime.getDateTime(formattedDateTime);
    return literalRHSDateTime;
  }
}
