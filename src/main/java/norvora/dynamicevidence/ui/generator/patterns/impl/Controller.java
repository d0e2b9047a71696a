/*
 * Runs a static, ordered array of page patterns over a dynamic evidence page, in a pre pass and
 * then a post pass. Both passes call the patterns from index 0 upward, so an earlier pattern adds
 * its elements to the page before a later one.
 */
package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class Controller {

  private static UIGeneratorPattern[] patterns =
    new UIGeneratorPattern[] { new UIParentChildPattern(),
      new UIEmploymentPattern(), new UISearchCPPattern(),
      new UIAutoEndDatePattern()};

  public static void preProcessPage(DynamicEvidencePage page)
    throws AppException, InformationalException {
    for (int i = 0; i < patterns.length; i++) {
      patterns[i].preProcessPage(page);
    }
  }

  public static void postProcessPage(DynamicEvidencePage page)
    throws AppException, InformationalException {
    for (int i = 0; i < patterns.length; i++) {
      patterns[i].postProcessPage(page);
    }
  }

  /**
   * The array is stored as given, not copied, so later changes the caller makes to it also change
   * which patterns run.
   */
  public static void setPatterns(UIGeneratorPattern[] newPatterns) {
    patterns = newPatterns;
  }

}
