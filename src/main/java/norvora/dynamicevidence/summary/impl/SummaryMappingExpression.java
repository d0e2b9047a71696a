/*
 * Builds a display summary for one evidence record from a mapping that is read from XML with the
 * root element SummaryMapping. The attributes name which evidence attributes supply the start
 * date, the end date and the participant, and the Summary element holds a localizable template and
 * an ordered list of parameter names. evaluate reads the evidence through the service chosen for
 * its ID and fills a SummaryResult in this order: start date, end date, participant name, then the
 * formatted summary text. The summary must be set, for example through unmarshal, before
 * addResourceMessageParameter or getParameters is called, because both read its parameter list
 * directly.
 */
package norvora.dynamicevidence.summary.impl;

import norvora.core.fact.AddressFactory;
import norvora.core.impl.ParameterizedMessage;
import norvora.core.intf.Address;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressLine;
import norvora.core.struct.OtherAddressData;
import norvora.creole.value.CodeTableItem;
import norvora.creole.value.Message;
import norvora.dynamicevidence.definition.impl.AttributeDataType;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.type.impl.IntegerWrapper;
import norvora.dynamicevidence.util.impl.DateUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.XMLBinding;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.StringHelper;

import java.io.StringReader;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SummaryMapping")
public class SummaryMappingExpression implements SummaryExpression {

  /**
   * Name of the evidence attribute that holds the start date; when null, the result is marked as
   * having no start date.
   */
  private String startDateMapping;

  private String endDateMapping;

  /**
   * Name of the evidence attribute that holds a case participant role ID, which is resolved to the
   * participant's name.
   */
  private String participantDetailsMapping;

  /**
   * Holds the template resource and the parameter names; when null, evaluate leaves the summary
   * text unset.
   */
  private SummaryContainerImpl summary;

  @XmlElement(name = "Summary", type = SummaryContainerImpl.class)
  public SummaryContainerImpl getSummary() {

    return summary;
  }

  public void setSummary(SummaryContainerImpl summary) {

    this.summary = summary;
  }

  /**
   * The new name goes at the end of the list, so its position becomes its placeholder key; with
   * three names already present, it is filled as "3".
   */
  public void addResourceMessageParameter(String parameter) {

    ResourceParameterContainer resourceParameter =
      new ResourceParameterContainer();

    resourceParameter.setName(parameter);

    summary.getParameters().add(resourceParameter);
  }

  public void setEndDateMapping(String endDateMapping) {

    this.endDateMapping = endDateMapping;
  }

  public void setParticipantDetailsMapping(String participantDetailsMapping) {

    this.participantDetailsMapping = participantDetailsMapping;
  }

  public void setStartDateMapping(String startDateMapping) {

    this.startDateMapping = startDateMapping;
  }

  @Override
  public SummaryResult evaluate(long evidenceID)
      throws AppException, InformationalException {

    // The evidence service is chosen by the factory from the evidence ID, and the whole record is
    // read once and shared by every populate step.
    EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory
        .instance(evidenceID);

    EvidenceCaseKey key = new EvidenceCaseKey();

    EvidenceKey evidenceKey = new EvidenceKey();
    evidenceKey.evidenceID = evidenceID;
    key.evidenceKey = evidenceKey;

    DynamicEvidenceDataDetails evidenceDetails = evidenceServiceInterface
        .datastoreReadEvidence(key).dtls;

    SummaryResult summaryResult = new SummaryResult();

    // The three populate steps read different attributes and do not depend on one another; the
    // summary text is built last.
    populateStartDate(evidenceDetails, summaryResult);
    populateEndDate(evidenceDetails, summaryResult);
    populateParticipant(evidenceDetails, summaryResult);

    populateSummary(evidenceDetails, summaryResult);

    return summaryResult;

  }

  /**
   * Does nothing when there is no template. Otherwise each parameter at index i is resolved to
   * display text and stored under the key String.valueOf(i), then the template is filled through
   * ParameterizedMessage.
   */
  private void populateSummary(DynamicEvidenceDataDetails evidenceDetails,
      SummaryResult summaryResult) throws AppException, InformationalException {

    if (getSummaryResource() != null) {
      Locale locale = ProgramLocale.parseLocale(TransactionInfo
          .getProgramLocale());

      HashMap<String, String> params = new HashMap<>();

      AttributeDataType dataType = new AttributeDataType();

      Object value = null;

      for (int i = 0; i < getParameters().size(); i++) {
        String currentParameter = getParameters().get(i);
        // An address attribute stores an address record ID, so it is expanded into the address
        // text; every other attribute is converted to its typed value.
        if (dataType.isAddressAttribute(evidenceDetails
            .getAttribute(currentParameter).getMetadata())) {
          value = parseAddress(evidenceDetails, currentParameter);
        } else {
          value = DynamicEvidenceTypeConverter.convert(evidenceDetails
            .getAttribute(currentParameter));
        }

        if (value != null) {
          // parseDate returns a String, so a date value then fails the DateTime check below and
          // passes through localize unchanged.
          if (value instanceof Date) {
            value = parseDate(evidenceDetails, value, currentParameter);
          }

          // A DateTime is formatted again from the raw attribute, and the converted value is not
          // used.
          if (value instanceof DateTime) {
            value = parseDateTime(evidenceDetails, currentParameter);
          } else {
            value = localize(value, locale);
          }

          params.put(Integer.toString(i), value.toString());
        } else {
          // When conversion yields null, the attribute's stored string is used as it stands.
          params.put(Integer.toString(i), evidenceDetails
            .getAttribute(currentParameter).getValue());
        }
      }
      // The template is chosen for this evidence's type version and the transaction locale.
      String template = getSummaryResource().getValue(
          evidenceDetails.getEvidenceTypeVersionDefinition(), locale);

      // The filled template becomes the argument of the generic evidence summary message, which is
      // then rendered as client text.
      LocalisableString summaryDescription = new LocalisableString(
        DYNAMICEVIDENCEGENERAL.EVIDENCE_SUMMARY_DESC);
      ParameterizedMessage formatter = new ParameterizedMessage(
          template, params);

      summaryDescription.arg(formatter.getMessage());

      String summary = summaryDescription.toClientFormattedText();

      summaryResult.setSummary(summary);

    }
  }

  /**
   * Returns "" for a zero date-time. Otherwise it formats the date strictly in the user's time
   * zone with DateUtil's format, then adds a space and DateTimeWrapper's formatted time.
   */
  private String parseDateTime(
      DynamicEvidenceDataDetails evidenceDetails, String currentParameter) {

    String value;

    DateTimeWrapper dateTimeWrapper = new DateTimeWrapper(
        evidenceDetails.getAttribute(currentParameter));

    if (!dateTimeWrapper.get().isZero()) {

      java.util.Date dateValue = dateTimeWrapper.getJavaDate();
      DateFormat dateFormat = DateUtil.getDateFormat();
      dateFormat.setLenient(false);
      dateFormat.setTimeZone(TransactionInfo.getUserTimeZone());
      String formattedDate = dateFormat.format(dateValue);
      String formattedTime = DateTimeWrapper.getFormattedTime(dateValue);

      String formattedDateTime = formattedDate + " " + formattedTime;
      value = formattedDateTime;
    } else {
      value = "";
    }
    return value;
  }

  /**
   * Returns "" for a zero date. Otherwise it parses the value's string with the strict shared
   * format and formats it again in the user's time zone. If that parse fails, it falls back to
   * DateUtil.formatDate on the original Date.
   */
  private String parseDate(
      DynamicEvidenceDataDetails evidenceDetails, Object value,
      String currentParameter) {
    DateWrapper dateWrapper = new DateWrapper(
        evidenceDetails.getAttribute(currentParameter));
    if (!dateWrapper.get().isZero()) {

      DateFormat dateFormat = DateUtil.getDateFormat();
      try {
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
    return (String) value;

  }

  /**
   * Treats the attribute value as an address ID; an empty value or "0" gives "". Otherwise it
   * reads the address, splits its data into lines and joins the non-empty ones with ", ". For
   * example, the lines "1 Main St", "" and "Springfield" give "1 Main St, Springfield". A value
   * that is not numeric makes Long.parseLong throw NumberFormatException.
   */
  private String parseAddress(DynamicEvidenceDataDetails evidenceDetails, String attributeName)
      throws AppException, InformationalException {
    String addressData = "";

    String addressId = evidenceDetails.getAttribute(attributeName).getValue();
    // The ID is parsed twice, here and when the key is filled below.
    if (!StringHelper.isEmpty(addressId) && Long.parseLong(addressId) != 0) {
    
        Address addressObj = AddressFactory.newInstance();
        AddressKey addressKey = new AddressKey();
        AddressDtls addressDtls = new AddressDtls();
        addressKey.addressID = Long.parseLong(addressId);
        addressDtls = addressObj.read(addressKey);
        OtherAddressData otherAddress = new OtherAddressData();
        otherAddress.addressData = addressDtls.addressData;
        for (AddressLine addressLine : addressObj.getAddressAsList(otherAddress).dtls) {
          
          String addressString = addressLine.addressString;
          if (!addressString.equals("")) {
            if (addressData.equals("")) {
              addressData = addressString;
            } else {
              addressData = addressData + "," + " "+ addressString;
            }
          }
        }
    }
    return addressData;
}

  /**
   * Leaves the participant name unset when there is no mapping, the attribute is missing, or the
   * name lookup gives an empty string.
   */
  private void populateParticipant(
      DynamicEvidenceDataDetails evidenceDetails, SummaryResult summaryResult) {

    if (participantDetailsMapping != null) {

      DynamicEvidenceDataAttributeDetails attribute = evidenceDetails
          .getAttribute(participantDetailsMapping);

      if (attribute != null) {
        IntegerWrapper caseParticipantRoleID = new IntegerWrapper(attribute);

        String concernRoleName = getConcernRoleNameFromCaseParticipant(caseParticipantRoleID
            .get());

        if (!isEmptyConcernRoleName(concernRoleName)) {
          summaryResult.setParticipantName(concernRoleName);
        }
      }
    }
  }

  /**
   * The end date is marked unavailable when there is no mapping or the date is zero. A mapping
   * that names a missing attribute leaves the availability flag untouched.
   */
  private void populateEndDate(
      DynamicEvidenceDataDetails evidenceDetails, SummaryResult summaryResult) {

    if (endDateMapping != null) {

      DynamicEvidenceDataAttributeDetails attribute = evidenceDetails
          .getAttribute(endDateMapping);
      if (attribute != null) {

        DateWrapper endDate = new DateWrapper(attribute);

        if (!isEmptyDate(endDate.get())) {

          summaryResult.setEndDate(endDate.get());
          summaryResult.setEndDateAvailable(true);
        } else {
          summaryResult.setEndDateAvailable(false);
        }
      }
    } else {
      summaryResult.setEndDateAvailable(false);
    }
  }

  /**
   * Works the same way as populateEndDate, but for the start date, with the same untouched flag
   * when the named attribute is missing.
   */
  private void populateStartDate(
      DynamicEvidenceDataDetails evidenceDetails, SummaryResult summaryResult) {

    if (startDateMapping != null) {
      DynamicEvidenceDataAttributeDetails attribute = evidenceDetails
          .getAttribute(startDateMapping);

      if (attribute != null) {
        DateWrapper startDate = new DateWrapper(attribute);

        if (!isEmptyDate(startDate.get())) {

          summaryResult.setStartDate(startDate.get());
          summaryResult.setStartDateAvailable(true);
        } else {
          summaryResult.setStartDateAvailable(false);
        }
      }
    } else {
      summaryResult.setStartDateAvailable(false);
    }
  }

  /**
   * Turns typed values into locale-aware display values. Zero dates and zero date-times become
   * null, and types not handled here, such as String, are returned unchanged.
   */
  public Object localize(Object object, Locale locale) {

    if (object == null) {

      return object;
    }

    if (object instanceof Message) {

      Message message = (Message) object;
      return message.toLocale(locale);
    }

    if (object instanceof Date) {
      Date date = (Date) object;
      if (!date.isZero()) {
        return date.getCalendar().getTime();
      }
      return null;

    }

    if (object instanceof DateTime) {
      DateTime datetime = (DateTime) object;
      if (!datetime.isZero()) {
        return datetime.getCalendar().getTime();
      }
      return null;
    }

    if (object instanceof CodeTableItem) {
      CodeTableItem codeTableItem = (CodeTableItem) object;
      return codeTableItem.toLocale(locale);
    }

    // Money, Double and Long use the locale's default number format, so 1234.5 gives "1,234.5" for
    // Locale.US and "1.234,5" for Locale.GERMANY.
    if (object instanceof Money) {
      Money money = (Money) object;

      double doubleValue = money.getValue();
      NumberFormat formatter = NumberFormat.getInstance(locale);
      return formatter.format(doubleValue);

    }

    if (object instanceof Double) {
      Double doubles = (Double) object;
      NumberFormat formatter = NumberFormat.getInstance(locale);
      return formatter.format(doubles.doubleValue());
    }

    if (object instanceof Long) {
      Long longs = (Long) object;
      NumberFormat formatter = NumberFormat.getInstance(locale);
      return formatter.format(longs.longValue());
    }

    return object;
  }

  /**
   * A missing case participant role record gives "", which the caller treats as no name. Any other
   * AppException or InformationalException is wrapped in AppRuntimeException, so
   * populateParticipant needs no throws clause.
   */
  private String getConcernRoleNameFromCaseParticipant(long caseParticipantRoleID) {

    CaseParticipantRole caseParticipantRoleObj;
    CaseParticipantRoleKey caseParticipantRoleKey;

    caseParticipantRoleObj = CaseParticipantRoleFactory.newInstance();
    caseParticipantRoleKey = new CaseParticipantRoleKey();
    caseParticipantRoleKey.caseParticipantRoleID = caseParticipantRoleID;

    try {
      String participantName = "";

      try {
        participantName = caseParticipantRoleObj
          .readParticipantRoleIDAndParticpantName(caseParticipantRoleKey)
          .name;
      } catch (RecordNotFoundException e) {
        // no such case participant: leave the name empty
      }

      return participantName;

    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The three mapping getters bind the endDate, participantDetails and startDate XML attributes
   * that unmarshal fills.
   */
  @XmlAttribute(name = "endDate")
  public String getEndDateMapping() {

    return endDateMapping;
  }

  @XmlAttribute(name = "participantDetails")
  public String getParticipantDetailsMapping() {

    return participantDetailsMapping;
  }

  @XmlAttribute(name = "startDate")
  public String getStartDateMapping() {

    return startDateMapping;
  }

  /**
   * Builds a new list of names, in stored order, on every call. populateSummary calls it twice in
   * each loop pass.
   */
  public List<String> getParameters() {

    List<String> parameters = new ArrayList<>();
    for (ResourceParameterContainer parameter : summary.getParameters()) {
      parameters.add(parameter.getName());
    }

    return parameters;
  }

  /**
   * Returns null when there is no Summary element, which makes populateSummary skip the summary
   * text.
   */
  public LocalizableText getSummaryResource() {

    if (getSummary() == null) {
      return null;
    }
    return getSummary().getSummaryResource();
  }

  /**
   * A date counts as empty when its date-time form is zero, which DateWrapper appears to give for
   * an unset attribute.
   */
  private boolean isEmptyDate(Date date) {

    return date.getDateTime().isZero();
  }

  /**
   * The empty string returned for a missing participant record is treated as no name here.
   */
  private boolean isEmptyConcernRoleName(String concernRoleName) {

    return concernRoleName.length() == 0;
  }

  /**
   * Parses SummaryMapping XML into an instance, filling the three mapping attributes and the
   * Summary element through the JAXB annotations on this class.
   */
  public static SummaryMappingExpression unmarshal(String xml)
      throws AppException {

    return (SummaryMappingExpression) XMLBinding.unmarshal(new StringReader(
        xml), SummaryMappingExpression.class);
  }
}
