/*
 * Base cluster generation for related employment, plus an id copied from the source of the
 * definition's field, set only once the base constructor, including setFields, has finished.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

public class RelEmpClusterGenerator extends BasicClusterGenerator {

    public RelEmpClusterGenerator(RelatedEmploymentCluster clusterMetadata, DynamicEvidencePage page) {
      super(clusterMetadata, page);
      id = clusterMetadata.getField().getSource();
    }

    String id;

    public String getId() {
      return id;
    }
}
