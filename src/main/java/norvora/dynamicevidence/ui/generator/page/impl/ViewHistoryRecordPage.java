/*
 * Shows a single history record as a VIEW-type page with in-page navigation switched off, and with
 * its own strategy-supplied page name.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;

public class ViewHistoryRecordPage extends ViewPage {

  public ViewHistoryRecordPage(EvidenceTypeVersionDef evidenceTypeVersionDef,
    String locale) {
    super(PageType.VIEW, evidenceTypeVersionDef, locale);

    // Dynamic Evidence NO Navigation View Page
    setInPageNav(Boolean.FALSE);

  }

  @Override
  public String getPageName() {

    // Overrides ViewPage's name so history records resolve to a separate page.
    return getStrategy().getViewHistoryRecPageName();

  }

}
