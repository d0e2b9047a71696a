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
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * This class is responsible for generating a list page to show the
 * verifications for evidence object.
 * 
 */
public class ListVerificationsForObject extends DynamicEvidencePage {

  /**
   * Constructs an evidence verification list page of type
   * PageType.LISTVERIFICATIONS, with the given dynamic evidence page that acts
   * as a container for metadata used for building the page
   * 
   * @param evidenceTypeVersionDef
   * dynamic evidence page with encapsulated evidence type version metadata.
   * @param locale
   * current locale
   */
  public ListVerificationsForObject(EvidenceTypeVersionDef evidenceTypeVersionDef,
    String locale) {
    // Page type LISTVERIFICATIONS.
    super(PageType.LISTVERIFICATIONS, evidenceTypeVersionDef, "", locale);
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
      // Loaded through PageHeaderUtil's class loader, so the file must be on that loader's
      // classpath.
      InputStream inputStream = PageHeaderUtil.class.getClassLoader()
        .getResourceAsStream(
          "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listVerificationsForObject.txt");
      String releStr = StreamUtility.convertStreamToString(inputStream);
      // Labels are added to props before the content is inserted. An exception thrown here leaves
      // the page without the text.
      updateProps(props);
      // add the content for the page
      Text includeNode = doc.createTextNode(releStr);

      Node firstChild = page.getFirstChild();

      // disable output escaping
      page.insertBefore(doc.createProcessingInstruction(
        "javax.xml.transform.disable-output-escaping", ""), firstChild);
      // This sits between the disable and enable instructions, so the serializer writes the file's
      // markup unescaped. All three inserts go before the same original first child and therefore
      // keep this order.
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
    return getStrategy().getListVerificationsPageName();
  }

  /**
   * Adds the localized properties used by the list verifications page.
   *
   * @param props
   * Properties to be updated for the page.
   */
  private void updateProps(Properties props)
    throws AppException, InformationalException {
    // Labels are resolved with the locale field of this page.
    props.put("Verifications.Page.Title", DynEvdStaticPropertiesAccessor
      .getProperty("Verifications.Page.Title", locale));
    props.put("Verifications.Field.Title.ItemforVerification",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Field.Title.ItemforVerification", locale));
    props.put("Verifications.Field.Title.DueDate",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Field.Title.DueDate", locale));
    props.put("Verifications.Field.Title.Status",
      DynEvdStaticPropertiesAccessor.getProperty(
        "Verifications.Field.Title.Status", locale));
    props.put("Verifications.ActionControl.Label.AddItem",
      DynEvdStaticPropertiesAccessor
        .getProperty("Verifications.ActionControl.Label.AddItem", locale));
  }

}
