/*
 * Turns a page name into the generated page object for it. A PageNamingStrategy built from the
 * name supplies both the page type and the evidence type version definition, and createPage picks
 * the page class for that type, handing it the definition and the locale. The caller gets null
 * either when the strategy yields no definition or when the page type matches none of the
 * branches, so null has to be handled for both cases.
 */
package norvora.dynamicevidence.ui.generator.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.impl.CreatePage;
import norvora.dynamicevidence.ui.generator.page.impl.CreateRedirectPage;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.page.impl.IncomingAddToCasePage;
import norvora.dynamicevidence.ui.generator.page.impl.IncomingModify;
import norvora.dynamicevidence.ui.generator.page.impl.ListChangeHistoryForObject;
import norvora.dynamicevidence.ui.generator.page.impl.ListIssuesForObject;
import norvora.dynamicevidence.ui.generator.page.impl.ListVerificationsForObject;
import norvora.dynamicevidence.ui.generator.page.impl.ModifyPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewBusinessObjectPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewBusinessObjectRelationshipPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewChPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewHistoryChPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewHistoryPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewHistoryRecordPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewIssuesPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewPage;
import norvora.dynamicevidence.ui.generator.page.impl.ViewVerificationsPage;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageNamingStrategy;

public class DynamicEvidencePageFactory {

  /**
   * The page name is the only input the naming strategy reads, so the type and the definition come
   * from it. The locale is passed straight to the chosen page's constructor and is not used in any
   * other way here.
   */
  public static DynamicEvidencePage createPage(String pageName, String locale){

    PageNamingStrategy namingStrategy = new PageNamingStrategy(pageName);
    DynamicEvidencePage.PageType op = namingStrategy.getPageType();

    DynamicEvidencePage page = null;

    EvidenceTypeVersionDef etvDef = namingStrategy.getEvidenceTypeVersionDef();

    // This early return comes before any branch, because every page constructor below takes
    // etvDef. A page is therefore never built without a definition, even when the page type is
    // known.
    if (etvDef == null) {
      return null;
    }

    // The chain tests op against each page type in turn with equals and builds the page for the
    // first one that matches. Every branch makes one page class from the same (etvDef, locale)
    // pair. Supporting a new page type means adding a branch here.
    if (op.equals(DynamicEvidencePage.PageType.VIEW)){
      page = new ViewPage(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWOBJECT)){
      page = new ViewBusinessObjectPage(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWBOREL)){
      page = new ViewBusinessObjectRelationshipPage(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.LISTCHANGEHIST)){
      page = new ListChangeHistoryForObject(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.LISTISSUES)){
      page = new ListIssuesForObject(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.LISTVERIFICATIONS)){
      page = new ListVerificationsForObject(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.CREATE)){
      page = new CreatePage(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.CREATE_REDIRECT)){
      page = new CreateRedirectPage(etvDef,locale);
    } else if (op.equals(DynamicEvidencePage.PageType.MODIFY)){
      page = new ModifyPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWCH)){
      page = new ViewChPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWHISTORY)){
      page = new ViewHistoryPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWHISTORYCH)){
      page = new ViewHistoryChPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWISSUES)){
      page = new ViewIssuesPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWVERIFICATIONS)){
      page = new ViewVerificationsPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.VIEWHISTREC)){
      page = new ViewHistoryRecordPage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.INCOMINGADDTOCASE)){
      page = new IncomingAddToCasePage(etvDef, locale);
    } else if (op.equals(DynamicEvidencePage.PageType.INCOMINGMODIFY)){
      page = new IncomingModify(etvDef, locale);
    }
    // page is still null when op matched none of the branches, for example a PageType value not
    // listed above. This is the second way the method returns null.
    return page;

  }
}
