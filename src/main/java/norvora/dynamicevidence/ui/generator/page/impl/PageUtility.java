package norvora.dynamicevidence.ui.generator.page.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLParserCache;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utility class to assist with the Generation of pages.
 *
 */
public class PageUtility {

  /**
   * Returns a Document constructed with a PAGE element as the root node.
   * 
   * @return Document - containing an empty PAGE element
   * @throws AppException
   */
  public static Document getPageDocument(String pageID)
    throws AppException {

    // Delegates with modal false, so no WINDOW_OPTIONS attribute is written and the width argument
    // has no effect.
    return getPageDocument(pageID, false, 0);

  }

  /**
   * Returns a Document constructed with a PAGE element as the root node.
   * 
   * @return Document - containing an empty PAGE element
   * @throws AppException
   */
  public static Document getPageDocument(String pageID, boolean modal, int width)
    throws AppException {

    DocumentBuilder loader = XMLParserCache.getDocumentBuilder();
    Document document = loader.newDocument();
    Element page = document.createElement("PAGE"); //$NON-NLS-1$

    // Window options are only set for modal pages; non-modal pages carry just PAGE_ID.
    if (modal) {
      setWindowsOptions(page, width);
    }

    page.setAttribute("PAGE_ID", pageID); //$NON-NLS-1$
    document.appendChild(page);

    return document;

  }

  /**
   * Same as the width-only overload, but a modal page also gets a height in WINDOW_OPTIONS.
   */
  public static Document getPageDocument(String pageID, boolean modal, int width, int height)
    throws AppException {
    
    DocumentBuilder loader = XMLParserCache.getDocumentBuilder();
    Document document = loader.newDocument();
    Element page = document.createElement("PAGE"); //$NON-NLS-1$

    if (modal) {
      setWindowsOptions(page, width, height);
    }

    page.setAttribute("PAGE_ID", pageID); //$NON-NLS-1$
    document.appendChild(page);

    return document;
  
  }

  private static void setWindowsOptions(Element page, int width, int height) {

    String winOptionsStr = "";
    
    // Sizes below the minimum are raised, not rejected: width 600 and height 150 give
    // "width=900,height=200".
    if (width < 900) {
      width = 900;
    }
    
    if (height < 200) {
      height = 200;
    }

    winOptionsStr = new StringBuilder().append("width=").append( //$NON-NLS-1$
      Integer.toString(width)).append(",").append("height=").append( //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        Integer.toString(height)).toString();

    if (!"".equals(winOptionsStr)) {
      page.setAttribute("WINDOW_OPTIONS", winOptionsStr); //$NON-NLS-1$
    }    
  }
  
  /**
   * Only width is set here; for example, width 700 gives "width=900" and width 1200 gives
   * "width=1200".
   */
  private static void setWindowsOptions(Element page, int width) {

    if (width < 900) {
      width = 900;
    }
    
    page.setAttribute("WINDOW_OPTIONS", "width=" + Integer.toString(width)); //$NON-NLS-1$ //$NON-NLS-2$    
  }

}
