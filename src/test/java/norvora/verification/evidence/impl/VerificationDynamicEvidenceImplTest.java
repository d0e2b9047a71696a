package norvora.verification.evidence.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataKey;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetailsFactory;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The data items of dynamic evidence as verification checks them, through
 * the verification interface bound for the dynamic evidence nature.
 */
class VerificationDynamicEvidenceImplTest {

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
    final CreateEvidenceTypeDetails type = new CreateEvidenceTypeDetails();
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    TransactionInfo.begin(TransactionInfo.kDefaultUser);
    type.evidenceTypeName = "VerifiedIncome";
    type.logicalName = "VerifiedIncome";
    type.securityGroupName = "VERIFIEDINCOME";
    type.effectiveFromDate = Date.getDate("20260101");
    admin.createEvidenceType(type);
    for (final ListEvidenceTypeDetails listed : admin.listEvidenceTypes()
      .dtls) {
      if (listed.evidenceTypeName.equals(type.evidenceTypeName)) {
        key.evidenceTypeID = listed.evidenceTypeID;
      }
    }
    final ListEvidenceTypeVersionDetails listed = admin
      .listEvidenceTypeVersions(key).dtls.get(0);
    final ModifyXMLMetadataKey metadata = new ModifyXMLMetadataKey();

    metadata.evidenceTypeVersionID = listed.evidenceTypeVersionID;
    metadata.versionNo = listed.versionNo;
    metadata.xmlMetadata = new String(Files.readAllBytes(Path.of("examples",
      "metadata", "HouseholdIncome.xml")), StandardCharsets.UTF_8);
    admin.modifyXMLMetadata(metadata);
    version = GuiceWrapper.getInjector().getInstance(
      EvidenceTypeVersionDefDAO.class).get(listed.evidenceTypeVersionID);
  }

  @AfterEach
  void endTransaction() {
    TransactionInfo.end(false);
  }

  /**
   * An evidence object of the version with values given as
   * name, value, name, value ...
   */
  private DynamicEvidenceDataDetails evidence(final String... values) {

    final DynamicEvidenceDataDetails evidence =
      DynamicEvidenceDataDetailsFactory.newInstance(version);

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
    assertTrue(changed("employerName", stored, evidence()));
  }

  @Test
  void fieldsAreComparedAndFoundEmptyByTheirDataType() {

    final DynamicEvidenceDataDetails stored = evidence("amount", "100.00",
      "employerName", "Acme Ltd", "hoursPerWeek", "20", "startDate",
      "20260101");
    final DynamicEvidenceDataDetails zeros = evidence("amount", "0.00",
      "employerName", "  ", "hoursPerWeek", "0", "startDate", "");

    assertFalse(verification.compareFields("amount", evidence("amount",
      "100"), stored, "DET"));
    assertFalse(verification.compareFields("employerName", evidence(
      "employerName", " acme ltd "), stored, "DET"));
    assertTrue(verification.compareFields("startDate", evidence("startDate",
      "20260102"), stored, "DET"));
    // A zero amount is no value: changing to it is no change to verify.
    assertFalse(changed("amount", zeros, evidence()));
    for (final String dataItem : new String[] {"amount", "employerName",
      "hoursPerWeek", "startDate" }) {
      assertFalse(verification.isFieldEmpty(dataItem, stored, "DET"),
        dataItem);
      assertTrue(verification.isFieldEmpty(dataItem, zeros, "DET"),
        dataItem);
    }
  }
}
