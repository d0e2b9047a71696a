/*
 * Checks the business-object tab made for an evidence type version. Activating a version writes a
 * tab configuration with a page parameter, a context panel and navigation links to the version's
 * pages, and adds the tab to the configured sections. Cancelling the version removes the tab, its
 * section entries and the version's pages. The last test checks that an empty section setting
 * falls back to six default sections. Tests run in transactions that are undone.
 */
package norvora.dynamicevidence.sl.tab.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.activeType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.cancelVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.codeOf;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.typeOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import norvora.core.impl.EnvVars;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.ClientResources;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.tab.impl.TabLoader;

import org.junit.jupiter.api.Test;

/**
 * The tab of an evidence type version's evidence, configured as the version
 * is activated and removed as it is cancelled, as the web client loads it.
 */
class DynamicEvidenceObjectTabConfigManagerTest extends InTransaction {

  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  @Test
  void activatedVersionHasATabWithItsNavigationInEachSection()
    throws Exception {

    final String code = codeOf(typeOf(activeType(admin, "TabIncome",
      "TabIncome", metadata("HouseholdIncome.xml"))));
    // The tab ID joins the fixed prefix, the type code and the version's yyyyMMdd date with no
    // separators.
    final String tabID = "DynamicEvidenceObject" + code + "20260101";
    final List<String> tab = TabLoader.loadTab(tabID);

    // The tab must appear in DefaultAppSection and FINAPPSection, two of the sections it is added
    // to.
    assertTrue(TabLoader.loadSection("DefaultAppSection").contains(tabID));
    assertTrue(TabLoader.loadSection("FINAPPSection").contains(tabID));
    assertTrue(tab.contains("page parameter successionID"), tab.toString());
    assertTrue(tab.contains("context panel Details \"TabIncome\" ->"
      + " DynamicEvidence_EvidenceObjectTabDetails"), tab.toString());
    assertTrue(tab.stream().anyMatch(line -> line.matches(
      "navigation Details \".*\" -> DynEvd_viewObject_" + code
        + "_20260101_false_Evidence")), tab.toString());
    // Exactly four navigation lines are expected, so adding or dropping a generated page changes
    // this count.
    assertEquals(4, tab.stream().filter(line -> line.startsWith(
      "navigation ")).count(), tab.toString());
  }

  @Test
  void cancelledVersionLosesItsTabAndPages() throws Exception {

    final long versionID = activeType(admin, "TabExpense", "TabExpense",
      metadata("HouseholdIncome.xml"));
    final String tabID = "DynamicEvidenceObject" + codeOf(typeOf(versionID))
      + "20260101";
    final String view = "DynEvd_view_" + codeOf(typeOf(versionID))
      + "_20260101_false_Evidence";

    // Reading the page before cancelling shows it existed, so the RecordNotFoundException below
    // comes from the cancellation.
    ClientResources.read(view, "en");
    cancelVersion(admin, versionID);

    // A removed tab makes loadTab throw an AppException whose catalogue entry is
    // ID_TAB_CONFIG_NOT_FOUND.
    assertEquals(INFRASTRUCTURE.ID_TAB_CONFIG_NOT_FOUND, assertThrows(
      AppException.class, () -> TabLoader.loadTab(tabID)).getCatEntry());
    assertFalse(TabLoader.loadSection("DefaultAppSection").contains(tabID));
    assertThrows(RecordNotFoundException.class, () -> ClientResources.read(
      view, "en"));
  }

  @Test
  void sectionsAreTheDefaultAppSectionsWhereNoneAreSet() {

    // An empty value for the sections setting must be treated as if no sections were set.
    System.setProperty(
      EnvVars.ENV_DYNAMIC_EVIDENCE_GENERATED_BUSINESS_OBJECT_TABS_SECTIONS, "");
    // The finally block clears the property even when the assertion fails, so the setting does not
    // leak into other tests in the same run.
    try {
      // List equality also checks the order of the default sections.
      assertEquals(List.of("DefaultAppSection", "SUPERAPPSection",
        "AUDITORAPPSection", "AUDITCOAPPSection", "INVESTRAPPSection",
        "FINAPPSection"), new DynamicEvidenceObjectTabConfigManager()
          .getSectionList());
    } finally {
      System.clearProperty(
        EnvVars.ENV_DYNAMIC_EVIDENCE_GENERATED_BUSINESS_OBJECT_TABS_SECTIONS);
    }
  }
}
