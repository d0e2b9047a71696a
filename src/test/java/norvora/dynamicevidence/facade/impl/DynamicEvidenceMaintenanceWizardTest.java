/*
 * Tests the wizards of the evidence pages. It covers the names of the create, redirect and
 * incoming wizards for a type and version, and the tokens that tie pages to a case. It also covers
 * the wizard state that gathers page data until a record is created, and the redirect when a
 * received date falls under another version. The token or state ID is passed from call to call, so
 * the data saved under it is what later reads, next-page, default-parent and create calls see.
 * Each test works on the maintained case inherited from OnMaintainedCase.
 */
package norvora.dynamicevidence.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.sl.struct.WizardStateID;
import norvora.dynamicevidence.facade.struct.CaseIDAndEvidenceType;
import norvora.dynamicevidence.facade.struct.DynEvdModifyDetails;
import norvora.dynamicevidence.facade.struct.DynEvdParentType;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.dynamicevidence.facade.struct.EvidenceWizardKey;
import norvora.dynamicevidence.facade.struct.PageNameTokenDtls;
import norvora.dynamicevidence.facade.struct.RedirectInfoKey;
import norvora.dynamicevidence.facade.struct.TokenAndEvDtls;
import norvora.dynamicevidence.facade.struct.UniqueToken;
import norvora.dynamicevidence.facade.struct.WizardProperties;
import norvora.dynamicevidence.ui.generator.page.impl.Wizard;
import norvora.util.internal.resources.ClientResources;
import norvora.util.type.Date;

import org.junit.jupiter.api.Test;

/**
 * The create and modify wizards of the evidence pages: their pages and
 * tokens, the state they keep between pages, and the redirect to the page of
 * the version in force at the received date.
 */
class DynamicEvidenceMaintenanceWizardTest extends OnMaintainedCase {

  @Test
  void wizardsAreNamedByTypeAndVersion() throws Exception {

    final EvidenceWizardKey key = new EvidenceWizardKey();
    // After the prefix, a name holds the type, the date of the version in force, the text false
    // and Evidence.
    final String page = "_" + fixture.income + "_20000101_false_Evidence";

    key.evidenceType = fixture.income;
    key.effectiveDate = "20000601";
    // 1 June 2000 falls under the version in force from 1 January 2000.
    assertEquals("DynEvd_create" + page + "Wizard.properties", maintenance
      .getCreateWizardProperties(key).wizardMenu);
    assertEquals("DynEvd_createRedirect" + page + "Wizard.properties",
      maintenance.getCreateRedirectWizardProperties(key).wizardMenu);
    assertEquals("DynEvd_incomingAddToCase" + page + "Wizard.properties",
      maintenance.getIncomingAddToCaseWizardProperties(key).wizardMenu);
    // The version in force at the date is named; the pages of a type whose
    // records are end-dated automatically end in 0.
    key.effectiveDate = "20010601";
    // 1 June 2001 falls under the version in force from 1 January 2001.
    assertTrue(maintenance.getCreateWizardProperties(key).wizardMenu.contains(
      "_20010101_"));
    key.evidenceType = fixture.deduction;
    // A deduction received in 2000 gets the same version date, but its name ends in Evidenc0
    // rather than Evidence.
    assertEquals("DynEvd_create_" + fixture.deduction
      + "_20000101_false_Evidenc0Wizard.properties", maintenance
        .getCreateWizardProperties(key).wizardMenu);
    // The wizard named is the one stored when the web client reads it, and
    // it starts on page 0, even where a deduction's parent page comes first.
    for (final WizardProperties named : new WizardProperties[] {
      maintenance.getCreateWizardProperties(key),
      maintenance.getCreateRedirectWizardProperties(key) }) {
      final Properties wizard = new Properties();

      // The properties stored under the wizard name are loaded, and their first page ID must be
      // that name with the properties suffix removed.
      wizard.load(new ByteArrayInputStream(ClientResources.read(
        named.wizardMenu, "en")));
      assertEquals(named.wizardMenu.replace(Wizard.kProperties, ""), wizard
        .getProperty("Wizard.PageID.1"));
    }
  }

  @Test
  void tokenNamesTheTypeAndCaseAndIsNewEachTime() throws Exception {

    final CaseIDAndEvidenceType key = new CaseIDAndEvidenceType();

    key.caseID = fixture.caseID;
    key.evidenceTypeCode = fixture.income;
    final String token = maintenance.getUniqueToken(key).token;

    // The token begins with the type code followed by the case ID, and a second call gives a
    // different token.
    assertTrue(token.startsWith(fixture.income + fixture.caseID), token);
    assertNotEquals(token, maintenance.getUniqueToken(key).token);
  }

  @Test
  void wizardStateKeepsThePagesDataUntilTheEvidenceIsCreated()
    throws Exception {

    final EvidenceCaseKey parent = fixture.createIncome("300.00");
    final long successionID = maintenance.readEvidence(parent).descriptor
      .successionID;
    // An empty state ID starts a new wizard state.
    final WizardStateID state = maintenance.readEvidenceForWizard(
      new WizardStateID(), new UniqueToken()).wizardStateID;

    // Two pages are saved under the same state: first the deduction's parent, then its amount and
    // reason.
    page(state, "<parents><" + fixture.income + "><successionId>"
      + successionID + "</successionId></" + fixture.income + "></parents>");
    page(state, "<amount>30.00</amount><reason>Pension fund</reason>");

    // The last page's data merges what both earlier pages saved.
    final String data = maintenance.readEvidenceForLastPage(state,
      new UniqueToken()).result.data;

    assertTrue(data.contains("<successionId>" + successionID), data);
    assertTrue(data.contains("<amount>30.00</amount>"), data);
    // With an empty case key, the default parent comes from the parents saved in the state.
    assertEquals(String.valueOf(successionID), maintenance.getDefaultParent(
      new EvidenceCaseKey(), state, parentType()).parentDetails);
    assertEquals("DynEvd_createRedirect_" + fixture.deduction
      + "_20000101_false_EvidencePage.do", maintenance.getNextPageCreate(
        new UniqueToken(), state).pageName);

    // The last page sends only the start date, and the created record must also hold the reason
    // saved on an earlier page.
    final DynamicEvidenceData last = fixture.data(fixture.deduction,
      "20000201", "<startDate>20000101</startDate>");

    last.wizardStateID = state.wizardStateID;
    final ReturnEvidenceDetails created = maintenance.createEvidence(last,
      MaintainedCase.used("20000201"));
    final String createdData = maintenance.readEvidence(fixture.key(
      created.evidenceKey.evidenceID, fixture.deduction)).data;

    assertTrue(createdData.contains(">Pension fund</reason>"), createdData);
    // The state is gone: a new one is started.
    assertNotEquals(state.wizardStateID, maintenance.readEvidenceForWizard(
      state, new UniqueToken()).wizardStateID.wizardStateID);
  }

  @Test
  void evidenceOfADateWithAnotherVersionIsRedirectedToItsPage()
    throws Exception {

    final UniqueToken token = new UniqueToken();
    final DynEvdModifyDetails used = MaintainedCase.used("20000201");

    // The same token is set on the details passed to create, so the page found by
    // getNextPageCreate is stored under it.
    token.token = "redirect" + fixture.caseID;
    used.token = token.token;
    // The received date of 1 February 2001 falls under the 2001 version, while the used date is in
    // 2000.
    final ReturnEvidenceDetails redirected = maintenance.createEvidence(
      fixture.data(fixture.income, "20010201", "<amount>1.00</amount>"),
      used);

    // Nothing is created, so the evidence ID is 0; one warning is returned, and the token leads to
    // the 2001 redirect page with the received date kept.
    assertEquals(0, redirected.evidenceKey.evidenceID);
    assertEquals(1, redirected.warnings.dtls.size());
    assertEquals("DynEvd_createRedirect_" + fixture.income
      + "_20010101_false_EvidencePage.do", maintenance.getNextPageCreate(
        token, new WizardStateID()).pageName);
    assertEquals(Date.getDate("20010201"), maintenance.getEvidenceDates(token,
      new WizardStateID()).receivedDate);

    final DynamicEvidenceData record = maintenance.readEvidence(fixture
      .createIncome("1.00"));

    // Changing an in-edit record from March 2001 likewise sends the token's modify page to the
    // 2001 version.
    record.descriptor.effectiveFrom = Date.getDate("20010301");
    maintenance.modifyEvidence(record, used);
    assertEquals("DynEvd_modify_" + fixture.income
      + "_20010101_false_EvidencePage.do", maintenance.getNextPageModify(
        token).pageName);

    final RedirectInfoKey info = new RedirectInfoKey();

    info.eType = fixture.income;
    info.receivedDate = Date.getDate("20010201");
    // The redirect text quotes the received date given.
    assertTrue(maintenance.getRedirectPageInfo(info).info.contains(
      "(20010201). You have been redirected"));
  }

  @Test
  void withNoDataInProgressTheNextPagesStartAgain() throws Exception {

    final UniqueToken none = new UniqueToken();

    none.token = "none" + fixture.caseID;
    // A token with nothing stored under it gives empty page names for both create and modify.
    assertEquals("", maintenance.getNextPageCreate(none, new WizardStateID())
      .pageName);
    assertEquals("", maintenance.getNextPageModify(none).pageName);

    final TokenAndEvDtls details = new TokenAndEvDtls();

    details.token = none.token;
    details.evidenceType = fixture.income;
    details.effectiveDate = "20000201";
    details.caseID = String.valueOf(fixture.caseID);
    // Save and new opens the create page of the version in force on 1 February 2000 and returns a
    // new token for the type and case.
    final PageNameTokenDtls saveAndNew = maintenance
      .getNextPageCreateSaveAndNew(details, new WizardStateID());

    assertEquals("DynEvd_create_" + fixture.income
      + "_20000101_false_EvidencePage.do", saveAndNew.pageName);
    assertTrue(saveAndNew.token.startsWith(fixture.income + fixture.caseID));
  }

  /**
   * Saves the data of a wizard page of a deduction.
   */
  private void page(final WizardStateID state, final String xml)
    throws Exception {

    // Every page belongs to a deduction received on 1 February 2000, and its effective date is set
    // as text as well.
    final DynamicEvidenceData data = fixture.data(fixture.deduction,
      "20000201", xml);

    data.wizardStateID = state.wizardStateID;
    data.effectiveDate = "20000201";
    maintenance.setWizardEvidenceData(data);
  }

  private DynEvdParentType parentType() {

    // The parent type named is the income, as in the parents the wizard pages save.
    final DynEvdParentType parentType = new DynEvdParentType();

    parentType.parentType = fixture.income;
    return parentType;
  }
}
