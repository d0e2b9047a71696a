/*
 * Tests the extractor that writes the configuration of named evidence types under a temporary
 * server directory, and reads the written data manager XML back to check it. Each test creates
 * types through the admin and builds a details structure with details, which always points at this
 * test's temporary directory. It then runs the extractor through extract and inspects the output
 * below component, which resolves build/data/DEDataExtract and then the component name. column
 * parses one .dmx file and collects the text of every attribute element with the given name, so
 * its list follows document order with one entry per row that carries that column.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.assertFails;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.dynamicevidence.sl.util.configextractor.fact.DynamicEvidenceConfigurationExtractorFactory;
import norvora.dynamicevidence.sl.util.configextractor.struct.ExctractConfigArtefactsDetails;
import norvora.util.exception.AppRuntimeException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The configuration extractor process: the configuration of evidence types
 * written to data manager, code table and tab files.
 */
class DynamicEvidenceConfigurationExtractorTest extends InTransaction {

  /**
   * JUnit injects a new directory for each test, so every extraction's output starts from an empty
   * tree.
   */
  @TempDir
  Path serverDir;

  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  /**
   * Fills the three fields every extraction needs, where etExtractionList holds logical names
   * separated by semicolons. The key range fields are left for the caller to set.
   */
  private ExctractConfigArtefactsDetails details(final String component,
    final String logicalNames) {

    final ExctractConfigArtefactsDetails details =
      new ExctractConfigArtefactsDetails();

    details.serverDir = serverDir.toString();
    details.component = component;
    details.etExtractionList = logicalNames;
    return details;
  }

  /**
   * Exceptions from the extractor propagate unchanged, so tests can read their catalogue entries.
   */
  private static void extract(final ExctractConfigArtefactsDetails details)
    throws Exception {
    DynamicEvidenceConfigurationExtractorFactory.newInstance()
      .extractConfigArtefacts(details);
  }

  /**
   * Root of one component's artefacts, with data/initial and codetable beneath it.
   */
  private Path component(final String component) {
    return serverDir.resolve("build/data/DEDataExtract").resolve(component);
  }

  /**
   * Returns the values of a column in the rows of a data manager file.
   */
  private List<String> column(final String component, final String table,
    final String column) throws Exception {

    // Finds attribute elements anywhere in the file by tag name, whatever row or table element
    // holds them.
    final NodeList attributes = DocumentBuilderFactory.newInstance()
      .newDocumentBuilder().parse(component(component).resolve(
        "data/initial/" + table + ".dmx").toFile()).getElementsByTagName(
          "attribute");
    final List<String> values = new ArrayList<>();

    for (int i = 0; i < attributes.getLength(); i++) {
      final Element attribute = (Element) attributes.item(i);

      // The name is compared exactly, so columns must be given in the case the file uses, such as
      // EVIDENCETYPEDEFID.
      if (column.equals(attribute.getAttribute("name"))) {
        // Trimmed so that whitespace around the element text does not affect comparisons.
        values.add(attribute.getTextContent().trim());
      }
    }
    return values;
  }

  /**
   * Only a listed type that exists is written: OtherIncome is not listed and UnknownIncome has no
   * type, so every checked column holds exactly one value. With no key range the original type ID
   * is kept, and the security group name is the logical name in upper case.
   */
  @Test
  void evidenceTypesNamedAreWrittenWithTheirConfiguration()
    throws Exception {

    final long typeID = createType(admin, "Extracted Income",
      "ExtractedIncome");

    createType(admin, "Other Income", "OtherIncome");
    // UnknownIncome is listed but never created, and the extraction still completes, writing only
    // ExtractedIncome.
    extract(details("Income", "ExtractedIncome;UnknownIncome"));

    assertEquals(List.of(String.valueOf(typeID)), column("Income",
      "EVIDENCETYPEDEF", "EVIDENCETYPEDEFID"));
    assertEquals(List.of("ExtractedIncome"), column("Income",
      "EVIDENCETYPEDEF", "LOGICALNAME"));
    assertEquals(List.of(String.valueOf(typeID)), column("Income",
      "EVIDENCETYPEVERSIONDEF", "EVIDENCETYPEDEFID"));
    assertEquals(List.of("EXTRACTEDINCOME"), column("Income", "SECURITYGROUP",
      "GROUPNAME"));
    assertEquals(List.of("DYNEVDCODE"), column("Income", "KEYSERVER",
      "KEYSETCODE"));
    // The code table file is read as UTF-8 text and searched for the type's name as its
    // description.
    assertTrue(new String(Files.readAllBytes(component("Income").resolve(
      "codetable/CT_EvidenceType.ctx")), "UTF-8").contains(
        "<description>Extracted Income</description>"));
  }

  /**
   * Three extractions go to separate components so that their outputs do not overwrite one
   * another.
   */
  @Test
  void keysAreReplacedFromTheRangeGivenExceptThoseKept() throws Exception {

    final long typeID = createType(admin, "Renumbered Income",
      "RenumberedIncome");
    final ExctractConfigArtefactsDetails renumbered = details("Renumbered",
      "RenumberedIncome");

    // With the range 7000 to 8000, the single type receives the lower bound 7000, and the version
    // definition's reference to the type is renumbered to match.
    renumbered.lowerKey = "7000";
    renumbered.upperKey = "8000";
    extract(renumbered);
    assertEquals(List.of("7000"), column("Renumbered", "EVIDENCETYPEDEF",
      "EVIDENCETYPEDEFID"));
    assertEquals(List.of("7000"), column("Renumbered",
      "EVIDENCETYPEVERSIONDEF", "EVIDENCETYPEDEFID"));

    final ExctractConfigArtefactsDetails kept = details("Kept",
      "RenumberedIncome");

    kept.lowerKey = "7000";
    kept.upperKey = "8000";
    // The preserve range typeID-typeID covers exactly the created type, so its ID is written
    // unchanged even though a replacement range is given.
    kept.preserveRangeKeys = typeID + "-" + typeID;
    extract(kept);
    assertEquals(List.of(String.valueOf(typeID)), column("Kept",
      "EVIDENCETYPEDEF", "EVIDENCETYPEDEFID"));

    createType(admin, "Renumbered Benefit", "RenumberedBenefit");
    createType(admin, "Renumbered Pension", "RenumberedPension");
    final ExctractConfigArtefactsDetails tooSmall = details("TooSmall",
      "RenumberedIncome;RenumberedBenefit;RenumberedPension");

    // The range 7000 to 7001 offers at most two keys for the three types listed, so the extraction
    // is refused with ERR_INSUFFICIENT_KEY_RANGE.
    tooSmall.lowerKey = "7000";
    tooSmall.upperKey = "7001";
    assertEquals(DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INSUFFICIENT_KEY_RANGE,
      assertThrows(AppRuntimeException.class, () -> extract(tooSmall))
        .getCatEntry());
  }

  /**
   * Each details structure carries its own faults, and assertFails is given the catalogue entries
   * each case expects. The Income type is never created here.
   */
  @Test
  void parametersAreChecked() {

    // An empty component and an empty list give both a missing strategy and a missing component
    // name.
    final ExctractConfigArtefactsDetails nothing = details("", "");
    final ExctractConfigArtefactsDetails oneKey = details("Failed", "Income");
    final ExctractConfigArtefactsDetails keysReversed = details("Failed",
      "Income");
    final ExctractConfigArtefactsDetails badRanges = details("Failed",
      "Income");
    final ExctractConfigArtefactsDetails noServer = details("Failed",
      "Income");

    // Only the upper key is set, which on its own is refused.
    oneKey.upperKey = "8000";
    // Equal bounds are refused as an invalid range, not only reversed ones.
    keysReversed.lowerKey = "8000";
    keysReversed.upperKey = "8000";
    badRanges.lowerKey = "7000";
    // 8k is not a key number, and the preserve list holds a lone number and a reversed pair among
    // its entries, against the two preserve range errors expected.
    badRanges.upperKey = "8k";
    badRanges.preserveRangeKeys = "7,9-3,1-2";
    // Points at a directory that is never created.
    noServer.serverDir = serverDir.resolve("missing").toString();

    assertFails(() -> extract(nothing),
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_EXTRACTION_STRATEGY_NOT_DETERMINED,
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_MISSING_MANDATORY_COMPONENT_NAME);
    assertFails(() -> extract(oneKey),
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_ONLY_ONE_KEY_RANGE_PARAMETER);
    assertFails(() -> extract(keysReversed),
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_KEY_RANGE);
    assertFails(() -> extract(badRanges),
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_KEY_NUMBER,
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_PRESERVE_KEY_RANGE,
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_INVALID_PRESERVE_KEY_RANGE);
    assertFails(() -> extract(noServer),
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.ERR_NON_EXISTING_SERVER_DIR);
  }
}
