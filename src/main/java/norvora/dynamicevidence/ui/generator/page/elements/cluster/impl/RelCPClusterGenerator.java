/*
 * Base cluster generation plus an id copied from the source of the definition's field; it is
 * assigned after the base constructor, so setFields runs before it is set.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

public class RelCPClusterGenerator extends BasicClusterGenerator {

    public RelCPClusterGenerator(RelCPCluster clusterMetadata, DynamicEvidencePage page) {
      super(clusterMetadata, page);
      id = clusterMetadata.getField().getSource();
    }

    String id;

    public String getId() {
      return id;
    }
}
