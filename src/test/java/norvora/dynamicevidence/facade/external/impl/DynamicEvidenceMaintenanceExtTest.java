/*
 * Checks the external evidence API as other modules reach it: a factory builds an evidence object
 * for a case, received date and type code, and the maintenance service stores it, reads it back
 * and changes it. The evidence type is committed once, before any test, and its code sits in the
 * static field that every read key and factory call uses. Each test then inserts its own case
 * header, whose ID the read helper also takes. The tests cover a full create, read and modify
 * round, a change from a later date, value checks with checks off and on, and the factory's
 * refusals.
 */
package norvora.dynamicevidence.facade.external.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.assertFails;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.committedType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import norvora.core.fact.CaseHeaderFactory;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseKey;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEEXTERNAL;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.UniqueID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Evidence recorded, read and changed through the external API, as other
 * modules call it through its injector bindings.
 */
class DynamicEvidenceMaintenanceExtTest extends InTransaction {

  /** The code of an evidence type whose version from 2026 is active. */
  private static String code;

  /**
   * Both services come from the injector, so the tests run against the same bindings that other
   * modules get.
   */
  private final DynamicEvidenceObjectFactoryInf factory = GuiceWrapper
    .getInjector().getInstance(DynamicEvidenceObjectFactoryInf.class);

  private final DynamicEvidenceMaintenanceExtInf maintenance = GuiceWrapper
    .getInjector().getInstance(DynamicEvidenceMaintenanceExtInf.class);

  private long caseID;

  /**
   * Must be static for JUnit's default per-method lifecycle. The version it activates starts on
   * 20260101, the date the shared helper always sets, which is why a received date of 20251231
   * finds no version in force below.
   */
  @BeforeAll
  static void activeEvidenceType() throws Exception {

    code = committedType("ExternalIncome", "ExternalIncome", metadata(
      "HouseholdIncome.xml"));
  }

  /**
   * A new case for every test keeps one test's evidence out of another's reads; its start date of
   * 20260101 matches the evidence type version's start.
   */
  @BeforeEach
  void insertCase() throws Exception {

    final CaseHeaderDtls caseHeader = new CaseHeaderDtls();

    caseHeader.caseID = UniqueID.nextUniqueID();
    caseHeader.caseTypeCode = "CT5";
    caseHeader.startDate = Date.getDate("20260101");
    CaseHeaderFactory.newInstance().insert(caseHeader);
    caseID = caseHeader.caseID;
  }

  /**
   * The key needs all three parts: the current test's case, the evidence record and the type code
   * held in the static field.
   */
  private DynamicEvidenceObject read(final long evidenceID)
    throws Exception {

    final EvidenceCaseKey key = new EvidenceCaseKey();

    key.caseIDKey.caseID = caseID;
    key.evidenceKey.evidenceID = evidenceID;
    key.evidenceKey.evType = code;
    return maintenance.readEvidence(key);
  }

  @Test
  void evidenceRecordedThroughTheApiIsReadAndChanged() throws Exception {

    final DynamicEvidenceObjectInf income = factory.create(caseID, Date
      .getDate("20260301"), code);

    // With checks on, each setAttributeValue below is checked as it is made.
    income.enableDataChecks();
    income.setAttributeValue("incomeType", "IT1");
    income.setAttributeValue("amount", new Money("250.00"));
    income.setAttributeValue("startDate", Date.getDate("20260301"));
    // Only the evidence ID is kept from the returned key; the case and type for reads come from
    // the fields.
    final long evidenceID = maintenance.createEvidence(income).evidenceKey
      .evidenceID;
    final DynamicEvidenceObject read = read(evidenceID);

    // Names come back in the type's attribute order, including the three that were never set.
    assertEquals(List.of("incomeType", "amount", "hoursPerWeek",
      "employerName", "startDate", "endDate"), read.getAttributeNames());
    assertEquals("IT1", read.getAttributeValue("incomeType"));
    assertEquals(new Money("250.00"), read.getAttributeValue("amount"));
    // The received date is the one given to the factory, 20260301, not the start date attribute.
    assertEquals(Date.getDate("20260301"), read.getReceivedDate());

    read.setAttributeValue("employerName", "Acme Ltd");
    // Moving the effective date from the received 20260301 to 20260401 makes this a change that
    // takes effect from a later date.
    read.setEffectiveFromDate(Date.getDate("20260401"));
    // readEvidence hands back the object type and modifyEvidence takes the interface, hence the
    // cast.
    maintenance.modifyEvidence((DynamicEvidenceObjectInf) read);
    assertEquals("Acme Ltd", read(evidenceID).getAttributeValue(
      "employerName"));
  }

  @Test
  void changeFromALaterDateKeepsTheDatesLeftEmpty() throws Exception {

    final DynamicEvidenceObjectInf income = factory.create(caseID, Date
      .getDate("20260301"), code);
    final CaseKey caseKey = new CaseKey();

    income.setAttributeValue("incomeType", "IT1");
    income.setAttributeValue("amount", new Money("250.00"));
    income.setAttributeValue("hoursPerWeek", 20);
    income.setAttributeValue("startDate", Date.getDate("20260301"));
    final long evidenceID = maintenance.createEvidence(income).evidenceKey
      .evidenceID;

    caseKey.caseID = caseID;
    // Applies the case's pending evidence changes, so the modification below acts on evidence that
    // has been through this step.
    EvidenceControllerFactory.newInstance().applyAllChanges(caseKey);
    // The change copies every attribute it reads, the empty end date too; so
    // it alters none that may not change from a later date.
    final DynamicEvidenceObject later = read(evidenceID);

    // The change takes effect from 20260501, two months after the 20260301 start date, while
    // endDate stays unset.
    later.setEffectiveFromDate(Date.getDate("20260501"));
    assertDoesNotThrow(() -> maintenance.modifyEvidence(
      (DynamicEvidenceObjectInf) later));
  }

  @Test
  void valuesAreCheckedAgainstTheAttributesWhereChecksAreOn()
    throws Exception {

    final DynamicEvidenceObjectInf income = factory.create(caseID, Date
      .getDate("20260301"), code);
    final DynamicEvidenceAttrProperties amount = income
      .getAttributeProperties("amount");

    // The properties come from the version's metadata: amount is a money attribute and must be
    // entered.
    assertEquals(DE_DATATYPEEntry.DE_MONEY, amount.dataType);
    assertTrue(amount.isMandatory);
    // Unchecked, any value is taken; the check on its type comes later.
    income.setAttributeValue("amount", "many");
    // The value "many" is not money, so the later check on names and types refuses it.
    assertFails(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_DATA_INVALID,
      income::validateDataNameAndType);
    income.enableDataChecks();
    // With checks on, the same bad value fails at once, as do the unknown code value and the
    // attribute the type does not have below.
    assertFails(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_DATA_INVALID,
      () -> income.setAttributeValue("amount", "many"));
    assertFails(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_DATA_INVALID,
      () -> income.setAttributeValue("incomeType", "IT9"));
    assertFails(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_DATA_INVALID,
      () -> income.setAttributeValue("salary", new Money("1.00")));
    // A valid value is stored and read back unchanged.
    income.setAttributeValue("hoursPerWeek", 20);
    assertEquals(20, income.getAttributeValue("hoursPerWeek"));
  }

  @Test
  void objectNeedsAReceivedDateAndAVersionInForceThen() {

    // The zero date counts as no received date at all.
    assertFails(DYNAMICEVIDENCEEXTERNAL.ERR_RECEIVED_DATE_MUST_BE_ENTERED,
      () -> factory.create(caseID, Date.kZeroDate, code));
    // 20251231 is one day before the only version's effective date of 20260101.
    assertFails(DYNAMICEVIDENCEEXTERNAL
      .ERR_EVIDENCE_TYPE_VERSION_EFFECTIVE_AT_NOT_FOUND,
      () -> factory.create(caseID, Date.getDate("20251231"), code));
    // A type code the module does not know fails before any version is looked for.
    assertFails(DYNAMICEVIDENCEEXTERNAL.ERR_EVIDENCE_TYPE_NOT_FOUND,
      () -> factory.create(caseID, Date.getDate("20260301"), "DET9999999"));
  }
}
