/*
 * Collects the pages of an evidence creation wizard and stores them as resources. Pages are added
 * through getNewWizardPage or addLastPage and keep their insertion order in wizardPageList, so
 * each page's list index is its zero-based page number. insertResources stores each page's XML and
 * properties, then writes a wizard properties file that lists every page by its 1-based ID with
 * its title and item text.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.ieg.codetable.RESOURCESTORECATEGORY;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage.PageType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * A class representing an evidence creation wizard. This class provides an interface for adding
 * steps to the wizard.
 */
public class Wizard {

  public static boolean wizardEnabled = true;

  public Wizard(EvidenceTypeVersionDef evidenceType, Locale locale) {
    this.evidenceType = evidenceType;
    this.locale = locale;
  }

  public void insertPropertiesFile() {
    Properties props = new Properties();
    // The counter starts at 0 and is turned into 1-based IDs by getPageId, so the pages become
    // Wizard.PageID.1 to Wizard.PageID.N.
    int pgNr = 0;
    props.put("Number.Wizard.Pages", String.valueOf(wizardPageList.size()));

    for (WizardPage page : wizardPageList) {
      props.put(this.getPageId(pgNr++), page.getPageName());
      this.setWizardProps(page, props);
    }
    // The file is named after the first page. An empty page list therefore throws
    // IndexOutOfBoundsException here.
    AppResourceUtil.insertPropertiesResource(props, wizardPageList.get(0).getPageName() + "Wizard.properties",
        RESOURCESTORECATEGORY.RS_PROP, locale.toString());

  }

  public List<WizardPage> getWizardPageList() {
    return wizardPageList;
  }

  public WizardPage getNewWizardPage(PageType pageType, String title, String desc, String textItem) {
    WizardPage wizPage = new WizardCreatePage(this, pageType, evidenceType, locale.toString());
    // The new page is added at the end of the list, so its index is the list size before the call.
    if (pageType.equals(PageType.MODIFY)) {
    }
    wizardPageList.add(wizPage);

    // set default values
    wizPage.setDesc(desc);
    wizPage.setTextItem(textItem);
    wizPage.setWizTitle(title);

    return wizPage;

  }

  public String getNextAvailablePageNumber() {

    // Returns the zero-based index the next added page will get, which equals the current page
    // count: with 2 pages it returns "2".
    return String.valueOf(wizardPageList.size());
  }

  public boolean isAvailable() {

    // The wizard counts as available once enableWizard has been called or as soon as it has at
    // least one page.
    return isAvailable || (wizardPageList.size() > 0);
  }

  public int nrPages() {
    return wizardPageList.size();
  }

  public void addLastPage(WizardPage page) {
    wizardPageList.add(page);
    // The page is appended and also marked as the evidence page.
    page.isEvidencePage = true;
  }

  private String getPageId(int i) {

    return "Wizard.PageID." + String.valueOf(i + 1);
  }

  private void setWizardProps(WizardPage page, Properties props) {

    String title = page.getWizTitle();
    String textItem = page.getTextItem();
    String pageName = page.getPageName();

    props.put(pageName + ".Wizard.Item.Text", textItem);
    props.put(pageName + ".Wizard.Page.Title", title);
    // The description key is always written with an empty value, whatever was set through setDesc.
    props.put(pageName + ".Wizard.Page.Desc", "");
  }

  public WizardPage getPage(int pageNumber) {
    WizardPage wizPage = null;
    // A negative or too-large page number returns null instead of throwing.
    if (wizardPageList.size() > pageNumber && pageNumber >= 0) {
      wizPage = wizardPageList.get(pageNumber);
    }

    return wizPage;
  }

  public void insertResources(String resourceName, String locale) throws AppException, InformationalException {

    // If the wizard is not enabled and has no pages, nothing is stored.
    if (!isAvailable()) {
      return;
    }

    // insert pages xml and properties into database
    for (WizardPage wizPage : getWizardPageList()) {
      AppResourceUtil.insertXMLResource(wizPage.getDocument(), wizPage.getPageName(), RESOURCESTORECATEGORY.RS_DYNEVD);
      // Page properties use the locale argument, while insertPropertiesFile uses the locale field
      // given to the constructor.
      AppResourceUtil.insertPropertiesResource(wizPage.getProperties(), 
        wizPage.getPageName() + ".properties", RESOURCESTORECATEGORY.RS_PROP, locale);

    }
    // insert the wizard properties file into the database.
    // This is required as it contains data describing wizard
    // pages inserted above
    this.insertPropertiesFile();
  }

  public void enableWizard(){
    
    this.isAvailable = true;
    
  }
  private final EvidenceTypeVersionDef evidenceType;
  private final Locale locale;
  private boolean isAvailable = false;
  protected List<WizardPage> wizardPageList = new ArrayList<WizardPage>();
  static public final String kProperties = "Wizard.properties";
}
