package norvora.dynamicevidence.sl.tab.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.ClientResources;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.TabLoader;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The tab of an evidence type version's evidence, configured as the version
 * is activated and removed as it is cancelled, as the web client loads it.
 */
class DynamicEvidenceObjectTabConfigManagerTest {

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

  private static void commit() {

    TransactionInfo.end(true);
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  /**
   * Creates an evidence type whose version has the Household Income metadata,
   * activates the version and commits.
   *
   * @return the version's ID.
   */
  private long activeType(final String logicalName) throws Exception {

    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    details.evidenceTypeName = logicalName;
    details.logicalName = logicalName;
    details.securityGroupName = logicalName.toUpperCase();
    details.effectiveFromDate = Date.getDate("20260101");
    admin.createEvidenceType(details);
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    for (final ListEvidenceTypeDetails type : admin.listEvidenceTypes().dtls) {
      if (type.evidenceTypeName.equals(logicalName)) {
        key.evidenceTypeID = type.evidenceTypeID;
      }
    }
    final ListEvidenceTypeVersionDetails version = admin
      .listEvidenceTypeVersions(key).dtls.get(0);
    final ModifyXMLMetadataKey metadata = new ModifyXMLMetadataKey();
    final ActivateEvidenceTypeVersionDetails activation =
      new ActivateEvidenceTypeVersionDetails();

    metadata.evidenceTypeVersionID = version.evidenceTypeVersionID;
    metadata.versionNo = version.versionNo;
    metadata.xmlMetadata = new String(Files.readAllBytes(Path.of("examples",
      "metadata", "HouseholdIncome.xml")), StandardCharsets.UTF_8);
    admin.modifyXMLMetadata(metadata);
    activation.evidenceTypeVersionDefID = version.evidenceTypeVersionID;
    admin.activateEvidenceTypeVersion(activation);
    commit();
    return version.evidenceTypeVersionID;
  }

  private static String codeOf(final long evidenceTypeVersionID) {

    return GuiceWrapper.getInjector().getInstance(
      EvidenceTypeVersionDefDAO.class).get(evidenceTypeVersionID)
      .getEvidenceTypeDef().getEvidenceTypeCode();
  }

  @Test
  void activatedVersionHasATabWithItsNavigationInEachSection()
    throws Exception {

    final String code = codeOf(activeType("TabIncome"));
    final String tabID = "DynamicEvidenceObject" + code + "20260101";
    final List<String> tab = TabLoader.loadTab(tabID);

    assertTrue(TabLoader.loadSection("DefaultAppSection").contains(tabID));
    assertTrue(TabLoader.loadSection("FINAPPSection").contains(tabID));
    assertTrue(tab.contains("page parameter successionID"), tab.toString());
    assertTrue(tab.contains("context panel Details \"TabIncome\" ->"
      + " DynamicEvidence_EvidenceObjectTabDetails"), tab.toString());
    assertTrue(tab.stream().anyMatch(line -> line.matches(
      "navigation Details \".*\" -> DynEvd_viewObject_" + code
        + "_20260101_false_Evidence")), tab.toString());
    assertEquals(4, tab.stream().filter(line -> line.startsWith(
      "navigation ")).count(), tab.toString());
  }

  @Test
  void cancelledVersionLosesItsTabAndPages() throws Exception {

    final long versionID = activeType("TabExpense");
    final String tabID = "DynamicEvidenceObject" + codeOf(versionID)
      + "20260101";
    final String view = "DynEvd_view_" + codeOf(versionID)
      + "_20260101_false_Evidence";
    final CancelEvidenceTypeVersionDetails cancellation =
      new CancelEvidenceTypeVersionDetails();

    ClientResources.read(view, "en");
    cancellation.evidenceTypeVersionDefID = versionID;
    admin.cancelEvidenceTypeVersion(cancellation);
    commit();

    assertEquals(INFRASTRUCTURE.ID_TAB_CONFIG_NOT_FOUND, assertThrows(
      AppException.class, () -> TabLoader.loadTab(tabID)).getCatEntry());
    assertFalse(TabLoader.loadSection("DefaultAppSection").contains(tabID));
    assertThrows(RecordNotFoundException.class, () -> ClientResources.read(
      view, "en"));
  }
}
