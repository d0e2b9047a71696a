/*
 * Declares the six hooks a pattern fills in to add elements to a page: a pre and a post hook for
 * each of the view, modify and create page kinds.
 */
package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PatternPageContributor {

  public void preContributeViewElements(DynamicEvidencePage page)
    throws AppException, InformationalException;

  public void preContributeModifyElements(DynamicEvidencePage page)
    throws AppException, InformationalException;

  /**
   * AbstractGeneratorPattern sends CREATE, CREATE_REDIRECT and INCOMINGADDTOCASE pages here, so
   * one implementation serves all three.
   */
  public void preContributeCreateElements(DynamicEvidencePage page)
    throws AppException, InformationalException;

  public void postContributeViewElements(DynamicEvidencePage page)
    throws AppException, InformationalException;

  public void postContributeModifyElements(DynamicEvidencePage page)
    throws AppException, InformationalException;

  public void postContributeCreateElements(DynamicEvidencePage page)
    throws AppException, InformationalException;
}
