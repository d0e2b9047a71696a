package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.dynamicevidence.facade.fact.DynamicEvidenceAdminFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceAdmin;
import norvora.dynamicevidence.facade.struct.CreateEvidenceTypeDetails;
import norvora.dynamicevidence.facade.struct.ListEvidenceTypeDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Creating and listing evidence types through the administration facade.
 */
class DynamicEvidenceAdminTest {

  @BeforeEach
  void beginTransaction() {
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
  }

  @AfterEach
  void endTransaction() {
    TransactionInfo.end(false);
  }

  private static CreateEvidenceTypeDetails details(final String name,
    final String logicalName) {

    final CreateEvidenceTypeDetails details = new CreateEvidenceTypeDetails();

    details.evidenceTypeName = name;
    details.logicalName = logicalName;
    details.securityGroupName = logicalName.toUpperCase();
    details.effectiveFromDate = Date.getDate("20260101");
    return details;
  }

  @Test
  void createdEvidenceTypeIsListedAndOneWithNoNameFails() throws Exception {

    final DynamicEvidenceAdmin admin = DynamicEvidenceAdminFactory
      .newInstance();

    admin.createEvidenceType(details("Household Income", "HouseholdIncome"));

    assertTrue(admin.listEvidenceTypes().dtls.stream()
      .map((final ListEvidenceTypeDetails type) -> type.evidenceTypeName)
      .anyMatch("Household Income"::equals));

    final InformationalException failure = assertThrows(
      InformationalException.class,
      () -> admin.createEvidenceType(details("", "Expenses")));

    assertEquals(new LocalisableString(
      DYNAMICEVIDENCEADMINISTRATION.ERR_MANDATORY_EVIDENCE_TYPE_NAME)
        .getMessage(), failure.getMessage());
  }
}
