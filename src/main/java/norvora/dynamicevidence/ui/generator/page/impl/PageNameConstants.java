package norvora.dynamicevidence.ui.generator.page.impl;

/**
 * Central location for page names, so they can be reused within the code
 * when needed.
 */
public class PageNameConstants {
  //
  // support for Resolving Bundled Dynamic Evidence
  public static final String DynEvdListResolvePage = "Evidence_resolveDynEvdList";  //$NON-NLS-1$
  
  // Page that renders the create date check page
  public static final String DynEvdDateCheckPage = "Evidence_createDateCheck"; //$NON-NLS-1$
}
