/*
 * Builds the page that shows one business-object evidence record. The constructor registers a
 * button for the page's own evidence type version. constructPage first fills the inherited props
 * with the child evidence type code and the localized close label. It then creates a plain PAGE
 * document and renders the title, server interface, pattern elements and clusters in that order,
 * passing the same props along. The standard info cluster is replaced by header includes loaded
 * from a resource text file.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Button;
import norvora.dynamicevidence.ui.generator.page.util.impl.DEServerInterface;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageHeaderUtil;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ViewBusinessObjectPage extends DynamicEvidencePage {

  public ViewBusinessObjectPage(EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {

    super(PageType.VIEWOBJECT, evidenceTypeVersionDef, "", locale);

    // add in self button. 
    Button selfButton = new Button(getEvidenceTypeVersion(), getEvidenceTypeVersion());

    // addButton is overridden below to add to topButtons, so the self button ends up among the top
    // buttons rather than wherever the base class would place it.
    addButton(selfButton);

  }

  @Override
  protected Document constructPage() throws AppException, InformationalException {

    // Props must be filled before rendering starts, because the render steps below receive this
    // same props object.
    props.put("childEvidenceType", getEvidenceTypeVersion() //$NON-NLS-1$
      .getEvidenceTypeDef().getEvidenceTypeCode());
    props.put("ActionControl.Label.Close", DynEvdStaticPropertiesAccessor.getProperty( //$NON-NLS-1$
      "ActionControl.Label.Close", getLocale())); //$NON-NLS-1$

    // The one-argument overload builds a non-modal page, so the PAGE element gets only PAGE_ID and
    // no WINDOW_OPTIONS attribute.
    Document doc = PageUtility.getPageDocument(getPageName());
    Element page = doc.getDocumentElement();

    // The title text comes from the details navigation-group label, not from getPageName().
    String pageName = DynEvdStaticPropertiesAccessor.getProperty(
      "navigation-group.Details.title", locale); //$NON-NLS-1$

    renderPageTitle(doc, page, props, pageName);

    renderServerInterface(doc, page);

    renderPatternElements(doc, page);

    renderClusters(doc, page, props);

    return doc;
  }

  private void renderServerInterface(Document doc, Element page) {

    // Pattern service interfaces are added first, then the business-object view interface is
    // appended to the same page element.
    renderPatternServiceInterfaces(doc, page);

    DEServerInterface.renderBOView(doc, page);
  }

  private void renderHeader(Document doc, Element page, Properties props) {

    PageHeaderUtil util = new PageHeaderUtil();

    // The header markup is read from this classpath resource and merged with props, using the
    // locale in its string form.
    util.addIncludes(
      "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewObjectHeader.txt", //$NON-NLS-1$
      doc, page, props, this.getLocale().toString());

  }

  @Override
  public void addButton(Button button) {

    topButtons.add(button);

  }

  @Override
  public String getPageName() {

    return getStrategy().getViewObjectPageName();
  }

  @Override
  protected void renderStandardInfoCluster(Document doc, Element page,
    Properties props, PageType pageType) {

    // Overriding this hook replaces the inherited standard info cluster with the header includes
    // from renderHeader.
    renderHeader(doc, page, props);
  }

}
