package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.dynamicevidence.ui.generator.page.util.impl.StreamUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Utility class for rendering the navigation control for the view and change
 * history pages.
 *
 */
public class ViewDetailsHistoryNavUtil {

  /**
   * Default view CDEJ Dynamic Evidence View Header.
   * 
   * @param doc
   * @param page
   * @param props
   */
  public void renderNavigationDetails(Document doc, Element page, Properties props, String pageName,
    String resourceId) {

    ClassLoader classLoader = getClass().getClassLoader();
    InputStream inputStream = classLoader.getResourceAsStream(resourceId);

    try {
      processNavPageTabs(pageName, inputStream, doc, page);
    } catch (IOException e) {
      // Wrapped as an unchecked exception because this method declares no checked exceptions.
      throw new AppRuntimeException(e);
    }

  }

  /**
   * Returns the Change History page constructed as a navigation control.
   * 
   * @param props
   * @param pageName
   * @return Document - Change History page
   * @throws AppException
   * @throws InformationalException
   */
  public Document createHistoryTabPage(Properties props, String pageName, String resourceId)
    throws AppException, InformationalException {

    // Load pre-rendered XML.
    ClassLoader classLoader = getClass().getClassLoader();
    InputStream inputStream = classLoader.getResourceAsStream(resourceId);

    // Modal window of width=900,height=600, same as the Issues and Verifications tab pages.
    Document doc = PageUtility.getPageDocument(pageName, true, 900, 600);
    Element page = doc.getDocumentElement();

    try {
      processNavPageTabs(pageName, inputStream, doc, page);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }

    return doc;
  }

  /**
   * Returns the Issues page constructed as a navigation control.
   * 
   * @param props
   * @param pageName
   * @return Document - Issues page
   * @throws AppException
   * @throws InformationalException
   */
  public Document createIssuesTabPage(Properties props, String pageName)
    throws AppException, InformationalException {

    // Load pre-rendered XML.
    ClassLoader classLoader = getClass().getClassLoader();
    InputStream inputStream = classLoader.getResourceAsStream(
      "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewIssuesNav.txt"); //$NON-NLS-1$

    Document doc = PageUtility.getPageDocument(pageName, true, 900, 600);
    Element page = doc.getDocumentElement();

    try {
      processNavPageTabs(pageName, inputStream, doc, page);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }

    return doc;
  }

  /**
   * Returns the Verifications page constructed as a navigation control.
   * 
   * @param props
   * @param pageName
   * @return Document - Verifications page
   * @throws AppException
   * @throws InformationalException
   */
  public Document createVerificationsTabPage(Properties props, String pageName)
    throws AppException, InformationalException {

    // Load pre-rendered XML.
    ClassLoader classLoader = getClass().getClassLoader();
    InputStream inputStream = classLoader.getResourceAsStream(
      "norvora/dynamicevidence/ui/generator/impl/resources/Evidence_viewVerificationsNav.txt"); //$NON-NLS-1$  

    // The page ID uses the view page name in place of the history page name.
    String viewPageName = pageName.replace("viewHistory", "view"); //$NON-NLS-1$ //$NON-NLS-2$
 
    // Tab page names below are still derived from the original pageName, not viewPageName.
    Document doc = PageUtility.getPageDocument(viewPageName, true, 900, 600);

    Element page = doc.getDocumentElement();

    try {
      processNavPageTabs(pageName, inputStream, doc, page);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }

    return doc;
  }

  /**
   * Process the page so that it will render correctly
   * 
   * @param doc
   * @param page
   * @throws IOException
   */
  private void processNavPageTabs(String pageName, InputStream inputStream,
    Document doc, Element page) throws IOException {

    String nodeStr = StreamUtility.convertStreamToString(inputStream);

    // The operation id is the text between the first and second underscore:
    // "Evidence_viewHistory_X" gives "viewHistory_X", then "_viewHistory_". With only one
    // underscore, opId becomes "_" and every underscore in pageName is replaced.
    String opId = pageName.substring(pageName.indexOf('_') + 1, pageName.length());
    opId = '_' + opId.substring(0, opId.indexOf('_') + 1);

    // Swaps every occurrence of opId. For example, "Evidence_viewHistory_X" becomes
    // "Evidence_view_X", "Evidence_viewCh_X" and so on.
    String viewPage = pageName.replace(opId, "_view_"); //$NON-NLS-1$
    String viewChPage = pageName.replace(opId, "_viewCh_"); //$NON-NLS-1$
    String historyTitle = pageName.replace(opId, "_viewHistory_"); //$NON-NLS-1$
    String historyTitleCh = pageName.replace(opId, "_viewChHistory_"); //$NON-NLS-1$
    String issuesTitle = pageName.replace(opId, "_viewIssues_"); //$NON-NLS-1$
    String verificationsTitle = pageName.replace(opId, "_viewVerifications_"); //$NON-NLS-1$

    // No placeholder token contains another, so the order of these replacements does not change
    // the result.
    nodeStr = nodeStr.replace("ViewDetailsTabPageName", viewPage); //$NON-NLS-1$
    nodeStr = nodeStr.replace("ViewHistoryTabPageName", historyTitle); //$NON-NLS-1$
    nodeStr = nodeStr.replace("ViewChTabPageName", viewChPage); //$NON-NLS-1$
    nodeStr = nodeStr.replace("ViewHistoryChTabPageName", historyTitleCh); //$NON-NLS-1$
    nodeStr = nodeStr.replace("ViewIssuesTabPageName", issuesTitle); //$NON-NLS-1$
    nodeStr = nodeStr.replace("ViewVerificationsTabPageName", verificationsTitle); //$NON-NLS-1$

    // The node holds raw markup text; the surrounding processing instructions make the transformer
    // write it unescaped.
    Text includeNode = doc.createTextNode(nodeStr);
    Node firstChild = page.getFirstChild();

    // Both branches place disable PI, text, enable PI ahead of any existing children.
    if (firstChild == null) {
      page.appendChild(doc.createProcessingInstruction("javax.xml.transform.disable-output-escaping", //$NON-NLS-1$
        ""));
      page.appendChild(includeNode);

      page.appendChild(doc.createProcessingInstruction("javax.xml.transform.enable-output-escaping", //$NON-NLS-1$
        ""));
    } else {
      page.insertBefore(doc.createProcessingInstruction("javax.xml.transform.disable-output-escaping", //$NON-NLS-1$
        ""), firstChild);
      page.insertBefore(includeNode, firstChild);

      page.insertBefore(doc.createProcessingInstruction("javax.xml.transform.enable-output-escaping", //$NON-NLS-1$
        ""), firstChild);
    }

  }

}
