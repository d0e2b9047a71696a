/*
 * Checks every date and date-time attribute of a piece of evidence for two things: that its year
 * is no later than 9999, and that it satisfies an optional comparison against the current date or
 * date-time. Both validate entry points store the evidence record in a field and then pass each
 * attribute to validateDateAttribute. That method sends the attribute to validateDate or
 * validateDateTime according to its data type code. Each check uses the year test, the empty-value
 * test, one of the compare overloads and a message lookup. Failures are not thrown here but
 * recorded as informational errors through ValidationUtil, either as a custom message evaluated
 * against the stored record or as a catalog entry filled in with the field's label.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.DateConversionException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.Calendar;

/**
 * This class checks against the current date based on the configuration in the TEF
 */

public class DateAttributesValidator implements ServiceLayerInfrastructuralValidator,
  TEFInfrastructuralValidator {

    /**
     * Inclusive upper bound for the calendar year of any date or date-time value; a year of 9999
     * passes and 10000 fails.
     */
    private static final int kYear = 9999;

    /**
     * Evidence record currently being validated; it is overwritten by each validate call and read
     * only when a custom message expression is evaluated, so it must be set before any attribute
     * is checked.
     */
    private DynamicEvidenceDataDetails evidenceData;

      /**
     * The infrastructural validations framework will call this interface of the
     * class to trigger a validation against a evidence type. The validations defined
     * in this method is applicable for TEF evidence types alone
     * @param evidenceData
     *          Evidence data to be validated
     * @throws <code>AppException</code>
     * @throws <code>InformationalException</code>
     */
    @Override
    public void validate(DynamicEvidenceDataDetails evidenceData) throws AppException, InformationalException {

      // Stored before the loop so that a custom message raised for any attribute can evaluate its
      // expression against the whole record, not just that attribute.
      this.evidenceData = evidenceData;

      // Every attribute is passed through; attributes that are neither date nor time are ignored
      // inside validateDateAttribute.
      for (DynamicEvidenceDataAttributeDetails attribute : evidenceData.getAttributes()){
        validateDateAttribute(attribute, evidenceData.getEvidenceTypeVersionDefinition());
      }
    }

     /**
     * The infrastructural validations framework will call this interface of the
     * class to trigger a validation against a evidence type. The validations defined
     * in this method is applicable for both TEF and SL evidence types
     * @param slEvidenceData
     *         Service layer Evidence data to be validated
     * @throws <code>AppException</code>
     * @throws <code>InformationalException</code>
     */
    @Override
    public void validate(GenericSLDataDetails slEvidenceData) throws AppException,
        InformationalException {

        // Keeps the inner evidence data, not the service layer wrapper, so custom message
        // expressions see the same kind of record as in the TEF path.
        evidenceData = slEvidenceData.getData();

        for(DynamicEvidenceDataAttributeDetails attribute : slEvidenceData.getData().getAttributes()){
          validateDateAttribute(attribute, slEvidenceData.getData().getEvidenceTypeVersionDefinition());
        }
    }

    private void validateDateAttribute(DynamicEvidenceDataAttributeDetails details, EvidenceTypeVersionDef evidenceTypeVersionDefinition)
        throws AppException, InformationalException {

      DomainType domainType = details.getMetadata().getDomainType();

      // Data types are matched by code value; any type other than date or time falls through both
      // checks and produces no error.
      if(domainType.getDataType().getCode().equals(DE_DATATYPEEntry.DE_DATE.getCode())){
        validateDate(evidenceTypeVersionDefinition, details, domainType);
      }

      if(domainType.getDataType().getCode().equals(DE_DATATYPEEntry.DE_TIME.getCode())){
        validateDateTime(evidenceTypeVersionDefinition, details, domainType);
      }
    }

    private void validateDateTime(EvidenceTypeVersionDef evidenceTypeVersionDefinition, DynamicEvidenceDataAttributeDetails details,
      DomainType domainType) throws AppException, InformationalException {

      DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(details);
      // The year limit is checked first, and the return means an attribute with an out-of-range
      // year gets only the year error, never a current-date error as well.
      if(!isValidYear(details)){
        addInformationalErrors(evidenceTypeVersionDefinition,details, INFRASTRUCTURALVALIDATION.ERR_DATE_YEAR_EXCEEDED);
        return;
      }

      // A zero or empty date-time means no value was entered, so no current-date rule applies.
      if(!isEmptyDateTime(dateTimeWrapper)){
          if (domainType.getDateOptions() != null) {
            String operator = domainType.getDateOptions().getCurrentDateOption();

            // A null or empty current-date option means no rule is configured, and the attribute
            // passes.
            if(operator != null && operator.length() > 0) {
              // compare returns 0 when the rule holds; for example, with operator LessThan a value
              // one hour before now gives 0 and no error, while a value one hour after now gives
              // -1 and an error is added.
              int val = compare(dateTimeWrapper.get(), DateTime.getCurrentDateTime(), operator);

              if (val != 0) {

                ValidationMessageInformationImpl customMessageInformation = domainType.getDateOptions().getCustomMessage();

                if (customMessageInformation != null) {
                  ValidationMessageInformationImpl customValidationMessage = customMessageInformation;
                  ValidationMessageExpression expression = customValidationMessage.getValidationMessageExpression();
                  // The custom message's expression is evaluated against the whole stored evidence
                  // record, and its text is passed as the argument of the generic custom
                  // validation message.
                  ValidationMessageResult result = expression.evaluate(evidenceData);
                  ValidationUtil.addInformationalError(DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE
                    , result.getValidationMessage());
                } else {
                  // Without a custom message, the catalog entry is chosen from the operator, and
                  // the field label is used as its argument.
                  CatEntry catEntry = getValidationMessageForDateTime(operator);
                  addInformationalErrors(evidenceTypeVersionDefinition, details, catEntry);
              }
            }
          }
        }
      }
    }

    private void validateDate(EvidenceTypeVersionDef evidenceTypeVersionDefinition,
      DynamicEvidenceDataAttributeDetails details, DomainType domainType) throws AppException, InformationalException {

      DateWrapper dateWrapper = new DateWrapper(details);
      if(!isValidYear(details)){
        addInformationalErrors(evidenceTypeVersionDefinition,details, INFRASTRUCTURALVALIDATION.ERR_DATE_YEAR_EXCEEDED);
        return;
      }

      if(!isEmptyDate(dateWrapper)){
          if (domainType.getDateOptions() != null) {
            String operator = domainType.getDateOptions().getCurrentDateOption();

            // Unlike the date-time path, only the length of the operator is tested here.
            if(operator.length() > 0) {
              // The stored date is compared with today's date, so time of day plays no part; with
              // GreaterThanOrEqualTo, a value of today gives 0 and passes, while yesterday gives
              // -1 and fails.
              int val = compare(dateWrapper.get(), Date.getCurrentDate(), operator);

              if (val != 0) {

                ValidationMessageInformationImpl customMessageInformation = domainType.getDateOptions().getCustomMessage();

                if (customMessageInformation != null) {
                  ValidationMessageInformationImpl customValidationMessage = customMessageInformation;
                  ValidationMessageExpression expression = customValidationMessage.getValidationMessageExpression();
                  ValidationMessageResult result = expression.evaluate(evidenceData);
                  ValidationUtil.addInformationalError(DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE
                    , result.getValidationMessage());
                } else {
                  CatEntry catEntry = getValidationMessage(operator);
                  addInformationalErrors(evidenceTypeVersionDefinition, details, catEntry);
              }
            }
          }
        }
      }
    }

    private boolean isEmptyDate(DateWrapper dateWrapper){
      // A value counts as empty when it is zero or equals the zero-date constant.
      if(dateWrapper.get().isZero() || dateWrapper.get().equals(Date.kZeroDate)){
        return true;
      }
      return false;
    }

    private boolean isEmptyDateTime(DateTimeWrapper dateTimeWrapper){
      if(dateTimeWrapper.get().isZero() || dateTimeWrapper.get().equals(DateTime.kZeroDateTime)){
        return true;
      }
      return false;
    }

    /**
     * Operator names are matched without regard to case, and each applies to source relative to
     * target. Any name not listed falls through to -1, so an unrecognised operator is reported as
     * a failed rule.
     */
    private int compare(Date source, Date target, String operator){

      if(operator.equalsIgnoreCase("EqualTo") && source.compareTo(target) == 0){
        return 0;
      }

      if(operator.equalsIgnoreCase("NotEqualTo") && !(source.compareTo(target) == 0)){
        return 0;
      }

      if(operator.equalsIgnoreCase("LessThan") && source.before(target)){
        return 0;
      }

      if(operator.equalsIgnoreCase("GreaterThan") && source.after(target)){
        return 0;
      }

      // The OrEqualTo variants accept equality through compareTo, so a value equal to the current
      // date passes both of them.
      if(operator.equalsIgnoreCase("GreaterThanOrEqualTo") && source.compareTo(target) >= 0){
        return 0;
      }

      if(operator.equalsIgnoreCase("LessThanOrEqualTo") && source.compareTo(target) <= 0){
        return 0;
      }
      return -1;
    }

    private int compare(DateTime source, DateTime target, String operator){

      if(operator.equalsIgnoreCase("EqualTo") && source.compareTo(target) == 0){
        return 0;
      }

      // For date-times, NotEqualTo is decided by equals, while EqualTo above uses compareTo.
      if(operator.equalsIgnoreCase("NotEqualTo") && !(source.equals(target))){
        return 0;
      }

      if(operator.equalsIgnoreCase("LessThan") && source.before(target)){
        return 0;
      }

      if(operator.equalsIgnoreCase("GreaterThan") && source.after(target)){
        return 0;
      }

      if(operator.equalsIgnoreCase("GreaterThanOrEqualTo") && source.compareTo(target) >= 0){
        return 0;
      }

      if(operator.equalsIgnoreCase("LessThanOrEqualTo") && source.compareTo(target) <= 0){
        return 0;
      }
      return -1;
    }

    /**
     * Returns false when the value's year is above kYear or when reading the value throws a number
     * format or date conversion exception.
     */
    private boolean isValidYear( DynamicEvidenceDataAttributeDetails details) {
      try {
        int year = 0;
        // The Calendar uses the default time zone and locale, so the year is read in local time.
        Calendar calendar = Calendar.getInstance();

        // Here the data type itself is compared with the entry, while validateDateAttribute
        // compares their codes.
        if (details.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_TIME)) {
          DateTimeWrapper wrapper = new DateTimeWrapper(details);
          DateTime date = wrapper.get();
          calendar.setTimeInMillis(date.asLong());
          year = calendar.get(Calendar.YEAR);
        }

        if (details.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_DATE)) {
          DateWrapper wrapper = new DateWrapper(details);
          Date date = wrapper.get();
          // A plain date is turned into its date-time form so that the same millisecond-based year
          // lookup can be used.
          calendar.setTimeInMillis(date.getDateTime().asLong());
          year = calendar.get(Calendar.YEAR);
        }

        // If the data type matched neither branch, year stays 0 and the value passes.
        if(year <= kYear){
          return true;
        }else{
          return false;
        }

      } catch (NumberFormatException numberFormatException) {
        // A value that cannot be read is treated as an invalid year, so the caller reports the
        // year-exceeded error for it.
        return false;
      } catch (DateConversionException dateConversionException){
        return false;
      }
    }

    /**
     * Maps an operator name, compared without regard to case, to the current-date catalog entry
     * used when no custom message is defined.
     */
    private CatEntry getValidationMessage(String operator) {

      if(operator.equalsIgnoreCase("EqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATE_IS_EQUALTO;
      }

      if(operator.equalsIgnoreCase("NotEqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATE_IS_NOT_EQUALTO;
      }

      if(operator.equalsIgnoreCase("GreaterThan")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATE_IS_GREATERTHAN;
      }

      if(operator.equalsIgnoreCase("GreaterThanOrEqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATE_IS_GREATERTHAN_EQUALTO;
      }

      if(operator.equalsIgnoreCase("LessThan")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATE_IS_LESSTHAN;
      }

      if(operator.equalsIgnoreCase("LessThanOrEqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATE_IS_LESSTHAN_EQUALTO;
      }

      // An unrecognised operator yields the options-not-specified entry; this matches compare,
      // where such an operator always fails.
      return DYNAMICEVIDENCEVALIDATION.ERR_CURRENT_DATE_OPTIONS_NOT_SPECIFIED;
    }

    /**
     * Date-time counterpart of getValidationMessage, returning the date-time entries but the same
     * fallback for unknown operators.
     */
    private CatEntry getValidationMessageForDateTime(String operator) {
      if(operator.equalsIgnoreCase("EqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATETIME_IS_EQUALTO;
      }

      if(operator.equalsIgnoreCase("NotEqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATETIME_IS_NOT_EQUALTO;
      }

      if(operator.equalsIgnoreCase("GreaterThan")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATETIME_IS_GREATERTHAN;
      }

      if(operator.equalsIgnoreCase("GreaterThanOrEqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATETIME_IS_GREATERTHAN_EQUALTO;
      }

      if(operator.equalsIgnoreCase("LessThan")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATETIME_IS_LESSTHAN;
      }

      if(operator.equalsIgnoreCase("LessThanOrEqualTo")){
        return INFRASTRUCTURALVALIDATION.ERR_CURRENT_DATETIME_IS_LESSTHAN_EQUALTO;
      }

      return DYNAMICEVIDENCEVALIDATION.ERR_CURRENT_DATE_OPTIONS_NOT_SPECIFIED;
    }

    /**
     * Reports catEntry with the field's display label as its argument.
     */
    private void addInformationalErrors(EvidenceTypeVersionDef evidenceTypeVersionDefinition, DynamicEvidenceDataAttributeDetails details, CatEntry catEntry) {
      String label = GeneralUtility.getFieldLabel(evidenceTypeVersionDefinition, details.getMetadata());
      if(label.length() == 0){
        // An empty label falls back to the attribute's own name, so the message always names the
        // field.
        ValidationUtil.addInformationalError(catEntry, details.getName());
      }else {
        ValidationUtil.addInformationalError(catEntry, label);
      }
    }
  }
