package norvora.dynamicevidence.validation.util.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.dynamicevidence.definition.impl.AttributeValue;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Utility class to get the details required for reporting errors and also
 * some of the common information used across the attribute dependency rules.
 *
 */
public class DependencyUtil {

  /**
   * Formats a literal value according to the data type of the attribute.
   * Boolean literals are localized using the transaction program locale.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @param literalValue
   *          A literal value
   * @return A formatted literal value
   */
  public static Object getFormattedLiteralValue(final Attribute attribute,
    String literalValue) {

    // Date-time is tested before date, so an attribute for which both checks hold gets the
    // date-time form. Date and date-time literals come back as Date and DateTime objects rather
    // than strings, and getFormattedLiteral relies on that to apply locale formatting afterwards.
    if (isDateTimeAttribute(attribute)) {
      return formatDateTime(literalValue);
    }
    if (isDateAttribute(attribute)) {
      return Date.getDate(literalValue);
    }
    if (isCodetable(attribute)) {
      final AttributeValue attributeValue = new AttributeValue();
      final String codetableItem = attributeValue.getCodetableItem(attribute,
        literalValue);
      // When the code table has no item for the literal, control falls past the rest of the chain
      // and the raw literal is returned unchanged at the end.
      if (codetableItem != null) {
        return codetableItem;
      }
    } else if (isInteger(attribute)) {
      // Throws NumberFormatException for a literal with a fraction, with grouping separators, or
      // outside the long range; nothing in this method catches it.
      final Long longValue = Long.parseLong(literalValue);
      final String formattedVal = GeneralUtility.getNumberFormatter()
        .format(longValue);
      return formattedVal;
    } else if (isFloat(attribute)) {
      // Double.parseDouble reads the unlocalized form with a dot as the decimal separator,
      // whatever the program locale is; only the output is localized.
      final Double doubleVal = Double.parseDouble(literalValue);
      final String formattedVal = GeneralUtility.getNumberFormatter()
        .format(doubleVal);
      return formattedVal;
    } else if (isMoney(attribute)) {
      // Money goes through the same number formatter as float, so no currency symbol is added
      // here, and a non-numeric literal throws NumberFormatException.
      final Double doubleVal = Double.parseDouble(literalValue);
      final String formattedVal = GeneralUtility.getNumberFormatter()
        .format(doubleVal);

      return formattedVal;

    } else if (!isBoolean(attribute)) {
      // Every type not matched above except boolean, text included, is returned exactly as given.
      return literalValue;
    } else {
      // The boolean text is resolved in the program locale of the current transaction, so the same
      // literal reads differently for users in different locales.
      final Locale locale = ProgramLocale.parseLocale(TransactionInfo
        .getProgramLocale());
      LocalisableString localizedBooleanString = new LocalisableString(
        DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_TRUE);
      // Any literal other than "false", ignoring case, is shown as the true message, including an
      // empty or misspelled value. A null literal throws NullPointerException here.
      if (literalValue.equalsIgnoreCase("false")) {
        localizedBooleanString = new LocalisableString(
          DYNAMICEVIDENCEVALIDATION.ERR_INVALID_BOOLEAN_LITERAL_FALSE);
      }
      // The parameter is reassigned so that the shared return below hands back the localized text.
      literalValue = localizedBooleanString.getMessage(locale);
    }
    return literalValue;

  }

  /**
   * Will format the literal to proper datetime value.
   *
   * @param literalValue
   *          literal date and time value
   * @return formatted datetime
   */
  private static DateTime formatDateTime(final String literalValue) {
    // This will have the date and time separately
    // Date would be represented in form of yyyymmdd and time would be hhmm.
    final String datePart = literalValue.substring(0, 8);
    // Everything after the first eight characters is taken as the time. A literal shorter than
    // eight characters throws StringIndexOutOfBoundsException.
    final String timePart = literalValue.substring(8, literalValue.length());
    // Seconds are fixed at zero, so yyyymmddhhmm becomes yyyymmddThhmm00. A literal of exactly
    // eight characters gives yyyymmddT00, with no minutes.
    final String formattedDateTime = datePart + "T" + timePart + "00";
    final DateTime literalDateTime = DateTime.getDateTime(formattedDateTime);
    return literalDateTime;
  }

  /**
   * This method will return the display label for a given attribute.
   *
   * @param details
   *          The information about user specified project details.
   * @param attribute
   *          The information about user specified project attribute details.
   *
   * @return The display label.
   */
  public static String getDisplayLabel(
    final DynamicEvidenceDataDetails details,
    final DynamicEvidenceDataAttributeDetails attribute) {

    // The label is looked up against the version definition carried by details, not taken from the
    // attribute metadata alone.
    final String label = GeneralUtility.getFieldLabel(
      details.getEvidenceTypeVersionDefinition(), attribute.getMetadata());

    return label;
  }

  /**
   * Method to check validity of an attribute of date type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid date type
   *         of attribute.
   */
  public static boolean isDateAttribute(
    final Attribute attribute) {
    // Each type check builds a new AttributeDataType, and its result is exactly that of the
    // matching type method on it.
    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isDateType(attribute)) {
      return true;
    }

    return false;
  }

  /**
   * Method to check validity of an attribute of date time type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid date time
   *         type of attribute.
   */
  public static boolean isDateTimeAttribute(
    final Attribute attribute) {
    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isDateTimeType(attribute)) {
      return true;
    }

    return false;
  }

  /**
   * Method to add custom generated informational error while storing
   * information in record.
   *
   * @param details
   *          The information about user specified project attribute details.
   * @param validationMessageInformation
   *          validation message information impl object
   * @throws AppException
   *           Custom AppException
   * @throws InformationalException
   *           Custom InformationalException
   */
  public static void addCustomInformationalError(
    final DynamicEvidenceDataDetails details,
    final ValidationMessageInformationImpl validationMessageInformation)
    throws AppException, InformationalException {

    final ValidationMessageInformationImpl customValidationMessage = validationMessageInformation;

    // A null message definition adds no error at all.
    if (customValidationMessage != null) {

      final ValidationMessageExpression expression = customValidationMessage
        .getValidationMessageExpression();

      // The message expression is evaluated against the record details on every call, so its text
      // is not cached between records.
      final ValidationMessageResult result = expression.evaluate(details);

      // The evaluated text becomes the single argument of the generic custom validation message
      // entry.
      ValidationUtil
        .addInformationalError(
          DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE,
          result.getValidationMessage());

    }

  }

  /**
   * Method to add system generated informational error while storing
   * information in record.
   *
   * @param sourceAttributeDisplayLabel
   *          user defined source attribute label of entity type
   * @param targetAttribtueDisplayLabel
   *          user defined target attribute label of entity type
   * @param catEntry
   *          message
   *
   */
  public static void addSystemInformationalError(
    final String sourceAttributeDisplayLabel,
    final String targetAttribtueDisplayLabel, final CatEntry catEntry) {

    // Source label is passed before target label, so the placeholders of the catalogue entry must
    // follow that order.
    ValidationUtil.addInformationalError(catEntry, sourceAttributeDisplayLabel,
      targetAttribtueDisplayLabel);
  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final String sourceLiteralValue, final String targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    // One overload exists for each mix of String, Date and DateTime literals, so each value
    // reaches the message argument with its own type. Arguments are source label, source literal,
    // target label, target literal; any message entry used here must number its placeholders in
    // that order.
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    // The error is recorded in the transaction's informational manager as kError rather than
    // thrown from this method.
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final Date sourceLiteralValue, final Date targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    // Same argument order as the String overload; the two Date values are passed as Date objects.
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final String sourceLiteralValue, final Date targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final Date sourceLiteralValue, final String targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final DateTime sourceLiteralValue, final DateTime targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    // Same argument order as the String overload; the two DateTime values are passed as DateTime
    // objects.
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final String sourceLiteralValue, final DateTime targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error is both source and
   * target literals are provided.
   *
   * @param sourceDisplayLabel
   *          source display label
   * @param targetDisplayLabel
   *          target display label
   * @param sourceLiteralValue
   *          source literal value
   * @param targetLiteralValue
   *          target literal value
   * @param catEntry
   *          message
   * @throws InformationalException
   *           Custom
   */
  public static void addBothLiteralSystemInformationalError(
    final String sourceDisplayLabel, final String targetDisplayLabel,
    final DateTime sourceLiteralValue, final String targetLiteralValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceDisplayLabel);
    appException.arg(sourceLiteralValue);
    appException.arg(targetDisplayLabel);
    appException.arg(targetLiteralValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);

  }

  /**
   * Method to add system generated informational error while storing
   * information in record. Error would be for source attribute literal
   * mismatch.
   *
   * @param sourceAttributeDisplayLabel
   *          user defined source attribute label of entity type
   * @param literalValue
   *          value
   * @param targetAttribtueDisplayLabel
   *          user defined target attribute label of entity type
   * @param catEntry
   *          message catentry
   * @throws InformationalException
   *           Custom InformationalException
   */
  public static void addSourceLiteralSystemInformationalError(
    final String sourceAttributeDisplayLabel, final String literalValue,
    final String targetAttribtueDisplayLabel, final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    // Here the literal sits between the two labels: source label, literal, target label. The
    // target-literal variants put the literal last, so the two families need different message
    // entries.
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceAttributeDisplayLabel);
    appException.arg(literalValue);
    appException.arg(targetAttribtueDisplayLabel);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Method to add system generated informational error while storing
   * information in record. Error would be for source attribute literal
   * mismatch.
   *
   * @param firstAttribute
   *          Attribute details which will be displayed
   * @param date
   *          Date literal value
   * @param secondAttribute
   *          Attribute details which will be displayed
   * @param catEntry
   *          message catentry
   * @throws InformationalException
   *           Custom InformationalException
   */
  public static void addSourceLiteralSystemInformationalError(
    final String firstAttribute, final Date date,
    final String secondAttribute, final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    // Same order as the String variant: first label, date, second label.
    appException.arg(firstAttribute);
    appException.arg(date);
    appException.arg(secondAttribute);
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Method to add system generated informational error while storing
   * information in record. Error would be for source attribute literal
   * mismatch.
   *
   * @param firstAttribute
   *          Attribute details which will be displayed
   * @param dateTime
   *          DateTime literal value
   * @param secondAttribute
   *          Attribute details which will be displayed
   * @param catEntry
   *          message catentry
   * @throws InformationalException
   *           Custom InformationalException
   */
  public static void addSourceLiteralSystemInformationalError(
    final String firstAttribute, final DateTime dateTime,
    final String secondAttribute, final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    // Same order as the String variant: first label, date-time, second label.
    appException.arg(firstAttribute);
    appException.arg(dateTime);
    appException.arg(secondAttribute);
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Method to add system generated informational error while storing
   * information in record. Error would be for target attribute literal.
   *
   * @param sourceAttributeDisplayLabel
   *          user defined source attribute label of entity type
   * @param targetAttribtueDisplayLabel
   *          user defined target attribute label of entity type
   * @param literalValue
   *          date literal
   * @param catEntry
   *          message catentry
   * @throws InformationalException
   *           Custom
   */
  public static void addTargetLiteralSystemInformationalError(
    final String sourceAttributeDisplayLabel,
    final String targetAttribtueDisplayLabel, final Date literalValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    // Order is source label, target label, then the literal belonging to the target.
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceAttributeDisplayLabel);
    appException.arg(targetAttribtueDisplayLabel);
    appException.arg(literalValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Method to add system generated informational error while storing
   * information in record. Error would be for target attribute literal.
   *
   * @param sourceAttributeDisplayLabel
   *          user defined source attribute label of entity type
   * @param targetAttribtueDisplayLabel
   *          user defined target attribute label of entity type
   * @param literalValue
   *          DateTime literal
   * @param catEntry
   *          message catentry
   * @throws InformationalException
   *           Custom
   */
  public static void addTargetLiteralSystemInformationalError(
    final String sourceAttributeDisplayLabel,
    final String targetAttribtueDisplayLabel, final DateTime literalValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceAttributeDisplayLabel);
    appException.arg(targetAttribtueDisplayLabel);
    appException.arg(literalValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Method to add system generated informational error while storing
   * information in record. Error would be for target attribute literal.
   *
   * @param sourceAttributeDisplayLabel
   *          user defined source attribute label of entity type
   * @param targetAttribtueDisplayLabel
   *          user defined target attribute label of entity type
   * @param literalValue
   *          string literal
   * @param catEntry
   *          message catentry
   * @throws InformationalException
   *           Custom
   */
  public static void addTargetLiteralSystemInformationalError(
    final String sourceAttributeDisplayLabel,
    final String targetAttribtueDisplayLabel, final String literalValue,
    final CatEntry catEntry)
    throws InformationalException {

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();
    final AppException appException = new AppException(catEntry);
    appException.arg(sourceAttributeDisplayLabel);
    appException.arg(targetAttribtueDisplayLabel);
    appException.arg(literalValue);

    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Method to check validity of an attribute of integer type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid integer
   *         type of attribute.
   */
  public static boolean isInteger(final Attribute attribute) {

    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isIntegerType(attribute)) {
      return true;
    }

    return false;
  }

  /**
   * Method to check validity of an attribute of money type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid money
   *         type of attribute.
   */
  public static boolean isMoney(final Attribute attribute) {

    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isMoneyType(attribute)) {
      return true;
    }

    return false;
  }

  /**
   * Method to check validity of an attribute of float type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid float
   *         type of attribute.
   */
  public static boolean isFloat(final Attribute attribute) {

    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isFloatType(attribute)) {
      return true;
    }

    return false;
  }

  /**
   * Parse a String as a Number. If wantLong is true, parse as a long.
   * Otherwise parse as a double. If the string can't be parsed as a number
   * of the specified type returns null.
   *
   * @param value
   *          string value
   * @param wantLong
   *          true if integer
   * @return Number return a Number
   */
  public static Number parseNumber(final String value, final boolean wantLong) {
    // Separators are read in the program locale of the current transaction, so "1,5" and "1.5" can
    // mean different numbers for different users.
    final Locale locale = ProgramLocale.parseLocale(TransactionInfo
      .getProgramLocale());

    // An empty string returns null without parsing. A null value throws NullPointerException here.
    if ( !value.equals("")) {
      // Try to parse into a number
      final NumberFormat numberFormat = NumberFormat.getInstance(locale);
      // A ParsePosition is used so that trailing text can be detected instead of being silently
      // ignored.
      final ParsePosition parsePosition = new ParsePosition(0);

      final Number parsed = numberFormat.parse(value, parsePosition);

      // Only a full match counts: "12abc" stops at index 2 and returns null. In an English locale
      // "1,234" is read fully as 1234, because grouping separators are accepted.
      if (parsePosition.getIndex() == value.length()) {
        // Successfully got a string of the right type
        // Check is the right type (for a Long allow Long, for a Double allow
        // Double
        // For a double, allow a Long initially parsed
        if (wantLong && (parsed instanceof Long)
          || ( !wantLong && (parsed instanceof Double))) {
          return parsed;
        } else if ( !wantLong && (parsed instanceof Long)) {
          // A whole number requested as a double is widened, so Long 7 becomes 7.0.
          return new Double(((Long) parsed).doubleValue());
        }
      }
    }

    return null;

  }

  /**
   * Method to get the formatted literal value for a specified attribute.
   *
   * @param dataAttributeDetails
   *          The information about user specified project attribute
   *          definition.
   * @param configuredLiteral
   *          The configured literal data
   * @return Object
   */
  public static Object getFormattedLiteral(
    final DynamicEvidenceDataAttributeDetails dataAttributeDetails,
    final String configuredLiteral) {

    // configuredLiteral is the raw stored form; date and date-time results are replaced below by
    // strings in the user's display format.
    Object objFormattedLiteral = DependencyUtil.getFormattedLiteralValue(
      dataAttributeDetails.getMetadata(), configuredLiteral);

    if (objFormattedLiteral instanceof Date) {
      objFormattedLiteral = getLocaleDate(configuredLiteral,
        objFormattedLiteral);
    }
    // After the Date branch the value is already a String, so this check only matches when the
    // first result was a DateTime.
    if (objFormattedLiteral instanceof DateTime) {
      objFormattedLiteral = getLocaleDateTime(configuredLiteral);
    }
    return objFormattedLiteral;

  }

  /**
   * Method will format the literal and return the appropriately formatted date
   * time value.
   *
   * @param literal
   *          literal value
   * @return Object
   */
  public static Object getLocaleDateTime(final String literal) {
    // This split must stay in step with formatDateTime: eight date characters, then the time, with
    // seconds fixed at zero.
    final String datePart = literal.substring(0, 8);
    final String timePart = literal.substring(8, literal.length());
    final String formattedDateTime = datePart + "T" + timePart + "00";
    final DateTime literalDateTime = DateTime.getDateTime(formattedDateTime);

    final java.util.Date dateValue = literalDateTime.getCalendar().getTime();
    final DateFormat dateFormat = DateUtil.getDateFormat();
    dateFormat.setLenient(false);
    // The display format is bound to the user's time zone before formatting, so the date part is
    // shown in that zone.
    dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
    final String formattedDate = dateFormat.format(dateValue);
    final String formattedTime = DateTimeWrapper.getFormattedTime(dateValue);
    // The result is a String made of the date text and the time text joined by one space.
    final String reFormattedDateTime = formattedDate + " " + formattedTime;
    final Object objSourceValue = reFormattedDateTime;
    return objSourceValue;
  }

  /**
   * Method will format the literal and return the appropriately formatted date
   * value.
   *
   * @param literal
   *          literal value
   * @param objAttributeValue
   *          attribute value
   * @return Object
   */
  public static Object getLocaleDate(final String literal,
    Object objAttributeValue) {

    final DateFormat dateFormat = DateUtil.getDateFormat();

    try {
      // Strict parsing rejects out-of-range fields, such as a thirteenth month, instead of rolling
      // them over into the next year.
      dateFormat.setLenient(false);
      dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
      // A literal already in the display format is parsed and formatted again.
      // DateFormat.parse(String) reads from the start and can ignore trailing characters.
      final java.util.Date dateValue = dateFormat.parse(literal);
      objAttributeValue = dateFormat.format(dateValue);
    } catch (final ParseException e) {
      // A literal the display format cannot read, such as the stored yyyymmdd form, is converted
      // through Date.getDate instead; a failure there is not caught.
      objAttributeValue = DateUtil.formatDate(Date.getDate(literal));
    }

    return objAttributeValue;
  }

  /**
   * Method to check validity of an attribute of boolean type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid boolean
   *         type of attribute.
   */
  public static boolean isBoolean(final Attribute attribute) {

    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isBooleanType(attribute)) {
      return true;
    }

    return false;
  }

  /**
   * Method to check validity of an attribute of code table type.
   *
   * @param attribute
   *          The information about user specified project attribute
   *          definition.
   * @return 'true' signifies that the entity type belongs to a valid code
   *         table type of attribute.
   */
  public static boolean isCodetable(final Attribute attribute) {

    final AttributeDataType dataType = new AttributeDataType();
    if (dataType.isCodetableType(attribute)) {
      return true;
    }

    return false;
  }

}
