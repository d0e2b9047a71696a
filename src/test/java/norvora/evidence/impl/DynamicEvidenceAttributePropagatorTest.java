package norvora.evidence.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.creole.value.CodeTableItem;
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
import norvora.util.type.Money;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The attributes of dynamic evidence as evidence sharing reads them, through
 * the propagator bound for the dynamic evidence nature.
 */
class DynamicEvidenceAttributePropagatorTest {

  private DynamicEvidenceDataDetails evidence;

  @BeforeEach
  void evidenceObject() throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();
    final CreateEvidenceTypeDetails type = new CreateEvidenceTypeDetails();
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    TransactionInfo.begin(TransactionInfo.kDefaultUser);
    type.evidenceTypeName = "SharedIncome";
    type.logicalName = "SharedIncome";
    type.securityGroupName = "SHAREDINCOME";
    type.effectiveFromDate = Date.getDate("20260101");
    admin.createEvidenceType(type);
    for (final ListEvidenceTypeDetails listed : admin.listEvidenceTypes()
      .dtls) {
      if (listed.evidenceTypeName.equals(type.evidenceTypeName)) {
        key.evidenceTypeID = listed.evidenceTypeID;
      }
    }
    final ListEvidenceTypeVersionDetails version = admin
      .listEvidenceTypeVersions(key).dtls.get(0);
    final ModifyXMLMetadataKey metadata = new ModifyXMLMetadataKey();

    metadata.evidenceTypeVersionID = version.evidenceTypeVersionID;
    metadata.versionNo = version.versionNo;
    metadata.xmlMetadata = new String(Files.readAllBytes(Path.of("examples",
      "metadata", "HouseholdIncome.xml")), StandardCharsets.UTF_8);
    admin.modifyXMLMetadata(metadata);
    evidence = DynamicEvidenceDataDetailsFactory.newInstance(GuiceWrapper
      .getInjector().getInstance(EvidenceTypeVersionDefDAO.class).get(
        version.evidenceTypeVersionID));
    evidence.getAttribute("incomeType").setValue("IT2");
    evidence.getAttribute("amount").setValue("75.50");
    evidence.getAttribute("hoursPerWeek").setValue("12");
    evidence.getAttribute("employerName").setValue("Acme Ltd");
    evidence.getAttribute("startDate").setValue("20260315");
  }

  @AfterEach
  void endTransaction() {
    TransactionInfo.end(false);
  }

  @Test
  void attributesAreReadWithTheirValuesAndDomains() throws Exception {

    final Map<String, EvidenceAttributeDetails> attributes = GuiceWrapper
      .getInjector().getInstance(Key.get(
        new TypeLiteral<Map<String, EvidenceAttributePropagator>>() {
        })).get(EVIDENCENATURE.DYNAMIC).propagateEvidenceAttributes(evidence,
          EVIDENCENATUREEntry.DYNAMIC);

    assertEquals(6, attributes.size());
    assertEquals(new Money("75.50"), attributes.get("amount").getValue());
    assertEquals(Date.getDate("20260315"), attributes.get("startDate")
      .getValue());
    assertEquals("IT2", ((CodeTableItem) attributes.get("incomeType")
      .getValue()).code());
    assertEquals("Acme Ltd", attributes.get("employerName").getValue());
    // Each domain is the Java type of the attribute's data type.
    assertEquals(0, attributes.get("amount").getDomain().compare(
      new EvidenceAttributeDetails.Domain(Money.class)));
    assertEquals(0, attributes.get("hoursPerWeek").getDomain().compare(
      new EvidenceAttributeDetails.Domain(Integer.class)));
    assertEquals(0, attributes.get("incomeType").getDomain().compare(
      new EvidenceAttributeDetails.Domain(String.class)));
    assertEquals(0, attributes.get("endDate").getDomain().compare(
      new EvidenceAttributeDetails.Domain(Date.class)));
  }
}
