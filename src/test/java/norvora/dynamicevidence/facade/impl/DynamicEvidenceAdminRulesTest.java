/*
 * Checks the rules that the administration facade enforces on evidence types and their versions.
 * Most refusals arrive as an informational exception, and the private helpers turn them into sets
 * of message entries, so a test compares every error of a call without caring about order.
 * Versions move from in edit through pending activation to active or cancelled; the tests drive
 * those steps with the shared helpers, which commit so that activation and cancellation actually
 * run. Some metadata checks run when the metadata is saved and others only when a version is
 * activated.
 */
package norvora.dynamicevidence.facade.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.activate;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.activeType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.cancelVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.commit;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.editVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.messages;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.typeOf;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.versions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateInEditEvidenceTypeVersionCopyDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ModifyEffectiveFromDateDetails;
import norvora.dynamicevidence.facade.struct.ModifyEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataDetails;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.dynamicevidence.facade.struct.ReadEffectiveFromDateKey;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules the administration of evidence types and their versions rests
 * on: unique names, the states a version goes through, its effective date and
 * the validation of its metadata.
 */
class DynamicEvidenceAdminRulesTest extends InTransaction {

  /**
   * A new facade for each test instance.
   */
  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  /**
   * Returns the set of messages, so a test that expects several errors from one call compares them
   * all at once.
   */
  private Set<CatEntry> createFails(final CreateEvidenceTypeDetails details) {

    return messages(assertThrows(InformationalException.class,
      () -> admin.createEvidenceType(details)));
  }

  /**
   * No metadata is given, so any failure comes from the type's other versions or from the date.
   */
  private Set<CatEntry> createVersionFails(final long evidenceTypeID,
    final Date effectiveFrom) {

    final CreateEvidenceTypeVersionDetails details =
      new CreateEvidenceTypeVersionDetails();

    details.evidenceTypeDefID = evidenceTypeID;
    details.effectiveFromDate = effectiveFrom;
    return messages(assertThrows(InformationalException.class,
      () -> admin.createEvidenceTypeVersion(details)));
  }

  /**
   * Copying makes a new in-edit version from an existing one with a new effective date.
   */
  private Set<CatEntry> copyFails(final long evidenceTypeVersionID,
    final Date effectiveFrom) {

    final CreateInEditEvidenceTypeVersionCopyDetails copy =
      new CreateInEditEvidenceTypeVersionCopyDetails();

    copy.evidenceTypeVersionID = evidenceTypeVersionID;
    copy.effectiveFrom = effectiveFrom;
    return messages(assertThrows(InformationalException.class,
      () -> admin.createInEditEvidenceTypeVersionCopy(copy)));
  }

  /**
   * Only builds the details, so the same builder serves both the refused calls and the successful
   * one.
   */
  private ModifyEffectiveFromDateDetails newDate(
    final long evidenceTypeVersionID, final String date) {

    final ModifyEffectiveFromDateDetails details =
      new ModifyEffectiveFromDateDetails();

    details.evidenceTypeVersionID = evidenceTypeVersionID;
    details.effectiveFrom = Date.getDate(date);
    return details;
  }

  /**
   * Some refusals come back in the result's hasFailed and errorMessage fields and others as an
   * exception, so the result is returned rather than checked here.
   */
  private ModifyXMLMetadataDetails modifyMetadata(
    final long evidenceTypeVersionID, final String xmlMetadata)
    throws Exception {

    final ModifyXMLMetadataKey key = new ModifyXMLMetadataKey();

    key.evidenceTypeVersionID = evidenceTypeVersionID;
    key.xmlMetadata = xmlMetadata;
    return admin.modifyXMLMetadata(key);
  }

  /**
   * Activation is only requested here; its checks on the metadata fail the call before any commit.
   */
  private Set<CatEntry> activationFails(final long evidenceTypeVersionID) {

    final ActivateEvidenceTypeVersionDetails details =
      new ActivateEvidenceTypeVersionDetails();

    details.evidenceTypeVersionDefID = evidenceTypeVersionID;
    return messages(assertThrows(InformationalException.class,
      () -> admin.activateEvidenceTypeVersion(details)));
  }

  /**
   * Turns a message entry into its text, for comparing with errorMessage, which holds text rather
   * than an entry.
   */
  private static String text(final CatEntry catEntry) {

    return new LocalisableString(catEntry).getMessage();
  }

  @Test
  void evidenceTypeNamesAreUniqueWhateverTheirCaseAndSpacing()
    throws Exception {

    // The first type's name is the one the others are compared with.
    createType(admin, "Alimony Income", "AlimonyIncome");
    final CreateEvidenceTypeDetails same = new CreateEvidenceTypeDetails();

    // "alimony   INCOME" differs from "Alimony Income" only in case and in its run of spaces; the
    // logical name and security group are new, so the name is the only clash.
    same.evidenceTypeName = "alimony   INCOME";
    same.logicalName = "AlimonyIncomeTwo";
    same.securityGroupName = "ALIMONYINCOMETWO";
    same.effectiveFromDate = Date.getDate("20260101");
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_DUPLICATE_EVIDENCE_TYPE_NAME),
      createFails(same));

    final ModifyEvidenceTypeDetails modify = new ModifyEvidenceTypeDetails();

    // A second type with a distinct name, which the modification then renames to clash with the
    // first.
    modify.evidenceTypeID = createType(admin, "Alimony Paid", "AlimonyPaid");
    modify.evidenceTypeName = "ALIMONY income";
    // 1 is the version number of a type that has not yet been changed.
    modify.versionNo = 1;
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_DUPLICATE_EVIDENCE_TYPE_NAME),
      messages(assertThrows(InformationalException.class,
        () -> admin.modifyEvidenceType(modify))));

    // Keeping its own name is no duplicate.
    modify.evidenceTypeName = "Alimony Paid";
    // The same version number 1 is still accepted, so the refused rename left the record's version
    // number as it was.
    modify.description = "Alimony the household pays";
    admin.modifyEvidenceType(modify);
  }

  @Test
  void evidenceTypeFieldsAreCheckedTogether() {

    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    // 151 characters is more than the name may have.
    details.evidenceTypeName = "x".repeat(151);
    // "1stIncome" breaks the logical name's format, and with no security group and no date, one
    // call reports all four errors together.
    details.logicalName = "1stIncome";
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_NAME_TOO_LONG,
      DYNAMICEVIDENCEADMINISTRATION.ERR_LOGICAL_NAME_INVALID_FORMAT,
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_SECURITY_GROUP_NAME,
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EFFECTIVE_FROM_DATE),
      createFails(details));

    details.evidenceTypeName = "Stipend Income";
    // An empty logical name is reported as missing rather than as badly formed.
    details.logicalName = "";
    details.securityGroupName = "STIPENDINCOME";
    details.effectiveFromDate = Date.getDate("20260101");
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_LOGICAL_NAME),
      createFails(details));
  }

  @Test
  void versionInEditOrPendingActivationBlocksNewVersions() throws Exception {

    final long typeID = createType(admin, "Grant Income", "GrantIncome");
    // The in-edit version that came with the type, the only one listed.
    final long versionID = versions(admin, typeID).get(0)
      .evidenceTypeVersionID;

    // While a version is in edit, the type accepts no new version.
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EXISTING_INEDIT_EVIDENCE_TYPE_VERSION),
      createVersionFails(typeID, Date.getDate("20270101")));
    // Only an active version can be copied; contains is used because the copy may be refused for
    // more reasons than this one.
    assertTrue(copyFails(versionID, Date.getDate("20270101")).contains(
      DYNAMICEVIDENCEADMINISTRATION.ERR_NEW_INEDIT_COPY_NOT_ACTIVE_VERSION));

    // The sample's metadata lets the version pass activation's checks.
    editVersion(admin, typeID, metadata("HouseholdIncome.xml"));
    final ActivateEvidenceTypeVersionDetails activate =
      new ActivateEvidenceTypeVersionDetails();

    activate.evidenceTypeVersionDefID = versionID;
    // No commit follows, so the activation is requested but has not run.
    admin.activateEvidenceTypeVersion(activate);

    // Until the activation has run, the version is pending and stays as it is.
    final ListEvidenceTypeVersionDetails pending = versions(admin, typeID)
      .get(0);

    // A pending version offers neither delete nor activate and edit.
    assertEquals(DET_VERSIONSTATUS.PENDING_ACTIVATION, pending.recordStatus);
    assertFalse(pending.showDeleteLink);
    assertFalse(pending.showActivateAndEditLinks);
    // A pending version blocks new versions with a message of its own.
    assertEquals(Set.of(DYNAMICEVIDENCEADMINISTRATION
      .ERR_NEW_INEDIT_EVIDENCE_TYPE_HAS_PENDING_ACTIVATION_VERSIONS),
      createVersionFails(typeID, Date.getDate("20270101")));
  }

  @Test
  void activeAndCancelledVersionsCannotBeChanged() throws Exception {

    // The helper commits, so the version is already active.
    final long versionID = activeType(admin, "Annuity Income",
      "AnnuityIncome", metadata("HouseholdIncome.xml"));
    final long typeID = typeOf(versionID);
    final ActivateEvidenceTypeVersionDetails activate =
      new ActivateEvidenceTypeVersionDetails();

    activate.evidenceTypeVersionDefID = versionID;
    // A second activation throws an application exception with a single entry, not an
    // informational one.
    assertEquals(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_ALREADY_ACTIVE,
      assertThrows(AppException.class,
        () -> admin.activateEvidenceTypeVersion(activate)).getCatEntry());

    // Saving metadata on an active version is reported through the result, not thrown.
    final ModifyXMLMetadataDetails modified = modifyMetadata(versionID,
      metadata("HouseholdIncome.xml"));

    // The flag and the message text together show which rule refused the save.
    assertTrue(modified.hasFailed);
    assertEquals(text(
      DYNAMICEVIDENCEADMINISTRATION.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED),
      modified.errorMessage);
    // Changing an active version's date is refused by an exception instead.
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_ACTIVE_VERSION_CANNOT_BE_MODIFIED),
      messages(assertThrows(InformationalException.class,
        () -> admin.modifyEffectiveFromDate(newDate(versionID,
          "20260301")))));

    // The failed call's transaction is undone, the cached version's date too.
    TransactionInfo.end(false);
    // A fresh transaction, so the read below sees only committed data; it finds 20260101, not the
    // refused 20260301.
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
    final ReadEffectiveFromDateKey key = new ReadEffectiveFromDateKey();

    key.evidenceTypeVersionID = versionID;
    assertEquals(Date.getDate("20260101"),
      admin.readEffectiveFromDate(key).effectiveFrom);

    final CancelEvidenceTypeDetails cancelType =
      new CancelEvidenceTypeDetails();

    // Version number 1, since the type itself has not been changed.
    cancelType.evidenceTypeID = typeID;
    cancelType.versionNo = 1;
    // A type with an active version cannot be cancelled.
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_HAS_ACTIVE_VERSIONS),
      messages(assertThrows(InformationalException.class,
        () -> admin.cancelEvidenceType(cancelType))));
    // Commits before cancelling the version, so the cancellation starts in a new transaction.
    commit();

    // Once cancelled, the version refuses a new date by exception and new metadata through the
    // result's message.
    cancelVersion(admin, versionID);
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED),
      messages(assertThrows(InformationalException.class,
        () -> admin.modifyEffectiveFromDate(newDate(versionID,
          "20260301")))));
    assertEquals(text(
      DYNAMICEVIDENCEADMINISTRATION.ERR_CANCELED_VERSION_CANNOT_BE_MODIFIED),
      modifyMetadata(versionID, metadata("HouseholdIncome.xml"))
        .errorMessage);
  }

  @Test
  void effectiveDateIsRequiredAndMayNotPrecedeTheActiveVersion()
    throws Exception {

    final long typeID = createType(admin, "Dividend Income",
      "DividendIncome");

    // The zero date counts as no date.
    assertTrue(createVersionFails(typeID, Date.kZeroDate).contains(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EFFECTIVE_FROM_DATE));

    final long activeID = editVersion(admin, typeID,
      metadata("HouseholdIncome.xml"));

    // The version is active from 20260101 after this call's commit.
    activate(admin, activeID);
    // The copy needs a date as well, and this is its only error.
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EFFECTIVE_FROM_DATE),
      copyFails(activeID, Date.kZeroDate));

    // A copy from the active version's own date overlaps it.
    final CreateInEditEvidenceTypeVersionCopyDetails copy =
      new CreateInEditEvidenceTypeVersionCopyDetails();

    copy.evidenceTypeVersionID = activeID;
    // The copy starts on the active version's own date, 20260101.
    copy.effectiveFrom = Date.getDate("20260101");
    admin.createInEditEvidenceTypeVersionCopy(copy);
    // Latest first, so the new copy is at index 0.
    final long copyID = versions(admin, typeID).get(0).evidenceTypeVersionID;

    // The refusal comes at activation, not when the copy is made.
    assertEquals(Set.of(
      DYNAMICEVIDENCEADMINISTRATION.ERR_OVERLAPPING_EVIDENCE_TYPE_VERSION),
      activationFails(copyID));

    // From a later date it succeeds the active version.
    admin.modifyEffectiveFromDate(newDate(copyID, "20270101"));
    // With a start of 20270101 the copy activates, and the earlier version stays active too.
    activate(admin, copyID);
    final List<ListEvidenceTypeVersionDetails> versions = versions(admin,
      typeID);

    // Two versions, both active: one from 20260101, one from 20270101.
    assertEquals(2, versions.size());
    assertTrue(versions.stream().allMatch(
      version -> version.recordStatus.equals(DET_VERSIONSTATUS.ACTIVE)));
  }

  @Test
  void metadataIsValidatedWhenSavedAndWhenActivated() throws Exception {

    final long typeID = createType(admin, "Scholarship Income",
      "ScholarshipIncome");
    final long versionID = versions(admin, typeID).get(0)
      .evidenceTypeVersionID;
    // Each check below edits this sample with plain text replacements.
    final String sample = metadata("HouseholdIncome.xml");

    // Saving checks the metadata against its schema.
    assertEquals(Set.of(METADATAVALIDATION.ERR_INVALID_METADATA_STRUCTURE),
      messages(assertThrows(InformationalException.class,
        () -> modifyMetadata(versionID, sample.replace(
          "<DataAttribute name=\"amount\"", "<DataAttribute")))));

    // Activating checks what the metadata says.
    editVersion(admin, typeID, sample
      .replace("codetableName=\"IncomeType\"", "codetableName=\"NoSuchType\"")
      .replace("businessStartDate=\"startDate\"",
        "businessStartDate=\"employerName\"")
      .replace("<Label id=\"Field.Label.Amount\">Amount</Label>", ""));
    // Saving accepted the edited metadata, but activation finds three faults: an unknown
    // codetable, a business start date that names the employer name attribute, and the amount
    // attribute with no label.
    assertEquals(Set.of(METADATAVALIDATION.ERR_INVALID_CODETABLE_NAME,
      METADATAVALIDATION.ERR_INVALID_START_DATE,
      METADATAVALIDATION.ERR_MANDATORY_FIELD_LABEL),
      activationFails(versionID));

    // A second type, for metadata that is well formed yet has no attributes.
    final long emptyTypeID = createType(admin, "Bursary Income",
      "BursaryIncome");

    // The bare metadata passes the save in editVersion and fails only on activation.
    assertEquals(Set.of(METADATAVALIDATION.ERR_NO_ATTRIBUTES),
      activationFails(editVersion(admin, emptyTypeID,
        "<EvidenceTypeVersion><Model><Attributes/></Model>"
          + "</EvidenceTypeVersion>")));
  }

  @Test
  void hookClassThatIsNoHookIsReportedOnActivation() throws Exception {

    // java.lang.String is a class that exists, yet activation reports the not-found message when
    // it is named as the calculated attributes hook.
    final long typeID = createType(admin, "Pension Income", "PensionIncome");

    assertEquals(Set.of(
      METADATAVALIDATION.ERR_JAVA_CLASS_FOR_CALCULATED_ATTRIBUTES_NOT_FOUND),
      activationFails(editVersion(admin, typeID, metadata(
        "HouseholdIncome.xml").replace("<Model ", "<Model "
          + "useCalculatedAttributesHook=\"true\" "
          + "calculatedAttributesHook=\"java.lang.String\" ")
          .replace("<Attributes>", "<Attributes><Attribute>"
            + "<CalculatedAttribute name=\"yearlyAmount\">"
            + "<DomainType dataType=\"DE_MONEY\"/></CalculatedAttribute>"
            + "</Attribute>"))));
  }

  @Test
  void codeCalculatorWithNoCodetableIsReportedOnActivation()
    throws Exception {

    final long typeID = createType(admin, "Grant Income", "GrantIncome");

    // The calculator is a code attribute with no codetable name; contains is used because
    // activation may report other faults as well.
    assertTrue(activationFails(editVersion(admin, typeID, metadata(
      "HouseholdIncome.xml").replace("<DataAttribute name=\"incomeType\"",
        "<DataAttribute name=\"incomeType\" onCreateCalculator=\"usualType\"")
      .replace("<Attributes>", "<Attributes><Attribute>"
        + "<CalculatedAttribute name=\"usualType\">"
        + "<DomainType dataType=\"DE_CODE\"/></CalculatedAttribute>"
        + "</Attribute>"))).contains(
          METADATAVALIDATION.ERR_MISSING_CODETABLE_NAME));
  }
}
