/*
 * Exercises the maintenance rules on the maintained case inherited from OnMaintainedCase. Each
 * test drives records through the fixture and maintenance members, then checks either status codes
 * or the message a call fails with. Order matters throughout: a record stays in edit until
 * fixture.applyChanges makes it active. A change to an active record is read back as a newer
 * record of the same succession. assertFails is also imported statically by the validations test.
 */
package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The rules evidence maintenance rests on: the received date and the version
 * in force, mandatory attributes, records in edit and active records, the
 * non-volatile attributes of a succession, and mandatory parents.
 */
class DynamicEvidenceMaintenanceRulesTest extends OnMaintainedCase {

  /**
   * Asserts that an operation fails with a message.
   */
  static void assertFails(final CatEntry message, final Executable operation) {

    // Any exception type is caught, so the branches below decide whether it carries a batch of
    // messages or a single one.
    final Exception failure = assertThrows(Exception.class, operation);

    // An informational exception may hold several messages, and the expected one only has to be
    // among them, as listed by DynamicEvidenceAdminTest.messages.
    if (failure instanceof InformationalException) {
      assertTrue(DynamicEvidenceAdminTest.messages(
        (InformationalException) failure).contains(message),
        failure.getMessage());
    } else {
      // Every other failure is cast to AppException and its single catalogue entry must equal the
      // expected message.
      assertEquals(message, ((AppException) failure).getCatEntry(),
        failure.getMessage());
    }
  }

  /**
   * The same income fails two ways: with no received date at all, and with a received date at
   * which no version of the type is in force.
   */
  @Test
  void evidenceNeedsAReceivedDateWithAVersionInForce() {

    final String xml = "<amount>1.00</amount>";
    final DynamicEvidenceData noDate = fixture.data(fixture.income,
      "20000201", xml);

    // Only the received date is cleared, to the zero date, so the entry error is the one expected.
    noDate.descriptor.receivedDate = Date.kZeroDate;
    assertFails(DYNAMICEVIDENCEGENERAL.ERR_RECEIVED_DATE_MUST_BE_ENTERED,
      () -> maintenance.createEvidence(noDate, MaintainedCase.used(
        "20000201")));
    // The received date of 31 December 1999 lies before 2000, when no version of the income type
    // is in force.
    assertFails(DYNAMICEVIDENCEGENERAL.ERR_NO_ETV_FOR_DATE,
      () -> maintenance.createEvidence(fixture.data(fixture.income,
        "19991231", xml), MaintainedCase.used("20000201")));
  }

  @Test
  void mandatoryAttributesAreCheckedWhenTheChangesAreApplied()
    throws Exception {

    // Creating with a type and start date but no amount succeeds, and the missing mandatory
    // attribute is reported only when the changes are applied.
    final EvidenceCaseKey key = fixture.create(fixture.income,
      "<incomeType>IT2</incomeType><startDate>20000101</startDate>");

    assertFails(INFRASTRUCTURALVALIDATION.ERR_MISSING_MANDATORY_ATTRIBUTE,
      fixture::applyChanges);

    final DynamicEvidenceData data = maintenance.readEvidence(key);

    // Only the amount is sent, and the stored income type and start date are kept by the modify.
    data.data = "<dynamicEvidenceData><amount>25.00</amount>"
      + "</dynamicEvidenceData>";
    maintenance.modifyEvidence(data, MaintainedCase.used("20000201"));
    // With the amount supplied, applying succeeds and the record turns from in edit to active.
    fixture.applyChanges();
    assertEquals(EVIDENCEDESCRIPTORSTATUS.ACTIVE, maintenance.readEvidence(key)
      .descriptor.statusCode);
  }

  @Test
  void recordInEditChangesInPlaceAndActiveRecordByANewRecordInEdit()
    throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("100.00");
    final DynamicEvidenceData inEdit = maintenance.readEvidence(key);

    inEdit.data = "<dynamicEvidenceData><amount>110.00</amount>"
      + "</dynamicEvidenceData>";
    // A record still in edit is changed in place, so modifyEvidence returns the same evidence ID.
    assertEquals(key.evidenceKey.evidenceID, maintenance.modifyEvidence(
      inEdit, MaintainedCase.used("20000201")).evidenceKey.evidenceID);
    fixture.applyChanges();

    final DynamicEvidenceData active = maintenance.readEvidence(key);

    active.data = "<dynamicEvidenceData><amount>120.00</amount>"
      + "</dynamicEvidenceData>";
    // Modifying the now active record leaves it as it is and adds a new in-edit record to its
    // succession.
    maintenance.modifyEvidence(active, MaintainedCase.used("20000201"));

    final DynamicEvidenceData activeRead = maintenance.readEvidence(key);
    // readEvidenceObject gives the latest record of the succession, which here is the new in-edit
    // change.
    final DynamicEvidenceData change = maintenance.readEvidenceObject(
      successionOf(activeRead));

    assertTrue(activeRead.data.contains(">110.00</amount>"), activeRead.data);
    assertEquals(EVIDENCEDESCRIPTORSTATUS.ACTIVE,
      activeRead.descriptor.statusCode);
    assertNotEquals(key.evidenceKey.evidenceID, change.evidenceId);
    assertTrue(change.data.contains(">120.00</amount>"), change.data);
    assertEquals(EVIDENCEDESCRIPTORSTATUS.INEDIT, change.descriptor.statusCode);

    // Applying the second change supersedes the original record.
    fixture.applyChanges();
    assertEquals(EVIDENCEDESCRIPTORSTATUS.SUPERSEDED, maintenance
      .readEvidence(key).descriptor.statusCode);
  }

  @Test
  void changeFromALaterDateKeepsTheNonVolatileAttributes() throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("100.00");

    fixture.applyChanges();
    final DynamicEvidenceData later = maintenance.readEvidence(key);

    // Setting effectiveFrom to 1 March 2000 makes this a change from a later date rather than a
    // correction.
    later.descriptor.effectiveFrom = Date.getDate("20000301");
    later.data = "<dynamicEvidenceData><amount>130.00</amount>"
      + "</dynamicEvidenceData>";
    // The change from a later date is refused as altering a non-volatile attribute of the
    // succession.
    assertFails(INFRASTRUCTURALVALIDATION.ERR_NONVOLATILE_ATTRIBUTE_CHANGED,
      () -> maintenance.modifyEvidence(later, MaintainedCase.used(
        "20000301")));
  }

  @Test
  void changeFromALaterDateMayAlterAVolatileAttributeAndKeepsTheEarlierRecord()
    throws Exception {

    final EvidenceCaseKey key = fixture.create(fixture.rent,
      "<rent>650.00</rent><landlord>Green Homes</landlord>"
        + "<startDate>20000101</startDate>");

    fixture.applyChanges();
    // The rent alone changes from 1 June 2000, and the returned key is that of the new record in
    // the succession.
    final EvidenceCaseKey later = changeFrom(key, "20000601",
      "<rent>700.00</rent>");

    fixture.applyChanges();
    // Unlike the correction above, which superseded the original, both records stay active after
    // applying.
    assertEquals(EVIDENCEDESCRIPTORSTATUS.ACTIVE, maintenance.readEvidence(key)
      .descriptor.statusCode);
    assertEquals(EVIDENCEDESCRIPTORSTATUS.ACTIVE, maintenance.readEvidence(
      later).descriptor.statusCode);
    // The landlord is non-volatile, so changing it from September on the later record is refused.
    assertFails(INFRASTRUCTURALVALIDATION.ERR_NONVOLATILE_ATTRIBUTE_CHANGED,
      () -> changeFrom(later, "20000901", "<landlord>Red Homes</landlord>"));
  }

  @Test
  void childNeedsItsMandatoryParentAndIsLinkedToIt() throws Exception {

    // A deduction without a parent is refused, because it needs a mandatory income parent.
    assertFails(DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_MANDATORY_PARENT_MISSING,
      () -> fixture.create(fixture.deduction, "<amount>5.00</amount>"
        + "<startDate>20000101</startDate>"));

    final EvidenceCaseKey parent = fixture.createIncome("100.00");
    // The parent is named by its succession ID, inside an element that bears the parent's type
    // code.
    final EvidenceCaseKey child = fixture.create(fixture.deduction,
      "<amount>5.00</amount><startDate>20000101</startDate><parents><"
        + fixture.income + "><successionId>" + maintenance.readEvidence(
          parent).descriptor.successionID + "</successionId></"
        + fixture.income + "></parents>");
    final ChildKey childKey = new ChildKey();

    childKey.childID = child.evidenceKey.evidenceID;
    childKey.childType = fixture.deduction;
    // The relationships are searched by the child's evidence ID and type, and the first link must
    // point to the income's evidence ID and type.
    final ParentKey link = EvidenceRelationshipFactory.newInstance()
      .searchByChild(childKey).dtls.get(0);

    assertEquals(parent.evidenceKey.evidenceID, link.parentID);
    assertEquals(fixture.income, link.parentType);
  }

  /**
   * Changes an active record from a date: the change is a new record in edit.
   */
  private EvidenceCaseKey changeFrom(final EvidenceCaseKey key,
    final String date, final String xml) throws Exception {

    // The record is reread so that the modify starts from the stored data.
    final DynamicEvidenceData data = maintenance.readEvidence(key);

    data.descriptor.effectiveFrom = Date.getDate(date);
    data.data = "<dynamicEvidenceData>" + xml + "</dynamicEvidenceData>";
    // The used details carry the same date as effectiveFrom.
    maintenance.modifyEvidence(data, MaintainedCase.used(date));
    // The new record is the latest of its succession, so its ID is taken from readEvidenceObject,
    // and the type is kept from the given key.
    return fixture.key(maintenance.readEvidenceObject(successionOf(data))
      .evidenceId, key.evidenceKey.evType);
  }

  /**
   * Wraps a record's succession ID in the entity key that readEvidenceObject takes.
   */
  private static norvora.core.sl.infrastructure.entity.struct.SuccessionID
    successionOf(final DynamicEvidenceData data) {

    final norvora.core.sl.infrastructure.entity.struct.SuccessionID key =
      new norvora.core.sl.infrastructure.entity.struct.SuccessionID();

    key.successionID = data.descriptor.successionID;
    return key;
  }
}
