/*
 * Builds the page listing evidence related to a business object by embedding a prebuilt resource
 * text as-is, rather than assembling page elements. constructPage creates a bare PAGE document and
 * reads the resource into a string. It then fills props with the evidence type code, its
 * code-table description and localized labels. The text is inserted as the page content, framed by
 * disable and enable output-escaping processing instructions, so a JAXP transformer writes it as
 * raw markup instead of escaped text.
 */
package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Button;
import norvora.dynamicevidence.ui.generator.page.util.impl.PageHeaderUtil;
import norvora.dynamicevidence.ui.generator.page.util.impl.StreamUtility;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Page that lists related evidence for a business object
 */
public class ViewBusinessObjectRelationshipPage extends
  DynamicEvidencePage {

  public ViewBusinessObjectRelationshipPage(EvidenceTypeVersionDef evidenceTypeVersionDef, String locale) {

    super(PageType.VIEWBOREL, evidenceTypeVersionDef, "", locale);

    // add in self button. 
    Button selfButton = new Button(getEvidenceTypeVersion(), getEvidenceTypeVersion());

    // Because addButton is overridable, the self button is stored according to whichever addButton
    // implementation the runtime class has.
    addButton(selfButton);

  }

  @Override
  protected Document constructPage() throws AppException, InformationalException {

    // A freshly built PAGE element has no children, so firstChild below is null. DOM insertBefore
    // with a null reference child appends, so the three inserts land in order: disable PI, text,
    // enable PI.
    Document doc = PageUtility.getPageDocument(getPageName());
    Element page = doc.getDocumentElement();

    // Include the resource file directly, wrapped in processing instructions
    // that disable output escaping
    try {

      // The resource path is resolved from the classpath root through PageHeaderUtil's class
      // loader.
      InputStream inputStream = PageHeaderUtil.class.getClassLoader()
        .getResourceAsStream(
          "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_listRelatedEvidenceForBusinessObject.txt"); //$NON-NLS-1$

      String releStr = StreamUtility.convertStreamToString(inputStream);

      // Update Props
      updateProps(props);

      // Without the surrounding processing instructions, a transformer would escape characters
      // such as < in this text as &lt;, and the markup would appear as literal text.
      Text includeNode = doc.createTextNode(releStr);
      Node firstChild = page.getFirstChild();
      // The order matters: escaping must be disabled before the text node and re-enabled after it,
      // so that only the included text is output unescaped.
      page.insertBefore(
        doc.createProcessingInstruction("javax.xml.transform.disable-output-escaping", //$NON-NLS-1$
          ""), firstChild);
      page.insertBefore(includeNode, firstChild);

      page.insertBefore(
        doc.createProcessingInstruction("javax.xml.transform.enable-output-escaping", //$NON-NLS-1$
          ""), firstChild);

    } catch (IOException e) {
      // Invalid resource
    }

    return doc;
  }

  /**
   * searchStr is compiled as a regular expression, so a search of "a.b" also matches "axb". In
   * replaceStr, $ and \ follow Matcher.replaceAll group-reference rules rather than being taken
   * literally.
   */
  public String replaceChildEvTypeRef(String completeStr, String searchStr,
    String replaceStr) {

    String resultStr = "";

    Pattern pattern = Pattern.compile(searchStr);

    Matcher matcher = pattern.matcher(completeStr);

    resultStr = matcher.replaceAll(replaceStr);

    return resultStr;

  }

  @Override
  public String getPageName() {

    return getStrategy().getViewObjectRelPageName();
  }

  /**
   * Fills props with the evidence type code, a title drawn from the code table, and localized
   * BusObjRel labels, each stored under the same key it is looked up by.
   */
  private void updateProps(Properties props) throws AppException,
    InformationalException {

    String eType = getEvidenceType().getEvidenceTypeCode();
    // Looks up the user-locale description of this evidence type code in the CASEEVIDENCE code
    // table; the result becomes Page.Title.
    String value = CodeTable.getOneItemForUserLocale(CASEEVIDENCE.TABLENAME, eType);

    props.put("RelatedObject.EvidenceType", eType); //$NON-NLS-1$
    
    Locale locale= getLocale();
   
    props.put("Page.Title", value); //$NON-NLS-1$
    props.put("BusObjRel.Title.PageDescription",DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Title.PageDescription",locale)); //$NON-NLS-1$ //$NON-NLS-2$
    props.put("BusObjRel.Page.Title", //$NON-NLS-1$
            DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Page.Title",locale)); //$NON-NLS-1$
    
    props.put("BusObjRel.Field.Label.participantName", //$NON-NLS-1$
            DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Field.Label.participantName",locale)); //$NON-NLS-1$
    
    props.put("BusObjRel.Field.Label.period", //$NON-NLS-1$
            DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Field.Label.period",locale)); //$NON-NLS-1$
    
    props.put("BusObjRel.Field.Label.updateCount", //$NON-NLS-1$
            DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Field.Label.updateCount",locale)); //$NON-NLS-1$
    
    props.put("BusObjRel.Field.Label.latestActivity", //$NON-NLS-1$
            DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Field.Label.latestActivity",locale)); //$NON-NLS-1$
    
    props.put("BusObjRel.Field.Label.summary", //$NON-NLS-1$
            DynEvdStaticPropertiesAccessor.getProperty("BusObjRel.Field.Label.summary",locale)); //$NON-NLS-1$
  
  }

}
