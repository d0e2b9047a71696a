package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Button;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageHeaderUtil;
import norvora.dynamicevidence.ui.generator.page.util.impl.StreamUtility;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * This class is responsible for rendering a list page to show the change
 * history of evidence.
 */
public class ListChangeHistoryForObject extends DynamicEvidencePage {

  /**
   * Constructs a change history list page of type PageType.LISTCHANGEHIST,
   * with the given dynamic evidence page that acts as a container for metadata
   * used for building the page
   *
   * @param evidenceTypeVersionDef
   * dynamic evidence page with encapsulated evidence type version metadata.
   * @param locale
   * current locale
   */
  public ListChangeHistoryForObject(EvidenceTypeVersionDef evidenceTypeVersionDef,
    String locale) {
    // Page type LISTCHANGEHIST.
    super(PageType.LISTCHANGEHIST, evidenceTypeVersionDef, "", locale);
    // The same evidence type version is passed as both Button arguments.
    Button selfButton = new Button(getEvidenceTypeVersion(),
      getEvidenceTypeVersion());
    addButton(selfButton);
  }

  /** {@inheritDoc} */
  @Override
  protected Document constructPage()
    throws AppException, InformationalException {
    Document doc = PageUtility.getPageDocument(this.getPageName());
    Element page = doc.getDocumentElement();

    // load the page content via a text file
    try {
      // The resource is resolved through PageHeaderUtil's class loader, so the text file must be
      // visible to that loader.
      InputStream inputStream = PageHeaderUtil.class.getClassLoader()
        .getResourceAsStream(
          "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listChangeHistoryForObject.txt");
      String releStr = StreamUtility.convertStreamToString(inputStream);
      // Labels go into the shared page properties in this page's locale. A failure in this lookup
      // propagates, unlike an IOException from loading.
      updateProps(props);
      // add the content for the page
      Text includeNode = doc.createTextNode(releStr);

      // This is null when the page element is empty, and insertBefore then appends. Every insert
      // goes before this same node, so the result is: disable instruction, text, enable
      // instruction, then the original children.
      Node firstChild = page.getFirstChild();

      // disable output escaping
      page.insertBefore(doc.createProcessingInstruction(
        "javax.xml.transform.disable-output-escaping", ""), firstChild);
      // The text holds markup read from the file. Between the two javax.xml.transform processing
      // instructions, a JAXP serializer writes it unescaped, so it appears as markup rather than
      // as &lt; entities.
      page.insertBefore(includeNode, firstChild);
      // re-enable output escaping
      page.insertBefore(doc.createProcessingInstruction(
        "javax.xml.transform.enable-output-escaping", ""), firstChild);
    } catch (IOException e) {
      // do nothing
    }
    return doc;

  }

  /** {@inheritDoc} */
  @Override
  public String getPageName() {
    return getStrategy().getListChangeHistPageName();
  }

  /**
   * Adds the localized properties used by the list change history page.
   *
   * @param props
   * Properties to be updated for the page.
   */
  private void updateProps(Properties props)
    throws AppException, InformationalException {
    Locale locale = this.getLocale();
    // Each key is copied into the page properties under its own name, resolved for this page's
    // locale.
    props.put("ChangeHistory.Page.Title",
      DynEvdStaticPropertiesAccessor
        .getProperty("ChangeHistory.Page.Title", locale));
    props.put("CH.List.Title.ChangeSummary",
      DynEvdStaticPropertiesAccessor
        .getProperty("CH.List.Title.ChangeSummary", locale));
    props.put("CH.List.Title.Period",
      DynEvdStaticPropertiesAccessor.getProperty("CH.List.Title.Period",
        locale));
    props.put("CH.List.Title.Source",
      DynEvdStaticPropertiesAccessor.getProperty("CH.List.Title.Source",
        locale));
    props.put("CH.List.Title.Status",
      DynEvdStaticPropertiesAccessor.getProperty("CH.List.Title.Status",
        locale));
    props.put("CH.List.Title.UpdatedBy",
      DynEvdStaticPropertiesAccessor.getProperty("CH.List.Title.UpdatedBy",
        locale));
    props.put("CH.ActionControl.Label.Edit",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.Edit", locale));
    props.put("CH.ActionControl.Label.Edit.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.Edit.Help", locale));
    props.put("CH.ActionControl.Label.ContinueEdit",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.ContinueEdit", locale));
    props.put("CH.ActionControl.Label.ContinueEdit.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.ContinueEdit.Help", locale));
    props.put("CH.ActionControl.Label.Discard",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.Discard", locale));
    props.put("CH.ActionControl.Label.Discard.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.Discard.Help", locale));
    props.put("CH.ActionControl.Label.delete",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.delete", locale));
    props.put("CH.ActionControl.Label.delete.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.delete.Help", locale));
    props.put("CH.ActionControl.Label.Undo",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.Undo", locale));
    props.put("CH.ActionControl.Label.Undo.Help",
      DynEvdStaticPropertiesAccessor.getProperty(
        "CH.ActionControl.Label.Undo.Help", locale));
  }
}
