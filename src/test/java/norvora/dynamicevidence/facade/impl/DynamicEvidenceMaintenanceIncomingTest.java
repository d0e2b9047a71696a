/*
 * Checks the three ways an incoming income record is taken onto a case: added as a new record,
 * used to update an existing record, or discarded while the existing one is kept and corrected.
 * The add path carries a wizard state ID from the read call into the add call. The modify paths
 * first store wizard details through store(). The resulting WizardKey must then be passed to both
 * readEvidenceForIncomingModify and incomingModify. Each test ends by expecting reads of the
 * incoming record to throw RecordNotFoundException.
 */
package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.aes.codetable.AESINCOMINGMODIFYTYPE;
import norvora.aes.facade.fact.IncomingEvidenceFactory;
import norvora.aes.facade.struct.IncomingModifyWizardStoreDetails;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.struct.ECParentEvidenceDtls;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.WizardStateID;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceDataWizardResult;
import norvora.dynamicevidence.facade.struct.UniqueToken;
import norvora.guidedchanges.facade.struct.WizardKey;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;

/**
 * Incoming evidence: a record that arrived on the case is added to it, or
 * updates an existing record; the incoming record is then closed, and
 * removed.
 */
class DynamicEvidenceMaintenanceIncomingTest extends OnMaintainedCase {

  @Test
  void incomingRecordIsAddedToTheCaseWithTheCaseworkersChanges()
    throws Exception {

    final EvidenceCaseKey incoming = fixture.createIncome("400.00");
    // A fresh token and empty wizard state start the wizard. The result holds the incoming data,
    // and the state ID to carry forward.
    final DynamicEvidenceDataWizardResult page = maintenance
      .readEvidenceForIncomingAddToCase(incoming, new UniqueToken(),
        new WizardStateID());

    assertTrue(page.result.data.contains(">400.00</amount>"),
      page.result.data);

    final DynamicEvidenceData data = page.result;

    // Pointing the data at the incoming record and its wizard state tells
    // addIncomingEvidenceToCase which record to consume.
    data.evidenceId = incoming.evidenceKey.evidenceID;
    data.wizardStateID = page.wizardStateID.wizardStateID;
    data.descriptor.receivedDate = Date.getDate("20000402");
    // The caseworker's change replaces 400.00 with 450.00, so the added record can be told apart
    // from the incoming one.
    data.data = "<dynamicEvidenceData><amount>450.00</amount>"
      + "</dynamicEvidenceData>";
    maintenance.addIncomingEvidenceToCase(data, MaintainedCase.used(
      "20000402"));

    assertThrows(RecordNotFoundException.class,
      () -> maintenance.readEvidence(incoming));
    final CaseIDAndEvidenceTypeKey listKey = new CaseIDAndEvidenceTypeKey();

    listKey.caseID = fixture.caseID;
    listKey.evidenceType = fixture.income;
    // The first income record listed on the case is taken as the added one. It must have a new ID,
    // not the incoming one's.
    final ECParentEvidenceDtls added = maintenance.getEvidenceListByType(
      listKey).parentList.dtls.get(0);

    assertNotEquals(incoming.evidenceKey.evidenceID, added.evidenceID);
    assertTrue(maintenance.readEvidence(fixture.key(added.evidenceID,
      fixture.income)).data.contains(">450.00</amount>"));
  }

  @Test
  void incomingRecordCorrectsAnExistingRecord() throws Exception {

    final EvidenceCaseKey existing = fixture.createIncome("100.00");

    // The existing record is made active before the incoming one is created, so the two stay
    // separate records.
    fixture.applyChanges();
    final EvidenceCaseKey incoming = fixture.createIncome("275.00");
    final DynamicEvidenceData existingData = maintenance.readEvidence(
      existing);
    final WizardKey wizard = store(maintenance.readEvidence(incoming),
      existingData, AESINCOMINGMODIFYTYPE.UPDATEWITHINCOMING);
    final DynamicEvidenceData page = maintenance
      .readEvidenceForIncomingModify(wizard);

    // For an update with incoming data, the page keeps the existing descriptor but shows the
    // incoming 275.00 amount.
    assertEquals(existingData.descriptor.evidenceDescriptorID,
      page.descriptor.evidenceDescriptorID);
    assertTrue(page.data.contains(">275.00</amount>"), page.data);

    page.data = "<dynamicEvidenceData><amount>275.00</amount>"
      + "</dynamicEvidenceData>";
    maintenance.incomingModify(wizard, page, MaintainedCase.used("20000201"));

    final SuccessionID succession = new SuccessionID();

    succession.successionID = existingData.descriptor.successionID;
    final DynamicEvidenceData change = maintenance.readEvidenceObject(
      succession);

    // The update lands as an in-edit change on the existing record's succession rather than
    // changing the active record.
    assertEquals(EVIDENCEDESCRIPTORSTATUS.INEDIT, change.descriptor.statusCode);
    assertTrue(change.data.contains(">275.00</amount>"), change.data);
    assertThrows(RecordNotFoundException.class,
      () -> maintenance.readEvidence(incoming));
  }

  @Test
  void retainedExistingRecordIsCorrectedAndTheIncomingOneClosed()
    throws Exception {

    final EvidenceCaseKey existing = fixture.createIncome("100.00");

    fixture.applyChanges();
    final EvidenceCaseKey incoming = fixture.createIncome("275.00");
    final DynamicEvidenceData existingData = maintenance.readEvidence(
      existing);
    final WizardKey wizard = store(maintenance.readEvidence(incoming),
      existingData, AESINCOMINGMODIFYTYPE.RETAINEXISTING);
    final DynamicEvidenceData page = maintenance
      .readEvidenceForIncomingModify(wizard);

    // Retaining the existing record shows its own 100.00 amount rather than the incoming 275.00.
    assertTrue(page.data.contains(">100.00</amount>"), page.data);

    // Only hoursPerWeek is submitted. The assertions below expect the existing 100.00 amount to
    // survive alongside the new field.
    page.data = "<dynamicEvidenceData><hoursPerWeek>20</hoursPerWeek>"
      + "</dynamicEvidenceData>";
    maintenance.incomingModify(wizard, page, MaintainedCase.used("20000201"));

    final SuccessionID succession = new SuccessionID();

    succession.successionID = existingData.descriptor.successionID;
    final String corrected = maintenance.readEvidenceObject(succession).data;

    assertTrue(corrected.contains(">20</hoursPerWeek>"), corrected);
    assertTrue(corrected.contains(">100.00</amount>"), corrected);
    assertThrows(RecordNotFoundException.class,
      () -> maintenance.readEvidence(incoming));
  }

  /**
   * Stores the state of the wizard that updates an existing record with an
   * incoming one, as a correction.
   */
  private static WizardKey store(final DynamicEvidenceData incoming,
    final DynamicEvidenceData existing, final String type) throws Exception {

    final IncomingModifyWizardStoreDetails details =
      new IncomingModifyWizardStoreDetails();

    // The wizard links the incoming and existing records by their descriptor IDs.
    details.incomingEvidenceDescriptorID = incoming.descriptor
      .evidenceDescriptorID;
    details.existingEvidenceDescriptorID = existing.descriptor
      .evidenceDescriptorID;
    details.type = type;
    details.correction = true;
    // The returned key identifies the stored state for the later read and modify calls, so it must
    // be created before them.
    return IncomingEvidenceFactory.newInstance().storeIncomingModifyDetails(
      details);
  }
}
