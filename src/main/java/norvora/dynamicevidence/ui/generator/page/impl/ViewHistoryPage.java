/*
 * Builds the evidence view-history page. constructPage does not render elements itself: it fills
 * props with a composed title and localized labels for tabs, history fields and change-history
 * actions. It then delegates to ViewDetailsHistoryNavUtil.createHistoryTabPage, which returns a
 * modal 900 by 600 PAGE document with the navigation resource text inserted unescaped. The second
 * constructor lets subclasses such as ViewHistoryChPage supply their own page type and reuse
 * addProperties and getPageName.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;

/**
 * Dynamic Evidence View History Page
 *
 */
public class ViewHistoryPage extends DynamicEvidencePage {

  /**
   * Constructs the view history page.
   * 
   * @param evidenceTypeVersionDef
   */
  public ViewHistoryPage(EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {

    super(PageType.VIEWHISTORY, evidenceTypeVersionDef, "", locale);

  }

  /**
   * Used by subclasses to pass a different PageType, for example VIEWHISTORYCH, while keeping this
   * class's construction logic.
   */
  public ViewHistoryPage(PageType pageType, EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {

    super(pageType, evidenceTypeVersionDef, "", locale);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage#getPageName()
   */
  @Override
  public String getPageName() {

    // The navigation utility derives the other tab page names by replacing the segment between the
    // first two underscores. For example, "Evidence_viewHistory_X" gives opId "_viewHistory_" and
    // view page "Evidence_view_X", so the name needs at least two underscores for this
    // substitution to work.
    return getStrategy().getViewHistoryPageName();
  }

  /**
   * Builds the history page title from the view and evidence details labels.
   */
  private String getTitle() {

    // With view label V, description D and details label E, the result is "V D E". Because viewStr
    // is a String, the ' ' chars are appended as text rather than added as numbers.
    String viewStr = DynEvdStaticPropertiesAccessor.getProperty("Page.Title.View", getLocale()); //$NON-NLS-1$
    String evidenceDetailsStr = DynEvdStaticPropertiesAccessor.getProperty("Page.Title.EvidenceDetails", getLocale()); //$NON-NLS-1$

    return viewStr + ' ' + getETVDescription() + ' ' + evidenceDetailsStr;
  }

  /**
   * Construct the XML Document that will render the actual page.
   * 
   * @return constructed Document
   * @throws InformationalException
   * @throws AppException
   * 
   */
  @Override
  protected Document constructPage() throws AppException,
    InformationalException {

    ViewDetailsHistoryNavUtil navUtil = new ViewDetailsHistoryNavUtil();

    // Props are filled before delegating, since the navigation utility builds the whole document
    // and nothing is added afterwards.
    addProperties(props, getLocale().toString());

    // This resource holds the non-change-history tabs; ViewHistoryChPage passes the CH variant
    // instead.
    return navUtil.createHistoryTabPage(props, getPageName(),
        "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewHistoryNav.txt");

  }

  /**
   * Protected so subclasses can reuse it. Every key is stored under the same name it is looked up
   * by, and existing entries with these keys are overwritten.
   */
  protected void addProperties(Properties props, String locale) {

    // The title is rebuilt on each call from the current locale's labels and the evidence type
    // version description.
    props.put("History.Page.Title", getTitle()); //$NON-NLS-1$
    props.put("View.ActionControl.Label.Details", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "View.ActionControl.Label.Details", locale)); //$NON-NLS-1$
    props.put("View.ActionControl.Label.Details.Help", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "View.ActionControl.Label.Details.Help", locale)); //$NON-NLS-1$
    props.put("View.ActionControl.Label.History", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "View.ActionControl.Label.History", locale)); //$NON-NLS-1$
    props.put("View.ActionControl.Label.History.Help", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "View.ActionControl.Label.History.Help", locale)); //$NON-NLS-1$
    props.put("View.ActionControl.Label.Issues", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "View.ActionControl.Label.Issues", locale)); //$NON-NLS-1$
    props.put("View.ActionControl.Label.Verifications", //$NON-NLS-1$
      DynEvdStaticPropertiesAccessor.getProperty("View.ActionControl.Label.Verifications", //$NON-NLS-1$
        locale));

    props.put("History.Field.label.ChangeSummary", //$NON-NLS-1$
      DynEvdStaticPropertiesAccessor.getProperty("History.Field.label.ChangeSummary", //$NON-NLS-1$
        locale));
    props.put("History.Field.label.Period", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "History.Field.label.Period", locale)); //$NON-NLS-1$
    props.put("History.Field.label.UpdatedBy", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "History.Field.label.UpdatedBy", locale)); //$NON-NLS-1$
    props.put("History.ActionControl.Label.View", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "History.ActionControl.Label.View", locale)); //$NON-NLS-1$
    props.put("History.ActionControl.Label.View.Help", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "History.ActionControl.Label.View.Help", locale)); //$NON-NLS-1$

    // The change-history edit and delete labels are added on every history page, whether or not it
    // is the CH variant.
    props.put("CH.ActionControl.Label.Edit", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "CH.ActionControl.Label.Edit", locale)); //$NON-NLS-1$
    props.put("CH.ActionControl.Label.delete", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "CH.ActionControl.Label.delete", locale)); //$NON-NLS-1$
    props.put("History.Field.label.Source", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "History.Field.label.Source", locale)); //$NON-NLS-1$
    props.put("navigation-group.ChangeHistory.title", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "navigation-group.ChangeHistory.title", locale)); //$NON-NLS-1$

    props.put("ActionControl.Label.Close", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "ActionControl.Label.Close", getLocale())); //$NON-NLS-1$

  }
}
