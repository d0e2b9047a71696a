/*
 * Tests that the dynamic nature's entries in Guice map bindings keyed by EVIDENCENATUREEntry give
 * working implementations. Each test looks up one interface through bound and drives it with
 * records that the inherited fixture creates on its case. The tests read a created record back,
 * copy identical attributes into a fresh object, check read-only status, and list records for auto
 * end dating before and after changes are applied. Others link the income type to an integrated
 * case type ID to get dashboard and data mapping results, and list participants and records for
 * multi-participant evidence.
 */
package norvora.evidence.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetails;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceDashboardKey;
import norvora.core.sl.infrastructure.entity.struct.ICEvidenceSearchKey;
import norvora.core.sl.infrastructure.impl.ListAutoEndDateEvidence;
import norvora.core.sl.infrastructure.impl.MultiEvidenceOperations;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ListMultiEvidenceKey;
import norvora.core.sl.struct.ListMultiParticipantKey;
import norvora.core.sl.struct.MultiEvidenceDtls;
import norvora.core.sl.struct.MultiParticipantDtls;
import norvora.core.struct.CaseHeaderDtls;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.facade.impl.OnMaintainedCase;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * What the evidence framework finds through the module's bindings for the
 * dynamic evidence nature when evidence is maintained.
 */
class DynamicEvidenceTypeModuleTest extends OnMaintainedCase {

  /**
   * The implementation bound for the dynamic nature in a map binding.
   */
  static <T> T bound(final Class<T> type) {

    // Guice finds a map binding by its full generic type, so the key is built from
    // Map<EVIDENCENATUREEntry, T> and not from the class alone; where no such map is bound,
    // getInstance throws a ConfigurationException.
    final Map<EVIDENCENATUREEntry, T> map = GuiceWrapper.getInjector()
      .getInstance(Key.get(mapOf(type)));

    // Only the DYNAMIC entry is taken, and the other natures in the same map are ignored; a map
    // with no DYNAMIC entry gives null here.
    return map.get(EVIDENCENATUREEntry.DYNAMIC);
  }

  /**
   * Types.mapOf builds the parameterized type at run time, because a type variable T cannot be
   * captured by an anonymous TypeLiteral subclass. TypeLiteral.get returns TypeLiteral<?>, hence
   * the unchecked cast, which matches the type just built.
   */
  @SuppressWarnings("unchecked")
  private static <T> TypeLiteral<Map<EVIDENCENATUREEntry, T>> mapOf(
    final Class<T> type) {

    return (TypeLiteral<Map<EVIDENCENATUREEntry, T>>) TypeLiteral.get(
      com.google.inject.util.Types.mapOf(EVIDENCENATUREEntry.class, type));
  }

  @Test
  void recordsOfADynamicTypeAreReadThroughTheBindings()
    throws Exception {

    // The nature lookup must report DYNAMIC for the income type before the factory bound for
    // DYNAMIC is trusted to read its records.
    final CASEEVIDENCEEntry type = CASEEVIDENCEEntry.get(fixture.income);

    assertEquals(EVIDENCENATUREEntry.DYNAMIC, bound(EvidenceNature.class)
      .getEvidenceNatureCode(type));

    final EvidenceCaseKey created = fixture.createIncome("640.00");
    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceID = created.evidenceKey.evidenceID;
    key.evidenceType = fixture.income;
    // The cast makes the test fail with a ClassCastException if the implementation returns details
    // of another class.
    final DynamicEvidenceDataDetails record = (DynamicEvidenceDataDetails)
      bound(EvidenceImplFactory.class).getEvidenceImpl(type).readEvidence(key);

    // The 640.00 given at creation must come back unchanged as the text of the amount attribute.
    assertEquals("640.00", record.getAttribute("amount").getValue());
  }

  @Test
  void sharingARecordCopiesItsIdenticalAttributes() throws Exception {

    final EvidenceTypeNature nature = bound(EvidenceTypeNature.class);
    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceType = fixture.income;
    key.evidenceID = fixture.createIncome("640.00").evidenceKey.evidenceID;
    // The source is a stored record read back, and the target is a new object of the same type
    // from getEvidenceObject.
    final Object source = bound(EvidenceImplFactory.class).getEvidenceImpl(
      CASEEVIDENCEEntry.get(fixture.income)).readEvidence(key);
    final DynamicEvidenceDataDetails target = (DynamicEvidenceDataDetails)
      nature.getEvidenceObject(fixture.income);

    // Both attribute lists are read first, and the values are written into target. The test
    // expects incomeType IT1 in target afterwards, a value it never set on target itself. An empty
    // CaseHeaderDtls stands in as the case header.
    nature.updateIdenticalAttributes(nature.readEvidenceAttributes(source),
      nature.readEvidenceAttributes(target), target, new CaseHeaderDtls());
    assertEquals("IT1", target.getAttribute("incomeType").getValue());
  }

  @Test
  void evidenceTypeNatureDescribesTheMaintenanceOfAType() throws Exception {

    final EvidenceTypeNature nature = bound(EvidenceTypeNature.class);
    final CASEEVIDENCEEntry type = CASEEVIDENCEEntry.get(fixture.income);

    assertFalse(nature.isReadOnlyEvidence(type));
  }

  @Test
  void activeRecordsWithoutEndDateAreListedForAutoEndDating()
    throws Exception {

    final CountAutoEndDateEvidenceKey key = new CountAutoEndDateEvidenceKey();

    key.caseID = fixture.caseID;
    key.evidenceType = fixture.income;
    fixture.createIncome("1.00");
    // A record that has only just been created is not listed. Only after applyChanges does the
    // count reach 1, matching the one record created.
    assertTrue(bound(ListAutoEndDateEvidence.class)
      .listEvidenceForAutoEndDating(key).dtls.isEmpty());
    fixture.applyChanges();
    assertEquals(1, bound(ListAutoEndDateEvidence.class)
      .listEvidenceForAutoEndDating(key).dtls.size());
  }

  /**
   * Links the income type to an integrated case type, as its administration
   * does through the nature bound for dynamic evidence.
   */
  private static void linkIncome(final long adminIntegratedCaseID)
    throws Exception {

    // evidenceTypeID must be the ID of the active definition of the income type, read through the
    // DAO. associatedID carries whatever integrated case type ID the caller picks.
    final EvidenceTypeLinkDetails link = new EvidenceTypeLinkDetails();

    link.associatedID = adminIntegratedCaseID;
    link.evidenceTypeCode = fixture.income;
    link.evidenceTypeID = GuiceWrapper.getInjector().getInstance(
      EvidenceTypeDefDAO.class).readActiveEvidenceTypeDefByTypeCode(
        fixture.income).getID();
    bound(EvidenceTypeNature.class).linkICEvidenceLink(link);
  }

  @Test
  void dashboardOfAnIntegratedCaseTypeListsTheChildrenOfItsTypes()
    throws Exception {

    final ICEvidenceDashboardKey key = new ICEvidenceDashboardKey();

    // The link to ID 7 has to exist before the dashboard for adminIntegratedCaseID 7 can list the
    // income type.
    linkIncome(7);
    fixture.createIncome("5.00");
    key.caseID = fixture.caseID;
    key.adminIntegratedCaseID = 7;
    key.participantID = fixture.primaryID;
    // The key also names which status codes count as normal, in edit and active; the one new
    // record is expected to count as in edit, giving inEditCount 1.
    key.recordStatus = RECORDSTATUS.NORMAL;
    key.inEditStatus = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    key.activeStatus = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    // Only the first entry of dtls is checked, so income is expected to be listed first.
    final EvidenceDashboardDetails income = bound(EvidenceTypeNature.class)
      .getEvidenceDashboardDetails(key).dtls.get(0);

    assertEquals(fixture.income, income.evidenceType);
    assertEquals(1, income.inEditCount);
    // The second argument prints the whole children list if the deduction type is missing.
    assertTrue(income.childrenList.contains(fixture.deduction),
      income.childrenList);
  }

  @Test
  void dataMappingMetadataDescribesTheTypesOfAnIntegratedCaseType()
    throws Exception {

    final ICEvidenceSearchKey key = new ICEvidenceSearchKey();

    linkIncome(8);
    key.adminIntegratedCaseID = 8;
    key.recordStatus = RECORDSTATUS.NORMAL;
    // The result is an XML document; the first evidenceType element must carry the income type
    // code and hold the expected count of attribute elements.
    final Element type = (Element) GuiceWrapper.getInjector().getInstance(
      EvidenceTypes.class).getEvidenceTypesForCaseType(key)
      .getElementsByTagName("evidenceType").item(0);

    assertEquals(fixture.income, type.getAttribute("typeCode"));
    assertEquals(6, type.getElementsByTagName("attribute").getLength());
    // The same key with an ID that was given no link gives no evidenceType elements, so the result
    // depends on the link and not on the type alone.
    key.adminIntegratedCaseID = 9;
    assertEquals(0, GuiceWrapper.getInjector().getInstance(
      EvidenceTypes.class).getEvidenceTypesForCaseType(key)
      .getElementsByTagName("evidenceType").getLength());
  }

  @Test
  void multiParticipantOperationsListTheMembersAndTheirRecords()
    throws Exception {

    final ListMultiParticipantKey members = new ListMultiParticipantKey();

    members.caseID = fixture.caseID;
    members.evidenceType = fixture.student;
    members.receivedDate = Date.getDate("20000201");
    // List equality checks order as well, so the primary role must come before the member role.
    assertEquals(List.of(fixture.primaryRoleID, fixture.memberRoleID),
      bound(MultiEvidenceOperations.class).listParticipantsForMultiCreate(
        members).stream().map(
          (final MultiParticipantDtls member) -> member.caseParticipantRoleID)
        .collect(Collectors.toList()));
    members.evidenceType = fixture.income;
    // With the income type the same key gives no participants.
    assertTrue(bound(MultiEvidenceOperations.class)
      .listParticipantsForMultiCreate(members).isEmpty());

    // The student record's XML lists both role IDs under caseParticipants/student, so this one
    // record covers two participants.
    final EvidenceCaseKey created = fixture.create(fixture.student,
      "<school>Elm</school><startDate>20000101</startDate><caseParticipants>"
        + "<student><caseParticipantRoleID>" + fixture.primaryRoleID
        + "</caseParticipantRoleID><caseParticipantRoleID>"
        + fixture.memberRoleID + "</caseParticipantRoleID></student>"
        + "</caseParticipants>");
    final ListMultiEvidenceKey records = new ListMultiEvidenceKey();

    records.evidenceType = fixture.student;
    records.evidenceID = created.evidenceKey.evidenceID;
    records.receivedDate = Date.getDate("20000201");
    // Participant IDs go into a set, so the size of 2 counts distinct participants, one of whom
    // must be the primary.
    final Set<Long> participants = bound(MultiEvidenceOperations.class)
      .listEvidenceForMultiModify(records).stream().map(
        (final MultiEvidenceDtls record) -> record.participantID).collect(
          Collectors.toSet());

    assertEquals(2, participants.size());
    assertTrue(participants.contains(fixture.primaryID));
  }
}
