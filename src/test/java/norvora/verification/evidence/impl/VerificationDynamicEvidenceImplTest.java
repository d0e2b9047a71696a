/*
 * Tests how the verification interface bound for the dynamic nature compares data items and finds
 * them empty. Before each test a new evidence type gets an edit version built from the
 * HouseholdIncome.xml metadata. The helper evidence fills objects of that version from name and
 * value pairs. The helper changed wraps a stored object and a modified one in the read and modify
 * details that checkDataItemValueChanged takes. The expectations show that comparison and
 * emptiness depend on the data item. Text ignores case and surrounding spaces, amounts compare as
 * numbers, and zeros, blanks and empty dates count as empty.
 */
package norvora.verification.evidence.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.editVersion;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.versionDef;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.util.persistence.GuiceWrapper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The data items of dynamic evidence as verification checks them, through
 * the verification interface bound for the dynamic evidence nature.
 */
class VerificationDynamicEvidenceImplTest extends InTransaction {

  /**
   * The map is looked up by its full generic type, as with the evidence bindings, and only the
   * DYNAMIC entry is kept. JUnit creates a new test instance for each test method, so this lookup
   * runs once per test.
   */
  private final VerificationEvidenceInterface verification = GuiceWrapper
    .getInjector().getInstance(Key.get(
      new TypeLiteral<Map<EVIDENCENATUREEntry,
        VerificationEvidenceInterface>>() {
      })).get(EVIDENCENATUREEntry.DYNAMIC);

  /** A version of an evidence type with the Household Income metadata. */
  private EvidenceTypeVersionDef version;

  @BeforeEach
  void evidenceTypeVersion() throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();

    // The nested calls run from the inside out: createType, then editVersion with the metadata,
    // then versionDef. Because this runs before each test, every test gets a version of its own.
    version = versionDef(editVersion(admin, createType(admin,
      "VerifiedIncome", "VerifiedIncome"), metadata("HouseholdIncome.xml")));
  }

  /**
   * An evidence object of the version with values given as
   * name, value, name, value ...
   */
  private DynamicEvidenceDataDetails evidence(final String... values) {

    final DynamicEvidenceDataDetails evidence =
      DynamicEvidenceDataDetailsFactory.newInstance(version);

    // The index steps by two, so values[i] names an attribute and values[i + 1] is its text. An
    // odd count of values throws ArrayIndexOutOfBoundsException. Attributes that are not named
    // keep the value a new object has; for example, evidence("amount", "120.00") sets the amount
    // only.
    for (int i = 0; i < values.length; i += 2) {
      evidence.getAttribute(values[i]).setValue(values[i + 1]);
    }
    return evidence;
  }

  private boolean changed(final String dataItem,
    final DynamicEvidenceDataDetails stored,
    final DynamicEvidenceDataDetails modified) {

    final EIEvidenceReadDtls read = new EIEvidenceReadDtls();
    final EIEvidenceModifyDtls modify = new EIEvidenceModifyDtls();

    // Only evidenceObject is set in each details struct, and the same "DET" goes with every call
    // in these tests.
    read.evidenceObject = stored;
    modify.evidenceObject = modified;
    return verification.checkDataItemValueChanged(dataItem, modify, read,
      "DET");
  }

  @Test
  void changedDataItemNeedsVerificationAgain() {

    final DynamicEvidenceDataDetails stored = evidence("amount", "100.00",
      "employerName", "Acme Ltd", "startDate", "20260101");

    assertTrue(changed("amount", stored, evidence("amount", "120.00")));
    assertTrue(changed("startDate", stored, evidence("startDate",
      "20260201")));
    // The case of a text does not change it.
    assertFalse(changed("employerName", stored, evidence("employerName",
      "ACME LTD")));
    // evidence() leaves employerName unset, so going from Acme Ltd to that default counts as a
    // change.
    assertTrue(changed("employerName", stored, evidence()));
  }

  @Test
  void fieldsAreComparedAndFoundEmptyByTheirDataType() {

    final DynamicEvidenceDataDetails stored = evidence("amount", "100.00",
      "employerName", "Acme Ltd", "hoursPerWeek", "20", "startDate",
      "20260101");
    final DynamicEvidenceDataDetails zeros = evidence("amount", "0.00",
      "employerName", "  ", "hoursPerWeek", "0", "startDate", "");

    // compareFields is true when the values differ. Here 100 and 100.00 are equal as amounts,
    // employerName matches despite its case and spaces, and dates one day apart differ.
    assertFalse(verification.compareFields("amount", evidence("amount",
      "100"), stored, "DET"));
    assertFalse(verification.compareFields("employerName", evidence(
      "employerName", " acme ltd "), stored, "DET"));
    assertTrue(verification.compareFields("startDate", evidence("startDate",
      "20260102"), stored, "DET"));
    // A zero amount is no value: changing to it is no change to verify.
    assertFalse(changed("amount", zeros, evidence()));
    // Each item must be filled in stored and empty in zeros. That covers 0.00 and 0, text made
    // only of spaces, and an empty date string.
    for (final String dataItem : new String[] {"amount", "employerName",
      "hoursPerWeek", "startDate" }) {
      assertFalse(verification.isFieldEmpty(dataItem, stored, "DET"),
        dataItem);
      assertTrue(verification.isFieldEmpty(dataItem, zeros, "DET"),
        dataItem);
    }
  }

  @Test
  void fieldsOfOtherDataTypesDifferByTheirValues() {

    final DynamicEvidenceDataDetails stored = evidence("incomeType", "IT1",
      "hoursPerWeek", "20");

    // For these items the values themselves decide: 21 against 20 differs, and identical values do
    // not.
    assertTrue(verification.compareFields("hoursPerWeek", evidence(
      "hoursPerWeek", "21"), stored, "DET"));
    assertFalse(verification.compareFields("hoursPerWeek", evidence(
      "hoursPerWeek", "20"), stored, "DET"));
    assertFalse(verification.compareFields("incomeType", evidence(
      "incomeType", "IT1"), stored, "DET"));
  }
}
