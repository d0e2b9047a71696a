package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;

/**
 * Dynamic Evidence View Change History Page
 */
public class ViewHistoryChPage extends ViewHistoryPage {

  /**
   * Sole constructor that should be used to construct this class.
   * 
   * @param evidenceTypeVersionDef
   */
  public ViewHistoryChPage(EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {

    // The change history variant gets its own PageType but keeps the inherited history page name.
    super(PageType.VIEWHISTORYCH, evidenceTypeVersionDef, locale);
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

    addProperties(props, getLocale().toString());

    // Differs from the parent only in the CH navigation resource passed here.
    return navUtil.createHistoryTabPage(props, getPageName(),
        "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewHistoryNavCH.txt");
    
  }

}
