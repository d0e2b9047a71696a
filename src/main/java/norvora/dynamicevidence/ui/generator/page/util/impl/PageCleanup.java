package norvora.dynamicevidence.ui.generator.page.util.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.fact.ClusterSafeReloadCacheFactory;
import norvora.util.internal.misc.intf.ClusterSafeReloadCache;

import java.util.List;

/**
 * This class contains utilities that are called for cleaning up generated resources files (UIMs and properties)
 *
 */
public class PageCleanup {

  /**
   * Delete all generated resources related to this evidence type definition, including 
   * UIM and properties files.
   * 
   * @param etv The evidence type definition for which resources need to be deleted.
   */
  public static void cleanupGeneratedUIResources(EvidenceTypeVersionDef etv) {
    // Deletion covers at least MIN_NUM_WIZARD_PAGES_FOR_AUTO_END_DATE indexed page sets, even when
    // the definition alone yields fewer. For example, a count of 1 still deletes sets 0 and 1.
    PageNamingStrategy strategy = new PageNamingStrategy(etv);
    List<String> generatedResources = strategy.getAllPageNames(
      Math.max(PageNamingStrategy.MIN_NUM_WIZARD_PAGES_FOR_AUTO_END_DATE,
        getNumberOfPages(etv)));
    for (int i = 0; i < generatedResources.size(); i++) {
      AppResourceUtil.deleteResource(generatedResources.get(i));
    }
    // Ensure that specified resources are reloaded across all servers.
    ClusterSafeReloadCache clusterSafeReloadCacheObj =
      ClusterSafeReloadCacheFactory.newInstance();
    // Each caught exception is wrapped in AppRuntimeException because this method declares no
    // checked exceptions.
    try {
      clusterSafeReloadCacheObj.reloadAllClientResourceCaches();
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Counts one page, plus one if there is a related employment attribute, plus one per mandatory
   * and optional parent. For example, an employment attribute, 2 mandatory parents and 1 optional
   * parent give 5.
   */
  private static int getNumberOfPages(EvidenceTypeVersionDef etv) {
    int nrPages = 1; // first page
    if (null != etv.getRelatedEmploymentAttribute())
      ++nrPages;
    if (etv.listMandatoryParents().size() != 0)
      nrPages += etv.listMandatoryParents().size();
    if (etv.listOptionalParents().size() != 0)
      nrPages += etv.listOptionalParents().size();
    return nrPages;
  }

}
