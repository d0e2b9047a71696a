package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the generation of the dynamic evidence reports.
 */
public final class REPORTLOGGING {

  /**
   * The case type must be entered.
   */
  public static final CatEntry CASE_TYPE_NOT_NULL = new CatEntry(
    "REPORTLOGGING", "CASE_TYPE_NOT_NULL",
    "The case type must be entered.");

  /**
   * The from date must not be after the to date.
   */
  public static final CatEntry DATE_RANGE = new CatEntry(
    "REPORTLOGGING", "DATE_RANGE",
    "The from date must not be after the to date.");

  /**
   * The from date must be entered.
   */
  public static final CatEntry FROM_DATE_NOT_NULL = new CatEntry(
    "REPORTLOGGING", "FROM_DATE_NOT_NULL",
    "The from date must be entered.");

  /**
   * The schema for the dynamic evidence reports could not be generated.
   */
  public static final CatEntry INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING = new CatEntry(
    "REPORTLOGGING", "INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING",
    "The schema for the dynamic evidence reports could not be "
      + "generated.");

  /**
   * The case %1s could not be found.
   */
  public static final CatEntry INF_CASE_NOT_FOUND = new CatEntry(
    "REPORTLOGGING", "INF_CASE_NOT_FOUND",
    "The case %1s could not be found.");

  /**
   * Case records processed: %1s
   */
  public static final CatEntry INF_CASE_RECORDS_PROCESSED = new CatEntry(
    "REPORTLOGGING", "INF_CASE_RECORDS_PROCESSED",
    "Case records processed: %1s");

  /**
   * Case records skipped: %1s
   */
  public static final CatEntry INF_CASE_RECORDS_SKIPPED = new CatEntry(
    "REPORTLOGGING", "INF_CASE_RECORDS_SKIPPED",
    "Case records skipped: %1s");

  /**
   * Dynamic Evidence Report Generation
   */
  public static final CatEntry INF_EMAIL_SUBJECT = new CatEntry(
    "REPORTLOGGING", "INF_EMAIL_SUBJECT",
    "Dynamic Evidence Report Generation");

  /**
   * DynamicEvidenceReportGeneration
   */
  public static final CatEntry INF_ID = new CatEntry(
    "REPORTLOGGING", "INF_ID",
    "DynamicEvidenceReportGeneration");

  /**
   * The dynamic evidence report could not be parsed.
   */
  public static final CatEntry INF_PARSER_ERROR = new CatEntry(
    "REPORTLOGGING", "INF_PARSER_ERROR",
    "The dynamic evidence report could not be parsed.");

  /**
   * The dynamic evidence reports were generated successfully.
   */
  public static final CatEntry INF_REPORT_GENERATION_SUCCESSFUL = new CatEntry(
    "REPORTLOGGING", "INF_REPORT_GENERATION_SUCCESSFUL",
    "The dynamic evidence reports were generated successfully.");

  /**
   * No cases of the case type %1s were found.
   */
  public static final CatEntry NO_CASE = new CatEntry(
    "REPORTLOGGING", "NO_CASE",
    "No cases of the case type %1s were found.");

  /**
   * The to date must be entered.
   */
  public static final CatEntry TO_DATE_NOT_NULL = new CatEntry(
    "REPORTLOGGING", "TO_DATE_NOT_NULL",
    "The to date must be entered.");

  /**
   * The from date and the to date must be valid dates.
   */
  public static final CatEntry VALID_DATE = new CatEntry(
    "REPORTLOGGING", "VALID_DATE",
    "The from date and the to date must be valid dates.");

  private REPORTLOGGING() {
  }
}
