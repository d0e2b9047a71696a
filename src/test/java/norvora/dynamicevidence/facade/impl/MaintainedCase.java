package norvora.dynamicevidence.facade.impl;

import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.EmploymentFactory;
import norvora.core.fact.PersonRegistrationFactory;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseKey;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.EmploymentDtls;
import norvora.core.struct.PersonRegistrationDetails;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceMaintenanceFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CreateInEditEvidenceTypeVersionCopyDetails;
import norvora.dynamicevidence.facade.struct.DynEvdModifyDetails;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

/**
 * The data the evidence maintenance tests share, committed once: four
 * evidence types with active versions from the metadata samples (an income, a
 * deduction whose mandatory parent is an income and whose records are
 * end-dated automatically, a student type recorded for several members at
 * once, and a rent, whose rent is volatile and whose validations and summary
 * are rule sets), effective from 2000, the income with a second version from
 * 2001; and an integrated case
 * whose primary client has an employment, with a member.
 */
public final class MaintainedCase {

  /** The date the evidence types' versions take effect. */
  static final Date kFrom = Date.getDate("20000101");

  /** The date the income type's second version takes effect. */
  static final Date kSecondFrom = Date.getDate("20010101");

  /**
   * Made once and shared by every test class. Its data is committed and never undone.
   */
  private static MaintainedCase instance;

  /** The income evidence type's code. */
  public final String income;

  /** The deduction evidence type's code. */
  public final String deduction;

  /** The code of the student evidence type, recorded for several members. */
  public final String student;

  /** The rent evidence type's code. */
  public final String rent;

  /** The case. */
  public final long caseID;

  /** The primary client's concern role. */
  public final long primaryID;

  /** The primary client's case participant role. */
  public final long primaryRoleID;

  /** The member's case participant role. */
  public final long memberRoleID;

  /** The primary client's employment. */
  public final long employmentID;

  private MaintainedCase() throws Exception {

    // Begins and commits its own transaction, so get must be called outside one. The data outlives
    // the tests' undone transactions.
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();

    income = activeType(admin, "Maintained Income", "MaintainedIncome", false,
      DynamicEvidenceAdminTest.metadata("HouseholdIncome.xml"));
    // Gives the income a second version from kSecondFrom. The wizard tests rely on the 2001
    // version for their redirects.
    secondVersion(admin, "Maintained Income");
    // The deduction sample names its parent type by the code DET0000001. It is replaced with the
    // income's code.
    deduction = activeType(admin, "Maintained Deduction",
      "MaintainedDeduction", true, DynamicEvidenceAdminTest.metadata(
        "IncomeDeduction.xml").replace("DET0000001", income));
    student = activeType(admin, "Maintained Student", "MaintainedStudent",
      false, DynamicEvidenceAdminTest.metadata("Student.xml"));
    rent = activeType(admin, "Maintained Rent", "MaintainedRent", false,
      DynamicEvidenceAdminTest.metadata("Rent.xml"));

    final CaseHeaderDtls caseHeader = new CaseHeaderDtls();

    // Born 19700301. The member is born 20050601, which the start date validation tests rely on.
    primaryID = person("Maud", "Primary", "19700301");
    caseHeader.caseTypeCode = "CT5";
    caseHeader.concernRoleID = primaryID;
    caseHeader.startDate = kFrom;
    CaseHeaderFactory.newInstance().insert(caseHeader);
    caseID = caseHeader.caseID;
    // role reads caseID, so it must run only after the case header is inserted.
    primaryRoleID = role(primaryID, CASEPARTICIPANTROLETYPE.PRIMARY);
    memberRoleID = role(person("Moss", "Member", "20050601"),
      CASEPARTICIPANTROLETYPE.MEMBER);

    final ConcernRoleDtls employer = new ConcernRoleDtls();

    employer.concernRoleName = "Maintained Employer";
    employer.concernRoleType = "RL2";
    ConcernRoleFactory.newInstance().insert(employer);
    final EmploymentDtls employment = new EmploymentDtls();

    employment.concernRoleID = primaryID;
    employment.employerConcernRoleID = employer.concernRoleID;
    employment.fromDate = kFrom;
    employment.occupationType = "OT1";
    EmploymentFactory.newInstance().insert(employment);
    employmentID = employment.employmentID;
    TransactionInfo.end(true);
  }

  /**
   * Gives the shared data, creating it on first use (outside a transaction).
   *
   * @return the shared data.
   * @throws Exception where it cannot be created.
   */
  public static synchronized MaintainedCase get() throws Exception {

    // Synchronized so that test classes running at once create the data only once.
    if (instance == null) {
      instance = new MaintainedCase();
    }
    return instance;
  }

  private static String activeType(final DynamicEvidenceAdmin admin,
    final String name, final String logicalName, final boolean autoEndDating,
    final String xmlMetadata) throws Exception {

    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    details.evidenceTypeName = name;
    details.logicalName = logicalName;
    // The security group is named by the logical name in upper case.
    details.securityGroupName = logicalName.toUpperCase();
    details.effectiveFromDate = kFrom;
    details.autoEndDateIndOpt = autoEndDating;
    admin.createEvidenceType(details);
    // The new type is found by name, so each name must differ from every other type's. The first
    // match is taken.
    for (final ListEvidenceTypeDetails type : admin.listEvidenceTypes().dtls) {
      if (type.evidenceTypeName.equals(name)) {
        DynamicEvidenceAdminTest.activate(admin, DynamicEvidenceAdminTest
          .editVersion(admin, type.evidenceTypeID, xmlMetadata));
        return DynamicEvidenceAdminTest.codeOf(type.evidenceTypeID);
      }
    }
    // No type with that name was listed after it was created.
    throw new AssertionError(name);
  }

  /**
   * Gives an evidence type a second active version, from 2001, a copy of its
   * first.
   */
  private static void secondVersion(final DynamicEvidenceAdmin admin,
    final String name) throws Exception {

    // Does not stop at the first match: every type with the name gets a copy.
    for (final ListEvidenceTypeDetails type : admin.listEvidenceTypes().dtls) {
      if (type.evidenceTypeName.equals(name)) {
        final CreateInEditEvidenceTypeVersionCopyDetails copy =
          new CreateInEditEvidenceTypeVersionCopyDetails();

        // Copies the first version listed. The activation below takes the first listed again,
        // relying on the new copy being listed first.
        copy.evidenceTypeVersionID = DynamicEvidenceAdminTest.versions(admin,
          type.evidenceTypeID).get(0).evidenceTypeVersionID;
        copy.effectiveFrom = kSecondFrom;
        admin.createInEditEvidenceTypeVersionCopy(copy);
        DynamicEvidenceAdminTest.activate(admin, DynamicEvidenceAdminTest
          .versions(admin, type.evidenceTypeID).get(0).evidenceTypeVersionID);
      }
    }
  }

  private static long person(final String firstName, final String surname,
    final String dateOfBirth) throws Exception {

    final PersonRegistrationDetails details = new PersonRegistrationDetails();

    details.firstForename = firstName;
    details.surname = surname;
    details.dateOfBirth = Date.getDate(dateOfBirth);
    details.registrationDate = kFrom;
    return PersonRegistrationFactory.newInstance().registerPerson(details)
      .concernRoleID;
  }

  private long role(final long participantID, final String type)
    throws Exception {

    final CaseParticipantRoleDtls dtls = new CaseParticipantRoleDtls();

    dtls.caseID = caseID;
    dtls.participantRoleID = participantID;
    dtls.typeCode = type;
    dtls.recordStatus = RECORDSTATUS.NORMAL;
    // Both roles run from kFrom, the case's start date.
    dtls.fromDate = kFrom;
    CaseParticipantRoleFactory.newInstance().insert(dtls);
    return dtls.caseParticipantRoleID;
  }

  /**
   * The evidence data of a record of the case.
   *
   * @param evidenceType the evidence type.
   * @param receivedDate the date received, yyyyMMdd.
   * @param xml the data XML's elements.
   * @return the evidence data.
   */
  DynamicEvidenceData data(final String evidenceType,
    final String receivedDate, final String xml) {

    final DynamicEvidenceData data = new DynamicEvidenceData();

    // The caller gives only the elements; they are wrapped in the dynamicEvidenceData root.
    data.caseIDKey.caseID = caseID;
    data.descriptor.evidenceType = evidenceType;
    data.descriptor.receivedDate = Date.getDate(receivedDate);
    data.data = "<dynamicEvidenceData>" + xml + "</dynamicEvidenceData>";
    return data;
  }

  /**
   * The modify details of a page of the version in force at a date.
   *
   * @param date the date, yyyyMMdd.
   * @return the modify details.
   */
  static DynEvdModifyDetails used(final String date) {

    final DynEvdModifyDetails details = new DynEvdModifyDetails();

    // Only the date is set. It picks the page of the version in force at that date.
    details.effectiveDateUsed = date;
    return details;
  }

  /**
   * Creates a record on the case through the facade.
   *
   * @param evidenceType the evidence type.
   * @param xml the data XML's elements.
   * @return the record's key.
   * @throws Exception where the facade refuses it.
   */
  public EvidenceCaseKey create(final String evidenceType, final String xml)
    throws Exception {

    // Both dates are 20000201, within the first version of every type.
    final ReturnEvidenceDetails created = maintenance().createEvidence(data(
      evidenceType, "20000201", xml), used("20000201"));

    return key(created.evidenceKey.evidenceID, evidenceType);
  }

  /**
   * Creates an income record with its mandatory attributes.
   *
   * @param amount its amount.
   * @return the record's key.
   * @throws Exception where the facade refuses it.
   */
  public EvidenceCaseKey createIncome(final String amount) throws Exception {
    // The start date equals kFrom, the version's first day.
    return create(income, "<incomeType>IT1</incomeType><amount>" + amount
      + "</amount><startDate>20000101</startDate>");
  }

  /**
   * The key of a record of the case.
   *
   * @param evidenceID the record.
   * @param evidenceType its evidence type.
   * @return the key.
   */
  public EvidenceCaseKey key(final long evidenceID,
    final String evidenceType) {

    final EvidenceCaseKey key = new EvidenceCaseKey();

    key.caseIDKey.caseID = caseID;
    key.evidenceKey.evidenceID = evidenceID;
    key.evidenceKey.evType = evidenceType;
    return key;
  }

  /**
   * Applies the changes in edit on the case: they become active.
   *
   * @throws Exception where a record fails its validations.
   */
  public void applyChanges() throws Exception {

    final CaseKey key = new CaseKey();

    key.caseID = caseID;
    // Throws if any record on the case fails its validations.
    EvidenceControllerFactory.newInstance().applyAllChanges(key);
  }

  /**
   * A new facade instance is made on every call.
   */
  static DynamicEvidenceMaintenance maintenance() {
    return DynamicEvidenceMaintenanceFactory.newInstance();
  }
}
