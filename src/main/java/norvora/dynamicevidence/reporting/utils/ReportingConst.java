/*
 * String constants for building evidence reporting XML: element names for a header and for a body
 * of nested case instance reports and evidences, an XSLT output property key, schema resource
 * paths, the xmlns attribute name and separators for composing names. The interface declares no
 * methods, so any use is by static reference or by implementing it to inherit the names.
 */
package norvora.dynamicevidence.reporting.utils;

public interface ReportingConst {

  public static final String kXml = "xml";

  public static final String kDot = ".";

  public static final String kslash = "/";

  public static final String kNo = "no";

  public static final String kYes = "yes";

  public static final String kUTF8 = "UTF-8";

  /**
   * This is the Apache XSLT output property key that sets the indentation width of a JAXP
   * Transformer's serialized output.
   */
  public static final String kFileIndicator = "{http://xml.apache.org/xslt}indent-amount";

  //Header
  public static final String kevidenceReportingHeader = "evidence-reporting-header";

  public static final String kCaseType = "case-type";

  /**
   * The element names are start-date and end-date, without a time part, although the constant
   * names say DateTime.
   */
  public static final String kStartDateTime = "start-date";

  public static final String kEndDateTime = "end-date";

  //Body
  public static final String kEvidenceReporting = "evidence-reporting";

  public static final String kEvidenceReportingBody = "evidence-reporting-body";

  public static final String kReport = "report";

  public static final String kCaseInstanceReport = "case-instance-report";

  public static final String kCaseInstanceReportHeader = "case-instance-report-header";

  public static final String kCaseInstanceReportBody = "case-instance-report-body";

  public static final String kCaseInstanceDetails = "case-instance-details";

  public static final String kCaseId = "case-id";

  public static final String kParticipantId = "participant-id";

  public static final String kEvidenceId = "evidence-id";

  public static final String kEvidences = "evidences";

  public static final String kEvidence = "evidence";

  /**
   * Both schema constants are slash-separated relative paths ending in .xsd rather than URLs.
   */
  public static final String kEESEvidenceSchema = "norvora/ees/schemas/NorvoraBaseEvidenceData.xsd";

  public static final String kReportingSchema = "norvora/dynamicevidence/reporting/schema/NorvoraDynamicEvidenceData.xsd";

  public static final String kxmlns = "xmlns";

  public static final String kReportingSchemaURL = "http://www.ibm.com/2014/norvora/external-evidence-reporting/evidence";

  public static final String kBatchProcessNameDEReport = "BATCHPROCESSNAME.DE_REPORT";

  public static final String kUnderscore = "_";

  public static final String kxsd = "xsd";

  public static final String khyphen = "-";
}
