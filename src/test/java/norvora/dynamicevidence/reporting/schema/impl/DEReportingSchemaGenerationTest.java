package norvora.dynamicevidence.reporting.schema.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * The data schemas the reports are published with: one for each active
 * evidence type version.
 */
class DEReportingSchemaGenerationTest {

  @TempDir
  Path directory;

  @BeforeEach
  void beginTransaction() {
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  @AfterEach
  void endTransaction() {
    TransactionInfo.end(false);
  }

  /**
   * Creates an evidence type and activates its first version with the
   * example metadata; the activation's deferred process runs once the
   * transaction commits.
   */
  private static void activeEvidenceType(final String name,
    final String logicalName) throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();
    final CreateEvidenceTypeDetails type = new CreateEvidenceTypeDetails();

    type.evidenceTypeName = name;
    type.logicalName = logicalName;
    type.securityGroupName = logicalName.toUpperCase();
    type.effectiveFromDate = Date.getDate("20260101");
    admin.createEvidenceType(type);

    final ListEvidenceTypeVersionKey typeKey = new ListEvidenceTypeVersionKey();

    typeKey.evidenceTypeID = admin.listEvidenceTypes().dtls.stream()
      .filter((final ListEvidenceTypeDetails listed) -> name.equals(
        listed.evidenceTypeName)).findFirst().get().evidenceTypeID;
    final ListEvidenceTypeVersionDetails version = admin
      .listEvidenceTypeVersions(typeKey).dtls.get(0);
    final ModifyXMLMetadataKey metadata = new ModifyXMLMetadataKey();

    metadata.evidenceTypeVersionID = version.evidenceTypeVersionID;
    metadata.versionNo = version.versionNo;
    metadata.xmlMetadata = new String(Files.readAllBytes(Paths.get(
      "examples/metadata/HouseholdIncome.xml")), "UTF-8");
    final ActivateEvidenceTypeVersionDetails activation =
      new ActivateEvidenceTypeVersionDetails();

    activation.evidenceTypeVersionDefID = version.evidenceTypeVersionID;
    activation.versionNo = admin.modifyXMLMetadata(metadata).versionNo;
    admin.activateEvidenceTypeVersion(activation);
    TransactionInfo.end(true);
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  @Test
  void dataSchemaOfAnActiveVersionIsNamedForItsTypeAndDate()
    throws Exception {

    activeEvidenceType("Schema Income", "SchemaIncome");
    GuiceWrapper.getInjector().getInstance(DEReportingSchemaGeneration.class)
      .generateDEReportingSchema(directory.toString());

    final Element schema = DocumentBuilderFactory.newInstance()
      .newDocumentBuilder().parse(directory.resolve(
        "SchemaIncome_2026-01-01.xsd").toFile()).getDocumentElement();

    assertEquals("xs:schema", schema.getTagName());
    assertEquals("DE-SchemaIncome-v2026_01_01", ((Element) schema
      .getElementsByTagName("xs:element").item(0)).getAttribute("name"));
  }
}
