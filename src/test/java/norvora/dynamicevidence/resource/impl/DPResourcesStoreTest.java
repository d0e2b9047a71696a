/*
 * Checks the client resources made for evidence type versions. An active version's view page, its
 * localized properties and the shared domain definitions can be read through ClientResources. A
 * version left in edit has no page in ClientResources or in the resource table, and neither has a
 * name built on a code this test never creates. Each test creates its types through the admin
 * facade in a transaction that is undone.
 */
package norvora.dynamicevidence.resource.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.activeType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.codeOf;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.editVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.typeOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.ClientResources;

import org.junit.jupiter.api.Test;

/**
 * The pages, properties and domain definitions of evidence type versions, as
 * the web client reads them through the module's resource accessor.
 */
class DPResourcesStoreTest extends InTransaction {

  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  /**
   * ClientResources gives bytes, which are decoded as UTF-8 to search the page text.
   */
  private static String read(final String name, final String locale)
    throws Exception {
    return new String(ClientResources.read(name, locale),
      StandardCharsets.UTF_8);
  }

  @Test
  void pagesPropertiesAndDomainsOfAnActiveVersionAreRead() throws Exception {

    final String code = codeOf(typeOf(activeType(admin, "ClientIncome",
      "ClientIncome", metadata("HouseholdIncome.xml"))));
    // A page name joins the page kind, the type code, the version's yyyyMMdd date, false and
    // Evidence with underscores.
    final String view = "DynEvd_view_" + code + "_20260101_false_Evidence";
    final String page = read(view, "en");

    // Passing page as the message prints the whole page when an assertion fails.
    assertTrue(page.contains("PAGE_ID=\"" + view + "\""), page);
    assertTrue(page.contains("<SERVER_INTERFACE CLASS="
      + "\"DynamicEvidenceMaintenance\" NAME=\"DISPLAY\""
      + " OPERATION=\"readEvidence\"/>"), page);
    // The in-page navigation links the version's other pages.
    assertTrue(page.contains("PAGE_ID=\"DynEvd_viewHistory_" + code
      + "_20260101_false_Evidence\""), page);
    // Domain names start with the logical name and an underscore. The pattern at 702 shows the
    // full form: name, digits, then attribute.
    assertTrue(page.contains("DOMAIN=\"ClientIncome_"), page);
    // The properties in the client's locale fall back to the language.
    assertTrue(read(view + ".properties", "en_GB").contains(
      "Field.Label.IncomeType=Income Type"));
    // (?s) lets the dot match line breaks, so the pattern can span the whole domains file.
    assertTrue(read("DynEvdDomains.xml", "").matches(
      "(?s).*<dd:domain name=\"ClientIncome_\\d+_incomeType\"><dd:options>"
        + "<dd:option name=\"code-table-name\">IncomeType</dd:option>.*"));
  }

  @Test
  void noPageIsMadeForAVersionThatIsNotActive() throws Exception {

    // The version is edited but never activated, so it stays in edit.
    final String code = codeOf(typeOf(editVersion(admin, createType(admin,
      "ClientExpense", "ClientExpense"), metadata("HouseholdIncome.xml"))));

    for (final String name : new String[] {
      "DynEvd_view_" + code + "_20260101_false_Evidence",
      "DynEvd_view_DET9999999_20260101_false_Evidence" }) {
      // Each name must fail to read and also have no row in the resource table, so no page was
      // stored under it at all.
      assertThrows(RecordNotFoundException.class, () -> read(name, "en"));
      final ResourceName key = new ResourceName();

      key.name = name;
      assertTrue(ResourceAdminFactory.newInstance().readResourceByName(key)
        .dtls.isEmpty());
    }
  }
}
