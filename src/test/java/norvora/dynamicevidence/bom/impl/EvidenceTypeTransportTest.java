/*
 * Tests how the configuration transport lists, exports, imports and deletes dynamic evidence types
 * and their versions. Export writes a business object to a file in a per-test temporary directory
 * and reads it back as text. The tests then rewrite that XML with string replacements, import it
 * from a file, and check either the transport's result text or, through assertFails, the error
 * message it raises. Types and versions are built with the DynamicEvidenceAdminTest helpers inside
 * the transaction that InTransaction provides.
 */
package norvora.dynamicevidence.bom.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.activate;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.assertFails;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.commit;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.editVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.fact.EvidenceTypeDefinitionFactory;
import norvora.core.sl.struct.EvidenceTypeCode;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeVersionDefFactory;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeVersionDefKey;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.NewSecurityGroupDetails;
import norvora.util.administration.struct.NewSecurityIdentifierDetails;
import norvora.util.ctm.bom.ConfigurationTransport;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;
import norvora.util.type.UniqueID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Evidence types and their versions listed, exported and imported by the
 * configuration transport through the business object modules bound for
 * them.
 */
class EvidenceTypeTransportTest extends InTransaction {

  /**
   * Business object type name for evidence types; it also prefixes the import results, as in
   * "Dynamic Evidence Type:42 updated".
   */
  private static final String kType = "Dynamic Evidence Type";

  private static final String kVersion = "Dynamic Evidence Type Version";

  /**
   * JUnit injects a new directory for each test, so the export and import files of one test never
   * reach another.
   */
  @TempDir
  Path directory;

  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  private final ConfigurationTransport transport = GuiceWrapper
    .getInjector().getInstance(ConfigurationTransport.class);

  private static EvidenceTypeDefDtls type(final long evidenceTypeID)
    throws Exception {

    final EvidenceTypeDefKey key = new EvidenceTypeDefKey();

    key.evidenceTypeDefID = evidenceTypeID;
    // Reads the stored type row, so a test can check what an import or delete left in the
    // database.
    return EvidenceTypeDefFactory.newInstance().read(key);
  }

  private String export(final String type, final long key) throws Exception {

    // The file is named by type and key, so exporting a type and one of its versions in the same
    // test writes two separate files.
    final Path file = directory.resolve(type + key + ".xml");

    transport.exportBusinessObject(type, String.valueOf(key), file
      .toString());
    // The whole export is read as UTF-8 so the tests can search and rewrite it as a string.
    return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
  }

  private String importXML(final String xml) throws Exception {

    // Every import writes the same file name, replacing the XML of any earlier import in the test.
    final Path file = Files.write(directory.resolve("import.xml"), xml
      .getBytes(StandardCharsets.UTF_8));

    // Returns the transport's result text, which the tests compare with "<type>:<key> created" or
    // "<type>:<key> updated".
    return transport.importBusinessObject(file.toString());
  }

  private static String field(final String name, final Object value) {
    // Builds the field element exactly as the tests expect to find it in the export, so contains
    // and replace only match when the value text matches too; field("autoEndDateIndOpt", false)
    // gives <Field name="autoEndDateIndOpt">false</Field>.
    return "<Field name=\"" + name + "\">" + value + "</Field>";
  }

  /**
   * The XML of a version as another version of the same type.
   */
  private static String newVersion(final String xml, final long versionID,
    final long newID, final String effectiveFrom) {

    // Every element whose whole text is the old ID is rewritten, so ">7<" becomes ">9<". Then the
    // field effectiveFrom 20260101 is swapped for the new date; if the export carries another
    // date, only the IDs change.
    return xml.replace(">" + versionID + "<", ">" + newID + "<").replace(
      field("effectiveFrom", "20260101"), field("effectiveFrom",
        effectiveFrom));
  }

  @Test
  void exportedTypeImportedWithAChangeUpdatesIt() throws Exception {

    final long typeID = createType(admin, "TransportIncome",
      "TransportIncome");
    final String xml = export(kType, typeID);

    assertTrue(xml.contains(field("logicalName", "TransportIncome")), xml);
    // Flipping autoEndDateIndOpt from false to true under the same key makes the import an update,
    // which the stored row then confirms.
    assertEquals(kType + ":" + typeID + " updated", importXML(xml.replace(
      field("autoEndDateIndOpt", false), field("autoEndDateIndOpt", true))));
    assertTrue(type(typeID).autoEndDateIndOpt);
  }

  @Test
  void newTypeIsImportedOnceItsCodeAndSecurityGroupExist() throws Exception {

    final long sourceID = createType(admin, "TransportSource",
      "TransportSource");
    final EvidenceTypeDefDtls source = type(sourceID);
    final long targetID = UniqueID.nextUniqueID();
    // The code is built from the new unique ID, so it differs from the source type's code.
    final String code = "DETT" + targetID;
    // The same type as another system holds it: its own keys, code and names.
    final String xml = export(kType, sourceID).replace(
      "<BusinessObjectKey>" + sourceID, "<BusinessObjectKey>" + targetID)
      .replace(field("evidenceTypeDefID", sourceID), field(
        "evidenceTypeDefID", targetID)).replace(source.evidenceTypeCode, code)
      .replace("TransportSource", "TransportTarget").replace(
        "TRANSPORTSOURCE", "TRANSPORTTARGET").replaceAll(
          "(\"evidenceTypeDefinitionID\">)\\d+", "$1" + targetID);

    // The import checks its prerequisites one at a time: first the code in the EvidenceType table,
    // then the security group, then the security identifier. Each assertion below adds one of them
    // and expects the next error.
    assertFails(
      DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_EVIDENCE_TYPE_CODE_NOT_FOUND,
      () -> importXML(xml));
    // The code is added to both code tables before the security checks are reached.
    CodeTable.addCodeTableItem("EvidenceType", code, "Transport Target", "",
      true, 0, "en");
    CodeTable.addCodeTableItem("Temporal_Evidence_Type_Approval", code,
      "Transport Target", "", true, 0, "en");
    assertFails(
      DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_SECURITY_GROUP_NOT_FOUND,
      () -> importXML(xml));
    final SecurityAdmin security = SecurityAdminFactory.newInstance();
    final NewSecurityGroupDetails group = new NewSecurityGroupDetails();
    final NewSecurityIdentifierDetails sid =
      new NewSecurityIdentifierDetails();

    // The group name matches the upper-case name the rewritten XML now carries.
    group.groupName = "TRANSPORTTARGET";
    security.createSecurityGroup(group);
    assertFails(
      DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_SECURITY_IDENTIER_NOT_FOUND,
      () -> importXML(xml));
    // The identifier is named "DynEvd.read." followed by the group name, and it must belong to
    // that group before the import succeeds.
    sid.securityIdentifierName = "DynEvd.read.TRANSPORTTARGET";
    security.createSecurityIdentifier(sid);
    security.addSIDToGroup(sid.securityIdentifierName, group.groupName);

    assertEquals(kType + ":" + targetID + " created", importXML(xml));
    assertEquals("TransportTarget", type(targetID).logicalName);
    final EvidenceTypeCode typeCode = new EvidenceTypeCode();

    typeCode.evidenceType = code;
    // A created type is also recorded in the evidence type definitions, with the dynamic nature.
    assertEquals(EVIDENCENATURE.DYNAMIC, EvidenceTypeDefinitionFactory
      .newInstance().searchByEvidencetype(typeCode).dtls.get(0)
      .evidenceNature);
    // The same type again under another key has a code already taken.
    assertFails(
      DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_DUPLICATE_EVIDENCE_TYPE_CODE,
      () -> importXML(xml.replace(">" + targetID + "<", ">"
        + UniqueID.nextUniqueID() + "<")));
  }

  @Test
  void deletedTypeIsCancelledAndItsExportCannotBeImported() throws Exception {

    final long typeID = createType(admin, "TransportDeleted",
      "TransportDeleted");

    // Deleting cancels the type rather than removing its row, so it can still be read and
    // exported.
    transport.deleteBusinessObject(kType, String.valueOf(typeID));

    assertEquals(RECORDSTATUS.CANCELLED, type(typeID).recordStatus);
    final String xml = export(kType, typeID);

    assertTrue(xml.contains(field("recordStatus", RECORDSTATUS.CANCELLED)));
    assertFails(
      DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME.ERR_CANCELLED_ET_CANNOT_BE_MODIFIED,
      () -> importXML(xml));
    // Exporting a key that no type has fails with ID_BO_NOT_FOUND.
    assertFails(INFRASTRUCTURE.ID_BO_NOT_FOUND,
      () -> export(kType, UniqueID.nextUniqueID()));
  }

  @Test
  void versionIsImportedInEditOnlyWhereNoOtherIsInEdit() throws Exception {

    final long typeID = createType(admin, "TransportVersion",
      "TransportVersion");
    final long versionID = editVersion(admin, typeID, metadata(
      "HouseholdIncome.xml"));
    final String xml = export(kVersion, versionID);

    // A version's second dependent is its type, written as "<type name>:<type ID>".
    assertEquals(kType + ":" + typeID, transport.listDependents(kVersion,
      String.valueOf(versionID)).get(1));
    // Importing the unchanged export of a version that is in edit fails.
    assertFails(DYNAMICEVIDENCEBUSINESSOBJECTTYPENAME
      .ERR_INEDIT_EVIDENCE_TYPE_VERSION_CANNOT_BE_MODIFIED,
      () -> importXML(xml));
    // Once the version in edit is deleted (cancelled), another comes in.
    transport.deleteBusinessObject(kVersion, String.valueOf(versionID));
    final long newID = UniqueID.nextUniqueID();

    // The new ID and the 20270101 effective date make this another version of the same type. It is
    // accepted only because the earlier version was cancelled, and it is stored in edit.
    assertEquals(kVersion + ":" + newID + " created", importXML(
      newVersion(xml, versionID, newID, "20270101")));
    final EvidenceTypeVersionDefKey key = new EvidenceTypeVersionDefKey();

    key.evidenceTypeVersionDefID = newID;
    assertEquals(DET_VERSIONSTATUS.INEDIT, EvidenceTypeVersionDefFactory
      .newInstance().read(key).recordStatus);
    key.evidenceTypeVersionDefID = versionID;
    assertEquals(DET_VERSIONSTATUS.CANCELLED, EvidenceTypeVersionDefFactory
      .newInstance().read(key).recordStatus);
    // A type has at most one version in edit.
    assertFails(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION,
      () -> importXML(newVersion(xml, versionID, UniqueID.nextUniqueID(),
        "20280101")));
  }

  @Test
  void typesAndVersionsWithAnActiveVersionAreListed() throws Exception {

    final long typeID = createType(admin, "TransportListed",
      "TransportListed");
    final long versionID = editVersion(admin, typeID, metadata(
      "HouseholdIncome.xml"));

    // Activating the version is what makes this type listable. The second type only has a version
    // in edit, and commit makes both visible before listing.
    activate(admin, versionID);
    createType(admin, "TransportUnlisted", "TransportUnlisted");
    commit();

    // Each listed type line reads "<ID> <logical name> -> <page> <parameters>".
    assertTrue(transport.listBusinessObjects(kType).contains(typeID
      + " TransportListed -> DynamicEvidence_viewEvidenceType"
      + " evidenceTypeID=" + typeID + "&evidenceTypeName=&userLocale=en"));
    // A version line names the type's logical name and the version's effective date joined by an
    // underscore.
    assertTrue(transport.listBusinessObjects(kVersion).stream().anyMatch(
      line -> line.startsWith(versionID + " TransportListed_20260101 -> ")));
    // A type whose only version is in edit is not offered.
    assertTrue(transport.listBusinessObjects(kType).stream().noneMatch(
      line -> line.contains("TransportUnlisted")));
  }
}
