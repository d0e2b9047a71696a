package norvora.dynamicevidence.util.impl;

import norvora.codetable.MONTH;
import norvora.codetable.RATESTATUS;
import norvora.codetable.RATETABLETYPE;
import norvora.core.fact.MaintainConcernRoleDetailsFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.MaintainConcernRoleDetails;
import norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.fact.RateTableFactory;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNDetails;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.intf.RateTable;
import norvora.core.sl.struct.ReadRateCellValue;
import norvora.core.sl.struct.ReadValueByColumnAndRowKeyStruct;
import norvora.core.struct.ReadConcernRoleDetails;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.LocalizablePropertiesNamingStrategy;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.dynamicevidence.sl.util.struct.CheckDatePeriodOverlapKey;
import norvora.dynamicevidence.sl.util.struct.CheckDatePeriodOverlapResult;
import norvora.dynamicevidence.sl.util.struct.ConcatenateNameAndAltIDDetails;
import norvora.dynamicevidence.sl.util.struct.ConcatenateNameAndAltIDKey;
import norvora.dynamicevidence.ui.domaindefs.impl.UIAttributeUtil;
import norvora.evidence.sl.struct.ConcatenateNameAndAlternateIDSSNKey;
import norvora.evidence.sl.struct.ConvertFrequencyDetails;
import norvora.evidence.sl.struct.ConvertedAmountDetails;
import norvora.evidence.sl.struct.DateDetails;
import norvora.evidence.sl.struct.MonthYearDetails;
import norvora.message.GENERAL;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceModifyDetails;
import norvora.util.administration.struct.ResourceName;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Utility functions for dynamic evidence.
 */
public final class GeneralUtility {

  /**
   * The class holds only static members and is not meant to be instantiated.
   */
  private GeneralUtility() {
  }

  /**
   * Get start date of a given month and year.
   *
   * @param monthYearDtls
   * @return start date for a given month & year
   * @throws AppException
   * @throws InformationalException
   */
  public static DateDetails getStartDateOfMonth(
      final MonthYearDetails monthYearDtls)
      throws AppException, InformationalException {
    final DateDetails dateDetails = new DateDetails();
    // An empty month code or a zero year skips the calculation and returns the details with their
    // date left as constructed.
    if ((monthYearDtls.monthCode.length() != 0) && (monthYearDtls.year != 0)) {

      String monthDescription = monthYearDtls.monthCode;
      final int monthNumber = getMonthInInt(monthDescription);
      final Calendar calendar = Calendar.getInstance();

      // The day is reset to 1 before the month and year are set. Otherwise a current day of 31
      // would push a shorter target month into the next one, e.g. February becoming early March.
      calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
      calendar.set(Calendar.MONTH, monthNumber);
      calendar.set(Calendar.YEAR, monthYearDtls.year);
      dateDetails.date = new norvora.util.type.Date(calendar);
    }

    return dateDetails;
  }

  /**
   * Get end date of a given month and year.
   *
   * @param monthYearDetails
   * @return end date for a given month & year
   * @throws AppException
   * @throws InformationalException
   */
  public static DateDetails getEndDateOfMonth(
      final MonthYearDetails monthYearDetails)
      throws AppException, InformationalException {
    final DateDetails dateDetails = new DateDetails();
    // An empty month code or a zero year skips the calculation and returns the details with their
    // date left as constructed.
    if ((monthYearDetails.monthCode.length() != 0)
        && (monthYearDetails.year != 0)) {
      final int monthNumber = getMonthInInt(monthYearDetails.monthCode);
      final Calendar calendar = Calendar.getInstance();
      // start from the first day so that a shorter target month does not roll over
      calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
      calendar.set(Calendar.MONTH, monthNumber);
      calendar.set(Calendar.YEAR, monthYearDetails.year);
      // The year is set before getActualMaximum is read, so February follows leap years: FEBRUARY
      // 2024 gives the 29th and FEBRUARY 2023 gives the 28th.
      calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
      dateDetails.date = new norvora.util.type.Date(calendar);
    }

    return dateDetails;
  }

  /** Get Month from String
   * Calendar Month is Zero indexed i.e. January == 0 , Feb == 1 ...
   * @param monthDescription
   * @return ordinal position of month
   * @throws AppException
   * @throws InformationalException
   */
  private static int getMonthInInt(final String monthDescription)
      throws AppException, InformationalException {

    // The values are zero-based to match Calendar.MONTH, so they can be passed straight to
    // Calendar.set.
    final Map<String, Integer> monthCodeToCalendarMonth = new HashMap<String, Integer>();
    monthCodeToCalendarMonth.put(MONTH.JANUARY, 0);
    monthCodeToCalendarMonth.put(MONTH.FEBRUARY, 1);
    monthCodeToCalendarMonth.put(MONTH.MARCH, 2);
    monthCodeToCalendarMonth.put(MONTH.APRIL, 3);
    monthCodeToCalendarMonth.put(MONTH.MAY, 4);
    monthCodeToCalendarMonth.put(MONTH.JUNE, 5);
    monthCodeToCalendarMonth.put(MONTH.JULY, 6);
    monthCodeToCalendarMonth.put(MONTH.AUGUST, 7);
    monthCodeToCalendarMonth.put(MONTH.SEPTEMBER, 8);
    monthCodeToCalendarMonth.put(MONTH.OCTOBER, 9);
    monthCodeToCalendarMonth.put(MONTH.NOVEMBER, 10);
    monthCodeToCalendarMonth.put(MONTH.DECEMBER, 11);
    // A code outside the twelve MONTH entries gets null from the map, and unboxing that null to
    // int throws NullPointerException.
    return monthCodeToCalendarMonth.get(monthDescription);

  }

  /**
   * Gets the String month code for the date
   *
   * @param inputDate
   *          date
   * @return month code
   * @throws AppException, InformationalException
   */
  public static String getMonthCode(final Date inputDate)
      throws AppException, InformationalException {
    final Map<Integer, String> calendarMonthToCodeMonth = new HashMap<Integer, String>();
    calendarMonthToCodeMonth.put(0, MONTH.JANUARY);
    calendarMonthToCodeMonth.put(1, MONTH.FEBRUARY);
    calendarMonthToCodeMonth.put(2, MONTH.MARCH);
    calendarMonthToCodeMonth.put(3, MONTH.APRIL);
    calendarMonthToCodeMonth.put(4, MONTH.MAY);
    calendarMonthToCodeMonth.put(5, MONTH.JUNE);
    calendarMonthToCodeMonth.put(6, MONTH.JULY);
    calendarMonthToCodeMonth.put(7, MONTH.AUGUST);
    calendarMonthToCodeMonth.put(8, MONTH.SEPTEMBER);
    calendarMonthToCodeMonth.put(9, MONTH.OCTOBER);
    calendarMonthToCodeMonth.put(10, MONTH.NOVEMBER);
    calendarMonthToCodeMonth.put(11, MONTH.DECEMBER);

    calendarMonthToCodeMonth.put(8, MONTH.SEPTEMBER);
    calendarMonthToCodeMonth.put(9, MONTH.OCTOBER);
    calendarMonthToCodeMonth.put(10, MONTH.NOVEMBER);
    calendarMonthToCodeMonth.put(11, MONTH.DECEMBER);

    int month;
    String monthCode;

    // Calendar.MONTH is zero-based, which matches the keys of the map above.
    month = inputDate.getCalendar().get(Calendar.MONTH);
    monthCode = calendarMonthToCodeMonth.get(month);
    return monthCode;
  }

  /**
   * Gets the String year code for the date
   *
   * @param inputDate
   *          date
   * @return year code
   * @throws AppException, InformationalException
   */

  public static String getYearCode(final Date inputDate)
      throws AppException, InformationalException {
    int year;
    String yearCode;
    // The year is formatted without grouping: a date in 2024 gives "2024".
    year = inputDate.getCalendar().get(Calendar.YEAR);
    yearCode = Integer.toString(year);

    return yearCode;
  }

  /**
   * Concatenates name and alternate ID or SSN
   *
   * @param key
   * @return name, followed by the alternate ID if one exists
   * @throws AppException
   * @throws InformationalException
   */
  public static ConcatenateNameAndAlternateIDSSNDetails concatenateNameAndAlternateIDSSN(
      final ConcatenateNameAndAlternateIDSSNKey key) throws AppException,
      InformationalException {

    final ConcatenateNameAndAlternateIDSSNDetails concatenateNameAndAlternateIDSSNDetails = new ConcatenateNameAndAlternateIDSSNDetails();
    long participantRoleIDKey;
    // A non-zero case participant role ID takes precedence over participantRoleID and is resolved
    // to its participant role ID.
    if (key.caseParticipantRoleID != 0) {
      final CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory.newInstance();
      final CaseParticipantRoleKey caseParticipantRoleKey = new CaseParticipantRoleKey();
      CaseIDAndParticipantRoleIDDetails caseIDAndParticipantRoleIDDetails = new CaseIDAndParticipantRoleIDDetails();
      caseParticipantRoleKey.caseParticipantRoleID = key.caseParticipantRoleID;
      caseIDAndParticipantRoleIDDetails = caseParticipantRoleObj.readCaseIDandParticipantID(caseParticipantRoleKey);
      participantRoleIDKey = caseIDAndParticipantRoleIDDetails.participantRoleID;
    } else {
      participantRoleIDKey = key.participantRoleID;
    }
    final MaintainConcernRoleDetails maintainConcernRoleDetailsObj = MaintainConcernRoleDetailsFactory.newInstance();
    final ReadConcernRoleKey readConcernRoleKey = new ReadConcernRoleKey();
    readConcernRoleKey.concernRoleID = participantRoleIDKey;
    final ReadConcernRoleDetails readConcernRoleDetails = maintainConcernRoleDetailsObj.readConcernRole(
        readConcernRoleKey);
    final LocalisableString nameAndAltID = new LocalisableString(
        norvora.message.GENERAL.INF_GENERAL_SEPARATOR);
    // Both "0" and an empty string mean there is no alternate ID, so the name is returned alone
    // without the separator message.
    if (readConcernRoleDetails.primaryAlternateID.equals("0")
        || readConcernRoleDetails.primaryAlternateID.equals("")) {
      concatenateNameAndAlternateIDSSNDetails.nameAndAlternateID = key.name;
    } else {
      // The name is the first argument and the alternate ID the second, matching the order the
      // separator message expects.
      nameAndAltID.arg(key.name);
      nameAndAltID.arg(readConcernRoleDetails.primaryAlternateID);
      concatenateNameAndAlternateIDSSNDetails.nameAndAlternateID = nameAndAltID.getMessage();
    }
    return concatenateNameAndAlternateIDSSNDetails;
  }

  /**
   * Convert a specified amount from one frequency to another
   *
   * @param convertFrequencyDtls
   * @return converted amount
   * @throws AppException
   * @throws InformationalException
   */
  public static ConvertedAmountDetails convertToFrequency(
      final ConvertFrequencyDetails convertFrequencyDtls)
      throws AppException, InformationalException {

    final ConvertedAmountDetails convertedAmountDetails = new ConvertedAmountDetails();

    final RateTable rateCellObj = RateTableFactory.newInstance();
    final ReadValueByColumnAndRowKeyStruct readValueByColumnAndRowKeyStruct = new ReadValueByColumnAndRowKeyStruct();
    ReadRateCellValue readRateCellValue = new ReadRateCellValue();
    readValueByColumnAndRowKeyStruct.effectiveDate = convertFrequencyDtls.effectiveDate;
    // The rate table is read with the source frequency as the row and the target frequency as the
    // column. The cell is the multiplier: a cell value of 2 and an amount of 100 give 200.
    readValueByColumnAndRowKeyStruct.rateColumnType = convertFrequencyDtls.toFrequency;
    readValueByColumnAndRowKeyStruct.rateRowType = convertFrequencyDtls.fromFrequency;
    readValueByColumnAndRowKeyStruct.rateTableType = RATETABLETYPE.FREQUENCYCONVERSION;
    // Only an active rate valid at the effective date is read; with none, the not-found exception
    // is rethrown unchecked.
    readValueByColumnAndRowKeyStruct.rateStatus = RATESTATUS.ACTIVE;
    try {
      readRateCellValue = rateCellObj.readValueByColumnAndRow(
          readValueByColumnAndRowKeyStruct);
    } catch (final RecordNotFoundException rnfe) {
      // A missing frequency conversion rate is rethrown unchecked, so callers do not need to
      // handle it separately.
      throw new AppRuntimeException(rnfe);
    }

    convertedAmountDetails.amount = readRateCellValue.rateCellValue
        * convertFrequencyDtls.amount;

    return convertedAmountDetails;
  }

  /**
   * Concatenates name and alternate ID
   *
   * @param key
   * @return name and alternate ID joined by the general separator
   * @throws AppException
   * @throws InformationalException
   */
  public static ConcatenateNameAndAltIDDetails concatenateNameAndAltID(
      final ConcatenateNameAndAltIDKey key)
      throws AppException, InformationalException {
    final ConcatenateNameAndAltIDDetails concatenateNameAndAltIDDetails = new ConcatenateNameAndAltIDDetails();
    final LocalisableString nameAndAltID = new LocalisableString(
        norvora.message.GENERAL.INF_GENERAL_SEPARATOR);
    nameAndAltID.arg(key.name);
    nameAndAltID.arg(key.alternateID);
    concatenateNameAndAltIDDetails.nameAndAlternateID = nameAndAltID.getMessage();
    return concatenateNameAndAltIDDetails;
  }

  /**
   * checks whether two date periods overlap
   *
   * @param key
   * @return result indicating whether the periods overlap
   */
  public static CheckDatePeriodOverlapResult checkDatePeriodOverlap(
      final CheckDatePeriodOverlapKey key) {
    final CheckDatePeriodOverlapResult checkDatePeriodOverlapResult = new CheckDatePeriodOverlapResult();
    checkDatePeriodOverlapResult.datePeriodOverlapInd = false;

    // if start date of period A is the same as the start date of period B
    if (key.startDateA.equals(key.startDateB)
        || (key.startDateA.equals(key.endDateB) && !key.endDateB.isZero())
        || (key.startDateB.equals(key.endDateA) && !key.endDateA.isZero())
        // if start date of period B is after the start date of period A and
        // (end date of period A is zero (open ended) or after the start date
        // of period B)
        || ((key.startDateB.after(key.startDateA))
            && (key.endDateA.isZero() || (key.startDateB.before(key.endDateA))))
        // or if start date of period A is after the start date of period B and
        // (end date of period B is zero (open ended) or after the start date
        // of period A)
        || ((key.startDateA.after(key.startDateB))
            && (key.endDateB.isZero() || (key.startDateA.before(key.endDateB)))))
      // the date periods overlap
      checkDatePeriodOverlapResult.datePeriodOverlapInd = true;

    return checkDatePeriodOverlapResult;
  }

  /**
   * Returns codetable item description
   *
   * @param code
   * @param codeTableName
   * @param localeID
   * @return String
   * @throws AppException
   * @throws InformationalException
   */
  public static String readCodeTableItemDescription(final String code,
      final String codeTableName, final String localeID)
      throws AppException, InformationalException {
    return CodeTable.getOneItem(codeTableName, code, localeID);
  }

  /**
   * Returns the display label for the field (Attribute). If there is no label
   * available the field ID will be returned.
   *
   * @param evidenceVersion
   * @param attribute
   * @return String containing either the label in the program locale or the
   *         field ID.
   */
  public static String getFieldLabel(final EvidenceTypeVersionDef evidenceVersion, final Attribute attribute) {
    String label = new String();
    try {
      final Locale locale = ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());

      // Label sources are tried in order: the attribute's display text, then the cluster name for
      // related case participant clusters or else the cluster title, and finally the attribute
      // name.
      LocalizableText sourceText = UIAttributeUtil.getDisplayText(evidenceVersion, attribute.getName());

      if (sourceText == null) {
        final ClusterCommon cluster = evidenceVersion.getClusterForAttribute(attribute);
        if (cluster != null) {
          if (cluster.getClusterCategory().equals(ClusterCategory.RELATED_CP_CLUSTER)) {
            sourceText = ((RelCPCluster) cluster).getClusterName();
          } else {
            sourceText = cluster.getTitle();
          }
        }
      }

      if (sourceText != null) {

        label = sourceText.getValue(evidenceVersion, locale);
        // A localized value that is empty for this locale also falls back to the attribute name.
        if (label.length() == 0) {
          label = attribute.getName();
        }
      } else {
        label = attribute.getName();
      }
      return label;
    } catch (final Exception e) {
      return attribute.getName();
    }
  }

  /**
   * Returns the cluster name of a related case participant attribute, or the
   * attribute name if no label is available.
   *
   * @param evidenceVersion
   * @param attribute
   * @return the label or the attribute name
   */
  public static String getRelCPFieldLabel(EvidenceTypeVersionDef evidenceVersion,
      RelatedCaseParticipantAttribute attribute) {
    try {
      final Locale locale = ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());

      final RelCPCluster cluster = evidenceVersion.getClusterForRelatedCPAttribute(attribute);

      LocalizableText clusterName = cluster.getClusterName();
      final String label = clusterName.getValue(evidenceVersion, locale);
      if (label.length() != 0) {
        return label;
      }
      return attribute.getName();

    } catch (NullPointerException pointerException) {
      return attribute.getName();
    }
  }

  /**
   * Serializes specified properties object into a String.
   *
   * @param properties
   *          Properties object to be written
   * @return String containing properties decoded from UTF-8.
   */
  public static String convertPropertiesToString(Properties properties) {

    // The bytes are UTF-8 and are decoded with the same encoding, so no characters change in the
    // conversion.
    byte[] propertiesContent = serializeProperties(properties);

    try {
      return new String(propertiesContent,
          KDefaultEncoding);
    } catch (UnsupportedEncodingException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads evidence type description from properties resource.
   * If evidence type specific properties resource doesn't exist then
   * look for the singular properties resource which stores descriptions of all
   * evidence types.
   *
   * @param logicalName
   *            logical name of an evidence type
   * @param locale
   *            target locale for which description has to be read
   * @return evidence type description or empty string if not found
   */
  public static String readEvidenceTypeDescription(String logicalName, Locale locale) {

    String description = null;

    Properties evidenceDescriptionProperties = AppResourceUtil.getPropertiesResource(
        LocalizablePropertiesNamingStrategy.getEvidenceTypePropertiesName(logicalName),
        locale);

    // The common descriptions resource is consulted only when no per-type resource exists. If the
    // per-type resource exists but lacks the key, the result is "" with no fallback.
    if (evidenceDescriptionProperties != null) {
      String propertyKey = LocalizablePropertiesNamingStrategy.getEvidenceTypeDescriptionPropertyKey(logicalName);
      description = evidenceDescriptionProperties.getProperty(propertyKey);
    } else {

      evidenceDescriptionProperties = AppResourceUtil.getPropertiesResource(
          LocalizablePropertiesNamingStrategy.getEvidenceTypeDescriptionsPropertiesName(),
          locale);

      if (evidenceDescriptionProperties != null) {
        // In the common resource the logical name itself is the key.
        description = evidenceDescriptionProperties.getProperty(logicalName);
      }
    }

    // A missing value is returned as "" and never as null.
    return (description == null) ? "" : description;
  }

  /**
   * Reads evidence type definition from properties resource.
   * If evidence type specific properties resource doesn't exist then
   * look for the singular properties resource which stores descriptions of all
   * evidence types.
   *
   * @param logicalName
   *            logical name of an evidence type
   * @param locale
   *            target locale for which definition has to be read
   * @return evidence type definition or empty string if not found
   */
  public static String readEvidenceTypeDefinition(String logicalName, Locale locale) {

    String definition = null;

    Properties evidenceDefinitionProperties = AppResourceUtil.getPropertiesResource(
        LocalizablePropertiesNamingStrategy.getEvidenceTypePropertiesName(logicalName),
        locale);

    // The common descriptions resource is consulted only when no per-type resource exists. If the
    // per-type resource exists but lacks the key, the result is "".
    if (evidenceDefinitionProperties != null) {
      String propertyKey = LocalizablePropertiesNamingStrategy.getEvidenceTypeDefinitionPropertyKey(
          logicalName);
      definition = evidenceDefinitionProperties.getProperty(propertyKey);
    } else {

      evidenceDefinitionProperties = AppResourceUtil.getPropertiesResource(
          LocalizablePropertiesNamingStrategy.getEvidenceTypeDescriptionsPropertiesName(),
          locale);

      if (evidenceDefinitionProperties != null) {
        definition = evidenceDefinitionProperties.getProperty(logicalName);
      }
    }

    // A missing value is returned as "" and never as null.
    return (definition == null) ? "" : definition;
  }

  /**
   * Deletes all the evidence type properties resources.
   *
   * @param logicalName
   *            logical name of an evidence type
   */
  public static void deleteEvidenceTypePropertiesResource(String logicalName) {

    ResourceAdmin resourceAdminObj =
        ResourceAdminFactory.newInstance();

    // Per-type resources are removed first, then the entry in the common resource. A failure in
    // either step surfaces as AppRuntimeException.
    deleteEvidenceTypePropertiesResources(logicalName, resourceAdminObj);
    deleteDesciptionFromCommonEvidenceDescriptionsResource(logicalName, resourceAdminObj);
  }

  /**
   * Deletes evidence description for a given evidence type name from the common evidence descriptions properties resource
   *
   * @param logicalName
   * @param resourceAdminObj
   */
  public static void deleteDesciptionFromCommonEvidenceDescriptionsResource(
      String logicalName, ResourceAdmin resourceAdminObj) {

    ResourceName resourceName = new ResourceName();
    String resourceNameString = LocalizablePropertiesNamingStrategy.getEvidenceTypeDescriptionsPropertiesName();
    resourceName.name = resourceNameString;

    try {
      ResourceFullDetailsList resources = resourceAdminObj.readResourceByName(
          resourceName);
      // A resource name can match several resources, such as one per locale, and each is edited
      // separately.
      for (ResourceFullDetails resource: resources.dtls.items()) {
        Properties properties = loadProperties(resource.content.copyBytes());

        // Resources that do not contain the logical name are left untouched and are not rewritten.
        if (properties.containsKey(logicalName)) {
          properties.remove(logicalName);

          ResourceKey resourceKey = new ResourceKey();
          resourceKey.resourceID = resource.resourceID;

          ResourceModifyDetails modifyDtls = new ResourceModifyDetails();

          modifyDtls.category = resource.category;
          modifyDtls.contentDisposition = resource.contentDisposition;
          modifyDtls.contentType = resource.contentType;
          modifyDtls.description = resource.description;
          modifyDtls.internal = resource.internal;
          modifyDtls.locale = resource.locale;
          modifyDtls.name = resource.name;
          // Every field except content is copied from the resource as read, including versionNo,
          // so the modify applies to the version that was just read.
          modifyDtls.versionNo = resource.versionNo;

          byte[] propertiesContent = serializeProperties(properties);
          modifyDtls.content = new Blob(propertiesContent);

          resourceAdminObj.modifyResource(resourceKey, modifyDtls);

        }
      }

    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Deletes properties resources for a given evidence type
   *
   * @param logicalName
   * @param resourceAdminObj
   */
  public static void deleteEvidenceTypePropertiesResources(String logicalName,
      ResourceAdmin resourceAdminObj) {

    ResourceName resourceName = new ResourceName();
    String resourceNameString = LocalizablePropertiesNamingStrategy.getEvidenceTypePropertiesName(logicalName);

    resourceName.name = resourceNameString;

    try {

      ResourceFullDetailsList resources = resourceAdminObj.readResourceByName(
          resourceName);
      ResourceKey key = new ResourceKey();

      // Every resource with this name is removed. The key object is reused because only its
      // resourceID changes.
      for (ResourceFullDetails resource: resources.dtls.items()) {
        key.resourceID = resource.resourceID;
        resourceAdminObj.removeResourceByID(key);

      }

    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Loads properties from a given byte array.
   *
   * @param byteArray
   * @return the loaded properties
   */
  public static Properties loadProperties(byte[] byteArray) {
    InputStream is = new ByteArrayInputStream(byteArray);
    Properties properties = new Properties();
    InputStreamReader reader = null;
    try {
      // A reader is used so the bytes are decoded as UTF-8. Properties.load on a plain InputStream
      // would decode them as ISO 8859-1.
      reader = new InputStreamReader(is, KDefaultEncoding);
      properties.load(reader);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    } finally {
      try {
        if (is != null) {
          is.close();
        }
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {
        throw new AppRuntimeException(e);
      }

    }
    return properties;
  }

  /**
   * Serializes given Properties into a byte array.
   *
   * @param properties
   *            Properties to be written
   * @return a byte array containing serialized Properties
   */
  public static byte[] serializeProperties(Properties properties) {

    ByteArrayOutputStream os = new ByteArrayOutputStream();
    OutputStreamWriter writer = null;

    try {
      // Properties.store writes a date comment line first, so two calls with equal properties can
      // return different bytes.
      writer = new OutputStreamWriter(os, KDefaultEncoding);
      properties.store(writer, null);
      // Properties.store flushes the writer before returning, so the byte array is complete even
      // though the writer is closed afterwards.
      return os.toByteArray();
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    } finally {
      try {
        os.close();
        if (writer != null) {
          writer.close();
        }

      } catch (IOException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Check whether provided security group name exists or not.
   *
   * @param groupName
   *            Security group name
   * @return true if matching Security group already exist, otherwise false.
   */
  public static boolean isExistingSecurityGroup(String groupName) {
    SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
    SecurityGroupSIDDetails securityDetails;
    try {
      securityDetails = securityAdminObj.readSecurityGroupDetails(groupName);

    } catch (AppException e) {
      // Not-found is reported as an AppException caused by RecordNotFoundException and maps to
      // false. Any other failure is rethrown unchecked.
      if (e.getCause() != null && e.getCause() instanceof RecordNotFoundException) {
        return false;
      }
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    // A null result is also treated as not existing.
    if (securityDetails != null) {
      return true;
    }
    return false;
  }

  /**
   * Get the implementation of a number format for the language the user has logged in with
   * @return NumberFormat with locale based on language selected at log in
   *
   */
  public static NumberFormat getNumberFormatter() {
    // A new formatter is built on each call for the current transaction's program locale.
    // NumberFormat instances are not thread-safe, so sharing this one across threads needs care.
    return NumberFormat.getInstance(ProgramLocale.parseLocale(TransactionInfo.getProgramLocale()));
  }
  
  /** Property name for enabling evidence type customisation */
  public final static String ENV_DYNAMIC_EVIDENCE_CUSTOMISATION_ENABLED = new String(
      "norvora.dynamicevidence.evidencetype.customisation.enabled");

  /** Character encoding type */
  public final static String KDefaultEncoding = "UTF-8";
  
  /**
   * Indicates if customization is enabled. If this method returns true then 
   * code related to evidence type customization like customization screens, menu items, etc. 
   * should get allowed to appear on UI otherwise not.
   * 
   * @return true if customization is enabled otherwise return false
   */
  public static boolean isCustomizedVersion() {
    // Reads the configuration property named by the EnvVars constant.
    boolean isCustomisedVersion = Configuration.getBooleanProperty(
        EnvVars.ENV_DYNAMIC_EVIDENCE_CUSTOMISATION_ENABLED);
    return isCustomisedVersion;
  }
  
  /**
   * Indicates if switching of rule propagation is enabled. If this method returns true then 
   * user can enable propagation of rule development changes, otherwise, it will be managed
   * by the system, in other words, changes will be handled automatically.
   * 
   * @return true if switching of rule propagation is enabled otherwise return false
   */
  public static boolean isPropagatorSwitchEnabled() {
    // Reads the configuration property named by the EnvVars constant.
    boolean propagatorSwitchEnabled = Configuration.getBooleanProperty(
        EnvVars.ENV_DYNAMIC_EVIDENCE_RULEPROPAGATION_SWITCH_ENABLED);
    return propagatorSwitchEnabled;
  }  
}
