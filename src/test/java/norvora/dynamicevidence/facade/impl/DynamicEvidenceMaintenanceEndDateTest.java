/*
 * Checks automatic end-dating of deduction records: creating a new deduction through the end-date
 * path, and end-dating an active one. Each deduction is linked to an income record through a
 * parents element that parents() builds from the income's succession ID. endDating() asks the
 * deduction create page whether end-dating is offered. That flag is true only once an active
 * record exists, and false again after the record has a change in edit.
 */
package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.core.facade.infrastructure.struct.AutoEndDateEvidenceDetails;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.dynamicevidence.facade.struct.CreateAutoEndDateEvidenceDetails;
import norvora.dynamicevidence.facade.struct.CreatedAutoEndDateEvidenceDetails;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.EvidenceDescriptorKey;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;

/**
 * Auto end-dating: a new record of a type whose records are end-dated
 * automatically, and the end-dating of the active records before it.
 */
class DynamicEvidenceMaintenanceEndDateTest extends OnMaintainedCase {

  @Test
  void createdRecordIsAddedToTheListsToEndDate() throws Exception {

    final CreateAutoEndDateEvidenceDetails details =
      new CreateAutoEndDateEvidenceDetails();

    // The deduction data holds amount and start date, followed by a parents element naming the
    // income record's succession ID.
    details.evidence.assign(fixture.data(fixture.deduction, "20000301",
      "<amount>7.00</amount><startDate>20000301</startDate>"
        + parents(fixture.createIncome("70.00"))));
    // Both tab lists start with one entry so the test can check that the result appends to them.
    details.evidenceIDTabList = "1";
    details.participantIDTabList = "2";
    final CreatedAutoEndDateEvidenceDetails created = maintenance
      .createAutoEndDateEvidence(details, MaintainedCase.used("20000301"));
    // A result such as "1\t<new id>" splits into the given ID followed by the created deduction's
    // ID.
    final String[] evidenceIDs = created.evidenceIDTabList.split("\t");

    assertEquals(2, evidenceIDs.length);
    assertEquals("1", evidenceIDs[0]);
    // The second ID is the new deduction, read back to confirm it carries the 7.00 amount.
    assertTrue(maintenance.readEvidence(fixture.key(Long.parseLong(
      evidenceIDs[1]), fixture.deduction)).data.contains(">7.00</amount>"));
    // The case's primary participant is appended after the given participant "2".
    assertEquals("2\t" + fixture.primaryID, created.participantIDTabList);
    assertEquals("20000301", created.startDateStr);
  }

  @Test
  void activeRecordsWithoutEndDateAreEndDated() throws Exception {

    final EvidenceCaseKey key = fixture.create(fixture.deduction,
      "<amount>5.00</amount><startDate>20000101</startDate>" + parents(
        fixture.createIncome("50.00")));

    // Applying changes makes the deduction active, which is what makes the create page offer
    // end-dating.
    fixture.applyChanges();
    assertTrue(endDating().autoEndDateIndOpt);

    final DynamicEvidenceData active = maintenance.readEvidence(key);
    final AutoEndDateEvidenceDetails details = new AutoEndDateEvidenceDetails();

    // The selection string is the descriptor ID and version number joined by "|".
    details.evidenceList.multiSelectStr = active.descriptor
      .evidenceDescriptorID + "|" + active.descriptor.versionNo;
    details.endDate = Date.getDate("20000229");
    // The end-dated record is expected first in the returned key list.
    assertEquals(key.evidenceKey.evidenceID, maintenance.autoEndDateEvidence(
      details).evidenceKeyList.get(0).evidenceID);

    final SuccessionID succession = new SuccessionID();

    // Reading by succession ID returns the change that now carries the end date.
    succession.successionID = active.descriptor.successionID;
    final String changed = maintenance.readEvidenceObject(succession).data;

    assertTrue(changed.contains(">20000229</endDate>"), changed);
    // A record with a change in edit is no longer one to end-date.
    assertFalse(endDating().autoEndDateIndOpt);
  }

  /**
   * Whether the create page of a deduction offers to end-date records.
   */
  private norvora.dynamicevidence.facade.struct.PageNameDtls endDating()
    throws Exception {

    final EvidenceDescriptorKey key = new EvidenceDescriptorKey();

    key.type = fixture.deduction;
    // An evidence ID of -1 together with the case ID asks for the page used to create a deduction
    // on that case.
    key.evidenceId = -1;
    key.caseIDOpt = fixture.caseID;
    return maintenance.getPageName(key);
  }

  private String parents(final EvidenceCaseKey parent) throws Exception {

    // Yields "<parents><T><successionId>S</successionId></T></parents>", where T is the income
    // type used as the element name and S is the parent's succession ID.
    return "<parents><" + fixture.income + "><successionId>" + maintenance
      .readEvidence(parent).descriptor.successionID + "</successionId></"
      + fixture.income + "></parents>";
  }
}
