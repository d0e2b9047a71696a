/*
 * Checks that schema generation writes a data schema for an evidence type's active version into a
 * given temporary directory. The file is named from the type's logical name and the version's
 * effective date. The type is created and activated in a transaction that is undone.
 */
package norvora.dynamicevidence.reporting.schema.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.activeType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.util.persistence.GuiceWrapper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * The data schemas the reports are published with: one for each active
 * evidence type version.
 */
class DEReportingSchemaGenerationTest extends InTransaction {

  @TempDir
  Path directory;

  @Test
  void dataSchemaOfAnActiveVersionIsNamedForItsTypeAndDate()
    throws Exception {

    activeType(DynamicEvidenceAdminFactory.newInstance(), "Schema Income",
      "SchemaIncome", metadata("HouseholdIncome.xml"));
    // The generator is obtained from the Guice injector and writes its files into the directory
    // path it is given.
    GuiceWrapper.getInjector().getInstance(DEReportingSchemaGeneration.class)
      .generateDEReportingSchema(directory.toString());

    // The file name joins the logical name and the date with hyphens, while the element name at
    // 640 uses a v prefix and underscores.
    final Element schema = DocumentBuilderFactory.newInstance()
      .newDocumentBuilder().parse(directory.resolve(
        "SchemaIncome_2026-01-01.xsd").toFile()).getDocumentElement();

    assertEquals("xs:schema", schema.getTagName());
    // Only the first xs:element is checked, the one naming the type's data.
    assertEquals("DE-SchemaIncome-v2026_01_01", ((Element) schema
      .getElementsByTagName("xs:element").item(0)).getAttribute("name"));
  }
}
