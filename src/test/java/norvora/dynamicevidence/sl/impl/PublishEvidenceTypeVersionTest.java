package norvora.dynamicevidence.sl.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.createType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.versions;
import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.codetable.DET_VERSIONSTATUS;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeVersionDetails;
import norvora.dynamicevidence.sl.fact.PublishEvidenceTypeVersionFactory;

import org.junit.jupiter.api.Test;

/**
 * The process that publishes an evidence type version.
 */
class PublishEvidenceTypeVersionTest extends InTransaction {

  @Test
  void publishingLeavesTheVersionAsItIs() throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();
    final long typeID = createType(admin, "Severance Pay", "SeverancePay");
    final ListEvidenceTypeVersionDetails before = versions(admin, typeID)
      .get(0);

    PublishEvidenceTypeVersionFactory.newInstance()
      .activateEvidenceTypeVersion(typeID, before.versionNo, true);

    final ListEvidenceTypeVersionDetails after = versions(admin, typeID)
      .get(0);

    assertEquals(DET_VERSIONSTATUS.INEDIT, after.recordStatus);
    assertEquals(before.versionNo, after.versionNo);
  }
}
