package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;

/**
 *
 * Java class to represent the Issues tab of the View page.
 * This class extends the default Page.
 *
 */
public class ViewIssuesPage extends DynamicEvidencePage {

  /**
   *
   * Constructor.
   *
   * @param evidenceTypeVersionDef EvidenceTypeVersionDef
   * @param locale the locale of the page
   */
  public ViewIssuesPage(EvidenceTypeVersionDef evidenceTypeVersionDef,
      String locale) {
    // The evidence type version and locale go to the parent; the page type fixes this as the
    // Issues tab.
    super(PageType.VIEWISSUES, evidenceTypeVersionDef, "", locale);

  }

  /**
   *
   * @return String The QName of the View Issues Page
   */
  @Override
  public String getPageName() {
    return getStrategy().getViewIssuesPageName();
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
    // The title is the localized View label, the evidence type version description and the
    // localized details label, joined by single spaces.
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
    // The labels must be in props before the Issues tab document is built from them.
    addProperties(props, getLocale().toString());
    return navUtil.createIssuesTabPage(props, getPageName());
  }

  /**
   * Each label is stored under the same key it is looked up with. Keys already in props are
   * overwritten.
   */
  private void addProperties(Properties props, String locale) {
    // add standard view labels
    props.put("Issues.Page.Title", getTitle());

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
    props.put("Issues.Field.label.Subject",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Issues.Field.label.Subject", locale));
    props.put("navigation-group.ChangeHistory.title",
      DynEvdStaticPropertiesAccessor.getProperty(
        "navigation-group.ChangeHistory.title", locale));
    // The Close label is looked up with the page locale object rather than the locale string
    // argument.
    props.put("ActionControl.Label.Close",
      DynEvdStaticPropertiesAccessor.getProperty(
        "ActionControl.Label.Close", getLocale()));

  }
}
