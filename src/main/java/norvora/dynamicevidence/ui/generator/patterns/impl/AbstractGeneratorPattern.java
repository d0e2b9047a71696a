package norvora.dynamicevidence.ui.generator.patterns.impl;

import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Base for patterns. It maps each page type to one pre or post hook, and every hook is empty by
 * default, so a subclass overrides only the hooks it needs.
 */
public abstract class AbstractGeneratorPattern implements UIGeneratorPattern,
  PatternPageContributor {

  @Override
   public void preProcessPage(DynamicEvidencePage page)
    throws AppException, InformationalException {

    // isApplicable is checked first, so no hook runs for a page the pattern rejects, and hooks may
    // rely on whatever it tests.
    if (isApplicable(page)) {
      // VIEW, VIEWCH and VIEWOBJECT share the view hook, while CREATE, CREATE_REDIRECT and
      // INCOMINGADDTOCASE share the create hook. Any other page type gets nothing.
      switch (page.getPageType()) {
        case VIEW:
        	preContributeViewElements(page);
          break;
        case VIEWCH:
          preContributeViewElements(page);
          break;
        case VIEWOBJECT:
          preContributeViewElements(page);
          break;
        case MODIFY:
        	preContributeModifyElements(page);
          break;
        case CREATE:
        	preContributeCreateElements(page);
          break;
        case CREATE_REDIRECT:
        	preContributeCreateElements(page);
          break;
        case INCOMINGADDTOCASE:
        	preContributeCreateElements(page);
          break;

        default:
          break;
      }
    }
  }

  /**
   * Contributes pattern specific elements to the page
   *
   * @param page
   *          - the page to be enhanced
   * @throws InformationalException
   */
  @Override
  public void postProcessPage(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // This uses the same mapping as preProcessPage, so keep the two switches in step when adding a
    // page type.
    if (isApplicable(page)) {
      switch (page.getPageType()) {
        case VIEW:
          postContributeViewElements(page);
          break;
        case VIEWCH:
          postContributeViewElements(page);
          break;
        case VIEWOBJECT:
          postContributeViewElements(page);
          break;
        case MODIFY:
          postContributeModifyElements(page);
          break;
        case CREATE:
          postContributeCreateElements(page);
          break;
          case CREATE_REDIRECT:
          postContributeCreateElements(page);
          break;
          case INCOMINGADDTOCASE:
          postContributeCreateElements(page);
          break;

        default:
          break;
      }
    }
  }

  /**
   * Verifies if the pattern is applicable to the page
   *
   * @param page
   *          - the page to be verified
   * @return <code>true</code> if the pattern should be applied, <code>false</code>
   *         otherwise.
   *
   * @throws InformationalException
   */
  @Override
   public abstract boolean isApplicable(DynamicEvidencePage page)
    throws AppException, InformationalException;

  @Override
   public void preContributeCreateElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // Default implementation does nothing
  }

  @Override
   public void postContributeCreateElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // Default implementation does nothing
  }

  @Override
   public void preContributeViewElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // Default implementation does nothing
  }

  @Override
   public void postContributeViewElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // Default implementation does nothing
  }

  @Override
   public void preContributeModifyElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // Default implementation does nothing
  }

  @Override
   public void postContributeModifyElements(DynamicEvidencePage page)
    throws AppException, InformationalException {
    // Default implementation does nothing
  }

}
