/*
 * Tests uploading evidence metadata for a type version from a file, downloading it back into a
 * directory, and the checks both loaders make on their parameters. Each test creates a type
 * through the admin, then calls upload or download with a structure built by details. Because
 * details only uses the location's toString, a Path or a String can be passed as the location. The
 * round trip test compares the uploaded sample with the downloaded file as XML, so differences in
 * layout do not count.
 */
package norvora.dynamicevidence.sl.util.metadataloader.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.assertFails;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEMETADATALOADER;
import norvora.dynamicevidence.sl.util.metadataloader.fact.DynamicEvidenceMetadataDownloaderFactory;
import norvora.dynamicevidence.sl.util.metadataloader.fact.DynamicEvidenceMetadataUploaderFactory;
import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppRuntimeException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xmlunit.builder.DiffBuilder;

/**
 * The metadata loader processes: metadata files to and from a directory.
 */
class MetadataLoaderTest extends InTransaction {

  /**
   * A new temporary directory for each test, holding downloads and scratch files.
   */
  @TempDir
  Path directory;

  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  /**
   * effectiveDate is a yyyyMMdd string, and the same structure serves both upload and download.
   */
  private static MetadataLoaderDetails details(final Object location,
    final String evidenceType, final String effectiveDate) {

    final MetadataLoaderDetails details = new MetadataLoaderDetails();

    details.location = location.toString();
    details.evidenceType = evidenceType;
    details.effectiveDate = effectiveDate;
    return details;
  }

  private static void upload(final MetadataLoaderDetails details)
    throws Exception {
    DynamicEvidenceMetadataUploaderFactory.newInstance().uploadMetadata(
      details);
  }

  private static void download(final MetadataLoaderDetails details)
    throws Exception {
    DynamicEvidenceMetadataDownloaderFactory.newInstance().downloadMetadata(
      details);
  }

  @Test
  void uploadedMetadataIsDownloadedToAFileNamedForTheVersion()
    throws Exception {

    createType(admin, "LoaderIncome", "LoaderIncome");
    // The sample as it is: some of its tags run over two lines.
    final Path uploaded = Paths.get("examples/metadata/HouseholdIncome.xml");

    // The upload stores the metadata that the download then reads for the same type and effective
    // date.
    upload(details(uploaded, "LoaderIncome", "20260101"));
    // The download directory does not exist before the call, but its parent does.
    download(details(directory.resolve("download"), "LoaderIncome",
      "20260101"));

    // Whitespace and comments are ignored, so the sample's tags that run over two lines still
    // match the written file.
    assertFalse(DiffBuilder.compare(uploaded.toFile()).withTest(directory
      .resolve("download/LoaderIncome_20260101.xml").toFile())
      .ignoreWhitespace().ignoreComments().build().hasDifferences());
  }

  /**
   * Each call carries one fault and expects its catalogue entry. No metadata is ever uploaded
   * successfully for LoaderExpense, which the download check below relies on.
   */
  @Test
  void parametersFilesAndVersionsAreChecked() throws Exception {

    createType(admin, "LoaderExpense", "LoaderExpense");
    final Path notXML = Files.write(directory.resolve("notes.txt"),
      "No metadata".getBytes("UTF-8"));

    // All three empty parameters are reported together.
    assertFails(() -> upload(details("", "", "")),
      DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_LOCATION_NAME,
      DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_EVIDENCE_TYPE_NAME,
      DYNAMICEVIDENCEMETADATALOADER.ERR_MISSING_MANDATORY_EFFECTIVE_DATE_NAME);
    // A logical name that has no type on the system.
    assertFails(() -> download(details(directory, "LoaderNone", "20260101")),
      DYNAMICEVIDENCEMETADATALOADER.INF_NO_EVIDENCE_TYPE_ON_SYSTEM);
    // A month of 13 is not a valid effective date.
    assertFails(() -> download(details(directory, "LoaderExpense",
      "2026-13-01")), DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_EFFECTIVE_DATE);
    // An effective date with no version of the type is reported, even though the file here is not
    // XML.
    assertFails(() -> upload(details(notXML, "LoaderExpense", "20250101")),
      DYNAMICEVIDENCEMETADATALOADER.INF_NO_EFFECTIVE_DATE_ON_SYSTEM);
    // A valid type and date, but a file that does not exist.
    assertFails(() -> upload(details(directory.resolve("missing.xml"),
      "LoaderExpense", "20260101")),
      DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE);
    // A version with no metadata has nothing to download.
    assertFails(() -> download(details(directory, "LoaderExpense",
      "20260101")), DYNAMICEVIDENCEMETADATALOADER.ERR_DOWNLOAD_INTERRUPTED);
    // A download directory whose parent does not exist is refused.
    assertFails(() -> download(details(directory.resolve("missing/download"),
      "LoaderExpense", "20260101")),
      DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_DOWNLOAD_DIRECTORY);
    // A file that is not XML fails with the parser's error.
    assertThrows(AppRuntimeException.class, () -> upload(details(notXML,
      "LoaderExpense", "20260101")));
  }
}
