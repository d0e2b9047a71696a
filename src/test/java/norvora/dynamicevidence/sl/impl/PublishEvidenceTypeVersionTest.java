package norvora.dynamicevidence.sl.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionKey;
import norvora.dynamicevidence.sl.fact.PublishEvidenceTypeVersionFactory;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The process that publishes an evidence type version.
 */
class PublishEvidenceTypeVersionTest {

  @BeforeEach
  void beginTransaction() {
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  @AfterEach
  void endTransaction() {
    TransactionInfo.end(false);
  }

  @Test
  void publishingLeavesTheVersionAsItIs() throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();
    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    details.evidenceTypeName = "Severance Pay";
    details.logicalName = "SeverancePay";
    details.securityGroupName = "SEVERANCEPAY";
    details.effectiveFromDate = Date.getDate("20260101");
    admin.createEvidenceType(details);
    final ListEvidenceTypeVersionKey key = new ListEvidenceTypeVersionKey();

    key.evidenceTypeID = admin.listEvidenceTypes().dtls.stream().filter(
      (final ListEvidenceTypeDetails type) -> type.evidenceTypeName.equals(
        "Severance Pay")).findFirst().get().evidenceTypeID;
    final ListEvidenceTypeVersionDetails before = admin
      .listEvidenceTypeVersions(key).dtls.get(0);

    PublishEvidenceTypeVersionFactory.newInstance()
      .activateEvidenceTypeVersion(key.evidenceTypeID, before.versionNo, true);

    final ListEvidenceTypeVersionDetails after = admin
      .listEvidenceTypeVersions(key).dtls.get(0);

    assertEquals(DET_VERSIONSTATUS.INEDIT, after.recordStatus);
    assertEquals(before.versionNo, after.versionNo);
  }
}
