package norvora.dynamicevidence.resource.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.ClientResources;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The pages, properties and domain definitions of evidence type versions, as
 * the web client reads them through the module's resource accessor.
 */
class DPResourcesStoreTest {

  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  @BeforeEach
  void beginTransaction() {
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  @AfterEach
  void endTransaction() {
    TransactionInfo.end(false);
  }

  /**
   * Creates an evidence type whose version in edit has the Household Income
   * metadata; where asked, activates the version and commits.
   *
   * @return the evidence type's code.
   */
  private String evidenceType(final String logicalName,
    final boolean activate) throws Exception {

    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    details.evidenceTypeName = logicalName;
    details.logicalName = logicalName;
    details.securityGroupName = logicalName.toUpperCase();
    details.effectiveFromDate = Date.getDate("20260101");
    admin.createEvidenceType(details);
    final EvidenceTypeDefKey typeKey = new EvidenceTypeDefKey();

    for (final ListEvidenceTypeDetails type : admin.listEvidenceTypes().dtls) {
      if (type.evidenceTypeName.equals(logicalName)) {
        typeKey.evidenceTypeDefID = type.evidenceTypeID;
      }
    }
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    key.evidenceTypeID = typeKey.evidenceTypeDefID;
    final ListEvidenceTypeVersionDetails version = admin
      .listEvidenceTypeVersions(key).dtls.get(0);
    final ModifyXMLMetadataKey metadata = new ModifyXMLMetadataKey();

    metadata.evidenceTypeVersionID = version.evidenceTypeVersionID;
    metadata.versionNo = version.versionNo;
    metadata.xmlMetadata = new String(Files.readAllBytes(Path.of("examples",
      "metadata", "HouseholdIncome.xml")), StandardCharsets.UTF_8);
    admin.modifyXMLMetadata(metadata);
    if (activate) {
      final ActivateEvidenceTypeVersionDetails activation =
        new ActivateEvidenceTypeVersionDetails();

      activation.evidenceTypeVersionDefID = version.evidenceTypeVersionID;
      admin.activateEvidenceTypeVersion(activation);
      TransactionInfo.end(true);
      TransactionInfo.begin(TransactionInfo.kDefaultUser);
    }
    return EvidenceTypeDefFactory.newInstance().read(typeKey)
      .evidenceTypeCode;
  }

  private static String read(final String name, final String locale)
    throws Exception {
    return new String(ClientResources.read(name, locale),
      StandardCharsets.UTF_8);
  }

  @Test
  void pagesPropertiesAndDomainsOfAnActiveVersionAreRead() throws Exception {

    final String code = evidenceType("ClientIncome", true);
    final String view = "DynEvd_view_" + code + "_20260101_false_Evidence";
    final String page = read(view, "en");

    assertTrue(page.contains("PAGE_ID=\"" + view + "\""), page);
    assertTrue(page.contains("<SERVER_INTERFACE CLASS="
      + "\"DynamicEvidenceMaintenance\" NAME=\"DISPLAY\""
      + " OPERATION=\"readEvidence\"/>"), page);
    // The in-page navigation links the version's other pages.
    assertTrue(page.contains("PAGE_ID=\"DynEvd_viewHistory_" + code
      + "_20260101_false_Evidence\""), page);
    assertTrue(page.contains("DOMAIN=\"ClientIncome_"), page);
    // The properties in the client's locale fall back to the language.
    assertTrue(read(view + ".properties", "en_GB").contains(
      "Field.Label.IncomeType=Income Type"));
    assertTrue(read("DynEvdDomains.xml", "").matches(
      "(?s).*<dd:domain name=\"ClientIncome_\\d+_incomeType\"><dd:options>"
        + "<dd:option name=\"code-table-name\">IncomeType</dd:option>.*"));
  }

  @Test
  void noPageIsMadeForAVersionThatIsNotActive() throws Exception {

    final String code = evidenceType("ClientExpense", false);

    for (final String name : new String[] {
      "DynEvd_view_" + code + "_20260101_false_Evidence",
      "DynEvd_view_DET9999999_20260101_false_Evidence" }) {
      assertThrows(RecordNotFoundException.class, () -> read(name, "en"));
      final ResourceName key = new ResourceName();

      key.name = name;
      assertTrue(ResourceAdminFactory.newInstance().readResourceByName(key)
        .dtls.isEmpty());
    }
  }
}
