package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

//UIGeneratorPattern interface defines methods for pre and post processing pages and to verify whether the pattern is applicable.
public interface UIGeneratorPattern {

  /**
   * Contributes pattern specific elements to the page
   *
   * @param page
   *          - the page to be enhanced
   * @throws InformationalException
   */
  public void preProcessPage(DynamicEvidencePage page)
    throws AppException, InformationalException;

  /**
   * Contributes pattern specific elements to the page
   *
   * @param page
   *          - the page to be enhanced
   * @throws InformationalException
   */
  public void postProcessPage(DynamicEvidencePage page)
    throws AppException, InformationalException;

  /**
   * Verifies if the pattern is applicable to the page
   *
   * @param page
   *          - the page to be verified
   * @return <code>true</code> if the pattern should be applied, <code>false</code>
   *         otherwise.
   * @throws InformationalException
   */
  public boolean isApplicable(DynamicEvidencePage page)
    throws AppException, InformationalException;

}
