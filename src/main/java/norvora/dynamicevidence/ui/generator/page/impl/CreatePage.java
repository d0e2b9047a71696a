package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.UserInterface;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.impl.ActionControl;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Link;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageNamingStrategy;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Encapsulates the creation of a Create page for given evidence type
 */
public class CreatePage extends DynamicEvidencePage {

	/**
	 * Stays null until constructPage runs; postConstruct and getDocument read it afterwards.
	 */
	private org.w3c.dom.Document doc;

	private boolean shouldUpdateWizardPages = true;

	/**
	 * @param evidenceTypeVersionDef
	 *            evidence type version
	 * @param locale
	 *            assigned locale
	 */
	public CreatePage(final EvidenceTypeVersionDef evidenceTypeVersionDef,
		final String locale) {

		super(PageType.CREATE, evidenceTypeVersionDef,
			"", locale);

	}

	/**
	 * @param pageType
	 *            one of the supported page types
	 * @param evidenceTypeVersionDef
	 *            evidence type version
	 * @param locale
	 *            assigned locale
	 */
	public CreatePage(final PageType pageType,
		final EvidenceTypeVersionDef evidenceTypeVersionDef,
		final String locale) {

		super(pageType, evidenceTypeVersionDef, "", locale);
	}

	/**
	 * @return constructed page as XML
	 * @throws AppException
	 *             if something goes awry not because of bad data
	 * @throws InformationalException
	 *             thrown only to the user - must contain appropriate status
	 */
	@Override
	protected org.w3c.dom.Document constructPage()
		throws AppException, InformationalException {

		doc = null;
		if (wizard.isAvailable() == true) {
			// Wizard pages use a fixed 900 x 600 size. Other pages take their width from the
			// create dialog width in the user interface definition.
			doc = PageUtility.getPageDocument(getPageName(), true, 900, 600);
		} else {
			doc = PageUtility.getPageDocument(getPageName(), true,
				getPageWidth());
		}

		final Element page = doc.getDocumentElement();
		// Put into props before the buttons render, since save-and-new passes effectiveDate as a
		// page parameter.
		props.put("effectiveDate",
			PageNamingStrategy
				.dateToISOString(getEvidenceTypeVersion().getEffectiveFromDate()));
		renderPageTitle(doc, page, props, getTitle());
		// Add the page property
		addPageProperties(props);
		addSaveAndCancelButtons(doc, props);
		renderTopLinks(doc, page, props);
		renderConnections(doc, page, props);
		addInformational(doc, page, props);
		renderServerInterface(doc, page);

		// The participant list interface is rendered only for evidence with multi-case member
		// operation enabled.
		if (getEvidenceTypeVersion().isMultiCaseMemberOperationEnabled()) {
			renderParticipantListServerInterface(page);
		}

		renderInformationals(doc, page);
		renderPatternElements(doc, page);
		renderReceivedDateCluster(doc, page);
		renderClusters(doc, page, props);

		return doc;
	}

	private void addPageProperties(final Properties props) {

		final UserInterface ui = getEvidenceTypeVersion().getUserInterface();
		final LocalizableText createHelp = ui.getCreateHelp();
		if (createHelp != null) {

			final String helpID = createHelp.getID();
			// Only a help ID containing a dot adds a property, keyed by the text after the first
			// dot, so "A.B.C" is stored under "B.C". An ID without a dot adds nothing.
			if (helpID.indexOf(".") != -1) {
				final String ID = helpID.substring(helpID.indexOf(".") + 1,
					helpID.length());

				props.put(ID, createHelp.
					getValue(getEvidenceTypeVersion(), locale));

			}

		}

	}

	private void updateWizardPages(Document doc)
		throws AppException, InformationalException {

		// A wizard page is appended only when the wizard already has pages and
		// disableWizardPagesUpdate has not been called.
		if (getWizard().nrPages() > 0 && shouldUpdateWizardPages == true) {

			final String title = getTitle();
			final String desc = getTitle();
			final String textItem = getTitle();
			final WizardPage wizPage = new WizardCreatePage(getWizard(), this,
				title, desc, textItem, doc);

			// Copies the page properties so the wizard page renders with the same values,
			// including effectiveDate and childEvidenceType.
			wizPage.getProperties().putAll(props);

			getWizard().addLastPage(wizPage);
			doc = wizPage.createPage();
		}
	}

	/**
	 * Renders the receivedDate field to XML.
	 *
	 * @param doc
	 * @param page
	 */
	public void renderReceivedDateCluster(final org.w3c.dom.Document doc,
		final org.w3c.dom.Element page) {

		final BasicClusterGenerator receivedDateCluster = new BasicClusterGenerator(
			null, null, null);

		final LocalizableText receivedDateLabel = DynEvdStaticPropertiesAccessor
			.getPropertyAsLocalizableText("Field.Label.ReceivedDate");

		final Field receivedDate = new Field(this, receivedDateLabel);
		receivedDate.setMandatory(true);
		receivedDate.setTargetProperty("receivedDate");
		receivedDate.setDomain(null);
		receivedDate.setTgtExtendedPath(false);
		receivedDate.setSrcExtendedPath(false);
		// Not taking a source value means the mandatory received date starts empty on a create
		// page.
		receivedDate.setUseSource(false);
		receivedDateCluster.addField(receivedDate);

		page.appendChild(receivedDateCluster.getXML(doc, props, this));

	}

	protected String getTitle() {

		final String newStr = DynEvdStaticPropertiesAccessor
			.getProperty("Page.Title.New.EvidenceDetails", getLocale());
		// This is a literal text replacement, not a format call, so "New %1s" becomes "New "
		// followed by the description.
		return newStr.replace("%1s",
			getETVDescription());
	}

	/**
	 * @return the page width
	 */
	protected int getPageWidth() {

		return getEvidenceTypeVersion().getUserInterface()
			.getCreateDialogWidth();
	}

	public void renderServerInterface(final Document doc, final Element page) {

		renderPatternServiceInterfaces(doc, page);

		// Override interfaces replace the default create interface. The default is rendered only
		// when no wizard is available, so a wizard page without overrides gets only the pattern
		// interfaces.
		if (overrideServerInterfaces != null) {
			renderOverrideServiceInterfaces(doc, page);
		} else {
			if (!wizard.isAvailable()) {
				DEServerInterface.renderCreate(doc, page);
			}
		}

	}

	/**
	 * @return name of page
	 */
	@Override
	public String getPageName() {
		String createPageName = getStrategy().getCreatePage();
		// A non-empty explicit page name always wins. Otherwise, once the wizard has pages, the
		// last character of the strategy name is replaced by the page count, so "XCreate0" with 2
		// wizard pages becomes "XCreate2".
		if (this.pageName != null && this.pageName.isEmpty() == false) {
			return this.pageName;
		} else {
			if (getWizard().isAvailable() == true
				&& getWizard().nrPages() > 0) {
				createPageName = createPageName.substring(0,
					createPageName.length() - 1);
				createPageName = createPageName
					+ String.valueOf(getWizard().nrPages());
			}
			return createPageName;
		}
	}

	/**
	 * Adds a save (or finish) button, an optional save-and-new button and a
	 * cancel button to the page
	 *
	 * @param doc
	 *            owner document
	 * @param props
	 *            properties
	 */
	protected void addSaveAndCancelButtons(final org.w3c.dom.Document doc,
		final Properties props) {

		// On a wizard page the submit button reads Finish instead of Save.
		final LocalizableText saveLabel = DynEvdStaticPropertiesAccessor
			.getPropertyAsLocalizableText((isWizardPage() == true)
				? "ActionControl.Label.Finish"
				: "ActionControl.Label.Save");
		final ActionControl saveButton = new ActionControl(saveLabel,
			"SaveButton");
		saveButton.setActionType("SUBMIT");
		saveButton.setLink("Evidence_DynamicEvidence_resolveNextPageAfterCreate");
		saveButton.addPageParameter("caseID", "caseID");
		saveButton.addPageParameter("evidenceType", "evidenceType");

		setSaveButtonTokenId(saveButton);

		addLink(saveButton);

		if (getEvidenceTypeVersion().isSaveAndNewEnabled()) {
			final LocalizableText saveAndNewLabel = DynEvdStaticPropertiesAccessor
				.getPropertyAsLocalizableText("ActionControl.Label.SaveAndNew");
			// Save-and-new links back to this page's own name, so it has to use the same naming as
			// the page itself.
			final Link linkToThisPage = new Link(saveAndNewLabel,
				getPageName());
			final ActionControl saveAndNewButton = new ActionControl(
				linkToThisPage,
				"SaveAndNewButton");
			saveAndNewButton.setLink(
				"Evidence_DynamicEvidence_resolveNextPageAfterCreateSaveAndNew");
			saveAndNewButton.addPageParameter("caseID", "caseID");
			saveAndNewButton.addPageParameter("evidenceType", "evidenceType");
			// A redirect page passes the token and wizardStateID as plain page parameters. Other
			// page types take the token from modifyDtls$token and pass "ACTION", "PAGE" for both,
			// as the save button does.
			if (getPageType().equals(PageType.CREATE_REDIRECT)) {
				saveAndNewButton.addPageParameter("token", "token");
				saveAndNewButton.addPageParameter("wizardStateID",
					"wizardStateID");
				saveAndNewButton.addPageParameter("effectiveDate",
					"effectiveDate");

			} else {
				saveAndNewButton.addPageParameter("modifyDtls$token", "token",
					"ACTION", "PAGE");
				saveAndNewButton.addPageParameter("wizardStateID",
					"wizardStateID", "ACTION", "PAGE");
				saveAndNewButton.addPageParameter("effectiveDate",
					"effectiveDate");
			}

			saveAndNewButton.setActionType("SUBMIT");

			addLink(saveAndNewButton);
		}
		final LocalizableText cancelLabel = DynEvdStaticPropertiesAccessor
			.getPropertyAsLocalizableText("ActionControl.Label.Cancel");
		final ActionControl cancelButton = new ActionControl(cancelLabel,
			"CancelButton");
		// On wizard pages the cancel button is aligned left.
		if (isWizardPage() == true) {
			cancelButton.setAlignment("LEFT");
		}
		addLink(cancelButton);
	}

	private void setSaveButtonTokenId(final ActionControl saveButton) {

		if (getPageType().equals(PageType.CREATE_REDIRECT)) {
			saveButton.addPageParameter("token", "token");
			saveButton.addPageParameter("wizardStateID", "wizardStateID");

		} else {
			saveButton.addPageParameter("modifyDtls$token", "token", "ACTION",
				"PAGE");
			saveButton.addPageParameter("wizardStateID", "wizardStateID",
				"ACTION", "PAGE");

		}
	}

	/**
	 * @param doc
	 *            document to add to
	 * @param page
	 *            parent to be added to
	 * @param props
	 *            page properties
	 */
	protected void addInformational(final org.w3c.dom.Document doc,
		final org.w3c.dom.Element page, final Properties props) {

	}

	protected void renderParticipantListServerInterface(final Element page) {

		DEServerInterface.renderParticipantList(page, getEvidenceTypeVersion()
			.getRelatedParticipant().getName());

	}

	/**
	 * Any task to be processed at the beginning of the page construction
	 *
	 * @throws AppException
	 *             in case of a non validation error which has occurred
	 * @throws InformationalException
	 *             in case of a validation error
	 */
	@Override
	protected void preConstruct() throws AppException, InformationalException {

		// Set before the parent's preConstruct runs, so the value is already in props during it.
		props.put("childEvidenceType",
			getEvidenceTypeVersion().getEvidenceTypeDef()
				.getEvidenceTypeCode());

		super.preConstruct();

	}

	/**
	 * Any task to be processed at the end of the page construction, such as
	 * updating the wizard pages.
	 *
	 * @throws AppException
	 *             in case of a non validation error which has occurred
	 * @throws InformationalException
	 *             in case of a validation error
	 */
	@Override
	protected void postConstruct() throws AppException, InformationalException {

		// Runs after the parent's post steps and works on the document kept by constructPage.
		super.postConstruct();
		this.updateWizardPages(doc);
	}

	/**
	 * @return created document
	 */
	public Document getDocument() {
		return doc;
	}

	/**
	 * option disables wizard pages updating which happens for create page
	 */
	public void disableWizardPagesUpdate() {

		// Takes effect only if called before postConstruct, where the wizard update happens.
		shouldUpdateWizardPages = false;
	}

}
