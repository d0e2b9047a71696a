/*
 * Checks a literal date used in a comparison against the current-date option configured on an
 * attribute's domain type, and records an error-level informational message when the pair is
 * judged a duplicate or ambiguous. The two doValidation entry points drop null or empty input and
 * hand off to the matching validate overload. The two-argument validate judges the literal against
 * today under the configured option alone and reports through the transaction's
 * InformationalManager. The three-argument validate also takes the literal's own operator and runs
 * six private checks, each keyed to one configured option, reporting through ValidationUtil. Both
 * overloads store the attribute name in the source field before checking, and getComparisonAsText
 * uses it to build the localized "name operator date" text passed as message arguments.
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
import norvora.util.type.Date;

/**
 * This class performs compatibility check between the date options on the
 * dates (relative to the status quo / current date) and the literal expression.
 *
 */
public class LiteralDateOptionsValidator implements LiteralValidator {

  /**
   * Attribute name used as the subject of every comparison text built in this class. Each validate
   * overload overwrites it before running its checks, so it always holds the name from the most
   * recent call on this instance. The private checks read it rather than taking the name as a
   * parameter, so they depend on validate having set it first.
   */
  private String source = "";

  /**
   * Implementation of interface method
   *
   * @param attribute
   * @param literalValue
   * @throws InformationalException
   */
  @Override
  public void doValidation(final Attribute attribute, final String literalValue)
      throws InformationalException {

    // Validation runs only when the attribute is present and the literal is non-null with at least
    // one character. Otherwise the call returns without adding any message, so a blank literal is
    // never reported here.
    if ((attribute != null) && (literalValue != null) && (literalValue != "")
        && (literalValue.toString().length() > 0)) {
      // Hands off to the public two-argument validate, which judges the literal against today
      // using only the attribute's configured option.
      validate(attribute, literalValue);
    }
  }

  /**
   * Implementation of interface method
   *
   * @param attribute
   * @param literalValue
   * @param currentDateOption
   * @throws InformationalException
   */
  @Override
  public void doValidation(final Attribute attribute,
      final String literalValue, final String currentDateOption)
      throws InformationalException {

    // The operator must also be non-null and non-empty. Any failed test makes the whole call a
    // no-op, with no message added.
    if ((attribute != null) && (literalValue != null)
        && (currentDateOption != null) && (literalValue != "")
        && (literalValue.toString().length() > 0)
        && (currentDateOption.length() > 0)) {
      // The value received here as currentDateOption is passed on as the literal's own operator
      // (literalDateOption). It is checked against the attribute's configured option and does not
      // replace that option.
      validate(attribute, literalValue, currentDateOption);
    }
  }

  /**
   * Queues one error-level informational message built from catEntry. The message carries three
   * positional arguments in a fixed order: the attribute name, the literal date, and a comparison
   * text. The only caller passes the text of the configured option against today as that third
   * argument.
   */
  private void addInformationalDependencyMessage(final CatEntry catEntry,
      final String dependencyName, final Date literalDate,
      final String message) throws InformationalException {

    // The manager belongs to the current transaction, so messages from several calls collect there
    // instead of being thrown one at a time.
    final InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();

    // The three arg calls fill the entry's arguments in call order. Reordering them would change
    // which value appears in which place of the message.
    final AppException appException = new AppException(catEntry);
    appException.arg(dependencyName);
    appException.arg(literalDate);
    appException.arg(message);
    // Recorded as type kError, with an empty string as the second argument.
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * This method will validate literal date with Date options to ensure the date
   * is in valid range. An informational error is added in the cases below.
   *
   *  .When BEFORE and literal = Today or is a Future date.
   *  .When BEFORE_OR_ON and literal is Future date
   *  .When ON and literal = Today, is a Future date or in the Past
   *  .When AFTER_OR_ON and literal is in Past
   *  .When AFTER and literal = today or in the Past.
   *  .When any other option is used and literal = Today.
   *
   * @param attribute
   *          -attribute.
   * @param literalValue
   *          -Date value
   * @throws InformationalException
   */

  public void validate(Attribute attribute, String literalValue)
      throws InformationalException {

    // The option comes from the attribute's domain type. If that domain type has no DateOptions,
    // no check runs and no message is added.
    DateOptions dateOptions = attribute.getDomainType().getDateOptions();

    if (dateOptions != null) {

      // Set here because every getComparisonAsText call below is given this field as the subject
      // of its text.
      source = attribute.getName();
      // The configured option name is matched below, ignoring case, against five names. Any other
      // value, including NotEqualTo, falls to the final branch.
      String options = dateOptions.getCurrentDateOption();
      // Parsed once here and then compared with today using equals, after and before. A date that
      // is neither equal, after nor before adds nothing.
      Date literalDate = Date.getDate(literalValue);
      // Today is read once for this whole overload, so every comparison in one call uses the same
      // current date.
      Date currentDate = Date.getCurrentDate();

      // Under a configured LessThan, a literal of today or a future date is flagged, and a past
      // date is accepted. Example: with today as the current date, a literal of tomorrow makes
      // after true, so one ambiguous message is added.
      if (options.equalsIgnoreCase("LessThan")) {

        // A literal equal to today is flagged under LessThan. The message receives the attribute
        // name, the literal, and the text of the configured option applied to today.
        if (literalDate.equals(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          // The call ends after its first message, so this overload adds at most one message.
          return;
        } else if (literalDate.after(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }

      } else if (options.equalsIgnoreCase("LessThanOrEqualTo")) {
        // Under LessThanOrEqualTo only a future literal is flagged. Today and past dates reach the
        // empty branches below and add nothing.
        if (literalDate.after(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        } else if (literalDate.equals(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }

      } else if (options.equalsIgnoreCase("GreaterThan")) {

        // Under GreaterThan, a literal of today or a past date is flagged, and a future date is
        // accepted by the empty branch.
        if (literalDate.equals(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        }

      } else if (options.equalsIgnoreCase("GreaterThanOrEqualTo")) {

        // Under GreaterThanOrEqualTo only a past literal is flagged. Today and future dates add
        // nothing.
        if (literalDate.equals(currentDate)) {

        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        }

      } else if (options.equalsIgnoreCase("EqualTo")) {

        // Under EqualTo every literal produces a message. A literal equal to today gets
        // ERR_DUPLICATE_DEPENDENCY_LITERAL_DATE, and any other date gets
        // ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE.
        if (literalDate.equals(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_DUPLICATE_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        }

      } else {
        // Any other configured value, NotEqualTo among them, flags only a literal equal to today.
        // If the value is none of the six names getComparisonAsText knows, building the message
        // text throws AppRuntimeException, so that case ends in an exception rather than a
        // message.
        if (literalDate.equals(currentDate)) {
          addInformationalDependencyMessage(
            METADATAVALIDATION.ERR_AMBIGUOUS_DEPENDENCY_LITERAL_DATE,
            attribute.getName(), literalDate, getComparisonAsText(source,
              currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }
      }
    }
  }

  /**
   * This method will validate the literal date and its operator against the
   * current date option of the attribute, adding an informational error when
   * the comparison duplicates or conflicts with the current date option.
   *
   * @param attribute
   *          -attribute
   * @param literalValue
   *          -Date value
   * @param literalDateOption
   *          - operator value
   */

  public void validate(Attribute attribute, String literalValue,
      String literalDateOption) {

    // This overload has no throws clause and reports through ValidationUtil.addInformationalError.
    // Each message gets two comparison texts, one for the literal with its own operator and one
    // for today with the configured option. As in the other overload, a domain type without
    // DateOptions skips every check.
    DateOptions dateOptions = attribute.getDomainType().getDateOptions();

    if (dateOptions != null) {

      // Must be set before the helpers run, because they read this field to build both comparison
      // texts.
      source = attribute.getName();
      // The configured option, which each helper below tests against its own single name, ignoring
      // case.
      String options = dateOptions.getCurrentDateOption();
      // Today is not read here. Each helper calls Date.getCurrentDate itself just before
      // comparing.
      Date literalDate = Date.getDate(literalValue);

      // All six helpers are called in turn, but each first tests options against a different name.
      // So for a given configured option at most one helper acts, and an option matching none of
      // them gets no check. Within the helper that acts, every branch that adds a message then
      // returns, so one call adds at most one message. The order of these calls does not change
      // the result.
      validateGreaterThanEqualToOptions(literalDateOption, options, literalDate);
      validateGreaterThanOptions(literalDateOption, options, literalDate);
      validateLessThanOrEqualToOptions(literalDateOption, options, literalDate);
      validateLessThanOptions(literalDateOption, options, literalDate);
      validateEqualToOption(literalDateOption, options, literalDate);
      validateNotEqualToOption(literalDateOption, options, literalDate);
    }
  }

  /**
   * This method checks compatibility between the date options on the
   * GreaterThanOrEqualTo (relative to the status quo / current date) and the literal expression.
   *
   * @param literalDateOption - Operator
   * @param options -current date option
   * @param literalDate -date
   */
  private void validateGreaterThanEqualToOptions(String literalDateOption,
      String options, Date literalDate) {
    // With GreaterThanOrEqualTo configured, a past literal is flagged under every operator and a
    // future literal never is. A literal of today is a duplicate for GreaterThanOrEqualTo; it is
    // ambiguous for GreaterThan, LessThan and NotEqualTo; and it is accepted for LessThanOrEqualTo
    // and any other operator.
    final Date currentDate = Date.getCurrentDate();
    // Only this configured option activates the helper; for any other value it returns without
    // doing anything.
    if ((options.equalsIgnoreCase("GreaterThanOrEqualTo"))) {
      if ((literalDateOption.equalsIgnoreCase("GreaterThanOrEqualTo"))) {
        // Same operator as the configured option and the literal is today, so the literal repeats
        // the configured condition and is reported as a duplicate. Both texts are passed: the
        // literal's first, then the configured one.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          // A past literal with GreaterThanOrEqualTo is reported as ambiguous.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("GreaterThan")) {
        // A literal of today with GreaterThan is ambiguous, and so is a past one. A future literal
        // passes.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        // A literal of today with LessThanOrEqualTo is accepted, as is a future one. Only a past
        // literal is flagged.
        if (literalDate.equals(currentDate)) {

        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThan")) {
        // With LessThan, a literal of today or a past date is flagged, and a future date is
        // accepted.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("NotEqualTo")) {
        // With NotEqualTo, a literal of today or a past date is flagged, and a future date is
        // accepted.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDate.equals(currentDate)) {

      } else if (literalDate.after(currentDate)) {

      } else if (literalDate.before(currentDate)) {
        // Fallback for any other operator, EqualTo included: only a past literal is flagged. If
        // the operator is none of the six known names, building the literal's text throws
        // AppRuntimeException instead of adding the message.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(
            source, currentDate, options));

        return;
      }
    }
  }

  /**
   * This method checks compatibility between the date options on the
   * GreaterThan (relative to the status quo / current date) and the literal expression.
   *
   * @param literalDateOption - Operator
   * @param options -current date option
   * @param literalDate -date
   */
  private void validateGreaterThanOptions(String literalDateOption,
      String options, Date literalDate) {
    // With GreaterThan configured, a literal of today or a past date is flagged under every
    // operator, and a future date never is. The only duplicate case is GreaterThan with a literal
    // of today; every other flagged pair is ambiguous.
    final Date currentDate = Date.getCurrentDate();

    // Only a configured GreaterThan activates this helper.
    if (options.equalsIgnoreCase("GreaterThan")) {
      if (literalDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("GreaterThan")) {
        if (literalDate.equals(currentDate)) {
          // The same operator on today's date repeats the configured condition, so it is reported
          // as a duplicate.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATE,
          getComparisonAsText(source, literalDate, literalDateOption),
            getComparisonAsText(source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {
          // With LessThanOrEqualTo, both today and past literals are ambiguous; a future literal
          // passes.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThan")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("NotEqualTo")) {
        if (literalDate.equals(currentDate)) {
          // With NotEqualTo, today and past literals are ambiguous and a future literal passes,
          // the same outcome as the other operators in this helper.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDate.equals(currentDate)) {
        // Fallback for other operators, EqualTo included. Unlike the GreaterThanOrEqualTo helper,
        // a literal of today is flagged here as well as a past one. An operator outside the six
        // known names makes getComparisonAsText throw.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      } else if (literalDate.after(currentDate)) {

      } else if (literalDate.before(currentDate)) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      }
    }
  }

  /**
   * This method checks compatibility between the date options on the
   * LessThanOrEqualTo (relative to the status quo / current date) and the literal expression.
   *
   * @param literalDateOption - Operator
   * @param options -current date option
   * @param literalDate -date
   */
  private void validateLessThanOrEqualToOptions(String literalDateOption,
      String options, Date literalDate) {
    // With LessThanOrEqualTo configured, a future literal is flagged under every operator and a
    // past literal never is. A literal of today is a duplicate for LessThanOrEqualTo; it is
    // ambiguous for GreaterThan, LessThan and NotEqualTo; and it is accepted for
    // GreaterThanOrEqualTo and any other operator. This mirrors the GreaterThanOrEqualTo helper
    // with past and future swapped.
    final Date currentDate = Date.getCurrentDate();
    if (options.equalsIgnoreCase("LessThanOrEqualTo")) {
      if (literalDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        // With GreaterThanOrEqualTo, a literal of today is accepted, as is a past one. Only a
        // future literal is reported.
        if (literalDate.equals(currentDate)) {

        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("GreaterThan")) {
        // With GreaterThan, both today and future literals are ambiguous; a past literal passes.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        // The same operator on today's date is a duplicate. A future date is still ambiguous.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATE,
          getComparisonAsText(source, literalDate, literalDateOption),
            getComparisonAsText(source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("LessThan")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }

      } else if (literalDateOption.equalsIgnoreCase("NotEqualTo")) {
        // With NotEqualTo, today and future literals are ambiguous, and a past literal passes.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }

      } else if (literalDate.equals(currentDate)) {

      } else if (literalDate.after(currentDate)) {
        // Fallback for other operators: only a future literal is flagged, and an unknown operator
        // name throws while its text is built.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      } else if (literalDate.before(currentDate)) {

      }
    }
  }

  /**
   * This method checks compatibility between the date options on the
   * LessThan (relative to the status quo / current date) and the literal expression.
   *
   * @param literalDateOption - Operator
   * @param options -current date option
   * @param literalDate -date
   */
  private void validateLessThanOptions(String literalDateOption,
      String options, Date literalDate) {
    // With LessThan configured, a literal of today or a future date is flagged under every
    // operator, and a past date never is. The only duplicate case is LessThan with a literal of
    // today; every other flagged pair is ambiguous.
    final Date currentDate = Date.getCurrentDate();
    // Only a configured LessThan activates this helper.
    if (options.equalsIgnoreCase("LessThan")) {
      if (literalDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("GreaterThan")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThan")) {
        if (literalDate.equals(currentDate)) {
          // The same operator on today's date repeats the configured condition, so it is reported
          // as a duplicate rather than ambiguous.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATE,
          getComparisonAsText(source, literalDate, literalDateOption),
            getComparisonAsText(source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("NotEqualTo")) {
        if (literalDate.equals(currentDate)) {
          // With NotEqualTo, today and future literals are ambiguous, while a past literal passes.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
        }
      } else if (literalDate.equals(currentDate)) {
        // Fallback for other operators, EqualTo included. A literal of today is flagged here,
        // unlike in the LessThanOrEqualTo helper's fallback.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      } else if (literalDate.after(currentDate)) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      } else if (literalDate.before(currentDate)) {

      }
    }
  }

  /**
   * This method checks compatibility between the date options on the
   * EqualTo (relative to the status quo / current date) and the literal expression.
   *
   * @param literalDateOption - Operator
   * @param options -current date option
   * @param literalDate -date
   */
  private void validateEqualToOption(String literalDateOption, String options,
      Date literalDate) {
    // With EqualTo configured, GreaterThanOrEqualTo and LessThanOrEqualTo accept a literal of
    // today and flag every other date. GreaterThan and LessThan flag every date. NotEqualTo flags
    // today and past dates but accepts a future date. Any other operator, EqualTo included, gives
    // a duplicate on today and ambiguous for any other date.
    final Date currentDate = Date.getCurrentDate();
    if (options.equalsIgnoreCase("EqualTo")) {
      if (literalDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        // A literal of today with GreaterThanOrEqualTo is accepted by this empty branch. Future
        // and past dates are both ambiguous.
        if (literalDate.equals(currentDate)) {

        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("GreaterThan")) {
        // With GreaterThan, every literal date is ambiguous, whether today, future or past.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {

        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("LessThan")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDateOption.equalsIgnoreCase("NotEqualTo")) {
        // With NotEqualTo, today and past literals are flagged. A future literal falls into the
        // empty branch and passes.
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        }
      } else if (literalDate.equals(currentDate)) {
        // Fallback for other operators, EqualTo included: today is a duplicate, and any other date
        // is ambiguous, so every literal is reported.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATE,
        getComparisonAsText(source, literalDate, literalDateOption),
          getComparisonAsText(source, currentDate, options));

        return;
      } else if (literalDate.after(currentDate)) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      } else if (literalDate.before(currentDate)) {
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      }
    }
  }

  /**
   * This method checks compatibility between the date options on the
   * NotEqualTo (relative to the status quo / current date) and the literal expression.
   *
   * @param literalDateOption - Operator
   * @param options -current date option
   * @param literalDate -date
   */
  private void validateNotEqualToOption(String literalDateOption,
      String options, Date literalDate) {
    // With NotEqualTo configured, past and future literals are never flagged. A literal of today
    // is a duplicate for NotEqualTo; it is ambiguous for GreaterThanOrEqualTo, GreaterThan,
    // LessThanOrEqualTo and any other operator; and it is accepted with LessThan.
    final Date currentDate = Date.getCurrentDate();

    // Only a configured NotEqualTo activates this helper.
    if (options.equalsIgnoreCase("NotEqualTo")) {
      if (literalDateOption.equalsIgnoreCase("GreaterThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("GreaterThan")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("LessThanOrEqualTo")) {
        if (literalDate.equals(currentDate)) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
              source, literalDate, literalDateOption), getComparisonAsText(
              source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("LessThan")) {
        // With LessThan every branch is empty, so this helper adds no message for any date.
        if (literalDate.equals(currentDate)) {

        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDateOption.equalsIgnoreCase("NotEqualTo")) {
        if (literalDate.equals(currentDate)) {
          // The same operator on today's date is a duplicate; other dates pass.
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_DUPLICATE_LITERAL_DATE,
          getComparisonAsText(source, literalDate, literalDateOption),
            getComparisonAsText(source, currentDate, options));

          return;
        } else if (literalDate.after(currentDate)) {

        } else if (literalDate.before(currentDate)) {

        }
      } else if (literalDate.equals(currentDate)) {
        // Fallback for other operators: only a literal of today is flagged. An unknown operator
        // name throws while its text is built.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_AMBIGUOUS_LITERAL_DATE, getComparisonAsText(
            source, literalDate, literalDateOption), getComparisonAsText(source,
            currentDate, options));

        return;
      } else if (literalDate.after(currentDate)) {

      } else if (literalDate.before(currentDate)) {
      }
    }
  }

/**
 * Convert a comparison to a textual description for use with the
 * informational messages.
 *
 * @param source Name of the attribute under test.
 * @param target Date used for the comparison.
 * @param operation Operation used for the comparison.
 * @return A string describing the requested comparison.
 */

  private String getComparisonAsText(final String source, final Date target,
      final String operation) {

    // Builds the text as the subject, a space, the localized operator text, a space, and the date.
    // Example: source "startDate", operation "greaterthan" and today's date give startDate, the
    // GreaterThan message text, and today formatted in the program locale. The source parameter
    // hides the field of the same name, but every caller passes that field.
    final StringBuilder sb = new StringBuilder();

    final String operationText;
    // Operation names are matched ignoring case against six names, each mapped to its catalog
    // entry in the program locale. Anything else, including null, reaches the final branch and
    // throws.
    if ("LessThan".equalsIgnoreCase(operation)) {

      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_LESS_THAN.getMessageText(
          TransactionInfo.getProgramLocale());

    } else if ("GreaterThan".equalsIgnoreCase(operation)) {

      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_GREATER_THAN.getMessageText(
          TransactionInfo.getProgramLocale());

    } else if ("NotEqualTo".equalsIgnoreCase(operation)) {

      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_NOT_EQUAL_TO.getMessageText(
          TransactionInfo.getProgramLocale());

    } else if ("EqualTo".equalsIgnoreCase(operation)) {

      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_EQUAL_TO.getMessageText(
          TransactionInfo.getProgramLocale());

    } else if ("GreaterThanOrEqualTo".equalsIgnoreCase(operation)) {

      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_GREATER_THAN_OR_EQUAL_TO.getMessageText(
          TransactionInfo.getProgramLocale());

    } else if ("LessThanOrEqualTo".equalsIgnoreCase(operation)) {

      operationText =
        METADATAVALIDATION.INF_COMPARISON_VALIDATION_LESS_THAN_OR_EQUAL_TO.getMessageText(
          TransactionInfo.getProgramLocale());

    } else {

      // Unknown operation: no message text exists for it.

      throw new AppRuntimeException(
        new UnsupportedOperationException(operation));
    }

    // The subject comes first, so each comparison reads as the attribute name followed by the
    // operator and the date.
    sb.append(source);
    sb.append(" ");
    sb.append(operationText);
    sb.append(" ");
    // The date is formatted in the same program locale as the operator text, so both halves of the
    // message match.
    sb.append(target.toString(TransactionInfo.getProgramLocale()));

    return sb.toString();
  }
}
