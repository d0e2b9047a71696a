/*
 * Picks the generator for a cluster definition by its category. Address, comments, related CP and
 * related employment categories get their dedicated generators, and every other category falls
 * through to the standard generator. The definition is cast to the class matching the chosen
 * generator, so a definition whose class does not fit its category makes the cast throw
 * ClassCastException.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.ui.impl.AddressCluster;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.CommentsCluster;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.StandardCluster;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

public class Cluster {

  public static PageElement getClusterGenerator(
    ClusterCommon cluster, DynamicEvidencePage dynamicEvidencePage) {

    ClusterCategory category = cluster.getClusterCategory();

    if (category == ClusterCategory.ADDRESS_CLUSTER) {
      return new AddressClusterGenerator(
        (AddressCluster) cluster, dynamicEvidencePage);
    }
    else if (category == ClusterCategory.COMMENTS_CLUSTER) {
      return new CommentsClusterGenerator(
        (CommentsCluster) cluster, dynamicEvidencePage);
    }
    else if (category == ClusterCategory.RELATED_CP_CLUSTER) {
      return new RelCPClusterGenerator((RelCPCluster) cluster,
        dynamicEvidencePage);
    }
    else if (category == ClusterCategory.RELATED_EMP_CLUSTER) {
      return new RelEmpClusterGenerator(
        (RelatedEmploymentCluster) cluster, dynamicEvidencePage);
    }
    else {
      return new StandardClusterGenerator((StandardCluster) cluster,
        dynamicEvidencePage);
    }

  }
}
