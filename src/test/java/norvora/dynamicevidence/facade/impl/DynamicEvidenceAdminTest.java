/*
 * Runs each administration facade operation and provides the public static helpers that other test
 * classes import. The helpers build on one another: createType finds the new type's ID by its
 * name, editVersion saves metadata to the first listed version, activate and cancelVersion request
 * the change and then commit, activeType chains these three, and committedType wraps that chain in
 * a transaction of its own. Failure helpers map an informational exception's elements to message
 * entries, as an unordered set or an ordered list, and an application exception to its single
 * entry. The tests read state back only after those commits.
 */
package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.creole.storage.database.RuleSetManager;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.ActivateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ActivationFailureKey;
import norvora.dynamicevidence.facade.struct.AttributeNameItemDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CancelEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CancellationFailureKey;
import norvora.dynamicevidence.facade.struct.CodetableItemDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.CreateInEditEvidenceTypeVersionCopyDetails;
import norvora.dynamicevidence.facade.struct.EvidenceEditorInitialData;
import norvora.dynamicevidence.facade.struct.EvidenceTypeNameKey;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails1;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ModifyEffectiveFromDateDetails;
import norvora.dynamicevidence.facade.struct.ModifyEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.dynamicevidence.facade.struct.ReadCodetableDetailsKey;
import norvora.dynamicevidence.facade.struct.ReadEffectiveFromDateKey;
import norvora.dynamicevidence.facade.struct.ReadEvidenceEditorInitialDataKey;
import norvora.dynamicevidence.facade.struct.ReadEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ReadEvidenceTypeKey;
import norvora.dynamicevidence.facade.struct.ReadToCopyEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ReadXMLMetadataKey;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The operations of the administration facade, each as the web client calls
 * it; activation and cancellation run their deferred processes once the
 * transaction has committed. Its helpers set up evidence types for the tests
 * of other classes too.
 */
public class DynamicEvidenceAdminTest extends InTransaction {

  /**
   * Shared by the tests; each helper takes its facade as a parameter, so helpers stay static.
   */
  private final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
    .newInstance();

  /**
   * Every type gets the same effective date, 20260101, and the other tests' date checks depend on
   * it.
   */
  private static CreateEvidenceTypeDetails details(final String name,
    final String logicalName) {

    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    details.evidenceTypeName = name;
    details.logicalName = logicalName;
    details.securityGroupName = logicalName.toUpperCase();
    details.effectiveFromDate = Date.getDate("20260101");
    return details;
  }

  /**
   * Commits the work so far, which runs the deferred processes it started,
   * and begins a new transaction.
   */
  public static void commit() {

    // Ending with true commits; beginning again leaves the caller with an open transaction, as the
    // tests expect.
    TransactionInfo.end(true);
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  /**
   * Reads a metadata sample of examples/metadata.
   *
   * @param fileName the sample's file name.
   * @return the sample's XML.
   * @throws IOException where it cannot be read.
   */
  public static String metadata(final String fileName) throws IOException {

    // The path is relative to the working directory, so the tests must run from the directory that
    // holds examples.
    return new String(Files.readAllBytes(Paths.get("examples", "metadata",
      fileName)), StandardCharsets.UTF_8);
  }

  /**
   * Creates an evidence type, which comes with a version in edit.
   *
   * @param admin the administration facade.
   * @param name the evidence type's name.
   * @param logicalName its logical name, which upper-cased names its security
   *   group.
   * @return the evidence type's ID.
   * @throws Exception where the facade refuses it.
   */
  public static long createType(final DynamicEvidenceAdmin admin,
    final String name, final String logicalName) throws Exception {

    // The create call does not return the ID, so the type is found in the list by an exact,
    // case-sensitive match on its name.
    admin.createEvidenceType(details(name, logicalName));
    for (final ListEvidenceTypeDetails type : admin.listEvidenceTypes().dtls) {
      if (type.evidenceTypeName.equals(name)) {
        return type.evidenceTypeID;
      }
    }
    // Reached only if no listed type has the name.
    throw new AssertionError(name);
  }

  /**
   * Lists the versions of an evidence type that are not cancelled, latest
   * first.
   *
   * @param admin the administration facade.
   * @param evidenceTypeID the evidence type.
   * @return its versions.
   * @throws Exception where the facade refuses it.
   */
  public static List<ListEvidenceTypeVersionDetails> versions(
    final DynamicEvidenceAdmin admin, final long evidenceTypeID)
    throws Exception {

    // Cancelled versions are left out, so the list can be empty, as after cancelling a type's only
    // version.
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    key.evidenceTypeID = evidenceTypeID;
    return admin.listEvidenceTypeVersions(key).dtls;
  }

  /**
   * Gives the version of an evidence type in edit the metadata of a sample.
   *
   * @param admin the administration facade.
   * @param evidenceTypeID the evidence type.
   * @param xmlMetadata the metadata.
   * @return the version's ID.
   * @throws Exception where the facade refuses it.
   */
  public static long editVersion(final DynamicEvidenceAdmin admin,
    final long evidenceTypeID, final String xmlMetadata) throws Exception {

    // Index 0 is the latest version, so the type must have one that is listed and latest, and it
    // must be the in-edit one; an empty list throws.
    final ListEvidenceTypeVersionDetails version = versions(admin,
      evidenceTypeID).get(0);
    final ModifyXMLMetadataKey key = new ModifyXMLMetadataKey();

    key.evidenceTypeVersionID = version.evidenceTypeVersionID;
    // Passes on the version number that was listed; one successful save moves it from 1 to 2, as
    // the tests below show.
    key.versionNo = version.versionNo;
    key.xmlMetadata = xmlMetadata;
    // A refusal reported through the result fails the test here; a schema refusal throws instead.
    assertFalse(admin.modifyXMLMetadata(key).hasFailed);
    return version.evidenceTypeVersionID;
  }

  /**
   * Activates a version and commits, which runs the activation.
   *
   * @param admin the administration facade.
   * @param evidenceTypeVersionID the version.
   * @throws Exception where the facade refuses it.
   */
  public static void activate(final DynamicEvidenceAdmin admin,
    final long evidenceTypeVersionID) throws Exception {

    final ActivateEvidenceTypeVersionDetails details =
      new ActivateEvidenceTypeVersionDetails();

    details.evidenceTypeVersionDefID = evidenceTypeVersionID;
    // Only requests the activation; the commit that follows runs it.
    admin.activateEvidenceTypeVersion(details);
    commit();
  }

  /**
   * Cancels a version and commits, which runs the cancellation.
   *
   * @param admin the administration facade.
   * @param evidenceTypeVersionID the version.
   * @throws Exception where the facade refuses it.
   */
  public static void cancelVersion(final DynamicEvidenceAdmin admin,
    final long evidenceTypeVersionID) throws Exception {

    final CancelEvidenceTypeVersionDetails details =
      new CancelEvidenceTypeVersionDetails();

    details.evidenceTypeVersionDefID = evidenceTypeVersionID;
    // The cancellation likewise runs only at the commit that follows.
    admin.cancelEvidenceTypeVersion(details);
    commit();
  }

  /**
   * Creates an evidence type whose version has the metadata of a sample, and
   * activates that version.
   *
   * @param admin the administration facade.
   * @param name the evidence type's name.
   * @param logicalName its logical name.
   * @param xmlMetadata the version's metadata.
   * @return the active version's ID.
   * @throws Exception where the facade refuses it.
   */
  public static long activeType(final DynamicEvidenceAdmin admin,
    final String name, final String logicalName, final String xmlMetadata)
    throws Exception {

    // The type's in-edit version gets the metadata, and that is the version activated.
    final long versionID = editVersion(admin, createType(admin, name,
      logicalName), xmlMetadata);

    activate(admin, versionID);
    return versionID;
  }

  /**
   * Creates, in a transaction of its own that commits, an evidence type
   * whose version has the metadata of a sample and is active; for the tests
   * that share it.
   *
   * @param name the evidence type's name.
   * @param logicalName its logical name.
   * @param xmlMetadata the version's metadata.
   * @return the evidence type's code.
   * @throws Exception where the facade refuses it.
   */
  public static String committedType(final String name,
    final String logicalName, final String xmlMetadata) throws Exception {

    // Opens its own transaction, so it can be called where no test transaction is open, as from a
    // @BeforeAll method.
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
    // Goes from the active version's ID to its type and then to the type's code.
    final String code = codeOf(typeOf(activeType(DynamicEvidenceAdminFactory
      .newInstance(), name, logicalName, xmlMetadata)));

    // Commits, so the type outlives the tests' own transactions.
    TransactionInfo.end(true);
    return code;
  }

  private static Stream<CatEntry> catEntries(
    final InformationalException exception) {

    // One entry for each element, in the order the exception holds them.
    return exception.getElements().stream()
      .map(InformationalElement::getLocalisableString)
      .map(LocalisableString::getCatEntry);
  }

  /**
   * The messages of an informational exception.
   *
   * @param exception the exception.
   * @return its messages.
   */
  public static Set<CatEntry> messages(
    final InformationalException exception) {
    // A set drops order and duplicates; compare assertFails with several entries, which keeps
    // both.
    return catEntries(exception).collect(Collectors.toSet());
  }

  /**
   * Asserts that an operation fails with an application exception of a
   * message.
   *
   * @param expected the message.
   * @param executable the operation.
   */
  public static void assertFails(final CatEntry expected,
    final Executable executable) {

    // The thrown exception's single entry must equal the expected one.
    assertEquals(expected, assertThrows(AppException.class, executable)
      .getCatEntry());
  }

  /**
   * Asserts that an operation fails with an informational exception of the
   * messages given, in their order.
   *
   * @param executable the operation.
   * @param expected the messages.
   */
  public static void assertFails(final Executable executable,
    final CatEntry... expected) {

    // Unlike messages, this compares an ordered list, so the count and order of entries must
    // match.
    assertEquals(List.of(expected), catEntries(assertThrows(
      InformationalException.class, executable)).collect(Collectors
        .toList()));
  }

  /**
   * The definition of a version, as the module's classes take it.
   *
   * @param evidenceTypeVersionID the version.
   * @return its definition.
   */
  public static EvidenceTypeVersionDef versionDef(
    final long evidenceTypeVersionID) {

    // Reads the definition through the data access object the injector supplies.
    return GuiceWrapper.getInjector().getInstance(
      EvidenceTypeVersionDefDAO.class).get(evidenceTypeVersionID);
  }

  /**
   * The evidence type of a version.
   *
   * @param evidenceTypeVersionID the version.
   * @return the evidence type's ID.
   */
  public static long typeOf(final long evidenceTypeVersionID) {
    // Takes the version's type from its definition.
    return versionDef(evidenceTypeVersionID).getEvidenceTypeDef().getID();
  }

  /**
   * The code of an evidence type.
   *
   * @param evidenceTypeID the evidence type.
   * @return its code.
   */
  public static String codeOf(final long evidenceTypeID) {

    return GuiceWrapper.getInjector().getInstance(EvidenceTypeDefDAO.class)
      .get(evidenceTypeID).getEvidenceTypeCode();
  }

  @Test
  void createdEvidenceTypeIsListedAndOneWithNoNameFails() throws Exception {

    // A local facade that shadows the field.
    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();

    admin.createEvidenceType(details("Household Income", "HouseholdIncome"));

    // Matches the exact name that was given.
    assertTrue(admin.listEvidenceTypes().dtls.stream()
      .map((final ListEvidenceTypeDetails type) -> type.evidenceTypeName)
      .anyMatch("Household Income"::equals));

    // An empty name, while the logical name "Expenses" and its group "EXPENSES" are filled in.
    final InformationalException failure = assertThrows(
      InformationalException.class,
      () -> admin.createEvidenceType(details("", "Expenses")));

    // Compares text, not entries: the exception's message with the text of the mandatory name
    // message.
    assertEquals(new LocalisableString(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EVIDENCE_TYPE_NAME)
        .getMessage(), failure.getMessage());
  }

  @Test
  void modifiedEvidenceTypeIsReadWithItsNewNameAndDescription()
    throws Exception {

    final long typeID = createType(admin, "Rental Income", "RentalIncome");
    final ModifyEvidenceTypeDetails modify = new ModifyEvidenceTypeDetails();

    modify.evidenceTypeID = typeID;
    modify.evidenceTypeName = "Rent Received";
    modify.description = "Rent the household receives";
    // Sets the optional indicator, read back below.
    modify.autoEndDateIndOpt = true;
    // 1 is the version number of a type not yet changed; the successful modification raises it to
    // 2.
    modify.versionNo = 1;
    admin.modifyEvidenceType(modify);

    final ReadEvidenceTypeKey key = new ReadEvidenceTypeKey();

    key.evidenceTypeID = typeID;
    final ReadEvidenceTypeDetails read = admin.readEvidenceType(key);

    assertEquals("Rent Received", read.evidenceTypeName);
    assertEquals("Rent the household receives", read.description);
    // The logical name and the security group derived from it keep their values.
    assertEquals("RentalIncome", read.logicalName);
    assertEquals("RENTALINCOME", read.securityGroupName);
    assertTrue(read.autoEndDateIndOpt);
    assertEquals(2, read.versionNo);
  }

  @Test
  void cancelledEvidenceTypeIsNoLongerListed() throws Exception {

    final long typeID = createType(admin, "Gift Income", "GiftIncome");

    // The type's only version, the one in edit, is cancelled before the type is.
    cancelVersion(admin, versions(admin, typeID).get(0).evidenceTypeVersionID);
    final CancelEvidenceTypeDetails details = new CancelEvidenceTypeDetails();

    details.evidenceTypeID = typeID;
    // Version number 1, since the type itself was not changed.
    details.versionNo = 1;
    admin.cancelEvidenceType(details);

    // Checks by ID, so another type with the same name does not affect it.
    assertTrue(admin.listEvidenceTypes().dtls.stream()
      .noneMatch(type -> type.evidenceTypeID == typeID));
  }

  @Test
  void bothVersionListsShowTheVersionCreatedWithTheType() throws Exception {

    final long typeID = createType(admin, "Pension Income", "PensionIncome");
    final ListEvidenceTypeVersionDetails version = versions(admin, typeID)
      .get(0);
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    key.evidenceTypeID = typeID;
    // The second list operation, which shows the same single version.
    final List<ListEvidenceTypeVersionDetails1> versions1 = admin
      .listEvidenceTypeVersions1(key).dtls;

    assertEquals(DET_VERSIONSTATUS.INEDIT, version.recordStatus);
    // The version created with the type starts on the type's effective date.
    assertEquals(Date.getDate("20260101"), version.effectiveFrom);
    assertTrue(version.showActivateAndEditLinks);
    assertEquals(1, versions1.size());
    assertEquals(version.evidenceTypeVersionID,
      versions1.get(0).evidenceTypeVersionID);
    // The version created with the type is not marked custom.
    assertFalse(versions1.get(0).customInd);
  }

  @Test
  void metadataIsReadBackWithItsLabels() throws Exception {

    final long versionID = editVersion(admin, createType(admin,
      "Bonus Income", "BonusIncome"), metadata("HouseholdIncome.xml"));
    final ReadXMLMetadataKey key = new ReadXMLMetadataKey();

    key.evidenceTypeVersionID = versionID;
    final String xmlMetadata = admin.readXMLMetadata(key).xmlMetadata;

    // The label text comes from the sample, so the stored metadata is read back with its labels.
    assertTrue(xmlMetadata.contains(
      "<Label id=\"Field.Label.HoursPerWeek\">Hours per Week</Label>"));
    // One metadata save raised the version number from 1 to 2.
    assertEquals(2, admin.readXMLMetadata(key).versionNo);
  }

  @Test
  void modifiedEffectiveFromDateIsRead() throws Exception {

    final long versionID = versions(admin, createType(admin,
      "Interest Income", "InterestIncome")).get(0).evidenceTypeVersionID;
    final ModifyEffectiveFromDateDetails modify =
      new ModifyEffectiveFromDateDetails();

    modify.evidenceTypeVersionID = versionID;
    // The type's version starts on 20260101; this moves it two months later.
    modify.effectiveFrom = Date.getDate("20260301");
    modify.versionNo = 1;
    admin.modifyEffectiveFromDate(modify);

    final ReadEffectiveFromDateKey key = new ReadEffectiveFromDateKey();

    key.evidenceTypeVersionID = versionID;
    assertEquals(Date.getDate("20260301"),
      admin.readEffectiveFromDate(key).effectiveFrom);
    // One date change raised the version number from 1 to 2.
    assertEquals(2, admin.readEffectiveFromDate(key).versionNo);
  }

  @Test
  void activatedVersionIsActiveWithItsRuleSets() throws Exception {

    final long typeID = createType(admin, "Farm Income", "FarmIncome");
    final long versionID = editVersion(admin, typeID,
      metadata("HouseholdIncome.xml"));

    activate(admin, versionID);

    final ListEvidenceTypeVersionDetails version = versions(admin, typeID)
      .get(0);

    // Read after the commit in activate, which ran the activation.
    assertEquals(DET_VERSIONSTATUS.ACTIVE, version.recordStatus);
    assertTrue(version.showNewInEditCopyLink);
    // The flag stays false when the activation succeeded.
    assertFalse(version.activationFailedInd);
    final RuleSetManager ruleSets = GuiceWrapper.getInjector().getInstance(
      RuleSetManager.class);

    // Activation created two rule sets named from the logical name: FarmIncome with RuleSet and
    // with DataRuleSet.
    assertNotNull(ruleSets.readRuleSet("FarmIncomeRuleSet"));
    assertNotNull(ruleSets.readRuleSet("FarmIncomeDataRuleSet"));
  }

  @Test
  void inEditCopyOfTheActiveVersionTakesTheNewDate() throws Exception {

    final long versionID = activeType(admin, "Tip Income", "TipIncome",
      metadata("HouseholdIncome.xml"));
    final ReadToCopyEvidenceTypeVersionKey key =
      new ReadToCopyEvidenceTypeVersionKey();

    key.evidenceTypeVersionID = versionID;
    // Reading for a copy gives the source version's date, 20260101.
    assertEquals(Date.getDate("20260101"),
      admin.readToCopyEvidenceTypeVersion(key).effectiveFrom);

    final CreateInEditEvidenceTypeVersionCopyDetails copy =
      new CreateInEditEvidenceTypeVersionCopyDetails();

    copy.evidenceTypeVersionID = versionID;
    // The copy starts on 20270101, a year after the active version.
    copy.effectiveFrom = Date.getDate("20270101");
    admin.createInEditEvidenceTypeVersionCopy(copy);

    final List<ListEvidenceTypeVersionDetails> versions = versions(admin,
      typeOf(versionID));

    // The active version and its copy; latest first, so the copy is at index 0.
    assertEquals(2, versions.size());
    assertEquals(DET_VERSIONSTATUS.INEDIT, versions.get(0).recordStatus);
    assertEquals(Date.getDate("20270101"), versions.get(0).effectiveFrom);
  }

  @Test
  void cancelledActiveVersionLeavesNoVersionNorProperties() throws Exception {

    final long versionID = activeType(admin, "Lodger Income", "LodgerIncome",
      metadata("HouseholdIncome.xml"));
    final long typeID = typeOf(versionID);

    // Cancelling the only version, which is active, and committing runs the cancellation.
    cancelVersion(admin, versionID);

    // Cancelled versions are not listed, so the type has none left.
    assertTrue(versions(admin, typeID).isEmpty());
    final ResourceName properties = new ResourceName();

    // The properties resource is named from the logical name and the version's date, 20260101.
    properties.name = "DynEvd_LodgerIncome_20260101.properties";
    assertTrue(ResourceAdminFactory.newInstance().readResourceByName(
      properties).dtls.isEmpty());
  }

  @Test
  void cancelledActiveVersionLeavesNoRuleSets() throws Exception {

    cancelVersion(admin, activeType(admin, "Board Income", "BoardIncome",
      metadata("HouseholdIncome.xml")));
    final RuleSetManager ruleSets = GuiceWrapper.getInjector().getInstance(
      RuleSetManager.class);

    // Cancelling removed both rule sets that activation created.
    assertNull(ruleSets.readRuleSet("BoardIncomeRuleSet"));
    assertNull(ruleSets.readRuleSet("BoardIncomeDataRuleSet"));
  }

  @Test
  void versionCreatedWithMetadataIsInEdit() throws Exception {

    final long typeID = createType(admin, "Child Support", "ChildSupport");

    // The in-edit version is cancelled first, since it would block a new version.
    cancelVersion(admin, versions(admin, typeID).get(0).evidenceTypeVersionID);
    final CreateEvidenceTypeVersionDetails details =
      new CreateEvidenceTypeVersionDetails();

    details.evidenceTypeDefID = typeID;
    details.effectiveFromDate = Date.getDate("20260301");
    details.xmlMetadata = metadata("HouseholdIncome.xml");
    // The metadata is given on creation, so no separate save is needed.
    admin.createEvidenceTypeVersion(details);

    final ListEvidenceTypeVersionDetails version = versions(admin, typeID)
      .get(0);
    final ReadXMLMetadataKey key = new ReadXMLMetadataKey();

    key.evidenceTypeVersionID = version.evidenceTypeVersionID;
    assertEquals(DET_VERSIONSTATUS.INEDIT, version.recordStatus);
    assertEquals(Date.getDate("20260301"), version.effectiveFrom);
    // Reads the metadata back and looks for one of the sample's labels.
    assertTrue(admin.readXMLMetadata(key).xmlMetadata.contains(
      ">Income Type</Label>"));
  }

  @Test
  void failedActivationAndCancellationAreRecordedAndShown() throws Exception {

    final long parentVersionID = activeType(admin, "Wage Income",
      "WageIncome", metadata("HouseholdIncome.xml"));
    // The child's metadata refers to this parent through the type code.
    final String parentCode = codeOf(typeOf(parentVersionID));
    final long childTypeID = createType(admin, "Wage Deduction",
      "WageDeduction");
    // The child's sample names a parent code, which is replaced with the Wage Income type's code.
    final long childVersionID = editVersion(admin, childTypeID, metadata(
      "IncomeDeduction.xml").replace("DET0000001", parentCode));

    activate(admin, childVersionID);
    // The parent is cancelled while its child stays active.
    cancelVersion(admin, parentVersionID);

    // The child's rule sets cannot be regenerated with no active parent.
    cancelVersion(admin, childVersionID);
    final CancellationFailureKey cancellation = new CancellationFailureKey();

    cancellation.evidenceTypeVersionDefID = childVersionID;
    // The cancellation failed, so the child version stays active, with its failure flag set.
    assertEquals(DET_VERSIONSTATUS.ACTIVE, versions(admin, childTypeID).get(0)
      .recordStatus);
    assertTrue(versions(admin, childTypeID).get(0).cancellationFailedInd);
    // The recorded reason is the text of the general cancellation-failed message.
    assertEquals(new LocalisableString(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_CANCELLATION_FAILED)
        .getMessage(), admin.viewCancellationFailure(cancellation)
          .failureReasons);

    // Copies the child, which is still active, to try activating again from 20270101.
    final CreateInEditEvidenceTypeVersionCopyDetails copy =
      new CreateInEditEvidenceTypeVersionCopyDetails();

    copy.evidenceTypeVersionID = childVersionID;
    copy.effectiveFrom = Date.getDate("20270101");
    admin.createInEditEvidenceTypeVersionCopy(copy);
    final long copyID = versions(admin, childTypeID).get(0)
      .evidenceTypeVersionID;

    // With no active parent this activation fails too.
    activate(admin, copyID);
    final ActivationFailureKey activation = new ActivationFailureKey();

    activation.evidenceTypeVersionDefID = copyID;
    // The failed copy stays in edit, with its activation failure flag set and the general message
    // as its reason.
    assertEquals(DET_VERSIONSTATUS.INEDIT, versions(admin, childTypeID).get(0)
      .recordStatus);
    assertTrue(versions(admin, childTypeID).get(0).activationFailedInd);
    assertEquals(new LocalisableString(
      DYNAMICEVIDENCEADMINISTRATION.ERR_EVIDENCE_TYPE_VERSION_ACTIVATION_FAILED)
        .getMessage(), admin.viewActivationFailure(activation).failureReasons);
  }

  @Test
  void activationDescriptionNamesTheTypeAndDate() throws Exception {

    final ActivateEvidenceTypeVersionDetails details =
      new ActivateEvidenceTypeVersionDetails();

    details.evidenceTypeVersionDefID = versions(admin, createType(admin,
      "Royalty Income", "RoyaltyIncome")).get(0).evidenceTypeVersionID;
    // The type's effective date of 20260101 shows as 1/1/2026.
    assertEquals("Activate Royalty Income evidence effective from 1/1/2026",
      admin.activationDescriptionMsg(details).activationDescription);
  }

  private List<String> codetableItems(final String codetableName)
    throws Exception {

    final ReadCodetableDetailsKey key = new ReadCodetableDetailsKey();

    key.codetableName = codetableName;
    // Returns the descriptions in the order the facade gives them.
    return admin.readCodetableDetails(key).dtls.stream().map(
      (final CodetableItemDetails item) -> item.description).collect(
        Collectors.toList());
  }

  @Test
  void codetableItemsAreReadSortedWithTheDefaultAndTheirParents()
    throws Exception {

    final ReadCodetableDetailsKey key = new ReadCodetableDetailsKey();

    key.codetableName = "IncomeType";
    assertEquals("IT1", admin.readCodetableDetails(key).defaultCode);
    // The descriptions are sorted alphabetically.
    assertEquals(List.of("Benefit", "Earned Income", "Pension"),
      codetableItems("IncomeType"));
    // Each item of this table shows its parent's description first, joined by " - ", and sorts by
    // the combined text.
    assertEquals(List.of("Benefit - Child Benefit", "Earned Income - Salary",
      "Earned Income - Self-Employment", "Pension - State Pension"),
      codetableItems("IncomeSource"));
  }

  @Test
  void editorDataListsOtherTypesCodetablesRolesAndText() throws Exception {

    final ResourceAdmin resources = ResourceAdminFactory.newInstance();
    final ResourceName name = new ResourceName();

    name.name = "DynEvd_EvidenceEditor.properties";
    // Adds the editor's properties only when no resource of that name exists, so the test works
    // either way.
    if (resources.readResourceByName(name).dtls.isEmpty()) {
      final NewResourceDetails resource = new NewResourceDetails();

      resource.name = name.name;
      resource.category = "RSC1";
      try (InputStream content = getClass().getResourceAsStream(
        "/norvora/dynamicevidence/resource/impl/"
          + "DynEvd_EvidenceEditor.properties")) {
        // Loads the properties file from the classpath into the resource's content.
        resource.content = new Blob(content.readAllBytes());
      }
      resources.addResource(resource);
    }
    final long typeID = createType(admin, "Trust Income", "TrustIncome");

    // A second type, so the data lists at least one type other than the version's own.
    createType(admin, "Trust Deduction", "TrustDeduction");
    final ReadEvidenceEditorInitialDataKey key =
      new ReadEvidenceEditorInitialDataKey();

    key.evidenceTypeVersionID = versions(admin, typeID).get(0)
      .evidenceTypeVersionID;
    final EvidenceEditorInitialData data = admin
      .readEvidenceEditorInitialData(key);

    // The list holds the other type but never the type the version belongs to.
    assertTrue(data.activeEvidenceTypes.stream().anyMatch(
      type -> type.evidenceTypeName.equals("Trust Deduction")));
    assertTrue(data.activeEvidenceTypes.stream().noneMatch(
      type -> type.evidenceTypeName.equals("Trust Income")));
    // Codetable names appear as a name paired with itself, separated by a comma.
    assertTrue(data.allCodetables.stream().anyMatch(
      table -> table.codetableName.equals("IncomeType,IncomeType")));
    // Three case participant role types are listed.
    assertEquals(3, data.caseParticipantRoleTypeItems.size());
    // The editor's text comes from the properties resource added above.
    assertTrue(data.evidenceEditorProperties.stream().anyMatch(
      property -> property.key.equals("editor.title")
        && property.value.equals("Evidence Editor")));
  }

  @Test
  void attributesOfTheActiveVersionAreListed() throws Exception {

    final long versionID = activeType(admin, "Commission Income",
      "CommissionIncome", metadata("HouseholdIncome.xml"));
    final EvidenceTypeNameKey key = new EvidenceTypeNameKey();

    // Attributes are looked up by the type's code, not by its ID.
    key.name = codeOf(typeOf(versionID));
    final List<AttributeNameItemDetails> attributes = admin
      .readEvidenceTypeAttributes(key).dtls;

    // The same six attributes in metadata order; index 0 is incomeType and index 1 is amount.
    assertEquals(List.of("incomeType", "amount", "hoursPerWeek",
      "employerName", "startDate", "endDate"), attributes.stream()
        .map(attribute -> attribute.name).collect(Collectors.toList()));
    assertEquals("IncomeType", attributes.get(0).codetableName);
    assertEquals("DE_MONEY", attributes.get(1).dataType);
  }
}
