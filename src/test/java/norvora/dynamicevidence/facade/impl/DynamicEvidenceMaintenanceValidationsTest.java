/*
 * Commits four evidence types once, before any test runs, and keeps the value each commit returns
 * in a static field for every test to use. Three of the types are copies of the same sample
 * metadata, each edited by plain string replacement. Each test builds record XML and passes it to
 * create. Some tests apply changes first, so that the next record is checked against stored ones.
 * assertFails expects the named validation message from the call it wraps.
 */
package norvora.dynamicevidence.facade.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.committedType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceMaintenanceRulesTest.assertFails;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The validations a type's metadata gives its records (the Member Income
 * sample): duplicates of an income type in overlapping periods, the start
 * date against the earner's date of birth, and a dependency and a comparison
 * between attributes that the data may leave out.
 */
class DynamicEvidenceMaintenanceValidationsTest extends OnMaintainedCase {

  private static String memberIncome;

  private static String namedIncome;

  private static String pairedIncome;

  private static String hourlyIncome;

  @BeforeAll
  static void activeEvidenceType() throws Exception {
    // Unedited sample metadata; the no-type create overload uses it.
    memberIncome = committedType("Validated Income", "ValidatedIncome",
      metadata("MemberIncome.xml"));
    // replace changes every copy of the exact DuplicateAttribute element and leaves the metadata
    // unchanged if that text is not found. The added message names the evidenceReceivedDate
    // parameter.
    namedIncome = committedType("Named Income", "NamedIncome",
      metadata("MemberIncome.xml").replace("<DuplicateAttribute name=\"incomeType\"/>",
        "<DuplicateAttribute name=\"incomeType\"/><ValidationMessageInformation>"
        + "<ValidationMessageMapping><ValidationMessage><ValidationMessageResource"
        + " id=\"Validation.Message.Duplicate\">Recorded already ({0}).</ValidationMessageResource>"
        + "<parameter name=\"evidenceReceivedDate\"/></ValidationMessage>"
        + "</ValidationMessageMapping></ValidationMessageInformation>"));
    // Adds an AND group, so a record passes only if endDate is after startDate and amount is
    // greater than the literal 0.
    pairedIncome = committedType("Paired Income", "PairedIncome",
      metadata("MemberIncome.xml").replace("<PatternValidations>",
        "<PatternValidations><Validator><ComparisonValidator useClause=\"true\">"
        + "<Group conjunction=\"AND\"><Clause source=\"endDate\" operator=\"GreaterThan\""
        + " target=\"startDate\"/><Clause source=\"amount\" operator=\"GreaterThan\""
        + " target=\"0\" useLiteral=\"true\"/></Group><ValidationMessageInformation>"
        + "<ValidationMessageMapping><ValidationMessage><ValidationMessageResource"
        + " id=\"Validation.Message.Period\">The end date {0} must follow the start date.</ValidationMessageResource>"
        + "<parameter name=\"endDate\"/></ValidationMessage></ValidationMessageMapping>"
        + "</ValidationMessageInformation></ComparisonValidator></Validator>"));
    // replaceFirst puts the new integer attribute "hours" only before the first Attribute element.
    // The added comparator needs hours to be less than amount.
    hourlyIncome = committedType("Hourly Income", "HourlyIncome",
      metadata("MemberIncome.xml").replaceFirst("<Attribute>",
        "<Attribute><DataAttribute name=\"hours\"><DomainType dataType=\"DE_INTEGER\"/>"
        + "</DataAttribute></Attribute><Attribute>").replace("<PatternValidations>",
        "<PatternValidations><Validator><ComparisonValidator source=\"hours\""
        + " operator=\"LessThan\" target=\"amount\"/></Validator>"));
  }

  private void create(final String xml) throws Exception {
    create(memberIncome, xml);
  }

  private void create(final String type, final String xml) throws Exception {
    // The same 20260201 date goes both into the data and into the used-date argument.
    maintenance.createEvidence(fixture.data(type, "20260201", xml),
      MaintainedCase.used("20260201"));
  }

  /**
   * Builds the start and end dates and the earner participant fragment shared by several tests.
   * Dates are yyyyMMdd text.
   */
  private String earnerPeriod(final long caseParticipantRoleID,
    final String startDate, final String endDate) {

    return "<startDate>" + startDate + "</startDate><endDate>" + endDate
      + "</endDate><caseParticipants><earner><caseParticipantRoleID>"
      + caseParticipantRoleID + "</caseParticipantRoleID></earner>"
      + "</caseParticipants>";
  }

  @Test
  void incomeTypeIsRefusedInAnOverlappingPeriodOnly() throws Exception {

    create("<incomeType>IT1</incomeType><amount>1200.00</amount>"
      + earnerPeriod(fixture.primaryRoleID, "20260101", "20261231"));
    create("<incomeType>IT1</incomeType><amount>1300.00</amount>"
      + earnerPeriod(fixture.primaryRoleID, "20270101", "20271231"));
    // The first two periods (2026 and 2027) do not touch, so neither is refused.
    fixture.applyChanges();

    // 20260601 to 20270531 overlaps both stored IT1 periods, so the duplicate rule applies.
    assertFails(
      DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_ATTRIBUTE_DATERANGE_EXISTS,
      () -> create("<incomeType>IT1</incomeType><amount>1300.00</amount>"
        + earnerPeriod(fixture.primaryRoleID, "20260601", "20270531")));
  }

  @Test
  void startDateMayNotBeBeforeTheEarnersDateOfBirth() throws Exception {

    // This relies on the member role's date of birth falling after 20050101.
    assertFails(DYNAMICEVIDENCEVALIDATION.ERR_START_DATE_DOB,
      () -> create("<incomeType>IT3</incomeType><amount>20.00</amount>"
        + earnerPeriod(fixture.memberRoleID, "20050101", "20051231")));
  }

  @Test
  void dependencyIsCheckedOnDataThatLeavesOutAttributes() throws Exception {

    // Each of these records leaves out some attributes. They must be accepted even though the
    // dependency rule refers to them.
    create("<incomeType>IT2</incomeType><employerName>Acme Ltd</employerName>");
    create("<amount>5.00</amount>");

    // An IT3 record with amount 0 and an employer name is the one the dependency refuses.
    assertFails(
      DYNAMICEVIDENCEVALIDATION.ERR_DEPENDENCY_TARGET_LITERAL_MUST_NOT_ENTER,
      () -> create("<incomeType>IT3</incomeType><amount>0</amount>"
        + "<employerName>Acme Ltd</employerName>"));
  }

  @Test
  void customMessageMayNameTheReceivedDate() throws Exception {

    create(namedIncome,
      "<incomeType>IT1</incomeType><amount>1.00</amount>"
        + earnerPeriod(fixture.primaryRoleID, "20260101", "20261231"));
    // The first record must be applied so that the second, overlapping record meets it as a
    // duplicate and gets the custom message.
    fixture.applyChanges();

    assertFails(DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE,
      () -> create(namedIncome,
        "<incomeType>IT1</incomeType><amount>2.00</amount>"
          + earnerPeriod(fixture.primaryRoleID, "20260601", "20270531")));
  }

  @Test
  void recordMeetingEveryClauseOfAnAndGroupIsAccepted() throws Exception {

    // 20260301 is after 20260201 and 1.00 is greater than 0, so both clauses hold.
    create(pairedIncome,
      "<incomeType>IT1</incomeType><amount>1.00</amount>"
        + earnerPeriod(fixture.primaryRoleID, "20260201", "20260301"));
  }

  @Test
  void numberLeftOutIsNotComparedWithAnAmount() throws Exception {

    // No hours value, so the hours and amount comparison is skipped and the record is accepted.
    create(hourlyIncome,
      "<incomeType>IT3</incomeType><amount>150.00</amount>"
        + earnerPeriod(fixture.primaryRoleID, "20260301", "20260630"));

    // 40 hours is not less than 30.00, so the LessThan check fails.
    assertFails(DYNAMICEVIDENCEVALIDATION.ERR_COMPARE_LESSTHAN,
      () -> create(hourlyIncome,
        "<incomeType>IT2</incomeType><amount>30.00</amount><hours>40</hours>"
          + earnerPeriod(fixture.primaryRoleID, "20260101", "20260131")));
  }
}
