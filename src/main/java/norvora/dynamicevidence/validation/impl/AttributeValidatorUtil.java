/*
 * Static helpers for attribute validation: they test Date and DateTime values for emptiness, check
 * comparison arguments for null, resolve attribute labels, map operator and dependency strings to
 * message catalog entries, and build or raise comparison errors. addInformationalError and
 * getComplexValidationMessageAsText follow the same path. The target is first checked against two
 * evidence-level date names, then treated as a literal or as another attribute, and the source
 * attribute's data type decides how the target is shown. The class keeps no state of its own.
 * Locale comes from TransactionInfo's program locale, and errors go to the transaction's
 * informational manager, directly or through ValidationUtil.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.dynamicevidence.validation.util.impl.DependencyUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.wizard.util.impl.CodetableUtil;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Utility class for Attribute Validator to check empty dates, times and
 * validation operators.
 *
 */
public class AttributeValidatorUtil {

  /*
   * Utility method which gives the long value of the Date.
   */
  public static long getDateAsLong(Date date) {

    // Goes through the date's DateTime view and returns its asLong value; a null date throws
    // NullPointerException.
    return date.getDateTime().asLong();
  }

  /*
   * Utility method which gives the long value of the DateTime.
   */
  public static long getDateTimeAsLong(DateTime dateTime) {

    // A null dateTime throws NullPointerException.
    return dateTime.asLong();
  }

  /*
   * Check operator args.
   */
  public static boolean hasEmptyParameters(String source,
      String target, String operator) {

    // Returns false only when all three arguments are non-null; any single null, even just the
    // operator, gives true. Empty strings count as present.
    if (source != null && target != null
        && operator != null) {
      return false;
    }
    return true;
  }

  /*
   * Check date is empty.
   */
  public static boolean isEmptyDate(Date date) {

    // Either test alone makes the date count as empty; a null date throws rather than returning
    // true.
    return date.isZero() || date.equals(Date.kZeroDate);
  }

  /*
   * Check dateTime is empty.
   */
  public static boolean isEmptyDateTime(DateTime dateTime) {

    // Either test alone makes the value count as empty; a null dateTime throws rather than
    // returning true.
    return dateTime.isZero() || dateTime.equals(DateTime.kZeroDateTime);
  }

  /**
   * This utility method returns the field label
   *
   * @param details - Dynamic Evidence Data Details
   * @param source - source attribute
   * @return String - the source label
   */
  public static String getFieldLabel(DynamicEvidenceDataDetails details,
      String source) {

    // Resolves the source's attribute metadata from details and builds the label against the
    // evidence type version definition, so the same attribute can be labelled per definition.
    String sourceLabel =
      GeneralUtility.getFieldLabel(details.getEvidenceTypeVersionDefinition(),
        details.getAttribute(source).getMetadata());

    return sourceLabel;

  }

  /* Gives the message which depend on the operator */
  private static CatEntry getCatEntryForComparisonValidation(String operator) {

    // Matching is case-insensitive, so "lessthan" selects the same entry as "LessThan". Any other
    // text falls back to the unknown-comparator entry instead of failing; a null operator throws
    // NullPointerException.
    if (operator.equalsIgnoreCase("EqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_IS_EQUALTO;
    } else if (operator.equalsIgnoreCase("NotEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_NOT_EQUALTO;
    } else if (operator.equalsIgnoreCase("GreaterThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_GREATERTHAN;
    } else if (operator.equalsIgnoreCase("GreaterThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_GREATERTHAN_EQUALTO;
    } else if (operator.equalsIgnoreCase("LessThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LESSTHAN;
    } else if (operator.equalsIgnoreCase("LessThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LESSTHAN_EQUALTO;
    }
    return DYNAMICEVIDENCEVALIDATION.ERR_UNKNOWN_COMPARATOR;
  }

  /* Gives the message which depend on the operator for date or dateTime */
  private static CatEntry getCatEntryForDateOrDateTimeAttribute(
      String operator) {

    // Same operator matching as the general map, but the four ordering operators return
    // date-specific entries; EqualTo and NotEqualTo share the generic ones.
    if (operator.equalsIgnoreCase("EqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_IS_EQUALTO;
    } else if (operator.equalsIgnoreCase("NotEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_NOT_EQUALTO;
    } else if (operator.equalsIgnoreCase("GreaterThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_DATE_GREATERTHAN;
    } else if (operator.equalsIgnoreCase("GreaterThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_DATE_GREATERTHAN_EQUALTO;
    } else if (operator.equalsIgnoreCase("LessThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_DATE_LESSTHAN;
    } else if (operator.equalsIgnoreCase("LessThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_DATE_LESSTHAN_EQUALTO;
    }

    return DYNAMICEVIDENCEVALIDATION.ERR_UNKNOWN_COMPARATOR;
  }

  /**
   * This utility method adds informational messages
   *
   * @param details - Dynamic Evidence Data Details
   * @param source - source attribute
   * @param target - target attribute
   * @param operator - operator value
   * @param isLiteralSpecified - Is a literal or attribute
   * @throws DatabaseException
   * @throws AppRuntimeException
   * @throws InformationalException
   * @throws AppException
   */
  public static void addInformationalError(DynamicEvidenceDataDetails details,
      String source, String target, String operator,
      boolean isLiteralSpecified) throws DatabaseException,
          AppRuntimeException, AppException, InformationalException {

    /*
     * Get the field label for Attributes
     */
    String sourceDisplayLabel = AttributeValidatorUtil.getFieldLabel(details,
      source);
    // Each branch below sets this label. In the special-name branch one of the two assignments
    // always runs, because the enclosing condition requires target to be one of those two names.
    String targetDisplayLabel = "";

    /*
     * If one of the target is not an attribute then display non attribute name
     */
    if (target != null
      && (target.equals("evidenceReceivedDate")
        || target
          .equals("evidenceEffectiveDateOfChange"))
      && source != null
      && !source
        .equals("evidenceReceivedDate")
      && !source
        .equals("evidenceEffectiveDateOfChange")) {

      // Reached only when the target is one of the two evidence-level date names and the source is
      // neither of them. The label then comes from a fixed catalog message text rather than from
      // attribute metadata.
      if (target
        .equals("evidenceReceivedDate")) {
        targetDisplayLabel =
          DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_RECEIEVED_DATE
            .getMessageText();
      }
      if (target
        .equals("evidenceEffectiveDateOfChange")) {
        targetDisplayLabel =
          DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE
            .getMessageText();
      }

      // The date-flavoured entries are used for these special targets whatever the source
      // attribute's own data type is.
      ValidationUtil.addInformationalError(
        getCatEntryForDateOrDateTimeAttribute(operator), sourceDisplayLabel,
        targetDisplayLabel);

    } else {

      // This locale drives the number formatting and the boolean text in the literal branch below.
      Locale locale = ProgramLocale
        .parseLocale(TransactionInfo.getProgramLocale());

      // source must resolve in details; its metadata and domain type drive the type checks and the
      // code table lookup below.
      Attribute sourceAttribute =
        details.getAttribute(source).getMetadata();
      DomainType sourceDomainType =
        details.getAttribute(source).getMetadata().getDomainType();
      /*
       * If target is a literal
       */
      if (isLiteralSpecified) {

        // Date and date-time literals are raised straight through the informational manager, with
        // the parsed value as a message argument, instead of through ValidationUtil with a text
        // label.
        if (DependencyUtil.isDateAttribute(sourceAttribute)) {

          Date literalDate = Date.getDate(target);

          CatEntry catEntry =
            AttributeValidatorUtil.getCatEntryForLiteralDate(operator);

          String sourceText = AttributeValidatorUtil.getFieldLabel(details,
            source);

          // The entry receives two arguments in this order: the source label, then the parsed
          // literal date.
          AppException appException = new AppException(catEntry);
          appException.arg(sourceText);
          appException.arg(literalDate);

          TransactionInfo.getInformationalManager().addInformationalMsg(
            appException, "",
            InformationalElement.InformationalType.kError);

        } else if (DependencyUtil.isDateTimeAttribute(sourceAttribute)) {

          // The literal holds the date part (8 chars) followed by the time
          String sub_str_Date = target.substring(0, 8);
          String sub_str_HHMMSS = target.substring(8, target.length());

          // For a 12-character literal, characters 0–7, then "T", then characters 8–11, then "00"
          // give a 15-character value: 8 characters, T, 6 characters. A literal shorter than 8
          // characters throws StringIndexOutOfBoundsException at the substring above.
          String formattedDateTime =
            sub_str_Date + "T" + sub_str_HHMMSS + "00";

          DateTime literalDateTime = DateTime.getDateTime(formattedDateTime);

          // Literal date-time entries are used here, so every operator, EqualTo included, gets
          // date-time wording.
          CatEntry catEntry =
            AttributeValidatorUtil.getCatEntryForLiteralDateTime(operator);

          String sourceText = AttributeValidatorUtil.getFieldLabel(details,
            source);

          AppException appException = new AppException(catEntry);
          appException.arg(sourceText);
          appException.arg(literalDateTime);

          TransactionInfo.getInformationalManager().addInformationalMsg(
            appException, "",
            InformationalElement.InformationalType.kError);
        } else {

          // Non-temporal literals are turned into a display label and reported through the generic
          // comparison entry.
          if (DependencyUtil.isCodetable(sourceAttribute)) {

            // Any failure while reading the code table name or its description, including a null
            // from getCodeTableOptions, falls back to showing the raw code.
            try {
              String codeTableName =
                sourceDomainType.getCodeTableOptions().getCodetableName();

              targetDisplayLabel = CodetableUtil
                .getCodetableDescription(codeTableName, target);

            } catch (Exception e) {

              targetDisplayLabel = target;
            }
          } else if (DependencyUtil.isFloat(sourceAttribute)
            || DependencyUtil.isMoney(sourceAttribute)) {

            // Parse failures are not caught here: a non-numeric literal throws
            // NumberFormatException out of the method. With an English locale, "1234.5678" is
            // shown as "1,234.568", because the default format keeps three fraction digits.
            Double l = Double.parseDouble(target);
            NumberFormat formatter = NumberFormat.getInstance(locale);
            targetDisplayLabel = formatter.format(l.doubleValue());
          } else if (DependencyUtil.isInteger(sourceAttribute)) {

            // The value is parsed as a long and formatted as a double, so "1234567" reads
            // "1,234,567" in an English locale. Text outside the long range throws
            // NumberFormatException.
            Long l = Long.parseLong(target);
            NumberFormat formatter = NumberFormat.getInstance(locale);
            targetDisplayLabel = formatter.format(l.doubleValue());
          } else if (DependencyUtil.isBoolean(sourceAttribute)) {

            // Defaults to the true text, and only a case-insensitive "false" switches it, so any
            // other literal, such as "yes", is shown as true.
            LocalisableString localizedBooleanString =
              new LocalisableString(
                DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_TRUE);

            if (target.equalsIgnoreCase("false")) {

              localizedBooleanString =
                new LocalisableString(
                  DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_FALSE);
            }

            targetDisplayLabel = localizedBooleanString.getMessage(locale);

          } else {

            // Other data types show the literal unchanged.
            targetDisplayLabel = target;
          }
          /*
           * Add error message
           */
          ValidationUtil.addInformationalError(
            getCatEntryForComparisonValidation(operator), sourceDisplayLabel,
            targetDisplayLabel);
        }

      } else {

        /*
         * Target is an Attribute
         */
        Attribute targetAttribute =
          details.getAttribute(target).getMetadata();

        // The target is an attribute name here, so it must resolve in details just as source does;
        // both its metadata and its label are read from there.
        targetDisplayLabel = getFieldLabel(details, target);

        boolean isSourceDateType =
          DependencyUtil.isDateAttribute(sourceAttribute);
        boolean isTargetDateType =
          DependencyUtil.isDateAttribute(targetAttribute);

        boolean isSourceDateTimeType =
          DependencyUtil.isDateTimeAttribute(sourceAttribute);
        boolean isTargetDateTimeType =
          DependencyUtil.isDateTimeAttribute(targetAttribute);

        // Date wording is used only when both sides are dates or both are date-times. A date
        // compared with a date-time, or any non-temporal pair, gets the generic entry.
        if ((isSourceDateType && isTargetDateType)
          || (isSourceDateTimeType && isTargetDateTimeType)) {

          ValidationUtil.addInformationalError(
            getCatEntryForDateOrDateTimeAttribute(operator),
            sourceDisplayLabel, targetDisplayLabel);
        } else {

          ValidationUtil.addInformationalError(
            getCatEntryForComparisonValidation(operator), sourceDisplayLabel,
            targetDisplayLabel);
        }

      }

    }

  }

  /* Gives the message which depend on the operator for literal date */
  public static CatEntry getCatEntryForLiteralDate(String operator) {

    // Same case-insensitive matching and unknown-comparator fallback as the other operator maps.
    // Here every operator, EqualTo included, gets a literal-date entry.
    if (operator.equalsIgnoreCase("EqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATE_EQUALTO;
    } else if (operator.equalsIgnoreCase("NotEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATE_NOT_EQUALTO;
    } else if (operator.equalsIgnoreCase("GreaterThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATE_GREATERTHAN;
    } else if (operator.equalsIgnoreCase("GreaterThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATE_GREATERTHAN_EQUALTO;
    } else if (operator.equalsIgnoreCase("LessThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATE_LESSTHAN;
    } else if (operator.equalsIgnoreCase("LessThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATE_LESSTHAN_EQUALTO;
    }
    return DYNAMICEVIDENCEVALIDATION.ERR_UNKNOWN_COMPARATOR;

  }

  /* Gives the message which depend on the operator for literal date time */
  public static CatEntry getCatEntryForLiteralDateTime(String operator) {

    // Mirrors the literal-date map with date-time entries, using the same matching and fallback.
    if (operator.equalsIgnoreCase("EqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATETIME_EQUALTO;
    } else if (operator.equalsIgnoreCase("NotEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATETIME_NOT_EQUALTO;
    } else if (operator.equalsIgnoreCase("GreaterThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATETIME_GREATERTHAN;
    } else if (operator.equalsIgnoreCase("GreaterThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATETIME_GREATERTHAN_EQUALTO;
    } else if (operator.equalsIgnoreCase("LessThan")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATETIME_LESSTHAN;
    } else if (operator.equalsIgnoreCase("LessThanOrEqualTo")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LITERAL_DATETIME_LESSTHAN_EQUALTO;
    }

    return DYNAMICEVIDENCEVALIDATION.ERR_UNKNOWN_COMPARATOR;
  }

  /* Gives the message to depend on the dependency for literal date */
  public static CatEntry getCatEntryForDependencyLiteralDate(
      String dependency, boolean isBidirectional) {

    // The bidirectional flag changes only MustEnter and MustNotEnter; AtLeastOne and OnlyOne
    // ignore it. Unrecognised dependency text returns the unknown-comparator entry, and null
    // throws NullPointerException.
    if (dependency.equalsIgnoreCase("MustEnter")) {
      if (isBidirectional) {
        return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATTRIBUTE_BIDIRECTIOAL_MUST_ENTER;
      }
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATTRIBUTE_MUST_ENTER;
    } else if (dependency.equalsIgnoreCase("MustNotEnter")) {
      if (isBidirectional) {
        return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATTRIBUTE_MUST_BIDIRECTIOAL_NOT_ENTER;
      }
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATTRIBUTE_MUST_NOT_ENTER;
    } else if (dependency.equalsIgnoreCase("AtLeastOne")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATLEAST_ONE_ATTRIBUTE_MUST_ENTER;
    } else if (dependency.equalsIgnoreCase("OnlyOne")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ENTER_ONLY_ONE_ATTRIBUTE;
    }
    return DYNAMICEVIDENCEVALIDATION.ERR_UNKNOWN_COMPARATOR;

  }

  /* Gives the message to depend on the dependency for literal dateTime */
  public static CatEntry getCatEntryForDependencyLiteralDateTime(
      String dependency, boolean isBidirectional) {

    // Only the two bidirectional cases return date-time entries. Non-bidirectional MustEnter and
    // MustNotEnter, AtLeastOne and OnlyOne return the same literal-date entries as the date
    // variant.
    if (dependency.equalsIgnoreCase("MustEnter")) {
      if (isBidirectional) {
        return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATETIME_ATTRIBUTE_BIDIRECTIOAL_MUST_ENTER;
      }
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATTRIBUTE_MUST_ENTER;
    } else if (dependency.equalsIgnoreCase("MustNotEnter")) {
      if (isBidirectional) {
        return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATETIME_ATTRIBUTE_MUST_BIDIRECTIOAL_NOT_ENTER;
      }
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATTRIBUTE_MUST_NOT_ENTER;
    } else if (dependency.equalsIgnoreCase("AtLeastOne")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ATLEAST_ONE_ATTRIBUTE_MUST_ENTER;
    } else if (dependency.equalsIgnoreCase("OnlyOne")) {
      return DYNAMICEVIDENCEVALIDATION.ERR_LITERAL_DATE_ENTER_ONLY_ONE_ATTRIBUTE;
    }
    return DYNAMICEVIDENCEVALIDATION.ERR_UNKNOWN_COMPARATOR;
  }

  /**
   * This utility method builds the validation message as text
   *
   * @param details - Dynamic Evidence Data Details
   * @param source - source attribute
   * @param operator - operator value
   * @param target - target attribute
   * @param isLiteralSpecified - Is a literal or attribute
   * @return String
   */
  public static String getComplexValidationMessageAsText(
      DynamicEvidenceDataDetails details, String source, String operator,
      String target, boolean isLiteralSpecified) {

    // The source domain type decides whether the operator text uses before/after wording.
    DomainType domainType =
      details.getAttribute(source).getMetadata().getDomainType();

    String sourceLabel = getFieldLabel(details, source);

    String targetLabel = "";

    // Unlike the CatEntry maps, an unrecognised operator makes this call throw
    // AppRuntimeException, so no text is returned.
    String operationText = getOperatorAsText(domainType, operator);

    /*
     * If one of the target is not an attribute then display non attribute name
     */
    if (target != null
      && (target.equals("evidenceReceivedDate")
        || target
          .equals("evidenceEffectiveDateOfChange"))
      && source != null
      && !source
        .equals("evidenceReceivedDate")
      && !source
        .equals("evidenceEffectiveDateOfChange")) {

      // The same special-name rule as in addInformationalError: a fixed catalog text stands in for
      // the label because the target is not treated as an attribute.
      if (target
        .equals("evidenceReceivedDate")) {

        targetLabel =
          DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_RECEIEVED_DATE
            .getMessageText();
      }
      if (target
        .equals("evidenceEffectiveDateOfChange")) {
        targetLabel =
          DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE
            .getMessageText();
      }

    } else {

      DomainType sourceDomainType =
        details.getAttribute(source).getMetadata().getDomainType();
      // This branch compares the data type code directly, while addInformationalError uses the
      // DependencyUtil checks.
      DE_DATATYPEEntry sourceDataType = sourceDomainType.getDataType();

      /*
       * If target is a literal
       */
      if (isLiteralSpecified) {

        // The raw literal is the default label; the branches below replace it only where a
        // type-specific form exists.
        targetLabel = target;

        if (sourceDataType.equals(DE_DATATYPEEntry.DE_CODE)) {

          try {
            String codeTableName =
              sourceDomainType.getCodeTableOptions().getCodetableName();

            targetLabel =
              CodetableUtil.getCodetableDescription(codeTableName, targetLabel);
          } catch (Exception e) {
            targetLabel = target;
          }

        } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_DATE)) {

          // The literal is parsed as a Date and rendered with the program locale string. Unlike
          // the error path, the date goes into the text already formatted.
          Date literalDate = Date.getDate(target);
          targetLabel = literalDate.toString(TransactionInfo.getProgramLocale());

        } else if (sourceDataType.equals(DE_DATATYPEEntry.DE_TIME)) {

          // The literal holds the date part (8 chars) followed by the time
          String sub_str_Date = target.substring(0, 8);
          String sub_str_HHMMSS = target.substring(8, target.length());

          // The same date-plus-time reshaping as in addInformationalError, applied here when the
          // source type is DE_TIME. A literal under 8 characters throws
          // StringIndexOutOfBoundsException.
          String formattedDateTime =
            sub_str_Date + "T" + sub_str_HHMMSS + "00";

          DateTime literalDateTime = DateTime.getDateTime(formattedDateTime);
          targetLabel =
            literalDateTime.toString(TransactionInfo.getProgramLocale());

        } else {

          // Numbers and booleans stay raw here, unlike the locale-formatted labels in
          // addInformationalError.
          targetLabel = target;
        }

      } else {

        sourceLabel = getFieldLabel(details, source);
        // target must name an attribute present in details; otherwise its metadata cannot be
        // resolved.
        targetLabel = getFieldLabel(details, target);

      }
    }

    // The result reads source label, space, operator text, space, target label. For example, a
    // money source labelled Amount with GreaterThan and literal 100 reads "Amount", the
    // greater-than text, then "100", with the number left unformatted.
    StringBuilder sb = new StringBuilder();
    sb.append(sourceLabel);
    sb.append(" ");
    sb.append(operationText);
    sb.append(" ");
    sb.append(targetLabel);

    return sb.toString();
  }

  /*
   * Get Text depend on the operator.
   */
  private static String getOperatorAsText(DomainType domainType,
      String operation) {

    String operationText;
    // Date and time types get before/after wording for the four ordering operators; the equality
    // texts are the same as in the other branch. Matching is case-sensitive, unlike the CatEntry
    // maps.
    if (domainType.getDataType().equals(DE_DATATYPEEntry.DE_DATE)
      || domainType.getDataType().equals(DE_DATATYPEEntry.DE_TIME)) {

      if ("LessThan".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_BEFORE_DATE
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("GreaterThan".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_AFTER_DATE
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("NotEqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_NOT_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("EqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("GreaterThanOrEqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_ON_OR_AFTER_DATE
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("LessThanOrEqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_ON_OR_BEFORE_DATE
          .getMessageText(TransactionInfo.getProgramLocale());
      } else {

        // An unrecognised, differently cased or null operator ends here, because
        // "LessThan".equals(null) and the other tests are false. It throws instead of falling back
        // to an unknown-comparator message.
        throw new AppRuntimeException(
          new UnsupportedOperationException(operation));
      }

    } else {

      if ("LessThan".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_LESS_THAN
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("GreaterThan".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_GREATER_THAN
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("NotEqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_NOT_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("EqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("GreaterThanOrEqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_GREATER_THAN_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
      } else if ("LessThanOrEqualTo".equals(operation)) {

        operationText = DYNAMICEVIDENCEVALIDATION.ERR_VALIDATION_OPERATOR_LESS_THAN_EQUAL_TO
          .getMessageText(TransactionInfo.getProgramLocale());
      } else {

        throw new AppRuntimeException(
          new UnsupportedOperationException(operation));
      }

    }

    return operationText;
  }

  /*
   * Check is valid date range
   */
  public static boolean hasValidDateRangeDetails(DataAttribute source,
      DataAttribute target) {

    // True only when both attributes are non-null, both have the DE_DATE data type and both have
    // non-empty names; a DE_TIME attribute fails. The null checks come first, so a null argument
    // returns false instead of throwing.
    if (source != null && target != null
      && source.getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_DATE)
      && target.getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_DATE)
      && source.getName().length() > 0 && target.getName().length() > 0) {

      return true;
    }

    return false;
  }

  /**
   * This utility method adds informational messages for the validation message
   * template.
   *
   * @param details - Dynamic Evidence Data Details
   * @param evidenceDetails - Validation details
   * @param validator - Comparison Validator
   */
  public static void addCustomInformationalError(
      DynamicEvidenceDataDetails details, ValidationDetails evidenceDetails,
      ComparisonValidator validator) throws AppException,
          InformationalException {

    // Evaluate the validation message to present if there is a
    // violation
    ValidationMessageInformationImpl customValidationMessage =
      validator.getCustomMessage();
    // The validator must carry a custom message. Its expression is evaluated to produce the text
    // of the error.
    ValidationMessageExpression expression =
      customValidationMessage.getValidationMessageExpression();
    ValidationMessageResult result =
      expression.evaluate(evidenceDetails, details);
    // When evidenceDetails is non-null, the first result is replaced by one evaluated against
    // evidenceDetails.getDtls(). details therefore shapes the message only when evidenceDetails is
    // null, and the first evaluation still runs in both cases.
    if (evidenceDetails != null) {
      result =
        expression.evaluate(evidenceDetails, evidenceDetails.getDtls());
    }

    // Add error with evaluated message as content
    ValidationUtil.addInformationalError(
      DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE,
      result.getValidationMessage());
  }

}
