/*
 * Tests how the attribute propagator bound for the dynamic evidence nature turns a dynamic
 * evidence object into the attribute details that evidence sharing reads. Before each test a new
 * type is created and its version edited with the household income sample metadata, and an
 * evidence object for that version is filled with string values. The test checks that the
 * propagator converts each value to the Java type of its attribute and reports that type as the
 * attribute's domain.
 */
package norvora.evidence.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.editVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.versionDef;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.util.type.Money;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The attributes of dynamic evidence as evidence sharing reads them, through
 * the propagator bound for the dynamic evidence nature.
 */
class DynamicEvidenceAttributePropagatorTest extends InTransaction {

  /**
   * Rebuilt before every test, so no test sees values set by another.
   */
  private DynamicEvidenceDataDetails evidence;

  @BeforeEach
  void evidenceObject() throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();

    // The calls run innermost first: create the type, attach the metadata to an editable version,
    // then fetch that version's definition for the factory.
    evidence = DynamicEvidenceDataDetailsFactory.newInstance(versionDef(
      editVersion(admin, createType(admin, "SharedIncome", "SharedIncome"),
        metadata("HouseholdIncome.xml"))));
    // Values are set as strings, and the propagator converts them, for example amount to Money and
    // startDate to Date.
    evidence.getAttribute("incomeType").setValue("IT2");
    evidence.getAttribute("amount").setValue("75.50");
    evidence.getAttribute("hoursPerWeek").setValue("12");
    evidence.getAttribute("employerName").setValue("Acme Ltd");
    evidence.getAttribute("startDate").setValue("20260315");
  }

  @Test
  void attributesAreReadWithTheirValuesAndDomains() throws Exception {

    // The injector's map is keyed by the nature code EVIDENCENATURE.DYNAMIC, while the propagator
    // is given the EVIDENCENATUREEntry for the same nature.
    final Map<String, EvidenceAttributeDetails> attributes = GuiceWrapper
      .getInjector().getInstance(Key.get(
        new TypeLiteral<Map<String, EvidenceAttributePropagator>>() {
        })).get(EVIDENCENATURE.DYNAMIC).propagateEvidenceAttributes(evidence,
          EVIDENCENATUREEntry.DYNAMIC);

    // Six attributes come back: the five set above and endDate, which is left empty but still
    // propagated.
    assertEquals(6, attributes.size());
    assertEquals(new Money("75.50"), attributes.get("amount").getValue());
    assertEquals(Date.getDate("20260315"), attributes.get("startDate")
      .getValue());
    // A code attribute's value comes back as a CodeTableItem whose code is the one set.
    assertEquals("IT2", ((CodeTableItem) attributes.get("incomeType")
      .getValue()).code());
    assertEquals("Acme Ltd", attributes.get("employerName").getValue());
    // Each domain is the Java type of the attribute's data type.
    assertEquals(0, attributes.get("amount").getDomain().compare(
      new EvidenceAttributeDetails.Domain(Money.class)));
    // hoursPerWeek has the domain Integer even though its value was set as a string.
    assertEquals(0, attributes.get("hoursPerWeek").getDomain().compare(
      new EvidenceAttributeDetails.Domain(Integer.class)));
    // A code attribute's domain is String, whereas its value is a CodeTableItem.
    assertEquals(0, attributes.get("incomeType").getDomain().compare(
      new EvidenceAttributeDetails.Domain(String.class)));
    // endDate has no value, yet still carries its Date domain.
    assertEquals(0, attributes.get("endDate").getDomain().compare(
      new EvidenceAttributeDetails.Domain(Date.class)));
  }
}
