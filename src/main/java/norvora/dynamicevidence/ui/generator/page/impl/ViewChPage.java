/*
 * Builds the change-history variant of the view page as a modal window. constructPage fills props,
 * determines the close link, and creates a 900 by 600 PAGE document. It optionally places the
 * change-history navigation tabs first, then renders links, title, server interface, pattern
 * elements and clusters.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ViewChPage extends ViewPage {

  /**
   * Boolean.TRUE is unboxed into this primitive field, so navigation tabs are rendered unless the
   * flag is changed before constructPage runs.
   */
  boolean inPageHistNav = Boolean.TRUE;

  public ViewChPage(EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {

    super(PageType.VIEWCH, evidenceTypeVersionDef, locale);

  }

  @Override
  protected Document constructPage() throws AppException, InformationalException {

    ViewDetailsHistoryNavUtil navUtil = new ViewDetailsHistoryNavUtil();

    props.put("childEvidenceType", getEvidenceTypeVersion() //$NON-NLS-1$
      .getEvidenceTypeDef().getEvidenceTypeCode());

    addProperties(props, getLocale().toString());

    props.put("ActionControl.Label.Close", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "ActionControl.Label.Close", getLocale())); //$NON-NLS-1$

    // Determine Close Link Predecessor
    setupCloseLink();

    // 900 and 600 already meet PageUtility's minimums of 900 and 200, so WINDOW_OPTIONS becomes
    // "width=900,height=600".
    Document doc = PageUtility.getPageDocument(getPageName(), true, 900, 600);
    Element page = doc.getDocumentElement();

    // The page is still empty at this point, so the navigation text and its escaping instructions
    // are appended as the page's opening content.
    if (inPageHistNav) {
      navUtil.renderNavigationDetails(doc, page, props, getPageName(),
        "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewDetailsNavCH.txt"); //$NON-NLS-1$
    }

    renderLinks(doc, page, props);

    renderPageTitle(doc, page, props, getTitle());

    renderServerInterface(doc, page);

    renderPatternElements(doc, page);

    renderClusters(doc, page, props);

    return doc;
  }

}
