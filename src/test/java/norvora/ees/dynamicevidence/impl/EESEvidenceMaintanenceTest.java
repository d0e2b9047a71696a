/*
 * Tests that external evidence sharing creates a record on the case prepared by OnMaintainedCase
 * from an XML element following the schema of the type's version, and refuses an element that
 * breaks it. income builds that element with only the amount varying. The test creates the record
 * through the sharing service and reads its stored data back through maintenance to see the amount
 * kept as given.
 */
package norvora.ees.dynamicevidence.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.dynamicevidence.facade.impl.OnMaintainedCase;
import norvora.dynamicevidence.message.EESDEEVIDENCEMAINTANENCE;
import norvora.util.exception.AppException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Evidence that external evidence sharing records on a case from the XML of
 * the evidence schema of its type's version.
 */
class EESEvidenceMaintanenceTest extends OnMaintainedCase {

  /**
   * Obtained from the Guice injector rather than from a factory.
   */
  private final EESEvidenceMaintanence ees = GuiceWrapper.getInjector()
    .getInstance(EESEvidenceMaintanence.class);

  /**
   * The element of an income record of the version from 2000.
   */
  private static Element income(final String amount) throws Exception {

    // The root element's name and namespace identify the type version, while incomeType and
    // startDate stay fixed so that only amount differs between calls.
    return XMLParserCache.getDocumentBuilder().parse(new ByteArrayInputStream((
      "<DE-MaintainedIncome-v2000_01_01 xmlns='http://www.vendor.example/2014/"
        + "norvora/external-evidence-sharing/evidence/data'><incomeType>IT1"
        + "</incomeType><amount>" + amount + "</amount><startDate>2000-01-01"
        + "</startDate></DE-MaintainedIncome-v2000_01_01>").getBytes(
          StandardCharsets.UTF_8))).getDocumentElement();
  }

  @Test
  void recordOfTheSchemaIsCreatedAndOneThatBreaksItIsRefused()
    throws Exception {

    final EvidenceDescriptorDetails descriptor =
      new EvidenceDescriptorDetails();

    // The received and effective dates lie within the version the element is named for.
    descriptor.caseID = fixture.caseID;
    descriptor.evidenceType = fixture.income;
    descriptor.receivedDate = Date.getDate("20000201");
    descriptor.effectiveFrom = Date.getDate("20000201");
    final long evidenceID = ees.createEvidence(descriptor, income("75.00"))
      .evidenceKey.evidenceID;
    final String data = maintenance.readEvidence(fixture.key(evidenceID,
      fixture.income)).data;

    // The stored data keeps the amount text 75.00 as given, and the data is passed as the failure
    // message.
    assertTrue(data.contains(">75.00</amount>"), data);
    // lots is not a number, so the same descriptor is refused with a parse validation error.
    assertEquals(
      EESDEEVIDENCEMAINTANENCE.ERR_EVIDENCE_PARSE_VALIDATION_EXCEPTION,
      assertThrows(AppException.class, () -> ees.createEvidence(descriptor,
        income("lots"))).getCatEntry());
  }
}
