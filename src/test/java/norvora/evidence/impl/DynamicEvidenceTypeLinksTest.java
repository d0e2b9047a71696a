/*
 * Tests the evidence type nature bound for dynamic evidence as it links evidence types to
 * products, integrated case types, case configurations and participant data case types, and as it
 * reads those links back. Each test inserts its own product, integrated case, configuration or
 * participant data case type row. It then builds link details with link, which turns the fixture's
 * type codes into the IDs of their active definitions through idOf. Order matters for products and
 * integrated cases: fixture.deduction is refused until fixture.income is linked to the same
 * target.
 */
package norvora.evidence.impl;

import static norvora.evidence.impl.DynamicEvidenceTypeModuleTest.bound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.EVIDENCENATURE;
import norvora.codetable.PARTICIPANTDATACASETYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.fact.ProductFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDashboardDetails;
import norvora.core.sl.infrastructure.entity.struct.EvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.PDCEvidenceDashboardKey;
import norvora.core.struct.AdminIntegratedCaseDtls;
import norvora.core.struct.ProductDtls;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.facade.impl.OnMaintainedCase;
import norvora.evidence.sl.entity.fact.CaseConfigEvidenceLinkFactory;
import norvora.evidence.sl.struct.CaseConfigEvidenceLinkDtls;
import norvora.evidencetypeslink.facade.fact.EvidenceTypesLinkFactory;
import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.pdc.entity.fact.PDCTypeLinkFactory;
import norvora.pdc.entity.struct.PDCTypeLinkDtls;
import norvora.piwrapper.caseconfiguration.entity.fact.CaseConfigurationFactory;
import norvora.piwrapper.caseconfiguration.struct.CaseConfigurationDtls;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import org.junit.jupiter.api.Test;

/**
 * The links of evidence types to the kinds of case that use them - products,
 * integrated case types, case configurations and participant data case
 * types - made and read through the evidence type nature bound for dynamic
 * evidence.
 */
class DynamicEvidenceTypeLinksTest extends OnMaintainedCase {

  /**
   * Resolved through bound from the module test, which gives the binding used for dynamic
   * evidence.
   */
  private final EvidenceTypeNature nature = bound(EvidenceTypeNature.class);

  /**
   * Reads the active definition for a type code, because links store this ID and not the code.
   */
  private static long idOf(final String evidenceType) {

    return GuiceWrapper.getInjector().getInstance(EvidenceTypeDefDAO.class)
      .readActiveEvidenceTypeDefByTypeCode(evidenceType).getID();
  }

  /**
   * associatedID is the ID of the link's target, which is a product, an integrated case or a
   * participant data case type depending on the call.
   */
  private static EvidenceTypeLinkDetails link(final String evidenceType,
    final long associatedID) {

    final EvidenceTypeLinkDetails details = new EvidenceTypeLinkDetails();

    details.evidenceTypeID = idOf(evidenceType);
    details.associatedID = associatedID;
    return details;
  }

  @Test
  void childTypeIsLinkedToAProductOrIntegratedCaseOnlyAfterItsParent()
    throws Exception {

    final ProductDtls product = new ProductDtls();

    product.name = "PN1";
    product.typeCode = "PT1";
    product.statusCode = RECORDSTATUS.NORMAL;
    // The insert fills productID, which is then used as the link target.
    ProductFactory.newInstance().insert(product);
    final AdminIntegratedCaseDtls integratedCase =
      new AdminIntegratedCaseDtls();

    integratedCase.integratedCaseType = "PC1";
    AdminIntegratedCaseFactory.newInstance().insert(integratedCase);
    final long integratedCaseID = integratedCase.adminIntegratedCaseID;

    // Linking deduction first is refused with an informational whose message quotes the product,
    // and the next check likewise quotes the integrated case.
    assertTrue(assertThrows(InformationalException.class,
      () -> nature.linkProductEvidenceLink(link(fixture.deduction,
        product.productID))).getMessage().contains(
          "product 'Cash Assistance'"));
    assertTrue(assertThrows(InformationalException.class,
      () -> nature.linkICEvidenceLink(link(fixture.deduction,
        integratedCaseID))).getMessage().contains(
          "integrated case 'Income Support'"));
    // Once income is linked, the deduction link is accepted for both the product and the
    // integrated case.
    nature.linkProductEvidenceLink(link(fixture.income, product.productID));
    nature.linkProductEvidenceLink(link(fixture.deduction,
      product.productID));
    nature.linkICEvidenceLink(link(fixture.income, integratedCaseID));
    nature.linkICEvidenceLink(link(fixture.deduction, integratedCaseID));

    final EvidenceTypeKey key = new EvidenceTypeKey();

    // listProducts for deduction returns the product just linked as its first entry.
    key.evidenceType = fixture.deduction;
    assertEquals(product.productID, nature.listProducts(key).dtls.get(0)
      .productID);
  }

  @Test
  void caseConfigurationOffersTheActiveTypesNotLinkedToIt() throws Exception {

    // The configuration is inserted at once, but the link row is only built here and inserted
    // after the first check, so the same key shows the offer before and after linking.
    final CaseConfigurationDtls configuration = new CaseConfigurationDtls();

    configuration.caseType = CASETYPECODE.INTEGRATEDCASE;
    CaseConfigurationFactory.newInstance().insert(configuration);
    final CaseConfigEvidenceLinkDtls link = new CaseConfigEvidenceLinkDtls();

    link.caseConfigurationID = configuration.caseConfigurationID;
    link.evidenceTypeID = idOf(fixture.income);
    link.caseType = configuration.caseType;
    link.recordStatus = RECORDSTATUS.NORMAL;
    link.evidenceNature = EVIDENCENATURE.DYNAMIC;
    final CaseAdminKey key = new CaseAdminKey();

    key.caseConfigurationID = configuration.caseConfigurationID;
    // With no link yet, both active types are offered.
    assertTrue(offered(key).containsAll(List.of(fixture.income,
      fixture.deduction)));
    // Once income is linked, it drops out of the offer while deduction remains.
    CaseConfigEvidenceLinkFactory.newInstance().insert(link);
    assertTrue(offered(key).contains(fixture.deduction));
    assertFalse(offered(key).contains(fixture.income));
  }

  /**
   * Maps each offered type to its code for comparison with the fixture codes, and each call reads
   * the links again.
   */
  private static List<String> offered(final CaseAdminKey key)
    throws Exception {

    return EvidenceTypesLinkFactory.newInstance()
      .listCurrentActiveEvidenceMetadata(key).dtlsList.stream()
      .map(type -> type.evidenceTypeCode).collect(Collectors.toList());
  }

  @Test
  void participantDataCaseDashboardCountsTheRecordsOfItsTypesInEdit()
    throws Exception {

    final PDCTypeLinkDtls pdcType = new PDCTypeLinkDtls();

    pdcType.typeCode = PARTICIPANTDATACASETYPE.PERSON;
    PDCTypeLinkFactory.newInstance().insert(pdcType);
    // Only income is linked to this participant data case type, and one income record is then
    // created on the fixture case.
    nature.linkPDCEvidenceLink(link(fixture.income, pdcType.pdcTypeID));
    fixture.createIncome("75.00");
    final PDCEvidenceDashboardKey key = new PDCEvidenceDashboardKey();

    // The record and descriptor status codes the dashboard filters on are passed in the key.
    key.caseID = fixture.caseID;
    key.pdcTypeID = pdcType.pdcTypeID;
    key.recordStatus = RECORDSTATUS.NORMAL;
    key.inEditStatus = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    key.activeStatus = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    final List<EvidenceDashboardDetails> dashboard = nature
      .getEvidenceDashboardDetails(key).dtls;

    // The single linked type gives one dashboard row, which counts the new record as in edit and
    // marks the type as recorded.
    assertEquals(1, dashboard.size());
    assertEquals(fixture.income, dashboard.get(0).evidenceType);
    assertEquals(1, dashboard.get(0).inEditCount);
    assertTrue(dashboard.get(0).isRecorded);
  }
}
