/*
 * Builds the Verifications tab of the evidence View page. addProperties fills the inherited props
 * with the page title and the localized labels the tab needs. constructPage then hands props and
 * the strategy's page name to ViewDetailsHistoryNavUtil, and the resulting document is returned
 * unchanged.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;

/**
 *
 * Java class to represent the Verifications tab of the View page.
 * This class extends the default Page.
 *
 */
public class ViewVerificationsPage extends DynamicEvidencePage {

  /**
   *
   * Constructor.
   *
   * @param evidenceTypeVersionDef EvidenceTypeVersionDef
   * @param locale the locale of the page
   */
  public ViewVerificationsPage(EvidenceTypeVersionDef evidenceTypeVersionDef,
      String locale) {
    // The empty string passed to the superclass is the same value the other View page classes
    // pass.
    super(PageType.VIEWVERIFICATIONS, evidenceTypeVersionDef, "", locale);

  }

  /**
   *
   * @return String The QName of the View Verifications Page
   */
  @Override
  public String getPageName() {
    // The name comes from the strategy, so it stays consistent with the names the other View tabs
    // get from the same strategy.
    return getStrategy().getViewVerificationsPageName();
  }

  /**
   * Builds the title of the page.
   *
   * @return String The page title
   */
  private String getTitle() {
    String viewStr = DynEvdStaticPropertiesAccessor.getProperty(
      "Page.Title.View", getLocale());
    String evidenceDetailsStr = DynEvdStaticPropertiesAccessor.getProperty(
      "Page.Title.EvidenceDetails", getLocale());
    // Joins the two localized fragments and the evidence description with single spaces. For
    // example, "View", "Income" and "Evidence Details" give "View Income Evidence Details".
    return viewStr + " " + getETVDescription() + " " + evidenceDetailsStr;
  }

  /**
   * Construct the page.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected Document constructPage() throws AppException,
      InformationalException {
    ViewDetailsHistoryNavUtil navUtil = new ViewDetailsHistoryNavUtil();
    addProperties(props, getLocale().toString());
    // The navigation utility builds the whole document, so every label it needs must already be in
    // props when this call is made.
    return navUtil.createVerificationsTabPage(props, getPageName());
  }

  /**
   * Writes into the props instance that constructPage passes in, overwriting any existing entries
   * with the same keys. The title is computed here from getLocale(), while most labels use the
   * locale string passed in, which constructPage derives from getLocale().
   */
  private void addProperties(Properties props, String locale) {
    // add standard view labels
    props.put("Verifications.Page.Title", getTitle());

    props.put("View.ActionControl.Label.Details",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Details", locale));

    props.put("View.ActionControl.Label.History",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.History", locale));
    props.put("View.ActionControl.Label.Issues",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Issues", locale));
    props.put("View.ActionControl.Label.Verifications",
      DynEvdStaticPropertiesAccessor.getProperty(
        "View.ActionControl.Label.Verifications", locale));
    // The keys below are the labels for the verification requirement list: its title, the action
    // column, the separator and the item actions.
    props.put("Verifications.Field.Label.Description1",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Field.Label.Description1", locale));
    props.put("Verifications.List.Title.VerificationRequirements",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.List.Title.VerificationRequirements", locale));
    props.put("Verifications.Container.Label.Action",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Container.Label.Action", locale));
    props.put("Verifications.Container.Separator",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Container.Separator", locale));
    props.put("Verifications.ActionControl.Label.View",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.ActionControl.Label.View", locale));
    props.put("Verifications.ActionControl.Label.AddItem",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.ActionControl.Label.AddItem", locale));
    props.put("Verifications.Field.Title.DataItem",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Field.Title.DataItem", locale));
    props.put("Verifications.Field.Title.Status",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Field.Title.Status", locale));
    props.put("navigation-group.ChangeHistory.title",
      DynEvdStaticPropertiesAccessor.getProperty(
        "navigation-group.ChangeHistory.title", locale));
    // The Close label is looked up with getLocale() itself rather than the locale string
    // parameter.
    props.put("ActionControl.Label.Close",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.Close", getLocale()));

  }
}
