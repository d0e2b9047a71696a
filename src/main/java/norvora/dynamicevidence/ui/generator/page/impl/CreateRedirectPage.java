package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.elements.cluster.impl.BasicClusterGenerator;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Encapsulates the creation of a -CreateRedirect page for given
 * evidence type
 */
public class CreateRedirectPage extends CreatePage {

	/**
	 * @param evidenceTypeVersionDef
	 *            evidence type version
	 * @param locale
	 *            assigned locale
	 */
	public CreateRedirectPage(final EvidenceTypeVersionDef evidenceTypeVersionDef,
		final String locale) {

		// The CREATE_REDIRECT type makes the inherited button code pass token and wizardStateID as
		// plain page parameters.
		super(PageType.CREATE_REDIRECT, evidenceTypeVersionDef, locale);

	}

	@Override
	public void renderServerInterface(final Document doc, final Element page) {

		renderPatternServiceInterfaces(doc, page);

		// Override server interfaces are never consulted here. Exactly one redirect interface is
		// always rendered, chosen by whether a wizard is available.
		if (wizard.isAvailable()) {
			DEServerInterface.renderWizardCreateRedirect(doc, page);
		} else {
			DEServerInterface.renderCreateRedirect(doc, page);
		}
	}

	/**
	 * @return name of page
	 */
	@Override
	public String getPageName() {
		// Uses the same wizard page-count suffix rule as CreatePage, but starts from the
		// strategy's redirect page name.
		String createPageName = getStrategy().getCreateRedirectPage();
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
	 * Renders the receivedDate field to XML.
	 *
	 * @param doc
	 * @param page
	 */
	@Override
	public void renderReceivedDateCluster(final org.w3c.dom.Document doc,
		final org.w3c.dom.Element page) {

		final BasicClusterGenerator receivedDateCluster = new BasicClusterGenerator(
			null, null, null);

		final LocalizableText receivedDateLabel = DynEvdStaticPropertiesAccessor
			.getPropertyAsLocalizableText("Field.Label.ReceivedDate");

		final Field receivedDate = new Field(this, receivedDateLabel);
		receivedDate.setMandatory(true);
		receivedDate.setTargetProperty("receivedDate");
		// Unlike the create page, the received date is read from the result descriptor, so the
		// field shows the stored value.
		receivedDate.setSourceProperty("result$descriptor$receivedDate");
		receivedDate.setDomain(null);
		receivedDate.setTgtExtendedPath(false);
		receivedDate.setSrcExtendedPath(false);
		receivedDateCluster.addField(receivedDate);

		page.appendChild(receivedDateCluster.getXML(doc, props, this));

	}

	/**
	 * Always do not add to page.
	 *
	 * @param doc
	 *            document to add to
	 * @param page
	 *            parent to be added to
	 * @param props
	 *            page properties
	 */
	@Override
	protected void addInformational(final Document doc, final Element page,
		final Properties props) {

	}


}
