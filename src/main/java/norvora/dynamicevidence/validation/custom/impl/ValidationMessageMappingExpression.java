/*
 * Builds localized validation message text for dynamic evidence by filling a message template's
 * placeholders from evidence attribute values. A mapping is bound from XML and holds one
 * ValidationMessageBean, whose ordered parameter names decide which value fills each MessageFormat
 * placeholder. Each of the three evaluate overloads walks those names and turns each one into
 * display text, then formats the template fetched for the program locale. Two reserved names stand
 * for evidence dates, address attributes become one joined line, related participant and
 * employment attributes become names, and dates are formatted in the user's time zone. Any other
 * value is passed through localize. The overloads differ in where names and dates come from:
 * evidence data alone, evidence data plus a validation descriptor, or preloaded read details.
 */
package norvora.dynamicevidence.validation.custom.impl;

import norvora.core.fact.AddressFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.intf.Address;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.struct.ReadCaseParticipantDetails;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressLine;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.OtherAddressData;
import norvora.creole.value.CodeTableItem;
import norvora.creole.value.Message;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedEmploymentDetails;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.validation.impl.ValidationDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.StringHelper;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element name under which a mapping is read from or written to XML; the single nested
 * message arrives through the getter annotated as the ValidationMessage element.
 */
@XmlRootElement(name = "ValidationMessageMapping")
public class ValidationMessageMappingExpression implements
  ValidationMessageExpression {

  /**
   * Holds the template resource and the ordered parameter list; it is null until JAXB or the
   * setter fills it, and addResourceMessageParameter, every evaluate overload, getParameters and
   * setValidationMessageResource use it without a null check.
   */
  private ValidationMessageBean validationMessage;

  /**
   * @return the vaildationMessage
   */
  @XmlElement(name = "ValidationMessage", type = ValidationMessageBean.class)
  public ValidationMessageBean getVaildationMessage() {

    return validationMessage;
  }

  /**
   * @param vaildationMessage the vaildationMessage to set
   */
  public void setVaildationMessage(
    final ValidationMessageBean vaildationMessage) {

    // Replaces the whole bean, so parameters added earlier through addResourceMessageParameter
    // belong to the old bean and are not carried over.
    this.validationMessage = vaildationMessage;
  }

  /**
   * Adds a parameter that has only a name; its position in the bean's parameter list decides the
   * placeholder it fills, since evaluate puts the i-th parameter's value into {i}.
   */
  public void addResourceMessageParameter(final String parameterName) {

    ParameterBean param = new ParameterBean();

    param.setName(parameterName);

    validationMessage.addParameter(param);

  }

  /**
   * Works from evidence data alone: the two reserved date names become fixed message texts naming
   * those dates, not their values. When the bean has no message resource, the returned result
   * carries no message.
   */
  @Override
  public ValidationMessageResult evaluate(
    final DynamicEvidenceDataDetails evidenceDetails)
    throws AppException, InformationalException {

    ValidationMessageResult validationMessageResult =
      new ValidationMessageResult();

    if (validationMessage.getValidationMessageResource() != null) {

      // The program locale drives both localize and the MessageFormat below, so code table text,
      // number grouping and template lookup all follow it.
      Locale locale =
        ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());

      // One slot per parameter in list order; slot i is what {i} in the template receives.
      Object params[] =
        new Object[this.validationMessage.getParameters().size()];

      AttributeDataType dataType = new AttributeDataType();

      for (int i = 0; i < this.validationMessage.getParameters().size(); i++) {

        Object value = this.validationMessage.getParameters().get(i).getName();

        // Reserved names are settled before any attribute lookup; the match ignores case, so
        // "EvidenceReceivedDate" counts as well.
        if (isParameterNameContainsSpecialDates(value)) {
          if (value.toString().equalsIgnoreCase("evidenceReceivedDate")) {
            value = DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_RECEIEVED_DATE
              .getMessageText();
          }
          if (value.toString().equalsIgnoreCase(
            "evidenceEffectiveDateOfChange")) {
            value =
              DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE
                .getMessageText();
          }

        } else {

          // For other names, the attribute's metadata picks one of four branches: address, related
          // case participant, related employment, or plain type conversion.
          Attribute attribute =
            evidenceDetails.getAttribute(this.validationMessage.getParameters()
              .get(i).getName()).getMetadata();
          String attributeName = attribute.getName();
          if (dataType.isAddressAttribute(attribute)) {
            // The attribute is matched by name, ignoring case, against the definition's address
            // attributes; the break below stops at the first match.
            List<Attribute> addressAttributes =
              evidenceDetails.getEvidenceTypeVersionDefinition()
                .getAddressAttributes();
            String addressData = "";
            for (Attribute addressAttribute : addressAttributes) {
              if (attributeName.equalsIgnoreCase(addressAttribute.getName())) {
                String addressId =
                  evidenceDetails.getAttribute(addressAttribute.getName())
                    .getValue();
                // An empty or zero address id leaves addressData empty, so the placeholder shows
                // nothing; a non-numeric id makes Long.parseLong throw NumberFormatException.
                if (!StringHelper.isEmpty(addressId)
                  && Long.parseLong(addressId) != 0) {
                  Address addressObj = AddressFactory.newInstance();
                  AddressKey addressKey = new AddressKey();
                  AddressDtls addressDtls = new AddressDtls();
                  addressKey.addressID = Long.parseLong(addressId);
                  addressDtls = addressObj.read(addressKey);

                  OtherAddressData otherAddress = new OtherAddressData();
                  otherAddress.addressData = addressDtls.addressData;
                  // The address record's lines are joined with a comma and a space, and empty
                  // lines are skipped; lines "1 Main St", "" and "Springfield" give "1 Main St,
                  // Springfield".
                  for (AddressLine addressLine : addressObj
                    .getAddressAsList(otherAddress).dtls) {
                    String addressString = addressLine.addressString;

                    if (!addressString.equals("")) {
                      if (addressData.equals("")) {
                        addressData = addressString;
                      } else {
                        addressData = addressData + "," + " " + addressString;
                      }

                    }
                  }
                }
                break;
              }
            }
            value = addressData;

          } else if (dataType.isRelatedCPAttribute(attribute)) {
            // The attribute's own name is the fallback text, kept when no role record yields a
            // name.
            String concernRoleName =
              evidenceDetails.getAttribute(attributeName).getName();
            String participantRoleID =
              evidenceDetails.getAttribute(attributeName).getValue();
            // Scans the definition's related case participant attributes for the one whose name
            // matches; the fallback is reset on each pass, so only a found concern role name or
            // the empty-id case changes it.
            for (RelatedCaseParticipantAttribute relCp : evidenceDetails
              .getEvidenceTypeVersionDefinition()
              .listRelatedCaseParticipantAttributes()) {
              String relCPName = relCp.getName();
              concernRoleName =
                evidenceDetails.getAttribute(attributeName).getName();
              if (!relCPName.equalsIgnoreCase(attributeName)) {
                continue;
              }
              // A non-empty id keys a case participant role read, and its participantRoleID keys a
              // concern role read whose concernRoleName is shown; if either read returns null, the
              // loop moves on and the fallback name stays.
              if (participantRoleID.length() > 0) {
                long caseParticipantRoleID =
                  Long.parseLong(participantRoleID);
                CaseParticipantRoleKey caseParticipantRoleKey =
                  new CaseParticipantRoleKey();
                caseParticipantRoleKey.caseParticipantRoleID =
                  caseParticipantRoleID;

                CaseParticipantRoleDtls caseParticipantRoleDtls =
                  CaseParticipantRoleFactory.newInstance().read(
                    caseParticipantRoleKey);
                if (caseParticipantRoleDtls != null) {
                  ConcernRoleKey concernRoleKey = new ConcernRoleKey();
                  concernRoleKey.concernRoleID =
                    caseParticipantRoleDtls.participantRoleID;
                  ConcernRoleDtls concernRoleDtls =
                    ConcernRoleFactory.newInstance().read(concernRoleKey);
                  if (concernRoleDtls != null) {
                    concernRoleName = concernRoleDtls.concernRoleName;
                    break;
                  }
                }
              } else {
                // With no id stored, the related attribute's definition name is shown in place of
                // a participant name.
                concernRoleName = relCPName;
                break;
              }
            }
            value = concernRoleName;
          } else if (dataType.isRelatedEmpAttribute(attribute)) {
            // Only the name of the definition's related employment attribute is shown, never an
            // employment record.
            value =
              evidenceDetails.getEvidenceTypeVersionDefinition()
                .getRelatedEmploymentAttribute().getName();

          } else {
            // The attribute's stored value becomes a typed object, and the checks below format it
            // according to its runtime type.
            value =
              DynamicEvidenceTypeConverter.convert(evidenceDetails
                .getAttribute(this.validationMessage.getParameters().get(i)
                  .getName()));
          }
        }

        // A null value falls through to the else branch, which uses the attribute's raw stored
        // string.
        if (value != null) {
          if (value instanceof Date) {
            // The wrapper rechecks the attribute, so a zero date becomes an empty string rather
            // than a printed placeholder date.
            DateWrapper dateWrapper =
              new DateWrapper(
                evidenceDetails.getAttribute(this.validationMessage
                  .getParameters().get(i).getName()));
            if (!dateWrapper.get().isZero()) {
              DateFormat dateFormat = DateUtil.getDateFormat();
              try {
                // The date's text is parsed strictly in the user's date format and time zone and
                // formatted again in that format; text that fails to parse is formatted by
                // DateUtil from the Date itself.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
                java.util.Date dateValue = dateFormat.parse(value.toString());
                value = dateFormat.format(dateValue);
              } catch (ParseException e) {
                value = DateUtil.formatDate((Date) value);
              }
            } else {
              value = "";
            }
          } else if (value instanceof DateTime) {
            // A DateTime is shown as the date in the user's format and time zone, then a space,
            // then DateTimeWrapper's time text; a zero value gives an empty string.
            DateTimeWrapper dateTimeWrapper =
              new DateTimeWrapper(evidenceDetails.getAttribute(this.validationMessage
                .getParameters().get(i).getName()));
            if (!dateTimeWrapper.get().isZero()) {
              java.util.Date dateValue = dateTimeWrapper.getJavaDate();
              DateFormat dateFormat = DateUtil.getDateFormat();
              dateFormat.setLenient(false);
              dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
              String formattedDate = dateFormat.format(dateValue);
              String formattedTime =
                DateTimeWrapper.getFormattedTime(dateValue);
              String formattedDateTime = formattedDate + " " + formattedTime;
              value = formattedDateTime;
            } else {
              value = "".trim();
            }
          } else {

            // localize turns Message and CodeTableItem values into locale text and numbers into
            // grouped locale strings; other objects pass through unchanged to MessageFormat.
            value = localize(value, locale);
          }
          params[i] = value;
        } else {
          params[i] =
            evidenceDetails
              .getAttribute(
                this.validationMessage.getParameters().get(i).getName())
              .getValue();
        }

      }

      // The template is fetched for this evidence type's definition and locale only once all
      // arguments are built. MessageFormat fills the slots by index, so "{0} must be before {1}"
      // with "Start" and "End" gives "Start must be before End". A literal apostrophe in a
      // template must be doubled, because single quotes mark MessageFormat quoting.
      String template =
        this.validationMessage.getValidationMessageResource().getValue(
          evidenceDetails.getEvidenceTypeVersionDefinition(), locale);

      MessageFormat formatter = new MessageFormat(template, locale);

      String message = formatter.format(params);

      validationMessageResult.setValidationMessage(message);
    }

    return validationMessageResult;
  }


  /**
   * Follows the evidence-only flow, but the reserved names take the descriptor's receivedDate and
   * effectiveFrom dates through getFormattedDate. An empty related participant id makes this
   * method return null, and Date or DateTime formatting is skipped when the parameter has no
   * attribute details.
   */
  @Override
  public ValidationMessageResult evaluate(
    final ValidationDetails validationDetails,
    final DynamicEvidenceDataDetails evidenceDetails)
    throws AppException, InformationalException {

    ValidationMessageResult validationMessageResult =
      new ValidationMessageResult();

    if (this.validationMessage.getValidationMessageResource() != null) {

      Locale locale =
        ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());

      Object params[] =
        new Object[this.validationMessage.getParameters().size()];
      AttributeDataType dataType = new AttributeDataType();

      for (int i = 0; i < this.validationMessage.getParameters().size(); i++) {
        Object value = this.validationMessage.getParameters().get(i).getName();
        if (isParameterNameContainsSpecialDates(value)) {
          if (value.toString().equalsIgnoreCase("evidenceReceivedDate")) {
            // When the parse succeeds, getFormattedDate returns a String, which later passes
            // through localize unchanged.
            value =
              getFormattedDate(validationDetails.getDescriptor().receivedDate);

          }
          if (value.toString().equalsIgnoreCase(
            "evidenceEffectiveDateOfChange")) {
            value =
              getFormattedDate(validationDetails.getDescriptor().effectiveFrom);
          }

        } else {

          Attribute attribute =
            evidenceDetails.getAttribute(this.validationMessage.getParameters()
              .get(i).getName()).getMetadata();
          String attributeName = attribute.getName();

          if (dataType.isAddressAttribute(attribute)) {
            List<Attribute> addressAttributes =
              evidenceDetails.getEvidenceTypeVersionDefinition()
                .getAddressAttributes();
            String addressData = "";
            for (Attribute addressAttribute : addressAttributes) {
              if (attributeName.equalsIgnoreCase(addressAttribute.getName())) {
                String addressId =
                  evidenceDetails.getAttribute(addressAttribute.getName())
                    .getValue();
                if (!StringHelper.isEmpty(addressId)
                  && Long.parseLong(addressId) != 0) {
                  Address addressObj = AddressFactory.newInstance();
                  AddressKey addressKey = new AddressKey();
                  AddressDtls addressDtls = new AddressDtls();
                  addressKey.addressID = Long.parseLong(addressId);
                  addressDtls = addressObj.read(addressKey);
                  OtherAddressData otherAddress = new OtherAddressData();
                  otherAddress.addressData = addressDtls.addressData;
                  for (AddressLine addressLine : addressObj
                    .getAddressAsList(otherAddress).dtls) {
                    String addressString = addressLine.addressString;
                    if (!addressString.equals("")) {
                      if (addressData.equals("")) {
                        addressData = addressString;
                      } else {
                        addressData = addressData + "," + " " + addressString;
                      }

                    }

                  }
                }
                break;
              }
            }
            value = addressData;

          } else if (dataType.isRelatedCPAttribute(attribute)) {
            String concernRoleName =
              evidenceDetails.getAttribute(attributeName).getName();
            String participantRoleID =
              evidenceDetails.getAttribute(attributeName).getValue();
            for (RelatedCaseParticipantAttribute relCp : evidenceDetails
              .getEvidenceTypeVersionDefinition()
              .listRelatedCaseParticipantAttributes()) {
              String relCPName = relCp.getName();
              concernRoleName =
                evidenceDetails.getAttribute(attributeName).getName();
              if (!relCPName.equalsIgnoreCase(attributeName)) {
                continue;
              }
              if (participantRoleID.length() > 0) {
                long caseParticipantRoleID =
                  Long.parseLong(participantRoleID);
                CaseParticipantRoleKey caseParticipantRoleKey =
                  new CaseParticipantRoleKey();
                caseParticipantRoleKey.caseParticipantRoleID =
                  caseParticipantRoleID;

                CaseParticipantRoleDtls caseParticipantRoleDtls =
                  CaseParticipantRoleFactory.newInstance().read(
                    caseParticipantRoleKey);
                if (caseParticipantRoleDtls != null) {
                  ConcernRoleKey concernRoleKey = new ConcernRoleKey();
                  concernRoleKey.concernRoleID =
                    caseParticipantRoleDtls.participantRoleID;
                  ConcernRoleDtls concernRoleDtls =
                    ConcernRoleFactory.newInstance().read(concernRoleKey);
                  if (concernRoleDtls != null) {
                    concernRoleName = concernRoleDtls.concernRoleName;
                    break;
                  }
                }
              } else {
                // An empty participant id ends the whole evaluation here with null, so callers of
                // this overload get null instead of a result object.
                return null;
              }
            }
            value = concernRoleName;
          } else if (dataType.isRelatedEmpAttribute(attribute)) {
            value =
              evidenceDetails.getEvidenceTypeVersionDefinition()
                .getRelatedEmploymentAttribute().getName();

          } else {
            value =
              DynamicEvidenceTypeConverter.convert(evidenceDetails
                .getAttribute(this.validationMessage.getParameters().get(i)
                  .getName()));
          }
        }

        if (value != null) {
          // details can be null for the reserved names; in that case the Date and DateTime steps
          // below leave the value as it is.
          DynamicEvidenceDataAttributeDetails details =
            evidenceDetails.getAttribute(this.validationMessage.getParameters()
              .get(i).getName());

          if (value instanceof Date) {
            if (details != null) {

              DateWrapper dateWrapper = new DateWrapper(details);

              if (!dateWrapper.get().isZero()) {
                value = getFormattedDate(value);
              } else {
                value = "";
              }
            }
            // Compares the value's text with the two reserved names and applies getFormattedDate
            // only when it equals one of them.
            if (isParameterNameContainsSpecialDates(value)) {
              value = getFormattedDate(value);

            }

          } else if (value instanceof DateTime) {
            if (details != null) {
              DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(details);
              if (!dateTimeWrapper.get().isZero()) {
                java.util.Date dateValue = dateTimeWrapper.getJavaDate();
                DateFormat dateFormat = DateUtil.getDateFormat();
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
                String formattedDate = dateFormat.format(dateValue);
                String formattedTime =
                  DateTimeWrapper.getFormattedTime(dateValue);
                String formattedDateTime = formattedDate + " " + formattedTime;
                value = formattedDateTime;
              } else {
                value = "";
              }
            }
          } else {
            value = localize(value, locale);
          }
          params[i] = value;
        } else {
          params[i] =
            evidenceDetails
              .getAttribute(
                this.validationMessage.getParameters().get(i).getName())
              .getValue();
        }
      }

      String template =
        this.validationMessage.getValidationMessageResource().getValue(
          evidenceDetails.getEvidenceTypeVersionDefinition(), locale);

      MessageFormat formatter = new MessageFormat(template, locale);

      String message = formatter.format(params);

      validationMessageResult.setValidationMessage(message);
    }
    return validationMessageResult;
  }

  /**
   * Reformats a date through its text: a strict parse in the user's date format and time zone,
   * then formatting in the same format. If the text does not parse, the value is cast to the
   * platform Date and formatted by DateUtil. So callers must pass either a Date or text already in
   * the user's format, or the cast throws ClassCastException.
   */
  private Object getFormattedDate(final Object value) {
    Object valueToConvert = value;
    try {
      DateFormat dateFormat = DateUtil.getDateFormat();
      dateFormat.setLenient(false);
      dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
      java.util.Date dateValue = dateFormat.parse(valueToConvert.toString());
      valueToConvert = dateFormat.format(dateValue);
    } catch (ParseException e) {
      valueToConvert = DateUtil.formatDate((Date) valueToConvert);
    }
    return valueToConvert;
  }

  /**
   * Converts objects into locale specific values based on the input locale
   * without relying on TransactionInfo locale.
   */
  public Object localize(final Object object, final Locale locale) {

    // A null object is returned as null, and types not listed below are returned unchanged.
    if (object != null) {

      if (object instanceof Message) {

        Message message = (Message) object;

        return message.toLocale(locale);
      } else if (object instanceof CodeTableItem) {

        CodeTableItem codeTableItem = (CodeTableItem) object;

        return codeTableItem.toLocale(locale);
      } else if (object instanceof Date) {
        Date date = (Date) object;

        // A zero Date or DateTime maps to null, any other to a java.util.Date taken from its
        // calendar, which MessageFormat then prints by locale.
        if (!date.isZero()) {
          return date.getCalendar().getTime();
        } else {
          return null;
        }
      } else if (object instanceof DateTime) {
        DateTime datetime = (DateTime) object;

        if (!datetime.isZero()) {
          return datetime.getCalendar().getTime();
        } else {
          return null;
        }
      } else if (object instanceof Money) {

        // Money is formatted from its double value with the locale's default number format, which
        // keeps at most three fraction digits; 1234.5 gives "1,234.5" in Locale.US and "1.234,5"
        // in Locale.GERMANY.
        Money money = (Money) object;

        double doubleValue = money.getValue();

        NumberFormat formatter = NumberFormat.getInstance(locale);

        return formatter.format(doubleValue);
      } else if (object instanceof Double) {

        Double doubles = (Double) object;

        NumberFormat formatter = NumberFormat.getInstance(locale);

        return formatter.format(doubles.doubleValue());

      } else if (object instanceof Long) {

        // Long values get the locale's grouping too, so 1234567 gives "1,234,567" in Locale.US.
        Long longs = (Long) object;

        NumberFormat formatter = NumberFormat.getInstance(locale);

        return formatter.format(longs.longValue());

      }

    }
    return object;
  }

  public List<String> getParameters() {

    // Each call builds a new list of names in parameter order, so changing the returned list does
    // not change the bean.
    List<String> parameters = new ArrayList<String>();

    for (ParameterBean param : this.validationMessage.getParameters()) {
      parameters.add(param.getName());
    }

    return parameters;
  }

  /**
   * @return the validationMessageResource
   */
  public LocalizableText getValidationMessageResource() {

    // The null check lets callers ask for the resource before any bean is set; the setter below
    // has no such check and needs the bean first.
    if (validationMessage == null) {
      return null;
    }

    return validationMessage.getValidationMessageResource();
  }

  /**
   * @param validationMessageResource the validationMessageResource to set
   */
  public void setValidationMessageResource(
    final ValidationMessageResourceImpl validationMessageResource) {

    this.validationMessage
      .setValidationMessageResource(validationMessageResource);
  }

  public static String getFieldLabel(
    final DynamicEvidenceDataDetails details, final String field) {

    // Resolves a display label for one field from the evidence definition and that attribute's
    // metadata; the method is static, so it needs no mapping instance.
    String label =
      GeneralUtility.getFieldLabel(
        details.getEvidenceTypeVersionDefinition(),
        details.getAttribute(field).getMetadata());

    return label;
  }

  private boolean isParameterNameContainsSpecialDates(
    final Object parameterName) {
    // Matches only the two reserved names, ignoring case; the argument's toString is compared, so
    // any object whose text equals one of them counts.
    if (parameterName.toString().equalsIgnoreCase("evidenceReceivedDate")
      || parameterName.toString().equalsIgnoreCase(
        "evidenceEffectiveDateOfChange")) {
      return true;
    }
    return false;
  }

  /**
   * Attribute metadata and plain values come from validationDetails' evidence data, but address
   * ids come from readEvidenceDetails.dtls. Related participant names come from its
   * caseParticipantDetails map keyed by attribute name, and employment text from its
   * relatedEmploymentDetails, so no role records are read here. Reserved names become fixed
   * message texts, as in the evidence-only overload.
   */
  @Override
  public ValidationMessageResult evaluate(
    final ValidationDetails validationDetails,
    final ReadEvidenceDetails readEvidenceDetails)
    throws AppException, InformationalException {

    ValidationMessageResult validationMessageResult =
      new ValidationMessageResult();

    DynamicEvidenceDataDetails evidenceDetails = validationDetails.getDtls();

    if (this.validationMessage.getValidationMessageResource() != null) {

      Locale locale =
        ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());

      Object params[] =
        new Object[this.validationMessage.getParameters().size()];
      AttributeDataType dataType = new AttributeDataType();

      for (int i = 0; i < this.validationMessage.getParameters().size(); i++) {
        Object value = this.validationMessage.getParameters().get(i).getName();
        Attribute attribute = null;
        String attributeName = null;
        // Metadata is looked up only for non-reserved names; for reserved ones attribute stays
        // null, but the first branch below catches them before any data type check uses it.
        if (!isParameterNameContainsSpecialDates(value)) {
          attribute =
            evidenceDetails.getAttribute(this.validationMessage.getParameters()
              .get(i).getName()).getMetadata();
          attributeName = attribute.getName();
        }
        if (isParameterNameContainsSpecialDates(value)) {
          if (value.toString().equalsIgnoreCase("evidenceReceivedDate")) {
            value = DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_RECEIEVED_DATE.getMessageText();
          }
          if (value.toString().equalsIgnoreCase("evidenceEffectiveDateOfChange")) {
            value = DYNAMICEVIDENCEVALIDATION.ERR_SPECIAL_EFFECTIVE_DATE_OF_CHANGE.getMessageText();
          }
        }  else  if (dataType.isAddressAttribute(attribute)) {
            List<Attribute> addressAttributes =
              readEvidenceDetails.dtls.getEvidenceTypeVersionDefinition()
                .getAddressAttributes();
            String addressData = "";
            for (Attribute addressAttribute : addressAttributes) {
              if (attributeName.equalsIgnoreCase(addressAttribute.getName())) {
                String addressId =
                  readEvidenceDetails.dtls.getAttribute(addressAttribute.getName())
                    .getValue();
                if (!StringHelper.isEmpty(addressId)
                  && Long.parseLong(addressId) != 0) {
                  Address addressObj = AddressFactory.newInstance();
                  AddressKey addressKey = new AddressKey();
                  AddressDtls addressDtls = new AddressDtls();
                  addressKey.addressID = Long.parseLong(addressId);
                  addressDtls = addressObj.read(addressKey);

                  OtherAddressData otherAddress = new OtherAddressData();
                  otherAddress.addressData = addressDtls.addressData;
                  for (AddressLine addressLine : addressObj
                    .getAddressAsList(otherAddress).dtls) {
                    String addressString = addressLine.addressString;

                    if (!addressString.equals("")) {
                      if (addressData.equals("")) {
                        addressData = addressString;
                      } else {
                        addressData = addressData + "," + " " + addressString;
                      }

                    }
                  }
                }
                break;
              }
            }
            value = addressData;

          } else if (dataType.isRelatedCPAttribute(attribute)) {
            // The participant name is taken from the preloaded map entry for this attribute's
            // name.
            ReadCaseParticipantDetails readCaseParticipantDetails = readEvidenceDetails.caseParticipantDetails.get(attributeName);
            value = readCaseParticipantDetails.caseParticipantName;
          } else if (dataType.isRelatedEmpAttribute(attribute)) {
            RelatedEmploymentDetails readEmploymentDetails = readEvidenceDetails.relatedEmploymentDetails;
            String employerName = readEmploymentDetails.getEmployerName();
            String participantName = readEmploymentDetails.getParticipantName();
            // Employment is shown as the participant name, a hyphen and the employer name;
            // participant P and employer E give "P-E".
            value = participantName + "-" + employerName;
          } else {
            value = DynamicEvidenceTypeConverter.convert(evidenceDetails
                .getAttribute(this.validationMessage.getParameters().get(i)
                  .getName()));
          }
        

        if (value != null) {
          DynamicEvidenceDataAttributeDetails details =
            evidenceDetails.getAttribute(this.validationMessage.getParameters()
              .get(i).getName());

          if (value instanceof Date) {
            if (details != null) {

              DateWrapper dateWrapper = new DateWrapper(details);

              if (!dateWrapper.get().isZero()) {
                value = getFormattedDate(value);
              } else {
                value = "";
              }
            }
            if (isParameterNameContainsSpecialDates(value)) {
              value = getFormattedDate(value);

            }

          } else if (value instanceof DateTime) {
            // DateTime formatting matches the other overloads: the user's date format and time
            // zone for the date, a space, then DateTimeWrapper's time text, or an empty string
            // when the value is zero.
            DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(evidenceDetails.getAttribute(this.validationMessage
              .getParameters().get(i).getName()));
          if (!dateTimeWrapper.get().isZero()) {
            java.util.Date dateValue = dateTimeWrapper.getJavaDate();
            DateFormat dateFormat = DateUtil.getDateFormat();
            dateFormat.setLenient(false);
            dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
            String formattedDate = dateFormat.format(dateValue);
            String formattedTime =
              DateTimeWrapper.getFormattedTime(dateValue);
            String formattedDateTime = formattedDate + " " + formattedTime;
            value = formattedDateTime;
          } else {
            value = "";
          }
          } else {
            value = localize(value, locale);
          }
          params[i] = value;
        } else {
          // For a null value the attribute's raw stored string fills the slot, as in the other
          // overloads.
          params[i] =
            evidenceDetails
              .getAttribute(
                this.validationMessage.getParameters().get(i).getName())
              .getValue();
        }
      }

      // The template is looked up with validationDetails' evidence definition, not the one in
      // readEvidenceDetails, and is then filled by index as in the other overloads.
      String template =
        this.validationMessage.getValidationMessageResource().getValue(
          evidenceDetails.getEvidenceTypeVersionDefinition(), locale);

      MessageFormat formatter = new MessageFormat(template, locale);

      String message = formatter.format(params);

      validationMessageResult.setValidationMessage(message);
    }
    return validationMessageResult;
  }

}
