/*
 * Checks the facade calls behind a caseworker's evidence pages on the maintained case inherited
 * from OnMaintainedCase. These cover creating, reading and modifying records, listing them by
 * type, reading the succession object and its header, tab menus, participants, employments, page
 * names and parent lists. Each test creates its records through the fixture and compares the
 * maintenance results with the fixture's IDs and names. Records stay in edit unless a test calls
 * fixture.applyChanges, which the menu and period checks rely on. Two helpers build a type-only
 * case key and the participant info for a date.
 */
package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.facade.infrastructure.struct.CaseIDAndLongEvidenceTypeList;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.struct.BusinessObjectSummary;
import norvora.core.sl.infrastructure.struct.ECParentEvidenceDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.core.sl.struct.OptionalParticipantDetails;
import norvora.core.sl.struct.SearchCaseParticipantDetails;
import norvora.core.sl.struct.WizardStateID;
import norvora.dynamicevidence.facade.struct.DynEvdParentType;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.EmploymentDetails;
import norvora.dynamicevidence.facade.struct.EvidenceCPInfo;
import norvora.dynamicevidence.facade.struct.EvidenceDescriptorKey;
import norvora.dynamicevidence.facade.struct.ParticipantIndicator;
import norvora.dynamicevidence.facade.struct.UniqueToken;
import norvora.util.tab.impl.TabLoader;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;

/**
 * The caseworker's evidence maintenance on a case through the facade:
 * recording, reading, changing and listing evidence, and the lists of its
 * pages.
 */
class DynamicEvidenceMaintenanceTest extends OnMaintainedCase {

  @Test
  void createdEvidenceIsReadBackInEdit() throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("1200.00");
    final DynamicEvidenceData read = maintenance.readEvidence(key);

    // The fixture's income carries income type IT1 as well as the given amount.
    assertTrue(read.data.contains(">1200.00</amount>"), read.data);
    assertTrue(read.data.contains(">IT1</incomeType>"), read.data);
    assertEquals(EVIDENCEDESCRIPTORSTATUS.INEDIT, read.descriptor.statusCode);
    assertEquals(fixture.primaryID, read.descriptor.participantID);
    assertEquals(fixture.caseID, read.caseIDKey.caseID);
  }

  @Test
  void modifyChangesTheRecord() throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("1200.00");
    final DynamicEvidenceData data = maintenance.readEvidence(key);

    // Only the amount is sent, and the income type left out of it is still present after the
    // modify.
    data.data = "<dynamicEvidenceData><amount>1500.00</amount>"
      + "</dynamicEvidenceData>";
    maintenance.modifyEvidence(data, MaintainedCase.used("20000201"));

    final DynamicEvidenceData read = maintenance.readEvidence(key);

    assertTrue(read.data.contains(">1500.00</amount>"), read.data);
    assertTrue(read.data.contains(">IT1</incomeType>"), read.data);
  }

  @Test
  void evidenceListByTypeHoldsTheRecordsOfTheType() throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("10.00");
    final CaseIDAndEvidenceTypeKey listKey = new CaseIDAndEvidenceTypeKey();

    listKey.caseID = fixture.caseID;
    listKey.evidenceType = fixture.income;
    final List<ECParentEvidenceDtls> list = maintenance.getEvidenceListByType(
      listKey).parentList.dtls;

    // Exactly one record is expected, so the case holds no other income when this test starts.
    assertEquals(1, list.size());
    assertEquals(key.evidenceKey.evidenceID, list.get(0).evidenceID);
  }

  @Test
  void typeWithValidationAndSummaryRuleSetsHasItsRecordsAppliedAndListed()
    throws Exception {

    // The rent has both a start and an end date, which later become the period of the record.
    final EvidenceCaseKey key = fixture.create(fixture.rent,
      "<rent>650.00</rent><startDate>20000101</startDate>"
        + "<endDate>20001231</endDate>");

    // Applying must pass the type's validation rule set before the record is listed and its period
    // is read.
    fixture.applyChanges();
    final CaseIDAndEvidenceTypeKey listKey = new CaseIDAndEvidenceTypeKey();
    final EIEvidenceKey evidenceKey = new EIEvidenceKey();

    listKey.caseID = fixture.caseID;
    listKey.evidenceType = fixture.rent;
    evidenceKey.evidenceID = key.evidenceKey.evidenceID;
    evidenceKey.evidenceType = fixture.rent;
    // The summary rule set gives no dates: the period is the business dates.
    final EvidencePeriod period = EvidenceControllerFactory.newInstance()
      .getPeriodForEvidenceRecord(evidenceKey);

    // The list by type holds the applied rent.
    assertEquals(key.evidenceKey.evidenceID, maintenance.getEvidenceListByType(
      listKey).parentList.dtls.get(0).evidenceID);
    // Because the summary rule set yields no dates, the period is the record's start date of 1
    // January 2000 and its end date of 31 December 2000.
    assertEquals(Date.getDate("20000101"), period.startDate);
    assertEquals(Date.getDate("20001231"), period.endDate);
  }

  @Test
  void evidenceObjectIsTheLatestOfItsSuccession() throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("10.00");
    final SuccessionID succession = new SuccessionID();

    succession.successionID = maintenance.readEvidence(key).descriptor
      .successionID;
    // A new record is the only member of its succession, so the object read is the created record
    // itself.
    assertEquals(key.evidenceKey.evidenceID, maintenance.readEvidenceObject(
      succession).evidenceId);
    // The header's tab title names the record and then its participant, with a dash between them.
    assertEquals("Maintained Income - Maud Primary", maintenance
      .readObjectSummaryHeaderDetails(succession).tabTitle);
  }

  @Test
  void evidenceObjectMenuShowsTheItemsOfItsStatus() throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("10.00");
    // The tab ID joins the fixed prefix, the type and the version's effective date, and the
    // parameters name the succession.
    final String tab = "DynamicEvidenceObject" + fixture.income + "20000101";
    final String parameters = "successionID:" + maintenance.readEvidence(key)
      .descriptor.successionID;
    final List<String> inEdit = TabLoader.loadTab(tab, parameters);

    // While the record is in edit, Edit is hidden and ContinueEditing is shown; after applying,
    // the two swap.
    assertTrue(inEdit.containsAll(List.of("menu Edit (hidden)",
      "menu ContinueEditing (shown)")), inEdit.toString());
    fixture.applyChanges();
    final List<String> active = TabLoader.loadTab(tab, parameters);

    assertTrue(active.containsAll(List.of("menu Edit (shown)",
      "menu ContinueEditing (hidden)")), active.toString());
  }

  @Test
  void readForModifyReadsTheRecordWithoutAWizardInProgress()
    throws Exception {

    final EvidenceCaseKey key = fixture.createIncome("10.00");

    // With no wizard state, the record is read by its key; an empty key gives an empty data
    // element rather than a failure.
    assertEquals(key.evidenceKey.evidenceID, maintenance.readEvidenceForModify(
      key, new UniqueToken(), new WizardStateID()).evidenceId);
    assertEquals("<dynamicEvidenceData/>", maintenance.readEvidenceForModify(
      new EvidenceCaseKey(), new UniqueToken(), new WizardStateID()).data);
  }

  @Test
  void caseParticipantsAreListedWithTheirAge() throws Exception {

    // At 1 February 2000 both case participants are listed, the primary first, each name followed
    // by a number in brackets.
    final List<SearchCaseParticipantDetails> participants = maintenance
      .listCaseParticipant(caseKey(fixture.income), info("20000201"))
      .searchCaseParticipantDetails;

    assertEquals(2, participants.size());
    assertEquals(fixture.primaryRoleID, participants.get(0)
      .caseParticipantRoleID);
    assertTrue(participants.get(0).name.matches("Maud Primary \\(\\d+\\)"),
      participants.get(0).name);
    assertEquals(fixture.memberRoleID, participants.get(1)
      .caseParticipantRoleID);
    assertTrue(participants.get(1).name.matches("Moss Member \\(\\d+\\)"),
      participants.get(1).name);
    // No version of the type is in force before 2000: none is listed.
    assertTrue(maintenance.listCaseParticipant(caseKey(fixture.income), info(
      "19990101")).searchCaseParticipantDetails.isEmpty());
  }

  @Test
  void defaultRelatedParticipantIsThePrimaryClient() throws Exception {

    assertEquals(fixture.primaryRoleID, maintenance.getDefaultRelCP(caseKey(
      fixture.income), new WizardStateID()).relCpId);
    // An empty key gives a related participant ID of 0 rather than a failure.
    assertEquals(0, maintenance.getDefaultRelCP(new EvidenceCaseKey(),
      new WizardStateID()).relCpId);
  }

  @Test
  void employmentsOfTheCaseParticipantsAreListed() throws Exception {

    final List<EmploymentDetails> employments = maintenance.listEmployments(
      caseKey(fixture.income), info("20000201")).dtls;

    // The case has one employment, shown with the employer's and the participant's names.
    assertEquals(1, employments.size());
    assertEquals(fixture.employmentID, employments.get(0).employmentID);
    assertEquals("Maintained Employer", employments.get(0).employerName);
    assertEquals("Maud Primary", employments.get(0).participantName);
  }

  @Test
  void evidenceOfAParticipantNotDuplicatedIsNotReadOnly() throws Exception {
    // A new income of the primary participant can be edited.
    assertFalse(maintenance.isEvidenceReadOnly(fixture.createIncome("10.00"))
      .readOnly);
  }

  @Test
  void pageNameDatePartIsTheVersionsEffectiveDate() throws Exception {

    final EvidenceDescriptorKey key = new EvidenceDescriptorKey();

    // A record received in 2000 takes the page of the version in force from 1 January 2000.
    key.evidenceId = fixture.createIncome("10.00").evidenceKey.evidenceID;
    key.type = fixture.income;
    assertEquals("20000101", maintenance.getPageName(key).datePart);
  }

  @Test
  void participantClusterIsOfferedWhereTheRecordHasNoParticipant()
    throws Exception {

    final ParticipantIndicator indicator = new ParticipantIndicator();

    // With the employee indicator, an income recorded without an employee offers the cluster for
    // adding a participant and no participant link.
    indicator.participantInd = "employee";
    final OptionalParticipantDetails details = maintenance
      .getOptionalParticipantDetails(fixture.createIncome("10.00"),
        indicator);

    assertTrue(details.displayAddParticipantCluster);
    assertFalse(details.displayParticipantLink);
  }

  @Test
  void parentsOfAChildTypeAreListedAndTheRecordIsTheDefaultParent()
    throws Exception {

    final EvidenceCaseKey parent = fixture.createIncome("10.00");
    final long successionID = maintenance.readEvidence(parent).descriptor
      .successionID;
    final DynEvdParentType parentType = new DynEvdParentType();

    parentType.parentType = fixture.income;
    // Given the parent's own key, getDefaultParent returns the parent's succession ID as text.
    assertEquals(String.valueOf(successionID), maintenance.getDefaultParent(
      parent, new WizardStateID(), parentType).parentDetails);

    final CaseIDAndLongEvidenceTypeList types =
      new CaseIDAndLongEvidenceTypeList();
    final EvidenceKey child = new EvidenceKey();

    types.caseID = fixture.caseID;
    types.evidenceTypeList = fixture.income;
    child.evType = fixture.deduction;
    // For the deduction, whose income parent is mandatory, exactly the one income of this test is
    // listed.
    assertEquals(List.of(successionID), maintenance.listParentEvidence(types,
      child).dtls.stream().map(
        (final BusinessObjectSummary summary) -> summary.successionID)
      .collect(Collectors.toList()));
  }

  @Test
  void parentsForAChildTypeWithoutMandatoryParentsAreAllListed()
    throws Exception {

    final long successionID = maintenance.readEvidence(fixture.createIncome(
      "10.00")).descriptor.successionID;
    final CaseIDAndLongEvidenceTypeList types =
      new CaseIDAndLongEvidenceTypeList();
    final EvidenceKey child = new EvidenceKey();

    types.caseID = fixture.caseID;
    types.evidenceTypeList = fixture.income;
    child.evType = fixture.student;
    // This only checks that the income is among those listed, so other records listed as well do
    // not fail it.
    assertTrue(maintenance.listParentEvidence(types, child).dtls.stream()
      .anyMatch((final BusinessObjectSummary summary) -> summary
        .successionID == successionID));
  }

  private EvidenceCaseKey caseKey(final String evidenceType) {
    // The key names only the type, with an evidence ID of 0.
    return fixture.key(0, evidenceType);
  }

  private static EvidenceCPInfo info(final String date) {

    final EvidenceCPInfo info = new EvidenceCPInfo();

    // The date is text in year, month, day order, such as 20000201.
    info.date = date;
    return info;
  }
}
