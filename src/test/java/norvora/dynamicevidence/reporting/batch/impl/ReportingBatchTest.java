/*
 * Runs two batch processes, report generation for a case type and period and extraction of a
 * single case, and checks the XML files they write. Each test points the extraction path setting
 * at a fresh JUnit temporary directory. Each test also runs in a transaction that is undone, so
 * the cases it inserts do not last. Every report is validated against the schema file the process
 * writes beside it, then parsed so the header attributes and case IDs can be compared. Expected
 * failures are compared by message with an AppException built from the expected catalogue entry
 * and arguments.
 */
package norvora.dynamicevidence.reporting.batch.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import norvora.core.fact.CaseHeaderFactory;
import norvora.core.impl.EnvVars;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.dynamicevidence.message.REPORTLOGGING;
import norvora.dynamicevidence.reporting.batch.fact.BatchCaseExtractionFactory;
import norvora.dynamicevidence.reporting.batch.fact.DEReportGenerationFactory;
import norvora.dynamicevidence.reporting.batch.struct.DEDateRangeAndCaseRetrievalKey;
import norvora.util.exception.AppException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The reporting batch processes, started as the batch launcher starts them,
 * writing to the extraction directory of the settings.
 */
class ReportingBatchTest {

  /**
   * JUnit gives each test a new empty directory, so any file listed in it was written by that
   * test.
   */
  @TempDir
  Path extraction;

  @BeforeEach
  void beginTransaction() {
    // The batch processes take their output directory from this system property, and it is set for
    // each test because each test has its own directory.
    System.setProperty(EnvVars.kExtractionFilePath, extraction.toString());
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  @AfterEach
  void endTransaction() {
    // Undoing the transaction removes the cases the test inserted. Clearing the property
    // afterwards stops later code from writing into a directory JUnit deletes.
    TransactionInfo.end(false);
    System.clearProperty(EnvVars.kExtractionFilePath);
  }

  /**
   * Only the case type and start date are set, and the case ID is read back from the struct once
   * the insert has filled it in.
   */
  private static long insertCase(final String caseType) throws Exception {

    final CaseHeaderDtls dtls = new CaseHeaderDtls();

    dtls.caseTypeCode = caseType;
    // This start date falls inside the period that the generation tests report on.
    dtls.startDate = Date.getDate("20260101");
    CaseHeaderFactory.newInstance().insert(dtls);
    return dtls.caseID;
  }

  private static DEDateRangeAndCaseRetrievalKey period(final String caseType,
    final String from, final String to) {

    final DEDateRangeAndCaseRetrievalKey key =
      new DEDateRangeAndCaseRetrievalKey();

    key.caseType = caseType;
    key.dateFrom = Date.getDate(from);
    key.dateTo = Date.getDate(to);
    return key;
  }

  /**
   * Checks a report against the report schema written beside it, and returns
   * it.
   */
  private Document validReport(final File report) throws Exception {

    // The validator throws on a report that does not match the schema, so the test fails before
    // the report is parsed.
    SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
      .newSchema(extraction.resolve("NorvoraDynamicEvidenceData.xsd").toFile())
      .newValidator().validate(new StreamSource(report));
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(report);
  }

  private static List<Long> caseIDs(final Document report) {

    final List<Long> caseIDs = new ArrayList<>();
    // Each case-instance-details element names one case in its case-id attribute. The IDs are
    // collected in document order, so comparing lists also checks the order the cases are written
    // in.
    final NodeList details = report.getElementsByTagName(
      "case-instance-details");

    for (int i = 0; i < details.getLength(); i++) {
      caseIDs.add(Long.valueOf(((Element) details.item(i)).getAttribute(
        "case-id")));
    }
    return caseIDs;
  }

  private static void assertFails(final AppException expected,
    final Executable executable) {

    // Comparing messages checks both the catalogue entry and its arguments, for example NO_CASE
    // with CTNONE.
    assertEquals(expected.getMessage(), assertThrows(AppException.class,
      executable).getMessage());
  }

  /**
   * Gives the reports written for a case type.
   */
  private File[] reports(final String caseType) {
    // A type's reports are the files named with the type and an underscore as prefix, so CTREPORT_
    // files and CTOTHER_ files are told apart.
    return extraction.toFile().listFiles((final File directory,
      final String name) -> name.startsWith(caseType + "_"));
  }

  @Test
  void reportGenerationWritesTheCasesOfTheCaseTypeInAReportOnEachRun()
    throws Exception {

    // Two CTREPORT cases and one CTOTHER case; the CTREPORT run must list only the first two, in
    // the order they were inserted.
    final long first = insertCase("CTREPORT");
    final long second = insertCase("CTREPORT");
    final long other = insertCase("CTOTHER");

    DEReportGenerationFactory.newInstance().process(period("CTREPORT",
      "20260101", "20261231"));

    final File[] reports = reports("CTREPORT");

    assertEquals(1, reports.length);
    final Document report = validReport(reports[0]);
    final Element header = (Element) report.getElementsByTagName(
      "evidence-reporting-header").item(0);

    assertEquals("CTREPORT", header.getAttribute("case-type"));
    // The header repeats the period in the same yyyyMMdd form it was given in.
    assertEquals("20260101", header.getAttribute("start-date"));
    assertEquals("20261231", header.getAttribute("end-date"));
    assertEquals(List.of(first, second), caseIDs(report));

    // A second run in the same program writes its own report.
    DEReportGenerationFactory.newInstance().process(period("CTOTHER",
      "20260101", "20261231"));
    // The second run, for the other type, writes a separate file holding only the other case.
    assertEquals(List.of(other), caseIDs(validReport(reports("CTOTHER")[0])));
  }

  @Test
  void reportGenerationChecksThePeriodAndTheCaseType() {

    // A period whose end comes before its start is refused with DATE_RANGE.
    assertFails(new AppException(REPORTLOGGING.DATE_RANGE),
      () -> DEReportGenerationFactory.newInstance().process(period("CT5",
        "20261231", "20260101")));
    // A from date built from an empty string is refused with VALID_DATE.
    assertFails(new AppException(REPORTLOGGING.VALID_DATE),
      () -> DEReportGenerationFactory.newInstance().process(period("CT5", "",
        "20261231")));
    // No case of type CTNONE exists, so the run is refused with NO_CASE, which carries the type as
    // its argument.
    assertFails(new AppException(REPORTLOGGING.NO_CASE).arg("CTNONE"),
      () -> DEReportGenerationFactory.newInstance().process(period("CTNONE",
        "20260101", "20261231")));
  }

  @Test
  void caseExtractionWritesTheReportOfOneCase() throws Exception {

    final CaseHeaderKey key = new CaseHeaderKey();

    key.caseID = insertCase("CT8");
    BatchCaseExtractionFactory.newInstance().process(key);

    // Extraction names its file after the case ID, so a case with ID 42 is written to 42.xml, not
    // to a file prefixed with its type.
    final Document report = validReport(extraction.resolve(key.caseID
      + ".xml").toFile());

    assertEquals(List.of(key.caseID), caseIDs(report));
    // The report has one evidences element even though the test recorded no evidence on the case.
    assertEquals(1, report.getElementsByTagName("evidences").getLength());

    // The lambda reads key when it runs, so it sees -1, an ID no inserted case has, and the error
    // carries it as "-1".
    key.caseID = -1;
    assertFails(new AppException(REPORTLOGGING.INF_CASE_NOT_FOUND).arg("-1"),
      () -> BatchCaseExtractionFactory.newInstance().process(key));
  }
}
